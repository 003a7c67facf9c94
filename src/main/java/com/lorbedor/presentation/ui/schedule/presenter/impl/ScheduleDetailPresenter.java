/*
 * Presenter for a schedule detail screen: it loads one schedule together with the user's company
 * list, caches the result in mScheduleDetailVM and drives the view from that model. init must run
 * before loadData, because init stores the schedule id, recurrence time and event source fields
 * and registers the presenter on the event bus; destroy unregisters it. Each user action (accept,
 * reject, exit, delete, share, category, reminder, privacy) calls one ScheduleViewData operation,
 * patches the cached model on success and often posts an event tagged with mClass and mId. The
 * @Subscribe handlers take in model changes made on other screens for the same schedule id and
 * re-render.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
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
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class ScheduleDetailPresenter extends BasePresenter<IScheduleDetailView> implements IScheduleDetailPresenter {

    /**
     * The one cached model for the screen. loadData, updateScheduleDetail and the event handlers
     * replace it. Several getters below dereference it without a null check, so they assume a
     * model was passed to init or a load has finished.
     */
    private ScheduleDetailVM mScheduleDetailVM;
    private CompanyViewData mCompanyViewData;
    private ScheduleViewData mScheduleViewData;
    /**
     * When non-empty, this takes precedence over the id inside the model passed to init.
     */
    private String mScheduleId;
    /**
     * Sent with getDetail, removeSchedule, removeMember and editShare, and stamped onto each
     * loaded detail so the rest of the screen works on that occurrence.
     */
    private String mScheduleRecurTime;
    /**
     * Only set to true, inside the zip combiner of loadData, when the company list is non-empty.
     * Nothing here resets it to false.
     */
    private boolean mHasCompany;
    /**
     * mClass and mId are only forwarded into ScheduleEditEvent, ScheduleRefuseEvent and
     * ScheduleAcceptEvent, so receivers can tell which caller the change belongs to.
     */
    private Class mClass;
    private String mId;

    public ScheduleDetailPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        mScheduleViewData = scheduleViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public ScheduleDetailVM getScheduleDetailVM() {
        return mScheduleDetailVM;
    }

    public void setScheduleDetailVM(ScheduleDetailVM scheduleDetailVM) {
        this.mScheduleDetailVM = scheduleDetailVM;
    }

    @Override
    public void init(ScheduleDetailVM scheduleDetailVM, String scheduleId, String scheduleRecurTime, Class clazz, String eventId) {
        this.mScheduleDetailVM = scheduleDetailVM;
        this.mScheduleId = scheduleId;
        this.mScheduleRecurTime = scheduleRecurTime;
        this.mClass = clazz;
        this.mId = eventId;

        // Registration is what lets the @Subscribe methods below receive events; destroy undoes
        // it.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadData() {
        // Resolves the id in order. Example: mScheduleId "" and a model whose data id is "abc"
        // give id "abc", and the title bar is first tinted from the model's color, falling back to
        // schedule_blue. If both are empty, the method throws at once, before any request is made.
        String id = null;
        if (!TextUtils.isEmpty(mScheduleId)) {
            id = mScheduleId;
        } else if (mScheduleDetailVM != null && !TextUtils.isEmpty(mScheduleDetailVM.getData().id)) {
            mView.updateTitleBarColor(ScheduleBiz.getColor(mScheduleDetailVM.getData().color, util().res().getColor(R.color.schedule_blue)));
            id = mScheduleDetailVM.getData().id;
        }
        if (TextUtils.isEmpty(id)) {
            throw new RuntimeException("The id of the schedule is not allowed to be empty");
        }
        // zip emits only after both sources have emitted. The combiner passes the detail through
        // unchanged and only records whether the user belongs to any company, which
        // updatePrivateShow needs.
        Observable.zip(
                mCompanyViewData.getCompanies(),
                mScheduleViewData.getDetail(id, mScheduleRecurTime),
                new Func2<List<Company>, ScheduleDetailVM, ScheduleDetailVM>() {
                    @Override
                    public ScheduleDetailVM call(List<Company> companies, ScheduleDetailVM scheduleDetailVM) {
                        if (companies != null && companies.size() > 0) {
                            mHasCompany = true;
                        }
                        return scheduleDetailVM;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<ScheduleDetailVM>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An APIException from either source shows the not-exist page; any other
                        // error closes the screen instead.
                        if (e instanceof APIException) {
                            mView.showScheduleNotExist();
                        } else {
                            mView.finishView();
                        }
                    }

                    @Override
                    public void onNext(ScheduleDetailVM detail) {
                        if (detail != null) {
                            // The model is cached even in the private-hidden branch, so getters
                            // that read it still work on the private page.
                            mScheduleDetailVM = detail;
                            // a private schedule stays hidden from users with role 0 or 1
                            if (mScheduleDetailVM.getData().isPrivate && (mScheduleDetailVM.getData().roleInThisEvent == 0
                                    || mScheduleDetailVM.getData().roleInThisEvent == 1)) {
                                mView.showOtherPrivatePage();
                            } else {
                                // The recurrence time given to init is copied into the loaded
                                // detail, because the server model is not relied on to carry it.
                                detail.setRecurTime(mScheduleRecurTime);
                                updateScheduleDetail(detail);
                                mView.updatePrivateShow(mHasCompany, mScheduleDetailVM.isCreator(), mScheduleDetailVM.getData().isPrivate);
                            }
                        }
                    }
                });
    }

    @Override
    public ScheduleCategoryVM getScheduleCategory() {
        // Returns null until a model with data is loaded; otherwise converts the model's category
        // through VMUtil.toVM into a separate view model.
        ScheduleCategoryVM scheduleCategoryVM = null;
        if (mScheduleDetailVM == null || mScheduleDetailVM.getData() == null) {
            scheduleCategoryVM = null;
        } else {
            ScheduleCategory category = mScheduleDetailVM.getScheduleCategory();


            scheduleCategoryVM = VMUtil.toVM(category, ScheduleCategoryVM.class);
        }

        return scheduleCategoryVM;
    }


    /**
     * Chooses whether delete and exit apply to the whole recurring series; the flag is set by
     * selectRepeatMode.
     */
    public boolean isAllCalendar() {
        return mScheduleDetailVM.isAllCalendar();
    }

    @Override
    public int getJoinedMembersCount() {
        // Before a model exists, both counts report 0 rather than failing.
        return mScheduleDetailVM != null ? mScheduleDetailVM.getJoinMemberCount() : 0;
    }

    @Override
    public int getAttachmentCount() {
        return mScheduleDetailVM != null ? mScheduleDetailVM.getAttachmentCount() : 0;
    }

    @Override
    public boolean isShare() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isShare();
    }

    /**
     * These reminder getters and setters only touch the cached model; sending a reminder to the
     * server is done separately by updateScheduleRemindRemote.
     */
    @Override
    public int getRemindTime() {
        return mScheduleDetailVM.getRemindTime();
    }

    @Override
    public void setRemindTime(int remindTime) {
        mScheduleDetailVM.setRemindTime(remindTime);
    }

    @Override
    public int getReminderType() {
        return mScheduleDetailVM.getReminderType();
    }

    @Override
    public void setReminderType(int reminderType) {
        mScheduleDetailVM.setReminderType(reminderType);
    }

    @Override
    public boolean hasCompanies() {
        return mHasCompany;
    }

    @Override
    public void updatePrivate(boolean isPrivate) {
        // Does nothing when the requested value equals the current one. The local flag changes
        // only after the server call succeeds.
        if (mScheduleDetailVM != null && isPrivate != mScheduleDetailVM.getData().isPrivate) {
            mScheduleViewData.editSchedulePrivate(mScheduleDetailVM.getId(), isPrivate)
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            mScheduleDetailVM.getData().isPrivate = isPrivate;
                            ScheduleEditEvent scheduleChangeEvent = new ScheduleEditEvent(mClass, mId);
                            scheduleChangeEvent.mScheduleDetailVM = mScheduleDetailVM;
                            // This presenter is itself registered for ScheduleEditEvent, so its
                            // own handler also receives this post and re-renders with the same
                            // model.
                            MDEventBus.getBus().post(scheduleChangeEvent);
                        }
                    });
        }

    }

    @Override
    public void startShare() {
        // With sharing on, the view gets a title of the form "fullName:title", the text from
        // getScheduleShareText and the model's URL. With sharing off, a creator gets a dialog
        // offering to open sharing, and any other user gets a notice with only the closed message.
        if (mScheduleDetailVM != null) {
            if (mScheduleDetailVM.isShare()) {
                mView.share(mScheduleDetailVM.getUser().fullName + ":" + mScheduleDetailVM.getTitle(), getScheduleShareText(), mScheduleDetailVM.getUrl());
            } else {
                if (mScheduleDetailVM.isCreator()) {
                    mView.showShareClosedOfCreatorDialog(getString(R.string.schedule_detail_share_title), getString(R.string.schedule_detail_share_closed_and_open), getString(R.string.schedule_detail_share_open));
                } else {
                    mView.showShareClosedOfMemberDialog(getString(R.string.schedule_detail_share_title), getString(R.string.schedule_detail_share_closed));
                }
            }
        }
    }

    /**
     * Builds the share body: a line with the start and end time, an address line only when the
     * address is non-empty, then a CRLF blank line and a fixed footer. It returns an empty string
     * when no model exists.
     */
    private String getScheduleShareText() {
        StringBuilder sb = new StringBuilder();
        if (mScheduleDetailVM != null) {
            sb.append("时间:").append(mScheduleDetailVM.getStartTime()).append("至").append(mScheduleDetailVM.getEndTime()).append("\n");
            if (!TextUtils.isEmpty(mScheduleDetailVM.getAddress())) {
                sb.append("地点:").append(mScheduleDetailVM.getAddress()).append("\n");
            }
            sb.append("\r\n");
            sb.append("从明道日程分享");
        }
        return sb.toString();
    }

    @Override
    public void confirmDeleteSchedule() {
        // Only asks the view to confirm; the removal itself happens in deleteScheduleRemote once
        // the view calls back.
        mView.delete(mScheduleDetailVM.getTitle());
    }

    @Override
    public void deleteScheduleRemote() {
        // Whether the whole series or one occurrence is removed follows isAllCalendar together
        // with mScheduleRecurTime.
        mScheduleViewData.removeSchedule(mScheduleDetailVM.getId(), mScheduleRecurTime, isAllCalendar())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.schedule_delete_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.schedule_delete_success));

                        // isDelete true tells receivers the schedule was deleted rather than left.
                        // The unread-count service is then queued, because the deletion can change
                        // that count, before the screen closes.
                        ScheduleExitEvent scheduleChangeEvent = new ScheduleExitEvent();
                        scheduleChangeEvent.mScheduleDetailVM = mScheduleDetailVM;
                        scheduleChangeEvent.isDelete = true;
                        MDEventBus.getBus().post(scheduleChangeEvent);
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        mView.finishView();
                    }
                });
    }

    @Override
    public void exitScheduleRemote() {
        // Removes the current user's account id from the members of this schedule, scoped like
        // delete by recurrence time and the all-calendar flag.
        mScheduleViewData.removeMember(
                mScheduleDetailVM.getId(),
                mScheduleRecurTime,
                isAllCalendar(),
                getCurUserAccountId(), null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.schedule_exit_fail));
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(getString(R.string.schedule_exit_success));

                        ScheduleExitEvent scheduleChangeEvent = new ScheduleExitEvent();
                        scheduleChangeEvent.mScheduleDetailVM = mScheduleDetailVM;
                        // Same event type as delete, but isDelete false marks a member leaving.
                        scheduleChangeEvent.isDelete = false;
                        MDEventBus.getBus().post(scheduleChangeEvent);
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        mView.finishView();
                    }
                });
    }

    @Override
    public void confirmExitSchedule() {
        mView.exit(mScheduleDetailVM.getTitle());
    }

    @Override
    public boolean isRecurSchedule() {
        // True only for a recurring schedule that is not a child calendar; it is the null-guarded
        // form of isNeedShowRepeatDialog.
        return mScheduleDetailVM != null && mScheduleDetailVM.isRecur() && !mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public boolean isChildCalendar() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public boolean isOwnerOfTheSchedule() {
        return mScheduleDetailVM.isCreator();
    }

    @Override
    public boolean isNoneOfTheSchedule() {
        return mScheduleDetailVM.isNone();
    }

    @Override
    public boolean isMemberOfTheSchedule() {
        return mScheduleDetailVM != null && mScheduleDetailVM.isMember();
    }

    @Override
    public String getRemindText() {
        String remindText;
        // Type 1, 2 and 3 choose minutes, hours and days; 0 and any unknown type give the never
        // text. Example: type 2 with remind time 3 gives the "ahead" string, then "3", then the
        // hour string.
        switch (mScheduleDetailVM.getReminderType()) {
            case 0:
                remindText = getString(R.string.schedule_remind_mode_never);
                break;
            case 1:
                remindText = getString(R.string.ahead) + mScheduleDetailVM.getRemindTime() + getString(R.string.minute);
                break;
            case 2:
                remindText = getString(R.string.ahead) + mScheduleDetailVM.getRemindTime() + getString(R.string.hour);
                break;
            case 3:
                remindText = getString(R.string.ahead) + mScheduleDetailVM.getRemindTime() + getString(R.string.day);
                break;
            default:
                remindText = getString(R.string.schedule_remind_mode_never);
                break;
        }
        return remindText;
    }

    @Override
    public void selectRepeatMode(int selIndex) {
        // Index 0 clears the all-calendar flag and every other index sets it; deleteScheduleRemote
        // and exitScheduleRemote read that flag.
        mScheduleDetailVM.selectAllCalendar(selIndex != 0);

    }

    @Override
    public void gotoScheduleFilesPage() {
        // Navigation happens only when a model with a non-null file list exists.
        if (mScheduleDetailVM != null && mScheduleDetailVM.getFiles() != null) {
            mView.gotoScheduleFiles(mScheduleDetailVM.getFiles());
        }
    }

    @Override
    public void gotoScheduleEditPage() {
        if (mScheduleDetailVM != null) {
            mView.gotoScheduleEditPage(mScheduleDetailVM);
        }
    }

    @Override
    public void gotoScheduleMembersPage() {
        mView.gotoScheduleMembersPage(mScheduleDetailVM);
    }

    @Override
    public boolean isNeedShowRepeatDialog() {
        return mScheduleDetailVM.isRecur() && !mScheduleDetailVM.isChildCalendar();
    }

    @Override
    public void rejectInvitation(String reason) {
        // The recurrence time is sent only for an independent sub-event; otherwise null is passed.
        mScheduleViewData.rejectEventInvitation(
                mScheduleDetailVM.getId(),
                mScheduleDetailVM.getData().isIndependentSubEvent ? mScheduleDetailVM.getRecurTime() : null,
                reason)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void avoid) {
                        mView.showMsg(getString(R.string.schedule_refuse));
                        // On success the model is patched locally instead of reloaded: the role
                        // becomes 1, and each member entry with the current user's id gets
                        // confirmStatus 2. With role 1, a private schedule would show the private
                        // page on the next loadData.
                        mScheduleDetailVM.getData().roleInThisEvent = 1;

                        if (mScheduleDetailVM.getMembers() != null) {
                            for (ScheduleUser mem : mScheduleDetailVM.getMembers()) {
                                if (mem.contactId.equals(getCurUserAccountId())) {
                                    mem.confirmStatus = 2;
                                }
                            }
                        }
                        updateScheduleDetail(mScheduleDetailVM);

                        ScheduleRefuseEvent refuseEvent = new ScheduleRefuseEvent(mClass, mId);
                        refuseEvent.detailVM = mScheduleDetailVM;
                        MDEventBus.getBus().post(refuseEvent);
                    }
                });
    }

    @Override
    public void acceptInvitation() {
        // Sends the same recurrence-time argument as rejectInvitation, under the same independent
        // sub-event rule.
        mScheduleViewData.confirmEventInvitation(mScheduleDetailVM.getId(),
                mScheduleDetailVM.getData().isIndependentSubEvent ? mScheduleDetailVM.getRecurTime() : null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void avoid) {
                        mView.showMsg(getString(R.string.execute_success));
                        // The role becomes 4 and the current user's member entries get
                        // confirmStatus 1. loadData then requests a fresh copy from the server,
                        // and the accept event is built from the model as it stands right after
                        // that reload is started.
                        mScheduleDetailVM.getData().roleInThisEvent = 4;

                        if (mScheduleDetailVM.getMembers() != null) {
                            for (ScheduleUser mem : mScheduleDetailVM.getMembers()) {
                                if (mem.contactId.equals(getCurUserAccountId())) {
                                    mem.confirmStatus = 1;
                                }
                            }
                        }

                        loadData();
                        ScheduleAcceptEvent acceptEvent = new ScheduleAcceptEvent(mClass, mId);
                        acceptEvent.detailVM = mScheduleDetailVM;
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        MDEventBus.getBus().post(acceptEvent);
                    }
                });
    }


    /**
     * Caches the given model and re-renders from it. updatePageEnabled receives false for the
     * creator or a member and true for anyone else, and the category row is shown only to the
     * creator or a member.
     */
    public void updateScheduleDetail(ScheduleDetailVM scheduleVM) {
        mScheduleDetailVM = scheduleVM;
        if (isOwnerOfTheSchedule() || isMemberOfTheSchedule()) {
            mView.updatePageEnabled(false);
        } else {
            mView.updatePageEnabled(true);
        }
        mView.setCategoryShow(isOwnerOfTheSchedule() || isMemberOfTheSchedule());
        mView.updatePageShow(scheduleVM);
    }

    @Override
    public void updateShareSwitch() {
        // Asks the server for the opposite of the current share state. On success the returned URL
        // is stored, or an empty string when the response is null, and the menu is redrawn to
        // match.
        mScheduleViewData.editShare(mScheduleDetailVM.getId(), mScheduleRecurTime, !mScheduleDetailVM.isShare())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<ScheduleShareUrl>() {
                    @Override
                    public void onNext(ScheduleShareUrl scheduleShareUrl) {
                        if (scheduleShareUrl != null && mScheduleDetailVM.getData() != null) {
                            mScheduleDetailVM.getData().shareUrl = scheduleShareUrl.shareUrl;
                        } else {
                            mScheduleDetailVM.getData().shareUrl = "";
                        }
                        mView.updateMenuShow();
                    }
                });
    }

    @Override
    public void updateScheduleCategoryRemote(String categoryId) {
        // Callers have already written the new category into the cached model, as
        // subscribeScheduleCategoryChangeEvent does, so on success only the title bar color and
        // the edit event follow, read from that model.
        mScheduleViewData.editScheduleCategory(mScheduleDetailVM.getId(), categoryId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.updateTitleBarColor(ScheduleBiz.getColor(mScheduleDetailVM.getColor(), util().res().getColor(R.color.schedule_blue)));
                        ScheduleEditEvent scheduleChangeEvent = new ScheduleEditEvent(mClass, mId);
                        scheduleChangeEvent.mScheduleDetailVM = mScheduleDetailVM;
                        MDEventBus.getBus().post(scheduleChangeEvent);
                    }
                });
    }

    @Override
    public void updateScheduleRemindRemote(int remindTime, int remindType) {
        // Shows a loading state before the request; a successful reply needs no further work here.
        mView.showLoading();
        mScheduleViewData.editScheduleRemind(mScheduleDetailVM.getId(), remindTime, remindType)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Subscribe
    public void subscribeScheduleCategoryChangeEvent(ScheduleSelectCategoryEvent selectCategoryEvent) {
        // Copies the picked category's id, name and color into the cached model before the request
        // is sent, so the later title bar tint reads the new color.
        if (selectCategoryEvent != null && selectCategoryEvent.mScheduleCategoryVM != null) {
            mScheduleDetailVM.getData().categoryId = selectCategoryEvent.mScheduleCategoryVM.getData().categoryId;
            mScheduleDetailVM.getData().categoryName = selectCategoryEvent.mScheduleCategoryVM.getData().categoryName;
            mScheduleDetailVM.getData().color = selectCategoryEvent.mScheduleCategoryVM.getData().color;
            updateScheduleCategoryRemote(mScheduleDetailVM.getData().categoryId);
        }
    }

    @Subscribe
    public void subscribeScheduleChangeEvent(ScheduleEditEvent scheduleChangeEvent) {
        if (scheduleChangeEvent != null && scheduleChangeEvent.mScheduleDetailVM != null) {
            // Events for a different schedule id are ignored. When no model is cached yet, any
            // event's model is accepted.
            if (mScheduleDetailVM != null && !TextUtils.equals(mScheduleDetailVM.getId(), scheduleChangeEvent.mScheduleDetailVM.getId())) {
                return;
            }
            mScheduleDetailVM = scheduleChangeEvent.mScheduleDetailVM;
            updateScheduleDetail(mScheduleDetailVM);
        }
    }

    @Subscribe
    public void subscribeScheduleMemberChangeEvent(ScheduleMemberChangeEvent scheduleMemberChangeEvent) {
        if (scheduleMemberChangeEvent != null && scheduleMemberChangeEvent.mScheduleDetailVM != null) {
            if (mScheduleDetailVM != null && !TextUtils.equals(mScheduleDetailVM.getId(), scheduleMemberChangeEvent.mScheduleDetailVM.getId())) {
                return;
            }
            mScheduleDetailVM = scheduleMemberChangeEvent.mScheduleDetailVM;
            // A member change only refreshes the participant count, not the whole page.
            mView.updateParticipantPeopleCount(mScheduleDetailVM);
        }
    }

    @Subscribe
    public void subscribeScheduleChangeEvent(ScheduleExitEvent scheduleChangeEvent) {
        // Any non-null exit event closes this screen; unlike the other handlers, there is no
        // schedule id check.
        if (scheduleChangeEvent != null) {
            mView.finishView();
        }
    }

    @Override
    public void destroy() {
        // Unregisters before the base class tears down, so no event reaches a presenter whose view
        // is gone.
        MDEventBus.getBus().unregister(this);

        super.destroy();
    }

    @Override
    public void getCommentsCount(String sid) {
        // Errors are swallowed, so a failed count leaves the view unchanged; only a non-null
        // result is rendered.
        mScheduleViewData
                .getScheduleCommentCount(sid)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ScheduleCommentCount>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ScheduleCommentCount scheduleCommentCount) {
                        if (scheduleCommentCount != null) {
                            mView.renderCount(scheduleCommentCount);
                        }
                    }
                });
    }

    @Override
    public void addMembers(ArrayList<Contact> atUsers, ArrayList<ScheduleUser> users) {
        Set<String> ids = new HashSet<>();
        // Current member ids are collected into a set. The contains check below is an exact
        // match on these ids.
        for (int i = 0; i < mScheduleDetailVM.getData().members.size(); i++) {
            // Example: current members {a, b}, users [b, c, d] and atUsers [" c "]. b is skipped,
            // c matches after trimming and is added with that contact's avatar, and d has no
            // contact, so it is not added.
            ids.add(mScheduleDetailVM.getData().members.get(i).contactId);//现有成员列表
        }
        for (int i = 0; i < users.size(); i++) {
            // Only users absent from that set are added. They are added only when a contact
            // with the same trimmed id exists in atUsers, and that contact supplies the avatar.
            if (!ids.contains(users.get(i).contactId)) {//如果成员没有在现有列表里面
                for (Contact contact : atUsers) {
                    String id = contact.contactId.trim();//新加的联系人
                    String contactId = users.get(i).contactId.trim();
                    if (contactId.equals(id)) {
                        users.get(i).avatar = contact.avatar;
                        mScheduleDetailVM.getData().members.add(users.get(i));
                        // Adding the id to the set keeps a repeated id later in users from being
                        // added twice.
                        ids.add(users.get(i).contactId);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void checkUserPhone() {
        // The dialog is shown only when the current user has no mobile number; otherwise nothing
        // happens.
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }

    @Override
    public void updateMobileRemind(boolean isVoiceRemind) {
        // On a true reply the flag is stored, and the voice reminder view opens only when the
        // reminder was switched on. A false reply or an error makes the view redraw the switch
        // from its current state.
        mScheduleViewData.updateVoiceRemind(mScheduleDetailVM.getId(), isVoiceRemind)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateMobileRemindShow();
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess) {
                            mScheduleDetailVM.getData().voiceRemind = isVoiceRemind;
                            if (isVoiceRemind) {
                                mView.openVoiceRemind();
                            }
                        } else {
                            mView.updateMobileRemindShow();
                        }
                    }
                });
    }

    @Override
    public void searchAddress(final String address) {
        // The address is URI-encoded into the geocoding request; the response is parsed as JSON
        // below.
        mScheduleViewData.decodeAddress("https://api.map.baidu.com/geocoder/v2/?address=" + Uri.encode(address) + "&output=json&ak=YOUR_BAIDU_MAP_AK")
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Reads result.location.lng and result.location.lat. A missing field,
                            // non-JSON body or read failure throws into the catch, which logs it
                            // and shows the failure message.
                            String result = responseBody.string();
                            JsonParser jsonParser = new JsonParser();
                            JsonObject root = jsonParser.parse(result).getAsJsonObject();
                            JsonObject location = root.get("result").getAsJsonObject().get("location").getAsJsonObject();
                            double lng = location.get("lng").getAsDouble();
                            double lat = location.get("lat").getAsDouble();
                            // convert the Baidu coordinates for the AMap based address page
                            CoordinateConverter converter = new CoordinateConverter(mView.context());
                            converter.from(CoordinateConverter.CoordType.BAIDU);
                            DPoint desPoint = new DPoint();
                            desPoint.setLatitude(lat);
                            desPoint.setLongitude(lng);
                            converter.coord(desPoint);
                            desPoint = converter.convert();
                            // Opens the address page with the converted latitude and longitude,
                            // the original address text and an empty final argument.
                            Bundler.addressDetailinfoActivity(desPoint.getLatitude(), desPoint.getLongitude(), address, "").start(mView.context());
                        } catch (Exception e) {
                            L.e(e);
                            mView.showMsg(getString(R.string.get_address_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the same failure message as a parse
                        // error is shown.
                        super.onError(e);
                        mView.showMsg(getString(R.string.get_address_fail));
                    }
                });
    }


}
