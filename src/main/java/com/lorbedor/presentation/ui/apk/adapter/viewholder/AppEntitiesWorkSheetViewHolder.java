/*
 * Inflates one row of an application work sheet list, binds its icon and name views, and forwards
 * row clicks to an optional listener with the row's current position. The constructor wires the
 * views that bind writes to, so it must run first. Each bind call then sets the name and loads the
 * icon again, so a recycled row is fully refreshed.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppEntitiesWorkSheetViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    RoundedImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private final Context mContext;

    public AppEntitiesWorkSheetViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView while still
        // applying the parent's layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_entities_work_sheet, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is accepted, and clicks are then ignored.
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read at click time, not at construction, so the
                    // reported position stays correct after the holder is reused for another row.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppEntityData bean) {
        // An empty name clears the previous text, so a recycled row does not keep another
        // item's name.
        if (!TextUtils.isEmpty(bean.displayName)) {
            mTvName.setText(bean.displayName);
        } else {
            mTvName.setText("");
        }
        ImageLoader.displayAvatar(mContext, bean.icon, mIvIcon);
    }
}
