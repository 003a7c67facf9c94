/*
 * Lets the user pick which worksheet control supplies a card's summary text, or pick none. setView
 * reads the control list from WeakDataHolder under a key built from mEventBusId. It copies the
 * controls that can act as a title into mCanSelectControls, behind a leading "None" entry, then
 * marks the current choice and lists them. A tap posts EventSelectWorkSheetAbstract with the
 * chosen id and mEventBusId, then closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetAbstractAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetAbstract;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * 选择摘要字段
 */
@RequireBundler
public class SelectCardAbstractControlActivity extends BaseActivityV2 {

    /**
     * This is the id of the control currently used as the summary; null or empty means none is
     * set.
     */
    @Arg
    String                   mSelectAbstractId;
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    @Arg
    String mEventBusId;

    /**
     * 可以作为标题的控件
     */
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();
    private SelectWorkSheetAbstractAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_card_abstract_control;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        try {
            // If the entry is missing or has the wrong type, mAllControls stays empty and the
            // picker offers only the "None" row.
            Object obj = WeakDataHolder.getInstance().getData("WorkSheetControls"+ mEventBusId);
            if(obj !=null){
                mAllControls = (ArrayList<WorksheetTemplateControl>) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.worksheet_card_abstract);
        if (mAllControls != null && mAllControls.size() > 0) {
            for (WorksheetTemplateControl control : mAllControls) {
                if (control.canBeSetTitle()) {
                    // Each eligible control is cloned and its flag is cleared before the current
                    // choice is applied to the copies.
                    WorksheetTemplateControl newcontrol = control.clone();
                    newcontrol.mIsSelected = false;
                    mCanSelectControls.add(newcontrol);
                }
            }
        }
        WorksheetTemplateControl emptyControl = new WorksheetTemplateControl();
        emptyControl.mControlName = getString(R.string.none);
        //空字符串表示 无摘要
        emptyControl.mControlId = "";
        // Index 0 makes "None" the first row.
        mCanSelectControls.add(0, emptyControl);
        // A null or empty id selects "None". Otherwise handleSelectedStatus sets or clears each
        // row's flag by id equality. With mSelectAbstractId "c5", only the row with id "c5" is
        // selected; if no row matches, none is.
        if (TextUtils.isEmpty(mSelectAbstractId)) {
            emptyControl.mIsSelected = true;
        } else {
            handleSelectedStatus();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetAbstractAdapter(mCanSelectControls);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void handleSelectedStatus() {
        for (WorksheetTemplateControl control : mCanSelectControls) {
            if (control.mControlId.equals(mSelectAbstractId)) {
                control.mIsSelected = true;
            } else {
                control.mIsSelected = false;
            }
        }
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes mCanSelectControls, so tapping the first row sends the
                // empty id that stands for no summary.
                mSelectAbstractId = mCanSelectControls.get(position).mControlId;
                //发送事件
                MDEventBus.getBus().post(new EventSelectWorkSheetAbstract(mSelectAbstractId,mEventBusId));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
