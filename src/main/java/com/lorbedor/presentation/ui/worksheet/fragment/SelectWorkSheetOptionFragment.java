/*
 * Shows the options of one worksheet selection control as a searchable list and records which ones
 * the user picks. setView marks options as selected from the control's stored keys and copies the
 * non-deleted options into mDataList, the same list the adapter draws. The click handler then
 * flips isSelected flags in place: independently for checkbox controls, or keeping at most one
 * selected otherwise. The search box sets hided flags and the adapter's add-option row, and an add
 * request goes to the presenter, which reports back through addOptionSunccess. getSelectedString
 * reads the final choice as a JSON array of keys.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectRowRadioOptionAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetOptionView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkSheetOptionFragment extends BaseFragmentV2 implements ISelectWorkSheetOptionView {

    /**
     * Filled from the fragment arguments in initInjector. mControl must be non-null by the time
     * setView runs, because setView and isCheckBoxControl dereference it.
     */
    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    @Inject
    ISelectWorkSheetOptionPresenter mPresenter;
    Unbinder unbinder;

    private SelectRowRadioOptionAdapter mAdapter;
    ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
    private SelectWorkSheetOptionDialogFragment mDialogFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_option;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment's arguments; the Dagger component then supplies
        // mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The stored selection keys decide the initial flags. With keys ["b"] and options a, b and
        // c, only b starts selected; with a null or empty key list, every option starts
        // unselected. Deleted options still get their flag updated but are left out of mDataList.
        ArrayList<String> mKeys = (ArrayList<String>) mControl.getOptionSelectIndexBinary();
        for (int i = 0; i < mControl.mOptions.size(); i++) {
            String oriKey = mControl.mOptions.get(i).key;
            if (mKeys == null || mKeys.isEmpty()) {
                mControl.mOptions.get(i).isSelected = false;
            } else {
                if (mKeys.contains(oriKey)) {
                    mControl.mOptions.get(i).isSelected = true;
                } else {
                    mControl.mOptions.get(i).isSelected = false;
                }
            }
            if (!mControl.mOptions.get(i).mIsDelete) {
                mDataList.add(mControl.mOptions.get(i));
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectRowRadioOptionAdapter(mDataList, mControl.mEnumDefault2 == 1, isCheckBoxControl(), mControl);
        mRecyclerView.setAdapter(mAdapter);

        // The hint mentions adding only when the control lets the user add new options.
        mEtSearch.setHint(mControl.canUserAddOption() ? R.string.search_or_add_option : R.string.search);

        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < mDataList.size()) {
                    if (isCheckBoxControl()) {
                        mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                    } else {
                        // Single-select path. If more than one option is already flagged, which
                        // can happen after preselection, all are cleared and the tapped one ends
                        // up selected. Otherwise every other option is cleared and the tapped one
                        // toggles, so tapping the option that is already selected leaves nothing
                        // selected. Example: with b selected, tapping c leaves only c; tapping c
                        // again leaves none.
                        if (getSelectedSize() > 1) {
                            for (TaskProjectOption option : mDataList) {
                                option.isSelected = false;
                            }
                        } else {
                            for (TaskProjectOption option : mDataList) {
                                int index = mDataList.indexOf(option);
                                if (index != position) {
                                    option.isSelected = false;
                                }
                            }
                        }
                        mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                        mAdapter.notifyDataSetChanged();
                        // A single pick completes the choice, so the hosting dialog is dismissed
                        // if one was registered.
                        if (mDialogFragment != null) {
                            mDialogFragment.dismiss();
                        }
                    }
                } else if (position == mDataList.size()) {
                    // the row after the options is the "add option" button
                    mPresenter.saveCollection(mAppId, mWorkSheetId, mControl, mEtSearch.getText().toString());
                }
            }
        });
        // Empty text restores every row and hides the clear icon; any other text filters the list.
        // The clear icon only empties the text, which runs this subscriber again.
        RxTextView.textChanges(mEtSearch)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (TextUtils.isEmpty(charSequence)) {
                            showAll();
                            mIvClear.setVisibility(View.GONE);
                        } else {
                            mIvClear.setVisibility(View.VISIBLE);
                            searchData(charSequence);
                        }
                    }
                });
        RxViewUtil.clicks(mIvClear)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mEtSearch.setText("");
                    }
                });
    }

    @Override
    public void addOptionSunccess(TaskProjectOption newOption) {
        if (!isCheckBoxControl()) {
            for (TaskProjectOption option : mDataList) {
                option.isSelected = false;
            }
        }
        mDataList.add(newOption);
        mIvClear.performClick();
        mControl.mOptions.add(newOption);
    }

    /**
     * Matching is a case-sensitive substring test on value. With options Red and Green, typing
     * "Re" hides Green and offers to add "Re" when adding is allowed. Typing "Red" matches an
     * option exactly, so no add row appears.
     */
    private void searchData(CharSequence charSequence) {
        boolean hasAllMatched = false;
        for (TaskProjectOption option : mDataList) {
            if (option.value.contains(charSequence)) {
                option.hided = false;
            } else {
                option.hided = true;
            }
            if (!TextUtils.isEmpty(option.value) && option.value.contentEquals(charSequence)) {
                hasAllMatched = true;
            }
        }
        // The add button is hidden again whenever the text matches an existing option exactly.
        if (!hasAllMatched && mControl.canUserAddOption()) {
            mAdapter.setShowAddBtn(true, charSequence.toString());
        } else {
            mAdapter.setShowAddBtn(false, "");
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showAll() {
        for (TaskProjectOption option : mDataList) {
            option.hided = false;
        }
        mAdapter.setShowAddBtn(false, "");
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectWorkSheetOptionDialogFragment(SelectWorkSheetOptionDialogFragment fragment) {
        mDialogFragment = fragment;
    }

    /**
     * Counts flagged options across all of mDataList, including rows hidden by the current search.
     */
    private int getSelectedSize() {
        int count = 0;
        if (mDataList != null && mDataList.size() > 0) {
            for (TaskProjectOption option : mDataList) {
                if (option.isSelected) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has produced the root view, and onDestroyView
        // releases it. The view fields are null from onDestroyView until the next bind.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returns the keys, not the display values, of the selected options in list order, e.g.
     * ["a","c"]. With nothing selected it returns an empty string rather than "[]".
     */
    public String getSelectedString() {
        ArrayList<String> selectJsons = new ArrayList<>();
        for (TaskProjectOption taskProjectOption : mDataList) {
            if (taskProjectOption.isSelected) {
                selectJsons.add(taskProjectOption.key);
            }
        }
        return selectJsons.size() == 0 ? "" : new Gson().toJson(selectJsons);
    }

    /**
     * When mType is 10, each tap toggles its option independently and the dialog stays open; any
     * other type uses the single-select path.
     */
    public boolean isCheckBoxControl() {
        return mControl.mType == 10;
    }
}
