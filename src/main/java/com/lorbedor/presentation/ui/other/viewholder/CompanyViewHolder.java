/*
 * List row for a Company. bind sets the name, and hides the due tips when the company is enabled.
 * It greys out the row and disables it when the company is not. It picks the avatar by whether the
 * company is a friend company. Clicks report the row's current position and the company passed to
 * the latest bind.
 */
package com.lorbedor.presentation.ui.other.viewholder;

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

public class CompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_company_avatar)
    ImageView mIvCompanyAvatar;
    @BindView(R.id.tv_due_tips)
    TextView mTvDueTips;

    /**
     * Set once in the constructor; may be null, in which case clicks do nothing.
     */
    private final OnCompanyItemClickListener mOnCompanyItemClickListener;

    public CompanyViewHolder(ViewGroup parent, OnCompanyItemClickListener onCompanyItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
        ButterKnife.bind(this, itemView);
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void bind(final Company company) {
        mTvCompanyName.setText(company.companyName);

        // The tips show only for companies that are not enabled.
        mTvDueTips.setVisibility(company.isEnabled() ? View.GONE : View.VISIBLE);

        // A disabled item view does not perform clicks, so only enabled companies reach the click
        // listener below.
        itemView.setEnabled(company.isEnabled());
        mTvCompanyName.setEnabled(company.isEnabled());
        mTvDueTips.setEnabled(company.isEnabled());
        mTvCompanyName.requestLayout();

        // Friend companies get the personal icon; all others get the blue internet icon.
        mIvCompanyAvatar.setImageResource(company.isMyFriendCompany() ? R.drawable.ic_knowledge_personal
                : R.drawable.ic_internet_blue);

        // The anonymous action captures the company given to this bind call, so a rebind with a
        // new company is needed to report the right one.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnCompanyItemClickListener != null) {
                    mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                }
            }
        });
    }

}
