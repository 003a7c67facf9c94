/*
 * Shows a list of worksheet controls to pick a sort field from, then hands the choice on to
 * SelectWorkSheetViewSortValueActivity. The control list comes from WeakDataHolder under
 * CanSelectControls plus mId, while mId, mClass and mSortItem arrive as Bundler arguments injected
 * in initInjector. A tap fills in mSortItem and starts the value screen. That screen posts
 * EventSelectWorkSheetViewSortItem once an order is picked, and onEventSelectWorkSheetViewSortItem
 * then closes this screen too when the event's id and class match. The bus registration made in
 * initInjector is undone in onDestroy.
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
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetViewSortControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class SelectWorkSheetViewSortControlActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectWorkSheetViewSortControlAdapter mAdapter;

    @Arg
    String mId;

    @Arg
    Class mClass;

    @Arg
    WorkSheetFilterItem mSortItem;

    /**
     * Starts as an empty list but is replaced by whatever WeakDataHolder returns in setView; the
     * adapter and the click handler both index into it by position.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    /**
     * Key prefix for WeakDataHolder; the full key appends mId, so mId "abc" gives
     * "CanSelectControlsabc".
     */
    public static final String CanSelectControls = "CanSelectControls";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields mId, mClass and mSortItem from the launching intent's extras; the
        // bus registration lets this screen receive the value screen's event.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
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
        setTitle(R.string.select_sort_filed);
        // A lookup or cast failure, such as stored data that is not an ArrayList, is only logged,
        // and mAllControls keeps its previous value.
        try {
            // The selectable controls are handed over through WeakDataHolder, keyed by the id
            Object object = WeakDataHolder.getInstance().getData(CanSelectControls + mId);
            mAllControls = (ArrayList<WorksheetTemplateControl>) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetViewSortControlAdapter(mAllControls, mSortItem);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A missing sort item means a new sort is being added: a fresh WorkSheetFilterItem
                // is created and marked isNewAddSort.
                if (mSortItem == null) {
                    mSortItem = new WorkSheetFilterItem();
                    mSortItem.isNewAddSort = true;
                }
                // isNewControl records that the tapped control differs from the one the item
                // already sorts on; the value screen then shows neither order as checked.
                if (!mSortItem.controlId.equals(mAllControls.get(position).mControlId)) {
                    mSortItem.isNewControl = true;
                }
                // dataType is copied from the tapped control before launch, so the item passed on
                // carries that control's type.
                mSortItem.dataType = mAllControls.get(position).mType;
                Bundler.selectWorkSheetViewSortValueActivity(mSortItem, mAllControls.get(position), mId, mClass).start(SelectWorkSheetViewSortControlActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEventSelectWorkSheetViewSortItem(EventSelectWorkSheetViewSortItem event) {
        // check compares the event against this screen's mId and mClass, so events meant for other
        // screens are ignored.
        if (event.check(mId, mClass)) {
            finishView();
        }
    }

}
