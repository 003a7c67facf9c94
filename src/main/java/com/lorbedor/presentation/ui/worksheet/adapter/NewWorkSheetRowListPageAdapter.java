/*
 * Drives a ViewPager whose first page is a detail page and whose other pages each belong to one
 * relevance control. Page i (for i ≥ 1) matches mRelevanceControls.get(i - 1), and the fragment
 * for every page comes from mFragments at the same index. setRelevanceList swaps both lists
 * together. The overrides of getItemPosition, getItemId, instantiateItem and destroyItem then make
 * the pager drop fragments that left the list and show the new ones. getCustomView builds the
 * matching tab views.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

public class NewWorkSheetRowListPageAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final FragmentManager mFragmentManager;
    ArrayList<WorksheetTemplateControl> mRelevanceControls;
    ArrayList<Fragment> mFragments;
    private final ViewPager mViewPager;

    public NewWorkSheetRowListPageAdapter(FragmentManager fm, Context context, ArrayList<WorksheetTemplateControl> relevanceControls, ArrayList<Fragment> fragments, ViewPager viewPager) {
        super(fm);
        mFragmentManager = fm;
        mContext = context;
        mRelevanceControls = relevanceControls;
        mFragments = fragments;
        mViewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * One page more than there are controls, for the leading detail page. For example, 3 controls
     * give 4 pages, so mFragments needs at least 4 entries. A null control list gives just the
     * detail page.
     */
    @Override
    public int getCount() {
        int count = mRelevanceControls == null ? 0 : mRelevanceControls.size();
        count++;
        return count;
    }



    /**
     * Inflates a tab view for the page at position. Only position 0 is highlighted and shows its
     * underline; other tabs keep the layout's defaults. Other positions take the control's name,
     * plus a "(n)" count when the value yields a non-empty count other than "0". For example, a
     * count of "5" shows "(5)", while "0" hides the size text.
     */
    public View getCustomView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_tab_worksheet_relevance_row, null);
        TextView mTvName = view.findViewById(R.id.tv_name);
        TextView mTvSize = view.findViewById(R.id.tv_size);
        View mViewLine = view.findViewById(R.id.view_line);
        if (position == 0) {
            // 将tab文字颜色更改为蓝色
            mTvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mViewLine.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            mTvName.setText(R.string.detail);
        } else {
            WorksheetTemplateControl mControl = mRelevanceControls.get(position -1);
            String size = WorkSheetControlUtils.getMultipleRelevanceCountByValue(mControl.value);
            if (TextUtils.isEmpty(size) || "0".equals(size)) {
                mTvName.setText(mControl.mControlName);
                mTvSize.setVisibility(View.GONE);
            } else {
                mTvName.setText(mControl.mControlName);
                mTvSize.setVisibility(View.VISIBLE);
                mTvSize.setText("("+ size +")");
            }
        }
        return view;
    }

    /**
     * Builds the same tab view as getCustomView does for a non-zero position, but from a control
     * passed in directly. The detail-page highlight is never applied here.
     */
    public View getCustomViewByControl(WorksheetTemplateControl mControl){
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_tab_worksheet_relevance_row, null);
        TextView mTvName = view.findViewById(R.id.tv_name);
        TextView mTvSize = view.findViewById(R.id.tv_size);
        View mViewLine = view.findViewById(R.id.view_line);
        String size = WorkSheetControlUtils.getMultipleRelevanceCountByValue(mControl.value);
        if (TextUtils.isEmpty(size) || "0".equals(size)) {
            mTvName.setText(mControl.mControlName);
            mTvSize.setVisibility(View.GONE);
        } else {
            mTvName.setText(mControl.mControlName);
            mTvSize.setVisibility(View.VISIBLE);
            mTvSize.setText("("+ size +")");
        }
        return view;
    }

    /**
     * A fragment still in mFragments and added keeps its current index. Anything else returns
     * POSITION_NONE, which tells the ViewPager to destroy that page and instantiate a fresh one
     * after notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if(((Fragment)object).isAdded() && mFragments.contains(object)){
            return mFragments.indexOf(object);
        }else {
            return POSITION_NONE;
        }
    }

    /**
     * Both lists must line up as described for getCount. Setting the offscreen limit to the
     * fragment count keeps every page alive instead of letting the pager tear down distant ones.
     */
    public void setRelevanceList(List<WorksheetTemplateControl> relevanceControls, ArrayList<Fragment> fragments) {
        mRelevanceControls = (ArrayList<WorksheetTemplateControl>) relevanceControls;
        mFragments = fragments;
        notifyDataSetChanged();
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * FragmentPagerAdapter tags fragments by item id. Using the fragment's hashCode lets a new
     * fragment at an old position get a new tag, so the old fragment is not found and reused.
     */
    @Override
    public long getItemId(int position) {
        return mFragments.get(position).hashCode();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment fragment1 = mFragments.get(position);
        if (fragment != fragment1) {
            mFragmentManager.beginTransaction().add(container.getId(), fragment1).commit();
            fragment = fragment1;
        }
        return fragment;
    }

    /**
     * Fragments still in the list go through the normal FragmentPagerAdapter path, which detaches
     * them. Fragments no longer listed are removed outright. That removal is skipped once state is
     * saved, because committing after that point throws IllegalStateException.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (mFragments.contains(fragment)) {
            super.destroyItem(container, position, object);
        } else {
            if (!mFragmentManager.isStateSaved()) {
                mFragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
    }
}
