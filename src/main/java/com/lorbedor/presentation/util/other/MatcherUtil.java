/*
 * Regex helpers: one tests a string for any character from a fixed set of ASCII and full-width
 * punctuation, and two pull signed decimal numbers out of text.
 */
package com.lorbedor.presentation.util.other;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatcherUtil {

    static String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";


    /**
     * 匹配是否含有特殊字符字符
     * @return
     */
    public static boolean specialCharMatcher(String value){
        Pattern pattern = Pattern.compile(limitEx);
        Matcher matcher = pattern.matcher(value);
        // find succeeds on a single occurrence anywhere, so "ab#c" returns true.
        return matcher.find();
    }

    /**
     * Matches an optional minus sign, then one or more digits, then an optional fraction.
     * "a-3.5b7" yields "-3.5" and then "7". "12." yields only "12", because a dot needs a digit
     * after it.
     */
    final static String GetFirstNumberByString = "((\\-{0,1})(\\d{1,}(\\.\\d{1,}){0,1}))";
    /**
     * 提取字符串中存在的第一个数字
     * @return
     */
    public static String getFirstNumberByString(String value){
        Pattern pattern = Pattern.compile(GetFirstNumberByString);
        Matcher matcher = pattern.matcher(value);
        // With no number in the input, an empty string is returned.
        if (!matcher.find()) return "";
        return matcher.group(0);
    }

    /**
     * 提取字符串中存在的所有数字
     * @param value
     * @return
     */
    public static ArrayList<String> getNumberByString (String value){
        ArrayList<String> strings = new ArrayList<>();
        Pattern pattern = Pattern.compile(GetFirstNumberByString);
        Matcher matcher = pattern.matcher(value);
        while (matcher.find()) strings.add(matcher.group());
        return strings;
    }
}
