/*
 * Renders system notices under a fixed system avatar and title. A message containing the vendor
 * office host is treated as HTML. The first href value is extracted, the markup is flattened to
 * plain text, and a fixed link phrase becomes clickable and blue so that a tap opens that URL in
 * the web view activity. Any other message is formatted with MDStringFormatter, and the second
 * event-info entry, when present, is tinted blue.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.message.MessageSystem;

import in.workarounds.bundler.Bundler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageSystemViewHolder extends MessageBaseViewHolder<MessageSystem> {

    public MessageSystemViewHolder(ViewGroup parent, ActionListener listener) {
        super(parent, listener);
    }

    @Override
    public void bind(MessageSystem messageSystem) {
        super.bind(messageSystem);

        displayAvatar(R.drawable.ic_message_system);
        mTvTitle.setText(R.string.system_message);
        if (messageSystem.message.contains("office.vendor.example")) {
            // The non-greedy group stops at the first closing quote, so the first href wins. For
            // example, for <a href="u1">…href="u2", only u1 is used.
            String regex = "href=\"(.*?)\"";
            Pattern pattern = Pattern.compile(regex);
            final Matcher matcher = pattern.matcher(messageSystem.message);
            // Mutable holder the click span reads later. It stays empty when no href is found.
            final StringBuilder url = new StringBuilder();
            if (matcher.find()) {
                url.append(matcher.group(1));
            }

            // The phrase offset is taken from the flattened text, because the spans are attached
            // to that plain string and not to the HTML source.
            Spanned html = Html.fromHtml(messageSystem.message);
            String s = html.toString();
            String d = "点击查看";
            int index = s.indexOf(d);
            SpannableString spannable = new SpannableString(s);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundler.webViewActivity(url.toString(), getClass(), null).start(mContext);
                }
            };
            // If the phrase is absent, the text is shown with no link or colour.
            if (index != -1) {
                spannable.setSpan(clickableSpan, index, index + d.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)),
                        index, index + d.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvContent.setText(spannable);
        } else {
            Spannable span = new MDStringFormatter(messageSystem.message).addEvent(true, mContext).format();
            String[] eventInfo = messageSystem.getEventInfo();
            // A highlight is applied only when getEventInfo returns exactly two entries and the
            // second is non-empty; the first occurrence of that second entry is tinted.
            if (eventInfo.length == 2 && !TextUtils.isEmpty(eventInfo[1])) {
                int index = span.toString().indexOf(eventInfo[1]);
                if (index != -1) {
                    span.setSpan(new ForegroundColorSpan(0xff1f8ee7),
                            index, index + eventInfo[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTvContent.setText(span);
        }
    }
}
