/*
 * Renders one workflow to-do row from a NewWorkflowDetailInfoEntityVM. bind chooses a node-type
 * code and hands it to renderFlowType, which styles the status chip by that code, by completion
 * and by the isMyCreate flag, then sets the stop note and picks which timestamp to show.
 * setHandleStatus and the status helpers map numeric operation, node and status codes to labels,
 * colors and drawables. The completion flag and the listener are fixed per item. mBoundEntity
 * records the last bound entity so that an app-icon load finishing late for an earlier entity is
 * ignored.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class NewToDoListAdapterItem extends BaseAdapterItem<NewWorkflowDetailInfoEntityVM>
{
    /**
     * Status and type chip. renderFlowType sets its icon, background and text color, and bind sets
     * its text.
     */
    @BindView(R.id.tv_status_and_type)
    DrawableBoundsTextView mTvStatusAndType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_notify_content)
    TextView mTvNotifyContent;
    @BindView(R.id.iv_app)
    ImageView mIvApp;
    @BindView(R.id.rl_bg_app)
    RelativeLayout mRlBgApp;
    @BindView(R.id.tv_app_name_node_name)
    TextView mTvAppNameNodeName;
    @BindView(R.id.tv_already_read)
    DrawableBoundsTextView mTvAlreadyRead;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.tv_handling)
    TextView mTvHandling;
    @BindView(R.id.ll_time_content)
    LinearLayout mLlTimeContent;
    @BindView(R.id.tv_handle_status)
    TextView mTvHandleStatus;
    @BindView(R.id.tv_stop_info)
    TextView mTvStopInfo;

    private final int mToDoType;
    /**
     * Taken from the constructor's isFinished. It switches the chip styling, the handle-status and
     * stop-note visibility, and the time source.
     */
    private final boolean mIsCompleted;

    /**
     * May be null. The read-click handler checks it before calling.
     */
    private final OnActionListener mOnActionListener;

    /**
     * Last entity passed to bind. The icon callback compares against it by identity to tell
     * whether the row still shows that entity.
     */
    private NewWorkflowDetailInfoEntity mBoundEntity;

    public NewToDoListAdapterItem(int toDoType, boolean isFinished, OnActionListener onActionListener) {
        mToDoType = toDoType;
        mIsCompleted = isFinished;
        mOnActionListener = onActionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_workflow_todo_list;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<NewWorkflowDetailInfoEntityVM> newWorkflowDetailInfoEntityVMS, NewWorkflowDetailInfoEntityVM newWorkflowDetailInfoEntityVM, int position) {
        final NewWorkflowDetailInfoEntity entity = newWorkflowDetailInfoEntityVM.getData();

        // A click subscription is made on every bind. The position sent is found with indexOf when
        // the click happens, not from the position argument. It is therefore the first equal
        // element's index in the list as it is at that moment, or -1 if the VM is no longer in the
        // list.
        RxViewUtil.clicks(mTvAlreadyRead).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnActionListener != null){
                    mOnActionListener.onReadClick(entity, newWorkflowDetailInfoEntityVMS.indexOf(newWorkflowDetailInfoEntityVM));
                }
            }
        });

        // Type choice: a nonzero flowNodeType is used as is, with isMyCreate false. Otherwise a
        // completed item uses 3, and an open item uses the last current node's mType, or 0 when
        // there is none. Example: flowNodeType 0, open item, current nodes of types 4 then 5 gives
        // renderFlowType(entity, 5, true).
        if(entity.flowNodeType != 0){
            renderFlowType(entity, entity.flowNodeType,false);
            mTvHandling.setVisibility(View.GONE);
        } else if(mIsCompleted) {
            renderFlowType(entity, 3, true);
        } else {

            WorkflowFlowNodeEntity currentEntity = null;
            if (entity.currentWorkFlowNodes != null && entity.currentWorkFlowNodes.size() > 0) {
                // The last element of currentWorkFlowNodes is treated as the current node. The
                // status text below makes the same choice.
                currentEntity = entity.currentWorkFlowNodes.get(entity.currentWorkFlowNodes.size() - 1);
            }
            if (currentEntity != null) {
                renderFlowType(entity, currentEntity.mType, true);
            } else {
                // The list is empty or missing here, so flowNodeType is 0 and the case 0 styling is applied.
                renderFlowType(entity, entity.flowNodeType, true);
            }
            mTvHandling.setVisibility(View.VISIBLE);
        }

        // 状态
        if(mIsCompleted && entity.flowNodeType == 0){
            // Completed rows with type 0 show the outcome word for getEntityStatus, e.g. 5 gives
            // the refuse string. Otherwise the text is the last current node's name, or
            // mFlowNode.mName when there are no current nodes.
            mTvStatusAndType.setText(getStringByStatus(getEntityStatus(entity)));
        } else if(entity.currentWorkFlowNodes != null && !entity.currentWorkFlowNodes.isEmpty()) {
            WorkflowFlowNodeEntity currentFlowNode = entity.currentWorkFlowNodes.get(entity.currentWorkFlowNodes.size() - 1);
            mTvStatusAndType.setText(currentFlowNode.mName);
        }else{
            mTvStatusAndType.setText(entity.mFlowNode.mName);
        }

        try{
            // Any failure here, including a null mCreateAccount, is caught and printed, so the
            // rest of the row still binds.
            ImageLoader.displayAvatar(mView.getContext(), entity.mCreateAccount.avatar, mIvAvatar);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A null or empty title shows the unnamed placeholder instead.
        mTvContent.setText(TextUtils.isEmpty(entity.mTitle) ? getString(R.string.unnamed) : entity.mTitle);

        // Builds "app · process". Example: app "HR" and process "Leave" give "HR · Leave". With no
        // app the text is just "Leave", and with no process it is "HR · ".
        StringBuilder appFlowName = new StringBuilder();
        if (entity.mApp != null){
            appFlowName.append(entity.mApp.name).append(" · ");
        } else {
            appFlowName.append("");
        }
        if (entity.process != null){
            appFlowName.append(entity.process.mName);
        } else {
            appFlowName.append("");
        }
        mTvAppNameNodeName.setText(appFlowName);

        // This relies on renderFlowType having just set the visibility: types 0, 5 and 12 make the
        // view visible, and 3 and 4 hide it. A visible view then shows the work item's opinion, or
        // hides itself when there is none. A hidden view only has its text cleared.
        if (mTvNotifyContent.getVisibility() == View.VISIBLE) {
            if (entity.workItem != null) {
                if (TextUtils.isEmpty(entity.workItem.mOpinion)) {
                    mTvNotifyContent.setText("");
                    mTvNotifyContent.setVisibility(View.GONE);
                } else {
                    mTvNotifyContent.setText(entity.workItem.mOpinion);
                }
            } else {
                mTvNotifyContent.setText("");
                mTvNotifyContent.setVisibility(View.GONE);
            }
        } else{
            mTvNotifyContent.setText("");
        }

        // mApp may be null here, which throws and is caught. The app icon then stays empty, and a
        // late icon of an entry this row no longer shows is dropped.
        mBoundEntity = entity;
        // Clearing first keeps a recycled row from showing the previous entry's icon while the new
        // one loads.
        mIvApp.setImageDrawable(null);
        try{
            ImageLoader.displayImageWithGlide(mView.getContext(), entity.mApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Identity check: if the row was rebound to another entity before this load
                    // finished, the bitmap is discarded.
                    if (mBoundEntity != entity) {
                        return;
                    }
                    mIvApp.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvApp, Color.WHITE);
                }

                @Override
                public void onFailed() {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // Tints the icon background with the app's color string. A null app or a color string
            // Color.parseColor cannot read throws, which is caught, so the earlier tint stays.
            ImageUtil.changeDrawableColor(mRlBgApp.getBackground(), Color.parseColor(entity.mApp.iconColor));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Styles the chip for type codes 0, 3, 4, 5 and 12. Any other code leaves the chip as it was.
     * The stop note and the time are then set for every code.
     */
    private void renderFlowType(NewWorkflowDetailInfoEntity entity, int flowNodeType, boolean isMyCreate) {
        int mTypeIconDrawableId = R.drawable.ic_workflow_approval_white;
        Drawable mTypeIconDrawable = mView.getContext().getResources().getDrawable(mTypeIconDrawableId);
        // Baseline visibility for the handle-status label. Each handled case then refines it,
        // through setHandleStatus or its own checks.
        mTvHandleStatus.setVisibility(mIsCompleted ? View.VISIBLE : View.GONE);
        int typeBgDrawableId;
        switch (flowNodeType){
            case 0:
                typeBgDrawableId = R.drawable.bg_workflow_to_do_backmy_create;
                mTypeIconDrawableId = R.drawable.ic_workflow_worksheet;

                mTypeIconDrawable = mTypeIconDrawableId != -1 ? mView.getContext().getResources().getDrawable(mTypeIconDrawableId) : null;
                mTvStatusAndType.setCompoundDrawables(mTypeIconDrawable, null, null, null);
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(typeBgDrawableId));
                mTvStatusAndType.setTextColor(getColor(R.color.workflow_notify_text));
                mTvNotifyContent.setVisibility(View.VISIBLE);
                mTvAlreadyRead.setVisibility(View.GONE);

                setHandleStatus(entity);
                break;
            case 4: // 审批
                // For isMyCreate on a completed item, the chip shows the outcome. Status 2 gives
                // the pass background and btn_edit_ok3, status 5 gives the refuse background and
                // btn_close_white, and any other status gives the stopped background and no icon.
                if(isMyCreate && mIsCompleted){
                    typeBgDrawableId = getDrawableByStatus(getEntityStatus(entity));
                    mTypeIconDrawableId = getIconDrawableByStatus(getEntityStatus(entity));
                }else{
                    // Otherwise completion wins (gray), then isMyCreate (the my_create style), and
                    // the plain approval style applies to the rest.
                    typeBgDrawableId = mIsCompleted ? R.drawable.bg_workflow_to_do_gray : isMyCreate ? R.drawable.bg_workflow_to_do_approval_my_create : R.drawable.bg_workflow_to_do_approval;
                    mTypeIconDrawableId = mIsCompleted ? R.drawable.ic_workflow_approval_gray : isMyCreate ? R.drawable.ic_workflow_approval_light : R.drawable.ic_workflow_approval_white;
                }
                // The -1 guard matters for the status-driven icon: getIconDrawableByStatus returns
                // -1 for statuses other than 2 and 5, which leaves the chip without a left icon.
                mTypeIconDrawable = mTypeIconDrawableId != -1 ? mView.getContext().getResources().getDrawable(mTypeIconDrawableId) : null;
                mTvStatusAndType.setCompoundDrawables(mTypeIconDrawable, null, null, null);
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(typeBgDrawableId));
                mTvStatusAndType.setTextColor(mIsCompleted ? getColor(R.color.text_gray_9e) : isMyCreate ? getColor(R.color.workflow_approval_text) : getColor(R.color.white));
                mTvNotifyContent.setVisibility(View.GONE);
                mTvAlreadyRead.setVisibility(View.GONE);

                setHandleStatus(entity);

                break;
            case 3: // 填写
                if(isMyCreate && mIsCompleted){
                    typeBgDrawableId = getDrawableByStatus(getEntityStatus(entity));
                    mTypeIconDrawableId = getIconDrawableByStatus(getEntityStatus(entity));
                }else{
                    typeBgDrawableId = mIsCompleted ? R.drawable.bg_workflow_to_do_gray : isMyCreate ? R.drawable.bg_workflow_to_do_input_my_create : R.drawable.bg_workflow_to_do_input;
                    mTypeIconDrawableId = mIsCompleted ? R.drawable.ic_edit_gray2 : isMyCreate ? R.drawable.ic_edit_blue : R.drawable.ic_edit_white;
                }
                mTypeIconDrawable = mTypeIconDrawableId != -1 ? mView.getContext().getResources().getDrawable(mTypeIconDrawableId) : null;
                mTvStatusAndType.setCompoundDrawables(mTypeIconDrawable, null, null, null);
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(typeBgDrawableId));
                mTvStatusAndType.setTextColor(mIsCompleted ? getColor(R.color.text_gray_9e) : isMyCreate ? getColor(R.color.workflow_input_text) : getColor(R.color.white));
                mTvNotifyContent.setVisibility(View.GONE);
                mTvAlreadyRead.setVisibility(View.GONE);

                setHandleStatus(entity);

                break;
            case 5:    // 抄送
                if(isMyCreate && mIsCompleted){
                    typeBgDrawableId = getDrawableByStatus(getEntityStatus(entity));
                    mTypeIconDrawableId = getIconDrawableByStatus(getEntityStatus(entity));
                }else{
                    typeBgDrawableId = mIsCompleted ? R.drawable.bg_workflow_to_do_gray : R.drawable.bg_workflow_to_do_notify;
                    mTypeIconDrawableId = mIsCompleted ? R.drawable.ic_workflow_notice_gray : isMyCreate ? R.drawable.ic_workflow_notice_yellow : R.drawable.ic_workflow_notice_white;
                }
                mTypeIconDrawable = mTypeIconDrawableId != -1 ? mView.getContext().getResources().getDrawable(mTypeIconDrawableId) : null;
                mTvStatusAndType.setCompoundDrawables(mTypeIconDrawable, null, null, null);
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(typeBgDrawableId));
                mTvStatusAndType.setTextColor(mIsCompleted ? getColor(R.color.text_gray_9e) : isMyCreate ? getColor(R.color.workflow_notify_text) : getColor(R.color.white));
                mTvNotifyContent.setVisibility(View.VISIBLE);
                // The read button appears only on open cc rows. That matches the mOnActionListener
                // click wired up in bind.
                mTvAlreadyRead.setVisibility(mIsCompleted ? View.GONE : View.VISIBLE);

                mTvHandleStatus.setVisibility(mIsCompleted ? View.VISIBLE : View.GONE);

                // Cc rows mark only operation type 1 as "looked". Any other operation type hides
                // the label.
                if (entity.workItem != null) {
                    if (entity.workItem.mOperationType == 1) {
                        mTvHandleStatus.setVisibility(View.VISIBLE);
                        mTvHandleStatus.setText(R.string.work_flow_looked);
                        mTvHandleStatus.setTextColor(getColor(R.color.text_gray_75));
                    } else {
                        setHandleGone();
                    }
                } else {
                    setHandleGone();
                }

                break;
            // Delay rows use fixed styling whatever the completion state or isMyCreate.
            case 12: // 延时
                typeBgDrawableId = R.drawable.bg_workflow_to_do_delayed_my_create;
                mTypeIconDrawableId = R.drawable.ic_workflow_delay;

                mTypeIconDrawable = mTypeIconDrawableId != -1 ? mView.getContext().getResources().getDrawable(mTypeIconDrawableId) : null;
                mTvStatusAndType.setCompoundDrawables(mTypeIconDrawable, null, null, null);
                mTvStatusAndType.setBackgroundDrawable(mView.getContext().getResources().getDrawable(typeBgDrawableId));
                mTvStatusAndType.setTextColor(getColor(R.color.workflow_delayed_text));
                mTvNotifyContent.setVisibility(View.VISIBLE);
                mTvAlreadyRead.setVisibility(View.GONE);

                setHandleStatus(entity);
                break;
            default:
                break;
        }

        // After the case styling, completed isMyCreate rows get white chip text. Only these rows
        // can show the stop note, and only when the status is 3, 4 or 6 and an instanceLog exists.
        if(mIsCompleted && isMyCreate){
            mTvStatusAndType.setTextColor(getColor(R.color.white));

            // 终止说明
            int stopStatus = getEntityStatus(entity);
            if(stopStatus == 4 || stopStatus == 3 || stopStatus == 6){
                if(entity.instanceLog != null){
                    mTvStopInfo.setVisibility(View.VISIBLE);
                    setTopInfo(entity);
                }else{
                    mTvStopInfo.setVisibility(View.GONE);
                }
            }else{
                mTvStopInfo.setVisibility(View.GONE);
            }
        }else{
            mTvStopInfo.setVisibility(View.GONE);
        }

        String time;
        // Time source priority: completeDate for completed isMyCreate rows that have one;
        // otherwise operation time for completed rows with a work item; otherwise receive time for
        // open non-isMyCreate rows with a work item; otherwise the creation date. Example:
        // completed, isMyCreate false, work item present gives mOperationTime.
        if(mIsCompleted && isMyCreate && !TextUtils.isEmpty(entity.completeDate)){
            time = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.completeDate, "yyyy-MM-dd HH:mm:ss"));
        }else if(mIsCompleted && entity.workItem != null){
            time = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.workItem.mOperationTime, "yyyy-MM-dd HH:mm:ss"));
        }else if(!mIsCompleted && !isMyCreate && entity.workItem != null){
            time = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.workItem.mReceiveTime, "yyyy-MM-dd HH:mm:ss"));
        }else if(!mIsCompleted && isMyCreate){
            time = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss"));

        }else{
            time = DateUtil.getFormattedDateStr(mView.getContext(), DateUtil.getDateFromAPI(entity.mCreateDate, "yyyy-MM-dd HH:mm:ss"));
        }
        mTvTime.setText(time);
    }

    /**
     * Maps the work item to the handle-status label. Operation 1 gives approved for node 4 and
     * inputted for node 3. Operation 4 gives a red veto label, operation 2 gives signed, and
     * operation 3 gives the transferred wording by node type. Any other case, or no work item,
     * hides and clears the label.
     */
    private void setHandleStatus(NewWorkflowDetailInfoEntity entity) {
        if (entity.workItem != null) {
            if (entity.workItem.mOperationType == 1) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                // When the node type is neither 3 nor 4, the label is hidden.
                if (entity.workItem.mNodeType == 4) {
                    mTvHandleStatus.setText(R.string.application_approved);
                    mTvHandleStatus.setTextColor(getColor(R.color.file_color_excel));
                } else if (entity.workItem.mNodeType == 3) {
                    mTvHandleStatus.setText(R.string.workflow_inputed);
                    mTvHandleStatus.setTextColor(getColor(R.color.text_gray_75));
                } else {
                    setHandleGone();
                }
            } else if (entity.workItem.mOperationType == 4) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                mTvHandleStatus.setText(R.string.veto_approved);
                mTvHandleStatus.setTextColor(getColor(R.color.schedule_red));
            } else if (entity.workItem.mOperationType == 2) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                mTvHandleStatus.setText(R.string.signed);
                mTvHandleStatus.setTextColor(getColor(R.color.text_gray_75));
            } else if (entity.workItem.mOperationType == 3) {
                mTvHandleStatus.setVisibility(View.VISIBLE);
                // For operation 3 with a node type other than 3 or 4, setHandleGone hides the
                // label, so the color set after this block has no visible effect.
                if (entity.workItem.mNodeType == 3) {
                    mTvHandleStatus.setText(R.string.transferred);
                } else if (entity.workItem.mNodeType == 4) {
                    mTvHandleStatus.setText(R.string.transferred_for_approval);
                } else {
                    setHandleGone();
                }
                mTvHandleStatus.setTextColor(getColor(R.color.text_gray_75));
            } else {
                setHandleGone();
            }
        } else {
            setHandleGone();
        }
    }

    // 2通过 3/4/6终止 5未通过
    private int getEntityStatus(NewWorkflowDetailInfoEntity entity){
        // Uses entity.status when it is 2 or when there is no instanceLog, and instanceLog.status
        // otherwise. Example: status 3 with a log status of 6 gives 6, which getStringByStatus
        // shows as stopped.
        return (entity.status == 2 || entity.instanceLog == null) ? entity.status : entity.instanceLog.status;
    }

    // 2通过 3/4/6终止 5未通过
    private String getStringByStatus(int status){
        // Statuses not listed give an empty string, so the chip text is blank.
        String text = "";
        switch (status){
            case 2:
                text = getString(R.string.work_flow_pass);
                break;
            case 3:
            case 4:
            case 6:
                text = getString(R.string.work_flow_stop);
                break;
            case 5:
                text = getString(R.string.work_flow_refuse);
                break;
            default:
                break;
        }
        return text;
    }

    private void setTopInfo(NewWorkflowDetailInfoEntity entity) {
        // Formats the stop note from the log's node name and cause message. The caller checks that
        // instanceLog is non-null first.
        mTvStopInfo.setText(mView.getContext().getString(R.string.work_flow_stop_info, entity.instanceLog.nodeName, entity.instanceLog.causeMsg));
    }

    private String getStringByErrorCode(int causeCode){
        // Maps known stop cause codes to messages. Any other code gives an empty string.
        String text = "";
        switch (causeCode){
            case 20001:
                text = getString(R.string.work_flow_stop_error_20001);
                break;
            case 40001:
                text = getString(R.string.work_flow_stop_error_40001);
                break;
            case 40002:
                text = getString(R.string.work_flow_stop_error_40002);
                break;
            case 40003:
                text = getString(R.string.work_flow_stop_error_40003);
                break;
            case 40004:
                text = getString(R.string.work_flow_stop_error_40004);
                break;
            case 40005:
                text = getString(R.string.work_flow_stop_error_40005);
                break;
            default:
                break;
        }
        return text;
    }

    private int getIconDrawableByStatus(int status){
        // -1 means no icon. Callers check for it before loading a drawable.
        int iconId = -1;
        switch (status){
            case 2:
                iconId = R.drawable.btn_edit_ok3;
                break;
            case 5:
                iconId = R.drawable.btn_close_white;
                break;
            default:
                break;
        }
        return iconId;
    }

    private int getDrawableByStatus(int status){
        // Stopped is the default background, so every status other than 2 and 5 gets it, including
        // 3, 4, 6 and unknown values.
        int bgId = R.drawable.bg_workflow_to_do_status_stoped;
        switch (status){
            case 2:
                bgId = R.drawable.bg_workflow_to_do_status_pass;
                break;
            case 5:
                bgId = R.drawable.bg_workflow_to_do_status_refuse;
                break;
            default:
                break;
        }
        return bgId;
    }

    /**
     * Clears the text as well as hiding the view, so a recycled row carries no stale label.
     */
    private void setHandleGone() {
        mTvHandleStatus.setVisibility(View.GONE);
        mTvHandleStatus.setText("");
    }

    @Override
    public int getColor(int colorId) {
        return mView.getContext().getResources().getColor(colorId);
    }

    public Drawable getDrawable(int drawableId) {
        return mView.getContext().getResources().getDrawable(drawableId);
    }

    /**
     * Callback for the read button. It receives the entity and its index in the bound list at the
     * time of the click.
     */
    public interface OnActionListener{
        void onReadClick(NewWorkflowDetailInfoEntity entity,int pos);
    }
}
