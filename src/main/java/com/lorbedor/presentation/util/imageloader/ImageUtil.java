/*
 * Static image helpers: tinting ImageViews and Drawables, rewriting image blocks in rich-text HTML
 * into placeholder paragraphs, and encoding local files or Bitmaps as Base64. Both tint entry
 * points build a single-color ColorStateList and go through tintDrawable. Both HTML methods share
 * one pattern and one find loop, and differ only in the placeholder text.
 */
package com.lorbedor.presentation.util.imageloader;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.dalteza.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtil {

    /**
     * 为图片着色
     *
     * @param image 要着色的图片控件
     * @param color 着色值
     */
    public static void changeImageColor(ImageView image, int color) {
        //设置着色前必须要clear，因为图片可能会被复用
        image.clearColorFilter();

        final Drawable src = image.getDrawable();
        // The wrapped drawable returned by tintDrawable replaces the original, so the tint applies
        // to what the view shows.
        image.setImageDrawable(tintDrawable(src, ColorStateList.valueOf(color)));
    }

    /**
     * 为图片着色
     *
     * @param drawable 要着色的图片
     * @param color 着色值
     */
    public static Drawable changeDrawableColor(Drawable drawable, int color) {
        return tintDrawable(drawable, ColorStateList.valueOf(color));
    }


    /**
     * This function takes a {@link Drawable}, wraps it for compatibility, tints it with the
     * ColorStateList, then returns the wrapped {@link Drawable}.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }


    /**
     * 将富文本当中的图片替换为 【图片】
     *
     * @param orginHtmlStr 原富文本
     * @return 替换后的富文本
     */
    public static String replaceImageText(String orginHtmlStr){
        String resultHtmlStr = orginHtmlStr;
        // The reluctant .*? ends each match at the first "></div>" after the img, so adjacent
        // image blocks are matched separately rather than as one span.
        String reg = "<div class=\"media-wrap image-wrap\"><img.*?></div>";

        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(orginHtmlStr);

        boolean result = matcher.find();
        while (result){
            // The matcher scans the original string, while replace swaps every literal copy of the
            // match in the result. Repeated identical blocks are therefore all replaced on the
            // first find, and later finds change nothing.
            resultHtmlStr = resultHtmlStr.replace(matcher.group(), "<p>" + ResUtil.getStringRes(R.string.image_tag) + "</p>");
            result = matcher.find();
        }

        if(TextUtils.isEmpty(resultHtmlStr)){
            resultHtmlStr = orginHtmlStr;
        }
        return resultHtmlStr;
    }

    /**
     * 将富文本当中的图片替换为 【图片名称】，取不到名称时替换为 【图片】
     *
     * @param orginHtmlStr 原富文本
     * @return 替换后的富文本
     */
    public static String replaceImageTextWithImageName(String orginHtmlStr){
        String resultHtmlStr = orginHtmlStr;
        String reg = "<div class=\"media-wrap image-wrap\"><img.*?></div>";

        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(orginHtmlStr);

        boolean result = matcher.find();
        while (result){
            String imageName = "";
            String oriImageText = matcher.group();
            try{
                // Skips the five characters of src=" plus one more. For <img src="/a/b.png"/>,
                // indexOf gives 5, so startIndex is 11 and the URL read is "a/b.png".
                int startIndex = oriImageText.indexOf("src=\"") + 5 + 1;
                // If "/ is missing, lastIndex is -1 and substring throws. The catch then leaves
                // imageName empty, which falls back to the image_tag placeholder.
                int lastIndex = oriImageText.lastIndexOf("\"/");
                String imageUrl = oriImageText.substring(startIndex, lastIndex);
                imageName = FileUtil.getFileName(imageUrl);
            }catch (Exception e){
                e.printStackTrace();
            }
            resultHtmlStr = resultHtmlStr.replace(oriImageText, "<p>" + (TextUtils.isEmpty(imageName) ? ResUtil.getStringRes(R.string.image_tag) : imageName) + "</p>");
            result = matcher.find();
        }

        if(TextUtils.isEmpty(resultHtmlStr)){
            resultHtmlStr = orginHtmlStr;
        }
        return resultHtmlStr;
    }


    /**
     * 将本地图片文件转换成Base64字符串
     * @param imgFile 图片路径
     * @return 本地图片文件64位编码
     */
    public static String imageFileToBase64(String imgFile) {
        // 将图片文件转化为字节数组字符串，并对其进行Base64编码处理
        if(TextUtils.isEmpty(imgFile)) {
            return null;
        }

        InputStream in = null;
        byte[] data = null;
        //读取图片字节数组
        try {
            in = new FileInputStream(imgFile);
            // The buffer is sized by available() and filled with a single read call.
            data = new byte[in.available()];
            in.read(data);
            // NO_WRAP yields one unbroken line of Base64.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any read failure returns null, the same result as an empty path.
            return null;
        } finally {
                if(in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    public static String bitmap2Base64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 100.
        boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        if (compress) {
            // Unlike imageFileToBase64, DEFAULT inserts line breaks into the encoded output.
            return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } else {
            // A failed compression yields an empty string, not null.
            return "";
        }
    }
}
