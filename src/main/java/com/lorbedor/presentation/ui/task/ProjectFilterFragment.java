/*
 * A filter panel for a project's tasks. Status and sort radio groups, selected tags and selected
 * custom options are all written into one live TaskFilter, which getTaskFilter exposes.
 * initInjector fills the presenter and the optional project id; initData asks the presenter for
 * the project's option groups, which come back through setAdapterData; setView wires the clicks
 * and radio changes. Tag and custom-option pages open through the container view, and their
 * choices come back through onTagChanged and onCustomTagChanged. The reset button stays enabled
 * only while the filter differs from the project default.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.SelectCustomOptions;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectOptionAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ProjectFilterFragment extends BaseFragmentV2 implements IProjectFilterView {

    @Inject
    IProjectFilterPresenter mPresenter;
    @BindView(R.id.rg_status)
    RadioGroup mRgStatus;
    @BindView(R.id.rg_sort)
    RadioGroup mRgSort;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.tv_selected_tag_tips)
    TextView mTvSelectedTagTips;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_custom_tag)
    LinearLayout mLlCustomTag;
    /**
     * An optional argument that Bundler.inject copies in from the fragment's arguments; it stays
     * null when the creator did not set it.
     */
    @Arg
    @Required(false)
    String mProjectId;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private ProjectOptionAdapter mAdapter;
    private IProjectFilterContainerView mContainerView;
    /**
     * The single filter state. Every listener mutates it in place, and the reset, tag and
     * custom-option handlers all share this instance.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    /**
     * The option groups from the last setAdapterData call. Row clicks index into it by adapter
     * position, so it must hold the same list the adapter shows.
     */
    private List<TaskOptionsInFolder> mDataList;
    /**
     * The controlId of the last clicked option row; onCustomTagChanged and addNewCustom attribute
     * each incoming option change to this control.
     */
    private String mControlId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter, then Bundler.inject reads the arguments into @Arg fields
        // such as mProjectId.
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the unbinder throws if it is called a second
        // time.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        // The request uses mProjectId, which initInjector must already have filled; the result
        // arrives through setAdapterData.
        mPresenter.getTaskOptionsInFolder(mProjectId);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProjectOptionAdapter();
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                // The filter is reset first, then updateFilterView re-checks the radio buttons and
                // re-counts the tags, and that recomputes the reset button's enabled state.
                mTaskFilter.resetForProject();
                updateFilterView();
            }
        });
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                // Confirm only closes the drawer; the filter has already been updated as each
                // control changed, and others read it through getTaskFilter.
                MDEventBus.getBus().post(new EventCloseFilterDrawer());
            }
        });
        RxViewUtil.clicks(mLlTag).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    // The cast requires mTagVMList to be an ArrayList. When no container view has
                    // been set, the tap does nothing.
                    mContainerView.gotoTagPage((ArrayList<TaskTagVM>) mTaskFilter.mTagVMList);
                }
            }
        });
        // Maps the checked id to status: all → -1, going → 0, finished → 1. Any other id, such as
        // -1 when no button is checked, leaves status unchanged. updateStatus does the reverse
        // mapping.
        RxRadioGroup.checkedChanges(mRgStatus).subscribe(new Action1<Integer>() {

            @Override
            public void call(Integer integer) {
                switch (integer) {
                    case R.id.rb_status_all:
                        mTaskFilter.status = -1;
                        break;
                    case R.id.rb_status_going:
                        mTaskFilter.status = 0;
                        break;
                    case R.id.rb_status_finished:
                        mTaskFilter.status = 1;
                        break;
                }
                handleResetButton();
            }
        });
        // Maps the checked id to sort: last modified → 10, expire date → 2, priority → 0. These
        // numbers must match the cases in updateSort, or the radio group and the filter disagree
        // after a reset.
        RxRadioGroup.checkedChanges(mRgSort).subscribe(new Action1<Integer>() {

            @Override
            public void call(Integer integer) {
                switch (integer) {
                    case R.id.rb_sort_last_modified:
                        mTaskFilter.sort = 10;
                        break;
                    case R.id.rb_sort_expire_date:
                        mTaskFilter.sort = 2;
                        break;
                    case R.id.rb_sort_priority:
                        mTaskFilter.sort = 0;
                        break;
                }
                handleResetButton();
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's controlId is stored before its page opens, so the option changes that
                // come back later go to this control's entry.
                mControlId = mDataList.get(position).controlId;
                // 显示自定义标签
                mContainerView.gotoCustomOptionPage(mDataList.get(position).options);
            }
        });
    }

    @Override
    public void handleResetButton() {
        // Enabled whenever the filter is not in its project default state; every handler that
        // changes the filter calls this afterwards.
        mTvReset.setEnabled(!mTaskFilter.checkIsDefaultForProject());
    }

    @Override
    public void updateFilterView() {
        updateStatus();
        updateSort();
        updateTags();
    }

    @Override
    public void updateStatus() {
        // The reverse of the status listener. A status outside -1, 0 and 1 leaves the radio
        // group's current check as it is.
        switch (mTaskFilter.status) {
            case -1:
                mRgStatus.check(R.id.rb_status_all);
                break;
            case 0:
                mRgStatus.check(R.id.rb_status_going);
                break;
            case 1:
                mRgStatus.check(R.id.rb_status_finished);
                break;
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void updateSort() {
        switch (mTaskFilter.sort) {
            case 10:
                mRgSort.check(R.id.rb_sort_last_modified);
                break;
            case 2:
                mRgSort.check(R.id.rb_sort_expire_date);
                break;
            case 0:
                mRgSort.check(R.id.rb_sort_priority);
                break;
        }

    }

    @Override
    public void updateTags() {
        // With three selected tags the tip is shown and filled with 3 through the format string;
        // with none the tip is hidden.
        if (mTaskFilter.mTagVMList.size() != 0) {
            mTvSelectedTagTips.setVisibility(View.VISIBLE);
            mTvSelectedTagTips.setText(getString(R.string.already_selected_some_tag_format, mTaskFilter.mTagVMList.size()));
        } else {
            mTvSelectedTagTips.setVisibility(View.GONE);
        }
        handleResetButton();
    }

    @Override
    public void setProjectFilterContainerView(IProjectFilterContainerView view) {
        mContainerView = view;
    }

    @Override
    public void onTagChanged(TaskTagVM tagTaskVM) {
        // indexOf uses equals, so a tag that is already selected is not added twice. remove drops
        // the first equal entry and does nothing if there is none.
        if (tagTaskVM.isSelected()) {
            if (mTaskFilter.mTagVMList.indexOf(tagTaskVM) == -1) {
                mTaskFilter.mTagVMList.add(tagTaskVM);
            }
        } else {
            mTaskFilter.mTagVMList.remove(tagTaskVM);
        }
        updateTags();
    }

    @Override
    public void onSubTaskSortChanged(int subTaskSort) {
        // The adapter is refreshed after the change so the rows redraw against the new filter.
        mTaskFilter.subTaskSort = subTaskSort;
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * selectedOptionsId is a string of '0' and '1' flags, and the flag to set is found from the
     * length difference between it and option.key. For example, an entry "10" with a selected key
     * "1000" starts from the longer "1000"; index = 4 - 2 = 2 is set to '1', giving "1010".
     * Deselecting key "10" on "1010" gives index 2 → "1000".
     */
    @Override
    public void onCustomTagChanged(TaskProjectOption option) {

        // With no entries yet, no search is needed and a new entry for mControlId is added.
        if (mTaskFilter.selectCustomList.size() == 0) {
            addNewCustom(option);
        } else {
            boolean isExist = false;
            for (SelectCustomOptions selecCustomOpion : mTaskFilter.selectCustomList) {
                if (selecCustomOpion.controlId.equals(mControlId)) {
                    isExist = true;
                    if (option.isSelected) {
                        StringBuilder sb = new StringBuilder();

                        if (selecCustomOpion.selectedOptionsId.length() > option.key.length()) {
                            sb.append(selecCustomOpion.selectedOptionsId);
                        } else {
                            sb.append(String.valueOf(option.key));
                        }
                        int index = Math.max(selecCustomOpion.selectedOptionsId.length(), String.valueOf(option.key).length()) - Math.min(selecCustomOpion.selectedOptionsId.length(), String.valueOf(option.key).length());
                        sb.replace(index, index + 1, "1");
                        selecCustomOpion.selectedOptionsId = sb.toString();
                    } else {
                        StringBuilder sb = new StringBuilder(selecCustomOpion.selectedOptionsId);
                        int index = Math.max(selecCustomOpion.selectedOptionsId.length(), String.valueOf(option.key).length()) - Math.min(selecCustomOpion.selectedOptionsId.length(), String.valueOf(option.key).length());
                        sb.replace(index, index + 1, "0");
                        selecCustomOpion.selectedOptionsId = sb.toString();
                        // When every flag is cleared to 0, the control's
                        // entry is dropped from the filter.
                        if (selecCustomOpion.selectedOptionsId.indexOf('1') == -1) {
                            // The break ends the for-each right after the list it is walking has
                            // been changed.
                            mTaskFilter.selectCustomList.remove(selecCustomOpion);
                            break;
                        }
                    }
                }
            }
            // No existing entry matched mControlId, so a new one is created for it.
            if (!isExist) {
                addNewCustom(option);
            }
        }
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds an entry for mControlId. selectedOptionsId is set to the option's key only when the
     * option is selected; otherwise it keeps its initial value.
     */
    public void addNewCustom(TaskProjectOption option) {
        SelectCustomOptions selectCustomOption = new SelectCustomOptions();
        selectCustomOption.controlId = mControlId;
        if (option.isSelected) {
            selectCustomOption.selectedOptionsId = String.valueOf(option.key);
        }
        mTaskFilter.selectCustomList.add(selectCustomOption);
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setAdapterCount(TwoTypeTaskCount data) {

    }

    @Override
    public void setAdapterData(List<TaskOptionsInFolder> data) {
        // The adapter and mDataList get the same list, so a click position in the adapter indexes
        // the matching TaskOptionsInFolder.
        mAdapter.setDataList(data);
        mDataList = data;
    }

    @Override
    public void getCustomOptions() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Butter Knife binds the @BindView fields against the root that super returns; the
        // unbinder it returns is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onChargesChanged(String charges) {

    }
}
