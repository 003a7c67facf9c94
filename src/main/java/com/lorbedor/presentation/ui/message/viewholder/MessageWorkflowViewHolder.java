/*
 * Renders workflow notices with a fixed title and avatar. The constructor hides the image grid,
 * attachment list, bottom bar and star once, because bind never shows them. bind formats msg and
 * tints an event name parsed out of eventContent.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.message.MessageWorkflow;

public class MessageWorkflowViewHolder extends MessageBaseViewHolder<MessageWorkflow> {

    public MessageWorkflowViewHolder(ViewGroup parent, ActionListener listener) {
        super(parent, listener);
        // Hidden only here, so this holds only while nothing in bind makes these sections visible
        // again.
        mNglImages.setVisibility(View.GONE);
        mLlOtherContainer.setVisibility(View.GONE);
        mLlBottomContainer.setVisibility(View.GONE);
        mIvStar.setVisibility(View.GONE);
    }

    @Override
    public void bind(MessageWorkflow messageWorkflow) {
        super.bind(messageWorkflow);

        mTvTitle.setText(R.string.workflow);
        displayAvatar(R.drawable.ic_message_workflow);

        Spannable span = new MDStringFormatter(messageWorkflow.msg).addEvent(true, mContext).format();
        // eventContent must split on the comma into exactly two parts, and the second must split
        // on the escaped pipe into exactly two. For example, "a,b|Report" gives "b|Report" and
        // then "Report", which is tinted at its first position in the formatted text; any other
        // shape leaves the text untinted.
        String[] eventStr = messageWorkflow.eventContent.split(",");
        if (eventStr.length == 2 && !TextUtils.isEmpty(eventStr[1])) {
            String[] eventInfo = eventStr[1].split("\\|");
            if (eventInfo.length == 2 && !TextUtils.isEmpty(eventInfo[1])) {
                int index = span.toString().indexOf(eventInfo[1]);
                if (index != -1) {
                    span.setSpan(new ForegroundColorSpan(0xff1f8ee7),
                            index, index + eventInfo[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        mTvContent.setText(span);
    }
}
