/*
 * Shows a three-column grid of quick-input style choices with codes 1, 2 and 4. When one is
 * tapped, it hands that code with its launch arguments mClass and mId to QuickInputIntentUtils and
 * then closes itself. Bundler.inject fills the @Arg fields in initInjector. ButterKnife binds
 * mRecyclerView in onCreate after super.onCreate, and setView uses that view for layout, adapter
 * and click listener. There is no presenter and initData does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectQuickInputStyleAdapter;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class SelectQuickInputStyleActivity extends BaseActivityV2 {
    /**
     * These launch arguments are filled from the intent extras and passed unchanged to the chosen
     * screen. They are package-private so the Bundler classes in this package can assign them.
     */
    @Arg Class mClass;
    @Arg String mId;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    private SelectQuickInputStyleAdapter mAdapter;

    /**
     * The adapter and the click handler share this list, so list position maps to a type code.
     * Reordering the adds changes which code each cell sends.
     */
    private ArrayList<Integer> mInputStyleType = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_quick_input_style;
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
        setTitle(R.string.select_quick_input_type);
        // There is no code 3. Tapping the third cell passes 4 to intoActivityByType.
        mInputStyleType.add(1);
        mInputStyleType.add(2);
        mInputStyleType.add(4);
        // The span count 3 must match the column count given to ItemDecorationAlbumColumns. The
        // 16dp spacing is converted to pixels by DisplayUtil.dp2Px.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(3, DisplayUtil.dp2Px(16)));
        mAdapter = new SelectQuickInputStyleAdapter(mInputStyleType);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The picked code comes from mInputStyleType at the tapped position. The picker is
                // closed after the chosen screen is started.
                QuickInputIntentUtils.intoActivityByType(mInputStyleType.get(position), mClass, mId, SelectQuickInputStyleActivity.this);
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
        // Binding runs after super.onCreate, so the activity's base setup is already done when
        // mRecyclerView is assigned.
        ButterKnife.bind(this);
    }
}
