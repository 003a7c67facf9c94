package com.lorbedor.app.utils.emoji;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.input.ChatEmoji;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default smileys. In text a smiley is written as its name in brackets, e.g. "[微笑]";
 * SMILEY_TEXT_DEFAULT holds those bracketed texts in panel order, SMILEY_TEXT_LIST the bare names
 * and SMILEY_TEXT_TO_RES_MAP the drawable of each bracketed text.
 */
public class SmileyParser {

    private static final String[] NAMES = {
            "微笑", "大笑", "害羞", "调皮", "惊讶", "疑问", "流泪", "生气", "睡觉", "再见",
            "赞", "握手", "鼓掌", "OK", "爱心", "心碎", "玫瑰", "咖啡", "蛋糕", "礼物"};

    private static final int[] RES = {
            R.drawable.smiley_00, R.drawable.smiley_01, R.drawable.smiley_02, R.drawable.smiley_03,
            R.drawable.smiley_04, R.drawable.smiley_05, R.drawable.smiley_06, R.drawable.smiley_07,
            R.drawable.smiley_08, R.drawable.smiley_09, R.drawable.smiley_10, R.drawable.smiley_11,
            R.drawable.smiley_12, R.drawable.smiley_13, R.drawable.smiley_14, R.drawable.smiley_15,
            R.drawable.smiley_16, R.drawable.smiley_17, R.drawable.smiley_18, R.drawable.smiley_19};

    public static final String[] SMILEY_TEXT_DEFAULT = new String[NAMES.length];
    public static final List<String> SMILEY_TEXT_LIST = Collections.unmodifiableList(Arrays.asList(NAMES));
    public static final Map<String, Integer> SMILEY_TEXT_TO_RES_MAP = new HashMap<>();

    static {
        for (int i = 0; i < NAMES.length; i++) {
            SMILEY_TEXT_DEFAULT[i] = "[" + NAMES[i] + "]";
            SMILEY_TEXT_TO_RES_MAP.put(SMILEY_TEXT_DEFAULT[i], RES[i]);
        }
    }

    private static ChatEmoji sDeleteSmiley;

    /** The panel's delete key; always the same instance, so callers compare with equals. */
    public static ChatEmoji getDeleteSmiley() {
        if (sDeleteSmiley == null) {
            sDeleteSmiley = new ChatEmoji();
            sDeleteSmiley.setCharacter("[deleteSession]");
            sDeleteSmiley.setId(R.drawable.ic_chat_emoji_delete);
        }
        return sDeleteSmiley;
    }
}
