/*
 * Exposes app-management, approval, attendance and login backend calls as RxJava Observables by
 * forwarding each repository method to a service interface obtained from the injected
 * ApiServiceProxy. Apart from getMonthlyStatisticsTotal, every method puts the session token read
 * from GlobalEntity first, then passes its own arguments through unchanged and in the same order.
 * No result is transformed here, so mapping, threading and error handling are left to whoever
 * subscribes. No call has to come before another within this class.
 */
package com.lorbedor.data.repository.apk.impl;

import com.google.gson.JsonObject;
import com.lorbedor.data.model.global.GlobalEntity;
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
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.data.net.apk.IAPKServices;
import com.lorbedor.data.net.approval.IApprovalServices;
import com.lorbedor.data.net.attendance.IAttendanceServices;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.repository.apk.IAPKRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Holds no cached results or service instances; both fields are set once by the injected
 * constructor and read on every call.
 */
public class APKRepositoryImpl implements IAPKRepository {

    /**
     * Source of the per-interface service objects; each helper below asks it again on every call
     * rather than keeping the result.
     */
    private ApiServiceProxy mApiServiceProxy;
    /**
     * Supplies the session token; since it is read per call, a token replaced in it reaches every
     * request built afterwards.
     */
    private GlobalEntity mGlobalEntity;

    /**
     * Both dependencies come from injection and nothing here checks them for null, so a missing
     * one only shows up when a method first uses it.
     */
    @Inject
    public APKRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        this.mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * The token is evaluated when this method runs, not when the Observable is subscribed, so an
     * Observable built before the token changes keeps carrying the older value.
     */
    @Override
    public Observable<JsonObject> getReqTodoCount() {
        return getApprovalService().getReqTodoCount(getToken());
    }

    @Override
    public Observable<ApprovalTodoEntity> getApprovalTodo(String projectId) {
        return getApprovalService().getApprovalTodo(getToken(), projectId);
    }

    /**
     * The session token is not read here: userId fills the first argument, then a fixed -1, then
     * projectId and yearMonth.
     */
    @Override
    public Observable<ResponseBody> getMonthlyStatisticsTotal(String userId, String projectId, String yearMonth) {
        // Unlike its neighbours this call sends not the session token but the one its caller got
        // from rnLogin, with a fixed -1 as the second argument.
        return getAttendanceService().getMonthlyStatisticsTotal(userId, -1, projectId, yearMonth);
    }

    @Override
    public Observable<ApkOutData> getApkList() {
        return getApkServices().getApkList(getToken());
    }

    /**
     * Emits the raw ResponseBody, so the subscriber parses the body itself and must consume or
     * close it as OkHttp requires.
     */
    @Override
    public Observable<ResponseBody> rnLogin(String projectID) {
        return getLoginService().rnLogin(getToken(), projectID);
    }

    /**
     * entitiesId and version are forwarded as ints with no range check in this class.
     */
    @Override
    public Observable<AppEntitiesOutData> getAppConfig(String appId, int entitiesId, int version) {
        return getApkServices().getAppConfig(getToken(), appId, entitiesId, version);
    }

    @Override
    public Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(String appId) {
        return getApkServices().getAppFolderTemplate(getToken(), appId);
    }

    /**
     * Each of these helpers resolves its interface through the proxy on every call, so requests
     * always go through whatever the proxy returns for that class at that moment.
     */
    private IApprovalServices getApprovalService() {
        return mApiServiceProxy.getProxy(IApprovalServices.class);
    }

    private IAttendanceServices getAttendanceService() {
        return mApiServiceProxy.getProxy(IAttendanceServices.class);
    }

    private IAPKServices getApkServices() {
        return mApiServiceProxy.getProxy(IAPKServices.class);
    }

    private ILoginService getLoginService() {
        return mApiServiceProxy.getProxy(ILoginService.class);
    }

    /**
     * Single point through which every token-carrying request reads the session token.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<HomeAppsData> getHomeApps() {
        return getApkServices().getHomeApps(getToken());
    }

    /**
     * position is passed as the string given; this class attaches no meaning to its value.
     */
    @Override
    public Observable<Boolean> updateAppSort(String sourceAppId, String targetAppId, String position) {
        return getApkServices().updateAppSort(getToken(), sourceAppId, targetAppId, position);
    }

    /**
     * The returned CreateApp is handed on untouched, and no state here records the new app.
     */
    @Override
    public Observable<CreateApp> createApp(String projectId, String name, String icon, String color) {
        return getApkServices().createApp(getToken(), projectId, name, icon, color);
    }

    @Override
    public Observable<AppDetailData> getAppDetail(String appId) {
        return getApkServices().getAppDetail(getToken(), appId);
    }

    /**
     * Parameter order matches the service call apart from the leading token, so reordering either
     * side means changing both together.
     */
    @Override
    public Observable<Boolean> editApp(String appName, String appId, String projectId, String iconName, String iconColor, String displayName) {
        return getApkServices().editApp(getToken(), appName, appId, projectId, iconName, iconColor, displayName);
    }

    @Override
    public Observable<NewCreateWorkSheet> addWorkSheet(String appId, String sectionId, String name, String iconName) {
        return getApkServices().addWorkSheet(getToken(), appId, sectionId, name, iconName);
    }

    /**
     * isMark goes through as a boolean, so both values use the same request.
     */
    @Override
    public Observable<Boolean> markApp(String appId, boolean isMark, String projectId) {
        return getApkServices().markApp(getToken(), appId, isMark, projectId);
    }

