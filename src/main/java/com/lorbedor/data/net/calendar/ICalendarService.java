/*
 * Declares the Retrofit calls for calendar events: reading and searching events, creating and
 * editing them, and handling their members, invitations, categories, reminders and comments. GET
 * calls send query parameters, and every POST here is form-encoded, sending its arguments as
 * fields in the request body. Each method returns an RxJava Observable that sends its request when
 * subscribed and emits the converted body; the Void-typed ones carry no useful body, so callers
 * watch only for completion or error. Retrofit leaves out any query or field whose value is null.
 * Every call except decodeAddress takes the access token first.
 */
package com.lorbedor.data.net.calendar;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Calendar events, their members and categories.
 */
public interface ICalendarService {

    /**
     * Returns the events between the two dates as one flat list. Both id filters are single
     * strings rather than lists, so Retrofit sends each as one query value.
     */
    @GET("v1/calendar/get_events_by_conditions")
    Observable<List<ScheduleDetail>> getEventsByConditions(@Query("access_token") String accessToken,
                                                           @Query("except_account_ids") String exceptAccountIds,
                                                           @Query("event_category") int eventCategory,
                                                           @Query("category_ids") String categoryIds,
                                                           @Query("begin_date") String beginDate,
                                                           @Query("end_date") String endDate);

    /**
     * Takes the same kind of filters as getEventsByConditions, but the result comes grouped into
     * ScheduleDateList items, and the int time_zone is sent too. The category-type key here is
     * event_category_types, not event_category.
     */
    @GET("v1/calendar/get_events_by_condition_with_date_group")
    Observable<List<ScheduleDateList>> getEventsByConditionWithDateGroup(@Query("access_token") String accessToken,
                                                                         @Query("except_account_ids") String exceptAccountIds,
                                                                         @Query("event_category_types") int eventCategoryTypes,
                                                                         @Query("category_ids") String categoryIds,
                                                                         @Query("begin_date") String beginDate,
                                                                         @Query("end_date") String endDate,
                                                                         @Query("time_zone") int timeZone);

    /**
     * Takes no filter besides the token and returns the whole category list in one response, with
     * no paging.
     */
    @GET("v1/calendar/get_all_user_defined_categories")
    Observable<List<ScheduleCategory>> getAllUserDefinedCategories(@Query("access_token") String accessToken);

    /**
     * Only the category id is sent; with a Void result, success is known only from the Observable
     * completing without error.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_user_defined_category")
    Observable<Void> removeUserDefinedCategory(@Field("access_token") String accessToken,
                                               @Field("category_id") String categoryId);

    /**
     * Returns an ArrayList rather than a List, so callers can change the result directly; the date
     * range bounds the keyword search.
     */
    @GET("v1/calendar/search_events_by_keyword")
    Observable<ArrayList<ScheduleDetail>> searchEventsByKeyword(@Query("access_token") String accessToken,
                                                                @Query("begin_date") String beginDate,
                                                                @Query("end_date") String endDate,
                                                                @Query("search_key") String searchKey);

    /**
     * color is sent as a plain int form field, and the created category comes back as a
     * ScheduleCategory.
     */
    @FormUrlEncoded
    @POST("v1/calendar/create_user_defined_category")
    Observable<ScheduleCategory> createUserDefinedCategory(@Field("access_token") String accessToken,
                                                           @Field("color") int color,
                                                           @Field("category_name") String categoryName);

    /**
     * Changes a category's colour and name in one call; color is a primitive int so it is always
     * sent, while a null category_name is dropped from the form.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_properites_on_category")
    Observable<Void> editProperitesOnCategory(@Field("access_token") String accessToken,
                                              @Field("color") int color,
                                              @Field("category_id") String categoryId,
                                              @Field("category_name") String categoryName);

    /**
     * begin_date is sent together with schedule_id to pick which date's details come back.
     */
    @GET("v1/calendar/get_event_details")
    Observable<ScheduleDetail> getEventDetails(@Query("access_token") String accessToken,
                                               @Query("schedule_id") String scheduleId,
                                               @Query("begin_date") String beginDate);

