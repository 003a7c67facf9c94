/*
 * Renders schedule inbox messages in a list row, using the views set up by MessageBaseViewHolder.
 * The constructor registers the comment-icon and image-grid click handlers once. Those handlers
 * forward to the ActionListener with the row's layout position at click time. bind picks a layout
 * from the message. Deleted messages show a grey placeholder. inboxType 3 shows a schedule notice
 * with a highlighted phrase. Types 26, 27 and 28 show a user post with the creator, attachments,
 * pictures and an origin line, which setFiles and setPics fill and show or hide.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessageScheduleViewHolder extends MessageBaseViewHolder<MessageSchedule> {

    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int position, ArrayList<? extends IPreviewModel> list, int index);

        void onFileClick(MessageAttachment messageFile);
    }

    /**
     * Phrase searched for in the formatted schedule text. Only its first occurrence is tinted
     * blue.
     */
    private static final String HIGHLIGHT_KEY_WORDS = "请点击这里前往查看/确认";

    /**
     * May be null; every callback checks it before use.
     */
    private final ActionListener mActionListener;

    public MessageScheduleViewHolder(ViewGroup parent, ActionListener listener) {
        super(parent, listener);
        mActionListener = listener;
        // Registered once per holder, so the position is read with getLayoutPosition() at click
        // time. A recycled holder therefore reports the row it currently shows.
        RxViewUtil.clicks(mIvComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onReplyClick(getLayoutPosition());
                }
            }
        });

        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    // The grid's image index goes into the listener's first argument, and the
                    // row's layout position goes into the last.
                    mActionListener.onImageClick(imgIndex, picList, getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void bind(final MessageSchedule messageSystem) {
        super.bind(messageSystem);

        // Deleted messages hide the image grid, attachment list and bottom bar, but still show the
        // creator's name and avatar above a grey placeholder text.
        if (messageSystem.isDelete) {
            mNglImages.setVisibility(View.GONE);
            mLlOtherContainer.setVisibility(View.GONE);
            mLlBottomContainer.setVisibility(View.GONE);

            mTvTitle.setText(messageSystem.create_user.fullName);
            displayAvatar(messageSystem.create_user.avatar);
            mTvContent.setTextColor(Color.parseColor("#9e9e9e"));
            mTvContent.setText(mContext.getString(R.string.discussion_is_delete));
        } else {
            // Resets the content color on every non-deleted bind, because a recycled holder may
            // still carry the grey from a deleted message.
            mTvContent.setTextColor(ResUtil.getColorRes(R.color.text_main));
            // inboxType values other than those listed match no case, so this method sets no
            // title, text or section visibility for them.
            switch (messageSystem.inboxType) {
                case 3:
                    mNglImages.setVisibility(View.GONE);
                    mLlOtherContainer.setVisibility(View.GONE);
                    mLlBottomContainer.setVisibility(View.GONE);
                    displayAvatar(R.drawable.ic_message_schedule);
                    mTvTitle.setText(R.string.schedule_message);
                    // When msg is empty, no text is set here for the content view.
                    if (!TextUtils.isEmpty(messageSystem.msg)) {
                        Spannable span = new MDStringFormatter(messageSystem.msg).addEvent(true, mContext).format();
                        // Searches the formatted span rather than raw msg, so the offsets match
                        // the text being styled. For example, if the phrase starts at 12,
                        // characters 12 up to 12 plus the phrase length are coloured.
                        int index = span.toString().indexOf(HIGHLIGHT_KEY_WORDS);
                        if (index != -1) {
                            span.setSpan(new ForegroundColorSpan(0xff1f8ee7),
                                    index, index + HIGHLIGHT_KEY_WORDS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mTvContent.setText(span);
                    }
                    break;
                case 26:
                case 28:
                case 27:
                    // Only the bottom bar is forced visible; setFiles and setPics show or hide the
                    // attachment list and grid from the data.
                    mLlBottomContainer.setVisibility(View.VISIBLE);
                    mTvTitle.setText(messageSystem.create_user.fullName);
                    displayAvatar(messageSystem.create_user.avatar);
                    mTvContent.setText(new MDStringFormatter(messageSystem.msg).addEvent(true, mContext).format());
                    setFiles(messageSystem.getFiles());
                    setPics(messageSystem.getPics());
                    mTvOrigin.setVisibility(View.VISIBLE);
                    // Origin line is the unitedName inserted into the post_source_format string.
                    mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, messageSystem.unitedName));
                    break;
            }
        }
    }

    /**
     * A null or empty list hides the container. Otherwise, old rows are removed first so a
     * recycled holder does not accumulate documents from an earlier message. Then one row is
     * inflated per attachment, with the icon chosen from the file name.
     */
    private void setFiles(List<MessageAttachment> docs) {
        if (docs != null && docs.size() > 0) {
            mLlOtherContainer.setVisibility(View.VISIBLE);
            mLlOtherContainer.removeAllViews();
            for (int i = 0; i < docs.size(); i++) {
                // Captured per iteration so each row's click reports its own attachment.
                final MessageAttachment entity = docs.get(i);
                String docName = entity.original_file_name;
                // Inflated with attachToRoot false and added explicitly at the end of the loop,
                // after its views and click listener are set up.
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
                docView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                docView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFileClick(entity);
                        }
                    }
                });
                mLlOtherContainer.addView(docView);
            }
        } else {
            mLlOtherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the grid with the pictures only when the list is non-null and non-empty, and hides it
     * otherwise.
     */
    private void setPics(List<MessageAttachment> pics) {
        if (pics != null && pics.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(pics);
        } else {
            mNglImages.setVisibility(View.GONE);
        }
    }
}
