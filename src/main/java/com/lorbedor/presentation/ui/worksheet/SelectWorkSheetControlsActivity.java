/*
 * Shows a list of worksheet template controls and reports the one the user taps. mControls, mClass
 * and mId arrive as injected intent arguments. setView gives the list to a
 * SelectWStFilterFiledAdapter in a RecyclerView with a linear, vertical layout. On an item click,
 * it posts an EventSelectWorksheetControl on MDEventBus with the tapped control and the unchanged
 * mClass and mId, then closes the screen. mClass and mId are not read here except to be passed
 * back in that event.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWStFilterFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorksheetControl;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class SelectWorkSheetControlsActivity extends BaseActivityV2 {

    @Arg
    ArrayList<WorksheetTemplateControl> mControls;
    @Arg
    Class mClass;
    @Arg
    String mId;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectWStFilterFiledAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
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
    protected void initData() {

    }

    /**
     * This uses the bound mRecyclerView and the injected mControls, so ButterKnife.bind and
     * Bundler.inject must already have run.
     */
    @Override
    protected void setView() {
        setTitle(R.string.select_filed);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWStFilterFiledAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter and the click handler both index the same mControls list, so a click at
        // position 3 sends mControls.get(3).
        mAdapter.setDataList(mControls);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // mClass and mId are passed back exactly as they arrived, alongside the chosen
                // control.
                MDEventBus.getBus().post(new EventSelectWorksheetControl(mControls.get(position), mClass, mId));
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds mRecyclerView from the activity's views, so it must follow super.onCreate.
        ButterKnife.bind(this);
    }
}
