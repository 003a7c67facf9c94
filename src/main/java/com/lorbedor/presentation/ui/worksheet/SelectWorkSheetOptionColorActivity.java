/*
 * Shows a grid of option colors for a TaskProjectOption passed in as an argument, lets the user
 * pick one, and posts the option on the event bus when confirmed. Picking a color writes it
 * straight into mSelectedOption.color and updates the adapter's selected color. Confirm posts
 * EventSelectColorOption and closes only when a color is set. A tap on the root layout closes the
 * screen without posting anything.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetOptionColorAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectColorOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Collections;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkSheetOptionColorActivity extends BaseActivityV2 {

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    /**
     * Filled from the launch intent by Bundler.inject in initInjector; setView reads its color
     * field, so it must be non-null by then.
     */
    @Arg
    TaskProjectOption mSelectedOption;

    private SelectWorkSheetOptionColorAdapter mAdapter;
    /**
     * Adapter positions index into this list, so the click handler reads the color from it at the
     * clicked position.
     */
    private ArrayList<String> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_option_color;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The column count equals the length of mOptionColors, while the list holds both arrays.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, WorkSheetControlUtils.mOptionColors.length));
        // Light colors are added first and normal colors after them, which is the order the grid
        // shows them in.
        Collections.addAll(mDataList, WorkSheetControlUtils.mLightOptionColors);
        Collections.addAll(mDataList, WorkSheetControlUtils.mOptionColors);
        mAdapter = new SelectWorkSheetOptionColorAdapter(mDataList, mSelectedOption.color);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String color = mDataList.get(position);
                // The option is changed at once, before confirm, and the adapter is told the new
                // color.
                mSelectedOption.color = color;
                mAdapter.setSelectedColor(color);
            }
        });
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With an empty or null color, confirm does nothing and the screen stays open.
                if (!TextUtils.isEmpty(mSelectedOption.color)) {
                    MDEventBus.getBus().post(new EventSelectColorOption(mSelectedOption));
                    finishView();
                }
            }
        });

        // Closing through the root layout posts no event.
        RxViewUtil.clicks(mRootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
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
        ButterKnife.bind(this);
        // Portrait is forced on every SDK level except Build.VERSION_CODES.O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
