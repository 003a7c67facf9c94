/*
 * Shows one worksheet message in a list row. The constructor fixes which sections the row has,
 * based on the view type, and bind fills the title, avatar and content for each item. bind first
 * runs the base class's bind, then branches on is_delete, eventType and inboxType. Deleted items
 * show their creator and a grey notice. Most other cases show the R.string.apk title and icon with
 * names in the formatted text coloured, and sometimes clickable. inboxType 37–39 and 41–43 go
 * through setCommon, which also fills the image grid and file list. Taps go to the ActionListener;
 * rows are identified by their layout position at tap time.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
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
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.span.ClickSpan;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Holders are reused for different items, so each bind branch must reset any view state it relies
 * on, such as the content text colour.
 */
public class MessageWorksheetViewHolder extends MessageBaseViewHolder<MessageWorksheet> {
    private final ActionListener mActionListener;
    /**
     * These are the content view's colours from its layout. They are kept so that a reused holder
     * that last showed a deleted item in grey gets its normal colours back.
     */
    private final ColorStateList mContentTextColors;

    public MessageWorksheetViewHolder(ViewGroup parent, ActionListener actionListener, int viewType) {
        super(parent, actionListener);
        mActionListener = actionListener;
        mContentTextColors = mTvContent.getTextColors();

        // getLayoutPosition() is read when the click happens, so the reported position matches the
        // current layout rather than the one at bind time.
        RxViewUtil.clicks(mIvComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mActionListener != null) {
                            mActionListener.onReplyClick(getLayoutPosition());
                        }
                    }
                });
        // Image taps pass the tapped index and the grid's whole picture list, so the listener can
        // show the set starting at that image.
        mNglImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList, getLayoutPosition());
                }
            }
        });

        // The view type fixes the sections for the holder's lifetime. Type 1 hides images and
        // files but shows the origin and the bottom bar. Type 2 shows all four. Type 4 and any
        // other value hide images, files and the bottom bar, and leave mTvOrigin as the layout set
        // it. setPics and setFiles can still change the grid and file list during bind.
        switch (viewType) {
            case 1:
                mNglImages.setVisibility(View.GONE);
                mLlOtherContainer.setVisibility(View.GONE);

                mTvOrigin.setVisibility(View.VISIBLE);
                mLlBottomContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                mNglImages.setVisibility(View.VISIBLE);
                mLlOtherContainer.setVisibility(View.VISIBLE);

                mTvOrigin.setVisibility(View.VISIBLE);
                mLlBottomContainer.setVisibility(View.VISIBLE);
                break;
            case 4:
                mNglImages.setVisibility(View.GONE);
                mLlOtherContainer.setVisibility(View.GONE);

                mLlBottomContainer.setVisibility(View.GONE);
                break;
            default:
                mNglImages.setVisibility(View.GONE);
                mLlOtherContainer.setVisibility(View.GONE);

                mLlBottomContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void bind(MessageWorksheet messageWorksheet) {
        super.bind(messageWorksheet);
        // A deleted item skips all event handling. The grey colour set here is undone in the other
        // branch through mContentTextColors.
        if (messageWorksheet.is_delete) {
            //私有讨论已被删除
            mTvTitle.setText(messageWorksheet.create_user.fullName);
            displayAvatar(messageWorksheet.create_user.avatar);
            mTvContent.setTextColor(Color.parseColor("#9e9e9e"));
            mTvContent.setText(mContext.getString(R.string.discussion_is_delete));
        } else {
            // The layout colours are restored because this holder may last have shown a deleted
            // item in grey.
            mTvContent.setTextColor(mContentTextColors);
            switch (messageWorksheet.eventType) {
                case 18:
                    mTvTitle.setText(R.string.apk);
                    displayAvatar(R.drawable.ic_message_apk);
                    Spannable span = new MDStringFormatter(messageWorksheet.msg).addEvent(true, mContext).format();
                    String[] eventInfo = messageWorksheet.getEventInfo();
                    // Styling happens only for a two-part event info whose second part is
                    // non-empty. indexOf finds only the first occurrence, and if the name is not
                    // in the formatted text the text stays plain.
                    if (eventInfo.length == 2 && !TextUtils.isEmpty(eventInfo[1])) {
                        int index = span.toString().indexOf(eventInfo[1]);
                        if (index != -1) {
                            span.setSpan(new ForegroundColorSpan(0xFF1F8EE7), index, (index + eventInfo[1].length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mActionListener != null) {
                                        mActionListener.worksheetClick(getLayoutPosition());
                                    }
                                }
                            };
                            ClickSpan clickSpan = new ClickSpan(listener);
                            // The click span is one character wider on each side than the coloured
                            // text, limited by the text's ends. Example: formatted text "Open
                            // Sheet1 now" with name "Sheet1" gives index 5, colour 5 to 11, and
                            // click 4 to 12, because 5 > 0 and 11 < 15.
                            int begin = index;
                            int end = index + eventInfo[1].length();
                            //前面加上空格
                            if (index > 0) {
                                begin = begin - 1;
                            }
                            //未到末尾时 加上后一个字符
                            if ((index + eventInfo[1].length()) < span.length()) {
                                end = end + 1;
                            }
                            span.setSpan(clickSpan, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    mTvContent.setText(span);
                    break;

                case 19:
                    mTvTitle.setText(R.string.apk);
                    displayAvatar(R.drawable.ic_message_apk);
                    Spannable span2 = new MDStringFormatter(messageWorksheet.msg).addEvent(true, mContext).format();
                    // eventContent is split on "|" into row info and sheet info; anything other
                    // than exactly two parts with a non-empty sheet part shows the text without
                    // click or colour spans.
                    String[] split = messageWorksheet.eventContent.split("\\|");
                    // Example: eventContent "r1,r2|NameA,NameB" gives infos NameA and NameB. NameA
                    // gets a click span that calls worksheetClickInRow, and NameB only gets the
                    // blue colour. A sheet part with fewer than two comma parts gets no styling.
                    if (split.length == 2 && !TextUtils.isEmpty(split[1])) {
                        String sheetInfo = split[1];
                        String[] infos = sheetInfo.split(",");
                        String[] rowInfo = split[0].split(",");
                        if (infos.length >= 2) {
                            if (!TextUtils.isEmpty(infos[0])) {
                                int index = span2.toString().indexOf(infos[0]);
                                if (index != -1) {
                                    View.OnClickListener listener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mActionListener != null) {
                                                mActionListener.worksheetClickInRow(getLayoutPosition());
                                            }
                                        }
                                    };
                                    ClickSpan clickSpan = new ClickSpan(listener);
                                    // The click span is widened by one character on each side, as
                                    // in the eventType 18 branch, and kept within the start and
                                    // end of span2.
                                    int begin = index;
                                    int end = index + infos[0].length();
                                    //前面加上空格
                                    if (index > 0) {
                                        begin = begin - 1;
                                    }
                                    //未到末尾时 加上后一个字符
                                    if ((index + infos[0].length()) < span2.length()) {
                                        end = end + 1;
                                    }
                                    span2.setSpan(clickSpan, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                }
                            }
                            // The colour is checked separately from the click, so an empty or
                            // missing first name still lets the second name be coloured.
                            if (!TextUtils.isEmpty(infos[1])) {
                                int index = span2.toString().indexOf(infos[1]);
                                if (index != -1) {
                                    span2.setSpan(new ForegroundColorSpan(0xFF1F8EE7), index, (index + infos[1].length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    mTvContent.setText(span2);
                    break;

                default:
                    // Any other eventType is routed by inboxType. 37–39 and 41–43 share setCommon
                    // and differ only in the origin line. 40 and all remaining values show
                    // formatted text with a coloured name.
                    switch (messageWorksheet.inboxType) {
                        case 37:
                        case 38:
                        case 39:
                            setCommon(messageWorksheet);

                            // The origin reads as the work_sheet label followed by united_name,
                            // placed into the post_source_format string.
                            mTvOrigin.setText(mContext.getString(R.string.post_source_format, mContext.getString(R.string.work_sheet) + " " + messageWorksheet.united_name));
                            break;
                        case 40:
                            mTvTitle.setText(R.string.apk);
                            displayAvatar(R.drawable.ic_message_apk);
                            Spannable span3 = new MDStringFormatter(messageWorksheet.msg).addEvent(true, mContext).format();
                            // Without a "|" in eventContent the text is shown without highlight.
                            String[] parts2 = messageWorksheet.eventContent.split("\\|");
                            // Example: "x|a,b" gives split2 ["a","b"] and colours "b". "x|a" gives
                            // one part, so nothing is coloured. "x|" gives parts2 of length one,
                            // because Java's split drops trailing empty strings, so split2 is
                            // empty.
                            String[] split2 = parts2.length > 1 ? parts2[1].split(",") : new String[0];
                            if (split2.length == 2 && !TextUtils.isEmpty(split2[1])) {
                                int index = span3.toString().indexOf(split2[1]);
                                if (index != -1) {
                                    span3.setSpan(new ForegroundColorSpan(0xFF1F8EE7), index, (index + split2[1].length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            mTvContent.setText(span3);
                            break;
                        case 41:
                        case 42:
                        case 43:
                            setCommon(messageWorksheet);

                            // This origin uses united_name and ext instead of the work_sheet
                            // label.
                            mTvOrigin.setText(mContext.getString(R.string.post_source_format, messageWorksheet.united_name + " " + messageWorksheet.ext));
                            break;
                        default:
                            mTvTitle.setText(R.string.apk);
                            displayAvatar(R.drawable.ic_message_apk);
                            Spannable span1 = new MDStringFormatter(messageWorksheet.msg).addEvent(true, mContext).format();
                            // Same colour-only highlight as in the eventType 18 branch, but
                            // without any click span.
                            String[] eventInfo1 = messageWorksheet.getEventInfo();
                            if (eventInfo1.length == 2 && !TextUtils.isEmpty(eventInfo1[1])) {
                                int index = span1.toString().indexOf(eventInfo1[1]);
                                if (index != -1) {
                                    span1.setSpan(new ForegroundColorSpan(0xFF1F8EE7), index, (index + eventInfo1[1].length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            mTvContent.setText(span1);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Shared layout for user-authored messages: creator, text, images and files; empty msg clears
     * the text.
     */
    private void setCommon(MessageWorksheet messageWorksheet) {
        // If create_user is null, the title and avatar are left as they were set before this call.
        if (messageWorksheet.create_user != null) {
            mTvTitle.setText(messageWorksheet.create_user.fullName);
            displayAvatar(messageWorksheet.create_user.avatar);
        }
        if (!TextUtils.isEmpty(messageWorksheet.msg)) {
            mTvContent.setText(new MDStringFormatter(messageWorksheet.msg).addEvent(true, mContext).format());
        } else {
            mTvContent.setText("");
        }
        // Images and files are set on every call, so a reused holder does not keep attachments
        // from an earlier item.
        setPics(messageWorksheet.getPics());
        setFiles(messageWorksheet.getFiles());
    }

    private void setFiles(final List<MessageAttachment> documents) {
        if (documents != null && documents.size() > 0) {
            // The container is cleared first because it is reused between items. Without this,
            // file rows would pile up on every bind.
            mLlOtherContainer.removeAllViews();
            mLlOtherContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < documents.size(); i++) {
                final MessageAttachment entity = documents.get(i);
                String name = entity.original_file_name;
                // Each row is inflated without attaching, then added once below. It gets the
                // container's layout params without being added twice.
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContainer, false);
                docView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
                TextView docName = (TextView) docView.findViewById(R.id.tv_doc_name);
                ImageView docIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
                docName.setText(name);
                docIcon.setImageResource(FileUtil.getFileTypeImgRes(name));
                // entity is a separate final variable on each pass, so each row's click reports
                // its own attachment.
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

    private void setPics(List<MessageAttachment> pictures) {
        // A null list and an empty list both hide the grid.
        if (pictures != null && pictures.size() > 0) {
            mNglImages.setVisibility(View.VISIBLE);
            mNglImages.setImagesData(pictures);
        } else {
            mNglImages.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks the host implements in addition to the base listener. Every call site skips the
     * call when no listener was given.
     */
    public interface ActionListener extends MessageBaseViewHolder.ActionListener {

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList, int position);

        void onReplyClick(int position);

        /**
         * Called for a tap on the highlighted name in eventType 18 text.
         */
        void worksheetClick(int position);

        /**
         * Called for a tap on the first sheet-info name in eventType 19 text.
         */
        void worksheetClickInRow(int position);

        void onFileClick(MessageAttachment entity);
    }

}
