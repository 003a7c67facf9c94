/*
 * Renders one member-picker row of a worksheet record: the control title with required styling,
 * and either the first contact parsed from the control's JSON value or an empty state. The
 * constructor inflates item_control_member_single, binds the views, keeps the title's default
 * colours and wires the row and description-icon clicks to optional listeners. bind stores the
 * control in mControl first, because showempty and the description click read it. It then calls
 * updateRequired, fills or empties the person views and toggles the description icon.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetMembersSingleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_add_or_user)
    ImageView mIvAddOrUser;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    private final Context mContext;
    /**
     * Read once from the freshly inflated title, so bind can restore it on a reused row whenever a
     * control has mTitleColor == 0.
     */
    private final ColorStateList mDefaultTitleColors;
    /**
     * The control from the latest bind; showempty and the description click read it, so it is null
     * until bind has run once.
     */
    private WorksheetTemplateControl mControl;

    public WorkSheetMembersSingleViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_member_single, parent, false));
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();
        mDefaultTitleColors = mTvControlName.getTextColors();

        // Both clicks read getLayoutPosition when the click happens rather than a position
        // captured here, so they stay correct after the holder is rebound to another row.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // Passes mControl as it is at click time, that is, the control from the most
                    // recent bind.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });

    }

    /**
     * hasPermissionEdit matters only for the empty state; a row with at least one contact looks
     * the same with or without edit permission.
     */
    public void bind(WorksheetTemplateControl control, int position, boolean hasPermissionEdit) {
        mControl = control;
        // Reset on every bind because a recycled row may still carry another control's colour;
        // updateRequired may set it again afterwards.
        mTvControlName.setTextColor(control.mTitleColor != 0 ? ColorStateList.valueOf(control.mTitleColor) : mDefaultTitleColors);
        // Runs before the value is parsed and may clear control.mShowMustInputError, changing the
        // model object itself.
        updateRequired(control);
        if (!TextUtils.isEmpty(control.value)) { // value不为空
            if (control.value.equals("[\"")) {
                // 此处暂不处理
            }
            try {
                // value is read as a JSON array of Contact; text that is not such an array throws
                // and falls into the catch, which shows the empty state.
                ArrayList<Contact> contacts = new Gson().fromJson(control.value, new TypeToken<List<Contact>>(){}.getType());
                // Gson yields null for a value such as "null"; in that case none of the person
                // views are changed.
                if (contacts != null) {
                    if (contacts.size() > 0) { // 显示人员
                        mTvUsername.setVisibility(View.VISIBLE);
                        // Only the first contact is shown; with two contacts in the list, just the
                        // first one's name and avatar appear.
                        Contact contact = contacts.get(0); // 取出第一个人员显示
                        mTvUsername.setText(contact.fullName);

                        mIvAddOrUser.setVisibility(View.VISIBLE);
                        // The same ImageView acts as the avatar here and as the add button in
                        // showempty, which is why showempty sets its image resource again.
                        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mIvAddOrUser);
                        mTvNoPermission.setVisibility(View.GONE);
                    } else {
                        showempty(hasPermissionEdit);
                    }
                }
            } catch (Exception e) {
                L.d("人员解析出错:" + e.getMessage());
                e.printStackTrace();
                showempty(hasPermissionEdit);
            }
        } else {
            showempty(hasPermissionEdit);
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Empty state for an empty value, a parse failure or an empty list; it reads mControl, so bind
     * must have stored the control first.
     */
    private void showempty(boolean hasPermissionEdit) { // value为空，或者解析出错，或者列表为空
        mTvUsername.setVisibility(View.GONE);
        if (hasPermissionEdit) {// 有编辑权限
            mTvNoPermission.setVisibility(View.GONE);
            // For mType 30 the icon becomes INVISIBLE, keeping its layout space without showing
            // the add image.
            if (mControl.mType == 30) {// 类型30不显示添加按钮
                mIvAddOrUser.setVisibility(View.INVISIBLE);
            } else {
                mIvAddOrUser.setVisibility(View.VISIBLE);
                mIvAddOrUser.setImageResource(R.drawable.ic_btn_add_member);
            }
        } else {
            // Without edit permission the icon is removed from layout and the no-permission text
            // takes its place.
            mIvAddOrUser.setVisibility(View.GONE);
            mTvNoPermission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the title: plain text for optional controls, the name plus the not_empty string all
     * in red for a required control flagged with an error, and the bare name otherwise; then it
     * hands the related views to WorkSheetControlUtils.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        // value不为空时不再显示必填提示
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            // A value of "[]" (an empty list) counts as empty here, so the flag survives; any
            // other non-empty value clears it on the shared model, and nothing in this method sets
            // it back.
            control.mShowMustInputError = false;
        }
        //此处单独处理title
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.mRequired) {
                if (control.mShowMustInputError) {
                    // For example, a name "Owner" becomes "Owner" plus a space plus the not_empty
                    // text, coloured red over its whole length.
                    String finalText = control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(finalText);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else {
                    if (control.mTitleColor != 0) {
                        mTvControlName.setTextColor(control.mTitleColor);
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(control.mControlName);
                    // The span starts and ends at the text length, so it covers no characters and
                    // the name keeps the TextView's own colour.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), spannableStringBuilder.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                }
            } else {
                mTvControlName.setText(control.mControlName);
            }
        }
        // Runs for every control, including ones with an empty name whose title text is left
        // unchanged above.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
