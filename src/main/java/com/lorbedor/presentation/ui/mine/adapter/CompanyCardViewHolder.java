/*
 * Shows one company card row: the constructor inflates item_company_card into the parent without
 * attaching it, then ButterKnife fills the annotated view fields. bind writes the company's name,
 * code, card details and the shared username into those views. It also shows the creator and admin
 * markers only when those flags are set, and picks the status text and color through CompanyBiz. A
 * tap on the edit icon is passed to the action given at construction, along with the row's current
 * position.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CompanyCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_network_title)
    TextView mTvNetworkTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.tv_company_code)
    TextView mTvId;
    @BindView(R.id.tv_permission_layout)
    View mPermissionLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_creator)
    TextView mTvCreator;

    private Context mContext;
    private ViewGroup mViewGroup;
    /**
     * Can be null; edit taps are then ignored.
     */
    private onCompanyCardItemAction mAction;

    public interface onCompanyCardItemAction {
        void onEditClick(Company company, int position);
    }

    public CompanyCardViewHolder(Context context, ViewGroup parent, onCompanyCardItemAction action) {
        // Passing false for attachToRoot is required, because RecyclerView adds the row to the
        // parent itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_company_card, parent, false));
        mContext = context;
        mViewGroup = parent;
        mAction = action;

        ButterKnife.bind(this, itemView);
    }

    public void bind(final Company company, String username) {
        // A new click subscription is made on every bind. The position is read at tap time with
        // getLayoutPosition, so it matches where the row is now, not where it was first bound.
        RxViewUtil.clicks(mIvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mAction != null) {
                    mAction.onEditClick(company, getLayoutPosition());
                }
            }
        });
        mTvNetworkTitle.setText(company.companyName);
        // The company code is placed into the company_network_code_content format string instead
        // of being shown raw.
        mTvId.setText(mContext.getString(R.string.company_network_code_content, company.companyCode));
        // companyCard must not be null; its name, department and job are read without checks.
        mTvCompany.setText(company.companyCard.companyName);
        mTvDepartment.setText(company.companyCard.department);
        mTvProfession.setText(company.companyCard.job);
        mTvName.setText(username);

        // GONE also removes the marker's space, so the layout closes up for companies the user did
        // not create.
        mTvCreator.setVisibility(company.isCreate ? View.VISIBLE : View.GONE);

        mPermissionLayout.setVisibility(company.isAdmin ? View.VISIBLE : View.GONE);

        // The color resource comes from the status, then ContextCompat resolves it to a color
        // value for this context.
        mTvStatus.setTextColor(ContextCompat.getColor(mContext,
                CompanyBiz.getCompanyStatusColorRes(company.companyStatus)));

        mTvStatus.setText(CompanyBiz.getCompanyStatusStringRes(company.companyStatus));
    }
}
