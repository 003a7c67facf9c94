/*
 * Holds the state of one card: its kind (DataType), its loaded items, whether it is shown and its
 * loading state, plus an unread-count object and a pinned-post count. getCardNameId turns the kind
 * into a string resource id for the card title.
 */
package com.lorbedor.data.model.local;

import com.lorbedor.data.R;
import com.lorbedor.data.model.net.passport.UnReadCount;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Cooperation数据对象（协作一栏）
 */
public class CooperationModelCardData<E> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {
        int Schedule = 1;
        int Task = 2;
        int Post = 3;
        int Knowledge = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CardLoadingStatus {
        int Loading = 0;
        int Finish = 1;
        int Error = 2;
    }

    public ArrayList<E> mDataList;
    public int mDataType;  //卡片类型，@DataType
    public boolean mCardShow;  //卡片是否展示
    /**
     * Stays 0, which is CardLoadingStatus.Loading, when a constructor without a status argument is
     * used.
     */
    public int mStatus;  //加载状态
    public UnReadCount mUnReadCount;  //未读数对象
    public int mTopPostCount;  //置顶的动态数量
    public boolean isHide;

    public CooperationModelCardData(@DataType int dataType) {
        mCardShow = true;
        mDataList = new ArrayList<>();
        mDataType = dataType;
    }

    public CooperationModelCardData(@DataType int dataType, @CardLoadingStatus int status) {
        mCardShow = true;
        mDataList = new ArrayList<>();
        mDataType = dataType;
        mStatus = status;
    }

    /**
     * mCardShow is first set to true and then overwritten, so the card's visibility ends up as the
     * show argument.
     */
    public CooperationModelCardData(@DataType int dataType, boolean show) {
        mCardShow = true;
        mDataList = new ArrayList<>();
        mDataType = dataType;
        mCardShow = show;
    }

    /**
     * Lists the four DataType values in their declared order, separated by commas.
     */
    public static String getDefaultSort() {
        return "1,2,3,4";
    }

    public int getCardNameId() {
        int resId = 0;
        switch (mDataType) {
            case DataType.Schedule:
                resId = R.string.schedule;
                break;
            case DataType.Task:
                resId = R.string.my_task;
                break;
            case DataType.Post:
                resId = R.string.newest_post;
                break;
            case DataType.Knowledge:
                resId = R.string.file_opened_recently;
                break;
            // Any value outside the four types, including the int default 0, gets the schedule
            // title.
            default:
                resId = R.string.schedule;
                break;
        }
        return resId;
    }
}
