/*
 * Renders the row that offers to add a new option built from a given search string, and reports
 * taps on it. The constructor inflates the row, binds the label and its container, and passes
 * clicks with the layout position to the listener when one is present. bind fills the label by
 * formatting a string resource with that search text.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectRowRadioOptionAddOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_add_option)
    TextView mTvAddOption;
    @BindView(R.id.ll_add_option)
    LinearLayout mLlAddOption;

    public SelectRowRadioOptionAddOptionViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_option_add_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The position comes from getLayoutPosition at tap time rather than being
                    // fixed when the holder is created.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(String searchContent) {
        // searchContent is the format argument of add_option_by_keywords, so the label shows it
        // inside that resource's wording. An empty string still produces the surrounding text.
        mTvAddOption.setText(ResUtil.getStringRes(R.string.add_option_by_keywords, searchContent));
    }
}
