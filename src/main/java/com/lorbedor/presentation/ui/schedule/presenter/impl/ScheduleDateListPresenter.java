/*
 * Builds the date-grouped schedule list and extends it one window at a time, forward or backward.
 * loadAllSchedules fetches from a start date to an end date derived from the following week and
 * records where the next forward and backward loads begin. loadMoreSchedules and
 * loadBeforeSchedules then fetch seven-day windows beyond those bounds. For the main list (list
 * type and role type both 0), a cached list is shown first, followed by server data merged with
 * unconfirmed events. init registers the presenter on the event bus and destroy unregisters it;
 * schedule, task and category events reload the list from the initial date.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class ScheduleDateListPresenter extends BaseSchedulePresenter<IScheduleDateListView> implements IScheduleDateListPresenter {

    private int mListType;//0是选择日程列表，纯日程邀请列表为1.只显示待确认列表2.

    private int mRoleType;//0是创建的日程列表，其他的日程列表为1
    private Date mInitialStartDate;// 初次请求开始日期
    private Date mNextLoadStartDate;// 下次加载开始日期
    private Date mBeforeLoadStartDate;// 前面加载开始日期
    /**
     * Together with mIsLoadingBefore, this blocks loads in either direction while one is running;
     * both onNext and onError clear each flag, so a failure does not block later loads.
     */
    private boolean mIsLoadingMore = false;
    private boolean mIsLoadingBefore = false;
    private List<Contact> mContactList;
    /**
     * Categories chosen through ScheduleSelectCategoryEvent; null until that event arrives, and
     * used for the role type and category ids of every request.
     */
    private List<ScheduleCategoryVM> mCategoryVMs;
    private ScheduleListViewData mScheduleListViewData;
    private ScheduleViewData mScheduleViewData;
    /**
     * Value taken from each response and sent back with the next request and the cache lookup;
     * every full reload resets it to null.
     */
    private String mDateOfLastWeek;

    public ScheduleDateListPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        mScheduleListViewData = scheduleListViewData;
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(int listType, int roleType, List<Contact> contactList) {
        mListType = listType;
        mRoleType = roleType;
        mContactList = contactList;
        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadAllSchedules(Date initialStartDate) {
        mInitialStartDate = initialStartDate;
        Date endDate = DateUtil.getLastDayOfWeek(DateUtil.getFirstDayOfNextWeek(mInitialStartDate)).getTime();
        // Cleared before getAllData builds its requests, because they read this field when they
        // are created; a full reload therefore never carries over a value from earlier paging.
        mDateOfLastWeek = null;
        getAllData(initialStartDate, endDate)
                .compose(this.<List<IScheduleListItem>>bindToDestroyEvent())
                .compose(RxUtil.<List<IScheduleListItem>>applyAsySchedulers())
                .compose(RxUtil.<List<IScheduleListItem>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view receives a list holding only the today-create item
                        // from ScheduleListViewData.
                        mView.showMsg(mView.context().getString(com.lorbedor.R.string.failed_to_load));
                        List<IScheduleListItem> vms = new ArrayList<>();
                        vms.add(mScheduleListViewData.getTodayCreateVM());
                        mView.showData(vms);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> vms) {
                        // Forward paging resumes the day after the loaded range, and backward
                        // paging starts from a date derived from the initial start. The boolean
                        // sent with each date is true when that date falls in a different year
                        // from the initial start.
                        mNextLoadStartDate = DateUtil.addDay(endDate, 1);
                        mBeforeLoadStartDate = DateUtil.remove(mInitialStartDate, 1);
                        mView.showLoadMoreDate(mNextLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mNextLoadStartDate));
                        mView.showBeforeDate(mBeforeLoadStartDate, !DateUtil.isSameYear(mInitialStartDate,mBeforeLoadStartDate));
                        mView.showData(vms);
                    }
                });
    }

    private Observable<List<IScheduleListItem>> getAllData(Date startDate, final Date endDate) {
        Observable<List<IScheduleListItem>> observable;
        // Only the main list (list type 0 and role type 0) uses the cache and the
        // unconfirmed-event request; every other combination maps a single server response.
        if (mListType == 0 && mRoleType == 0) {
            // zip waits for both the date list (requested with today true) and the unconfirmed
            // events (requested with -1 and 20); if either fails, the combined observable fails.
            final Observable<List<IScheduleListItem>> serverData = Observable.zip(
                    getScheduleListData(startDate, endDate, true), mScheduleViewData.getUnconfirmedEvents(-1, 20),
                    new Func2<ScheduleDateListVM, List<ScheduleDetailVM>, List<IScheduleListItem>>() {
                        @Override
                        public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM, List<ScheduleDetailVM> uncofirmeEventList) {
                            List<IScheduleListItem> vms = new ArrayList<>();
                            // Unconfirmed events, when there are any, come first under a
                            // to_be_confirmed header, followed by the dated items; with no
                            // unconfirmed events no header is added.
                            if (uncofirmeEventList != null && uncofirmeEventList.size() > 0) {
                                ScheduleListHeaderVM headerVM = new ScheduleListHeaderVM();
                                headerVM.setLabel(getString(com.lorbedor.R.string.to_be_confirmed));
                                vms.add(headerVM);
                                vms.addAll(uncofirmeEventList);
                            }
                            if (scheduleDateListVM != null && scheduleDateListVM.list!= null) {
                                vms.addAll(scheduleDateListVM.list);
                                mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                            }
                            return vms;
                        }
                    });

            // The cache lookup runs first; the server request built above starts only when flatMap
            // subscribes to it.
            observable = getCachedScheduleListData()
                    .flatMap(new Func1<ScheduleDateListVM, Observable<List<IScheduleListItem>>>() {
                        @Override
                        public Observable<List<IScheduleListItem>> call(ScheduleDateListVM scheduleDateListVM) {
                            // With nothing cached, only the server result is emitted, and a server
                            // error reaches the subscriber's onError.
                            if (scheduleDateListVM == null) {
                                return serverData;
                            }
                            final Observable<List<IScheduleListItem>> cachedObservable = Observable.just(scheduleDateListVM)
                                    .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                                        @Override
                                        public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM) {
                                            mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                                            return scheduleDateListVM.list;
                                        }
                                    });
                            // cached list first, then server data; on server error the cache is emitted again
                            return Observable.concat(cachedObservable, serverData.onErrorResumeNext(new Func1<Throwable, Observable<? extends List<IScheduleListItem>>>() {
                                @Override
                                public Observable<? extends List<IScheduleListItem>> call(Throwable throwable) {
                                    return cachedObservable;
                                }
                            }));
                        }
                    });
        } else {
            // A null response or list becomes an empty list, so showData always receives a list.
            observable = getScheduleListData(startDate, endDate, false)
                    .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                        @Override
                        public List<IScheduleListItem> call(ScheduleDateListVM schedule) {
                            List<IScheduleListItem> vms = new ArrayList<>();
                            if (schedule != null && schedule.list != null) {
                                vms.addAll(schedule.list);
                                mDateOfLastWeek = schedule.dateOfLastWeek;
                            }
                            return vms;
                        }
                    });
        }
        return observable;
    }

    private Observable<ScheduleDateListVM> getScheduleListData(Date startDate, Date endDate, boolean today) {
        int roleType;
        // List type 2 forces role type 17; otherwise the base presenter derives the role type from
        // the selected contacts and categories.
        if (mListType == 2) {
            roleType = 17;
        } else {
            roleType = getScheduleCategoryType(mContactList,mCategoryVMs);
        }
        boolean isAll;
        // Custom category ids are sent whenever there are any. With none, role type 21 sends "All"
        // and any other role type sends "". For example, role type 21 with no categories selected
        // gives "All", and 17 with none gives "".
        if (roleType == 21){
            isAll = true;
        } else {
            isAll = false;
        }
        // Dates are sent as yyyy-MM-dd strings, and every request, paging included, names the same
        // cache key as getCachedScheduleListData.
        return mScheduleListViewData.getScheduleList(getContactIds(mContactList), roleType, TextUtils.isEmpty(getCustomCategoryIds(mCategoryVMs)) ? isAll? "All":"" : getCustomCategoryIds(mCategoryVMs), DateUtil.getStr(startDate, "yyyy-MM-dd"), DateUtil.getStr(endDate, "yyyy-MM-dd"), today, mDateOfLastWeek, "cache_main_schedule_list");
    }

    private Observable<ScheduleDateListVM> getCachedScheduleListData() {

        return mScheduleListViewData.getCachedScheduleListData(mDateOfLastWeek, "cache_main_schedule_list");
    }


    @Override
    public void loadMoreSchedules() {

        // While a load in either direction is running, this call returns without doing anything.
        if (mIsLoadingMore || mIsLoadingBefore) return;

        mIsLoadingMore = true;

        mView.showLoadState(true);

        // The window spans seven days: a next start on the 1st gives an end on the 7th, and after
        // success the next start moves to the 8th.
        final Date endDate = DateUtil.addDay(mNextLoadStartDate, 6);

        getScheduleListData(mNextLoadStartDate, endDate, false)
                .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(ScheduleDateListVM schedule) {
                        // A null response maps to null, which onNext treats as nothing to add.
                        List<IScheduleListItem> vms = null;
                        if (schedule != null) {
                            mDateOfLastWeek = schedule.dateOfLastWeek;
                            vms = schedule.list;
                        }
                        return vms;
                    }
                })
                .compose(this.<List<IScheduleListItem>>bindToDestroyEvent())
                .compose(RxUtil.<List<IScheduleListItem>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {

                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(com.lorbedor.R.string.failed_to_load);
                        mIsLoadingMore = false;
                        mView.showLoadState(false);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> vms) {

                        mIsLoadingMore = false;
                        mView.showLoadState(false);

                        // Without data the bounds stay where they are, so the next call asks for
                        // the same window again.
                        if (vms != null) {
                            mNextLoadStartDate = DateUtil.addDay(endDate, 1);
                            mView.showLoadMoreDate(mNextLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mNextLoadStartDate));
                            mView.showMoreData(vms);
                        }
                    }
                });
    }

    @Override
    public void loadBeforeSchedules() {
        if (mIsLoadingMore || mIsLoadingBefore) return;
        // Null until loadAllSchedules has succeeded once, so backward paging waits for the first
        // load.
        if (mBeforeLoadStartDate == null) return;
        mIsLoadingBefore = true;
        mView.showLoadState(true);
        // Despite its name, endDate is the earlier bound: it lies six days before
        // mBeforeLoadStartDate and is passed as the request's start, so the window ends on
        // mBeforeLoadStartDate.
        final Date endDate = DateUtil.remove(mBeforeLoadStartDate, 6);
        getScheduleListData(endDate, mBeforeLoadStartDate, false)
                .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(ScheduleDateListVM schedule) {
                        List<IScheduleListItem> vms = null;
                        if (schedule != null) {
                            mDateOfLastWeek = schedule.dateOfLastWeek;
                            vms = schedule.list;
                        }
                        return vms;
                    }
                })
                .compose(this.<List<IScheduleListItem>>bindToDestroyEvent())
                .compose(RxUtil.<List<IScheduleListItem>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(com.lorbedor.R.string.failed_to_load);
                        mIsLoadingBefore = false;
                        mView.showLoadState(false);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> vms) {
                        mIsLoadingBefore = false;
                        mView.showLoadState(false);
                        if (vms != null) {
                            // The next backward load ends one step before the earlier bound that
                            // was just loaded.
                            mBeforeLoadStartDate = DateUtil.remove(endDate, 1);
                            mView.showBeforeDate(mBeforeLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mBeforeLoadStartDate));
                            mView.showBeforeDta(vms);
                        }
                    }
                });
    }

    @Override
    public void addMembers(final ScheduleDetailVM vm, ArrayList<Contact> arrayList) {
        // Contact ids are collected in the order of the selected list and sent with the schedule's
        // id, recurrence time and all-calendar flag.
        if (arrayList != null && !arrayList.isEmpty()){
            List<String> memberIds = new ArrayList<>();
            for (Contact c : arrayList){
                memberIds.add(c.contactId);
            }
            // The view receives showAddMemberSuccess when the request succeeds, and also when no
            // contacts were selected; a failed request shows the failure instead.
            mScheduleViewData.addMembers(vm.getId(), vm.getRecurTime(), vm.isAllCalendar(), null, memberIds)
                    .compose(this.<List<Contact>>bindToDestroyEvent())
                    .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                    .compose(RxUtil.<List<Contact>>loadingDialog(mView))
                    .subscribe(new Subscriber<List<Contact>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showError(e, com.lorbedor.R.string.schedule_member_add_failure);
                        }

                        @Override
                        public void onNext(List<Contact> contactList) {
                            mView.showAddMemberSuccess(vm);
                        }
                    });
        } else {
            mView.showAddMemberSuccess(vm);
        }

    }

    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent selectCategoryEvent) {
        if (selectCategoryEvent != null && selectCategoryEvent.mScheduleCategoryVMs != null) {
            // getScheduleListData reads these categories for the role type and the category ids,
            // so the reload below applies them right away.
            mCategoryVMs = selectCategoryEvent.mScheduleCategoryVMs;
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent scheduleChangeEvent) {
        // Reloads only when the event's check against this view's host class passes.
        if (scheduleChangeEvent != null&&scheduleChangeEvent.check(mView.getHostClass(),null)) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent scheduleChangeEvent) {
        // The mInitialStartDate check skips reloads until loadAllSchedules has set a start date.
        if (scheduleChangeEvent != null && scheduleChangeEvent.mScheduleDetailVM != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null && scheduleChangeEvent.mScheduleDetailVM != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleAcceptEvent scheduleChangeEvent) {
        // Accept and refuse events need both the host-class check and a start date that has
        // already been set.
        if (scheduleChangeEvent != null&&scheduleChangeEvent.check(mView.getHostClass(),null) && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleRefuseEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null&&scheduleChangeEvent.check(mView.getHostClass(),null) && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskExited taskExited) {
        // Any task exit or deletion reloads the list once a start date is known.
        if (taskExited != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted taskDeleted) {
        if (taskDeleted != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    @SuppressLint("SwitchIntDef")
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent handleEvent) {
        if (handleEvent != null && handleEvent.scheduleCategoryVm != null&&mInitialStartDate != null) {
            // Only handleType 2 leads to a reload; other types are ignored.
            switch (handleEvent.handleType) {
                case 2:
                    loadAllSchedules(mInitialStartDate);
                    break;
            }
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        // Unregistering balances the register call in init, so events stop reaching this presenter
        // after destroy.
        MDEventBus.getBus().unregister(this);
    }
}
