/*
 * Pulls the first regex match out of a string and cuts a fixed number of characters from each end,
 * returning an empty string on null input, no match, or a match too short to cut.
 */
package com.dalteza.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Desc:正则工具
 */
public class PatternUtil {

    /**
     * 第一个匹配去掉头 startTrim 个、尾 endTrim 个字符后的文字，没有匹配为空串。
     * 例如 getPatternStr("/a/b/", "/[^/]+/", 1, 1) 得到 "a"
     */
    public static String getPatternStr(String str, String regex, int startTrim, int endTrim) {
        if (str == null) return "";
        Matcher matcher = Pattern.compile(regex).matcher(str);
        if (!matcher.find()) return "";
        String group = matcher.group();
        // A match shorter than both cuts together would give substring a negative range; e.g.
        // match "/" with trims 1 and 1 returns "" here, while a match exactly as long as both cuts
        // gives "".
        if (group.length() < startTrim + endTrim) return "";
        return group.substring(startTrim, group.length() - endTrim);
    }
}
