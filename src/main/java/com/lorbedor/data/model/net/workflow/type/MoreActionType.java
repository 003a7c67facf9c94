/*
 * Lists int codes for eight actions, numbered 0 through 7 with no gaps, and binds them to the
 * MoreActionType annotation for lint. Retention is SOURCE, so nothing remains at runtime. Lint
 * flags an int annotated with MoreActionType unless it is one of these eight values.
 */
package com.lorbedor.data.model.net.workflow.type;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(
        {MoreActionType.APPROVAL, MoreActionType.TRANSFER
                , MoreActionType.ADD_SIGN_AFTER_APPROVAL, MoreActionType.ADD_SIGN_BEFORE_APPROVAL
                , MoreActionType.REVIEW, MoreActionType.VOTE, MoreActionType.SUBMIT, MoreActionType.REVOKE})
@Retention(RetentionPolicy.SOURCE)
public @interface MoreActionType {
    int APPROVAL = 0;//审批
    int TRANSFER = 1;  //转交
    int ADD_SIGN_AFTER_APPROVAL = 2;//前加签
    int ADD_SIGN_BEFORE_APPROVAL = 3;//后加签
    int REVIEW = 4;//传阅
    int VOTE = 5;//投票
    int SUBMIT = 6;//提交
    int REVOKE = 7;//撤销
}
