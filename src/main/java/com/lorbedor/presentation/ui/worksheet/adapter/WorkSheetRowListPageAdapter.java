/*
 * Supplies a tab pager whose pages are caller-built fragments, one tab per related control.
 * getCount follows the control list, while getItem reads the fragment list at the same index, so
 * the two lists must line up by position. getCustomView builds a tab header from a control's name
 * and a count derived from its value, and tints the first tab.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class WorkSheetRowListPageAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    ArrayList<WorksheetTemplateControl> mRelevanceControls;
    ArrayList<Fragment> mFragments;

    public WorkSheetRowListPageAdapter(FragmentManager fm, Context context, ArrayList<WorksheetTemplateControl> relevanceControls, ArrayList<Fragment> fragments) {
        super(fm);
        mContext = context;
        mRelevanceControls = relevanceControls;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null control list yields zero pages, so getItem is never asked for a fragment.
        return mRelevanceControls == null ? 0 : mRelevanceControls.size();
    }

    public View getCustomView(int position) {
        // Inflated without a parent, so the caller must attach the returned view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_worksheet_relevance_row, null);
        TextView mTvSize = view.findViewById(R.id.tv_size);
        TextView mTvName = view.findViewById(R.id.tv_name);
        // Only the first tab is tinted here; colors of the other tabs come from the layout.
        if (position == 0) {
            mTvSize.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mTvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }
        WorksheetTemplateControl mControl = mRelevanceControls.get(position);
        // The count shown is computed from the control's raw value, not from the fragment's
        // contents.
        mTvSize.setText(WorkSheetControlUtils.getMultipleRelevanceCountByValue(mControl.value));
        mTvName.setText(mControl.mControlName);
        return view;
    }
}
