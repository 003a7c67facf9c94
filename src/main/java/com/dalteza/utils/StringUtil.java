/*
 * Checks and cleans user-entered strings with precompiled patterns and character scans, and turns
 * in-app links into routes. getParams looks at the host first, then the path segments and query
 * parameters, and returns an array whose first three slots are route name, main id and a public
 * flag, with route-specific ids after them. Callers must handle null for links it does not
 * recognise.
 */
package com.dalteza.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Desc:字符串相关工具类
 */
public class StringUtil {

    /**
     * An optional leading plus then 5 to 20 digits with nothing between them, so spaces or dashes
     * inside the number fail; outer whitespace is trimmed by isPhoneNumber first.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{5,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** 8~20 位字母和数字，不能全是数字或全是字母 */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$");
    /** 文件（夹）名里不允许的字符 */
    private static final String INVALID_CHARS = "\\/:*?\"<>|";

    /** null、空串或只有空白 */
    public static boolean isBlank(CharSequence str) {
        // Goes through toString so any CharSequence works; "   " counts as blank.
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isPhoneNumber(String str) {
        // Whitespace around the number is trimmed before matching, but the pattern still rejects
        // it inside.
        return str != null && PHONE.matcher(str.trim()).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }

    public static boolean isPasswordValid(String password) {
        // Not trimmed, so a leading or trailing space makes the password invalid.
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** 英文字母 */
    public static boolean isLetter(char c) {
        // Only ASCII letters; accented or CJK letters return false.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean hasInvalidChars(String str) {
        // Null counts as having no forbidden characters.
        if (str == null) return false;
        for (int i = 0; i < str.length(); i++) {
            // Each character is looked up in the forbidden set; e.g. "a/b" returns true at index
            // 1.
            if (INVALID_CHARS.indexOf(str.charAt(i)) >= 0) return true;
        }
        return false;
    }

    /** 去掉末尾的空白 */
    public static String trimEnd(String str) {
        if (str == null) return null;
        // end moves back past trailing whitespace; an all-whitespace string ends at 0 and gives an
        // empty string.
        int end = str.length();
        while (end > 0 && Character.isWhitespace(str.charAt(end - 1))) end--;
        return str.substring(0, end);
    }

    /** 去掉 url 的查询参数和锚点 */
    public static String removeQueryParams(String url) {
        if (url == null) return null;
        int index = url.indexOf('?');
        int hash = url.indexOf('#');
        // Cuts at whichever of ? or # comes first; e.g. "a#b?c" has hash 1 before index 3, so the
        // result is "a".
        if (hash >= 0 && (index < 0 || hash < index)) index = hash;
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * 把站内链接解析成路由：[0] 路由名，[1] 主 id，[2] 是否公开页面（"1" 公开，"0" 需要登录），
     * 之后按路由放其他 id。不是已知路由返回 null。
     * <ul>
     * <li>/user_{accountId} → user_detail</li>
     * <li>/apps/task/task_{taskId}、/apps/task/folder_{folderId} → task_detail、folder_detail</li>
     * <li>/apps/calendar/detail_{calendarId} → calender_detail</li>
     * <li>/apps/kcshare/{nodeId}、/apps/kcsharefolder/{rootId}、/apps/kc/... → kc_share、kcfolder_share、app_kc</li>
     * <li>/feed?groupId=、/feed?accountId=、/feeddetail?itemId= → feed_group、feed_ACCOUNT、feed_detail_item</li>
     * <li>/worksheetshare/{shareId} → work_sheet_share</li>
     * <li>/app/lib/{libraryId} → app_library</li>
     * <li>/app/{appId} → app_detail</li>
     * <li>/app/{appId}/newrecord/{worksheetId}/{viewId} → worksheet_private_share：[3] 表，[4] 视图</li>
     * <li>/app/{appId}/{worksheetId}/{viewId}/row/{rowId} → work_sheet_row：[3] 行，[4] 表，[5] 视图</li>
     * <li>/app/{appId}/{sectionId}/{worksheetId}[/{viewId}] → work_sheet：[3] 分组，[4] 表，[5] 视图</li>
     * <li>youzan 域名 → youzan</li>
     * </ul>
     */
    public static String[] getParams(Uri uri) {
        // A relative uri has no host and returns null.
        if (uri == null || uri.getHost() == null) return null;
        // Any host ending in youzan.com, subdomains included, gets the youzan route with an empty
        // id and the public flag, before the path is read.
        if (uri.getHost().toLowerCase().endsWith("youzan.com")) {
            return new String[]{"youzan", "", "1"};
        }
        List<String> segments = uri.getPathSegments();
        int size = segments.size();
        if (size == 0) return null;
        String first = segments.get(0);
        // Only a one-segment path like /user_42 matches; substring(5) drops "user_" to give "42".
        if (size == 1 && first.startsWith("user_")) {
            return new String[]{"user_detail", first.substring(5), "0"};
        }
        if (first.equals("worksheetshare") && size >= 2) {
            return new String[]{"work_sheet_share", segments.get(1), "1"};
        }
        // groupId is tested before accountId, so a feed link carrying both goes to feed_group.
        if (first.equals("feed") && !TextUtils.isEmpty(uri.getQueryParameter("groupId"))) {
            return new String[]{"feed_group", uri.getQueryParameter("groupId"), "0"};
        }
        if (first.equals("feed") && !TextUtils.isEmpty(uri.getQueryParameter("accountId"))) {
            return new String[]{"feed_ACCOUNT", uri.getQueryParameter("accountId"), "0"};
        }
        if (first.equals("feeddetail") && !TextUtils.isEmpty(uri.getQueryParameter("itemId"))) {
            return new String[]{"feed_detail_item", uri.getQueryParameter("itemId"), "0"};
        }
        // Task and calendar ids come from the last segment whatever lies between; kc share routes
        // take the third segment. An unknown module returns nothing here and the later app checks
        // do not match "apps", so the result is null.
        if (first.equals("apps") && size >= 3) {
            String module = segments.get(1);
            String last = segments.get(size - 1);
            if (module.equals("task") && last.startsWith("task_")) {
                // substring(5) and substring(7) strip the "task_", "folder_" and "detail_"
                // prefixes; e.g. task_abc gives "abc".
                return new String[]{"task_detail", last.substring(5), "0"};
            } else if (module.equals("task") && last.startsWith("folder_")) {
                return new String[]{"folder_detail", last.substring(7), "0"};
            } else if (module.equals("calendar") && last.startsWith("detail_")) {
                return new String[]{"calender_detail", last.substring(7), "0"};
            } else if (module.equals("kcshare")) {
                return new String[]{"kc_share", segments.get(2), "1"};
            } else if (module.equals("kcsharefolder")) {
                return new String[]{"kcfolder_share", segments.get(2), "1"};
            } else if (module.equals("kc")) {
                return new String[]{"app_kc", last, "0"};
            }
        }
        if (first.equals("app") && size >= 2) {
            // With only two segments, /app/lib is not taken as a library link and falls to
            // app_detail below with "lib" as the app id.
            if (segments.get(1).equals("lib") && size >= 3) {
                return new String[]{"app_library", segments.get(2), "0"};
            }
            String appId = segments.get(1);
            if (size == 2) {
                return new String[]{"app_detail", appId, "0"};
            }
            // Order matters: newrecord at segment 2 and row at segment 4 are tested before the
            // generic worksheet form, which would match them too. E.g. /app/a/newrecord/w/v gives
            // [worksheet_private_share, a, 0, w, v].
            if (size >= 5 && segments.get(2).equals("newrecord")) {
                return new String[]{"worksheet_private_share", appId, "0", segments.get(3), segments.get(4)};
            }
            if (size >= 6 && segments.get(4).equals("row")) {
                // For /app/a/w/v/row/r the row id r goes to slot 3 and the sheet w and view v to
                // slots 4 and 5.
                return new String[]{"work_sheet_row", appId, "0", segments.get(5), segments.get(2), segments.get(3)};
            }
            if (size >= 4) {
                // With four segments the view slot is an empty string, so the array still has six
                // entries; e.g. /app/a/s/w gives [work_sheet, a, 0, s, w, ""].
                return new String[]{"work_sheet", appId, "0", segments.get(2), segments.get(3), size >= 5 ? segments.get(4) : ""};
            }
        }
        return null;
    }
}
