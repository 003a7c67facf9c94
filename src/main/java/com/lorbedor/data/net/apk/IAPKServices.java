/*
 * Declares HTTP calls under the V1/Apk and V1/AppManage paths for Retrofit to implement. Every
 * method sends the header Accept: application/json and takes the access token as its first
 * argument, in the query string for GET calls and in a form-encoded body for POST calls. Each
 * returns an RxJava 1 Observable whose response body is converted to the declared type, so calling
 * a method only builds the request; it is sent when the Observable is subscribed.
 */
package com.lorbedor.data.net.apk;

import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.apk.AppFolderTemplateOutData;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations at runtime. The key sent for each
 * argument is the string in its Query or Field annotation, not the Java parameter name, and
 * Retrofit leaves out a query or form parameter whose value is null.
 */
public interface IAPKServices {

    //GET
    @Headers({"Accept: application/json"})
    @GET("V1/Apk/GetApkList")
    Observable<ApkOutData> getApkList(@Query("access_token") String token);

    /**
     * appId goes in the query string; the body is converted to a list of AppRole.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetRolesWithUsers")
    Observable<ArrayList<AppRole>> getRolesWithUsers(@Query("access_token") String token, @Query("appId") String appId);

    /**
     * Paged read: pageIndex and size are sent as decimal query values exactly as given, with no
     * range check on this side.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/Apk/GetAppConfig")
    Observable<AppEntitiesOutData> getAppConfig(@Query("access_token") String token,
                                                @Query("appId") String appId,
                                                @Query("pageIndex") int pageIndex,
                                                @Query("size") int size);

    /**
     * Sends only the token and appId, and expects a list, not a single object.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/Apk/GetAppFolderTemplate")
    Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(@Query("access_token") String token,
                                                                          @Query("appId") String appId);


    /**
     * The Java parameter is named appId, but its value is sent under the query key libraryId.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetAppLibraryDetail")
    Observable<AppLibrary> getAppLibraryDetail(@Query("access_token") String token, @Query("libraryId") String appId);

    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetAppsCategoryInfo")
    Observable<ArrayList<AppCategory>> getAppsCategoryInfo(@Query("access_token") String token);

    /**
     * categoryId is sent as given; if it is null, Retrofit drops the key and the request carries
     * only the token.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetAppsLibraryInfo")
    Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(@Query("access_token") String token,
                                                         @Query("categoryId") String categoryId);

    /**
     * Takes only the token; the whole body is converted to one HomeAppsData.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetHomeApp")
    Observable<HomeAppsData> getHomeApps(@Query("access_token") String token);


    /**
     * appId goes in the query string; the body is converted to one AppDetailData.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetAppInfo")
    Observable<AppDetailData> getAppDetail(@Query("access_token") String token,
                                           @Query("appId") String appId);


    /**
     * The body is converted to a plain list of strings.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetIconInfo")
    Observable<ArrayList<String>> getIconInfo(@Query("access_token") String token);

    /**
     * The body is converted to a boxed Integer, not to a model object.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetMemberStatus")
    Observable<Integer> getMemberStatus(@Query("access_token") String token,
                                        @Query("appId") String appId);

    /**
     * Same appId query as getMemberStatus, but the body is converted to a list of AppApprovalRole.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetAppApplyInfo")
    Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(@Query("access_token") String token,
                                                @Query("appId") String appId);

    /**
     * The project id goes out under the lower-case query key projectid, unlike the projectId form
     * key used by the POST calls.
     */
    @Headers({"Accept: application/json"})
    @GET("V1/AppManage/GetAllIcon")
    Observable<ProjectAppIcon> getNewAppIconInfo(@Query("access_token") String token,
                                                 @Query("projectid") String projectId);

    //POST
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/InstallApp")
    Observable<HomeApp> installApp(@Field("access_token") String token,
                                   @Field("libraryId") String libraryId,
                                   @Field("projectId") String projectId);

