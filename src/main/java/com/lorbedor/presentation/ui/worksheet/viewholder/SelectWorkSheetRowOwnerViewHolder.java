/*
 * Inflates one row of a contact list that shows the contact's avatar and full name, and reports
 * taps on the row to a listener along with the row's position. The constructor inflates the
 * layout, binds the views and subscribes to clicks, once per holder. bind is then called for each
 * contact the row shows, and it rewrites the avatar and the name every time.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class SelectWorkSheetRowOwnerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    private final Context mContext;

    public SelectWorkSheetRowOwnerViewHolder(ViewGroup parent,
                                             OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row_onwer, parent, false));
        // Views are bound before anything else uses them, since bind reads mIvAvatar and mTvName.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Each tap calls onItemLongClick with getLayoutPosition as read at tap time, so the index
        // follows the row after it is recycled; a null listener turns taps into no-ops.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(Contact contact) {
        // contact must not be null because its fields are read directly; loading the avatar is
        // handed to ImageLoader with the context saved from the parent.
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);

        // An empty name clears the text, so a recycled row never shows another contact's name.
        if (!TextUtils.isEmpty(contact.fullName)){
            mTvName.setText(contact.fullName);
        } else {
            mTvName.setText("");
        }

    }
}