    /**
     * Sends both account_id and third_party_emails, and Retrofit omits whichever is null;
     * is_recurring_event is a primitive, so it is always sent.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_amember_on_event")
    Observable<Void> removeAMemberOnEvent(@Field("access_token") String accessToken,
                                          @Field("schedule_id") String scheduleId,
                                          @Field("begin_date") String beginDate,
                                          @Field("is_recurring_event") boolean isRecurringEvent,
                                          @Field("account_id") String accountId,
                                          @Field("third_party_emails") String thirdPartyEmails);

    /**
     * Keyed by event_id where most other event calls use schedule_id; begin_date and
     * is_recurring_event travel with it.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_event")
    Observable<Void> removeEvent(@Field("access_token") String accessToken,
                                 @Field("event_id") String eventId,
                                 @Field("begin_date") String beginDate,
                                 @Field("is_recurring_event") boolean isRecurringEvent);

    /**
     * is_sharable is a boxed Boolean, so passing null leaves the field out; the answer comes back
     * as a ScheduleShareUrl.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_share_property_on_event")
    Observable<ScheduleShareUrl> editSharePropertyOnEvent(@Field("access_token") String accessToken,
                                                          @Field("schedule_id") String scheduleId,
                                                          @Field("begin_date") String beginDate,
                                                          @Field("is_sharable") Boolean isSharable);

    /**
     * Only the category id travels, not the category itself, and the Void result reports just
     * success or failure.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_category_of_an_event")
    Observable<Void> editCategoryOfAnEvent(@Field("access_token") String accessToken,
                                           @Field("schedule_id") String scheduleId,
                                           @Field("category_id") String categoryId);

    /**
     * times and type are primitive ints, so a 0 passed for either is sent as 0 rather than
     * omitted.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_reminder_on_event")
    Observable<Void> editReminderOnEvent(@Field("access_token") String accessToken,
                                         @Field("schedule_id") String scheduleId,
                                         @Field("times") int times,
                                         @Field("type") int type);

    /**
     * Sends the whole new event in one form. object_json_array, address_list and
     * third_party_email_list are plain strings, so any structure in them is built by the caller.
     * The boxed Boolean flags are omitted when null, but every int and voice_remind are primitives
     * and always sent, so a one-off event still sends repeat_type, frequency, times and the rest,
     * for instance as 0. The created event comes back as a ScheduleDetail.
     */
    @FormUrlEncoded
    @POST("v1/calendar/create_event")
    Observable<ScheduleDetail> createEvent(@Field("access_token") String accessToken,
                                           @Field("object_json_array") String objectJsonArray,
                                           @Field("schedule_name") String scheduleName,
                                           @Field("begin_date") String beginDate,
                                           @Field("end_date") String endDate,
                                           @Field("is_whole_day") Boolean isWholeDay,
                                           @Field("room_name") String roomName,
                                           @Field("schedule_des") String scheduleDes,
                                           @Field("is_hidden") Boolean isHidden,
                                           @Field("address_list") String addressList,
                                           @Field("third_party_email_list") String thirdPartyEmailList,
                                           @Field("is_recurring_event") Boolean isRecurringEvent,
                                           @Field("repeat_type") int repeatType,
                                           @Field("frequency") int frequency,
                                           @Field("working_days_only") int workingDaysOnly,
                                           @Field("times") int times,
                                           @Field("reminder_type") int reminderType,
                                           @Field("end_time") String endTime,
                                           @Field("reminder_times") int reminderTimes,
                                           @Field("category_id") String categoryId,
                                           @Field("voice_remind") boolean voiceRemind);

