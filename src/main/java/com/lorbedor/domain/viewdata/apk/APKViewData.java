/*
 * Sits between callers and two data sources and hands back RxJava 1 Observables. Most methods
 * forward their arguments unchanged to the remote IAPKRepository, while the two home-app lookups
 * read only the local IAppDataSource. Three methods add work of their own:
 * getMonthlyStatisticsTotal chains a login call into a statistics query using the returned token
 * and a computed date range, getApkList drops entries without applications, and getHomeApps
 * flattens the fetched home apps and writes them to the local source. Nothing here subscribes or
 * picks threads; that is left to the caller.
 */
package com.lorbedor.domain.viewdata.apk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.apk.AppFolderTemplateOutData;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.data.model.net.attendance.MonthlyStatisticsTotalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class APKViewData {

    /**
     * Remote repository, used by every method except the two local home-app lookups; it is public,
     * so other code can reach it directly.
     */
    public IAPKRepository mIAPKRepository;
    /**
     * Local store: read by the two home-app lookups and rewritten by getHomeApps for each
     * HomeAppsData it emits.
     */
    private final IAppDataSource mIAppDataSource;

    public APKViewData(IAPKRepository IAPKRepository, IAppDataSource appDataSource) {
        this.mIAPKRepository = IAPKRepository;
        mIAppDataSource = appDataSource;
    }

    /**
     * Direct pass-throughs to the repository; no caching or mapping happens here.
     */
    public Observable<JsonObject> getReqTodoCount() {
        return mIAPKRepository.getReqTodoCount();
    }

    public Observable<ApprovalTodoEntity> getApprovalTodo(String companyId) {
        return mIAPKRepository.getApprovalTodo(companyId);
    }


    /**
     * Reads only the local data source; no network call is made.
     */
    public Observable<List<HomeApp>> getHomeAppFromLocal() {
        return mIAppDataSource.getHomeappFromLocal();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so without a company id the search uses
     * the keywords alone; any non-empty id narrows it, e.g. ("report", "c1") goes to
     * getHomeappFromLocalByCompanyId.
     */
    public Observable<List<HomeApp>> getHomeAppFromLocalByKeywords(String keyWords, String companyId) {
        return TextUtils.isEmpty(companyId) ? mIAppDataSource.getHomeappFromLocal(keyWords) :
                mIAppDataSource.getHomeappFromLocalByCompanyId(keyWords, companyId);
    }

    /**
     * Two network calls in sequence: rnLogin for projectId yields a JSON body whose access_token
     * is used for the statistics request, and that request's raw body is parsed into a
     * MonthlyStatisticsTotalEntity. An error from rnLogin skips both later steps and reaches the
     * subscriber directly.
     */
    public Observable<MonthlyStatisticsTotalEntity> getMonthlyStatisticsTotal(String projectId) {
        return mIAPKRepository.rnLogin(projectId)
            .flatMap(new Func1<ResponseBody, Observable<ResponseBody>>() {
                @Override
                public Observable<ResponseBody> call(ResponseBody responseBody) {
                    // Becomes an error Observable if parsing or the token lookup throws, so the
                    // real cause reaches subscribers.
                    Observable<ResponseBody> result = null;
                    try {
                        JsonParser parser = new JsonParser();
                        // ResponseBody.string() reads and consumes the body, so it can be read
                        // only once.
                        JsonElement element = parser.parse(responseBody.string());
                        JsonObject object = element.getAsJsonObject();
                        // If the key is absent, get() returns null and getAsString throws, ending
                        // in the catch below.
                        String accessToken = object.get("access_token").getAsString();
                        // The start of the range is whatever DateUtil.getBeginDayOfMonth gives for
                        // the current date, in the same pattern as endTime.
                        String beginTime = DateUtil.getBeginDayOfMonth(new Date(), "yyyy-MM-dd HH:mm:ss");
                        Calendar calendar = Calendar.getInstance();
                        Date date = new Date();
                        calendar.setTime(date);
                        calendar.add(Calendar.DAY_OF_YEAR, -1);//把日期往前移动一天
                        // The end of the range is yesterday at 23:59:59.999; the milliseconds are
                        // dropped once it is formatted with the seconds-only pattern below.
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        calendar.set(Calendar.MILLISECOND, 999);

                        Calendar nowCal = Calendar.getInstance();
                        int month = nowCal.get(Calendar.MONTH);
                        int month2 = calendar.get(Calendar.MONTH);
                        // Yesterday lies in another month only when today is the 1st; the day is
                        // then moved to the 1st of yesterday's month. Example: on March 1,
                        // yesterday is Feb 28 23:59:59, so endTime becomes Feb 1 23:59:59; on
                        // January 1 it becomes Dec 1 of the prior year.
                        if (month != month2) {
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                        }
                        // Both SimpleDateFormat and Calendar.getInstance use the device's default
                        // time zone, so the formatted time matches the fields set above.
                        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String endTime = simpl.format(calendar.getTime());

                        result = mIAPKRepository.getMonthlyStatisticsTotal(accessToken, beginTime, endTime);
                    } catch (Exception e) {
                        L.e(e);
                        result = Observable.error(e);
                    }
                    return result;
                }
            }).map(new Func1<ResponseBody, MonthlyStatisticsTotalEntity>() {
                @Override
                public MonthlyStatisticsTotalEntity call(ResponseBody responseBody) {
                    // Parse failures are logged and swallowed, so the stream emits null rather
                    // than an error, and subscribers must handle a null entity.
                    MonthlyStatisticsTotalEntity entity = null;
                    try {
                        String jsonStr = responseBody.string();
                        Gson gson = new Gson();
                        entity = gson.fromJson(jsonStr, MonthlyStatisticsTotalEntity.class);
                    } catch (Exception e) {
                        L.e(e);
                    }
                    return entity;
                }
            });
    }

    /**
     * Filters the fetched list in place and returns the same ApkOutData without any ApkInfo whose
     * applications are null or empty. Example: infos A (2 apps), B (empty list) and C (null) leave
     * just A. A null result or an empty list passes through untouched.
     */
    public Observable<ApkOutData> getApkList() {
        return mIAPKRepository.getApkList()
                .map(new Func1<ApkOutData, ApkOutData>() {
                    @Override
                    public ApkOutData call(ApkOutData apkOutData) {
                        if (apkOutData == null || apkOutData.mApkInfos.isEmpty()) {
                            return apkOutData;
                        }

                        // An explicit Iterator is used because iterator.remove() deletes safely
                        // while walking; removing through the list inside a for-each loop risks
                        // ConcurrentModificationException.
                        for (Iterator<ApkInfo> iterator = apkOutData.mApkInfos.iterator(); iterator.hasNext(); ) {
                            ApkInfo mApkInfo = iterator.next();
                            if (mApkInfo.applications == null || mApkInfo.applications.isEmpty()) {
                                iterator.remove();
                            }
                        }
                        return apkOutData;
                    }
                });
    }

    public Observable<AppEntitiesOutData> getAppConfig(String appId, int pageIndex, int size) {
        return mIAPKRepository.getAppConfig(appId, pageIndex, size);
    }

    public Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(String appId) {
        return mIAPKRepository.getAppFolderTemplate(appId);
    }

    /**
     * Emits the fetched HomeAppsData as is, apart from the projectName values set on its apps, and
     * through doOnNext rebuilds the local home-app store before each value reaches the subscriber.
     */
    public Observable<HomeAppsData> getHomeApps() {
        return mIAPKRepository.getHomeApps().doOnNext(new Action1<HomeAppsData>() {
            @Override
            public void call(HomeAppsData homeAppsData) {
                // The flattened order is apps of valid projects, then apps of expired projects,
                // then stand-alone apps, then external apps; e.g. 2 valid-project apps, 1 expired,
                // 3 alone and 0 external give a list of 6.
                ArrayList<HomeApp> homeApps = new ArrayList<>();
                if (null != homeAppsData) {
                    if (null != homeAppsData.validProject) {
                        for (HomeProjectApps homeProjectApps : homeAppsData.validProject) {
                            for (HomeApp homeApp : homeProjectApps.projectApps) {
                                // Each project app gets its project's name copied in, so it keeps
                                // that name once flattened; stand-alone and external apps are
                                // added without it. These are the same objects the subscriber
                                // receives.
                                homeApp.projectName = homeProjectApps.projectName;
                            }
                            homeApps.addAll(homeProjectApps.projectApps);
                        }
                    }
                    if (null != homeAppsData.expireProject) {
                        for (HomeProjectApps homeProjectApps : homeAppsData.expireProject) {
                            for (HomeApp homeApp : homeProjectApps.projectApps) {
                                homeApp.projectName = homeProjectApps.projectName;
                            }
                            homeApps.addAll(homeProjectApps.projectApps);
                        }
                    }
                    if (null != homeAppsData.aloneApps) {
                        homeApps.addAll(homeAppsData.aloneApps);
                    }
                    if (null != homeAppsData.externalApps) {
                        homeApps.addAll(homeAppsData.externalApps);
                    }
                }
                // Runs even when homeAppsData is null, in which case an empty list is passed to
                // updateHomeApps.
                mIAppDataSource.updateHomeApps(homeApps);
            }
        });
    }

    /**
     * This method and every one below forwards its arguments unchanged to the repository and
     * returns its Observable as is, so any parsing, error handling or threading happens in the
     * repository or at the subscriber.
     */
    public Observable<Boolean> updateAppSort(String appIds, String sortType, String projectId) {
        return mIAPKRepository.updateAppSort(appIds, sortType, projectId);
    }

    public Observable<CreateApp> createApp(String projectId, String name, String icon, String iconColor) {
        return mIAPKRepository.createApp(projectId, name, icon, iconColor);
    }

    public Observable<AppDetailData> getAppDetail(String appId) {
        return mIAPKRepository.getAppDetail(appId);
    }

    public Observable<Boolean> editApp(String projectId, String appId, String name, String description, String icon, String iconColor) {
        return mIAPKRepository.editApp(projectId, appId, name, description, icon, iconColor);
    }

    public Observable<NewCreateWorkSheet> addWorkSheet(String appId, String appSectionId, String workSheetName, String workSheetIcon) {
        return mIAPKRepository.addWorkSheet(appId, appSectionId, workSheetName, workSheetIcon);
    }

    public Observable<Boolean> markApp(String appId, boolean isMark, String projectId) {
        return mIAPKRepository.markApp(appId, isMark, projectId);
    }

    public Observable<Boolean> quitApp(String appId, String projectId) {
        return mIAPKRepository.quitApp(appId,projectId);
    }

    public Observable<ArrayList<String>> getIconInfo() {
        return mIAPKRepository.getIconInfo();
    }

    public Observable<ProjectAppIcon> getNewAppIconInfo(String projectId){
        return mIAPKRepository.getNewAppIconInfo(projectId);
    }

    public Observable<Boolean> updateAppSectionName(String appId, String appSectionId, String name) {
        return mIAPKRepository.updateAppSectionName(appId, appSectionId, name);
    }

    public Observable<String> addAppSection(String appId, String name) {
        return mIAPKRepository.addAppSection(appId, name);
    }

    public Observable<Boolean> deleteApp(String appId, String projectId) {
        return mIAPKRepository.deleteApp(appId, projectId);
    }

    public Observable<Boolean> updateAppSectionSort(String appId, String appSectionIds) {
        return mIAPKRepository.updateAppSectionSort(appId, appSectionIds);
    }

    public Observable<Boolean> deleteAppSection(String appId, String appSectionId, String sourceAppSectionId) {
        return mIAPKRepository.deleteAppSection(appId, appSectionId, sourceAppSectionId);
    }

    public Observable<ArrayList<AppRole>> getRolesWithUsers(String appId) {
        return mIAPKRepository.getRolesWithUsers(appId);
    }

    /**
     * Users, departments and jobs each arrive as a single String and are forwarded without being
     * split.
     */
    public Observable<Boolean> removeRoleMembers(String appId, String roleId, String userIds, String departmentIds, String jobIds) {
        return mIAPKRepository.removeRoleMembers(appId, roleId, userIds, departmentIds, jobIds);
    }

    public Observable<Boolean> updateAppOwner(String appId, String memberId) {
        return mIAPKRepository.updateAppOwner(appId, memberId);
    }

    public Observable<Boolean> changeRole(String appId, String oriRoleId, String targetRoleId, String userIds, String departmentIds, String jobIds) {
        return mIAPKRepository.changeRole(appId, oriRoleId, targetRoleId, userIds, departmentIds, jobIds);
    }

    public Observable<Boolean> addRoleMembers(String appId, String roleId, String userIds, String departmentIds, String jobIds) {
        return mIAPKRepository.addRoleMembers(appId, roleId, userIds, departmentIds, jobIds);
    }

    public Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(String appId) {
        return mIAPKRepository.getAppApplyInfo(appId);
    }

    public Observable<Boolean> addAppApply(String appId, String remark) {
        return mIAPKRepository.addAppApply(appId, remark);
    }

    /**
     * status is an int passed through with no range check here.
     */
    public Observable<Boolean> editAppApplyStatus(String appId, String applyId, int status, String roleId) {
        return mIAPKRepository.editAppApplyStatus(appId, applyId, status, roleId);
    }

    public Observable<ArrayList<AppCategory>> getAppsCategoryInfo() {
        return mIAPKRepository.getAppsCategoryInfo();
    }

    public Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(String categoryId) {
        return mIAPKRepository.getAppsLibraryInfo(categoryId);
    }

    public Observable<HomeApp> installApp(String libraryId, String projectId) {
        return mIAPKRepository.installApp(libraryId, projectId);
    }

    public Observable<AppLibrary> getAppLibraryDetail(String libraryId) {
        return mIAPKRepository.getAppLibraryDetail(libraryId);
    }

    /**
     * appSectionInfo is forwarded as an opaque string; this class neither builds nor checks it.
     */
    public Observable<Boolean> moveWorkSheetForApp(String appId, String appSectionInfo) {
        return mIAPKRepository.moveWorkSheetForApp(appId, appSectionInfo);
    }

    public Observable<Integer> getMemberStatus(String appId) {
        return mIAPKRepository.getMemberStatus(appId);
    }

    public Observable<Boolean> updateMemberStatus(String appId, int status) {
        return mIAPKRepository.updateMemberStatus(appId, status);
    }

    public Observable<Boolean> updateWorkSheetStatus(String appId, String worksheetId, int status) {
        return mIAPKRepository.updateWorkSheetStatus(appId, worksheetId, status);
    }

    public Observable<String> copyApp(String appId, String appName) {
        return mIAPKRepository.copyApp(appId, appName);
    }

    /**
     * appNaviStyle is forwarded as a raw int and is not checked here.
     */
    public Observable<Boolean> updateAppNavStyle(String appId, int appNaviStyle) {
        return mIAPKRepository.updateAppNavStyle(appId, appNaviStyle);
    }

}
