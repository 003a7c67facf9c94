/*
 * Row holder for a company list. bind writes the company name, shows the due tip only when the
 * holder was built with showDueTip and the company is not enabled, and forwards row taps, with the
 * layout position, to an optional OnCompanyItemClickListener.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
    @BindView(R.id.tv_due_tips)
    TextView mTvDueTips;
    private Context mContext;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;
    /**
     * Fixed at construction and never changed by bind, so each holder decides once whether
     * disabled companies show the tip.
     */
    private boolean isShowDueTip;

    public CompanyViewHolder(View itemView, boolean showDueTip) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        isShowDueTip = showDueTip;
    }

    public void bind(final Company company) {
        // Example: showDueTip false hides the tip even for a disabled company, and showDueTip true
        // with an enabled company also hides it; only true with a disabled company shows it.
        if (isShowDueTip && !company.isEnabled()) {
            mTvDueTips.setVisibility(View.VISIBLE);
        } else {
            mTvDueTips.setVisibility(View.GONE);
        }
        mTvCompanyName.setText(company.companyName);
        mTvCompanyName.requestLayout();
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnCompanyItemClickListener != null) {
                    mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                }
            }
        });
    }

    public void showDivider(boolean isShow) {

    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }
}
