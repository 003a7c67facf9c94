/*
 * A screen for choosing which worksheet templates to copy, working directly on the
 * WorksheetTemplateControl list passed in as a launch argument. setView sets the "copy all"
 * checkbox from the incoming selection, fills the RecyclerView adapter and wires row and checkbox
 * listeners that keep each item's mIsSelected and the checkbox in step, always leaving the first
 * item selected. On back press the same list, with its edited flags, is posted on the event bus
 * and the screen closes; no presenter is used.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.CopyTemplateSelectAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTemplate;
import com.lorbedor.presentation.ui.worksheet.viewholder.CopyTemplateSelectViewholder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.annotation.Nullable;

@RequireBundler
public class CopyTemplateSelectActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_copy_all)
    CheckBox mCbCopyAll;
    /**
     * setView iterates this list without a null check, so it must be supplied; an empty list
     * passes every loop and leaves "copy all" checked.
     */
    @Arg
    @Nullable
    ArrayList<WorksheetTemplateControl> mDataList;

    private CopyTemplateSelectAdapter mAdapter;
    /**
     * Set by a click on "copy all" and cleared when a row change leaves some item unselected;
     * while it is set, checked changes made in code also rewrite every row.
     */
    private boolean mIsAllClick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_template;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.copy_template);

        // A single unselected item unchecks "copy all"; for example, selections [true, false,
        // true] leave it unchecked.
        boolean isAll = true;

        for (WorksheetTemplateControl control : mDataList) {
            if (!control.mIsSelected) {
                isAll = false;
                break;
            }
        }

        // This happens before the listeners below are attached, so setting the box here rewrites
        // no rows.
        if (isAll) {
            mCbCopyAll.setChecked(true);
        } else {
            mCbCopyAll.setChecked(false);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CopyTemplateSelectAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mDataList);


        mAdapter.setOnCbCheckedChangeListener(new CopyTemplateSelectViewholder.OnCbCheckedChangeListener() {
            @Override
            public void onCheckChange(int position, boolean isChecked) {
                // Example: with two items at [true, false], unchecking row 0 gives [false, false];
                // the first scan finds nothing selected, so row 0 is forced back on and redrawn,
                // and the second scan then finds row 1 unselected and unchecks "copy all".
                mDataList.get(position).mIsSelected = isChecked;
                boolean isCancelAllChecked = true;
                for (int i = 0; i < mDataList.size(); i++) {
                    WorksheetTemplateControl control = mDataList.get(i);
                    if (control.mIsSelected) {
                        isCancelAllChecked = false;
                        break;
                    }
                }
                // at least one template must stay selected
                if (isCancelAllChecked) {
                    mDataList.get(0).mIsSelected = true;
                    mAdapter.notifyDataSetChanged();
                }

                boolean isAllSelected = true;

                for (int i = 0; i < mDataList.size(); i++) {
                    WorksheetTemplateControl control = mDataList.get(i);
                    if (!control.mIsSelected) {
                        isAllSelected = false;
                        // The flag is cleared before setChecked(false) so that the checked-change
                        // listener does not reset every row to "only the first selected".
                        mIsAllClick = false;
                        mCbCopyAll.setChecked(false);
                        break;
                    }
                }
                if (isAllSelected) {
                    mCbCopyAll.setChecked(true);
                }
            }
        });

        mCbCopyAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mIsAllClick) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        WorksheetTemplateControl control = mDataList.get(i);
                        if (isChecked) {
                            control.mIsSelected = true;
                        } else {
                            // Unchecking keeps only the first item, so three items become [true,
                            // false, false].
                            control.mIsSelected = i == 0;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // A click is delivered after the checked-change has already fired. So the rows for this
        // same tap are updated here, and the flag covers later checked changes.
        mCbCopyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.d("点击");
                mIsAllClick = true;
                boolean isChecked = mCbCopyAll.isChecked();
                for (int i = 0; i < mDataList.size(); i++) {
                    WorksheetTemplateControl control = mDataList.get(i);
                    // This applies the same rule as the checked-change listener: every item when
                    // the box is checked, otherwise only item 0.
                    control.mIsSelected = isChecked || i == 0;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The event carries the same list object this screen edited, so a subscriber sees the updated
     * mIsSelected flags.
     */
    @Override
    public void onBackPressed() {
        mDataList.toString();
        EventSelectTemplate event = new EventSelectTemplate();
        event.mDataList = mDataList;
        MDEventBus.getBus().post(event);
        finishView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