    /**
     * Returns a Boolean. only_for_this, is_private and the other boxed flags are left out of the
     * form when null, and i_cal_sequence travels as a string. Unlike createEvent, no reminder,
     * category or voice fields are sent here; editReminderOnEvent, editCategoryOfAnEvent and
     * updateVoiceRemind are separate calls.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_common_properties_on_event")
    Observable<Boolean> editCommonPropertiesOnEvent(@Field("access_token") String accessToken,
                                                    @Field("schedule_id") String scheduleId,
                                                    @Field("schedule_name") String scheduleName,
                                                    @Field("begin_date") String beginDate,
                                                    @Field("end_date") String endDate,
                                                    @Field("is_whole_day") Boolean isWholeDay,
                                                    @Field("room_name") String roomName,
                                                    @Field("schedule_des") String scheduleDes,
                                                    @Field("is_recurring_event") Boolean isRecurringEvent,
                                                    @Field("repeat_type") int repeatType,
                                                    @Field("frequency") int frequency,
                                                    @Field("working_days_only") int workingDaysOnly,
                                                    @Field("times") int times,
                                                    @Field("end_time") String endTime,
                                                    @Field("only_for_this") Boolean onlyForThis,
                                                    @Field("object_json_array") String objectJsonArray,
                                                    @Field("is_private") Boolean isPrivate,
                                                    @Field("i_cal_sequence") String iCalSequence);

    /**
     * Re-invites one member by account_id; only_for_this_schedule is left out of the form when
     * null.
     */
    @FormUrlEncoded
    @POST("v1/calendar/reinvite_amember_to_event")
    Observable<Void> reinviteAMemberToEvent(@Field("access_token") String accessToken,
                                            @Field("schedule_id") String scheduleId,
                                            @Field("begin_date") String beginDate,
                                            @Field("account_id") String accountId,
                                            @Field("only_for_this_schedule") Boolean onlyForThisSchedule);

    /**
     * Takes the new members as two strings, addresses and account ids, and returns a list of
     * Contact.
     */
    @FormUrlEncoded
    @POST("v1/calendar/add_members_to_event")
    Observable<List<Contact>> addMembersToEvent(@Field("access_token") String accessToken,
                                                @Field("schedule_id") String scheduleId,
                                                @Field("begin_date") String beginDate,
                                                @Field("only_for_this_schedule") Boolean onlyForThisSchedule,
                                                @Field("address_list_str") String addressListStr,
                                                @Field("account_ids_str") String accountIdsStr);

    /**
     * Declining can carry a note, and a null note is dropped from the form. This call and
     * confirmEventInvitation use begin_time where most event calls use begin_date.
     */
    @FormUrlEncoded
    @POST("v1/calendar/reject_event_invitation")
    Observable<Void> rejectEventInvitation(@Field("access_token") String accessToken,
                                           @Field("schedule_id") String scheduleId,
                                           @Field("begin_time") String beginTime,
                                           @Field("note") String note);

    /**
     * Uses the same keys as rejectEventInvitation, minus the note.
     */
    @FormUrlEncoded
    @POST("v1/calendar/confirm_event_invitation")
    Observable<Void> confirmEventInvitation(@Field("access_token") String accessToken,
                                            @Field("schedule_id") String scheduleId,
                                            @Field("begin_time") String beginTime);

    /**
     * Paged by page_index and page_size, both primitives, so both are always sent.
     */
    @GET("v1/calendar/get_unconfirmed_events")
    Observable<List<ScheduleDetail>> getUnconfirmedEvents(@Query("access_token") String accessToken,
                                                          @Query("page_index") int pageIndex,
                                                          @Query("page_size") int pageSize);

    /**
     * Asks for events that clash with the range from begin_time to end_time, for the account given
     * in account_id.
     */
    @GET("v1/calendar/get_conflicted_events")
    Observable<List<ScheduleDetail>> getConflictedEvents(@Query("access_token") String accessToken,
                                                         @Query("account_id") String accountId,
                                                         @Query("begin_time") String beginTime,
                                                         @Query("end_time") String endTime);

