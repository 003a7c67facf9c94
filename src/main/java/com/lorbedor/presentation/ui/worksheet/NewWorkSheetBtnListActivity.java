/*
 * Shows the WorkSheetRowBtn entries it is launched with in a two-column grid and has no toolbar.
 * Tapping an entry posts an EventNewWorkSheetBtnClick with mEventBusId and that entry, then closes
 * the screen. Tapping the mFileShareEmpty view closes it without posting anything.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetBtnListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventNewWorkSheetBtnClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class NewWorkSheetBtnListActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.file_share_empty) View mFileShareEmpty;
    @Arg
    public ArrayList<WorkSheetRowBtn> mDataList = new ArrayList<>();
    private WorkSheetBtnListAdapter mAdapter;
    /**
     * Echoed back in the click event so that a receiver can tell whether the click answers its own
     * request.
     */
    @Arg
    public String mEventBusId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_worksheet_btn_list_dialog;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch arguments.
        Bundler.inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration is given the same column count, 2, as the layout manager. The two must
        // match for the 8dp spacing to line up.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8.0F), 2));
        mAdapter = new WorkSheetBtnListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        RxViewUtil.clicks(mFileShareEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishView();
                    }
                });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mDataList, the same list the adapter was built with, so it
                // points at the tapped button.
                MDEventBus.getBus().post(new EventNewWorkSheetBtnClick(mEventBusId, mDataList.get(position)));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views from this activity's content.
        ButterKnife.bind(this);
    }
}
