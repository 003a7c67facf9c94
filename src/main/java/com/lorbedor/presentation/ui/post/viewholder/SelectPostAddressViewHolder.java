/*
 * Shows one selectable location row, with a name and an address line that hides when empty. The
 * constructor inflates the row, binds its views, and reports taps anywhere on the row with its
 * current layout position. bind fills the text from a Location.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectPostAddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.v_divider)
    View mVDivider;


    public SelectPostAddressViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_post_address, parent, false));
        ButterKnife.bind(this, itemView);
        // The whole row is the click target. A null listener just turns clicks off.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(Location location) {
        // A null location changes nothing, so a recycled row keeps the text from its previous
        // item.
        if (location != null) {
            mTvName.setText(location.getTitle());

            if (TextUtils.isEmpty(location.getPosition()))
                mTvAddress.setVisibility(View.GONE);
            else
                mTvAddress.setVisibility(View.VISIBLE);
            // The text is set even when hidden, so an empty position also clears any address left
            // from an earlier bind.
            mTvAddress.setText(location.getPosition());
        }
    }

}
