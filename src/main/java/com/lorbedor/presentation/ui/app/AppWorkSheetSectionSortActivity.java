/*
 * Shows an app's sections in a list the user can reorder by dragging a handle, and submits the new
 * order when leaving. Bundler injects the AppDetailData argument in initInjector before Dagger
 * injects the presenter. setView then builds the adapter and the DragToSortCallback over the same
 * appSections list and attaches an ItemTouchHelper. Any move sets mNeedSubmitApi. onBackPressed
 * then hands the whole AppDetailData to the presenter instead of closing the screen.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppWorkSheetSectionSortAdapter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorkSheetSectionSortView;
import com.lorbedor.presentation.ui.app.viewholder.AppWorkSheetSectionSortViewHolder;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class AppWorkSheetSectionSortActivity extends BaseActivityNoShadowV2 implements IAppWorkSheetSectionSortView {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Filled from the intent extras by Bundler.inject in initInjector. It must be non-null with a
     * non-null appSections list by the time setView runs, because setView dereferences both
     * without checks.
     */
    @Arg
    AppDetailData mAppDetailData;

    @Inject
    IAppWorkSheetSectionSortPresenter mPresenter;

    private AppWorkSheetSectionSortAdapter mAdapter;
    private DragToSortCallback mSortCallback;
    private ItemTouchHelper mItemSortHelper;

    /**
     * Becomes true on the first onMove and is never set back to false in this class. Dragging an
     * item away and back to its old slot therefore still counts as a change.
     */
    private boolean mNeedSubmitApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_worksheet_section_sort;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        // Arguments are injected first, so mAppDetailData is already populated when the framework
        // later calls setView.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.section_sort);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and the sort callback receive the same appSections list reference. That list
        // lives inside mAppDetailData, the object later passed to updateSort.
        mAdapter = new AppWorkSheetSectionSortAdapter(mAppDetailData.appSections);
        mRecyclerView.setAdapter(mAdapter);

        mSortCallback = new DragToSortCallback(mAdapter, mAppDetailData.appSections) {
            @Override
            public boolean isLongPressDragEnabled() {
                // Disabling long-press drag on the callback means ItemTouchHelper never starts a
                // drag by itself. Drags begin only through the adapter's onSortLongClick calling
                // startDrag below.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
                // The flag is set before delegating, so every move callback marks the order as
                // changed regardless of what super.onMove returns.
                mNeedSubmitApi = true;
                return super.onMove(recyclerView, srcViewHolder, targetViewHolder);
            }
        };
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
            }
        });

        mAdapter.setOnItemSortClickListener(new AppWorkSheetSectionSortAdapter.OnItemSortClickListener() {
            @Override
            public void onSortLongClick(AppWorkSheetSectionSortViewHolder viewHolder) {
                // startDrag works only on a helper already attached to the RecyclerView. The
                // attachment above happens before this listener can fire.
                mItemSortHelper.startDrag(viewHolder);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        //拖拽移动
        if (mNeedSubmitApi) {
            // When the order changed, the back press does not finish the activity here. The screen
            // stays open while the presenter receives the updated AppDetailData.
            mPresenter.updateSort(mAppDetailData);
        } else {
            super.onBackPressed();
        }
    }

}
