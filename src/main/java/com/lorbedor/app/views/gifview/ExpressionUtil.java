/*
 * Replaces bracketed smiley codes in a Spannable with image spans, in place. Each bracketed token
 * the regex finds is looked up in SmileyParser's text-to-resource map. A known code gets an
 * animated GifDrawable when its resource has several frames, and a static drawable otherwise. The
 * drawable is sized to a square and attached as a CenteredImageSpan over the code's characters.
 */
package com.lorbedor.app.views.gifview;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.app.views.CenteredImageSpan;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;

public class ExpressionUtil {

    public static Spannable getExpressionString(Spannable str, int imgSize, Drawable.Callback callback) {
        // Any exception from the scan is printed and swallowed. Spans set before the failure stay,
        // and the same object is returned either way.
        try {
            dealExpression(str, 0, imgSize, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static void dealExpression(Spannable spannable, int start, int imgSize, Drawable.Callback callback) {
        // Matches a '[' followed by the shortest run of non-bracket characters and then a ']', so
        // in '[a[b]' only '[b]' is found.
        String regexEmotion = "\\[[^\\[\\]]*?]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannable.toString());
        Map<String, Integer> map = SmileyParser.SMILEY_TEXT_TO_RES_MAP;

        while (matcherEmotion.find()) {
            String key = matcherEmotion.group();
            // Unknown codes and matches that begin before start stay plain text. The whole string
            // is still scanned.
            if (!map.containsKey(key) || matcherEmotion.start() < start) {
                continue;
            }
            int resId = map.get(key);
            if (resId == 0) continue;
            Drawable drawable;
            try {
                GifDrawable gifDrawable = new GifDrawable(ResUtil.getResources(), resId);
                drawable = gifDrawable;
                // Only multi-frame GIFs keep the animated drawable, and the callback lets that
                // drawable invalidate its host. Single-frame or undecodable resources fall back to
                // ResUtil's static drawable.
                if (gifDrawable.getNumberOfFrames() > 1) {
                    if (callback != null) {
                        gifDrawable.setCallback(callback);
                    }
                } else {
                    drawable = ResUtil.getDrawableRes(resId);
                }
            } catch (Exception e) {
                drawable = ResUtil.getDrawableRes(resId);
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, imgSize, imgSize);
                ImageSpan imageSpan = new CenteredImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                int mStart = matcherEmotion.start();
                int end = matcherEmotion.end();
                // Exclusive-exclusive: text typed at either edge of the code is not covered by the
                // image.
                spannable.setSpan(imageSpan, mStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
