/*
 * Shows a list of worksheet records handed over through WeakDataHolder and lets the user pick one
 * or several of them, then posts the chosen list positions on MDEventBus and closes. Bundler fills
 * the launch arguments in initInjector and ButterKnife binds the recycler view in onCreate.
 * setView builds the adapter over mDataList and installs the click listener. In multiple-select
 * mode, the confirm menu item gathers the flagged records before the event is posted.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectOcrRelevalceAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class SelectOcrRelevanceRowActivity extends BaseActivityV2 {
    /**
     * Prefix of the WeakDataHolder key. The control id is appended to it, so control "c1" reads
     * from "SelectOCRRelevanceKeyc1".
     */
    public static final String SelectOCRRelevanceKey = "SelectOCRRelevanceKey";
    @Arg
    String mControlId;
    @Arg
    String mWorkSheetId;
    @Arg
    boolean mMultipleSelect;
    /**
     * Never read on this screen; it is passed unchanged into the posted
     * EventSelectOcrRelevanceRow, together with mEventBusId.
     */
    @Arg
    Class mClass;
    @Arg
    String mEventBusId;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * setView replaces this with the held list. The adapter shares the same list object, so
     * flipping isSelected on its items is what the adapter redraws.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private SelectOcrRelevalceAdapter mAdapter;
    /**
     * Positions reported in the event, filled either by a single tap or by the confirm scan.
     */
    private ArrayList<Integer> mSelectedPosition = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch intent; setView and the menu code read mControlId
        // and mMultipleSelect from them.
        Bundler.inject(this);
    }

    @Nullable
    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all the work stays inside this screen.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_row);
        mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8f),0,0);
        try {
            // If the stored value is not an ArrayList, the cast throws and mDataList keeps the
            // empty list created with the field. A missing entry gives null, which is handled just
            // below.
            mDataList = (ArrayList<WorksheetRecordListEntity>) WeakDataHolder.getInstance().getData(SelectOCRRelevanceKey + mControlId);
            // Keeps the adapter and the confirm loop working on an empty list rather than on null.
            if (mDataList == null){
                mDataList = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectOcrRelevalceAdapter(mDataList,mWorkSheetId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mMultipleSelect) {
                    // Multiple mode only flips the record's flag and redraws; nothing is reported
                    // until confirm is pressed.
                    mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Single mode reports just this position, then closes; for example, a tap on
                    // row 3 posts [3].
                    mSelectedPosition.add(position);
                    MDEventBus.getBus().post(new EventSelectOcrRelevanceRow(mControlId, mSelectedPosition, mClass, mEventBusId));
                    finishView();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        MenuItem mConfirmItem = menu.findItem(R.id.action_confirm);
        // Confirm is shown only in multiple mode, because single mode finishes on the first tap.
        mConfirmItem.setVisible(mMultipleSelect);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_confirm) {
            for (WorksheetRecordListEntity record : mDataList) {
                if (record.isSelected){
                    // indexOf gives the record's position in the same list. For example, flags on
                    // rows 0 and 2 produce [0, 2], in list order.
                    int index = mDataList.indexOf(record);
                    if (index != -1) {
                        mSelectedPosition.add(index);
                    }
                }
            }
            MDEventBus.getBus().post(new EventSelectOcrRelevanceRow(mControlId, mSelectedPosition, mClass, mEventBusId));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets mRecyclerView through the matching ViewBinder.
        ButterKnife.bind(this);
    }
}
