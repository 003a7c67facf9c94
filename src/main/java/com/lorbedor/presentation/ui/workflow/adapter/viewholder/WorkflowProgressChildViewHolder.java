/*
 * Renders one entry of a workflow progress list: the actor's circular avatar, name and formatted
 * time, an action label, an opinion text, an edit-count label, and a countersign header that can
 * appear only in the first row. The constructor takes a viewType and hides views once according to
 * it. bind takes a separate type that chooses texts and colors, and for some types it re-anchors
 * the name view through ConstraintSet. bind resets the visibility of the edit label and the
 * countersign header on every call, and hides the value view for type 7. Time and action
 * visibility are set only in the constructor, so a holder must be bound with a type whose views
 * match its viewType.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

public class WorkflowProgressChildViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_action) TextView mTvAction;
    @BindView(R.id.tv_edit_node_action) TextView mTvNodeEditAction;
    @BindView(R.id.tv_value) DrawableBoundsTextView mTvValue;
    @BindView(R.id.ll_countersign) LinearLayout mLlCountersign;
    @BindView(R.id.tv_sign_title) TextView mTvSingTitle;
    @BindView(R.id.tv_countersign_type) TextView mTvSingType;
    @BindView(R.id.cl_root) ConstraintLayout mConstraintLayout;

    private Context mContext;

    /**
     * context is kept for the string and color lookups in bind; the inflater and viewGroup are
     * used only to build itemView, inflated without attaching.
     */
    public WorkflowProgressChildViewHolder(Context context, LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        super(inflater.inflate(R.layout.item_workflow_progress_child, viewGroup, false));

        mContext = context;

        ButterKnife.bind(this, itemView);
        // Both views start hidden for every viewType; only viewType 9 turns the edit label back on
        // below, and bind recomputes both views on every call anyway.
        mTvNodeEditAction.setVisibility(View.GONE);
        mLlCountersign.setVisibility(View.GONE);

        // Initial visibility of the row's views depends on the progress item type
        switch (viewType) {
            case 0:
            case 2:
            case 16:
            case 17:
            case 20:
            case 21:
                mTvValue.setVisibility(View.GONE);
                break;
            // ViewTypes 4 and 14 hide both action and value, leaving only avatar, name and time; 8
            // and 19 below do the same.
            case 4:
            case 14:
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;
            // ViewTypes 6 and 12 hide time, action and value, so only avatar and name remain; bind
            // then centres the name vertically against the avatar for these.
            case 6:
            case 12:
                mTvTime.setVisibility(View.GONE);
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;
            case 7:
                mTvValue.setVisibility(View.GONE);
                break;
            case 8:
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;
            // Only this viewType makes the edit label visible here. bind first sets it from
            // getSubmitCount and then, in its own case 9, forces it visible again.
            case 9:
                mTvValue.setVisibility(View.GONE);
                mTvNodeEditAction.setVisibility(View.VISIBLE);
                break;
            // ViewTypes 13 and 15 keep the value view visible. Any viewType not listed keeps the
            // layout's defaults, apart from the two views hidden above.
            case 13:
            case 15:
                mTvValue.setVisibility(View.VISIBLE);
                break;
            case 19:
                mTvAction.setVisibility(View.GONE);
                mTvValue.setVisibility(View.GONE);
                break;
            case 22:
                mTvValue.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void bind(WorkItemEntity workItemEntity, int type, boolean isSigning) {
        // For type 9 this label is forced visible below, so a submit count of 0 shows it in the
        // gray color; for types 0 and 1 a count of 0 leaves it hidden.
        mTvNodeEditAction.setVisibility(workItemEntity.getSubmitCount() > 0 ? View.VISIBLE : View.GONE);
        // The countersign header appears only in the row at layout position 0, and only when the
        // item has mCountersign set; every other row hides it on each bind.
        mLlCountersign.setVisibility(getLayoutPosition() == 0 && workItemEntity.mCountersign ? View.VISIBLE : View.GONE);
        // For mNodeType 4 the header title and hint come from mCountersignType: 3 gives the
        // single-approval strings, 1 the all-members hint, and any other value the one-member
        // hint. Other node types get the "write" title with the single-input hint. Types 17 and 18
        // later replace this hint.
        if (workItemEntity.mNodeType == 4) {
            mTvSingTitle.setText((workItemEntity.mCountersignType == 3 ? mContext.getString(R.string.single_approval) : mContext.getString(R.string.countersign)) + ":");
            switch (workItemEntity.mCountersignType) {
                case 1:
                    mTvSingType.setText(R.string.need_all_member_pass);
                    break;
                case 3:
                    mTvSingType.setText(R.string.single_approval_hint);
                    break;
                default:
                    mTvSingType.setText(R.string.need_one_member_pass);
                    break;
            }
        } else {
            mTvSingTitle.setText(mContext.getText(R.string.write) + ":");
            mTvSingType.setText(R.string.single_input_hint);
        }

        // mWorkItemAccount is read here and again for the name without a null check, so it must be
        // non-null.
        ImageLoader.displayCircleImage(mContext, workItemEntity.mWorkItemAccount.avatar, R.drawable.default_avatar, mIvAvatar);
        // A null or empty opinion still sets an empty string, so a recycled row does not keep the
        // previous entry's opinion.
        if (!TextUtils.isEmpty(workItemEntity.mOpinion)) {
            mTvValue.setText(workItemEntity.mOpinion);
        } else {
            mTvValue.setText("");
        }

        // DateUtil parses getShowTime with the pattern yyyy-MM-dd HH:mm:ss and reformats it for
        // display, and an empty value clears the time. Types 4, 8, 14 and 19 overwrite this text
        // below.
        if (!TextUtils.isEmpty(workItemEntity.getShowTime())) {
            mTvTime.setText(DateUtil.getFormattedDateStr(itemView.getContext(), DateUtil.getDateFromAPI(workItemEntity.getShowTime(), "yyyy-MM-dd HH:mm:ss")));
        } else {
            mTvTime.setText("");
        }
        mTvName.setText(workItemEntity.mWorkItemAccount.fullName);

        // Each bind re-anchors tv_name: its start to the avatar's end, its end to the parent's
        // end, and its top to the bottom of the countersign header. This restores the top anchor
        // that types 6 and 12 move.
        ConstraintSet set = new ConstraintSet();
        set.clone(mConstraintLayout);
        set.connect(R.id.tv_name, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(R.id.tv_name, ConstraintSet.START, R.id.iv_avatar, ConstraintSet.END);
        set.connect(R.id.tv_name, ConstraintSet.TOP, R.id.ll_countersign, ConstraintSet.BOTTOM);
        set.applyTo(mConstraintLayout);

        // type picks the wording and color of the action, name or time texts. Types without a case
        // leave mTvAction's text and color as a previous bind left them.
        switch (type) {
            case 0:
            case 1:
                mTvAction.setText(mContext.getString(R.string.application_approved));
                mTvAction.setTextColor(Color.parseColor("#04AF50"));
                // The submit count fills the format placeholder, so a count of 3 puts 3 into the
                // label, shown in blue; a count of 0 would pick gray, but the visibility rule
                // above has already hidden the label.
                mTvNodeEditAction.setText(mContext.getString(R.string.edit_application_field_x, workItemEntity.getSubmitCount()));
                mTvNodeEditAction.setTextColor(workItemEntity.getSubmitCount() > 0 ? mContext.getResources().getColor(R.color.blue_lorbedor) : mContext.getResources().getColor(R.color.text_gray_3));
                break;
            case 2:
            case 3:
                // With no target name the action reads as a plain veto; otherwise the target name
                // fills the back-to format string.
                if (TextUtils.isEmpty(workItemEntity.mWorkItemLog.mActionTargetName)) {
                    mTvAction.setText(mContext.getString(R.string.veto_approved));
                } else {
                    mTvAction.setText(mContext.getString(R.string.approval_back_to, workItemEntity.mWorkItemLog.mActionTargetName));
                }
                mTvAction.setTextColor(Color.parseColor("#FF0000"));
                break;
            case 4:
            case 14:
                // Types 4 and 14 show a "not viewed" text in place of the formatted time; the
                // constructor has already hidden action and value for them.
                mTvTime.setText(mContext.getString(R.string.not_viewed));
                break;
            case 5:
                mTvAction.setText(R.string.viewed_application);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 6:
                // The name view shows a waiting prompt instead of the account name. The second
                // pass pins its top and bottom to the avatar's, centring it vertically beside the
                // avatar. clone reads the layout after the earlier applyTo, so the start and end
                // anchors carry over and are restated.
                mTvName.setText(mContext.getString(R.string.waiting_for_your_approval_2) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                set.clone(mConstraintLayout);
                set.connect(R.id.tv_name, ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM);
                set.connect(R.id.tv_name, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.connect(R.id.tv_name, ConstraintSet.START, R.id.iv_avatar, ConstraintSet.END);
                set.connect(R.id.tv_name, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP);
                set.applyTo(mConstraintLayout);
                break;
            case 7:
                // Type 7 hides the value view even though its text was set above. mTriggerType 1
                // and 2 append the app name in parentheses, and -1 uses the create-flow text. Any
                // other value leaves the previous action text.
                mTvValue.setVisibility(View.GONE);
                if (workItemEntity.mTriggerType == 1) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_1) + "(" + workItemEntity.mAppName + ")");
                } else if (workItemEntity.mTriggerType == 2) {
                    mTvAction.setText(mContext.getString(R.string.workflow_trigger_type_2) + "(" + workItemEntity.mAppName + ")");
                } else if (workItemEntity.mTriggerType == -1) {
                    mTvAction.setText(R.string.create_a_flow);
                }
                break;
            case 8:
                mTvName.setText(mContext.getString(R.string.waiting_for_your_edit) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                // The time line is reused to show mCanInputFiledCount through a format string.
                mTvTime.setText(mContext.getString(R.string.can_input_x_filed, workItemEntity.mCanInputFiledCount));
                break;
            case 9: // 填写字段后查阅——填写信息
                mTvAction.setText(mContext.getString(R.string.submit_input));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                mTvNodeEditAction.setVisibility(View.VISIBLE);
                // The count label uses entered_x_filed with the submit count, with the same blue
                // or gray choice as types 0 and 1. It stays visible even at zero because of the
                // line above.
                mTvNodeEditAction.setText(mContext.getString(R.string.entered_x_filed, workItemEntity.getSubmitCount()));
                mTvNodeEditAction.setTextColor(workItemEntity.getSubmitCount() > 0 ? mContext.getResources().getColor(R.color.blue_lorbedor) : mContext.getResources().getColor(R.color.text_gray_3));
                break;
            case 12: // 抄送节点——等待查阅
                // Same centred waiting-name layout as type 6, with the view prompt text instead.
                mTvName.setText(mContext.getString(R.string.waiting_for_your_view) + "...");
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                set.clone(mConstraintLayout);
                set.connect(R.id.tv_name, ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM);
                set.connect(R.id.tv_name, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.connect(R.id.tv_name, ConstraintSet.START, R.id.iv_avatar, ConstraintSet.END);
                set.connect(R.id.tv_name, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP);
                set.applyTo(mConstraintLayout);
                break;
            case 13:
            case 15:
                mTvAction.setText(mContext.getString(R.string.view));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 16:
            case 20:
                // Types 16 and 20 append the log's target name directly after the review text,
                // with no separator.
                mTvAction.setText(mContext.getString(R.string.review) + workItemEntity.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 17: // 加签
            case 18:
                // Types 17 and 18 replace the header hint set above: mCountersignType 1 needs all
                // members, and any other value needs one member. The action prefix depends on
                // whether the log's mAction equals 16, and the target name follows it.
                mTvSingType.setText(mContext.getString(workItemEntity.mCountersignType == 1 ? R.string.need_all_member_pass : R.string.need_one_member_pass));
                mTvAction.setText((workItemEntity.mWorkItemLog.mAction == 16 ? mContext.getString(R.string.add_before_signing) : mContext.getString(R.string.by_applying_and_signing)) + workItemEntity.mWorkItemLog.mActionTargetName);
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 19:
                // Type 19 uses the time line for a no-approval text, since the constructor hid
                // action and value for it.
                mTvTime.setText(mContext.getString(R.string.no_approval_required));
                break;
            case 21: // 已转填
                // The target name sits between the transfer text and the write text.
                mTvAction.setText(mContext.getString(R.string.transfer) + workItemEntity.mWorkItemLog.mActionTargetName + mContext.getString(R.string.write));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            case 22: // 已阅
                mTvAction.setText(mContext.getString(R.string.viewed));
                mTvAction.setTextColor(Color.parseColor("#757575"));
                break;
            default:
                break;
        }
    }
}
