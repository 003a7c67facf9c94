/*
 * Loads and saves a custom page built from components, and opens the worksheets and pages it links
 * to. getPageList fetches the page, marks its knowledge-share link components and renders it. It
 * then starts one node lookup per such component and chains into loading the app detail for the
 * page's apkId. Each node lookup updates a single component through renderCompentKnowledge when it
 * finishes, separately from the main stream. Report details are fetched per position, so the view
 * can fill or fail one slot at a time. updatePage uploads only the app id, title and adjustScreen,
 * and also writes the title into the page object's desc. Every request is bound to the presenter's
 * destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.UpdateCustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class CustomPagePresenter<T extends ICustomPageView> extends BasePresenter<T> implements ICustomPagePresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Source of the app detail that is loaded after each page fetch in getPageList.
     */
    private final APKViewData mApkViewData;
    public CustomPagePresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData,
                               KnowledgeViewData knowledgeViewData, APKViewData apkViewData, APKViewData apkViewData1) {
        mWorkSheetViewData = worksheetViewData;
        mWorkFlowViewData = workflowViewData;
        mKnowledgeViewData = knowledgeViewData;
        mApkViewData = apkViewData;
    }

    @Override
    public void getPageList(String pageId) {
        mWorkSheetViewData.getCustomPageList(pageId)
                .flatMap(new Func1<CustomPageData, Observable<AppDetailData>>() {
                    @Override
                    public Observable<AppDetailData> call(CustomPageData customPageData) {
                        handleOldData(customPageData);
                        // The isKnowledgeUrl flags are set before renderPageData, so the view sees
                        // them on the first render. loadKnowledgeData repeats the same filter
                        // afterwards and starts the network lookups.
                        handleKnowledgeData(customPageData);
                        mView.renderPageData(customPageData);
                        loadKnowledgeData(customPageData);
                        return mApkViewData.getAppDetail(customPageData.apkId);
                    }
                })
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppDetailData>() {
                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetail(appDetailData);
                    }
                });
    }

    /**
     * 加载知识库的名称
     */
    private void loadKnowledgeData(CustomPageData customPageData) {
        // Only type 3 components whose value contains /apps/kcshare/ qualify. A null or empty
        // component list does nothing.
        if (customPageData != null && customPageData.components != null && customPageData.components.size() > 0) {
            for (CustomPageData.CustomPageComponent component : customPageData.components) {
                if (component.type == 3 && !TextUtils.isEmpty(component.value) && component.value.contains("/apps/kcshare/")) {
                    component.isKnowledgeUrl = true;
                    final int index = component.value.indexOf("/apps/kcshare/");
                    // The offset 14 is the length of /apps/kcshare/, so the id starts right after
                    // the first occurrence of the marker. Example: in p/apps/kcshare/n1 followed
                    // by a space, the marker sits at index 1, the id starts at 15 and trims to n1.
                    final String nodeId = component.value.substring(index + 14, component.value.length()).trim();
                    // Each matching component gets its own request, so results can arrive in any
                    // order.
                    getNodeDetail(component, nodeId);
                }
            }
        }
    }

    /**
     * 标记知识库链接组件
     */
    private void handleKnowledgeData(CustomPageData customPageData) {
        // Uses the same filter as loadKnowledgeData but makes no network calls, so the flags are
        // already in place when the page is first rendered.
        if (customPageData != null && customPageData.components != null && customPageData.components.size() > 0) {

            for (CustomPageData.CustomPageComponent component : customPageData.components) {
                if (component.type == 3 && !TextUtils.isEmpty(component.value) && component.value.contains("/apps/kcshare/")) {
                    component.isKnowledgeUrl = true;
                }
            }
        }
    }

    /**
     * 获取知识库节点
     */
    private void getNodeDetail(final CustomPageData.CustomPageComponent component, String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(this.bindToDestroyEvent()).
                compose(RxUtil.common(mView)).
                subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the component is still handed to the view, with a null node.
                        mView.renderCompentKnowledge(component, null);
                    }

                    @Override
                    public void onNext(Node node) {
                        // Example outcomes: a node with an id and type 2 is rendered. A node with
                        // an id but any other type renders nothing for that component. A null node
                        // or an empty id is rendered with null.
                        if (node != null && !TextUtils.isEmpty(node.node_id)) {
                            if (node.type == 2) {//只渲染文档类型节点
                                mView.renderCompentKnowledge(component, node);
                            }
                        } else {
                            mView.renderCompentKnowledge(component, null);
                        }
                    }
                });
    }

    private void handleOldData(CustomPageData customPageData) {

    }

    @Override
    public void getReportDetail(final String reportId, final int position) {
        // The body is built by the worksheet data layer from the report id alone. position is not
        // sent and only tells the view which slot to fill or mark as failed.
        RequestBody requestBody = mWorkSheetViewData.generateRequestbody(reportId);
        mWorkSheetViewData.getWorkSheetReportDetail(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderReportDetailError(position);
                    }

                    @Override
                    public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                        mView.renderReportDetail(position, workSheetReportDetail);
                    }
                });

    }


    @Override
    public void openWorkSheetView(final String workSheetId, final String viewId, final boolean openOrCreate) {
        // viewId and openOrCreate are not sent. They are handed back to the view together with the
        // loaded detail.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail, openOrCreate, viewId);
                    }
                });
    }

    @Override
    public void getPageName(final String pageId) {
        // getPageName and getCurrentPageName call the same data method with the delayed-dialog
        // transformer. This one navigates into the page with the name it receives, while the other
        // only sets the title.
        mWorkSheetViewData.getPageName(pageId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String name) {
                        mView.intoCustomPage(pageId, name);
                    }
                });
    }

    @Override
    public void getCurrentPageName(final String workSheetId) {
        // The workSheetId argument is passed to getPageName as the page id.
        mWorkSheetViewData.getPageName(workSheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String title) {
                        mView.setTitle(title);
                    }
                });
    }

    @Override
    public void updatePage(CustomPageData customPageData, String title) {
        RequestBody requestBody = generateRequestbody(customPageData, title);
        // The boolean returned by the update is ignored, so the view gets no confirmation here.
        mWorkSheetViewData.updatePage(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean s) {

                    }
                });
    }


    /**
     * Mutates customPageData.desc as a side effect, so the page object in memory carries the new
     * title. The uploaded JSON holds only appId, desc and adjustScreen, and Gson leaves out fields
     * that are null.
     */
    public RequestBody generateRequestbody(CustomPageData customPageData, String name) {
        customPageData.desc = name;
        UpdateCustomPageData uploadData = new UpdateCustomPageData();
        uploadData.appId = customPageData.appId;
        uploadData.desc = name;
        uploadData.adjustScreen = customPageData.adjustScreen;
        L.d("保存自定义界面json:" + new Gson().toJson(uploadData));
        // The payload is serialized a second time for the body, with a JSON content type and a
        // UTF-8 charset.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(uploadData));
    }


}
