/*
 * Renders one company row in the install-app company picker: the company name, a check icon shown
 * only when the company is selected, and a click that is forwarded to the listener with the row's
 * position. The constructor inflates the row, binds the views and subscribes to clicks once per
 * holder. bind then runs for each position and stores the installing flag that the click handler
 * reads. While an installation is running, clicks are dropped and the names of unselected
 * companies turn grey.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectInstallAppCompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    /**
     * Updated by every bind call and read inside the click subscription, so it always reflects the
     * company bound most recently.
     */
    private boolean mIstallIng;

    public SelectInstallAppCompanyViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_install_app_select_company, parent, false));
        // Binding must happen here, because bind() writes to mTvName and mIvSelected immediately.
        ButterKnife.bind(this,itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // clicks are ignored while an installation is running
                        if (onRecyclerItemClickListener != null && !mIstallIng){
                            // The position is read at click time rather than captured here,
                            // because the holder is reused for different rows.
                            onRecyclerItemClickListener.onItemClick(itemView,getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(Company company, boolean installIng){
        mIstallIng = installIng;
        // Besides the flag check, the view itself stops accepting clicks while installing.
        itemView.setClickable(!mIstallIng);
        mIvSelected.setVisibility(company.isSelected? View.VISIBLE : View.GONE);
        mTvName.setText(company.companyName);
        // Example: during an install, a selected company keeps text_main and an unselected one
        // turns text_gray_9e. When no install is running, every row uses text_main.
        if (installIng){
            mTvName.setTextColor(company.isSelected? ResUtil.getColorRes(R.color.text_main) : ResUtil.getColorRes(R.color.text_gray_9e));
        }else {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
        }
    }

}
