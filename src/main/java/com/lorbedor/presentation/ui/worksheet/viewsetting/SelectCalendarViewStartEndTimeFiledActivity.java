/*
 * Lets the user pick which time control of a worksheet is a calendar view's start or end time.
 * setView reads the worksheet's control list from WeakDataHolder under a key built from
 * mEventBusId. It filters the list down to eligible controls, marks the current choice, and shows
 * the result either in a RecyclerView or in an empty-state layout. A tap posts an
 * EventSelectCalendarStartEndTime with mEventBusId, the control id and mSelectType, then closes
 * the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.NormalSelectControlFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarStartEndTime;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

@RequireBundler
public class SelectCalendarViewStartEndTimeFiledActivity extends BaseActivityV2 {

    /**
     * These are the ids chosen so far for the start and the end; either may be null or empty.
     */
    @Arg
    String mStartId;
    @Arg
    String mEndId;
    /**
     * Used twice: it completes the WeakDataHolder key for the control list, and it tags the posted
     * event so the caller can recognise its own result.
     */
    @Arg
    String mEventBusId;
    /**
     * 0 picks the start time and 1 the end time. Any other value leaves the title unset, is
     * filtered as if picking the end, and marks no current choice.
     */
    @Arg
    int    mSelectType;
    public  ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    private NormalSelectControlFiledAdapter     mAdapter;
    @BindView(R.id.tv_edit_filed)
    TextView     mTvEditFiled;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_caneldar_color_filed;
    }

    @Override
    protected void initInjector() {
        // Fills the four @Arg fields from the intent extras through the generated Bundler class;
        // an absent key leaves its field unchanged.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        switch (mSelectType) {
            case 0:
                setTitle(R.string.worksheet_calendar_view_start_time);
                break;
            case 1:
                setTitle(R.string.worksheet_calendar_view_end_time);
                break;
            default:
                break;
        }
        try {
            // A missing entry leaves mAllControls as its initial empty list. An entry that is not
            // an ArrayList throws a ClassCastException, which is caught and logged, and also
            // leaves the list empty.
            Object obj = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (obj != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mAllControls != null) {
                // Keeps only controls of type 15 or 16 other than "utime". It also drops the
                // control already chosen for the opposite end, so one control cannot be both.
                // Example picking the start with mEndId "c2": [utime, c1 type 15, c2 type 16, c3
                // type 2] becomes [c1].
                for (Iterator<WorksheetTemplateControl> it = mAllControls.iterator(); it.hasNext(); ) {
                    WorksheetTemplateControl control = it.next();
                    //修改时间的id为utime
                    if (control.mControlId.equals("utime")) {
                        // Removal ends this pass, so no later check calls it.remove() a second
                        // time on the same control.
                        it.remove();
                        continue;
                    }
                    if (control.mType == 15 || control.mType == 16) {
                        //是时间类型
                    } else {
                        it.remove();
                        continue;
                    }
                    if (mSelectType == 0) {
                        if (!TextUtils.isEmpty(mEndId) && control.mControlId.equals(mEndId)) {
                            it.remove();
                        }
                    } else {
                        if (!TextUtils.isEmpty(mStartId) && control.mControlId.equals(mStartId)) {
                            it.remove();
                        }
                    }

                }
                // Flags the control matching this end's current id so the list can show it; an
                // empty id, or one no longer in the filtered list, flags nothing.
                if (mSelectType == 0) {
                    if (!TextUtils.isEmpty(mStartId)) {
                        WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(mAllControls, mStartId);
                        if (startControl != null) {
                            startControl.mIsSelected = true;
                        }
                    }
                } else if(mSelectType ==1){
                    if (!TextUtils.isEmpty(mEndId)) {
                        WorksheetTemplateControl endControl = WorkSheetControlUtils.getControlById(mAllControls, mEndId);
                        if (endControl != null) {
                            endControl.mIsSelected = true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NormalSelectControlFiledAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
        refreshEmpty();
    }

    private void refreshEmpty() {
        // Shows the empty-state layout instead of the list when filtering left no candidates, for
        // example a worksheet with no time controls.
        if (mAllControls == null || mAllControls.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped control is read from mAllControls by adapter position, which relies
                // on the adapter showing this same list in the same order.
                WorksheetTemplateControl control = mAllControls.get(position);
                control.mIsSelected = true;
                // The select type travels with the event so a receiver can tell a start choice
                // from an end choice.
                MDEventBus.getBus().post(new EventSelectCalendarStartEndTime(mEventBusId,control.mControlId,mSelectType));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
