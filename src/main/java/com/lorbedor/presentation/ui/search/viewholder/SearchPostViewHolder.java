/*
 * Shows one post hit in the search results: the author's avatar and name, a formatted time and the
 * message text. The constructor keeps the parent's Context, binds the views and forwards row
 * clicks by layout position. bind then fills the row from a posts entity.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import rx.functions.Action1;

public class SearchPostViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private final Context mContext;

    public SearchPostViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_post, parent, false));
        // The Context is kept because bind needs it for ImageLoader and DateUtil.
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null)
                    actionListener.onItemClick(getLayoutPosition());
            }
        });
    }

    public void bind(GlobalSearch.PostsWrapperEntity.PostsEntity entity) {
        bind(entity, true);
    }

    public void bind(GlobalSearch.PostsWrapperEntity.PostsEntity entity, boolean hasDivider) {
        // A null entity leaves the row unchanged. A non-null entity must carry a non-null account,
        // since account.avatar and account.fullName are read without a check.
        if (entity != null) {
            ImageLoader.displayAvatar(mContext, entity.account.avatar, mIvAvatar);
            mTvName.setText(entity.account.fullName);
            // createTime is parsed with the pattern yyyy-MM-dd HH:mm, and DateUtil turns the
            // resulting date into display text using the Context.
            mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(entity.createTime, "yyyy-MM-dd HH:mm")));
            mTvContent.setText(entity.postMessage);
        }
    }
}