    @Override
    public Observable<Boolean> quitApp(String appId, String projectId) {
        return getApkServices().quitApp(getToken(), appId, projectId);
    }

    @Override
    public Observable<ArrayList<String>> getIconInfo() {
        return getApkServices().getIconInfo(getToken());
    }

    @Override
    public Observable<ProjectAppIcon> getNewAppIconInfo(String appId) {
        return getApkServices().getNewAppIconInfo(getToken(), appId);
    }

    @Override
    public Observable<Boolean> updateAppSectionName(String appId, String sectionId, String name) {
        return getApkServices().updateAppSectionName(getToken(), appId, sectionId, name);
    }

    @Override
    public Observable<String> addAppSection(String appId, String name) {
        return getApkServices().addAppSection(getToken(), appId, name);
    }

    /**
     * Like quitApp, this takes both appId and projectId; neither is checked here.
     */
    @Override
    public Observable<Boolean> deleteApp(String appId, String projectId) {
        return getApkServices().deleteApp(getToken(), appId, projectId);
    }

    @Override
    public Observable<Boolean> updateAppSectionSort(String appId, String sectionIds) {
        return getApkServices().updateAppSectionSort(getToken(), appId, sectionIds);
    }

    /**
     * nextSectionId is sent alongside the section being deleted; this class does not check that
     * the two differ.
     */
    @Override
    public Observable<Boolean> deleteAppSection(String appId, String sectionId, String nextSectionId) {
        return getApkServices().deleteAppSection(getToken(), appId, sectionId, nextSectionId);
    }

    @Override
    public Observable<ArrayList<AppRole>> getRolesWithUsers(String appId) {
        return getApkServices().getRolesWithUsers(getToken(), appId);
    }
    @Override
    public Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(String appId) {
        return getApkServices().getAppApplyInfo(getToken(), appId);
    }

    /**
     * userIds, departmentIds and jobIds are each single strings; nothing here splits or joins
     * them, so any list encoding inside them is set by the caller.
     */
    @Override
    public Observable<Boolean> removeRoleMembers(String appId, String roleId, String userIds, String departmentIds, String jobIds) {
        return getApkServices().removeRoleMembers(getToken(), appId,roleId, userIds, departmentIds, jobIds);
    }

    @Override
    public Observable<Boolean> updateAppOwner(String appId, String newUserId) {
        return getApkServices().updateAppOwner(getToken(), appId, newUserId);
    }

    /**
     * Uses the same three-string member format as removeRoleMembers, with the old and new role ids
     * ahead of it.
     */
    @Override
    public Observable<Boolean> changeRole(String appId, String oldRoleId, String newRoleId, String accountIds, String departmentIds, String jobIds) {
        return getApkServices().changeRole(getToken(), appId, oldRoleId, newRoleId, accountIds, departmentIds, jobIds);
    }

    @Override
    public Observable<Boolean> addRoleMembers(String appId,String roleId, String accountIds, String departmentIds, String jobIds) {
        return getApkServices().addRoleMembers(getToken(), appId, roleId, accountIds, departmentIds, jobIds);
    }

    @Override
    public Observable<Boolean> addAppApply(String appId, String remark) {
        return getApkServices().addAppApply(getToken(), appId, remark);
    }

    /**
     * status is an int forwarded as is; its accepted values are not defined in this class.
     */
    @Override
    public Observable<Boolean> editAppApplyStatus(String appId, String applyId, int status, String remark) {
        return getApkServices().editAppApplyStatus(getToken(), appId, applyId, status, remark);
    }

    @Override
    public Observable<ArrayList<AppCategory>> getAppsCategoryInfo() {
        return getApkServices().getAppsCategoryInfo(getToken());
    }

    @Override
    public Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(String categoryId) {
        return getApkServices().getAppsLibraryInfo(getToken(), categoryId);
    }

    @Override
    public Observable<HomeApp> installApp(String appId, String projectId) {
        return getApkServices().installApp(getToken(), appId, projectId);
    }

    @Override
    public Observable<AppLibrary> getAppLibraryDetail(String appId) {
        return getApkServices().getAppLibraryDetail(getToken(), appId);
    }

    /**
     * jsonParams is an already-serialized JSON string; it is neither built nor validated here.
     */
    @Override
    public Observable<Boolean> moveWorkSheetForApp(String appId, String jsonParams) {
        return getApkServices().moveWorkSheetForApp(getToken(), appId, jsonParams);
    }

    @Override
    public Observable<Integer> getMemberStatus(String projectId) {
        return getApkServices().getMemberStatus(getToken(), projectId);
    }

    /**
     * Shares the projectId key with getMemberStatus; the int status is not range-checked here.
     */
    @Override
    public Observable<Boolean> updateMemberStatus(String projectId, int status) {
        return getApkServices().updateMemberStatus(getToken(), projectId, status);
    }

    @Override
    public Observable<Boolean> updateWorkSheetStatus(String appId, String worksheetId, int status) {
        return getApkServices().updateWorkSheetStatus(getToken(), appId, worksheetId, status);
    }

    /**
     * Emits a String rather than a model object, like addAppSection, the only other method here
     * with that return type.
     */
    @Override
    public Observable<String> copyApp(String appId, String projectId) {
        return getApkServices().copyApp(getToken(), appId, projectId);
    }

    /**
     * style is forwarded as an int without any mapping.
     */
    @Override
    public Observable<Boolean> updateAppNavStyle(String appId, int style) {
        return getApkServices().updateAppNavStyle(getToken(), appId, style);
    }
}
