/*
 * Shows a company row with its name and an avatar chosen by whether it is a friend company. Taps
 * are forwarded to a company listener along with the position and the company. Unlike the other
 * holders here, the click subscription is made inside bind, so it captures the company passed to
 * that call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;

import rx.functions.Action1;

public class SelectCompanyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_company_avatar)
    ImageView mIvCompanyAvatar;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_due_tips)
    TextView mTvDueTips;
    @BindView(R.id.v_divider)
    View mVDivider;

    /**
     * The listener may be null, in which case taps are ignored.
     */
    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    public SelectCompanyViewHolder(ViewGroup parent, OnCompanyItemClickListener onCompanyItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
        ButterKnife.bind(this, itemView);
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void bind(final Company company) {
        mTvCompanyName.setText(company.companyName);
        mTvCompanyName.requestLayout();
        // Friend companies get ic_knowledge_personal and all other companies get ic_internet_blue.
        mIvCompanyAvatar.setImageResource(company.isMyFriendCompany() ? R.drawable.ic_knowledge_personal : R.drawable.ic_internet_blue);
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The company comes from this bind call's parameter, not from a field, and the
                // position is read at tap time.
                if (mOnCompanyItemClickListener != null) {
                    mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                }
            }
        });
    }
}
