/*
 * Drives the create-or-edit screen for a schedule. init registers on the event bus, seeds the
 * shared ScheduleDetailVM with the current user, invited contacts and a description, and builds a
 * SchedulePageData from defaults, plus the stored detail for view type 1. It hands that page data
 * to the view once the company query ends. The view gives the page data back to saveDataRemote,
 * which validates it and copies it into the detail VM through setScheduleDetail, with
 * zone-adjusted dates, before asking ScheduleViewData to create or edit. On an existing schedule,
 * category, reminder, privacy and share changes each go to the server as their own call, and bus
 * events swap the category or the detail VM or close the view. init must run before the other
 * calls, and destroy undoes its bus registration.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCreateOrEditView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class ScheduleCreateOrEditPresenter extends BasePresenter<IScheduleCreateOrEditView> implements IScheduleCreateOrEditPresenter {

    /**
     * 0 builds a create page and 1 an edit page. saveDataRemote and the remote category and
     * reminder updates treat only 1 as edit.
     */
    private int mViewType;
    /**
     * Both this and mId are passed unchanged into the ScheduleCreateEvent and ScheduleEditEvent
     * that this presenter posts.
     */
    private Class mClass;
    private String mId;
    /**
     * A yyyy-MM-dd date from init. When it is set, initDefaultPageData moves the default start
     * onto that day. It stays null when init gets an empty string.
     */
    private String mDefaultDate;
    /**
     * Set by the company query in init. It is false until that query emits a non-empty list, and
     * it stays false if the query fails.
     */
    private boolean mHasCompanies;
    private ScheduleViewData mScheduleViewData;
    private CompanyViewData mCompanyViewData;
    /**
     * The schedule being built or edited. Every setter writes into its ScheduleDetail, and
     * subscribeScheduleMemberChangeEvent can replace it with the instance carried by the event.
     */
    private ScheduleDetailVM mScheduleDetailVM;

    /**
     * Starts at the current time when the presenter is built, and init does not reset it.
     */
    private Calendar mLastValidEndTime = Calendar.getInstance();

    /**
     * Only stores the two data sources. Nothing is loaded until init runs.
     */
    public ScheduleCreateOrEditPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        mScheduleViewData = scheduleViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void setScheduleDescription(String des) {
        // Writes only into the detail. On save, setScheduleDetail overwrites description again
        // from the page data's c_des.
        if (mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
            mScheduleDetailVM.getData().description = des;
        }
    }

    @Override
    public void init(ScheduleDetailVM schedule, ArrayList<Contact> users, String defaultDate, int viewType, String description, Class aClass, String id) {
        mClass = aClass;
        mId = id;
        // From here the @Subscribe methods below receive events, and destroy holds the matching
        // unregister.
        MDEventBus.getBus().register(this);
        // A schedule with no user gets the current user as its creator account before anything
        // reads the detail.
        if (schedule.getUser() == null) schedule.getData().createAccount = getCurUser();
        mScheduleDetailVM = schedule;
        mViewType = viewType;
        // An empty default date leaves mDefaultDate unchanged, so initDefaultPageData keeps
        // today's date.
        if (!TextUtils.isEmpty(defaultDate)) {
            mDefaultDate = defaultDate;
        }
        // Each contact is wrapped as a ScheduleUser, and addScheduleUser skips any that are
        // already in the member list.
        if (users != null) {
            for (Contact user : users) {
                addScheduleUser(new ScheduleUser(user));
            }
        }
        // Built only after mViewType and mDefaultDate are set, because getSchedulePageData reads
        // both.
        SchedulePageData schedulePageData = getSchedulePageData();
        // A passed-in description overrides both the detail and the page data, including the value
        // just copied from an existing schedule in edit mode.
        if (!TextUtils.isEmpty(description)) {
            mScheduleDetailVM.getData().description = description;
            schedulePageData.c_des = description;
        }
        // The page is shown when the company query ends, whether it completes or fails, so the
        // view is filled even on error. onNext only records whether any company exists.
        mCompanyViewData.getCompanies()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                        mView.updatePageData(schedulePageData);
                        mView.updatePageShow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updatePageData(schedulePageData);
                        mView.updatePageShow();
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mHasCompanies = companies != null && companies.size() > 0;
                    }
                });
    }

    /**
     * Starts from rounded default times. Only for view type 1 does it overwrite them with the
     * stored schedule, and any other view type leaves type as the page data had it.
     */
    @NonNull
    private SchedulePageData getSchedulePageData() {
        SchedulePageData schedulePageData = new SchedulePageData();
        initDefaultPageData(schedulePageData);
        switch (mViewType) {
            case 0:
                schedulePageData.type = SchedulePageData.Type.Create;
                break;
            case 1:
                schedulePageData.type = SchedulePageData.Type.Edit;
                setSchedulePageData(schedulePageData);
                break;

        }
        return schedulePageData;
    }

    /**
     * Copies the stored detail into the page data. For a date that is empty or fails to parse, the
     * default from initDefaultPageData stays in place.
     */
    private void setSchedulePageData(SchedulePageData schedulePageData) {
        if (mScheduleDetailVM == null) return;

        ScheduleDetail mScheduleDetail = mScheduleDetailVM.getData();
        if (mScheduleDetail == null) return;

        schedulePageData.recur_time = mScheduleDetailVM.getRecurTime();
        schedulePageData.isAllCalendar = mScheduleDetailVM.isAllCalendar();
        schedulePageData.c_id = mScheduleDetail.id;
        schedulePageData.c_name = mScheduleDetail.name;
        schedulePageData.c_address = mScheduleDetail.address;
        schedulePageData.c_des = mScheduleDetail.description;
        if (!TextUtils.isEmpty(mScheduleDetail.beginDate)) {
            Date date = null;
            // All-day schedules store dates as yyyy-MM-dd, and timed ones store yyyy-MM-dd HH:mm,
            // read through getDateFromAPI.
            if (mScheduleDetail.isAllDay) {
                date = DateUtil.getDate(mScheduleDetail.beginDate, "yyyy-MM-dd");
            } else {
                date = DateUtil.getDateFromAPI(mScheduleDetail.beginDate, "yyyy-MM-dd HH:mm");
            }
            if (date != null) {
                schedulePageData.c_stime.setTime(date);
            }
        }
        if (!TextUtils.isEmpty(mScheduleDetail.endDate)) {
            Date date = null;
            if (mScheduleDetail.isAllDay) {
                date = DateUtil.getDate(mScheduleDetail.endDate, "yyyy-MM-dd");
            } else {
                date = DateUtil.getDateFromAPI(mScheduleDetail.endDate, "yyyy-MM-dd HH:mm");
            }
            if (date != null) {
                schedulePageData.c_etime.setTime(date);
            }
        }
        schedulePageData.c_remindType = mScheduleDetail.reminderType;
        // A remind type of 0 leaves the page's remind time at its default value.
        if (schedulePageData.c_remindType != 0) {
            schedulePageData.c_remindTime = mScheduleDetail.remindTime;
        }

        // Booleans become 1 or 0 flags, which are the form the validation and setScheduleDetail
        // compare against.
        schedulePageData.c_allday = (mScheduleDetail.isAllDay ? 1 : 0);

        schedulePageData.is_recur = (mScheduleDetail.isRecurring ? 1 : 0);
        schedulePageData.repeatInterval = mScheduleDetail.repeatInterval;
        schedulePageData.repeatFrequency = mScheduleDetail.repeatFrequency;
        schedulePageData.repeatTimes = mScheduleDetail.repeatTimes;
        schedulePageData.repeatEndDate = mScheduleDetail.repeatEndDate;
        schedulePageData.repeatWeekDay = mScheduleDetail.repeatWeekDay;
        schedulePageData.c_categoryID = mScheduleDetail.categoryId;
        schedulePageData.c_private = mScheduleDetail.isPrivate;
        schedulePageData.isShare = TextUtils.isEmpty(mScheduleDetail.shareUrl);
    }

    @Override
    public void setScheduleName(String name) {
        if (mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
            mScheduleDetailVM.getData().name = name;
        }
    }

    /**
     * Rounds the default start up to the next half hour and sets the end one hour later, with
     * seconds cleared. Examples: 10:12 becomes 10:30 to 11:30, 10:31 becomes 11:00 to 12:00, and
     * exactly 10:30 stays 10:30.
     */
    private void initDefaultPageData(SchedulePageData schedulePageData) {
        schedulePageData.c_stime.set(Calendar.SECOND, 0);
        schedulePageData.c_stime.set(Calendar.MILLISECOND, 0);
        schedulePageData.c_etime.set(Calendar.SECOND, 0);
        schedulePageData.c_etime.set(Calendar.MILLISECOND, 0);
        // Only year, month and day come from mDefaultDate, and the time of day stays that of the
        // current clock.
        if (!TextUtils.isEmpty(mDefaultDate)) {
            Calendar calDefaultDate = Calendar.getInstance();
            calDefaultDate.setTime(DateUtil.getDate(mDefaultDate, "yyyy-MM-dd"));
            schedulePageData.c_stime.set(Calendar.YEAR, calDefaultDate.get(Calendar.YEAR));
            schedulePageData.c_stime.set(Calendar.MONTH, calDefaultDate.get(Calendar.MONTH));
            schedulePageData.c_stime.set(Calendar.DATE, calDefaultDate.get(Calendar.DATE));
        }

        if (schedulePageData.c_stime.get(Calendar.MINUTE) <= 30) {
            schedulePageData.c_stime.set(Calendar.MINUTE, 30);
        } else {
            schedulePageData.c_stime.set(Calendar.MINUTE, 0);
            // Adding to HOUR rolls over into the next day, so 23:45 gives 00:00 on the following
            // date.
            schedulePageData.c_stime.add(Calendar.HOUR, 1);
        }

        // The end is cloned from the start, so it takes the start's day and cleared seconds, and
        // the two Calendars are separate instances.
        schedulePageData.c_etime = (Calendar) schedulePageData.c_stime.clone();
        schedulePageData.c_etime.add(Calendar.HOUR, 1);
    }

    /**
     * Unlike the guarded queries further down, this method and isMemberOfSchedule read
     * mScheduleDetailVM without a null check, so init must have run first.
     */
    @Override
    public boolean isOwnerOfSchedule() {
        return mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isMemberOfSchedule() {
        return mScheduleDetailVM.isMember();
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompanies;
    }

    public boolean isPrivateSchedule() {
        return mScheduleDetailVM.getData().isPrivate;
    }

    @Override
    public int getJoinedMembersCount() {
        // A new schedule counts all invited members, and an existing one counts only those who
        // joined.
        return isCreating() ? mScheduleDetailVM.getAllMembersCount() : mScheduleDetailVM.getJoinMemberCount();
    }

    @Override
    public void launchMemberPage() {
        if (mScheduleDetailVM != null) {
            mView.gotoScheduleMember(mScheduleDetailVM);
        }
    }

    @Override
    public void launchCategoryPage() {
        // Only the creator or a member may open category selection. The current category is
        // converted to its view model for the view.
        if (mScheduleDetailVM != null && (mScheduleDetailVM.isCreator() || mScheduleDetailVM.isMember())) {
            mView.gotoScheduleCategory(
                    VMUtil.<ScheduleCategory, ScheduleCategoryVM>toVM(mScheduleDetailVM.getScheduleCategory(), ScheduleCategoryVM.class));
        }
    }

    /**
     * Runs its checks in order: a non-blank title, a trimmed title under 256 characters, and an
     * end not before the start. The first failure shows a toast and sends no request.
     */
    @Override
    public void createSchedule(final SchedulePageData mSchedulePageData) {
        if (TextUtils.isEmpty(mSchedulePageData.c_name) || mSchedulePageData.c_name.trim().length() <= 0) {
            util().toastor().showToast(R.string.schedule_title_cant_be_null);
        } else if (mSchedulePageData.c_name.trim().length() >= 256) {
            util().toastor().showToast(R.string.schedule_title_cant_be_large_than_256);
        } else if ((mSchedulePageData.c_allday != 1 && mSchedulePageData.c_etime.getTimeInMillis() < mSchedulePageData.c_stime.getTimeInMillis()) ||
                (mSchedulePageData.c_allday == 1 && !DateUtil.getStr(mSchedulePageData.c_stime.getTime(), "yyyy-MM-dd")
                        .equals(DateUtil.getStr(mSchedulePageData.c_etime.getTime(), "yyyy-MM-dd"))
                        && mSchedulePageData.c_etime.getTimeInMillis() < mSchedulePageData.c_stime.getTimeInMillis())) {
            util().toastor().showToast(R.string.schedule_end_time_cant_early_than_start_time);
        } else {
            // The page data is copied into the detail VM first, because the request sends
            // mScheduleDetailVM and not the page data.
            setScheduleDetail(mSchedulePageData);
            mScheduleViewData.createSchedule(mScheduleDetailVM)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingDialog(mView))
                    .subscribe(new SimpleSubscriber<String>() {
                        @Override
                        public void onError(Throwable e) {
                            mView.showError(e, R.string.schedule_create_fail);
                        }

                        @Override
                        public void onNext(String id) {
                            // Storing the returned id also makes isCreating return false from now
                            // on.
                            mScheduleDetailVM.getData().id = id;
                            ScheduleCreateEvent scheduleChangeEvent = new ScheduleCreateEvent(mClass, mId);
                            scheduleChangeEvent.mScheduleDetailVM = mScheduleDetailVM;
                            mView.postCreateSuccessEvent(scheduleChangeEvent);
                            // Queues work on UnReadCountIntentService with an empty Intent after
                            // the change.
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                            mView.showDayDstCalendatDialog(true);
                        }
                    });
        }
    }

    /**
     * Same checks and copy as createSchedule, but it sends an edit and shows a loading view
     * instead of a loading dialog.
     */
    @Override
    public void editSchedule(final SchedulePageData schedulePageData) {
        if (TextUtils.isEmpty(schedulePageData.c_name) || schedulePageData.c_name.trim().length() <= 0) {
            util().toastor().showToast(R.string.schedule_title_cant_be_null);
        } else if (schedulePageData.c_name.trim().length() >= 256) {
            util().toastor().showToast(R.string.schedule_title_cant_be_large_than_256);
        } else if ((schedulePageData.c_allday != 1 && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis()) ||
                (schedulePageData.c_allday == 1 && !DateUtil.getStr(schedulePageData.c_stime.getTime(), "yyyy-MM-dd")
                        .equals(DateUtil.getStr(schedulePageData.c_etime.getTime(), "yyyy-MM-dd"))
                        && schedulePageData.c_etime.getTimeInMillis() < schedulePageData.c_stime.getTimeInMillis())) {
            util().toastor().showToast(R.string.schedule_end_time_cant_early_than_start_time);
        } else {
            setScheduleDetail(schedulePageData);
            mScheduleViewData.editSchedule(mScheduleDetailVM)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showError(e);
                        }

                        @Override
                        public void onNext(Boolean success) {
                            // A false result posts no event and does not call hideLoading here.
                            if (success) {
                                mView.hideLoading();
                                // An empty recur time is filled with the creation time before
                                // updateChildCalendar runs.
                                if (TextUtils.isEmpty(mScheduleDetailVM.getRecurTime())) {
                                    mScheduleDetailVM.setRecurTime(mScheduleDetailVM.getData().createTime);
                                }
                                mScheduleDetailVM.updateChildCalendar();
                                // When reconfirmation is asked for, the other members'
                                // confirmation is reset locally before the event carries the VM
                                // out.
                                if (schedulePageData.isReconfirm) updateMemberReconfirm();
                                ScheduleEditEvent scheduleChangeEvent = new ScheduleEditEvent(mClass, mId);
                                scheduleChangeEvent.mScheduleDetailVM = mScheduleDetailVM;
                                mView.postEditSuccessEvent(scheduleChangeEvent);
                                UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                                mView.showDayDstCalendatDialog(false);
                            }
                        }
                    });
        }
    }

    @Override
    public void updateMemberReconfirm() {
        if (mScheduleDetailVM == null || mScheduleDetailVM.getMembers() == null) return;
        CurUser curUser = getCurUser();
        for (ScheduleUser scheduleUser : mScheduleDetailVM.getMembers()) {
            if (TextUtils.equals(curUser.contactId, scheduleUser.contactId)) continue;
            if (scheduleUser.confirmStatus == 1) scheduleUser.confirmStatus = 0;
        }
    }

    @Override
    public boolean isChildCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public boolean isCreating() {
        // A detail with no id counts as new, and a null VM or detail counts as not creating.
        return mScheduleDetailVM != null && mScheduleDetailVM.getData() != null && TextUtils.isEmpty(mScheduleDetailVM.getData().id);
    }

    @Override
    public boolean isRecur() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isRecur();

    }

    @Override
    public boolean isSelectRecur() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isSelectRecur();
    }

    @Override
    public boolean isAllCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isAllCalendar();
    }

    @Override
    public boolean isShowScheduleUserCount() {
        if (mScheduleDetailVM == null) return false;
        return (mScheduleDetailVM.getMembers() != null && mScheduleDetailVM.getMembers().size() > 0) ||
                (mScheduleDetailVM.getEmailUsers() != null && mScheduleDetailVM.getEmailUsers().size() > 0);
    }

    @Override
    public int getCategoryColor() {
        // Without a detail VM this returns the fixed value 99.
        return mScheduleDetailVM != null ? mScheduleDetailVM.getColor() : 99;
    }

    @Override
    public void updatePrivate(boolean isPrivate) {
        // Only an existing schedule is sent to the server, and while creating, the flag travels
        // later through setScheduleDetail from the page data. The local flag changes only after
        // the server call emits.
        if (!isCreating())
            mScheduleViewData.editSchedulePrivate(mScheduleDetailVM.getId(), isPrivate)
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            mScheduleDetailVM.getData().isPrivate = isPrivate;
                        }
                    });
    }

    @Override
    public Calendar getLastValidEndTime() {
        return mLastValidEndTime;
    }

    @Override
    public void setLastValidEndTime(Calendar time) {
        // Copies the millis rather than keeping the argument, so later changes to the caller's
        // Calendar do not reach this field.
        mLastValidEndTime.setTimeInMillis(time.getTimeInMillis());
    }

    /**
     * Creates the member list on first use. It ignores null users and users already contained, as
     * judged by ScheduleUser.equals.
     */
    public void addScheduleUser(ScheduleUser scheduledUser) {
        if (mScheduleDetailVM == null || scheduledUser == null) return;
        if (mScheduleDetailVM.getMembers() == null) mScheduleDetailVM.getData().members = new ArrayList<>();

        if (!mScheduleDetailVM.getMembers().contains(scheduledUser)) mScheduleDetailVM.getMembers().add(scheduledUser);
    }

    @Override
    public boolean isScheduleEdited(SchedulePageData mSchedulePageData) {
        // Returns true on the first page field that differs from the stored detail. The text
        // fields, the repeat end date and the recur time count only when they are non-null on the
        // page, and any non-empty zoneId counts as an edit on its own.
        if (mScheduleDetailVM == null || mScheduleDetailVM.getData() == null || mSchedulePageData == null) return false;
        ScheduleDetail pageData = mScheduleDetailVM.getData();
        return !TextUtils.isEmpty(mSchedulePageData.zoneId) ||
                (mSchedulePageData.c_name != null && !mSchedulePageData.c_name.equals(pageData.name)) ||
                !DateUtil.getStr(new Date(mSchedulePageData.c_stime.getTimeInMillis()), "yyyy-MM-dd HH:mm").equals(pageData.beginDate)
                || (!DateUtil.getStr(new Date(mSchedulePageData.c_etime.getTimeInMillis()), "yyyy-MM-dd HH:mm").equals(pageData.endDate))
                || (mSchedulePageData.c_des != null && !mSchedulePageData.c_des.equals(pageData.description))
                || (mSchedulePageData.c_address != null && !mSchedulePageData.c_address.equals(pageData.address))
                || (mSchedulePageData.c_allday > 0) != pageData.isAllDay
                || (mSchedulePageData.is_recur > 0) != pageData.isRecurring
                || mSchedulePageData.repeatInterval != pageData.repeatInterval
                || mSchedulePageData.repeatWeekDay != pageData.repeatWeekDay
                || (mSchedulePageData.repeatEndDate != null && !mSchedulePageData.repeatEndDate.equals(pageData.repeatEndDate))
                || mSchedulePageData.repeatFrequency != pageData.repeatFrequency
                || mSchedulePageData.repeatTimes != pageData.repeatTimes
                || ((mSchedulePageData.recur_time != null) && !mSchedulePageData.recur_time.equals(pageData.recurringTime));
    }

    @Override
    public void saveDataRemote(SchedulePageData mSchedulePageData) {
        // A null page data does nothing. View type 1 edits, and any other value creates.
        if (mSchedulePageData != null) {
            if (mViewType == 1) {
                editSchedule(mSchedulePageData);
            } else {
                createSchedule(mSchedulePageData);
            }
        }
    }

    @Override
    public void updateShareSwitch() {
        mView.showLoading();
        // Requests the opposite of the current share state for this schedule and recur time. A
        // returned URL is stored, and a null result stores an empty string.
        mScheduleViewData.editShare(mScheduleDetailVM.getId(), mScheduleDetailVM.getRecurTime(), !mScheduleDetailVM.isShare())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<ScheduleShareUrl>() {
                    @Override
                    public void onNext(ScheduleShareUrl value) {
                        if (value != null && mScheduleDetailVM.getData() != null) {
                            mScheduleDetailVM.getData().shareUrl = value.shareUrl;
                        } else {
                            mScheduleDetailVM.getData().shareUrl = "";
                        }
                    }
                });
    }

    @Override
    public void selectScheduleCategory(ScheduleSelectCategoryEvent scheduleSelectCategoryEvent) {
        // Copies the id, name and color from the chosen category into the detail, then sends the
        // id to the server, which happens only in edit mode.
        if (scheduleSelectCategoryEvent != null && scheduleSelectCategoryEvent.mScheduleCategoryVM != null) {
            mScheduleDetailVM.getData().categoryId = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().categoryId;
            mScheduleDetailVM.getData().categoryName = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().categoryName;
            mScheduleDetailVM.getData().color = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().color;
            updateScheduleCategoryRemote(mScheduleDetailVM.getData().categoryId);
        }
    }

    public void updateScheduleCategoryRemote(String categoryId) {
        // On success nothing changes locally, because the detail already holds the new category.
        if (mViewType == 1) {
            mView.showLoading();
            mScheduleViewData.editScheduleCategory(mScheduleDetailVM.getId(), categoryId)
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void newColor) {
                        }
                    });
        }
    }

    @Override
    public void updateScheduleRemindRemote(int remindTime, int remindType) {
        // Only in edit mode. The local reminder fields change after the server call emits, so a
        // failed call leaves them as they were.
        if (mViewType == 1) {
            mView.showLoading();
            mScheduleViewData.editScheduleRemind(mScheduleDetailVM.getId(), remindTime, remindType)
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void newColor) {
                            if (mScheduleDetailVM != null && mScheduleDetailVM.getData() != null) {
                                mScheduleDetailVM.getData().remindTime = remindTime;
                                mScheduleDetailVM.getData().reminderType = remindType;
                            }
                        }
                    });
        }
    }

    /**
     * Copies the page data into the detail VM, creating its data if missing, and turns the start
     * and end into strings. Timed schedules use the chosen zoneId or the device zone and are
     * formatted with getChinaDateStr, and all-day ones always use the device zone and getStr.
     */
    private void setScheduleDetail(SchedulePageData schedulePageData) {
        if (schedulePageData == null || mScheduleDetailVM == null) return;
        if (mScheduleDetailVM.getData() == null) mScheduleDetailVM.init();
        ScheduleDetail mScheduleDetail = mScheduleDetailVM.getData();
        mScheduleDetail.name = schedulePageData.c_name;
        mScheduleDetail.address = schedulePageData.c_address;
        mScheduleDetail.description = schedulePageData.c_des;
        mScheduleDetail.isAllDay = schedulePageData.c_allday > 0;

        // Read once, so both branches and the recurrence block below fall back to the same device
        // zone.
        TimeZone defaultTimeZone = TimeZone.getDefault();
        if (!mScheduleDetail.isAllDay) {
            if (!TextUtils.isEmpty(schedulePageData.zoneId)) {
                TimeZone timeZone = TimeZone.getTimeZone(schedulePageData.zoneId);
                // The start and end Calendars are changed in place, so the caller's page data
                // keeps the new zone after saving.
                schedulePageData.c_stime.setTimeZone(timeZone);
                schedulePageData.c_stime.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
                schedulePageData.c_etime.setTimeZone(timeZone);
                schedulePageData.c_etime.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
            } else {
                schedulePageData.c_stime.setTimeZone(defaultTimeZone);
                schedulePageData.c_stime.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());
                schedulePageData.c_etime.setTimeZone(defaultTimeZone);
                schedulePageData.c_etime.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());
            }
            mScheduleDetail.beginDate = DateUtil.getChinaDateStr(new Date(schedulePageData.c_stime.getTimeInMillis()));
            mScheduleDetail.endDate = DateUtil.getChinaDateStr(new Date(schedulePageData.c_etime.getTimeInMillis()));
        } else {
            schedulePageData.c_stime.setTimeZone(defaultTimeZone);
            schedulePageData.c_stime.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());
            schedulePageData.c_etime.setTimeZone(defaultTimeZone);
            schedulePageData.c_etime.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());

            mScheduleDetail.beginDate = DateUtil.getStr(new Date(schedulePageData.c_stime.getTimeInMillis()));
            mScheduleDetail.endDate = DateUtil.getStr(new Date(schedulePageData.c_etime.getTimeInMillis()));

        }

        mScheduleDetail.reminderType = schedulePageData.c_remindType;
        mScheduleDetail.remindTime = schedulePageData.c_remindTime;
        /**对重复日程处理*/
        mScheduleDetail.isRecurring = schedulePageData.is_recur > 0;
        // Repeat fields are copied only when is_recur is exactly 1. Otherwise the detail keeps its
        // earlier repeat values with isRecurring false.
        if (schedulePageData.is_recur == 1) {
            mScheduleDetail.repeatEndDate = schedulePageData.repeatEndDate;
            mScheduleDetail.repeatTimes = schedulePageData.repeatTimes;
            mScheduleDetail.repeatWeekDay = schedulePageData.repeatWeekDay;
            mScheduleDetail.repeatFrequency = schedulePageData.repeatFrequency;
            mScheduleDetail.repeatInterval = schedulePageData.repeatInterval;
            Calendar currentTimeZoneClendar = Calendar.getInstance();
            // Asia/Shanghai is the zone the day offset below is measured against.
            TimeZone chinaTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
            Calendar chinaTimeZoneClendar = Calendar.getInstance(chinaTimeZone);
            if (!TextUtils.isEmpty(schedulePageData.zoneId)) {
                TimeZone timeZone = TimeZone.getTimeZone(schedulePageData.zoneId);
                currentTimeZoneClendar.setTimeZone(timeZone);
                currentTimeZoneClendar.set(Calendar.ZONE_OFFSET, timeZone.getRawOffset());
            } else {
                currentTimeZoneClendar.setTimeZone(defaultTimeZone);
                currentTimeZoneClendar.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());
            }
            // From here the start Calendar from the page data is used, so its day of year is read
            // in the zone set on c_stime above.
            currentTimeZoneClendar = schedulePageData.c_stime;
            // Same instant, read in the Asia/Shanghai zone.
            chinaTimeZoneClendar.setTime(currentTimeZoneClendar.getTime());
            chinaTimeZoneClendar.setTimeZone(chinaTimeZone);
            chinaTimeZoneClendar.set(Calendar.ZONE_OFFSET, chinaTimeZone.getRawOffset());


            // Difference in calendar day between the start time in the chosen zone and the same
            // instant in Asia/Shanghai. It is usually -1, 0 or 1, and it is the amount by which
            // week days and the repeat end date are shifted. Example: 23:30 on day 100 in the
            // user's zone can be 07:30 on day 101 in Shanghai, giving -1. When the instant falls
            // on opposite sides of a year boundary, the year decides the sign of a one-day offset.
            int offsetDay = currentTimeZoneClendar.get(Calendar.DAY_OF_YEAR) - chinaTimeZoneClendar.get(Calendar.DAY_OF_YEAR);
            if (currentTimeZoneClendar.get(Calendar.YEAR) != chinaTimeZoneClendar.get(Calendar.YEAR)) {
                offsetDay = currentTimeZoneClendar.get(Calendar.YEAR) < chinaTimeZoneClendar.get(Calendar.YEAR) ? -1 : 1;
            }

            // Weekly-style repeats with frequency 2 on timed schedules rebuild the bitmask from
            // the page's 1-based day strings, one bit per day, shifted by offsetDay. Example: days
            // "1" and "3" with offset -1 give bits 1 and 3, value 10.
            if (!mScheduleDetail.isAllDay && mScheduleDetail.repeatFrequency == 2 && schedulePageData.repeatWeekDays != null) {
                int repeatWeekDay = 0;
                for (String weekDay : schedulePageData.repeatWeekDays) {
                    // keep the shifted week day within 0..6 when the offset makes it negative
                    repeatWeekDay = repeatWeekDay | (1 << (((Integer.valueOf(weekDay) - 1 - offsetDay) % 7) + 7) % 7);
                }
                // An empty list gives 0, which keeps the repeatWeekDay already copied from the
                // page data.
                if (repeatWeekDay > 0) mScheduleDetail.repeatWeekDay = repeatWeekDay;

            }

            // The end date moves by the day offset in the other direction, so an offset of -1
            // moves it one day later.
            if (!TextUtils.isEmpty(mScheduleDetail.repeatEndDate)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtil.getDate(mScheduleDetail.repeatEndDate, "yyyy-MM-dd"));
                calendar.add(Calendar.DAY_OF_MONTH, -offsetDay);
                mScheduleDetail.repeatEndDate = DateUtil.getStr(calendar.getTime());
            }

        }

        // These flags are copied on every save, whether or not the schedule repeats.
        mScheduleDetailVM.setNeedConfirm(schedulePageData.isReconfirm);
        mScheduleDetailVM.setAllCalendar(schedulePageData.isAllCalendar);
        mScheduleDetail.isPrivate = schedulePageData.c_private;
        mScheduleDetail.voiceRemind = schedulePageData.voice_remind;
    }

    @Subscribe
    public void subscribeScheduleChangeEvent(ScheduleExitEvent scheduleChangeEvent) {
        // Any non-null exit event closes the view, whichever schedule it names.
        if (scheduleChangeEvent != null) {
            mView.finishView();
        }
    }

    @Subscribe
    public void subscribeScheduleCategoryChangeEvent(ScheduleSelectCategoryEvent scheduleSelectCategoryEvent) {
        // Updates the detail the same way selectScheduleCategory does, but it refreshes the view
        // and sends nothing to the server.
        if (scheduleSelectCategoryEvent != null && scheduleSelectCategoryEvent.mScheduleCategoryVM != null) {
            mScheduleDetailVM.getData().categoryId = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().categoryId;
            mScheduleDetailVM.getData().categoryName = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().categoryName;
            mScheduleDetailVM.getData().color = scheduleSelectCategoryEvent.mScheduleCategoryVM.getData().color;
            mView.updateCategory(mScheduleDetailVM.getData().categoryId, mScheduleDetailVM.getData().categoryName, mScheduleDetailVM.getData().color);
            mView.updateCategoryShow();
        }
    }

    @Subscribe
    public void subscribeScheduleMemberChangeEvent(ScheduleMemberChangeEvent scheduleMemberChangeEvent) {
        if (scheduleMemberChangeEvent != null && scheduleMemberChangeEvent.mScheduleDetailVM != null) {
            // Replaces the whole detail VM with the one from the member page, so later reads and
            // saves use the event's instance.
            mScheduleDetailVM = scheduleMemberChangeEvent.mScheduleDetailVM;
            mView.updateParticipantPeople();
        }
    }

    @Override
    public void destroy() {
        // Runs the base cleanup, then unregisters from the bus that init registered with.
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void checkUserPhone() {
        // Prompts only when the current user has no mobile phone, and otherwise does nothing.
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }
}
