package com.lorbedor.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.app.interfaces.MyIntentSpanOnClickListener;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.app.utils.model.URLSpan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the server's rich text into display text. Mentions "[aid]id|name[/aid]" and
 * "[gid]id|name[/gid]" become "@name", share-range groups "!!!id|name!!!" become "name", and web
 * links stay as they are; each of them is coloured and, with addEvent(true, context), clickable
 * (users and groups open their pages, links the in-app web view). Spans already on the input are
 * kept. subLength cuts the result to that many characters and adds "...".
 */
public class MDStringFormatter {

    private static final int LINK_COLOR = 0xff1f8ee7;
    private static final Pattern USER = Pattern.compile("\\[aid\\]([^|\\[]*)(?:\\|([^\\[]*))?\\[/aid\\]");
    private static final Pattern GROUP = Pattern.compile("\\[gid\\]([^|\\[]*)(?:\\|([^\\[]*))?\\[/gid\\]");
    private static final Pattern RANGE_GROUP = Pattern.compile("!!!([^|!]*)\\|([^!]*)!!!");
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    private final CharSequence mContent;
    private boolean mAddEvent;
    private Context mContext;
    private boolean mRangeEvent = true;
    private int mSubLength = -1;

    public MDStringFormatter(CharSequence content) {
        mContent = content == null ? "" : content;
    }

    public MDStringFormatter addEvent(boolean addEvent, Context context) {
        mAddEvent = addEvent && context != null;
        mContext = context;
        return this;
    }

    public MDStringFormatter subLength(int subLength) {
        mSubLength = subLength;
        return this;
    }

    /**
     * Whether the share-range groups get click events (when events are on at all); context, when
     * given, replaces the one from addEvent.
     */
    public MDStringFormatter formatTrendRange(boolean rangeEvent, Context context) {
        mRangeEvent = rangeEvent;
        if (context != null) {
            mContext = context;
        }
        return this;
    }

    public Spannable format() {
        return build(true);
    }

    /** Same text and events as format, without the link colour. */
    public Spannable formatNoColor() {
        return build(false);
    }

    /** Account ids of every "[aid]" mention, in order, without repeats. */
    public static ArrayList<String> getMemberIds(String content) {
        ArrayList<String> ids = new ArrayList<>();
        if (content == null) return ids;
        Matcher matcher = USER.matcher(content);
        while (matcher.find()) {
            if (!ids.contains(matcher.group(1))) {
                ids.add(matcher.group(1));
            }
        }
        return ids;
    }

    private Spannable build(boolean color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(mContent);
        replace(builder, USER, "@", 0, color);
        replace(builder, GROUP, "@", 1, color);
        replace(builder, RANGE_GROUP, "", 2, color);
        Matcher matcher = URL.matcher(builder.toString());
        while (matcher.find()) {
            style(builder, matcher.start(), matcher.end(), mAddEvent ? new URLSpan(matcher.group(), mContext) : null, color);
        }
        if (mSubLength >= 0 && builder.length() > mSubLength) {
            builder.delete(mSubLength, builder.length());
            builder.append("...");
        }
        return builder;
    }

    /** type 0 user, 1 group, 2 share-range group. */
    private void replace(SpannableStringBuilder builder, Pattern pattern, String prefix, int type, boolean color) {
        Matcher matcher = pattern.matcher(builder.toString());
        int offset = 0;
        while (matcher.find()) {
            String id = matcher.group(1);
            String name = matcher.group(2) == null ? id : matcher.group(2);
            String shown = prefix + name;
            int start = matcher.start() - offset;
            builder.replace(start, matcher.end() - offset, shown);
            offset += matcher.end() - matcher.start() - shown.length();
            Object span = null;
            if (mAddEvent && (type != 2 || mRangeEvent)) {
                span = new IntentSpan(type == 0
                        ? MyIntentSpanOnClickListener.getUserListener(mContext, id)
                        : MyIntentSpanOnClickListener.getGroupListener(mContext, id));
            }
            style(builder, start, start + shown.length(), span, color);
        }
    }

    private static void style(SpannableStringBuilder builder, int start, int end, Object clickSpan, boolean color) {
        if (clickSpan != null) {
            builder.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color) {
            builder.setSpan(new ForegroundColorSpan(LINK_COLOR), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
