/*
 * Shows a control's options as a list the user can toggle, and reports the chosen option keys to a
 * container while a work sheet filter condition is being built. Arguments arrive through
 * Bundler.inject. setView then prepares the option list, restores selections from an existing
 * filter item and sets up the adapter, and every toggle sends the full set of selected keys to the
 * container. Back and confirm clicks also go to the container, so setContainerView must be called
 * before the user can tap anything. ButterKnife bindings are made in onCreateView and released in
 * onDestroyView.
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
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetFilterOptionAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import rx.functions.Action1;

@SuppressWarnings("ALL")
@RequireBundler
public class SelectWorkSheetFilterOptionValueFragment extends BaseFragmentV2 {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Optional existing filter whose values mark which options start out selected. When it is
     * absent, the selection flags already on mControl's options are kept.
     */
    @Required(value = false)
    @Arg
    WorkSheetFilterItem mWorkSheetFilterItem;
    /**
     * Required argument; setView reads it without a null check.
     */
    @Arg
    WorksheetTemplateControl mControl;
    @Required(value = false)
    @Arg
    boolean mShowBack;

    private SelectWorkSheetFilterOptionAdapter mAdapter;
    private IAddWorkSheetFilterConditionContainer mContainerView;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_filter_option_value;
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
        initClick();
        // When the control's type or source type is 28, the options are rebuilt on each setView
        // call, replacing any earlier list, with keys "1" through count. An mEnumDefault of 1
        // gives five labels from relation_grade_star, and any other value gives ten labels from
        // relation_grade_seek_bar.
        if (mControl.mType == 28 || mControl.mSourceControlType == 28) {
            mControl.mOptions = new ArrayList<>();
            int count;
            //选项
            if (mControl.mEnumDefault == 1) {
                count = 5;
            } else {
                count = 10;
            }
            for (int i = 1; i <= count; i++) {
                TaskProjectOption option = new TaskProjectOption();
                option.key = String.valueOf(i);
                option.value = mControl.mEnumDefault == 1 ? getString(R.string.relation_grade_star, i) : getString(R.string.relation_grade_seek_bar, i);
                mControl.mOptions.add(option);
            }
        }
        // Selection comes only from values. With values ["2","4"] and five rebuilt options,
        // options 2 and 4 end up selected and the rest are cleared. A null or empty values list
        // clears every option.
        if (mWorkSheetFilterItem != null) {
            if (mWorkSheetFilterItem.values != null && !mWorkSheetFilterItem.values.isEmpty()) {
                for (TaskProjectOption option : mControl.mOptions) {
                    option.isSelected = false;
                    for (String value : mWorkSheetFilterItem.values) {
                        if (option.key.equals(value)) {
                            option.isSelected = true;
                        }
                    }
                }
            } else {
                for (TaskProjectOption option : mControl.mOptions) {
                    option.isSelected = false;
                }
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWorkSheetFilterOptionAdapter(mControl.mOptions);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Flips the tapped option, redraws the whole list, then sends the complete
                // selected set rather than only the change.
                mControl.mOptions.get(position).isSelected = !mControl.mOptions.get(position).isSelected;
                mAdapter.notifyDataSetChanged();
                mContainerView.setValues(getOptionValues());
            }
        });
    }

    /**
     * Keys follow the option order, not the order of taps: selecting 3 and then 1 yields
     * ["1","3"].
     */
    private ArrayList<String> getOptionValues() {
        ArrayList<String> values = new ArrayList<>();
        for (TaskProjectOption option : mControl.mOptions) {
            if (option.isSelected) {
                values.add(option.key);
            }
        }
        return values;
    }

    @Override
    protected void initData() {

    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void empty) {
                mContainerView.goBack();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void empty) {
                mContainerView.createFilterAndDismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateView. The unbinder throws if it is called twice, so
        // each destroy must follow a matching create.
        unbinder.unbind();
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
