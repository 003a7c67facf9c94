/*
 * Shows a project's task filter panel: a RecyclerView whose row 0 is a header of status, sort,
 * area, tag, sub-task sort and charger choices, and whose later rows are custom option fields, all
 * editing one shared TaskFilter. initInjector injects the presenter and the Bundler arguments.
 * initData asks the presenter for custom fields and, in some cases, task counts, and the results
 * come back through setAdapterData and setAdapterCount. setView restores part of the saved filter
 * and wires the reset, confirm and row clicks. Tag, charger, sub-task-sort and custom-option pages
 * open on the container view, whose callbacks edit the filter and then refresh the reset button
 * and the list.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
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
import com.lorbedor.presentation.ui.task.adapter.NewProjectOptionAdapter;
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
public class NewProjectFilterFragment extends BaseFragmentV2 implements IProjectFilterView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_shadow)
    View mTabShadow;

    /**
     * Filled in initInjector. initData and refreshCount call it, so they must run after injection.
     */
    @Inject
    IProjectFilterPresenter mPresenter;

    /**
     * Optional argument. Parser.into sets it only when its key is present, so otherwise it stays
     * null and is passed to the presenter as null.
     */
    @Arg
    @Required(false)
    String mProjectId;

    @Arg
    @Required(false)
    boolean projectOrStage;

    /**
     * When true, initData also requests the task counts. The value is handed to the adapter
     * constructor as well.
     */
    @Arg
    boolean isFromProjectList;

    @Arg
    @Required(false)
    boolean isSearch;

    /**
     * controlId of the custom field row clicked last. onCustomTagChanged and addNewCustom use it
     * to decide which field a returned option belongs to, so they depend on a prior row click.
     */
    private String mControlId;

    private NewProjectOptionAdapter mAdapter;

    /**
     * Single filter shared with the adapter header through setHeaderFilter. If saved state exists,
     * onCreate and onViewStateRestored replace it with the parceled copy.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();

    private IProjectFilterContainerView mContainerView;

    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_new_project_filter;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Copies the arguments into the @Arg fields. A field whose key is absent keeps its
        // declared default.
        Bundler.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null and must not be touched.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        mPresenter.getTaskOptionsInFolder(mProjectId);
        // Counts are fetched only when the panel is opened from the project list. refreshCount can
        // request them again later.
        if (isFromProjectList) {
            mPresenter.getTaskUnStartFinishCount(mProjectId);
        }
    }


    public void refreshCount() {
        mPresenter.getTaskUnStartFinishCount(mProjectId);
    }

    @Override
    protected void setView() {
        // The preference holds the filter as Gson JSON. Only status, sort, subTaskSort and
        // filterType are copied onto a filter freshly reset for the project; every other field
        // keeps the value resetForProject leaves. Search mode skips this restore.
        if (!TextUtils.isEmpty(util().preferenceManager().get("project_task_filter", "")) && !isSearch) {//恢复工具栏过滤器条件
            mTaskFilter.resetForProject();
            TaskFilter taskFilter = new Gson().fromJson(util().preferenceManager().get("project_task_filter", ""), TaskFilter.class);
            mTaskFilter.status = taskFilter.status;
            mTaskFilter.sort = taskFilter.sort;
            mTaskFilter.subTaskSort = taskFilter.subTaskSort;
            mTaskFilter.filterType = taskFilter.filterType;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewProjectOptionAdapter(projectOrStage, isFromProjectList);
        // The header draws from this same TaskFilter instance, so direct field edits appear after
        // notifyDataSetChanged.
        mAdapter.setHeaderFilter(mTaskFilter);
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.clicks(mTvReset)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        // Resets to project defaults, then recomputes whether reset stays enabled
                        // and redraws every row.
                        mTaskFilter.resetForProject();
                        handleResetButton();
                        updateFilterView();
                    }
                });

        RxViewUtil.clicks(mTvConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        // Confirm only posts EventCloseFilterDrawer on the shared bus and changes
                        // nothing in the filter.
                        MDEventBus.getBus().post(new EventCloseFilterDrawer());
                    }
                });

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the header. Row n maps to allCustomList index n-1, so position 3
                // remembers the controlId of the third custom field and opens that field's
                // options.
                if (position == 0) {
                    headerViewOnClick(view);
                } else {
                    mControlId = mTaskFilter.allCustomList.get(position - 1).controlId;
                    // This branch calls the container without a null check, so
                    // setProjectFilterContainerView must run before a custom row is clicked.
                    mContainerView.gotoCustomOptionPage(mTaskFilter.allCustomList.get(position - 1).options);
                }
                // Runs after every click, including header choices that only set a field.
                handleResetButton();
            }
        });
    }

    /**
     * Maps the clicked header view id to a filter change. Status and sort ids set a code and
     * return, and area ids set filterType to 6 or 7. Tag, sub-task-sort and charger ids open a
     * page on the container when one is set. For example, rb_sort_expire_date sets sort to 2.
     * Several ids share a code: tv_finished and rb_status_finished give 1, and rb_status_all and
     * db_all_tasks give -1.
     */
    private void headerViewOnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tag: {
                if (mContainerView != null) {
                    // The cast requires mTagVMList to be an ArrayList; any other List type throws
                    // ClassCastException here.
                    mContainerView.gotoTagPage((ArrayList<TaskTagVM>) mTaskFilter.mTagVMList);
                }
                break;
            }
            case R.id.tv_finished: {
                mTaskFilter.status = 1;
                return;
            }
            case R.id.rb_status_all: {
                mTaskFilter.status = -1;
                return;
            }
            case R.id.rb_status_going: {
                mTaskFilter.status = 0;
                return;
            }
            case R.id.rb_status_finished: {
                mTaskFilter.status = 1;
                return;
            }
            case R.id.rb_sort_last_modified: {
                mTaskFilter.sort = 10;
                return;
            }
            case R.id.rb_sort_priority: {
                mTaskFilter.sort = 0;
                return;
            }
            case R.id.rb_sort_expire_date: {
                mTaskFilter.sort = 2;
                return;
            }
            case R.id.ll_over_not_started: {
                mTaskFilter.status = 4;
                return;
            }
            case R.id.ll_expired_unfinished: {
                mTaskFilter.status = 5;
                return;
            }
            case R.id.db_unfinished_task: {
                mTaskFilter.status = 0;
                return;
            }
            case R.id.db_all_tasks: {
                mTaskFilter.status = -1;
                return;
            }
            case R.id.tv_un_started: {
                mTaskFilter.status = 2;
                return;
            }
            case R.id.tv_doing_task: {
                mTaskFilter.status = 3;
                return;
            }
            case R.id.rb_sort_create_time: {
                mTaskFilter.sort = 3;
                return;
            }
            case R.id.rb_sort_letter: {
                mTaskFilter.sort = 1;
                return;
            }
            case R.id.rb_area_all: {
                // getTaskFilter returns mTaskFilter itself, so this is the same write as in the
                // other cases.
                getTaskFilter().filterType = 6;
                return;
            }
            case R.id.rb_area_going: {
                getTaskFilter().filterType = 7;
                return;
            }
            case R.id.rb_sort_charger: {
                mTaskFilter.sort = 5;
                return;
            }

            case R.id.ll_sub_task_sort: {
                if (mContainerView != null) {
                    mContainerView.goToSubTaskSortPage(mTaskFilter.subTaskSort);
                }
                break;
            }
            case R.id.ll_charger: {
                if (mContainerView != null) {
                    mContainerView.goToChargerPage();
                }
                break;
            }
        }
    }

    @Override
    public void handleResetButton() {
        // Reset is enabled only while the filter differs from the project default.
        mTvReset.setEnabled(!mTaskFilter.checkIsDefaultForProject());
    }

    @Override
    public void updateFilterView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateStatus() {
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void updateSort() {
    }

    @Override
    public void updateTags() {
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProjectFilterContainerView(IProjectFilterContainerView containerView) {
        mContainerView = containerView;
    }

    /**
     * A selected tag is added only if indexOf (by equals) does not find it, which prevents
     * duplicates. A deselected tag is removed if present.
     */
    @Override
    public void onTagChanged(TaskTagVM taskTagVM) {
        //添加或移除选中的标签
        if (taskTagVM.isSelected()) {
            if (mTaskFilter.mTagVMList.indexOf(taskTagVM) == -1) {
                mTaskFilter.mTagVMList.add(taskTagVM);
            }
        } else {
            mTaskFilter.mTagVMList.remove(taskTagVM);
        }
        updateTags();
    }

    @Override
    public void onSubTaskSortChanged(int subTaskSort) {
        mTaskFilter.subTaskSort = subTaskSort;
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCustomTagChanged(TaskProjectOption option) {
        // The list is empty, so the field clicked last gets a new entry.
        if (mTaskFilter.selectCustomList.size() == 0) {
            addNewCustom(option);
        } else {
            boolean isExist = false;
            //当用户更改过过自定义项目需要存储
            for (SelectCustomOptions selectaOption : mTaskFilter.selectCustomList) {
                //第二种情况，对象存在话,需要改变选择的参数
                if (selectaOption.controlId.equals(mControlId)) {
                    isExist = true;
                    if (option.isSelected) {
                        StringBuilder newId = new StringBuilder();
                        //此时的长度都已经改变过了，先找出长短方
                        int longFrontPosition;
                        int shortFrontPosition;
                        String shortString;
                        //为true表示现有串长度大于调用的串
                        if (selectaOption.selectedOptionsId.length() > option.key.length()) {
                            newId.append(selectaOption.selectedOptionsId);
                            longFrontPosition = selectaOption.selectedOptionsId.length();
                            shortFrontPosition = option.key.length();
                            shortString = option.key;
                        } else {
                            newId.append(option.key);
                            longFrontPosition = option.key.length();
                            shortFrontPosition = selectaOption.selectedOptionsId.length();
                            shortString = selectaOption.selectedOptionsId;
                        }
                        //开始替换，以短的为主
                        for (int i = 0; i < shortString.length(); i++) {
                            if (String.valueOf(shortString.charAt(i)).equals("1")) {
                                //应该修改的位置
                                int currentPosition = longFrontPosition - (shortFrontPosition - i);
                                newId.replace(currentPosition, currentPosition + 1, "1");
                            }
                        }
                        selectaOption.selectedOptionsId = newId.toString();
                    } else {
                        StringBuilder newId = new StringBuilder(selectaOption.selectedOptionsId);
                        // Clears the digit aligned with the key's first character. Example: the
                        // existing value "110" and key "100" give 3-3=0, which yields "010".
                        int currentPosition = Math.max(selectaOption.selectedOptionsId.length(), String.valueOf(option.key).length())
                                - Math.min(selectaOption.selectedOptionsId.length(), String.valueOf(option.key).length());
                        newId.replace(currentPosition, currentPosition + 1, "0");
                        //去掉开头的0
                        if (newId.toString().startsWith("0")) {
                            int startPosition = newId.toString().indexOf("1");
                            if (startPosition != -1) {
                                String changeStartString = newId.substring(startPosition, newId.length());
                                newId = new StringBuilder(changeStartString);
                            } else {
                                newId = new StringBuilder("");
                            }
                        }
                        selectaOption.selectedOptionsId = newId.toString();
                        //如果当前的串已经是空的话,需要删除
                        if (selectaOption.selectedOptionsId.equals("0") || TextUtils.isEmpty(selectaOption.selectedOptionsId)) {
                            mTaskFilter.selectCustomList.remove(selectaOption);
                            break;
                        }
                    }
                }
            }

            //第一种情况，不存在这个对象
            if (!isExist) {
                addNewCustom(option);
            }
        }
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Creates an entry for mControlId. selectedOptionsId is set to the key only when the option is
     * selected; otherwise it keeps the default from SelectCustomOptions.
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
    public void getCustomOptions() {

    }

    @Override
    public void setAdapterData(List<TaskOptionsInFolder> TaskOptionsInFolder) {
        // A null result leaves the previous custom list and adapter data in place.
        if (TaskOptionsInFolder != null) {
            mTaskFilter.allCustomList = TaskOptionsInFolder;
            mAdapter.setDataList(mTaskFilter.allCustomList);
        }
    }

    @Override
    public void setAdapterCount(TwoTypeTaskCount twoTypeTaskCount) {
        // A null result leaves the adapter's current counts.
        if (twoTypeTaskCount != null) {
            mAdapter.setCount(twoTypeTaskCount);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the filter saved under "filter" by onSaveInstanceState before super.onCreate runs.
        if (savedInstanceState != null) {
            mTaskFilter = savedInstanceState.getParcelable("filter");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The Unbinder returned here is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the whole filter as a Parcelable under the same key that onCreate and
        // onViewStateRestored read.
        outState.putParcelable("filter", mTaskFilter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // When state exists, the field is replaced again here, after the replacement in
            // onCreate.
            mTaskFilter = savedInstanceState.getParcelable("filter");
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onChargesChanged(String chargeIds) {
        // The charger ids string is stored exactly as received.
        mTaskFilter.mChargeIds = chargeIds;
        updateChargeIds();
    }

    private void updateChargeIds() {
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }
}
