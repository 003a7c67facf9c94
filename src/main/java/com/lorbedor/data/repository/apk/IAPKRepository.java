package com.lorbedor.data.repository.apk;

import com.google.gson.JsonObject;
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

import java.util.ArrayList;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 应用仓库
 */

public interface IAPKRepository {

    /**
     * 获取专用应用图标
     * @return
     */
    Observable<ProjectAppIcon> getNewAppIconInfo(String projectId);

    /**
     * 获取图标
     * @return
     */
    Observable<ArrayList<String>> getIconInfo();

    /**
     * 更新应用拥有者
     * @param appId
     * @param ownerId
     * @return
     */
    Observable<Boolean> updateAppOwner(String appId, String ownerId);

    /**
     * 获取应用的统计结果
     * @param statisticObjectId 统计的对象ID 工作表ID ， 应用ID
     * @param date
     * @return
     */
    Observable<ResponseBody> getMonthlyStatisticsTotal(String statisticObjectId, String date, String accessToken);

    /**
     * 获取应用
     * @return
     */
    Observable<ApkOutData> getApkList();

    /**
     * 创建应用
     * @param icon
     * @param color
     * @param name
     * @return
     */
    Observable<CreateApp> createApp(String icon, String color, String name, String accessToken);

    /**
     * 删除应用
     * @param appId
     * @return
     */
    Observable<Boolean> deleteApp(String appId, String accessToken);

    /**
     * 复制应用
     * @return
     */
    Observable<String> copyApp(String appId, String accessToken);

    /**
     * 标记应用为常用
     * @param appId
     * @param marked
     * @return
     */
    Observable<Boolean> markApp(String appId, boolean marked, String accessToken);

    /**
     * 编辑app
     * @param appId
     * @param name
     * @param description
     * @return
     */
    Observable<Boolean> editApp(String appId, String icon, String color, String name, String description, String accessToken);

    /**
     * 退出应用
     * @param appId
     * @return
     */
    Observable<Boolean> quitApp(String appId, String accessToken);

    /**
     * 新增应用分类
     * @return
     */
    Observable<String> addAppSection(String appId, String name);

    /**
     * 更新应用分类
     * @param appId
     * @param name
     * @return
     */
    Observable<Boolean> updateAppSectionName(String appId, String sectionId, String name);

    /**
     * 删除应用分类
     * @param appId
     * @return
     */
    Observable<Boolean> deleteAppSection(String appId, String sectionId, String accessToken);

    /**
     * 更新应用分类排序
     * @param appId
     * @param sortInfoList
     * @return
     */
    Observable<Boolean> updateAppSectionSort(String appId, String sortInfoList);

    /**
     * 更新应用排序
     * @param appId
     * @param sectionId
     * @param sortInfoList
     * @return
     */
    Observable<Boolean> updateAppSort(String appId, String sectionId, String sortInfoList);

    /**
     * Returns each role together with its member users for the app.
     */
    Observable<ArrayList<AppRole>> getRolesWithUsers(String appId);

    /**
     * 添加角色成员
     * @param appId
     * @param ids
     * @return
     */
    Observable<Boolean> addRoleMembers(String appId, String roleId, String ids, String type, String accessToken);

    /**
     * 修改成员角色
     * @param appId
     * @param roleId    移动到新角色
     * @param ids       机构或员工ID
     * @param oldRoleId 移除原角色
     * @return
     */
    Observable<Boolean> changeRole(String appId, String roleId, String ids, String type, String accessToken, String oldRoleId);

    /**
     * 移除角色成员
     * @param appId
     * @param ids
     * @return
     */
    Observable<Boolean> removeRoleMembers(String appId, String roleId, String ids, String type, String accessToken);

    /**
     * 获取APP明细
     * @param appId
     * @return
     */
    Observable<AppDetailData> getAppDetail(String appId);

    /**
     * 获取app应用的所有信息页面
     * @param id
     * @param pageIndex
     * @param pageSize
     * @return
     */
    Observable<AppEntitiesOutData> getAppConfig(String id, int pageIndex, int pageSize);


    /**
     * Folder templates for the app given by appId.
     */
    Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(String appId);


    /**
     * The status is sent as a plain int code; which values are accepted is decided outside this
     * interface.
     */
    Observable<Boolean> updateWorkSheetStatus(String appId, String workSheetId, int status);

    /**
     * Takes the token explicitly, unlike the calls here that take no token.
     */
    Observable<Integer> getMemberStatus(String accessToken);

    /**
     * Takes the same int status code used by getMemberStatus.
     */
    Observable<Boolean> updateMemberStatus(String accessToken, int status);

    /**
     * 获取APP类目
     * @return
     */
    Observable<ArrayList<AppCategory>> getAppsCategoryInfo();

    /**
     * 获取类目下的app
     * @param categoryId
     * @return
     */
    Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(String categoryId);

    /**
     * 应用广场明细
     * @param appId
     * @return
     */
    Observable<AppLibrary> getAppLibraryDetail(String appId);

    /**
     * 添加应用
     * @param appId
     * @return
     */
    Observable<HomeApp> installApp(String appId, String accessToken);

    /**
     * 创建工作表
     * @return
     */
    Observable<NewCreateWorkSheet> addWorkSheet(String appId, String appSectionId, String workSheetName, String accessToken);

    /**
     * 获取首页应用
     * @return
     */
    Observable<HomeAppsData> getHomeApps();

    /**
     * 移动工作表到另外一个应用
     * @param appId
     * @return
     */
    Observable<Boolean> moveWorkSheetForApp(String appId, String workSheetId);

    /**
     * 审批流程待办数量
     * @return
     */
    Observable<JsonObject> getReqTodoCount();

    /**
     * 审批流程待办个数
     * @return
     */
    Observable<ApprovalTodoEntity> getApprovalTodo(String projectId);

    /**
     * 获取企业审核待办
     * @return
     */
    Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(String projectId);

    /**
     * 企业审核
     * @return
     */
    Observable<Boolean> editAppApplyStatus(String applyId, String reviewUser, int status, String remark);

    /**
     * 获取rn登录凭证
     * @return
     */
    Observable<ResponseBody> rnLogin(String accessToken);

    /**
     * 提交申请加入组织
     * @return
     */
    Observable<Boolean> addAppApply(String appId, String remark);

    /**
     * 修改应用导航样式
     * @param appId
     * @param appNavStyleType
     * @return
     */
    Observable<Boolean> updateAppNavStyle(String appId, int appNavStyleType);
}
