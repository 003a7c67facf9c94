/*
 * Maps a message card's type string to the label string, icon and background resources used to
 * draw that card. The three static methods are independent lookups over the same type values:
 * "task", "calendar", "vote", "post", plus "worksheetrow" for the icon and background only. Each
 * falls back to a default when the type is null, empty or not listed.
 */
package com.lorbedor.app.biz;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.lorbedor.R;

public class MessageBiz {

    @StringRes
    public static  int getCardTypeStringRes(String messageType) {
        // Stays 0 for null, empty or unlisted types, and also for "worksheetrow", which has an
        // icon and background but no label here. Callers must check for 0 before resolving it as a
        // string resource.
        int strRes = 0;
        if(!TextUtils.isEmpty(messageType)) {
            switch (messageType) {
                case "task":
                    strRes = R.string.task;
                    break;
                case "calendar":
                    strRes = R.string.schedule;
                    break;
                case "vote":
                    strRes = R.string.vote;
                    break;
                case "post":
                    strRes = R.string.trend;
                    break;
            }
        }

        return strRes;
    }

    @DrawableRes
    public static int getCardIconRes(String messageType) {
        // Stays 0, which is not a usable drawable id, when the type is null, empty or unlisted.
        int iconRes = 0;
        if(!TextUtils.isEmpty(messageType)) {
            switch (messageType) {
                case "task":
                    iconRes = R.drawable.ic_message_card_task;
                    break;
                case "calendar":
                    iconRes = R.drawable.ic_message_card_calendar;
                    break;
                case "vote":
                    iconRes = R.drawable.ic_message_card_poll;
                    break;
                case "post":
                    iconRes = R.drawable.ic_message_card_post;
                    break;
                case "worksheetrow":
                    iconRes = R.drawable.ic_share_line;
                    break;
            }
        }

        return iconRes;
    }

    @DrawableRes
    public static int getCardBgRes(String messageType){
        // The fallback for null, empty or unlisted types is a color resource id rather than a
        // drawable.
        int bgRes = R.color.blue_lorbedor;
        if(!TextUtils.isEmpty(messageType)){
            switch (messageType){

                case "task":
                    bgRes = R.drawable.cooperation_card_task;
                    break;
                case "calendar":
                    bgRes = R.drawable.cooperation_card_calendar;
                    break;
                case "vote":
                    bgRes = R.drawable.cooperation_card_vote;
                    break;
                case "post":
                    bgRes = R.drawable.cooperation_card_post;
                    break;
                case "worksheetrow":
                    bgRes = R.drawable.cooperation_card_worksheet;
                    break;
            }
        }
        return bgRes;
    }

}
