/*
 * Shows one company card of a contact in a RecyclerView row. The constructor binds the fifteen
 * annotated views from the row, and bind fills them from a ContactProject plus a separately passed
 * contact name. Department, job, job number, work phone and work site each sit in their own row,
 * which bind hides when the value is empty and shows otherwise; bind never changes the visibility
 * of the name and company rows.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.contact.ContactProject;

public class ContactCompanyCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.ll_name)
    LinearLayout mLlName;

    @BindView(R.id.tv_company)
    TextView mTvCompany;

    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;

    @BindView(R.id.tv_department)
    TextView mTvDepartment;

    @BindView(R.id.ll_department)
    LinearLayout mLlDepartment;

    @BindView(R.id.tv_job)
    TextView mTvJob;

    @BindView(R.id.ll_job)
    LinearLayout mLlJob;

    @BindView(R.id.tv_job_number)
    TextView mTvJobNumber;

    @BindView(R.id.ll_job_number)
    LinearLayout mLlJobNumber;

    @BindView(R.id.tv_work_location)
    TextView mTvWorkLocation;

    @BindView(R.id.ll_work_location)
    LinearLayout mLlWorkLocation;

    @BindView(R.id.tv_work_phone)
    TextView mTvWorkPhone;

    @BindView(R.id.ll_work_phone)
    LinearLayout mLlWorkPhone;

    public ContactCompanyCardViewHolder(View itemView) {
        super(itemView);
        // Must run in the constructor, before any bind call, since bind writes to the annotated
        // fields and they stay null until this fills them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * contactProject and its mProjectCard must be non-null, as both are dereferenced without
     * checks. mTvCompanyName takes the project's own company name while mTvCompany takes the
     * card's, so the two can differ.
     */
    public void bind(ContactProject contactProject,String contactName) {
        mTvCompanyName.setText(contactProject.mCompanyName);

        mTvName.setText(contactName);

        mTvCompany.setText(contactProject.mProjectCard.mCompanyName);

        // TextUtils.isEmpty counts both null and "" as empty, so either one hides the row and
        // leaves its previous text in place.
        if (TextUtils.isEmpty(contactProject.mProjectCard.mDepartment)) {
            mLlDepartment.setVisibility(View.GONE);
        } else {
            // The row is set VISIBLE explicitly because a recycled holder may still have it GONE
            // from an earlier card; a card with an empty department followed by one with a
            // department would otherwise keep the row hidden.
            mLlDepartment.setVisibility(View.VISIBLE);
            mTvDepartment.setText(contactProject.mProjectCard.mDepartment);
        }

        if (TextUtils.isEmpty(contactProject.mProjectCard.mJob)) {
            mLlJob.setVisibility(View.GONE);
        } else {
            mLlJob.setVisibility(View.VISIBLE);
            mTvJob.setText(contactProject.mProjectCard.mJob);
        }

        if (TextUtils.isEmpty(contactProject.mProjectCard.mJobNumber)) {
            mLlJobNumber.setVisibility(View.GONE);
        } else {
            mLlJobNumber.setVisibility(View.VISIBLE);
            mTvJobNumber.setText(contactProject.mProjectCard.mJobNumber);
        }

        if (TextUtils.isEmpty(contactProject.mProjectCard.mContactPhone)) {
            mLlWorkPhone.setVisibility(View.GONE);
        } else {
            mLlWorkPhone.setVisibility(View.VISIBLE);
            mTvWorkPhone.setText(contactProject.mProjectCard.mContactPhone);
        }

        if (TextUtils.isEmpty(contactProject.mProjectCard.mWorkSite)) {
            mLlWorkLocation.setVisibility(View.GONE);
        } else {
            mLlWorkLocation.setVisibility(View.VISIBLE);
            mTvWorkLocation.setText(contactProject.mProjectCard.mWorkSite);
        }
    }
}
