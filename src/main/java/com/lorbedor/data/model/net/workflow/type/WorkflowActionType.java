/*
 * Names the int codes for workflow actions and ties them to the WorkflowActionType annotation, for
 * lint checks in source only. The codes are not contiguous: 1 to 5, then 8, 16 to 18 and 22. A
 * value such as 6 is outside the accepted set, and the codes cannot serve as array indexes or
 * ordinals.
 */
package com.lorbedor.data.model.net.workflow.type;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({WorkflowActionType.SUBMIT, WorkflowActionType.TRANSFER, WorkflowActionType.VIEW, WorkflowActionType.PASS,
        WorkflowActionType.VETO, WorkflowActionType.REVIEW, WorkflowActionType.ADD_TAG_BEFORE_SIGNING,
        WorkflowActionType.ADD_TAG_AFTER_SIGNING, WorkflowActionType.MODIFY_THE_APPLICATION_CONTENT,
        WorkflowActionType.NO_APPROVAL_REQUIRED})
@Retention(RetentionPolicy.SOURCE)
public @interface WorkflowActionType {
    int SUBMIT = 1; // 提交
    int TRANSFER = 2; // 转交
    int VIEW = 3; // 查看
    int PASS = 4; // 通过
    int VETO = 5; // 否决
    int REVIEW = 8;
    int ADD_TAG_BEFORE_SIGNING = 16; // 前加签
    int ADD_TAG_AFTER_SIGNING = 17; // 后加签
    int MODIFY_THE_APPLICATION_CONTENT = 18; // 修改申请内容
    int NO_APPROVAL_REQUIRED = 22; // 无需审批
}
