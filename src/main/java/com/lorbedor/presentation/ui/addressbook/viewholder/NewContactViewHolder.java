/*
 * Renders one row of the new-contacts list from a Contact. It sends taps on the row, the main
 * action label and the secondary label to the adapter's listener. bind first sets the job info,
 * action colour and secondary label back to defaults, and then friendStatus picks one of four
 * layouts: added, pending application, refused, or recommendation. The label click handlers read
 * friendStatus when the tap happens. They call the agree/refuse callbacks for a pending
 * application and the add/ignore callbacks for any other status. Each handler does nothing while
 * the listener is null.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.NewContactAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_operate)
    TextView mTvOperate;
    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.job_info)
    LinearLayout mJobInfo;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_apply_info)
    TextView mTvApplyInfo;
    @BindView(R.id.view_divider)
    View mDivider;
    /**
     * Set through setContactItemClickListener. Every click handler checks it for null, so a row
     * can be bound before a listener exists.
     */
    private NewContactAdapter.OnContactItemClickListener mContactItemClickListener;


    private Context mContext;

    public NewContactViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated view fields from the item layout. bind relies on them, so this must
        // come first. The context kept below is used for image loading and string lookups.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    /**
     * isLast hides the divider under the final row and shows it on every other row. Both cases are
     * set explicitly because the holder may be reused for a different position.
     */
    @SuppressLint("SwitchIntDef")
    public void bind(Contact contact, boolean isLast) {
        // The position passed on is read with getLayoutPosition at tap time, not at bind time, so
        // it reflects the row's current place.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContactItemClickListener != null)
                    mContactItemClickListener.onContactItemClick(contact, getLayoutPosition());
            }
        });
        if (isLast) {
            mDivider.setVisibility(View.GONE);
        } else {
            mDivider.setVisibility(View.VISIBLE);
        }
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        // These defaults are set before the switch so that a reused holder does not keep another
        // status's job-info visibility, gray action colour or visible secondary label.
        mJobInfo.setVisibility(View.VISIBLE);
        mTvName.setText(contact.fullName);
        mTvCompany.setText(contact.companyName);
        mTvCompany.requestLayout();
        mTvProfession.setText(contact.profession);
        mTvOperate.setTextColor(ResUtil.getColorRes(R.color.text_green));
        mTvRefuse.setVisibility(View.GONE);
        // 0: pending application, 1: added, 3: refused, otherwise: recommendation
        switch (contact.friendStatus) {
            // Added (1): a single gray already-added label. The secondary label stays hidden.
            case 1:
                mTvOperate.setText(R.string.already_add);
                mTvOperate.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                break;
            // Pending application (0): agree and refuse are both shown. The applicant's message
            // line appears only when the message is non-empty, and TextUtils.isEmpty also treats
            // null as empty.
            case 0:
                mTvRefuse.setVisibility(View.VISIBLE);
                mTvRefuse.setText(R.string.refuse);
                mTvOperate.setText(R.string.agree);
                if (TextUtils.isEmpty(contact.message)) {
                    mTvApplyInfo.setVisibility(View.GONE);
                } else {
                    mTvApplyInfo.setVisibility(View.VISIBLE);
                    mTvApplyInfo.setText(contact.message);
                }
                break;
            // Refused (3): a gray already-refused label and nothing else.
            case 3:
                mTvOperate.setText(R.string.already_refuse);
                mTvOperate.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                break;
            // Any other value, for example 2 or -1, is treated as a recommendation. Add and ignore
            // are shown, the job info is hidden, and the info line shows the contact's mobile name
            // through the format string. If the mobile name is null or empty, the not-filled text
            // is used instead.
            default:
                mTvRefuse.setVisibility(View.VISIBLE);
                mTvRefuse.setText(R.string.ignore);
                mTvOperate.setText(R.string.add);
                mTvApplyInfo.setVisibility(View.VISIBLE);
                mJobInfo.setVisibility(View.GONE);
                String mobileName;
                if (TextUtils.isEmpty(contact.mobileName)) {
                    mobileName = mContext.getString(R.string.not_filled);
                } else {
                    mobileName = contact.mobileName;
                }
                mTvApplyInfo.setText(mContext.getString(R.string.mobile_name_format, mobileName));
                break;
        }

        // Only status 0 goes to onAgreeApply. Every other status goes to onAddFriendClick,
        // including 1 and 3, whose label reads already added or already refused.
        RxViewUtil.clicks(mTvOperate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContactItemClickListener != null) {
                    if (contact.friendStatus != 0) {
                        mContactItemClickListener.onAddFriendClick(contact, getLayoutPosition());
                    } else {
                        mContactItemClickListener.onAgreeApply(contact, getLayoutPosition());
                    }
                }
            }
        });

        // Same split for the secondary label: refuse for a pending application and ignore
        // otherwise. For statuses 1 and 3 this label is GONE, so it cannot be tapped and only 0
        // and recommendations reach this handler.
        RxViewUtil.clicks(mTvRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContactItemClickListener != null) {
                    if (contact.friendStatus != 0) {
                        mContactItemClickListener.onIgnoreCommendClick(contact, getLayoutPosition());
                    } else {
                        mContactItemClickListener.onRefuseApply(contact, getLayoutPosition());
                    }
                }

            }
        });
    }

    /**
     * The handlers read the field when a tap happens, so this can be called before or after bind.
     */
    public void setContactItemClickListener(NewContactAdapter.OnContactItemClickListener contactItemClickListener) {
        mContactItemClickListener = contactItemClickListener;
    }
}
