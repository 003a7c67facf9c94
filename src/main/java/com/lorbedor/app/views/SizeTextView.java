/*
 * Displays a byte count as a number followed by a unit, for example "1.5KB". The number is drawn
 * 1.5 times larger, bold and in the sky-blue color, and the unit at 0.8 times. setSize stores the
 * value and rebuilds the styled text. The constructor builds it for the default size 0, so a new
 * view shows "0B".
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import com.lorbedor.R;

import java.math.BigDecimal;

public class SizeTextView extends AppCompatTextView {
    /**
     * Byte count; defaults to 0 until setSize is called.
     */
    private double size;

    public SizeTextView(Context context) {
        this(context, null);
    }

    public SizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
        init();
    }

    private void init() {
        String[] sizeStrArray = getFormatSize(size);
        // Number and unit are joined with no space, so the number spans from 0 to its own length
        // and the unit takes the remaining characters.
        String sizeStr = sizeStrArray[0] + sizeStrArray[1];
        SpannableString spannableString = new SpannableString(sizeStr);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, sizeStrArray[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, sizeStrArray[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_lorbedor_sky)), 0, sizeStrArray[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The start offset, total length minus unit length, equals the number's length, so the two
        // spans meet without overlap.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), sizeStr.length() - sizeStrArray[1].length(), sizeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Runs from the constructor after super has applied attributes, so text given in XML is
        // replaced by the formatted size.
        this.setText(spannableString);
    }

    /**
     * 获得文件大小格式化信息
     */
    private String[] getFormatSize(double size) {

        String[] ss;
        // Each level divides by 1024 and stops at the first unit where the value is still below
        // 1024. Example: 3,000,000 gives 2929.6875 KB and then 2.861 MB, shown as "2.9" "MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the byte count is truncated to an int with no decimal, e.g. 500.7 gives
            // "500" "B"; a negative size also ends up here.
            ss = new String[]{String.valueOf((int) size), "B"};
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                // Building from Double.toString rounds the printed decimal, so 1.25 KB rounds half
                // up to "1.3".
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                ss = new String[]{result1.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString(), "KB"};
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {
                    BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                    ss = new String[]{result2.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString(), "MB"};
                } else {
                    double teraBytes = gigaByte / 1024;
                    if (teraBytes < 1) {
                        BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                        ss = new String[]{result3.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString(), "GB"};
                    } else {
                        // TB is the top unit, so anything larger stays in TB, e.g. 2048 TB shows
                        // as "2048.0".
                        BigDecimal result4 = new BigDecimal(teraBytes);
                        ss = new String[]{result4.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString(), "TB"};
                    }
                }
            }
        }
        return ss;
    }
}
