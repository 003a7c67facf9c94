/*
 * Builds seven fixed-size square day cells for a grid, choosing each cell's background and text
 * colour from the selection array and the enabled flag at bind time; setEnable redraws all of
 * them.
 */
package com.lorbedor.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalteza.utils.DisplayUtil;
import com.lorbedor.R;

/**
 * The seven week days of the repeat dialog, Monday first. Selection lives in the array the caller
 * passes and toggles; a selected day is drawn as a filled circle. While disabled every day is
 * greyed out.
 */
public class ScheduleRepeatWeeksAdapter extends BaseAdapter {

    /**
     * Position 0 is Monday and 6 is Sunday, and the selection array uses the same keys; e.g. key 4
     * is Friday.
     */
    private static final int[] DAYS = {R.string.schedule_monday, R.string.schedule_tuesday, R.string.schedule_wednesday,
            R.string.schedule_thursday, R.string.schedule_friday, R.string.schedule_saturday, R.string.schedule_sunday};
    private static final int COLOR_SELECTED = 0xFF2196F3;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFBDBDBD;

    private final Context mContext;
    /**
     * Missing keys read as false, so an empty array shows no day selected.
     */
    private final SparseBooleanArray mSelected;
    private boolean mEnable = true;

    public ScheduleRepeatWeeksAdapter(Context context, SparseBooleanArray selected) {
        mContext = context;
        mSelected = selected;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabling also makes the list ignore taps on every cell, on top of the grey colours.
        return mEnable;
    }

    @Override
    public int getCount() {
        return DAYS.length;
    }

    @Override
    public Object getItem(int position) {
        return mContext.getString(DAYS[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // Size, layout and gravity are set only when a cell is created; text, background and
            // colour below are reset on each bind since a recycled cell may have shown another
            // day.
            int size = DisplayUtil.dp2Px(mContext, 36);
            textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            textView.setGravity(Gravity.CENTER);
        }
        textView.setText(mContext.getString(DAYS[position]));
        // Read at bind time, so a change to the array shows only after notifyDataSetChanged.
        boolean selected = mSelected.get(position);
        if (selected) {
            // A new circle per bind means changing one cell's colour cannot change another's.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(mEnable ? COLOR_SELECTED : COLOR_DISABLED);
            textView.setBackground(circle);
            textView.setTextColor(Color.WHITE);
        } else {
            // Clearing the background matters for recycled cells that were drawn selected before.
            textView.setBackground(null);
            textView.setTextColor(mEnable ? COLOR_TEXT : COLOR_DISABLED);
        }
        return textView;
    }
}
