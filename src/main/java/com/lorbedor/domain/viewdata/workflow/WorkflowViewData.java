/*
 * Sits between callers and an IWorkflowRepository for approval workflows, passing most reads
 * straight through. The to-do list and detail reads are post-processed in RxJava map steps that
 * change the repository's entities in place before emitting them. For details, the map step flags
 * the current work and copies node data onto work items. It then moves the title control to the
 * top, and either inserts a send-content control or applies per-field edit rules. Each workflow
 * action builds one JSON RequestBody through generateBody and calls the repository's action with a
 * numeric code for that operation.
 */
package com.lorbedor.domain.viewdata.workflow;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.data.model.net.workflow.submit.RequestWork;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class WorkflowViewData {

    /**
     * Set once by the constructor; every method here delegates to it.
     */
    public IWorkflowRepository mWorkflowRepository;

    public WorkflowViewData(IWorkflowRepository workflowRepository) {
        mWorkflowRepository = workflowRepository;
    }

    public Observable<Integer> getPendingCount() {
        return mWorkflowRepository.getPendingCount();
    }

    public Observable<ArrayList<WorkflowTodoEntity>> getTodoList(final String defaultTitle, boolean hasDone, int pageIndex, int pageSize) {
        return mWorkflowRepository.getTodoList(hasDone, pageIndex, pageSize).map(new Func1<ArrayList<WorkflowTodoEntity>, ArrayList<WorkflowTodoEntity>>() {
            @Override
            public ArrayList<WorkflowTodoEntity> call(ArrayList<WorkflowTodoEntity> workflowTodoEntities) {
                // Entities with an empty or null title get defaultTitle, so a to-do with title ""
                // is shown with the caller's fallback; the same list instance is returned.
                for (WorkflowTodoEntity workflowTodoEntity : workflowTodoEntities) {
                    if (TextUtils.isEmpty(workflowTodoEntity.mTitle)) {
                        workflowTodoEntity.mTitle = defaultTitle;
                    }
                }
                return workflowTodoEntities;
            }
        });
    }

    public Observable<NewWorkflowDetailInfoEntity> getDetailInfo(String instanceId, String workId, final String defaultTitle) {
        return mWorkflowRepository.getDetailInfo(instanceId, workId).map(new Func1<NewWorkflowDetailInfoEntity, NewWorkflowDetailInfoEntity>() {
            @Override
            public NewWorkflowDetailInfoEntity call(NewWorkflowDetailInfoEntity detailInfoEntity) {
                // A work whose id equals the current work's id gets mIsCurrentNode set; other
                // works keep whatever flag they arrived with.
                for (WorkflowBean work : detailInfoEntity.mWorks) {
                    //当前工作项
                    if (TextUtils.equals(work.mWorkId, detailInfoEntity.mCurrentWork.mWorkId)) {
                        work.mIsCurrentNode = true;
                    }
                    if (work.mWorkItems != null) {
                        for (WorkItemEntity workItem : work.mWorkItems) {
                            // Counts form properties with code 3, which the permission switch
                            // below treats as must-edit-before-submit; properties 1, 3, 3, 2 give
                            // 2, and every item of the same work receives the same count.
                            int requiredCount = 0;
                            if (work.mFlowNode.mWorkflowFormProperties != null) {
                                for (WorkflowFormProperties formProperty : work.mFlowNode.mWorkflowFormProperties) {
                                    if (formProperty.mProperty == 3) requiredCount++;
                                }
                            }
                            workItem.mCanInputFiledCount = requiredCount;
                            // A numeric trigger id is parsed into mTriggerType, a non-numeric one
                            // such as "abc" gives -1, and an empty id leaves mTriggerType
                            // unchanged.
                            if (!TextUtils.isEmpty(work.mFlowNode.mTriggerId)) {
                                try {
                                    workItem.mTriggerType = Integer.parseInt(work.mFlowNode.mTriggerId);
                                } catch (Exception e) {
                                    workItem.mTriggerType = -1;
                                    e.printStackTrace();
                                }
                            }
                            // App name and countersign settings are copied from the parent work so
                            // each item carries them on its own.
                            workItem.mAppName = work.mApp.mName;
                            workItem.mCountersign = work.mCountersign;//会签
                            workItem.mCountersignType = work.mCountersignType;//同时处理\依次处理
                        }
                    }
                }
                if (detailInfoEntity.mTemplateEntity != null && detailInfoEntity.mTemplateEntity.mControls != null) {
                    //找到标题
                    WorksheetTemplateControl titleControl = null;
                    // The first control with attribute 1 is cloned, given type 101 with its
                    // original type kept in mOrginType, and filled with defaultTitle when its
                    // value is empty. The iterator removes the original to avoid
                    // ConcurrentModificationException, and the clone is then inserted at index 0.
                    for (Iterator<WorksheetTemplateControl> iterator = detailInfoEntity.mTemplateEntity.mControls.iterator();
                         iterator.hasNext(); ) {
                        WorksheetTemplateControl control = iterator.next();
                        if (control.mAttribute == 1) {
                            titleControl = control.clone();
                            titleControl.mOrginType = control.mType;
                            titleControl.mType = 101;
                            titleControl.mControlId = control.mControlId;
                            titleControl.value = TextUtils.isEmpty(control.value) ? defaultTitle : control.value;
                            titleControl.mControlName = control.mControlName;
                            iterator.remove();
                            break;
                        }
                    }
                    if (titleControl != null) {
                        detailInfoEntity.mTemplateEntity.mControls.add(0, titleControl);
                    }
                }
                //如果当前工作项不是未处理的工作项
                if (detailInfoEntity.mCurrentWorkItem.mNodeType != 3
                        || (!TextUtils.isEmpty(detailInfoEntity.mCurrentWorkItem.mOperationTime)
                        && detailInfoEntity.mCurrentWorkItem.mCountersignType != -1)) {
                    // Reached when the current item is not pending: its node type is not 3, or it
                    // already has an operation time and a countersign type other than -1. For node
                    // type 5 with send content, a read-only control of type 102 is inserted first,
                    // and the template and control list are created if missing.
                    if (detailInfoEntity.mFlowNode.mType == 5 && !TextUtils.isEmpty(detailInfoEntity.mFlowNode.mSendContent)) {
                        //显示发送内容
                        if (detailInfoEntity.mTemplateEntity == null) {
                            detailInfoEntity.mTemplateEntity = new WorksheetTemplateEntity();
                        }
                        if (detailInfoEntity.mTemplateEntity.mControls == null) {
                            detailInfoEntity.mTemplateEntity.mControls = new ArrayList<>();
                        }
                        // Inserting at index 0 puts this control ahead of the title control that
                        // was moved to the top earlier.
                        WorksheetTemplateControl control = new WorksheetTemplateControl(102);
                        control.value = detailInfoEntity.mFlowNode.mSendContent;
                        control.mCanEditable = false;
                        detailInfoEntity.mTemplateEntity.mControls.add(0, control);
                    }
                    // Returning here skips the permission block, so in this branch controls keep
                    // the editability they arrived with.
                    return detailInfoEntity;
                }
                //设置表单是否可编辑
                if (detailInfoEntity.mFlowNode.mWorkflowFormProperties != null && detailInfoEntity.mTemplateEntity != null
                        && detailInfoEntity.mTemplateEntity.mControls != null) {
                    for (WorkflowFormProperties formProperty : detailInfoEntity.mFlowNode.mWorkflowFormProperties) {
                        // mControls may be null even when the template is not, so the condition
                        // above checks it before iterating.
                        for (Iterator<WorksheetTemplateControl> iterator = detailInfoEntity.mTemplateEntity.mControls.iterator();
                             iterator.hasNext(); ) {
                            WorksheetTemplateControl control = iterator.next();
                            // Matching is by control id, and only the first match per property is
                            // changed. Each match starts as editable and not required before the
                            // switch overrides it, so an unknown property code leaves the control
                            // editable and optional.
                            if (TextUtils.equals(control.mControlId, formProperty.mId)) {
                                control.mCanEditable = true;
                                //设置字段是否可编辑
                                control.mRequired = false;
                                switch (formProperty.mProperty) {
                                    case 1: // 不能编辑
                                        control.mCanEditable = false;
                                        break;
                                    case 2:// 可编辑
                                        // mInputFiledCount grows only for codes 2 and 3 that
                                        // matched a control, added onto the node's existing value;
                                        // one code-2 and two code-3 matches add 3.
                                        detailInfoEntity.mFlowNode.mInputFiledCount++;
                                        control.mCanEditable = true;
                                        control.mTitleColor = Color.parseColor("#2196F3");
                                        break;
                                    case 3:// 必须编辑，才能提交
                                        detailInfoEntity.mFlowNode.mInputFiledCount++;
                                        control.mCanEditable = true;
                                        control.mRequired = true;
                                        control.mTitleColor = Color.parseColor("#2196F3");
                                        break;
                                    case 4://只读 -> "不能编辑";
                                        control.mCanEditable = false;
                                        // Code 4 also sets mDisable, which sets it apart from code
                                        // 1 even though both stop editing.
                                        control.mDisable = true;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            }
                        }
                    }
                }
                return detailInfoEntity;
            }
        });
    }

    public Observable<Boolean> transfer(String id, String workId, String forwardAccountId, String opinion) {
        RequestBody body = generateBody(id, workId, forwardAccountId, false, null, opinion);
        // Sends the same body shape as forward but with action code 1, where forward uses 4.
        return mWorkflowRepository.action(1, body);
    }

    /**
     * 转交/转签
     */
    public Observable<Boolean> forward(String id, String workId, String forwardAccountId, String opinion) {
        RequestBody body = generateBody(id, workId, forwardAccountId, false, null, opinion);
        return mWorkflowRepository.action(4, body);
    }

    /**
     * 提交,同意
     */
    public Observable<Boolean> pass(String id, String workId, String json, String opinion) {
        RequestBody body = generateBody(id, workId, null, false, json, opinion);
        // Passes the filled-in form as JSON; generateBody replaces an empty form with "[]".
        return mWorkflowRepository.action(0, body);
    }

    /**
     * 投票退回
     */
    public Observable<Boolean> vote(String id, String workId, String opinion, WorkflowFlowNodeEntity voteNodeEntity) {
        RequestBody body = generateBody(id, workId, null, false, null, opinion, voteNodeEntity);
        // The chosen node's id becomes backNodeId in the request, telling the repository which
        // node to send the flow back to.
        return mWorkflowRepository.action(5, body);
    }

    /**
     * 加签
     */
    public Observable<Boolean> sign(String instanceId, String workId, String forwardAccountId, boolean isBefore, String formJson, String opinion) {
        RequestBody body = generateBody(instanceId, workId, forwardAccountId, isBefore, formJson, opinion);
        // isBefore becomes the request's before flag; the target account is sent as
        // forwardAccountId.
        return mWorkflowRepository.action(2, body);
    }

    /**
     * 提交字段
     */
    public Observable<Boolean> submitFiled(String instanceId, String workId, String formJson) {
        RequestBody body = generateBody(instanceId, workId, null, false, formJson, null);
        // Submits only the form data under code 6, with no opinion or target account.
        return mWorkflowRepository.action(6, body);
    }

    @NonNull
    private RequestBody generateBody(String instanceId, String workId, String forwardAccountId, boolean before, String formJson, String opinion) {
        // Passes a null vote node, so every non-vote request is sent with an empty backNodeId.
        return generateBody(instanceId, workId, forwardAccountId, before, formJson, opinion, null);
    }

    @NonNull
    private RequestBody generateBody(String instanceId, String workId, String forwardAccountId, boolean before, String formJson, String opinion, WorkflowFlowNodeEntity voteNodeEntity) {
        RequestWork requestWork = new RequestWork();
        requestWork.id = instanceId;
        requestWork.workId = workId;
        requestWork.forwardAccountId = forwardAccountId;
        requestWork.opinion = opinion;
        requestWork.before = before;
        // A null or empty form becomes "[]", so the request always carries a JSON array string for
        // the form.
        requestWork.mFormData = TextUtils.isEmpty(formJson) ? "[]" : formJson;
        // backNodeId is "" both when there is no vote node and when its id is empty, never null.
        if (voteNodeEntity != null && !TextUtils.isEmpty(voteNodeEntity.mId)) {
            requestWork.backNodeId = voteNodeEntity.mId;
        } else {
            requestWork.backNodeId = "";
        }
        Gson gson = new Gson();
        String json = gson.toJson(requestWork);
        L.d(json);
        // The Gson-serialised RequestWork is sent as a UTF-8 JSON body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount() {
        return mWorkflowRepository.getWorkFlowNewToDoCount();
    }

    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(RequestBody requestBody) {
        // The caller builds the request body; this method adds no defaults or changes.
        return mWorkflowRepository.getNewToDoList(requestBody);
    }

    public Observable<Boolean> startProcess(RequestBody requestBody) {
        return mWorkflowRepository.startProcess(requestBody);
    }

    public Observable<Boolean> batchRead(RequestBody body) {
        return mWorkflowRepository.batchRead(body);
    }

    public Observable<Boolean> revote(String instanceId, String workId) {
        // Sends only the instance and work ids under code 7, with an empty form "[]" and an empty
        // backNodeId.
        RequestBody body = generateBody(instanceId, workId, null, false, null, null);
        return mWorkflowRepository.action(7, body);
    }

    public Observable<WorkFlowProcessOutData> getAppProcessList(String appId, String companyId) {
        return mWorkflowRepository.getAppProcessList(appId, companyId);
    }
}
