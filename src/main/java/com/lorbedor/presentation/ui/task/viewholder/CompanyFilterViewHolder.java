/*
 * Displays one company as a selectable row in a filter list. bind copies the company name and
 * selected state from a CompanyVM. A click reports the layout position and the opposite of the
 * current selection to the listener, and leaves it to a later bind to change the view's selected
 * state.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CompanyFilterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company)
    TextView mTvCompany;

    public CompanyFilterViewHolder(ViewGroup parent, final OnCheckedListener onCheckedListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_filter, parent, false));
        ButterKnife.bind(this, itemView);
        // Subscribed once in the constructor rather than in bind, so a recycled holder keeps a
        // single handler, and the position is read at click time. A selected row reports false,
        // and a null listener makes clicks do nothing.
        RxViewUtil.clicks(mTvCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCheckedListener != null) {
                    onCheckedListener.onChecked(getLayoutPosition(), !mTvCompany.isSelected());
                }
            }
        });
    }

    public void bind(CompanyVM companyVM) {
        mTvCompany.setText(companyVM.getData().companyName);
        mTvCompany.setSelected(companyVM.isSelected());
    }

    public interface OnCheckedListener {
        void onChecked(int position, boolean checked);
    }
}
