/*
 * Shows one company name in a selectable list and colors it to mark the company whose id equals
 * the given project id. The constructor inflates and binds the row. It then forwards each click to
 * the optional listener, passing the row view and its current layout position.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SubordinateSelectCompanyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;


    public SubordinateSelectCompanyViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subordinate_selct_company, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The position is looked up when the click happens, so it stays correct after
                    // items move or are inserted.
                    onRecyclerItemClickListener.onItemClick(SubordinateSelectCompanyViewHolder.this.itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(Company company, String projectId) {
        mTvCompanyName.setText(company.companyName);
        // companyId is dereferenced here, so it must be non-null. A null projectId simply yields
        // the text_main color, because equals(null) is false.
        if (company.companyId.equals(projectId)) {
            mTvCompanyName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            mTvCompanyName.setTextColor(ResUtil.getColorRes(R.color.text_main));
        }
    }
}
