/*
 * Shows one post as a card row: author avatar, name, formatted time, content, and a right-hand
 * panel for a vote or for the first shown attachment with an attachment count. bind stores the
 * post and sets every view. Two click listeners, set up once in the constructor, read the stored
 * post when clicked: a click on the whole row opens the post detail by id, and a click on the
 * right panel opens a preview of the first attachment. Because both listeners use mPost, bind must
 * run before the row can be clicked.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class CardPostDataViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the parent view group in the constructor; both click handlers use it to start
     * screens.
     */
    private final Context mContext;
    private Post mPost;

    @BindView(R.id.iv_creater)
    RoundedImageView mIvCreater;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.rl_right_image)
    RelativeLayout mRlRightImage;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.rl_vote)
    RelativeLayout mRlVote;
    @BindView(R.id.iv_file)
    ImageView mIvFile;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    public CardPostDataViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_post_data, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.postDetailActivity(mPost.postId).start(mContext);
            }
        });

        RxViewUtil.clicks(mRlRightImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no attachment to show, the click does nothing.
                PostAttachment firstShowAttachment = mPost.getFirstShowAttachment();
                if (firstShowAttachment == null) {
                    return;
                }
                // Only the image, video and document types open a preview; any other value falls
                // through the switch with no action.
                switch (mPost.mFirstShowFileType) {
                    case 2: // image
                    case 8: // video
                        ArrayList<PostAttachment> picAndVideoAttachment = mPost.postDetails.getPicAndVideoAttachment();
                        // The preview gets the combined image and video list and starts at the
                        // position of the first shown attachment within it.
                        PreviewUtil.previewNormalImages(mContext, picAndVideoAttachment, picAndVideoAttachment.indexOf(firstShowAttachment), 1, mPost.postId, mPost.modularId);
                        break;
                    case 3: // document
                        PreviewUtil.previewFile(mContext, firstShowAttachment);
                        break;
                }
            }
        });
    }

    public void bind(Post post, boolean hideDivider) {
        mPost = post;
        ImageLoader.displayAvatar(mContext, post.user.avatar, mIvCreater);
        mTvName.setText(post.user.fullName);
        // The time string from the API is parsed to a date first, then formatted for display.
        mTvCreateTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));
        // The content is run through the markdown formatter with events enabled and without
        // colour, then handed to the text view, which inserts the GIFs.
        mTvContent.insertGif(new MDStringFormatter(mPost.content).addEvent(true, mContext).formatNoColor());

        // post type 7 is a vote
        if (post.postType == 7 || post.hasAttachments()) {
            // When the right panel is shown, the content is limited to 5 lines; without it the
            // content may take 4 lines.
            mRlRightImage.setVisibility(View.VISIBLE);
            mTvContent.setMaxLines(5);
            if (post.postType == 7) {
                // A vote shows the vote view and hides the bottom bar, so the attachment icons and
                // count are not updated for it.
                mRlVote.setVisibility(View.VISIBLE);
                mRlBottom.setVisibility(View.GONE);
            } else {
                mRlVote.setVisibility(View.GONE);
                mRlBottom.setVisibility(View.VISIBLE);

                // With no attachment to show, all three icon views are hidden and the type switch
                // matches no case; the count and the divider are still updated.
                PostAttachment postAttachment = post.getFirstShowAttachment();
                if (postAttachment == null) {
                    mIvImage.setVisibility(View.GONE);
                    mIvFile.setVisibility(View.GONE);
                    mIvVideo.setVisibility(View.GONE);
                }

                // A missing attachment maps to 0, which matches no case, so postAttachment is
                // never dereferenced when it is null.
                switch (postAttachment == null ? 0 : post.mFirstShowFileType) {
                    case 2: // image
                        mIvImage.setVisibility(View.VISIBLE);
                        mIvFile.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.GONE);
                        ImageLoader.displayImageWidthGlide(mContext, QiNiuUtil.getMiddleUrl(postAttachment.getOriginUrl()), R.drawable.ic_default, mIvImage);
                        break;
                    case 3: // document
                        mIvImage.setVisibility(View.GONE);
                        mIvFile.setVisibility(View.VISIBLE);
                        mIvVideo.setVisibility(View.GONE);
                        mIvFile.setImageResource(FileUtil.getFileTypeImgRes(postAttachment.fileName));
                        break;
                    case 8: // video
                        mIvImage.setVisibility(View.VISIBLE);
                        mIvFile.setVisibility(View.GONE);
                        mIvVideo.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(mContext, postAttachment.thumbnailPic, mIvImage);
                        ImageLoader.displayImageWithGlideResize(mContext,  postAttachment.thumbnailPic, R.drawable.ic_default, mIvImage);
                        break;
                }

                // A count of 0 hides the number; otherwise the count is shown as text, e.g. 3
                // attachments show "3".
                if (post.getAttachmentnum() == 0) {
                    mTvNum.setVisibility(View.GONE);
                } else {
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(String.valueOf(post.getAttachmentnum()));
                }
            }
        } else {
            mRlRightImage.setVisibility(View.GONE);
            mTvContent.setMaxLines(4);
        }

        // The divider is set on every bind, whatever the post type, so a recycled row does not
        // keep the previous row's state.
        mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
    }
}
