/*
 * Shows a single-choice list of worksheet controls for a card's check-box display and reports the
 * pick over the event bus. setView reads the full control list that another screen stored in
 * WeakDataHolder under a key built from mEventBusId. It keeps only controls of one type, puts a
 * "not shown" entry first and marks the row whose id matches mSelectControlId. A row tap posts
 * EventSelectCardCheckBoxControl carrying mEventBusId and the chosen id, then closes the screen,
 * so mEventBusId both finds the input list and tags the result.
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
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardCheckBoxControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardCheckBoxControl;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 选择显示多选控件
 */
@RequireBundler
public class SelectCardCheckBoxControlActivity extends BaseActivityV2 {

    /**
     * Set from the launch extras by Bundler.inject. It is also part of the WeakDataHolder key, so
     * a null value makes that key end in "null".
     */
    @Arg String mEventBusId;

    /**
     * Id of the control currently chosen. Null or empty means none, which leaves the leading "not
     * shown" row selected.
     */
    @Arg String mSelectControlId;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    private SelectCardCheckBoxControlAdapter mAdapter;

    /**
     * Starts empty so setView still builds a list when the holder has nothing under the key.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        try {
            // If the stored object is not an ArrayList, the cast throws, the catch only logs it,
            // and mAllControls keeps its previous value.
            final Object mAllControlsModel = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (mAllControlsModel != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) mAllControlsModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.card_show_checkbox);
        // Normalised to "" so that a missing id matches the "not shown" row, whose id is also
        // empty.
        if (TextUtils.isEmpty(mSelectControlId)) {
            mSelectControlId = "";
        }
        //克隆list
        mAllControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();

        {
            // The placeholder row has id "" and sits at index 0, so tapping it posts an empty id.
            WorksheetTemplateControl notCheckBoxControl = new WorksheetTemplateControl();
            notCheckBoxControl.mControlName = getString(R.string.card_not_show_checkbox);
            notCheckBoxControl.mControlId = "";
            mCanSelectControls.add(notCheckBoxControl);
        }
        if (mAllControls != null && mAllControls.size() > 0) {
            // The list was cloned just above, so removing through the iterator edits only the copy
            // and the list in WeakDataHolder keeps all its entries. ArrayList.clone is shallow, so
            // the control objects themselves are shared with that list.
            Iterator<WorksheetTemplateControl> it = mAllControls.iterator();
            while (it.hasNext()) {
                WorksheetTemplateControl controlModel = it.next();
                // 只保留类型为 36 的控件
                if (controlModel.mType != 36) {
                    it.remove();
                }
            }
            mCanSelectControls.addAll(mAllControls);
        }
        if (mCanSelectControls != null && !mCanSelectControls.isEmpty()) {
            boolean isContain = false;
            // Every row is reset first, so selection flags left on the shared objects do not carry
            // over. For example, with ids "", "a", "b" and mSelectControlId "b", only the third
            // row ends up selected.
            for (WorksheetTemplateControl mControl : mCanSelectControls) {
                mControl.mIsSelected = false;
                if (mControl.mControlId.equals(mSelectControlId)) {
                    isContain = true;
                    mControl.mIsSelected = true;
                }
            }
            // Falls back to the placeholder when the saved id is not among the remaining controls,
            // so at least one row is always marked.
            if (!isContain){
                mCanSelectControls.get(0).mIsSelected = true;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCardCheckBoxControlAdapter(mCanSelectControls);
        mRecyclerView.setAdapter(mAdapter);
        // Must run after mAdapter is created, since it registers the click listener on it.
        initClick();
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // position indexes mCanSelectControls, the same list the adapter was built
                    // from. A failure here is caught and logged, and the screen stays open.
                    mSelectControlId = mCanSelectControls.get(position).mControlId;
                    MDEventBus.getBus().post(new EventSelectCardCheckBoxControl(mEventBusId, mSelectControlId));
                    finishView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
