/*
 * Implements the schedule repository over ICalendarService, and uses IKnowledgeService only for
 * getNodeDetail. Each method fetches the service proxy and the session token at the moment it is
 * called. Most methods pass their arguments straight through. getSchedules,
 * getSchedulesWithDateGroup and addMembers first turn lists into comma-joined strings.
 * decodeAddress is the one request sent without a token. The constructor has no @Inject, so the
 * binding code must build this class explicitly.
 */
package com.lorbedor.data.repository.schedule.impl;

import com.lorbedor.data.model.global.GlobalEntity;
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
import com.lorbedor.data.net.calendar.ICalendarService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public class ScheduleRepositoryImpl implements IScheduleRepository {

    /**
     * Set once by the constructor and read by getToken, getService and getKnowledgeService.
     */
    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;

    public ScheduleRepositoryImpl(ApiServiceProxy ApiServiceProxy,
                                  GlobalEntity globalEntity) {
        mApiServiceProxy = ApiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Reads the token again on every call, so a token stored after login is seen by later
     * requests.
     */
    private String getToken(){
        return mGlobalEntity.getToken();
    }

    /**
     * Called once per repository method rather than stored, so each request uses whatever proxy
     * ApiServiceProxy returns at that time.
     */
    private ICalendarService getService(){
        return mApiServiceProxy.getProxy(ICalendarService.class);
    }

    /**
     * Joins the ids with commas, for example ["a","b","c"] becomes "a,b,c". An empty list sends
     * "". A null list throws a NullPointerException in the loop before any request is made.
     */
    @Override
    public Observable<List<ScheduleDetail>> getSchedules(List<String> accountIds, int eventCategory, String categoryIds, String beginDate, String endDate){
        StringBuilder exceptAccountIds = new StringBuilder();
        for (String accountId : accountIds) {
            exceptAccountIds.append(accountId);
            exceptAccountIds.append(",");
        }
        // Removes the trailing comma. The length check keeps an empty list from calling
        // deleteCharAt(-1), which would throw.
        if (exceptAccountIds.length() > 0) {
            exceptAccountIds = exceptAccountIds.deleteCharAt(exceptAccountIds.length() - 1);
        }
        return getService().getEventsByConditions(getToken(), exceptAccountIds.toString(), eventCategory, categoryIds, beginDate, endDate);
    }

    /**
     * Uses the same comma join as getSchedules, then also sends the device's current time zone so
     * the service can group events by local date.
     */
    @Override
    public Observable<List<ScheduleDateList>> getSchedulesWithDateGroup(List<String> filterAccountIds, int eventCategoryTypes,
                                                                        String categoryIds, String beginDate, String endDate){
        StringBuilder exceptAccountIds = new StringBuilder();
        for (String accountId : filterAccountIds) {
            exceptAccountIds.append(accountId);
            exceptAccountIds.append(",");
        }
        if (exceptAccountIds.length() > 0) {
            exceptAccountIds = exceptAccountIds.deleteCharAt(exceptAccountIds.length() - 1);
        }
        return getService().getEventsByConditionWithDateGroup(getToken(), exceptAccountIds.toString(), eventCategoryTypes, categoryIds, beginDate, endDate,
                DateUtil.getCurTimeZone());
    }

    @Override
    public Observable<List<ScheduleCategory>> getAllCustomCategories(){
        return getService().getAllUserDefinedCategories(getToken());
    }

    @Override
    public Observable<Void> deleteCategory(String categoryId){
        return getService().removeUserDefinedCategory(getToken(), categoryId);
    }

    /**
     * Returns an ArrayList, unlike most list methods here, because that is the type the service
     * call declares.
     */
    @Override
    public Observable<ArrayList<ScheduleDetail>> searchSchedule(String beginDate, String endDate, String searchKey){
        return getService().searchEventsByKeyword(getToken(), beginDate, endDate, searchKey);
    }

    @Override
    public Observable<ScheduleCategory> createCategory(int color, String categoryName){
        return getService().createUserDefinedCategory(getToken(), color, categoryName);
    }

    @Override
    public Observable<Void> editCategory(int color, String categoryId, String categoryName){
        return getService().editProperitesOnCategory(getToken(), color, categoryId, categoryName);
    }

    @Override
    public Observable<ScheduleDetail> getScheduleDetail(String scheduleId, String beginDate){
        return getService().getEventDetails(getToken(), scheduleId, beginDate);
    }

    /**
     * The isRecurringEvent flag and beginDate are forwarded as they are. The service uses them to
     * tell which occurrence the member is removed from.
     */
    @Override
    public Observable<Void> removeMember(String scheduleId, String beginDate, boolean isRecurringEvent, String accountId, String thirdPartyEmails){
        return getService().removeAMemberOnEvent(getToken(), scheduleId, beginDate, isRecurringEvent, accountId, thirdPartyEmails);
    }

    @Override
    public Observable<Void> removeSchedule(String eventId, String beginDate, boolean isRecurringEvent){
        return getService().removeEvent(getToken(), eventId, beginDate, isRecurringEvent);
    }

    /**
     * The flag is a boxed Boolean, so null can be passed through to the service.
     */
    @Override
    public Observable<ScheduleShareUrl> editShare(String scheduleId, String beginDate, Boolean isSharable){
        return getService().editSharePropertyOnEvent(getToken(), scheduleId, beginDate, isSharable);
    }

    @Override
    public Observable<Void> editScheduleCategory(String scheduleId, String categoryId){
        return getService().editCategoryOfAnEvent(getToken(), scheduleId, categoryId);
    }

    @Override
    public Observable<Void> editScheduleRemind(String scheduleId, int times, int type){
        return getService().editReminderOnEvent(getToken(), scheduleId, times, type);
    }

    /**
     * The arguments go to createEvent in exactly this order. With this many positional parameters,
     * adding or reordering one means changing both signatures together.
     */
    @Override
    public Observable<ScheduleDetail> createSchedule(String objectJsonArray, String scheduleName, String beginDate, String endDate,
                                                     Boolean isWholeDay, String roomName, String scheduleDes, Boolean isHidden, String addressList, String
                                                             thirdPartyEmailList,
                                                     Boolean isRecurringEvent, int repeatType, int frequency, int workingDaysOnly, int times, int reminderType,
                                                     String endTime, int reminderTimes, String categoryId, boolean voiceRemind){
        return getService().createEvent(getToken(), objectJsonArray, scheduleName, beginDate, endDate, isWholeDay, roomName,
                scheduleDes, isHidden, addressList, thirdPartyEmailList, isRecurringEvent, repeatType, frequency, workingDaysOnly, times, reminderType, endTime, reminderTimes,
                categoryId, voiceRemind);
    }

    /**
     * This is also a long positional pass-through, ending with onlyForThis, objectJsonArray,
     * isPrivate and iCalSequence. Keep its order in step with editCommonPropertiesOnEvent.
     */
    @Override
    public Observable<Boolean> editSchedule(String scheduleId, String scheduleName, String beginDate, String endDate, Boolean isWholeDay, String roomName,
                                            String scheduleDes, Boolean isRecurringEvent, int repeatType, int frequency, int workingDaysOnly, int times,
                                            String endTime, Boolean onlyForThis, String objectJsonArray, Boolean isPrivate, String iCalSequence){
        return getService().editCommonPropertiesOnEvent(getToken(), scheduleId, scheduleName, beginDate, endDate, isWholeDay, roomName,
                scheduleDes, isRecurringEvent, repeatType, frequency, workingDaysOnly, times, endTime, onlyForThis, objectJsonArray, isPrivate, iCalSequence);
    }

    @Override
    public Observable<Void> reInviteMember(String scheduleId, String beginDate, String accountId, Boolean onlyForThisSchedule){
        return getService().reinviteAMemberToEvent(getToken(), scheduleId, beginDate, accountId, onlyForThisSchedule);
    }

    @Override
    public Observable<List<Contact>> addMembers(String scheduleId, String beginDate, Boolean onlyForThisSchedule, List<String> addressList
            , List<String> accountIds){
        // This stays null when the address list is null or empty, so the service receives no value
        // rather than "[]".
        String addressListStr = null;
        if (addressList != null && addressList.size() > 0) {
            StringBuilder sBuilder = new StringBuilder();
            for (String address : addressList) {
                sBuilder.append("'").append(address).append("'").append(",");
            }
            if (sBuilder.length() > 0) {
                sBuilder = sBuilder.deleteCharAt(sBuilder.length() - 1);
                addressListStr = "[" + sBuilder.toString() + "]";
            }
        }
        // This is likewise null for a null or empty id list.
        String accountIdsStr = null;
        if (accountIds != null && accountIds.size() > 0) {
            StringBuilder sBuilder2 = new StringBuilder();
            for (String address : accountIds) {
                sBuilder2.append(address).append(",");
            }
            if (sBuilder2.length() > 0) {
                accountIdsStr = sBuilder2.deleteCharAt(sBuilder2.length() - 1).toString();
            }
        }
        return getService().addMembersToEvent(getToken(), scheduleId, beginDate, onlyForThisSchedule, addressListStr, accountIdsStr);
    }

    @Override
    public Observable<Void> rejectEventInvitation(String scheduleId, String beginTime, String note){
        return getService().rejectEventInvitation(getToken(), scheduleId, beginTime, note);
    }

    @Override
    public Observable<Void> confirmEventInvitation(String scheduleId, String beginTime){
        return getService().confirmEventInvitation(getToken(), scheduleId, beginTime);
    }

    /**
     * Paging values are forwarded without checks, so their range and base are whatever the service
     * accepts.
     */
    @Override
    public Observable<List<ScheduleDetail>> getUnconfirmedEvents(int pageIndex, int pageSize){
        return getService().getUnconfirmedEvents(getToken(), pageIndex, pageSize);
    }

    @Override
    public Observable<List<ScheduleDetail>> getConflictEvents(String accountId, String beginTime, String endTime){
        return getService().getConflictedEvents(getToken(), accountId, beginTime, endTime);
    }

    @Override
    public Observable<Void> editSchedulePrivate(String scheduleId, boolean isPrivate){
        return getService().editIsPrivatePropertyOnEvent(getToken(), scheduleId, isPrivate);
    }

    /**
     * All the paging and detail flags pass straight through to the service.
     */
    @Override
    public Observable<ScheduleCommentData> getSceduleDiscussion(String scheduleId, String beginTime, boolean laserFocus, int pageIndex, int pageSize, boolean
            isSimpleInfo){
        return getService().getSceduleDiscussion(getToken(), scheduleId, beginTime, laserFocus, pageIndex, pageSize, isSimpleInfo);
    }

    @Override
    public Observable<ScheduleCommentCount> getScheduleCommentCount(String CalendarId){
        return getService().getScheduleCommentCount(getToken(), CalendarId);
    }

    @Override
    public Observable<Boolean> removeScheduleComment(String DiscussionId){
        return getService().removeScheduleComment(getToken(), DiscussionId);
    }

    @Override
    public Observable<ScheduleComment> addScheduleComment(String token, String CalendarId, String Message, String RecurTime, String ReplyId, String Attachments, String
            KnowledgeAtts, String location){
        return getService().addScheduleComment(getToken(), CalendarId, Message, RecurTime, RecurTime, Attachments, KnowledgeAtts, location);
    }

    @Override
    public Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(String Event_id, String Event_Recurring_time, int pageIndex, int
            pageSize){
        return getService().getScheduleCommentAttachments(getToken(), Event_id, Event_Recurring_time, pageIndex, pageSize);
    }

    @Override
    public Observable<Node> getUserExitRoot(String nodeId){
        return getService().getUserExitRoot(getToken(), nodeId);
    }

    /**
     * This is the only method that goes to the knowledge service rather than the calendar service.
     */
    @Override
    public Observable<Node> getNodeDetail(String nodeId){
        return getKnowledgeService().getNodeDetail(getToken(), nodeId);
    }

    @Override
    public Observable<Boolean> updateVoiceRemind(String eventId, boolean voiceRemind){
        return getService().updateVoiceRemind(getToken(), eventId, voiceRemind);
    }

    /**
     * This sends no session token, only the ticket. It returns the raw OkHttp ResponseBody, which
     * the caller must read and close.
     */
    @Override
    public Observable<ResponseBody> decodeAddress(String ticket){
        return getService().decodeAddress(ticket);
    }

    @Override
    public Observable<ScheduleUrl> getSubscriptionUrl(){
        return getService().getSubscriptionUrl(getToken());
    }

    /**
     * Fetched for each use, in the same way as getService.
     */
    private IKnowledgeService getKnowledgeService(){
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }
}
