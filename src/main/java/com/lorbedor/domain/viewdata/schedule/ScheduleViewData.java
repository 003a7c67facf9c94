/*
 * Adapts a schedule repository for the presentation layer: each public method forwards to
 * IScheduleRepository and returns its Observable, in some cases reshaped. Network models such as
 * ScheduleDetail and ScheduleCategory become view models through VMUtil.toVM or toVMList. In the
 * other direction, ScheduleDetailVM instances are flattened into the long parameter lists the
 * repository expects. Apart from the repository, the only state is a GlobalEntity, which is read
 * just to find the current user when checking comment ownership. No method here keeps results or
 * needs to be called in a particular order.
 */
package com.lorbedor.domain.viewdata.schedule;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class ScheduleViewData extends BaseViewData {
    /**
     * Source of every remote call in this class; each method except candeleteComment goes through
     * it.
     */
    IScheduleRepository mScheduleRepository;
    /**
     * Read only by candeleteComment, to get the signed-in user's contactId.
     */
    private final GlobalEntity mGlobaEntity;

    public ScheduleViewData(IScheduleRepository iScheduleRepository, GlobalEntity globaEntity) {
        mScheduleRepository = iScheduleRepository;
        this.mGlobaEntity = globaEntity;
    }

    /**
     * Emits the schedules as ScheduleDetailVM objects after normalising the category filter.
     */
    public Observable<List<ScheduleDetailVM>> getSchedules(List<String> accountIds,
                                                           int dateRange, String categoryIds,
                                                           String startDate, String endDate) {
        // null means all categories, an empty string means no category filter value
        if (categoryIds == null) {
            categoryIds = "All";
        } else if ("".equals(categoryIds)){
            categoryIds = null;
        }
        // toVMList wraps each ScheduleDetail in the repository's list in a ScheduleDetailVM, so
        // callers never see the raw network model.
        return mScheduleRepository.getSchedules(accountIds, dateRange, categoryIds, startDate, endDate)
                .compose(VMUtil.toVMList(ScheduleDetailVM.class));
    }

    public Observable<List<ScheduleCategoryVM>> getCustomCategories() {
        return mScheduleRepository.getAllCustomCategories()
                .compose(VMUtil.toVMList(ScheduleCategoryVM.class));
    }

    public Observable<Void> deleteCategory(String categoryID) {
        return mScheduleRepository.deleteCategory(categoryID);
    }

    /**
     * Returns only the new category's id rather than the whole ScheduleCategory.
     */
    public Observable<String> createCategory(int color, String categoryName) {
        return mScheduleRepository.createCategory(color, categoryName)
                .map(new Func1<ScheduleCategory, String>() {
                    @Override
                    public String call(ScheduleCategory scheduleCategory) {
                        // A null category from the repository becomes a null id instead of an
                        // exception.
                        return scheduleCategory != null ? scheduleCategory.categoryId : null;
                    }
                });
    }

    public Observable<Void> editCategory(int color, String categoryId, String categoryName) {
        return mScheduleRepository.editCategory(color, categoryId, categoryName);
    }

    public Observable<ScheduleDetailVM> getDetail(String eventID, String time) {
        return mScheduleRepository.getScheduleDetail(eventID, time)
                .compose(VMUtil.toVM(ScheduleDetailVM.class));
    }

    /**
     * Passes the flags straight through; IsAll and the ids are not checked here.
     */
    public Observable<Void> removeMember(String eventID, String recurring_time, boolean IsAll, String account_id, String third_id) {
        return mScheduleRepository.removeMember(eventID, recurring_time, IsAll, account_id, third_id);
    }

    public Observable<Void> removeSchedule(String id, String recurTime, boolean isOnly) {
        return mScheduleRepository.removeSchedule(id, recurTime, isOnly);
    }

    public Observable<ScheduleShareUrl> editShare(String id, String recurTime, Boolean sharable) {
        return mScheduleRepository.editShare(id, recurTime, sharable);
    }

    public Observable<Void> editScheduleCategory(String eventID, String categoryID) {
        return mScheduleRepository.editScheduleCategory(eventID, categoryID);
    }

    public Observable<Void> editScheduleRemind(String eventID, int minute, int soundType) {
        return mScheduleRepository.editScheduleRemind(eventID, minute, soundType);
    }

    /**
     * Builds the create request from the VM and emits the new schedule's id.
     */
    public Observable<String> createSchedule(ScheduleDetailVM scheduleDetailVM) {
        if (scheduleDetailVM != null && scheduleDetailVM.getData() != null) {
            ScheduleDetail scheduleDetail = scheduleDetailVM.getData();
            StringBuilder members = new StringBuilder();
            // Joins member contactIds with commas; for contactIds "a" and "b" the builder holds
            // "a,b,", and the trimming step below turns it into "a,b".
            if (scheduleDetail.members != null && scheduleDetail.members.size() > 0) {
                for (ScheduleUser user : scheduleDetail.members) {
                    members.append(user.contactId).append(",");
                }
                // Removes the trailing comma left by the loop; with no members the builder stays
                // empty and "" is sent.
                if (members.length() > 0) {
                    members = members.deleteCharAt(members.length() - 1);
                }
            }
            StringBuilder emails = new StringBuilder();
            // Email invitees come from the VM rather than from ScheduleDetail, and their names are
            // joined and trimmed the same way as members.
            if (scheduleDetailVM.getEmailUsers() != null && scheduleDetailVM.getEmailUsers().size() > 0) {
                for (ScheduleEmailUser user : scheduleDetailVM.getEmailUsers()) {
                    emails.append(user.getName()).append(",");
                }
                if (emails.length() > 0) {
                    emails = emails.deleteCharAt(emails.length() - 1);
                }
            }
            // The first argument is always null here. The recurrence flag comes from
            // scheduleDetailVM.isRecur(), not from scheduleDetail.isRecurring.
            return mScheduleRepository.createSchedule(null, scheduleDetail.name
                    , scheduleDetail.beginDate, scheduleDetail.endDate, scheduleDetail.isAllDay
                    , scheduleDetail.address, scheduleDetail.description
                    , scheduleDetail.isPrivate, members.toString(), emails.toString()
                    , scheduleDetailVM.isRecur(), scheduleDetail.repeatFrequency
                    , scheduleDetail.repeatInterval, scheduleDetail.repeatWeekDay, scheduleDetail.repeatTimes
                    , scheduleDetail.reminderType, scheduleDetail.repeatEndDate, scheduleDetail.remindTime
                    , scheduleDetail.categoryId, scheduleDetail.voiceRemind)
                    .map(new Func1<ScheduleDetail, String>() {
                        @Override
                        public String call(ScheduleDetail scheduleDetail) {
                            // An empty or missing id in the response is reported as null, so
                            // callers test a single value for failure.
                            return scheduleDetail != null && !TextUtils.isEmpty(scheduleDetail.id) ? scheduleDetail.id : null;
                        }
                    });
        }
        // A missing VM or missing data does not error: the Observable emits one null and
        // completes.
        return Observable.just(null);
    }

    /**
     * Sends the edited fields of an existing schedule, identified by scheduleDetail.id.
     */
    public Observable<Boolean> editSchedule(ScheduleDetailVM scheduleDetailVM) {
        if (scheduleDetailVM != null && scheduleDetailVM.getData() != null) {
            ScheduleDetail scheduleDetail = scheduleDetailVM.getData();
            // Begin and end dates are parsed with "yyyy-MM-dd HH:mm" and formatted back with that
            // same pattern before being sent. Unlike createSchedule, the recurrence flag comes
            // from scheduleDetail.isRecurring, and the VM supplies isAllCalendar, isNeedConfirm
            // and recurTime.
            return mScheduleRepository.editSchedule(scheduleDetail.id, scheduleDetail.name,
                    DateUtil.getStr(DateUtil.getDate(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"),
                    DateUtil.getStr(DateUtil.getDate(scheduleDetail.endDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"),
                    scheduleDetail.isAllDay,
                    scheduleDetail.address, scheduleDetail.description,
                    scheduleDetail.isRecurring, scheduleDetail.repeatFrequency,
                    scheduleDetail.repeatInterval, scheduleDetail.repeatWeekDay, scheduleDetail.repeatTimes,
                    scheduleDetail.repeatEndDate, scheduleDetailVM.isAllCalendar(),
                    null, scheduleDetailVM.isNeedConfirm(), scheduleDetailVM.getRecurTime()
            );
        }
        // As in createSchedule, bad input emits a single null rather than an error, so subscribers
        // must handle a null Boolean.
        return Observable.just(null);
    }

    public Observable<Void> reInviteMember(String schedule_id, String recurring_time, String account_id, Boolean recurring_all) {
        return mScheduleRepository.reInviteMember(schedule_id, recurring_time, account_id, recurring_all);
    }

    /**
     * Emits the Contact list returned by the repository for the added members.
     */
    public Observable<List<Contact>> addMembers(String schedule_id, String recurring_time, Boolean recurring_all, List<String> account_ids, List<String> third_ids) {
        return mScheduleRepository.addMembers(schedule_id, recurring_time, recurring_all, account_ids, third_ids);
    }

    public Observable<Void> rejectEventInvitation(String id, String recurTime, String reason_for_rejecting) {
        return mScheduleRepository.rejectEventInvitation(id, recurTime, reason_for_rejecting);
    }

    public Observable<Void> confirmEventInvitation(String id, String recurTime) {
        return mScheduleRepository.confirmEventInvitation(id, recurTime);
    }

    /**
     * Fetches one page of invitations and tags each resulting VM as unconfirmed, so views can tell
     * them apart from ordinary schedules.
     */
    public Observable<List<ScheduleDetailVM>> getUnconfirmedEvents(int page_index, int page_size) {
        return mScheduleRepository.getUnconfirmedEvents(page_index, page_size)
                .compose(VMUtil.toVMList(ScheduleDetailVM.class))
                .map(new Func1<List<ScheduleDetailVM>, List<ScheduleDetailVM>>() {
                    @Override
                    public List<ScheduleDetailVM> call(List<ScheduleDetailVM> scheduleDetailVMS) {
                        // A null list passes through unchanged instead of failing in the loop.
                        if (scheduleDetailVMS != null) {
                            for (ScheduleDetailVM vm : scheduleDetailVMS) {
                                vm.setUnconfirmed(true);
                            }
                        }
                        return scheduleDetailVMS;
                    }
                });
    }

    public Observable<List<ScheduleDetailVM>> getConflictEvents(String eventID, String StartTime, String EndTime) {
        // The explicit type arguments on toVMList fix the source type as ScheduleDetail and the
        // result as ScheduleDetailVM.
        return mScheduleRepository.getConflictEvents(eventID, StartTime, EndTime)
                .compose(VMUtil.<ScheduleDetail, ScheduleDetailVM>toVMList(ScheduleDetailVM.class));
    }

    public Observable<Void> editSchedulePrivate(String id, boolean isPrivate) {
        return mScheduleRepository.editSchedulePrivate(id, isPrivate);
    }

    /**
     * Queries one account over a one-day window: the start is the given date and the end is the
     * next day, both formatted "yyyy-MM-dd" with DateUtil.getChinaDateStr.
     */
    public Observable<List<ScheduleDetailVM>> getMyScheduleAt(String accountId, Date date) {
        List<String> ids = new ArrayList<>();
        ids.add(accountId);
        Date endDate = DateUtil.addDay(date, 1);
        // This calls the repository directly with "All" and range 21, so the category
        // normalisation in getSchedules does not apply.
        return mScheduleRepository.getSchedules(ids, 21, "All"
                , DateUtil.getChinaDateStr(date, "yyyy-MM-dd")
                , DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd"))
                .compose(VMUtil.toVMList(ScheduleDetailVM.class));
    }

    /**
     * Paged by lastId and pageSize; first and deleteDisplay are forwarded as given.
     */
    public Observable<ScheduleCommentData> getSceduleDiscussion(String calendarId, String recurTime, boolean first, int lastId, int pageSize, boolean deleteDisplay) {
        return mScheduleRepository.getSceduleDiscussion(calendarId, recurTime, first, lastId, pageSize, deleteDisplay);
    }

    public Observable<ScheduleCommentCount> getScheduleCommentCount(String calendarId) {
        return mScheduleRepository.getScheduleCommentCount(calendarId);
    }

    public Observable<Boolean> removeScheduleComment(String dicussionId) {
        return mScheduleRepository.removeScheduleComment(dicussionId);
    }

    /**
     * atts and knowledgeAtts are passed as ready-made strings; this method does not build or check
     * them.
     */
    public Observable<ScheduleComment> addScheduleComment(String accessToken, String calendarId, String msg, String recurTime, String replyId, String atts, String knowledgeAtts,  String location) {
        return mScheduleRepository.addScheduleComment(accessToken, calendarId, msg, recurTime, replyId, atts, knowledgeAtts, location);
    }

    /**
     * A comment can be deleted only by its author: the current user's contactId must equal the
     * comment creator's contactId.
     */
    public boolean candeleteComment(DiscussionVM scheduleCommentVM) {
        String contactId = mGlobaEntity.getCurUser().contactId;
        // mGlobaEntity.getCurUser() and its contactId must be non-null, because equals is called
        // on that contactId. A null creator contactId makes the check false.
        return contactId.equals(scheduleCommentVM.getData().createAccount.contactId);
    }

    /**
     * Pages attachments with from and limit for one event occurrence, identified by event_id and
     * time.
     */
    public Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String event_id, String time, int from, int limit) {
        return mScheduleRepository.getScheduleCommentAttachments(event_id, time, from, limit);
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        return mScheduleRepository.getNodeDetail(nodeId);
    }


    /**
     * Forwards the speaker-alarm setting for one schedule and emits the repository's Boolean
     * result.
     */
    public Observable<Boolean> updateVoiceRemind(String id, boolean isAlarmToSpeaker) {
        return mScheduleRepository.updateVoiceRemind(id, isAlarmToSpeaker);
    }

    /**
     * Emits the raw ResponseBody without any parsing, so the caller must read and close it.
     */
    public Observable<ResponseBody> decodeAddress(String address) {
        return mScheduleRepository.decodeAddress(address);
    }

    /**
     * Emits the ScheduleUrl from the repository unchanged.
     */
    public Observable<ScheduleUrl> getSubscriptionUrl() {
        return mScheduleRepository.getSubscriptionUrl();
    }
}
