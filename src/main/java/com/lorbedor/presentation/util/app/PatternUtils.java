package com.lorbedor.presentation.util.app;

import android.text.TextUtils;

import com.lorbedor.data.model.local.ClipBoardSplitString;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Format checks of typed values (email, land line, ID card, passport, Hong Kong / Macao / Taiwan
 * permit) and the splitting and clean-up of pasted or scanned text.
 */
public class PatternUtils {

    private static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
    /** Area code and number, with an optional extension: 010-12345678, 0755 1234567-89. */
    private static final String LAND_LINE = "^(\\(?0\\d{2,3}\\)?[- ]?)?\\d{7,8}([- ]\\d{1,6})?$";
    /** Mainland resident ID: 15 digits, or 17 digits and a check digit or X. */
    private static final String ID_NUMBER = "^(\\d{15}|\\d{17}[\\dXx])$";
    /** Passport: a letter or two and 7 to 8 digits, or 9 digits. */
    private static final String PASSPORT = "^([A-Za-z]{1,2}\\d{7,8}|\\d{9})$";
    /** Permits for Hong Kong, Macao and Taiwan: H, M or a digit start, 8 to 10 digits. */
    private static final String HKMT = "^[HMhm]?\\d{8,10}$";
    /** Where pasted text is cut into pieces: whitespace and the common separators. */
    private static final String SPLIT = "[\\s,;，；、。.|/]+";

    private PatternUtils() {
    }

    public static boolean patternCompile(String regex, String text) {
        return text != null && Pattern.compile(regex).matcher(text).matches();
    }

    public static boolean patternEmail(String text) {
        return patternCompile(EMAIL, text);
    }

    public static boolean patternLandLine(String text) {
        return patternCompile(LAND_LINE, text);
    }

    public static boolean patternIDnum(String text) {
        return patternCompile(ID_NUMBER, text);
    }

    public static boolean patternPassport(String text) {
        return patternCompile(PASSPORT, text);
    }

    public static boolean patternHKMT(String text) {
        return patternCompile(HKMT, text);
    }

    /**
     * The pieces of the text between separators, in order, none selected.
     */
    public static List<ClipBoardSplitString> getSplitStringByString(String text) {
        List<ClipBoardSplitString> result = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        for (String piece : text.split(SPLIT)) {
            if (!TextUtils.isEmpty(piece)) {
                ClipBoardSplitString splitString = new ClipBoardSplitString();
                splitString.mSplitString = piece;
                result.add(splitString);
            }
        }
        return result;
    }

    /**
     * Scanned text as a search key: line breaks and runs of spaces become one space, and the ends
     * are trimmed.
     */
    public static String formatOcrSearchValue(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("\\s+", " ").trim();
    }
}