    /**
     * is_private here is a primitive boolean, so it is always sent, unlike the boxed is_private of
     * editCommonPropertiesOnEvent.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_is_private_property_on_event")
    Observable<Void> editIsPrivatePropertyOnEvent(@Field("access_token") String accessToken,
                                                  @Field("schedule_id") String scheduleId,
                                                  @Field("is_private") boolean isPrivate);

    /**
     * Fetches a paged discussion for one event. laser_focus and is_simple_info are primitive
     * booleans sent on every request, and the page comes back wrapped in ScheduleCommentData.
     */
    @GET("v1/calendar/get_scedule_discussion")
    Observable<ScheduleCommentData> getSceduleDiscussion(@Query("access_token") String accessToken,
                                                         @Query("schedule_id") String scheduleId,
                                                         @Query("begin_time") String beginTime,
                                                         @Query("laser_focus") boolean laserFocus,
                                                         @Query("page_index") int pageIndex,
                                                         @Query("page_size") int pageSize,
                                                         @Query("is_simple_info") boolean isSimpleInfo);

    /**
     * Keyed by calendar_id, not schedule_id; addScheduleComment uses the same key.
     */
    @GET("v1/calendar/get_schedule_comment_count")
    Observable<ScheduleCommentCount> getScheduleCommentCount(@Query("access_token") String accessToken,
                                                             @Query("calendar_id") String calendarId);

    /**
     * Deletes by discussion_id and reports the outcome as a Boolean rather than Void.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_schedule_comment")
    Observable<Boolean> removeScheduleComment(@Field("access_token") String accessToken,
                                              @Field("discussion_id") String discussionId);

    /**
     * Attachments, knowledge attachments and location go as pre-serialized strings. recur_time and
     * recur_time2 are separate fields, and any null field is left out.
     */
    @FormUrlEncoded
    @POST("v1/calendar/add_schedule_comment")
    Observable<ScheduleComment> addScheduleComment(@Field("access_token") String accessToken,
                                                   @Field("calendar_id") String calendarId,
                                                   @Field("message") String message,
                                                   @Field("recur_time") String recurTime,
                                                   @Field("recur_time2") String recurTime2,
                                                   @Field("attachments") String attachments,
                                                   @Field("knowledge_atts") String knowledgeAtts,
                                                   @Field("location") String location);

    /**
     * Returns a paged list of comment attachments for one event, keyed by event_id, with
     * event_recurring_time sent alongside.
     */
    @GET("v1/calendar/get_schedule_comment_attachments")
    Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(@Query("access_token") String accessToken,
                                                                              @Query("event_id") String eventId,
                                                                              @Query("event_recurring_time") String eventRecurringTime,
                                                                              @Query("page_index") int pageIndex,
                                                                              @Query("page_size") int pageSize);

    /**
     * Returns a single Node from the knowledge model for the given node_id.
     */
    @GET("v1/calendar/get_user_exit_root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken,
                                     @Query("node_id") String nodeId);

    /**
     * Turns voice reminders on or off for one event, keyed by event_id like removeEvent.
     */
    @FormUrlEncoded
    @POST("v1/calendar/update_voice_remind")
    Observable<Boolean> updateVoiceRemind(@Field("access_token") String accessToken,
                                          @Field("event_id") String eventId,
                                          @Field("voice_remind") boolean voiceRemind);

    /**
     * The only call here without an access token: it sends just the ticket and returns the raw
     * ResponseBody, which the caller parses and must close.
     */
    @FormUrlEncoded
    @POST("v1/calendar/decode_address")
    Observable<ResponseBody> decodeAddress(@Field("ticket") String ticket);

    /**
     * Takes only the token and returns a ScheduleUrl.
     */
    @GET("v1/calendar/get_subscription_url")
    Observable<ScheduleUrl> getSubscriptionUrl(@Query("access_token") String accessToken);
}
