/*
 * Renders a company as a child row of an expandable list: an icon chosen by company id, and a name
 * styled by whether the company is enabled. Row clicks are reported to an
 * OnCompanyItemClickListener with the current layout position and the bound company. The listener
 * is read at click time, so it may be set before or after binding.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;

import rx.functions.Action1;

public class CompanyOfProjectViewHolder extends ChildViewHolder {
    @BindView(R.id.img_company_icon)
    public ImageView companyIcon;
    @BindView(R.id.tv_item_project_title)
    public TextView  companyName;
    private OnCompanyItemClickListener mCompanyItemClickListener;

    public CompanyOfProjectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindCompany(final Company company, int position, int projectCount, int companyCount) {
        // The company passed to the listener is the one captured by this bindCompany call. The
        // position is read with getLayoutPosition when the click happens.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCompanyItemClickListener != null) {
                    mCompanyItemClickListener.onCompanyItemClick(getLayoutPosition(), company);
                }
            }
        });

        // A null or empty id, or the id "project_mine", gets the personal contact icon. Every
        // other id gets the company icon.
        if(TextUtils.isEmpty(company.companyId) || TextUtils.equals("project_mine", company.companyId)){
            companyIcon.setImageResource(R.drawable.contacts_me);
        }else {
            companyIcon.setImageResource(R.drawable.contacts_company);
        }

        // An enabled company shows its plain name in the main text color. A disabled one shows its
        // name with the bracket_due string appended, in the secondary text color.
        if(company.isEnabled()){
            companyName.setText(company.companyName);
            companyName.setTextColor(companyIcon.getContext().getResources().getColor(R.color.text_main));
        }else {
            companyName.setText(company.companyName+ companyIcon.getContext().getString(R.string.bracket_due));
            companyName.setTextColor(companyIcon.getContext().getResources().getColor(R.color.text_sub));
        }

        // The icon is made visible on every bind, whatever state the recycled view was left in.
        companyIcon.setVisibility(View.VISIBLE);
    }

    public void setCompanyItemClickListener(OnCompanyItemClickListener companyItemClickListener) {
        mCompanyItemClickListener = companyItemClickListener;
    }

    public interface OnCompanyItemClickListener {
        void onCompanyItemClick(int position, Company company);
    }
}
