/*
 * Row holder for a member entry: it inflates the member layout, binds the avatar and name views,
 * and passes long-click events from RxViewUtil.longClicks, not taps, to an optional listener with
 * the row's layout position. bind shows a Contact's avatar through ImageLoader and its full name
 * as the label.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetMemberFiledCustomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    private final Context mContext;

    public SelectWorkSheetMemberFiledCustomViewHolder(@NonNull ViewGroup parent, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_custom_member_filed, parent, false));
        ButterKnife.bind(this, itemView);
        // The parent's context is kept for bind, which passes it to ImageLoader to load the
        // avatar.
        mContext = parent.getContext();
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * contact must be non-null because both of its fields are read directly; each call overwrites
     * the avatar and name of a recycled row.
     */
    public void bind(Contact contact) {
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        mTvName.setText(contact.fullName);
    }
}
