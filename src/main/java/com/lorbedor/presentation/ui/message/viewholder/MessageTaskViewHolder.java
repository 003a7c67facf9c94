/*
 * Renders task inbox messages in a list row, built on the MessageBaseViewHolder views. The
 * constructor records the content view's original colours before any bind can change them, and
 * registers the comment and image-grid clicks once. bind shows a grey placeholder for deleted
 * tasks. inboxType 4 and 14 show a task notice with the event name tinted. Types 11, 12, 15 and 16
 * show a user post with the creator, attachments, pictures and origin, which setFiles and setPics
 * fill.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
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
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MessageTaskViewHolder extends MessageBaseViewHolder<MessageTask> {

    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void onReplyClick(int position);

        void onImageClick(int position, ArrayList<? extends IPreviewModel> list, int index);

        void onFileClick(MessageAttachment messageFile);
    }

    private final ActionListener mActionListener;
    /**
     * Full ColorStateList from the inflated layout, kept so that state-dependent colours come back
     * intact and not as a single colour.
     */
    private final ColorStateList mDefaultContentColors;

    public MessageTaskViewHolder(ViewGroup parent, ActionListener listener) {
        super(parent, listener);
        mActionListener = listener;
        // Must be read here, before any bind sets the grey deleted colour, or the grey would be
        // stored as the default.
        mDefaultContentColors = mTvContent.getTextColors();

        RxViewUtil.clicks(mIvComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    // getLayoutPosition() is read at click time, so a recycled holder reports the
                    // row it currently shows.
                    mActionListener.onReplyClick(getLayoutPosition());
                }
            }
        });

        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    // Image index goes into the first argument, and the row's layout position into
                    // the last.
                    mActionListener.onImageClick(imgIndex, picList, getLayoutPosition());
                }
            }
        });
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void bind(final MessageTask messageTask) {
        super.bind(messageTask);

        if (messageTask.is_delete) {
            mNglImages.setVisibility(View.GONE);
            mLlOtherContainer.setVisibility(View.GONE);
            mLlBottomContainer.setVisibility(View.GONE);

            mTvTitle.setText(messageTask.create_user.fullName);
            displayAvatar(messageTask.create_user.avatar);
            // Text is greyed for deleted items. The non-deleted branch restores the layout's
            // original text color, so that color does not carry over to a recycled holder.
            mTvContent.setTextColor(Color.parseColor("#9e9e9e"));
            mTvContent.setText(mContext.getString(R.string.discussion_is_delete));
        } else {
            mTvContent.setTextColor(mDefaultContentColors);
            // Other inboxType values match no case, so this method sets no title, text or section
            // visibility for them.
            switch (messageTask.inboxType) {
                case 4:
                case 14:
                    mNglImages.setVisibility(View.GONE);
                    mLlOtherContainer.setVisibility(View.GONE);
                    mLlBottomContainer.setVisibility(View.GONE);

                    mTvTitle.setText(R.string.task_message);
                    displayAvatar(R.drawable.ic_message_task);
                    Spannable span = new MDStringFormatter(messageTask.msg).addEvent(true, mContext).format();
                    String[] eventInfo = messageTask.getEventInfo();
                    // Tints the first occurrence of the second event-info entry, found in the
                    // formatted text, and only when getEventInfo yields exactly two entries.
                    if (eventInfo.length == 2 && !TextUtils.isEmpty(eventInfo[1])) {
                        int index = span.toString().indexOf(eventInfo[1]);
                        if (index != -1) {
                            span.setSpan(new ForegroundColorSpan(0xff1f8ee7),
                                    index, index + eventInfo[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    mTvContent.setText(span);
                    break;
                case 11:
                case 12:
                case 15:
                case 16:
                    // The bottom bar is forced visible; the attachment list and grid follow the
                    // data through setFiles and setPics.
                    mLlBottomContainer.setVisibility(View.VISIBLE);
                    mTvTitle.setText(messageTask.create_user.fullName);
                    displayAvatar(messageTask.create_user.avatar);
                    mTvContent.setText(new MDStringFormatter(messageTask.msg).addEvent(true, mContext).format());
                    setFiles(messageTask.getFiles());
                    setPics(messageTask.getPics());
                    mTvOrigin.setVisibility(View.VISIBLE);
                    // Origin line is united_name inserted into post_source_format.
                    mTvOrigin.setText(ResUtil.getStringRes(R.string.post_source_format, messageTask.united_name));
                    break;
            }
        }
    }

    /**
     * A null or empty list hides the container. Otherwise, old rows are cleared first so a
     * recycled holder does not keep documents from a previous message. Then one row is inflated
     * per attachment, with the icon derived from the file name.
     */
    private void setFiles(List<MessageAttachment> docs) {
        if (docs != null && docs.size() > 0) {
            mLlOtherContainer.setVisibility(View.VISIBLE);
            mLlOtherContainer.removeAllViews();
            for (int i = 0; i < docs.size(); i++) {
                // Captured per iteration so each row's click reports its own attachment.
                final MessageAttachment entity = docs.get(i);
                String docName = entity.original_file_name;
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
     * The grid is visible only for a non-null, non-empty picture list.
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
