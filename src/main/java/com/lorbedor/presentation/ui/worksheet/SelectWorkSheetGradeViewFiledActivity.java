/*
 * Lists the worksheet template's controls that can act as a grade view field and lets the user
 * pick one. Bundler injects the arguments in initInjector and ButterKnife binds the views in
 * onCreate; setView relies on both. setView swaps in any template cached in WeakDataHolder,
 * filters controls into mShowControls with handleData, and attaches the adapter. A tap records the
 * chosen control id, then either opens the add-view screen with view type 2 or posts an
 * EventChangeViewType, and then closes this screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetStageGradeControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class SelectWorkSheetGradeViewFiledActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg(nullable = true)
    public String mSelectedControlId;
    @Arg
    public boolean mIsAdd;
    @Arg
    String mProjectId, mAppId, mWorkSheetId, mId;
    @Arg
    Class mClass;

    /**
     * Filled by handleData and handed to the adapter; clicks index into it by position, so it has
     * to match the rows the adapter shows.
     */
    public ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();

    private SelectWorkSheetStageGradeControlAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_grade_view_filed;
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

    @Override
    protected void setView() {
        // Prefer the template entity cached for this app and worksheet over the one passed in the intent
        try {
            // The key joins the fragment's TEMPLATE_ID constant with the app id and the worksheet
            // id; the click handler writes back under the same key.
            Object obj = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (obj != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.select_relevance_self_filed);
        // Runs before the adapter is built, so the first render and refreshEmpty both see the
        // filtered list.
        handleData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetStageGradeControlAdapter(mShowControls, mSelectedControlId);
        mAdapter.setShowDivider(false);
        mRecyclerView.setAdapter(mAdapter);
        refreshEmpty();
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mShowControls directly.
                mSelectedControlId = mShowControls.get(position).mControlId;
                mAdapter.setSelectId(mSelectedControlId);
                // In add mode the current template is stored under the key read at the top of
                // setView before the add-view screen starts with type 2 and the chosen id.
                if (mIsAdd) {
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId)
                            .mAddViewType(2)
                            .mViewControlId(mSelectedControlId)
                            .start(SelectWorkSheetGradeViewFiledActivity.this);
                } else {
                    // Otherwise the change goes out on the bus with type 2, the chosen id, the
                    // class passed in and mId; both branches then finish the screen.
                    MDEventBus.getBus().post(new EventChangeViewType(2, mSelectedControlId, mClass, mId));
                }
                finishView();
            }
        });
    }

    private void refreshEmpty() {
        // A null or empty list hides the recycler view and shows the empty layout instead.
        if (mShowControls != null && !mShowControls.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        }
    }

    // Keeps only controls usable as grade view fields that have a matching one-to-many control
    private void handleData() {
        // Loops over a shallow clone of the template's controls, and mControls must be non-null.
        // Because the clone is shallow, setting oneToMoreControlName below also changes the
        // template's own control objects.
        ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone();
        mShowControls.clear();
        for (WorksheetTemplateControl control : controls) {
            if (control.canBeGradeViewFiled(mWorkSheetId)) {
                // Each candidate's lookup gets a fresh clone of the full list. A candidate with no
                // match is dropped, so three eligible controls with one match leave a single row.
                WorksheetTemplateControl oneToMoreControl = WorkSheetControlUtils.getOneToMoreControlBy(control.mControlId, (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone());
                if (oneToMoreControl != null) {
                    control.oneToMoreControlName = oneToMoreControl.mControlName;
                    mShowControls.add(control);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns; the two view fields are null before this
        // line.
        ButterKnife.bind(this);
    }
}
