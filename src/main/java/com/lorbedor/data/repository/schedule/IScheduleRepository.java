/*
 * Declares the app's schedule operations as RxJava Observables: listing and searching events,
 * managing custom categories, creating and editing events and their members, invitations, comments
 * and their attachments, knowledge nodes, voice reminders and the subscription URL. Most event
 * operations take the event id together with a begin date or time. Edits can carry flags such as
 * isRecurringEvent or onlyForThisSchedule.
 */
package com.lorbedor.data.repository.schedule;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IScheduleRepository {
    /**
     * accountIds is a list while categoryIds is a single String. Both date bounds are Strings, so
     * the implementation sets their format.
     */
    Observable<List<ScheduleDetail>> getSchedules(List<String> accountIds, int eventCategory, String categoryIds, String beginDate, String endDate);
    /**
     * Takes the same kinds of filters as getSchedules but returns ScheduleDateList entries instead
     * of a flat ScheduleDetail list.
     */
    Observable<List<ScheduleDateList>> getSchedulesWithDateGroup(List<String> filterAccountIds, int eventCategoryTypes, String categoryIds, String beginDate, String endDate);
    Observable<List<ScheduleCategory>> getAllCustomCategories();
    /**
     * Void results carry no data, so callers act on completion or on the error.
     */
    Observable<Void> deleteCategory(String categoryId);
    /**
     * Returns an ArrayList rather than a List, so an implementation must produce that concrete
     * type.
     */
    Observable<ArrayList<ScheduleDetail>> searchSchedule(String beginDate, String endDate, String searchKey);
    Observable<ScheduleCategory> createCategory(int color, String categoryName);
    Observable<Void> editCategory(int color, String categoryId, String categoryName);
    Observable<ScheduleDetail> getScheduleDetail(String scheduleId, String beginDate);
    /**
     * Takes both an accountId and a thirdPartyEmails String for the member to remove.
     */
    Observable<Void> removeMember(String scheduleId, String beginDate, boolean isRecurringEvent, String accountId, String thirdPartyEmails);
    Observable<Void> removeSchedule(String eventId, String beginDate, boolean isRecurringEvent);
    Observable<ScheduleShareUrl> editShare(String scheduleId, String beginDate, Boolean isSharable);
    Observable<Void> editScheduleCategory(String scheduleId, String categoryId);
    Observable<Void> editScheduleRemind(String scheduleId, int times, int type);
    /**
     * Members and addresses arrive as Strings (objectJsonArray, addressList, thirdPartyEmailList),
     * while the repetition and reminder settings are ints. The boxed Boolean flags can be null,
     * unlike the primitive voiceRemind.
     */
    Observable<ScheduleDetail> createSchedule(String objectJsonArray, String scheduleName, String beginDate, String endDate, Boolean isWholeDay, String roomName, String scheduleDes, Boolean isHidden, String addressList, String thirdPartyEmailList, Boolean isRecurringEvent, int repeatType, int frequency, int workingDaysOnly, int times, int reminderType, String endTime, int reminderTimes, String categoryId, boolean voiceRemind);
    /**
     * Unlike createSchedule, this reports success as a Boolean and also takes onlyForThis and an
     * iCalSequence String.
     */
    Observable<Boolean> editSchedule(String scheduleId, String scheduleName, String beginDate, String endDate, Boolean isWholeDay, String roomName, String scheduleDes, Boolean isRecurringEvent, int repeatType, int frequency, int workingDaysOnly, int times, String endTime, Boolean onlyForThis, String objectJsonArray, Boolean isPrivate, String iCalSequence);
    Observable<Void> reInviteMember(String scheduleId, String beginDate, String accountId, Boolean onlyForThisSchedule);
    /**
     * Here the addresses and account ids are lists, and the result is a Contact list.
     */
    Observable<List<Contact>> addMembers(String scheduleId, String beginDate, Boolean onlyForThisSchedule, List<String> addressList , List<String> accountIds);
    Observable<Void> rejectEventInvitation(String scheduleId, String beginTime, String note);
    Observable<Void> confirmEventInvitation(String scheduleId, String beginTime);
    Observable<List<ScheduleDetail>> getUnconfirmedEvents(int pageIndex, int pageSize);
    Observable<List<ScheduleDetail>> getConflictEvents(String accountId, String beginTime, String endTime);
    Observable<Void> editSchedulePrivate(String scheduleId, boolean isPrivate);
    Observable<ScheduleCommentData> getSceduleDiscussion(String scheduleId, String beginTime, boolean laserFocus, int pageIndex, int pageSize, boolean isSimpleInfo);
    Observable<ScheduleCommentCount> getScheduleCommentCount(String CalendarId);
    Observable<Boolean> removeScheduleComment(String DiscussionId);
    /**
     * This is the only method in this interface that takes a token as an argument.
     */
    Observable<ScheduleComment> addScheduleComment(String token, String CalendarId, String Message, String RecurTime, String ReplyId, String Attachments, String KnowledgeAtts, String location);
    Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String Event_id, String Event_Recurring_time, int pageIndex, int pageSize);
    Observable<Node> getUserExitRoot(String nodeId);
    Observable<Node> getNodeDetail(String nodeId);
    Observable<Boolean> updateVoiceRemind(String eventId, boolean voiceRemind);
    /**
     * Returns the raw OkHttp ResponseBody, which the subscriber must read and close itself.
     */
    Observable<ResponseBody> decodeAddress(String ticket);
    Observable<ScheduleUrl> getSubscriptionUrl();
}