    /**
     * appId and projectId go in the form body; the body is converted to a Boolean.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/QuitApp")
    Observable<Boolean> quitApp(@Field("access_token") String token,
                                @Field("appId") String appId,
                                @Field("projectId") String projectId);

    /**
     * appIds and sortType are both strings sent as they are; any joining of several ids into
     * appIds is left to the caller.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/UpdateAppSort")
    Observable<Boolean> updateAppSort(@Field("access_token") String token,
                                      @Field("appIds") String appIds,
                                      @Field("sortType") String sortType,
                                      @Field("projectId") String projectId);

    /**
     * isMark is a primitive boolean, which Retrofit turns into the text true or false in the form
     * body.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/MarkApp")
    Observable<Boolean> markApp(@Field("access_token") String token,
                                @Field("appId") String appId,
                                @Field("isMark") boolean isMark,
                                @Field("projectId") String projectId);


    /**
     * Sends two role ids, roleId and resultRoleId, plus three id strings; job ids go out under the
     * capitalised key JobIds, and renaming the Java parameter does not change that key.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/ChangeRole")
    Observable<Boolean> changeRole(@Field("access_token") String token,
                                   @Field("appId") String appId,
                                   @Field("roleId") String roleId,
                                   @Field("resultRoleId") String resultRoleId,
                                   @Field("userIds") String userIds,
                                   @Field("departmentIds") String departmentIds,
                                   @Field("JobIds") String jobIds);

    /**
     * Unlike most POST calls here, the body is converted to a CreateApp object rather than a
     * Boolean.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/CreateApp")
    Observable<CreateApp> createApp(@Field("access_token") String token,
                                    @Field("projectId") String projectId,
                                    @Field("name") String name,
                                    @Field("icon") String icon,
                                    @Field("iconColor") String iconColor);

    /**
     * Same arguments and field keys as quitApp, sent to a different path.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/DeleteApp")
    Observable<Boolean> deleteApp(@Field("access_token") String token,
                                  @Field("appId") String appId,
                                  @Field("projectId") String projectId);


    /**
     * memberId is sent as given, next to appId.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/UpdateAppOwner")
    Observable<Boolean> updateAppOwner(@Field("access_token") String token,
                                       @Field("appId") String appId,
                                       @Field("memberId") String memberId);

    /**
     * Sends seven form fields; projectId comes before appId in the argument list, the reverse of
     * quitApp and deleteApp, so callers must match argument positions with care.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/EditApp")
    Observable<Boolean> editApp(@Field("access_token") String token,
                                @Field("projectId") String projectId,
                                @Field("appId") String appId,
                                @Field("name") String name,
                                @Field("description") String description,
                                @Field("icon") String icon,
                                @Field("iconColor") String iconColor);


    /**
     * status is a primitive int and is sent as its decimal text.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/UpdateMemberStatus")
    Observable<Boolean> updateMemberStatus(@Field("access_token") String token,
                                           @Field("appId") String appId,
                                           @Field("status") int status);

    /**
     * The body is converted to a String, not a Boolean; appName is a separate field from appId.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/CopyApp")
    Observable<String> copyApp(@Field("access_token") String token,
                               @Field("appId") String appId,
                               @Field("appName") String appName);

    /**
     * Same field keys as changeRole but without resultRoleId; job ids again use the key JobIds.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/AddRoleMembers")
    Observable<Boolean> addRoleMembers(@Field("access_token") String token,
                                       @Field("appId") String appId,
                                       @Field("roleId") String roleId,
                                       @Field("userIds") String userIds,
                                       @Field("departmentIds") String departmentIds,
                                       @Field("JobIds") String jobIds);

    /**
     * Same arguments and field keys as addRoleMembers, sent to the RemoveRoleMembers path.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/RemoveRoleMembers")
    Observable<Boolean> removeRoleMembers(@Field("access_token") String token,
                                          @Field("appId") String appId,
                                          @Field("roleId") String roleId,
                                          @Field("userIds") String userIds,
                                          @Field("departmentIds") String departmentIds,
                                          @Field("JobIds") String jobIds);

    /**
     * Sends appId and a free-text remark.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/AddAppApply")
    Observable<Boolean> addAppApply(@Field("access_token") String token,
                                    @Field("appId") String appId,
                                    @Field("remark") String remark);

    /**
     * Sends both an int status and a roleId string next to applyId.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/EditAppApplyStatus")
    Observable<Boolean> editAppApplyStatus(@Field("access_token") String token,
                                    @Field("appId") String appId,
                                    @Field("applyId") String applyId,
                                    @Field("status") int status,
                                    @Field("roleId") String roleId);

    /**
     * The body is converted to a String.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/AddAppSection")
    Observable<String> addAppSection(@Field("access_token") String token,
                                     @Field("appId") String appId, @Field("name") String name);


    /**
     * Sends four string fields; the body is converted to a NewCreateWorkSheet.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/AddWorkSheet")
    Observable<NewCreateWorkSheet> addWorkSheet(@Field("access_token") String token,
                                                @Field("appId") String appId,
                                                @Field("appSectionId") String appSectionId,
                                                @Field("workSheetName") String workSheetName,
                                                @Field("workSheetIcon") String workSheetIcon);

    /**
     * appSectionId picks the section and name is sent with it in the same form body.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/UpdateAppSectionName")
    Observable<Boolean> updateAppSectionName(@Field("access_token") String token,
                                             @Field("appId") String appId, @Field("appSectionId") String appSectionId,
                                             @Field("name") String name);

    /**
     * Sends sourceAppSectionId next to appSectionId under its own key.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/DeleteAppSection")
    Observable<Boolean> deleteAppSection(@Field("access_token") String token,
                                         @Field("appId") String appId,
                                         @Field("appSectionId") String appSectionId,
                                         @Field("sourceAppSectionId") String sourceAppSectionId);

    /**
     * appSectionIds is one string sent as it is; any joining of several ids is left to the caller.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/UpdateAppSectionSort")
    Observable<Boolean> updateAppSectionSort(@Field("access_token") String token,
                                             @Field("appId") String appId,
                                             @Field("appSectionIds") String appSectionIds);

    /**
     * Posts to the SetWorksheetStatus path, and the worksheet id uses the key worksheetId with a
     * lower-case s.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/SetWorksheetStatus")
    Observable<Boolean> updateWorkSheetStatus(@Field("access_token") String token,
                                              @Field("appId") String appId,
                                              @Field("worksheetId") String worksheetId,
                                              @Field("status") int status);

    /**
     * appSectionInfo is sent as one string, exactly as the caller builds it.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("V1/AppManage/MoveWorkSheetForApp")
    Observable<Boolean> moveWorkSheetForApp(@Field("access_token") String token,
                                            @Field("appId") String appId,
                                            @Field("appSectionInfo") String appSectionInfo);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path, and the path starts with a lower-case v1.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("/v1/AppManage/UpdateAppNaviStyle")
    Observable<Boolean> updateAppNavStyle(@Field("access_token") String token,
                                          @Field("appId") String appId,
                                          @Field("appNaviStyle") int appNaviStyle);

}
