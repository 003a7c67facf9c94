/*
 * Displays one piece of a ClipBoardSplitString as a RecyclerView row with a selection mark, and
 * reports taps on the row by position. The constructor inflates the row, binds the text and icon
 * views and subscribes to taps. bind() copies the string and its selected flag for each item.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ClipBoardSplitViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public ClipBoardSplitViewHolder(@NonNull ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clip_board_split, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            // The tap does not change mIsSelected here; only the row view and its
                            // current layout position reach the listener.
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(ClipBoardSplitString string) {
        mTvContent.setText(string.mSplitString);
        // Visibility is set in both cases on every bind, so a recycled row does not keep the
        // previous item's mark: mIsSelected true gives VISIBLE, and false gives GONE.
        mIvSelected.setVisibility(string.mIsSelected ? View.VISIBLE : View.GONE);
    }
}
