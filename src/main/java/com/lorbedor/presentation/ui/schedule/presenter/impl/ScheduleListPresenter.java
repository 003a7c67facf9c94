/*
 * Presents a list of schedules: it asks ScheduleViewData for schedule view models and passes each
 * result to the IScheduleListView, or reports a failure to it. init stores the contacts and
 * registers with MDEventBus, and destroy unregisters, so init must run before any bus event can
 * arrive. The start of the last requested window is kept in mStartDate. Each bus handler reloads
 * from that start through loadAllSchedules, once a load has set it.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.annotation.SuppressLint;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleListView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ScheduleListPresenter extends BaseSchedulePresenter<IScheduleListView>
        implements IScheduleListPresenter {

    /**
     * Length of the requested window in days. A start on day 0 asks for schedules through day 60.
     */
    public static final int SCHEDULE_VIEW_SPAN_DAY = 60;
    int mRoleType;
    /**
     * Read only by loadAllSchedules, which turns it into contact ids and uses it with mCategoryVMs
     * to choose the category type.
     */
    private List<Contact> mContactList;

    ScheduleViewData mScheduleViewData;
    /**
     * Set only by updateScheduleCategories, so the first full load runs before any category
     * selection has arrived.
     */
    private List<ScheduleCategoryVM> mCategoryVMs;
    /**
     * Set by both window loads but not by loadConflictSchedules. Every event handler reads it as
     * the start for a reload.
     */
    private Date mStartDate;

    public ScheduleListPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(int roleType, List<Contact> contactList) {
        mRoleType = roleType;
        mContactList = contactList;

        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadAllSchedules(Date startDate) {
        mStartDate = startDate;
        // Both bounds are formatted with the "yyyy-MM-dd" pattern, so the time of day in startDate
        // does not reach the request.
        Date endDate = DateUtil.addDay(startDate, SCHEDULE_VIEW_SPAN_DAY);

        // Each call passes a new request through three steps: bindToDestroyEvent, the RxUtil async
        // schedulers and the RxUtil loading-view transformer. All three loads then end in the same
        // view callbacks.
        mScheduleViewData.getSchedules(getContactIds(mContactList),
                getScheduleCategoryType(mContactList, mCategoryVMs),
                getCustomCategoryIds(mCategoryVMs),
                DateUtil.getChinaDateStr(startDate, "yyyy-MM-dd"),
                DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd"))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingFail();
                    }

                    @Override
                    public void onNext(List<ScheduleDetailVM> detailVMs) {
                        mView.showSchedules(detailVMs);
                    }
                });
    }

    @Override
    public void loadOnlySchedules(Date startDate) {
        // This start is stored even though this load ignores contacts and categories. A later bus
        // event will reload this window through loadAllSchedules with the full filters.
        mStartDate = startDate;
        Date endDate = DateUtil.addDay(startDate, SCHEDULE_VIEW_SPAN_DAY);
        // Passes null contacts, a fixed type of 17 and no custom category ids, so the stored
        // contact list and category selection are not used here.
        mScheduleViewData.getSchedules(
                getContactIds(null),
                17,
                null,
                DateUtil.getChinaDateStr(startDate, "yyyy-MM-dd"),
                DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd"))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingFail();
                    }

                    @Override
                    public void onNext(List<ScheduleDetailVM> vms) {
                        mView.showSchedules(vms);
                    }
                });
    }

    @Override
    public void loadConflictSchedules(Date beginTime, Date endTime) {
        // Bounds keep minute precision, unlike the day-only window loads. The query is keyed on
        // the current user's account id, not the contact list.
        mScheduleViewData.getConflictEvents(
                getCurUserAccountId(),
                DateUtil.getChinaDateStr(beginTime, "yyyy-MM-dd HH:mm"),
                DateUtil.getChinaDateStr(endTime, "yyyy-MM-dd HH:mm"))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingFail();
                    }

                    @Override
                    public void onNext(List<ScheduleDetailVM> vms) {
                        // Results go to the same showSchedules used by the window loads. Whichever
                        // request emits last decides what the view shows.
                        mView.showSchedules(vms);
                    }
                });
    }

    @Override
    public void search(String keyword) {
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, and then the bus unregisters, so no handler starts a reload
        // after the presenter is gone.
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent selectCategoryEvent) {
        // A null event, or an event without a category list, leaves the current selection
        // unchanged.
        if (selectCategoryEvent != null) {
            if (selectCategoryEvent.mScheduleCategoryVMs != null) {
                mCategoryVMs = selectCategoryEvent.mScheduleCategoryVMs;
                // Reuses the last window start. If categories arrive before any load, the
                // selection is kept and the reload is skipped, like the change handlers below,
                // which skip until a start date is set.
                if (mStartDate != null) {
                    loadAllSchedules(mStartDate);
                }
            }
        }
    }

    /**
     * 日程新建变更后更新
     */
    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent scheduleChangeEvent) {
        // A create event triggers a reload only if its check against ScheduleActivity passes and
        // it carries a schedule. Any other create event is ignored.
        if (scheduleChangeEvent != null
                && scheduleChangeEvent.check(ScheduleActivity.class, null)
                && scheduleChangeEvent.mScheduleDetailVM != null
                && mStartDate != null) {
            loadAllSchedules(mStartDate);
        }
    }

    /**
     * 日程编辑变更后更新
     */
    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null
                && scheduleChangeEvent.mScheduleDetailVM != null
                && mStartDate != null) {
            loadAllSchedules(mStartDate);
        }
    }

    /**
     * 日程退出后更新
     */
    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null
                && scheduleChangeEvent.mScheduleDetailVM != null
                && mStartDate != null) {
            loadAllSchedules(mStartDate);
        }
    }

    /**
     * 退出关联任务
     */
    @Subscribe
    public void subscribeScheduleChange(EventTaskExited taskExited) {
        // Any linked-task exit reloads the window, because the event carries no schedule to test.
        if (taskExited != null && mStartDate != null) {
            loadAllSchedules(mStartDate);
        }
    }

    /**
     * 删除关联任务
     */
    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted taskDeleted) {
        // Handled the same way as a task exit: any deletion reloads the current window once a
        // start date exists.
        if (taskDeleted != null && mStartDate != null) {
            loadAllSchedules(mStartDate);
        }
    }

    @Subscribe
    @SuppressLint("SwitchIntDef")
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent handleEvent) {
        if (handleEvent != null
                && handleEvent.scheduleCategoryVm != null
                && mStartDate != null) {
            // Only handleType 2 reloads. Every other value falls to the default case and does
            // nothing.
            switch (handleEvent.handleType) {
                case 2:
                    loadAllSchedules(mStartDate);
                    break;
                default:
                    break;
            }
        }
    }
}
