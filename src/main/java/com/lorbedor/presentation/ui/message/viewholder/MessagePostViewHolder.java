/*
 * Renders inbox rows about posts and replies. bind first resets the optional areas, then fills the
 * row according to inboxType. For types 5 and 6 it fills the author, the formatted content with
 * gifs, the pictures and the attachments from the post itself. For types 7 to 9 it takes them from
 * a reply and shows the replied-to text beneath. The docs, link and vote helpers share
 * mLlOtherContainer and each clears and refills it only when it has data, so a later call replaces
 * an earlier one. Clicks on the comment icon, images, documents and links go to the extended
 * ActionListener.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessagePostViewHolder extends MessageBaseViewHolder<MessagePost> {

    /**
     * Kept because the base constructor does not store its listener; this field receives the extra
     * callbacks added by this class's ActionListener.
     */
    private final ActionListener mActionListener;

    public MessagePostViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
        mActionListener = actionListener;
        // Registered after super, so the bound views already exist; the comment icon reports a
        // reply request for this row.
        RxViewUtil.clicks(mIvComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onReplyClick(getLayoutPosition());
                }
            }
        });
        // NineGridLayout passes the tapped index and the full picture list, and the row position
        // is added at tap time.
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {

            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) mActionListener.onImageClick(imgIndex, picList, getLayoutPosition());
            }
        });
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void bind(MessagePost messagePost) {
        super.bind(messagePost);
        // Resets the optional areas first because holders are recycled: the origin text and the
        // other container stay hidden unless a branch below shows them.
        mLlBottomContainer.setVisibility(View.VISIBLE);
        mTvOriginContent.setVisibility(View.GONE);
        mLlOtherContainer.setVisibility(View.GONE);
        // Only inboxType 5 to 9 have branches here; for other values only what super.bind set is
        // refreshed.
        switch (messagePost.inboxType) {
            case 5:
            case 6: {
                mLlBottomContainer.setVisibility(View.VISIBLE);
                mTvTitle.setText(messagePost.post.user.fullName);
                // In this branch the name and avatar URL come from the post's user, while the
                // reply branches use the reply's creator.
                displayAvatar(messagePost.post.user.avatar);
                Spannable content = new MDStringFormatter(messagePost.post.content)
                        .addEvent(true, mContext)
                        .format();
                mTvContent.insertGif(content);
                // Pictures and videos share the nine-grid and are fed by getPicAndVideoAttachment.
                setPics(messagePost.post.postDetails.getPicAndVideoAttachment());
                // Order matters: setDocs, setLink and setVote each clear mLlOtherContainer when
                // they have data. With two docs and a link only the link shows, and a vote
                // replaces both.
                setDocs(messagePost.post.postDetails.docs);
                setLink(messagePost.post.postDetails.postLink);
                setVote(messagePost.post.postDetails.postVote);
                break;
            }
            case 7:
            case 8: {
                mLlBottomContainer.setVisibility(View.VISIBLE);
                mTvTitle.setText(messagePost.replyment.mCreateUser.fullName);
                displayAvatar(messagePost.replyment.mCreateUser.avatar);
                Spannable content = new MDStringFormatter(messagePost.replyment.mCommentMessage)
                        .addEvent(true, mContext)
                        .format();
                mTvContent.insertGif(content);
                // handleVideoPics is called once for images and again for documents; both lists
                // come from its mAttachments.
                setPics(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentImg);
                setDocs(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentDoc);
                // Reply rows show the replied-to text below the content; links and votes are not
                // set in these branches.
                mTvOriginContent.setVisibility(View.VISIBLE);
                // An empty mReplyId means the reply targets the post, so the template gets the
                // post author and post content; otherwise it quotes the reply target's user and
                // message.
                if (TextUtils.isEmpty(messagePost.replyment.mReplyId)) {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_other_post_template, messagePost.post.user.fullName,
                            new MDStringFormatter(messagePost.post.content).format()));
                } else {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_other_comment_template, messagePost.replyment.mReplyUser.fullName,
                            new MDStringFormatter(messagePost.replyment.mReplyMessage).format()));
                }
                break;
            }
            // Same as 7 and 8, except that the templates take only the quoted text and no name
            // argument.
            case 9: {
                mLlBottomContainer.setVisibility(View.VISIBLE);
                mTvTitle.setText(messagePost.replyment.mCreateUser.fullName);
                displayAvatar(messagePost.replyment.mCreateUser.avatar);
                Spannable content = new MDStringFormatter(messagePost.replyment.mCommentMessage)
                        .addEvent(true, mContext)
                        .format();
                mTvContent.insertGif(content);
                setPics(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentImg);
                setDocs(messagePost.replyment.handleVideoPics().mAttachments.mAttachmentDoc);
                mTvOriginContent.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(messagePost.replyment.mReplyId)) {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_my_post_template,
                            new MDStringFormatter(messagePost.post.content).format()));
                } else {
                    mTvOriginContent.setText(mContext.getString(R.string.reply_my_comment_template,
                            new MDStringFormatter(messagePost.replyment.mReplyMessage).format()));
                }
                break;
            }
        }
    }

    private void setPics(List<PostAttachment> pics) {
        // Null and empty lists both hide the grid, so a recycled row never shows stale pictures.
        if (pics != null && pics.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(pics);
        } else {
            mNglImages.setVisibility(View.GONE);
        }
    }

    private void setDocs(List<PostAttachment> docs) {
        // With no documents nothing changes here; bind has already hidden the container, and a
        // later setLink or setVote may still fill it.
        boolean hasDoc = !CollectionUtil.isEmpty(docs);
        if (hasDoc) {
            // Clears views left by an earlier bind or helper before adding one row per document.
            mLlOtherContainer.removeAllViews();
            mLlOtherContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < docs.size(); i++) {
                // Declared final so the click listener below can capture this attachment and hand
                // it to onFileClick.
                final PostAttachment entity = docs.get(i);
                String docName = entity.fileName;
                // Inflated against the container with attachToRoot false so it gets the
                // container's layout params; the addView call at the end attaches it.
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
                docView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                TextView tvDocName = docView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = docView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
                // FileUtil picks the icon from the file name alone.
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                docView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) mActionListener.onFileClick(entity);
                    }
                });
                mLlOtherContainer.addView(docView);
            }
        }
    }

    private void setLink(final PostLink postLink) {
        // A link counts only when its URL is non-empty; a title without a URL is ignored.
        boolean hasLink = postLink != null && !TextUtils.isEmpty(postLink.linkUrl);
        if (hasLink) {
            mLlOtherContainer.removeAllViews();
            mLlOtherContainer.setVisibility(View.VISIBLE);
            View linkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_message_link_vote, mLlOtherContainer, false);
            TextView tvTitle = linkView.findViewById(R.id.tv_title);
            ImageView ivIcon = linkView.findViewById(R.id.iv_icon);
            tvTitle.setText(postLink.linkTitle);
            // The thumbnail is requested at 256 by 256 when a URL exists; otherwise a fixed link
            // icon is shown.
            if (!TextUtils.isEmpty(postLink.thumbImgUrl)) {
                ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivIcon, 256, 256);
            } else {
                ivIcon.setImageResource(R.drawable.btn_knowledge_link_white);
            }
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) mActionListener.onLinkClick(postLink);
                }
            });
            mLlOtherContainer.addView(linkView);
        }
    }

    private void setVote(PostVote postVote) {
        // A vote needs at least one option. It shows only a fixed title and icon and registers no
        // click listener.
        boolean hasVote = postVote != null && !CollectionUtil.isEmpty(postVote.options);
        if (hasVote) {
            mLlOtherContainer.removeAllViews();
            mLlOtherContainer.setVisibility(View.VISIBLE);
            View voteView = LayoutInflater.from(mContext).inflate(R.layout.item_post_message_link_vote, mLlOtherContainer, false);
            TextView tvTitle = voteView.findViewById(R.id.tv_title);
            ImageView ivIcon = voteView.findViewById(R.id.iv_icon);
            tvTitle.setText(R.string.vote);
            ivIcon.setImageResource(R.drawable.btn_vote_white);
            mLlOtherContainer.addView(voteView);
        }
    }


    /**
     * Extends the base callbacks, so one implementation serves row, star, reply, image, file and
     * link clicks.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {

        /**
         * The wildcard element type lets this accept the ArrayList<IPreviewModel> passed by the
         * nine-grid listener.
         */
        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList, int position);

        void onReplyClick(int position);

        void onFileClick(PostAttachment attachment);

        void onLinkClick(PostLink postLink);
    }

}
