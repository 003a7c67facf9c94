/*
 * Renders system-style inbox messages. bind chooses a fixed avatar drawable and title string from
 * the message's inboxType group, then formats the message text. It colours the first occurrence of
 * a keyword phrase before showing the text.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.message.MessageExamine;

public class MessageExamineViewHolder extends MessageBaseViewHolder<MessageExamine> {

    /**
     * Matched by a plain substring search in the formatted text, so it must appear there verbatim
     * to be highlighted.
     */
    private static final String HIGHLIGHT_KEY_WORDS = "查看详情";

    public MessageExamineViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
    }

    @Override
    public void bind(MessageExamine messageExamine) {
        super.bind(messageExamine);
        // Three groups of inboxType share one icon and title each: 18 to 20, 22 to 24, and 32.
        // Only these values set the avatar and title here.
        switch (messageExamine.inboxType) {
            case 18:
            case 19:
            case 20:
            {
                displayAvatar(R.drawable.ic_message_examine_message);
                mTvTitle.setText(R.string.approval_message);
                break;
            }
            case 22:
            case 23:
            case 24:
            {
                displayAvatar(R.drawable.ic_message_checking_in_message);
                mTvTitle.setText(R.string.attendance_message);
                break;
            }
            case 32:
            {
                displayAvatar(R.drawable.ic_message_hr);
                mTvTitle.setText(R.string.hr_message);
                break;
            }
        }

        // The Spannable returned by format is changed in place below before it is shown.
        Spannable span = new MDStringFormatter(messageExamine.message)
                .addEvent(true, mContext)
                .format();
        // 高亮‘查看详情’
        int index = span.toString().indexOf(HIGHLIGHT_KEY_WORDS);
        if (index != -1) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // edge of the phrase.
            span.setSpan(new ForegroundColorSpan(0xFF1F8EE7),
                    index,
                    index + HIGHLIGHT_KEY_WORDS.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvContent.setText(span);
    }
}
