/*
 * A list row that shows the current user's avatar and offers two actions. The constructor inflates
 * item_add_post, binds the views, and wires two click streams. Tapping anywhere on the row starts
 * PostActivity through Bundler. Tapping the photo icon forwards to the listener set through
 * setOnPostActionListener. bind only reloads the avatar image.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class AddPostViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_add_new_post_tips)
    TextView mTvAddNewPostTips;
    @BindView(R.id.iv_add_photo_post)
    ImageView mIvAddPhotoPost;

    private Context mContext;
    private PostAdapter.OnPostActionListener mOnPostActionListener;

    public AddPostViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_post, parent, false));
        // The parent's context is kept so that bind and the row click can use it after
        // construction.
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The arguments 1, null and null are passed through to Bundler unchanged.
                        Bundler.newSendPostActivity(1, null, null, PostActivity.class)
                                .start(mContext);
                    }
                });
        RxViewUtil.clicks(mIvAddPhotoPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is read at click time, so it may be set after construction. Until
                // it is set, photo clicks do nothing.
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onAddPhotoClick();
                }
            }
        });
    }

    public void bind(String curUserAvatar) {
        ImageLoader.displayAvatar(mContext, curUserAvatar, mRivAvatar);
    }

    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }
}
