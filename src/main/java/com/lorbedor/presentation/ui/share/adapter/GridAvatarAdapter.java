/*
 * Shows one rounded avatar image for each chat session in a RecyclerView grid. The adapter keeps
 * the list reference it was given and reads it on every bind and count query, so changes to that
 * list show up only after the caller notifies the adapter. Each view holder inflates its own row,
 * binds its avatar view and passes the session's avatar string to the image loader.
 */
package com.lorbedor.presentation.ui.share.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class GridAvatarAdapter extends RecyclerView.Adapter<GridAvatarAdapter.GridAvatarViewHolder> {

    List<Session> mSessionList;

    public GridAvatarAdapter(List<Session> sessionList) {
        mSessionList = sessionList;
    }


    @Override
    public GridAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridAvatarViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(GridAvatarViewHolder holder, int position) {
        // RecyclerView supplies the position, and it must be below getItemCount, which is the list
        // size at that moment.
        holder.bind(mSessionList.get(position).avatar);

    }



    @Override
    public int getItemCount() {
        return mSessionList.size();
    }

    public static class GridAvatarViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;

        @BindView(R.id.riv_avatar)
        RoundedImageView mRivAvatar;

        public GridAvatarViewHolder(ViewGroup viewGroup) {

            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_avatar, viewGroup, false));
            ButterKnife.bind(this, itemView);
            // The context is taken once from the inflated row and then reused for every image load
            // in this holder.
            mContext = itemView.getContext();
        }



        public void bind(String avatarStr) {
            ImageLoader.displayAvatar(mContext, avatarStr, mRivAvatar);
        }
    }



}
