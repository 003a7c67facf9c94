/*
 * A RecyclerView row for a worksheet control that holds several members. It shows the control's
 * title with its required marker, then either a strip of up to six distinct avatars with a count,
 * or an add icon or no-permission text when nothing is chosen. The constructor inflates the
 * layout, binds the views, and sends clicks on the row and on the description icon to the two
 * optional listeners. bind stores the control in mControl before showempty reads it, sets the
 * title, and parses control.value as a JSON list of Contact to choose a branch. The holder also
 * changes the control's own mShowMustInputError flag.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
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
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkSheetMembersMultipleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.rl_has_member)
    RelativeLayout mRlHasMember;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    /**
     * The parent's context, kept so the avatar adapter created in bind can inflate item views and
     * load images.
     */
    private final Context mContext;
    /**
     * The control from the most recent bind. The description click and showempty read it, and it
     * is null until the first bind.
     */
    private WorksheetTemplateControl mControl;
    /**
     * The layout's original title colors, used to restore the title when a reused holder moves
     * from a control with a custom color to one without.
     */
    private final ColorStateList mDefaultTitleColors;

    public WorkSheetMembersMultipleViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_member_multiple, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // This is read right after inflation, before any bind has changed the color, so it holds
        // the layout's own colors.
        mDefaultTitleColors = mTvControlName.getTextColors();
        // getLayoutPosition is read when the click happens, not at construction, so the reported
        // position follows the row's current place.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        // mControl is read at click time, so the listener receives whichever control was bound
        // last.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * updateRequired runs before the value is parsed because it may clear mShowMustInputError on
     * the control itself. Any exception from parsing is printed and the empty state is shown.
     */
    public void bind(WorksheetTemplateControl control, int position, boolean hasPermissionEdit) {
        mControl = control;
        // A title color of 0 means the control has no custom color. The else branch matters
        // because holders are reused and would otherwise keep an earlier control's color.
        if (control.mTitleColor != 0) {
            mTvControlName.setTextColor(control.mTitleColor);
        } else {
            mTvControlName.setTextColor(mDefaultTitleColors);
        }
        updateRequired(control);
            if (!TextUtils.isEmpty(control.value)) {
            try {
                // Gson builds an ArrayList for a List target type, which is why the result can be
                // assigned to ArrayList. A value of exactly [] gives an empty list and reaches
                // showempty through the size check below.
                ArrayList<Contact> contacts = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
                }.getType());
                if (contacts.size() > 0) {
                    mRlHasMember.setVisibility(View.VISIBLE);
                    mIvAdd.setVisibility(View.GONE);
                    // The count uses the full list, duplicates included, but the avatar strip is
                    // deduplicated and capped. For example, 8 contacts with one repeated show a
                    // count of 8 and 6 avatars.
                    mTvUserNum.setText(ResUtil.getStringRes(R.string.some_man_format, contacts.size()));
                    // A new adapter is built on every bind and replaces the layout's previous one.
                    // Its item views are inflated without a parent, so no parent layout parameters
                    // are applied.
                    final GroupMemberLayoutAdapter<Contact> mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
                        @Override
                        @SuppressLint("InflateParams")
                        protected View generateItemView() {
                            return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                        }

                        @Override
                        protected void displayAvatar(View view, Contact taskMember) {
                            // When a contact has an empty avatar, no image is loaded into that
                            // view.
                            if (!TextUtils.isEmpty(taskMember.avatar)) {
                                ImageLoader.displayAvatar(mContext, taskMember.avatar, (ImageView) view);
                            }
                        }
                    };
                    mGmlMembers.setAdapter(mMembersAdapter);
                    // distinct relies on Contact's equals and hashCode, and limit keeps the first
                    // 6 remaining entries. No scheduler is set, so the chain runs synchronously
                    // and setData is called before bind returns.
                    Observable.from(contacts).distinct()
                            .limit(6)
                            .toList()
                            .subscribe(new Action1<List<Contact>>() {
                                @Override
                                public void call(List<Contact> contacts) {
                                    mMembersAdapter.setData(contacts);
                                }
                            });
                    // The no-permission text is hidden whenever members exist, whatever
                    // hasPermissionEdit is.
                    mTvNoPermission.setVisibility(View.GONE);
                } else {
                    showempty(hasPermissionEdit);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showempty(hasPermissionEdit);
            }
        } else {
            showempty(hasPermissionEdit);
        }
        // The description icon is set after every branch, including the parse-failure path, and
        // shows only when mDesc is non-empty.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the member row and chooses what replaces it. With edit permission, the add icon is
     * shown, or only hidden while keeping its space when mControl.mType is 30. Without edit
     * permission, the no-permission text is shown instead. It depends on bind having set mControl
     * first.
     */
    private void showempty(boolean hasPermissionEdit) {
        mRlHasMember.setVisibility(View.GONE);
        if (hasPermissionEdit) {
            if (mControl.mType == 30) {
                mIvAdd.setVisibility(View.INVISIBLE);
            } else {
                mIvAdd.setVisibility(View.VISIBLE);
                mIvAdd.setImageResource(R.drawable.ic_btn_add_member);
            }
            mTvNoPermission.setVisibility(View.GONE);
        } else {
            mIvAdd.setVisibility(View.GONE);
            mTvNoPermission.setVisibility(View.VISIBLE);
        }
    }

    private void updateRequired(WorksheetTemplateControl customControl) {
        // The test is a plain string compare, so any other non-empty value clears the error, even
        // one that later fails to parse. Only an exactly empty value or [] leaves the flag as it
        // was.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {//人员有值
            customControl.mShowMustInputError = false;
        }
        // When the name is empty, the title keeps whatever text it had from an earlier bind.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                //必填
                if (customControl.mShowMustInputError) {
                    // In the error state the whole title turns red, including the name, the
                    // separating space and the not-empty string.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else {
                    // This repeats the custom color that bind already applied, so a required title
                    // without an error keeps that color.
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.mControlName);
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), ssb.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
        // Runs after the title text is final. It receives the same title view along with the
        // required, no-permission and custom-layout views.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
