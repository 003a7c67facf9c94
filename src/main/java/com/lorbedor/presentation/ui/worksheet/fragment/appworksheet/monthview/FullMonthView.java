/*
 * Draws each day cell of a month grid for a MonthView calendar: cell borders, the day number with
 * its lunar text, a rounded badge for today, and up to three schedule entries per cell.
 * onDrawScheme paints each entry's coloured bar or dot, and onDrawSchemeText writes the entry
 * titles into the same row slots using the same layout arithmetic. Both methods sort a day's
 * schemes and then move entries that also appear on the previous day (mLastCalendar) to the front,
 * in that day's order, writing the result back with setSchemes. Entries that span days carry
 * CalendarViewObjExtras as JSON in getObj, which sets the bar shape, the row and how far a title
 * may run across later cells.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullMonthView extends MonthView {
    /**
     * Thin stroke used only for the right and bottom cell borders in onDrawBackGround.
     */
    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Shared by title drawing and width measurement; each branch sets its colour before use
     * because the colour changes from entry to entry.
     */
    private Paint mSchemeTitlePaint = new TextPaint();
    /**
     * Corner radius of the bar ends, and also how far the square patch rectangles are inset from
     * the rounded side.
     */
    private int mRoundRadius;
    /**
     * Left inset (4dp) for the day number, the scheme dot and the titles.
     */
    private final int mCalendalarLeftPading;
    /**
     * Fill for today's badge behind the day number.
     */
    private Paint mSlectDayBackgroundPaint =new TextPaint();
    private ArrayList<String> mDrawBackgroundList = new ArrayList<>();


    public FullMonthView(Context context) {
        super(context);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(dipToPx(context, 0.5f));
        mRectPaint.setColor(0x88efefef);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(false);

        mSchemeTitlePaint.setAntiAlias(true);
        mSchemeTitlePaint.setTextAlign(Paint.Align.CENTER);
        mSchemeTitlePaint.setColor(Color.WHITE);
        mSchemeTitlePaint.setFakeBoldText(false);
        mSchemeTitlePaint.setTextSize(DisplayUtil.sp2Px(12));
        mRoundRadius = dipToPx(getContext(), 3);
        mCalendalarLeftPading = DisplayUtil.dip2px(context, 4);
        mSlectDayBackgroundPaint.setAntiAlias(true);
        mSlectDayBackgroundPaint.setStyle(Paint.Style.FILL);
        mSlectDayBackgroundPaint.setStrokeWidth(2);
        mSlectDayBackgroundPaint.setColor(ResUtil.getColorRes(R.color.blue_lorbedor));

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills the whole cell rectangle.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawSchemeText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean isFirstColumn) {
        List<com.haibin.calendarview.Calendar.Scheme> schemes = calendar.getSchemes();
        // Days without schemes draw no titles.
        if (schemes == null || schemes.size() == 0)
            return;
        // space is the 2dp gap between entry rows, and sh is the 16dp height of one row.
        int space = dipToPx(getContext(), 2);
        int pading = dipToPx(getContext(), mItemWidth / 10);
        int sh = dipToPx(getContext(), 16);

        int textbottom = (int) getTextBottom(mCurMonthTextPaint);

        // Equals the day number's baseline in onDrawText (selectDrawCy + mTextBaseLine), so the
        // entry rows start just below the day number.
        int startY = (int) (mTextBaseLine + y - mItemHeight / 2 + DisplayUtil.dp2Px(8));

        // indexY is the bottom edge of the current row: the baseline plus the font bottom plus 4dp
        // plus one row height. Each drawn row moves it down by sh + space.
        int indexY = startY + textbottom + DisplayUtil.dp2Px(4) + sh;

        // Fixed bottom edge of row 0, used to place a multi-day entry in a given row.
        int scheduleStartY = startY + textbottom + DisplayUtil.dp2Px(4) + sh;

        int dayWidth = getTextWidth(mSchemeTitlePaint, String.valueOf(calendar.getDay()));

        int cx = x + mCalendalarLeftPading + DisplayUtil.dp2Px(4);
        int schemeCount = schemes.size();
        // Caps the rows at three, e.g. five schemes draw only the first three after reordering.
        if (schemeCount <= 3) {
            schemeCount = schemes.size();
        } else {
            schemeCount = 3;
        }

        if (calendar.getSchemes() != null) {
            // The sort runs before the reorder, so entries not carried over from the previous day
            // keep this sorted order at the end.
            WorkSheetControlUtils.sortCalendarSchemes(calendar.getSchemes());
        }

        //进行一个顺序置换
        if (calendar.mLastCalendar != null && calendar.mLastCalendar.getSchemes() != null) {
            // Collects this day's schemes whose mRowId matches the previous day's schemes, in the
            // previous day's order. Then it appends every scheme not yet added, so a multi-day
            // entry stays in the same row from cell to cell. If nothing matches, the sorted list
            // is left as it is.
            ArrayList<com.haibin.calendarview.Calendar.Scheme> newSchems = new ArrayList<>();
            for (com.haibin.calendarview.Calendar.Scheme lastcalendarScheme : calendar.mLastCalendar.getSchemes()) {
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    com.haibin.calendarview.Calendar.Scheme scheme = schemes.get(i);
                    if (scheme.mRowId.equals(lastcalendarScheme.mRowId)) {
                        newSchems.add(scheme);
                        break;
                    }
                }
            }
            if (!newSchems.isEmpty()) {
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    com.haibin.calendarview.Calendar.Scheme scheme = schemes.get(i);
                    if (!newSchems.contains(scheme)) {
                        newSchems.add(scheme);
                    }
                }
                // Replaces the calendar's own list, so later calls for this day start from this
                // order.
                calendar.setSchemes(newSchems);
            }
        }

        // Re-read so the loop below uses the reordered list, as onDrawScheme does.
        schemes = calendar.getSchemes();
        // One pass per visible entry; indexY is the slot used when the entry's row is not fixed by
        // earlier days.
        for (int k = 0; k < schemeCount; k++) {
            com.haibin.calendarview.Calendar.Scheme scheme = schemes.get(k);
            mSchemePaint.setColor(scheme.getShcemeColor());
            boolean dateType = false;
            boolean isDurationEndDay = false;
            // Defaults for an entry without extras: one day long, positioned on its first day.
            long mAllDays = 1;
            int mCurrentLyIndex = 1;
            if (scheme.getObj() != null) {
                // The extras are a JSON string that Gson maps onto CalendarViewObjExtras fields by
                // name.
                String json = (String) scheme.getObj();
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    CalendarViewObjExtras calendarViewObjExtras = gson.fromJson(json, CalendarViewObjExtras.class);
                    dateType = calendarViewObjExtras.isDateDuration;
                    isDurationEndDay = calendarViewObjExtras.isDurationEndDay;
                    mAllDays = calendarViewObjExtras.mAllDays;
                    mCurrentLyIndex = calendarViewObjExtras.mCurrentDayIndex;
                }
            }
            String schemeTitle = scheme.getScheme();
            // Multi-day entries are written over their bar, and single-day entries are written
            // after a dot.
            if (dateType) {
                if (calendar.mLastCalendar != null) {
                    // Finds the row this entry used on earlier days and stores it on the scheme.
                    // For a value of 0 to 2 the row moves there, e.g. 2 gives scheduleStartY + 2 *
                    // (sh + space); otherwise the entry takes the next row in sequence.
                    int index = getIndexByLastCalendar(calendar, scheme.mRowId, -1);
                    scheme.setIndex(index);
                    if (index < 3 && index >= 0) {
                        indexY = scheduleStartY + (sh + space) * index;
                    }
                }
                RectF rectF = new RectF(x, indexY - sh, x + mItemWidth, indexY);
                RectF rectFromRound = new RectF(x + mRoundRadius, indexY - sh, x + mItemWidth, indexY);
                RectF rectFromRoundEnd = new RectF(x, indexY - sh, x + mItemWidth - mRoundRadius, indexY);
                // Black text on light bar colours and white text on dark ones, so the title stays
                // readable.
                if (scheme.mIsColorLight) {
                    mSchemeTitlePaint.setColor(Color.BLACK);
                } else {
                    mSchemeTitlePaint.setColor(Color.WHITE);
                }
                Rect targetRect = new Rect(x, indexY - sh, x + mItemWidth, indexY);
                // A title is written when the scheme has text or the cell is the first in its row,
                // so a bar entering a new row is labelled there as well.
                if (!TextUtils.isEmpty(scheme.getScheme()) || isFirstColumn) {
                    float titleWidth = mItemWidth;
                    // Counts the remaining days that fall on weekdays listed in mUnWeekList. It
                    // only runs when fewer than 7 days remain.
                    int chooseDayCount = 0;//需要跳过的日数
                    if (mAllDays - mCurrentLyIndex + 1 < 7 && mUnWeekList != null && mUnWeekList.size() > 0) {
                        //获取当前的长度，减去筛选列表的情况，计算下一次的绘制
                        //需要绘制在界面上的数量，再去筛选列表中找一下是否存在
                        List<com.haibin.calendarview.Calendar> items = getItems();
                        // Position of this cell in the month's item list; the remaining days are
                        // the items that follow it.
                        int index = items.indexOf(calendar);
                        for (int i = 0; i < mAllDays - mCurrentLyIndex + 1; i++) {
                            try {
                                // Indexes past the end of the list throw and are caught, so those
                                // days are not counted.
                                com.haibin.calendarview.Calendar tmpCalendar = items.get(i + index);
                                //判断当前日是否需要展示
                                for (int week : mUnWeekList) {
                                    // Entries of 7 in mUnWeekList are turned into 0 to match the
                                    // Sunday value compared against getWeek.
                                    if (week == 7) {
                                        week = 0;
                                    }
                                    if (tmpCalendar.getWeek() == week) {
                                        chooseDayCount++;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The title may cover one cell for each remaining day that is shown, e.g.
                    // mAllDays 5, index 2 and one hidden day give 4 - 1 = 3 cells.
                    titleWidth = mItemWidth * (mAllDays - mCurrentLyIndex + 1 - chooseDayCount);
                    // The width is capped at mItemWidth * getItemRowCount() - x.
                    titleWidth = Math.min(titleWidth, mItemWidth * getItemRowCount() - x);

                    // The entry's mRowName is ellipsized, not the scheme text, to the allowed
                    // width less 10px. A copy of the paint is used for measuring.
                    schemeTitle = TextUtils.ellipsize(scheme.mRowName, new TextPaint(mSchemeTitlePaint), titleWidth - 10, TextUtils.TruncateAt.END).toString();
                    // The paint centres text on the x it is given, so half the width is added to
                    // make the text start at x plus the left inset.
                    int baseDrawX = getTextWidth(mSchemeTitlePaint, schemeTitle) / 2 + x + mCalendalarLeftPading;
                    canvas.drawText(schemeTitle, baseDrawX, getSchemeTitleBaseLine(targetRect), mSchemeTitlePaint);
                }
                // Moves to the next row even when no title was written, because the bar above
                // still takes this row.
                indexY = indexY + space + sh;
            } else {
                // Single-day entry: a 3dp dot at cx, then the title in the main text colour after
                // it.
                int r = DisplayUtil.dip2px(getContext(), 3);
                canvas.drawCircle(cx, indexY - sh / 2, r, mSchemePaint);
                mSchemeTitlePaint.setColor(ResUtil.getColorRes(R.color.text_main));
                Rect targetRect = new Rect(x, indexY - sh, x + mItemWidth, indexY);
                if (!TextUtils.isEmpty(scheme.getScheme())) {
                    // The title space is the cell width minus the left inset, 6dp for the dot and
                    // another inset.
                    schemeTitle = TextUtils.ellipsize(schemeTitle, new TextPaint(mSchemeTitlePaint), mItemWidth - (mCalendalarLeftPading + DisplayUtil.dip2px(getContext(), 6) + mCalendalarLeftPading), TextUtils.TruncateAt.END).toString();
                    int baseDrawX = getTextWidth(mSchemeTitlePaint, schemeTitle) / 2 + x + mCalendalarLeftPading + DisplayUtil.dip2px(getContext(), 6) + mCalendalarLeftPading;
                    canvas.drawText(schemeTitle, baseDrawX, getSchemeTitleBaseLine(targetRect), mSchemeTitlePaint);
                    // Only a titled entry takes up a row.
                    indexY = indexY + space + sh;
                }
            }
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, Calendar lastCalendar) {

        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.size() == 0)
            return;
        if (calendar.getSchemes() != null) {
            // The same sort and reorder as in onDrawSchemeText, so bars and titles agree on each
            // entry's row.
            WorkSheetControlUtils.sortCalendarSchemes(calendar.getSchemes());
        }
        //进行一个顺序置换
        if (calendar.mLastCalendar != null && calendar.mLastCalendar.getSchemes() != null) {
            // Schemes that also appear on the previous day come first in its order, then the rest;
            // if none match, the sorted order stays.
            ArrayList<com.haibin.calendarview.Calendar.Scheme> newSchems = new ArrayList<>();
            for (com.haibin.calendarview.Calendar.Scheme lastcalendarScheme : calendar.mLastCalendar.getSchemes()) {
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    com.haibin.calendarview.Calendar.Scheme scheme = schemes.get(i);
                    if (scheme.mRowId.equals(lastcalendarScheme.mRowId)) {
                        newSchems.add(scheme);
                        break;
                    }
                }
            }
            if (!newSchems.isEmpty()) {
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    com.haibin.calendarview.Calendar.Scheme scheme = schemes.get(i);
                    if (!newSchems.contains(scheme)) {
                        newSchems.add(scheme);
                    }
                }
                calendar.setSchemes(newSchems);
            }
        }
        // Re-read so the loop below uses the reordered list.
        schemes = calendar.getSchemes();

        int space = dipToPx(getContext(), 2);
        int sh = dipToPx(getContext(), 16);

        int textbottom = (int) getTextBottom(mCurMonthTextPaint);

        int startY = (int) (mTextBaseLine + y - mItemHeight / 2 + DisplayUtil.dp2Px(8));

        int indexY = startY + textbottom + DisplayUtil.dp2Px(4) + sh;

        int scheduleStartY = startY + textbottom + DisplayUtil.dp2Px(4) + sh;


        int pading = dipToPx(getContext(), mItemWidth / 10);

        int dayWidth = getTextWidth(mSchemeTitlePaint, String.valueOf(calendar.getDay()));

        int cx = x + mCalendalarLeftPading + DisplayUtil.dp2Px(4);
        int schemeCount = schemes.size();
        // Draws at most three entries.
        if (schemeCount <= 3) {
            schemeCount = schemes.size();
        } else {
            schemeCount = 3;
        }
        for (int k = 0; k < schemeCount; k++) {
            Calendar.Scheme scheme = schemes.get(k);
            mSchemePaint.setColor(scheme.getShcemeColor());
            boolean dateType = false;
            boolean isDurationEndDay = false;
            long mAllDays = 1;
            int mCurrentLyIndex = 1;
            if (scheme.getObj() != null) {
                String json = (String) scheme.getObj();
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    CalendarViewObjExtras calendarViewObjExtras = gson.fromJson(json, CalendarViewObjExtras.class);
                    dateType = calendarViewObjExtras.isDateDuration;
                    isDurationEndDay = calendarViewObjExtras.isDurationEndDay;
                    mAllDays = calendarViewObjExtras.mAllDays;
                    mCurrentLyIndex = calendarViewObjExtras.mCurrentDayIndex;
                }
            }
            String schemeTitle = scheme.getScheme();
            if (dateType) {
                if (calendar.mLastCalendar != null) {
                    // Uses the same row lookup as onDrawSchemeText, so each bar lines up with its
                    // title.
                    int index = getIndexByLastCalendar(calendar, scheme.mRowId, -1);
                    if (index < 3 && index >= 0) {
                        indexY = scheduleStartY + (sh + space) * index;
                    }
                }

                // The three shapes are the full row rectangle, one inset from the left by the
                // radius and one inset from the right by the radius.
                RectF rectF = new RectF(x, indexY - sh, x + mItemWidth, indexY);
                RectF rectFromRound = new RectF(x + mRoundRadius, indexY - sh, x + mItemWidth, indexY);
                RectF rectFromRoundEnd = new RectF(x, indexY - sh, x + mItemWidth - mRoundRadius, indexY);

                // Advanced here; the rectangles above already hold this row's bounds.
                indexY = indexY + space + sh;
                mSchemeTitlePaint.setColor(Color.WHITE);
                Rect targetRect = new Rect(x, indexY - sh, x + mItemWidth, indexY);
                // On the first day with a title, a rounded rectangle is patched with a square
                // rectangle on its right side, so only the left end stays round. If that day is
                // also the last day, no patch is added and both ends stay round.
                if (!TextUtils.isEmpty(scheme.getScheme()) && mCurrentLyIndex == 1) {
                    canvas.drawRoundRect(rectF, mRoundRadius, mRoundRadius, mSchemePaint);
                    if (!isDurationEndDay) {
                        canvas.drawRect(rectFromRound, mSchemePaint);
                    }
                } else {
                    // On the last day the patch covers the left side, leaving only the right end
                    // round; middle days get a plain rectangle.
                    if (isDurationEndDay) {
                        canvas.drawRoundRect(rectF, mRoundRadius, mRoundRadius, mSchemePaint);
                        canvas.drawRect(rectFromRoundEnd, mSchemePaint);
                    } else {
                        canvas.drawRect(rectF, mSchemePaint);
                    }
                }
            } else {
                // Single-day entries get only a dot here; their title is drawn by
                // onDrawSchemeText.
                int r = DisplayUtil.dip2px(getContext(), 3);
                canvas.drawCircle(cx, indexY - sh / 2, r, mSchemePaint);
                if (!TextUtils.isEmpty(scheme.getScheme())) {
                    indexY = indexY + space + sh;
                }
            }
        }
    }

    /**
     * Walks back through mLastCalendar links. While the previous day holds rowId, the method
     * recurses from that day with the entry's position there. When a previous day has schemes but
     * none with rowId, the result is getLastDurationIndex of those schemes plus one. When there
     * are no previous schemes, the passed index is returned: -1 from the callers, or the last
     * position found. For example, if the previous day is [bar, bar, dot] with no match, the
     * result is 1 + 1 = 2.
     */
    private int getIndexByLastCalendar(com.haibin.calendarview.Calendar calendar, String rowId, int index) {
        if (calendar.mLastCalendar != null && calendar.mLastCalendar.getSchemes() != null && calendar.mLastCalendar.getSchemes().size() > 0) {
            for (com.haibin.calendarview.Calendar.Scheme lastCalendarScheme : calendar.mLastCalendar.getSchemes()) {
                if (lastCalendarScheme.mRowId.equals(rowId)) {
                    int position = calendar.mLastCalendar.getSchemes().indexOf(lastCalendarScheme);
                    return getIndexByLastCalendar(calendar.mLastCalendar, rowId, position);
                }
            }
            return getLastDurationIndex(calendar.mLastCalendar.getSchemes()) + 1;
        }
        return index;
    }


    /**
     * 拿出最大的index
     */
    private int getMaxIndexCurrentSchemes(List<Calendar.Scheme> schemes) {
        // Collects every scheme's stored index, sorts them ascending and returns the last one,
        // i.e. the largest; a null list gives 0.
        int index = 0;
        if (schemes != null) {
            ArrayList<Integer> mArrays = new ArrayList<>();
            for (Calendar.Scheme scheme : schemes) {
                mArrays.add(scheme.index);
            }
            Collections.sort(mArrays);
            index = mArrays.get(mArrays.size() - 1);
        }
        L.d("当前集合中最大的index:" + index);
        return index;
    }

    /**
     * Returns one less than the position of the first scheme whose JSON extras mark it as not
     * spanning days, or -2 if there is none. Schemes without extras are skipped. The caller's +1
     * therefore gives that scheme's position, or -1.
     */
    private int getLastDurationIndex(List<Calendar.Scheme> schemes) {
        int index = -2;
        if (schemes != null) {
            for (Calendar.Scheme scheme : schemes) {
                if (scheme.getObj() != null) {
                    String json = (String) scheme.getObj();
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        CalendarViewObjExtras calendarViewObjExtras = gson.fromJson(json, CalendarViewObjExtras.class);
                        //如果不是持续 日程
                        if (!calendarViewObjExtras.isDateDuration && schemes.indexOf(scheme) != -1) {
                            // The -1 offsets the caller's +1, e.g. a first non-duration scheme at
                            // position 2 returns 1.
                            index = schemes.indexOf(scheme) - 1;
                            break;
                        }
                    }
                }
            }
            return index;
        } else {
            return index;
        }
    }

    @Override
    protected void onDrawBackGround(Canvas canvas, Calendar calendar, int x, int y) {
        String today = String.valueOf(calendar.getYear()) + String.valueOf(calendar.getMonth()) + String.valueOf(calendar.getDay());
        // Only the right and bottom edges are drawn; neighbouring cells supply the others, so
        // adjacent cells share one line.
        canvas.drawLine(x + mItemWidth, y, x + mItemWidth, y + mItemHeight, mRectPaint);
        canvas.drawLine(x, y + mItemHeight, x + mItemWidth, y + mItemHeight, mRectPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Text colours are reset on every call, so any other change to these paints does not last
        // past the next cell.
        mCurMonthTextPaint.setColor(ResUtil.getColorRes(R.color.text_main));
        mCurMonthLunarTextPaint.setColor(ResUtil.getColorRes(R.color.gray_link_bg));
        mSchemeTextPaint.setColor(0xff333333);
        mSchemeLunarTextPaint.setColor(0xffcfcfcf);
        mOtherMonthTextPaint.setColor(ResUtil.getColorRes(R.color.gray_link_bg));
        mOtherMonthLunarTextPaint.setColor(ResUtil.getColorRes(R.color.gray_link_bg));
        mCurDayTextPaint.setColor(ResUtil.getColorRes(R.color.white));
        mCurDayLunarTextPaint.setColor(ResUtil.getColorRes(R.color.blue_lorbedor));

        // Top offset of the day-number line; its baseline is selectDrawCy + mTextBaseLine, the
        // same point the entry rows start from.
        int selectDrawCy = y - mItemHeight / 2 + DisplayUtil.dp2Px(8);
        int dayWidth = getTextWidth(mSelectTextPaint, String.valueOf(calendar.getDay()));
        int lunarWidth = getTextWidth(mSelectedLunarTextPaint, String.valueOf(calendar.getLunar()));
        // The centre of the day number, so its left edge sits at the left inset.
        int dayX = x + mCalendalarLeftPading + dayWidth / 2;

        // The lunar text starts 2dp after the day number.
        int lunarX = x + dayWidth + mCalendalarLeftPading + DisplayUtil.dp2Px(2) + lunarWidth / 2;
        int lunarY = y - mItemHeight / 2 + DisplayUtil.dp2Px(8);

        boolean isInRange = isInRange(calendar);
        // Today's single-digit day moves right by half its width to sit centred in the wider
        // badge.
        if (calendar.isCurrentDay() && calendar.getDay() < 10) {
            dayX = dayX + dayWidth / 2;
        }
        if (calendar.isCurrentDay()) {
            int baseLine = (int) getTextBottom(mCurMonthTextPaint);
            // The badge bottom is the day-number baseline plus the font's bottom plus 2dp.
            int height = (int) (mTextBaseLine + selectDrawCy + baseLine + DisplayUtil.dp2Px(2));
            // The badge runs from the cell's top-left. Its width is at least the number plus two
            // insets, or its own height if that is larger, so a short number gets a square.
            RectF rectF = new RectF(x, y, Math.max(x + dayWidth + mCalendalarLeftPading * 2, x + (height - y)), height);

            // The corner radius is the smaller of the badge height and the number width.
            int rdus = Math.min(height - y, dayWidth);
            canvas.drawRoundRect(rectF, rdus, rdus, mSlectDayBackgroundPaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), dayX, selectDrawCy + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : mSelectTextPaint);
            // When selected, the lunar text shifts one more inset to the right.
            canvas.drawText(calendar.getLunar(), lunarX + mCalendalarLeftPading, lunarY + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // Scheme days outside the current month or outside the allowed range are drawn in the
            // other-month colour.
            boolean isDisable = !calendar.isCurrentMonth() || !isInRange;
            canvas.drawText(String.valueOf(calendar.getDay()), dayX, selectDrawCy + mTextBaseLine, isDisable ? mOtherMonthTextPaint : mSchemeTextPaint);
            canvas.drawText(calendar.getLunar(), lunarX, mTextBaseLine + lunarY, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), dayX, selectDrawCy + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange ?
                            mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), lunarX, lunarY + mTextBaseLine, calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint :
                    calendar.isCurrentMonth() ?
                            mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    public int getSchemeTitleBaseLine(Rect targetRect) {
        // The vertical centre of the text box goes on the rect's centre. For example, with ascent
        // -12, descent 4 and centreY 100 the baseline is 100 + 8 - 4 = 104, so the text spans 92
        // to 108.
        Paint.FontMetrics fontMetrics = mSchemeTitlePaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        return (int) (targetRect.centerY() + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent);
    }

    /**
     * 获取 Paint 绘制text时的底部位置
     */
    public float getTextBottom(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Distance below the baseline, positive, to the lowest point the font can draw.
        return fontMetrics.bottom;
    }

    /**
     * 获取文本绘制长度
     */
    public static int getTextWidth(Paint paint, String str) {
        // Adds the rounded-up width of each character, e.g. two glyphs of 7.2px give 16; null or
        // empty text gives 0.
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 0.5dp at density 3 gives (int)(1.5 + 0.5) = 2.
        return (int) (dpValue * scale + 0.5f);
    }


}
