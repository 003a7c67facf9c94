/*
 * A RecyclerView row for a group search result. The constructor inflates item_search_group, keeps
 * the parent's Context for avatar loading, binds the avatar, name and company views, and
 * subscribes to row clicks. Each click passes the holder's layout position at that moment to the
 * listener, if there is one. bind writes a group entry's avatar, group name and company name into
 * those views.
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

import rx.functions.Action1;

public class SearchGroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;

    private final Context mContext;

    public SearchGroupViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_group, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Delegates to the two-argument overload with showDivider set to true.
     */
    public void bind(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity) {
        bind(groupsEntity, true);
    }

    public void bind(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity, boolean showDivider) {
        // A null entry returns without writing anything, so the views keep the contents of the row
        // this holder showed before.
        if (groupsEntity != null) {
            // The avatar is loaded through ImageLoader using the Context kept in the constructor,
            // so the holder needs no other reference to its parent.
            ImageLoader.displayAvatar(mContext, groupsEntity.avatar, mIvAvatar);
            mTvName.setText(groupsEntity.groupName);
            mTvCompany.setText(groupsEntity.companyName);
        }
    }
}
