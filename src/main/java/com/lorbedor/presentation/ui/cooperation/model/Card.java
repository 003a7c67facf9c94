/*
 * Describes one card on the cooperation screen: its title, image, background colour, type and the
 * text shown beneath it. The static for* builders each fix the resources for one Type, and
 * getCardByType picks among them, returning null for any int outside the five Type constants. A
 * card's order starts equal to its type value, while DEFAULT_ORDER lists the types as POST, TASK,
 * WORK_SHEET, SCHEDULE, KC. clearDescription and showDefaultDescription both reset the new flag
 * and differ only in whether the empty-state string is loaded.
 */
package com.lorbedor.presentation.ui.cooperation.model;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 协作卡片的变量
 */
public class Card {
    @StringRes
    public int mTitle;
    public String mDescription;
    public String mSubDescription;
    public boolean mNew;
    @DrawableRes
    public int mImage;
    @ColorRes
    public int mBgColor;
    public int mType;
    /** 为空时显示的提示内容 */
    @StringRes
    public int mEmptyDescription;
    public int mOrder;

    /**
     * As numbers this is 4, 3, 2, 1, 0, the reverse of the Type values.
     */
    public static final Integer[] DEFAULT_ORDER = {Type.POST, Type.TASK, Type.WORK_SHEET, Type.SCHEDULE, Type.KC};

    @IntDef({
            Type.KC,
            Type.SCHEDULE,
            Type.WORK_SHEET,
            Type.TASK,
            Type.POST
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int KC = 0;
        int SCHEDULE = 1;
        int WORK_SHEET = 2;
        int TASK = 3;
        int POST = 4;
    }

    public static Card forKC() {
        // Passing 0 as the empty description makes showDefaultDescription leave this card's text
        // blank; forWorkSheet does the same.
        return new Card(R.color.cooperation_kc,  R.drawable.cooperation_card_knowledge, R.string.knowledge, Type.KC, 0);
    }

    public static Card forTask() {
        return new Card(R.color.cooperation_task,  R.drawable.cooperation_card_task, R.string.task, Type.TASK, R.string.no_new_comments);
    }

    public static Card forPost() {
        return new Card(R.color.cooperation_post,  R.drawable.cooperation_card_post, R.string.trend, Type.POST, R.string.no_new_post);
    }

    public static Card forSchedule() {
        return new Card(R.color.cooperation_schedule,  R.drawable.cooperation_card_calendar, R.string.schedule, Type.SCHEDULE, R.string.today_no_schedule);
    }

    public static Card forWorkSheet() {
        return new Card(R.color.cooperation_work_sheet,  R.drawable.cooperation_card_worksheet, R.string.work_sheet, Type.WORK_SHEET, 0);
    }

    public static Card getCardByType(@Type int type){
        Card card = null;
        switch (type){
            case Type.KC:
                card = forKC();
                break;
            case Type.SCHEDULE:
                card = forSchedule();
                break;
            case Type.TASK:
                card = forTask();
                break;
            case Type.POST:
                card = forPost();
                break;
            case Type.WORK_SHEET:
                card = forWorkSheet();
                break;
        }

        return card;
    }

    public Card(@ColorRes int bgColor, @DrawableRes int image, @StringRes int title, int type, @StringRes int emptyDescription) {
        mBgColor = bgColor;
        mImage = image;
        mTitle = title;
        mType = type;
        mEmptyDescription = emptyDescription;
        // Order defaults to the type value, so a POST card starts with order 4 and a KC card with
        // order 0 until a caller reassigns mOrder.
        mOrder = mType;
    }

    public void clearDescription() {
        mDescription = "";
        mNew = false;
    }

    public void showDefaultDescription() {
        // Only a positive resource id is looked up; the 0 passed by forKC and forWorkSheet falls
        // through to the blank branch.
        if (mEmptyDescription > 0) {
            mDescription = ResUtil.getStringRes(mEmptyDescription);
        } else {
            mDescription = "";
        }
        mNew = false;
    }
}
