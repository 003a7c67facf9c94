/*
 * Shows worksheet templates in a two-column grid, loaded through an injected presenter, and opens
 * the empty-worksheet screen when one is tapped. initInjector runs Dagger injection and then
 * copies the fragment arguments into the @Arg fields. setView builds the list and routes
 * pull-to-refresh and taps on the error layout back to initData. The view methods toggle the
 * refresh spinner while loading, swap the list for the error layout on failure, and swap back in
 * loadTemplates, refilling mWorkSheets, the list the adapter shares.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.adapter.AddWorksheetAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class AddWorksheetFragment extends BaseFragmentV2 implements IAddWorksheetFragmentView{

    @Inject
    IAddWorksheetFragmentPresenter mPresenter;
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mWorksheetId;
    /**
     * Optional arguments: when absent they stay null and are still passed as null to the
     * empty-worksheet builder on every item tap.
     */
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mProjectName;

    private AddWorksheetAdapter mAdapter;
    /**
     * This is the same list instance the adapter receives in setView, so it is changed in place
     * and the adapter sees updates without being recreated.
     */
    private ArrayList<WorkSheet> mWorkSheets = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, which bindPresenter returns. Bundler.inject then copies the
        // arguments into the @Arg fields that initData and the click handler read.
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Pads only the left edge, converting 16dp to pixels for the device.
        mRecyclerView.setPadding(DisplayUtil.dp2Px(16.0F), 0, 0, 0);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new AddWorksheetAdapter(mWorkSheets);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Project id and name are forwarded on every tap, even when they are null.
                CreateEmptyWorksheetActivityBundler.Builder builder = Bundler.createEmptyWorksheetActivity()
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .mProjectId(mProjectId)
                        .mProjectName(mProjectName);
                // An item whose id is null or empty starts the screen without a worksheet. For
                // example, an item with id "" opens it blank, while an item with a real id passes
                // that whole WorkSheet on.
                if (!TextUtils.isEmpty(mWorkSheets.get(position).id)){
                    builder.mWorkSheet(mWorkSheets.get(position));
                }
                builder.start(getContext());
            }
        });
        // Each pull-to-refresh gesture reloads through initData, which the presenter's loading
        // callbacks then reflect in the spinner.
        RxSwipeRefreshLayout.refreshes(mRflCommonLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initData();
            }
        });

        mLayoutEmpty.setTitle(getString(R.string.execute_fail));
        mLayoutEmpty.setSubtitle(getString(R.string.click_screen_to_load_again));
        // Tapping the error layout retries the same load as a pull-to-refresh.
        RxViewUtil.clicks(mLayoutEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Requests templates for the worksheet id taken from the arguments.
        mPresenter.getWorksheetTemplates(mWorksheetId, "");
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mRflCommonLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRflCommonLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        // On failure the list is hidden entirely and the error layout, with its retry texts set in
        // setView, is shown. The throwable itself is not displayed.
        mRecyclerView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadTemplates(ArrayList<WorkSheet> workSheets) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        // Replaces rather than appends, so a refresh never duplicates items. Clearing and
        // refilling keeps the instance shared with the adapter.
        mWorkSheets.clear();
        mWorkSheets.addAll(workSheets);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWorkSheets.clear();
        mWorkSheets = null;
    }
}
