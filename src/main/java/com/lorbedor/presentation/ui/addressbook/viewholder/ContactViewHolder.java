/*
 * Renders one contact row inside an expandable list, either from a local Contact or from a
 * TaskWorkingMember, and forwards taps to an OnContactItemClickListener. Callers set the listener,
 * the initial-letter header and the project block's visibility through the small setters, and one
 * of the two bind overloads fills the row. bind(Contact) picks the avatar, company and profession
 * text, tick icon and role line from the contact's fields, while bind(TaskWorkingMember) sets only
 * the avatar, name, company and profession.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import rx.functions.Action1;

public class ContactViewHolder extends ChildViewHolder {

    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;

    @BindView(R.id.tv_initial)
    TextView mTvInitial;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_company)
    TextView mTvCompany;

    @BindView(R.id.tv_profession)
    TextView mTvProfession;

    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;

    @BindView(R.id.iv_select_tick)
    ImageView mIvSelectTick;


    @BindView(R.id.rl_project)
    RelativeLayout mRlProject;

    private OnContactItemClickListener mOnContactItemClickListener;

    private Context mContext;

    public ContactViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Hides the initial-letter header with GONE, not INVISIBLE, so a hidden header takes no space
     * in the row.
     */
    public void showTvInitial(boolean isShow) {
        if (isShow) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }
    }

    public void setInitialChar(String initial) {
        mTvInitial.setText(initial);
    }

    /**
     * true hides the mRlProject block with GONE; false shows it again.
     */
    public void hidePorjectProfession(boolean mHideProjectProfession){
        mRlProject.setVisibility(mHideProjectProfession ? View.GONE : View.VISIBLE);
    }

    public void bind(final Contact contact) {
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Shielded contacts ignore taps even with a listener set; the contact is the one
                // captured at bind time, while the position is read when the click arrives.
                if (mOnContactItemClickListener != null && !contact.isShield) {
                    mOnContactItemClickListener.onContactItemClick(getLayoutPosition(), contact);
                }
            }
        });
        if (!TextUtils.isEmpty(contact.avatar)) {
            ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.ic_default, mIvAvatar);
        } else {
            // When avatar is empty, contactId must be non-null, since a switch on a null String
            // throws NullPointerException.
            switch (contact.contactId) {
                case "2":
                    mIvAvatar.setImageResource(R.drawable.ic_contact_invite_superior);
                    break;
                case "4":
                    mIvAvatar.setImageResource(R.drawable.ic_contact_invite_last_superior);
                    break;
                case "5":
                    mIvAvatar.setImageResource(R.drawable.ic_apply_create_user);
                    break;
                case "user-self":
                    mIvAvatar.setImageResource(R.drawable.ic_user_self);
                    break;
                case "user-sub":
                    mIvAvatar.setImageResource(R.drawable.ic_user_sub);
                    break;
                // An empty or unmatched id gets the default avatar.
                case "":
                default:
                    mIvAvatar.setImageResource(R.drawable.default_avatar);
                    break;
            }
        }

        mTvName.setText(contact.fullName);

        // Three special ids read from string resources get blank company and profession text.
        // equals is called on the resource string, so a null contactId simply fails each test.
        if (mContext.getResources().getString(R.string.user_undefined_id).equals(contact.contactId) ||
                mContext.getResources().getString(R.string.user_self_id).equals(contact.contactId) ||
                mContext.getResources().getString(R.string.user_sub_id).equals(contact.contactId)
                ) {
            mTvCompany.setText("");
            mTvProfession.setText("");
        } else {
            //优先显示 项目中的公司  项目中的职位
            if (!TextUtils.isEmpty(contact.projectCompanyName)){
                mTvCompany.setText(contact.projectCompanyName);
            }else if (!TextUtils.isEmpty(contact.companyName)){
                mTvCompany.setText(contact.companyName);
            }else {
                // With both company names empty, the lorbedor_friends format string is filled with
                // OemTypeEnumBiz.mCurrentAppName.
                mTvCompany.setText(mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName));
            }
            if (!TextUtils.isEmpty(contact.projectProfession)){
                mTvProfession.setText(contact.projectProfession);
            }else if (!TextUtils.isEmpty(contact.profession)){
                mTvProfession.setText(contact.profession);
            }else {
                // With both professions empty, the not_filled resource text is shown.
                mTvProfession.setText(R.string.not_filled);
            }
        }
        mTvCompany.requestLayout();

        // Selection is checked before shielding, so a contact that is both selected and shielded
        // shows the normal tick, not the gray one; the tick is hidden with GONE only when neither
        // flag is set.
        if (contact.isSelected) {
            mIvSelectTick.setVisibility(View.VISIBLE);
            mIvSelectTick.setImageResource(R.drawable.ic_choose_svg);
        } else if (contact.isShield) {
            mIvSelectTick.setVisibility(View.VISIBLE);
            mIvSelectTick.setImageResource(R.drawable.ic_choose_svg_gray);
        } else {
            mIvSelectTick.setVisibility(View.GONE);
        }

        // A role hides the company and profession lines; without a role they are shown again.
        if (!TextUtils.isEmpty(contact.roleId)) {
            // This runs after the text was set above, so company and profession text is still
            // written even when a role then hides those views.
            mTvRoleName.setText(contact.roleName);
            mTvRoleName.setVisibility(View.VISIBLE);
            mTvProfession.setVisibility(View.GONE);
            mTvCompany.setVisibility(View.GONE);
        } else {
            mTvRoleName.setVisibility(View.GONE);
            mTvProfession.setVisibility(View.VISIBLE);
            mTvCompany.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike bind(Contact), this sets no initial, tick, role or project visibility, so those views
     * keep whatever state the holder last had.
     */
    public void bind(final TaskWorkingMember contact) {
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnContactItemClickListener != null && !contact.isShield) {
                    mOnContactItemClickListener.onContactItemClick(getLayoutPosition(), contact);
                }
            }
        });
        // There is no id-based icon choice here: the avatar value always goes to the loader, with
        // ic_default passed alongside it.
        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.ic_default, mIvAvatar);
        mTvName.setText(contact.fullName);
        mTvCompany.setText(contact.companyName);
        mTvProfession.setText(contact.profession);
        mTvCompany.requestLayout();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
