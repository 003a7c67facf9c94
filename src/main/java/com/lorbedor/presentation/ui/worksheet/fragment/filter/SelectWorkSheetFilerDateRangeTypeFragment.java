/*
 * Lists a fixed, ordered set of date-range type ids in a RecyclerView, with the adapter marking
 * the current mSelectType. Tapping a row stores that row's id, updates the adapter, and asks the
 * container to open the date-value input for the type. The back and confirm buttons hand control
 * back to the container to go back or to build the filter and dismiss. Views are bound in
 * onCreateView and cleared in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkFilterDateRangeTypeAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkSheetFilerDateRangeTypeFragment extends BaseFragmentV2 {


    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Starts as the id passed in the arguments and is overwritten by each tap.
     */
    @Arg
    public int mSelectType;

    /**
     * Optional. When absent it stays false, so the back arrow is hidden.
     */
    @Arg
    @Required(false)
    boolean mShowBack;
    private SelectWorkFilterDateRangeTypeAdapter mAdapter;

    /**
     * Maps a list position to a type id. The adapter and the click handler share this list, so a
     * position resolves to the same id in both.
     */
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();

    private IAddWorkSheetFilterConditionContainer mContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_filter_date_rang_type;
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
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        // The click handlers call mContainerView without a null check, so setContainerView must
        // run before back or confirm is clicked.
        initClick();

        // Cleared first so that running setView again does not duplicate the entries.
        mTimeRangeIds.clear();
        mTimeRangeIds.add(1);
        mTimeRangeIds.add(2);
        mTimeRangeIds.add(3);
        mTimeRangeIds.add(4);
        mTimeRangeIds.add(5);
        mTimeRangeIds.add(6);
        mTimeRangeIds.add(7);
        mTimeRangeIds.add(8);
        mTimeRangeIds.add(9);
        mTimeRangeIds.add(12);
        mTimeRangeIds.add(13);
        mTimeRangeIds.add(14);
        mTimeRangeIds.add(15);
        mTimeRangeIds.add(16);
        mTimeRangeIds.add(17);
        // The list follows display order, not numeric order: 10 and 11 come after 17, and 18 comes
        // last. That gives 18 entries, and position 15 maps to id 10.
        mTimeRangeIds.add(10);
        mTimeRangeIds.add(11);
        mTimeRangeIds.add(18);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same list and the current type to highlight.
        mAdapter = new SelectWorkFilterDateRangeTypeAdapter(mTimeRangeIds, mSelectType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClicklistener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // For example, tapping position 9 sets mSelectType to 12, which both the adapter
                // and the container then receive.
                mSelectType = mTimeRangeIds.get(pos);
                mAdapter.setSelectType(mSelectType);
                // Only this path checks for a missing container. Without one the row is still
                // marked but no input page opens.
                if (mContainerView != null) {
                    mContainerView.goToInputDateValueFragment(mSelectType);
                }
            }
        });
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContainerView.goBack();
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContainerView.createFilterAndDismiss();
                    }
                });
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }

    @Override
    protected void initData() {

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds onto the root view the base class inflated from getLayoutId, and keeps the
        // unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so code running after this point must not touch mIvBack,
        // mBtnConfirm or mRecyclerView.
        unbinder.unbind();
    }
}
