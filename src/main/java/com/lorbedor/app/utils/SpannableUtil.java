/*
 * Builds styled Spannable text for posts, share-range headers and reply lines. Each helper
 * assembles a plain string, adds spans at computed offsets, and then passes the result to
 * MDStringFormatter. The entry points differ in the addEvent flag and the subLength limit they
 * use. Share-range text comes from addShareRange or getShareRange and is put before the post
 * content. Reply helpers put the reply string and a name first, and getSpannableReplyText works
 * out the name offset from that same string resource, so the two must build the prefix the same
 * way.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.MyIntentSpanOnClickListener;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.views.CenteredImageSpan;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.post.PostDetailActivity;

public class SpannableUtil {

    public final static String TAG = SpannableUtil.class.getSimpleName();

    /**
     * 获取post正文格式化后字符串。
     */
    public static Spannable getPostText(Post post, Context mContext, int textSize, boolean isFromPostList) {
        Spannable spannable;
        // Posts replied by me skip the share-range prefix and the triangle image, and only their
        // content is formatted. Otherwise the prefix is added only when the text is not for the
        // post list.
        if (!post.isReplyByMe) {
            String allContent = "";
            if (!isFromPostList) {
                allContent = addShareRange(post);
            }

            allContent = allContent + post.content;

            spannable = new MDStringFormatter(allContent).
                    addEvent(true, mContext).format();

            //获取图片默认添加三角形图片 修正对齐方式
            if (!isFromPostList) {
                // Index 0 is the space that addShareRange writes first, so the square image,
                // textSize on each side, covers that space. The list case is excluded because no
                // prefix exists there.
                Drawable d = ResUtil.getDrawableRes(R.drawable.ic_post_triangle);
                d.setBounds(0, 0, textSize, textSize);
                spannable.setSpan(new CenteredImageSpan(d), 0, 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            spannable = new MDStringFormatter(post.content).
                    addEvent(true, mContext).format();
        }

        return spannable;
    }

    /**
     * Always adds the share range first. Inside PostDetailActivity the text is full and has
     * events; elsewhere it is cut with subLength(100) and formatted without events.
     */
    public static Spannable getOriPostText(Post post, Context mContext) {
        String allContent = addShareRange(post);

        allContent = allContent + post.content;

        Spannable spannable;
        if (mContext instanceof PostDetailActivity) {
            spannable = new MDStringFormatter(allContent).addEvent(true, mContext).format();
        } else {
            spannable = new MDStringFormatter(allContent).
                    subLength(100).addEvent(false, mContext).format();
        }

        return spannable;
    }

    /**
     * 拼接分享范围：先加一个空格，范围为空时为“我自己”，随后是各公司所有同事和各群组，最后加“:”和换行。
     */
    @NonNull
    private static String addShareRange(Post post) {
        // For one company A and one group with id 5 and name G this yields " A-所有同事,!!!5|G!!!:\n".
        // When neither list has entries it yields " 我自己:\n".
        StringBuilder sb = new StringBuilder();
        sb.append(" ");

        if ((post.postShareProject == null || post.postShareProject.size() == 0)
                && (post.postShareGroup == null || post.postShareGroup.size() == 0)) {
            sb.append("我自己");
        }

        //范围需特殊处理
        if (post.postShareProject != null) {
            for (int i = 0; i < post.postShareProject.size(); i++) {
                sb.append(post.postShareProject.get(i).companyName).append("-所有同事").append(",");
            }
        }

        //add group
        if (post.postShareGroup != null) {
            for (int i = 0; i < post.postShareGroup.size(); i++) {
                sb.append("!!!").append(post.postShareGroup.get(i).groupId)
                        .append("|").append(post.postShareGroup.get(i).groupName).append("!!!")
                        .append(",");
            }
        }

        //如果最后一个字符是逗号 删除
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            // Drops the comma left after the last entry. The leading space keeps the length above
            // zero, so the check only decides on the comma.
            sb.delete(sb.length() - 1, sb.length());
        }

        return sb.toString() + ":\n";
    }

    /**
     * 拼接分享范围，结尾不加“:”。
     */
    public static String getShareRange(Post post) {
        // Builds the same text as addShareRange but without the trailing colon and newline, so a
        // change to one needs a matching change to the other.
        StringBuilder sb = new StringBuilder();
        sb.append(" ");

        if ((post.postShareProject == null || post.postShareProject.size() == 0)
                && (post.postShareGroup == null || post.postShareGroup.size() == 0)) {
            sb.append("我自己");
        }

        //范围需特殊处理
        if (post.postShareProject != null) {
            for (int i = 0; i < post.postShareProject.size(); i++) {
                sb.append(post.postShareProject.get(i).companyName).append("-所有同事").append(",");
            }
        }

        //add group
        if (post.postShareGroup != null) {
            for (int i = 0; i < post.postShareGroup.size(); i++) {
                sb.append("!!!").append(post.postShareGroup.get(i).groupId)
                        .append("|").append(post.postShareGroup.get(i).groupName).append("!!!")
                        .append(",");
            }
        }

        //如果最后一个字符是逗号 删除
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.delete(sb.length() - 1, sb.length());
        }

        return sb.toString();
    }

    /**
     * 显示动态详情回复条目。
     */
    public static Spannable getTrendsReplyText(CharSequence content, Contact reply2User, Context mContext) {
        StringBuilder sb = new StringBuilder();// 回复 [name]:
        // replyLength stays 0 when there is no named target, and getSpannableReplyText then adds
        // no name span. A null contact passes the id "-1"; a contact with an empty name still
        // passes its contactId, but no span uses it.
        int replyLength = 0;
        if (reply2User != null && !TextUtils.isEmpty(reply2User.fullName)) {
            sb.append(ResUtil.getStringRes(R.string.reply))
                    .append(reply2User.fullName).append(":");
            replyLength = reply2User.fullName.length();
        }
        sb.append(content);
        return getSpannableReplyText(sb.toString(), mContext,
                reply2User != null ? reply2User.contactId : "-1", replyLength);
    }

    /**
     * Uses the same prefix as getTrendsReplyText but turns the formatter's events off. The name
     * span added later is still clickable.
     */
    public static Spannable getTrendsReplyTextNoEvent(CharSequence content, Contact reply2User, Context mContext) {
        StringBuilder sb = new StringBuilder();// 回复 [name]:
        int replyLength = 0;
        if (reply2User != null && !TextUtils.isEmpty(reply2User.fullName)) {
            sb.append(ResUtil.getStringRes(R.string.reply))
                    .append(reply2User.fullName).append(":");
            replyLength = reply2User.fullName.length();
        }
        sb.append(content);
        return getSpannableReplyTextNoEvent(sb.toString(), mContext,
                reply2User != null ? reply2User.contactId : "-1", replyLength);
    }

    /**
     * 显示用户回复某个动态
     */
    public static Spannable getPostReplyToContent(Post rePost) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ResUtil.getStringRes(R.string.reply));
        stringBuilder.append(" ");

        if (rePost.user != null) {
            stringBuilder.append(rePost.user.fullName);
            stringBuilder.append(rePost.isComment ? " 的评论：" : " 的动态：");
        }

        String beforeStr = stringBuilder.toString();
        // length marks where the prefix ends, so the 0xff333333 colour covers only the reply
        // string and the name label, not the content. If user is null, the prefix is only the
        // reply string and a space.
        int length = beforeStr.length();
        // Newlines in the content become spaces, so the text after the prefix has no line breaks.
        stringBuilder.append(rePost.content.replaceAll("\n", " "));
        SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder.toString());
        builder.setSpan(new ForegroundColorSpan(0xff333333), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        MDStringFormatter formatter = new MDStringFormatter(builder);

        return formatter.format();
    }

    /**
     * 显示动态文本
     *
     * @param nameLength 点击区域
     */
    public static Spannable getSpannableReplyText(CharSequence all, Context context, String replyUserId, int nameLength) {
        //添加点击事件和字体颜色
        Spannable spannable = new SpannableString(all);
        // The name starts right after the reply string, so that string's length is the span start.
        // For example, a two-character reply string and a three-character name give spans over 2
        // to 5. This only matches text built with no separator after the reply string, as
        // getTrendsReplyText builds it.
        if (nameLength != 0) {
            int len = ResUtil.getStringRes(R.string.reply).length();
            spannable.setSpan(new IntentSpan(
                            MyIntentSpanOnClickListener.getUserListener(context, replyUserId)), len, len + nameLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(
                    new ForegroundColorSpan(0xff1f8ee7), len, len + nameLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //获取动态
        return new MDStringFormatter(spannable)
                .addEvent(true, context).format();
    }

    /**
     * 显示动态文本
     *
     * @param nameLength 点击区域
     */
    public static Spannable getSpannableReplyTextNoEvent(CharSequence all, Context context, String replyUserId, int nameLength) {
        //添加点击事件和字体颜色
        Spannable spannable = new SpannableString(all);
        // Adds the same name spans as getSpannableReplyText; only the formatter's event flag
        // differs.
        if (nameLength != 0) {
            int len = ResUtil.getStringRes(R.string.reply).length();
            spannable.setSpan(new IntentSpan(
                            MyIntentSpanOnClickListener.getUserListener(context, replyUserId)), len, len + nameLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(
                    new ForegroundColorSpan(0xff1f8ee7), len, len + nameLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //获取动态
        return new MDStringFormatter(spannable)
                .addEvent(false, context).format();
    }

    /**
     * 对content进行超链接截取。
     **/
    public static Spannable getSpannable(CharSequence all, Context mContext, int subLength) {
        // Cuts the text to subLength, turns events on and applies formatTrendRange(false, null)
        // before formatting.
        return new MDStringFormatter(all)
                .subLength(subLength)
                .addEvent(true, mContext)
                .formatTrendRange(false, null)
                .format();
    }

    /**
     * 接受一个CharSequence 接口作为参数。
     */
    public static Spannable getSpannableWithoutEvent(CharSequence content, int subLength) {
        // A null context is passed because events are off.
        return new MDStringFormatter(content).addEvent(false, null).subLength(subLength).format();
    }

    public static Spannable getSpannableWithoutEvent(CharSequence content) {
        return new MDStringFormatter(content).addEvent(false, null).format();
    }

    /**
     * 自己拼化sb的。
     */
    public static Spannable convertStrToSpannable(String content, Context mContext) {
        // Copies content into a StringBuilder before formatting it with events on.
        StringBuilder contentBuilder = new StringBuilder(content);
        return new MDStringFormatter(contentBuilder).addEvent(true, mContext).format();
    }
}
