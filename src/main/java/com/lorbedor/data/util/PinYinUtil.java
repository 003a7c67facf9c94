/*
 * Converts strings containing Chinese characters into Hanyu Pinyin with pinyin4j. The output can
 * be a full lowercase spelling, uppercase initials, all readings, or a single index letter. Each
 * method builds its own output format and walks the characters one by one, passing Chinese ones to
 * PinyinHelper and copying the rest. getInitial builds on getFirstSpell to yield one lowercase
 * letter or "#".
 */
package com.lorbedor.data.util;

import android.text.TextUtils;

import com.dalteza.assist.L;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {
    public static final String TAG = "PinYinUtil";

    /**
     * Trims the input first. Each character in U+4E00–U+9FA5 is replaced by its first listed
     * reading, in lowercase, without tone marks, with ü written as v; every other character is
     * copied unchanged. A null input throws from trim.
     */
    public static String getPingYin(String inputString) {

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input = inputString.trim().toCharArray();
        String output = "";

        try {
            for (char curchar : input) {
                // The test covers only the common CJK Unified Ideographs block, so ideographs
                // outside it pass through as they are.
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    if (pinyins != null && pinyins.length > 0) {
                        // For a character with several readings only the first one returned is
                        // used, so a polyphonic character may not match the reading it has in
                        // context.
                        output += pinyins[0];
                    } else {
                        L.i(TAG, "转换错误");
                    }
                } else {
                    output += java.lang.Character.toString(curchar);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output;
    }
    /**
     * 汉字转换位汉语拼音首字母，英文字符不变
     *
     * @param chines 汉字
     * @return 拼音
     */
    public static String converterToFirstSpell(String chines) {
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Any character above 128 is sent to pinyin4j and is dropped if it has no reading, while
        // characters up to 128 are copied as they are. Example: "张三abc" gives "ZSabc", because
        // only pinyin letters are uppercased.
        for (char aNameChar : nameChar) {
            if (aNameChar > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                        pinyinName += pinyins[0].charAt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
            }
        }
        return pinyinName;
    }

    /**
     * 汉字转换位汉语全拼，英文字符不变<br/>
     * 如果是多音字，依次拼接其各个读法（跳过与前一个相同的读法）
     *
     * @param chines 汉字
     * @return 大写的拼音
     */
    public static String converterToAllSpell(String chines) {
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char aNameChar : nameChar) {
            if (aNameChar > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                        // Readings are appended in order, and one is skipped only when it equals
                        // the reading just before it, so readings ["A","B","A"] give "ABA" and
                        // ["A","A"] give "A".
                        for (int j = 0; j < pinyins.length; j++) {
                            if (j == 0 || (j >= 1 && !pinyins[j].equals(pinyins[j - 1]))) {
                                pinyinName += pinyins[j];
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
            }
        }
        // Uppercasing the whole result also turns ASCII letters copied from the input into
        // capitals, unlike converterToFirstSpell.
        return pinyinName.toUpperCase();
    }
    public static String getFirstSpell(String chines) {
        String pinyinName = "";
        // TextUtils.isEmpty treats null and "" alike, so both return an empty string rather than
        // "#".
        if (TextUtils.isEmpty(chines)) {
            return pinyinName;
        }
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        if(nameChar.length == 0) return "#";
        // Only the first character is examined. An ASCII-range character is returned as it is, and
        // a Chinese character yields the first letter of its first reading. Anything else falls
        // through to "#".
        char aNameChar = nameChar[0];
            if (aNameChar > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                        pinyinName += pinyins[0].charAt(0);
                        if(pinyinName.length() > 0){
                            return pinyinName;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
                if(pinyinName.length() > 0){
                    return pinyinName;
                }
            }

        return "#";
    }
    public static String getFirstSpells(String chines) {
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Uses the same per-character rule as converterToFirstSpell: Chinese characters become
        // uppercase initials, characters up to 128 are kept, and other characters with no reading
        // are dropped.
        for (char aNameChar : nameChar) {
            if (aNameChar > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(aNameChar, defaultFormat);
                    if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                        pinyinName += pinyins[0].charAt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += aNameChar;
            }
        }

        return pinyinName;
    }

    /**
     * Returns one lowercase letter a–z (codes 97–122) or "#". Example: "张三" gives "Z" from
     * getFirstSpell, lowered to 'z', so the result is "z". "3x" gives '3' (51), outside the range,
     * so the result is "#". An empty or null input gives "", which leaves letter at 0, so the
     * result is "#".
     */
    public static String getInitial(String chines) {
        char letter = 0;
        String initial = getFirstSpell(chines);
        if (!initial.isEmpty()) {
            letter = initial.toLowerCase().charAt(0);
        }
        if (letter < 97 || letter > 122) {
            initial = "#";
        } else {
            initial = "" + letter;
        }
        return initial;
    }
}
