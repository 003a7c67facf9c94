/*
 * A RecyclerView row that shows one keyword. The constructor inflates item_reseearch_view, binds
 * mTvKeyword and subscribes to clicks on the whole row, which it forwards to the listener as the
 * row's layout position. bind(String) only replaces the text, so it can be called again each time
 * the holder is reused for another row.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ReSearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_keyword)
    TextView mTvKeyword;

    public ReSearchViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reseearch_view, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, in which case clicks do nothing. The position is read
                // when the click happens, not captured in the constructor, because a reused holder
                // shows a different row.
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(String keyword) {
        mTvKeyword.setText(keyword);
    }
}
