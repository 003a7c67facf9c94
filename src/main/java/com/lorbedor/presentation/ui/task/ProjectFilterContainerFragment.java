/*
 * Hosts a stack of filter pages inside one FrameLayout using the child fragment manager. setView
 * adds a root project filter page once, under a fixed tag. The goto methods push a tag, custom
 * option, sub-task sort or charger page on top; each is added to the back stack with this fragment
 * as its listener. Changes reported by those pages are forwarded to the root page, whose
 * TaskFilter is the one getTaskFilter returns. Going back pops a single back-stack entry.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class ProjectFilterContainerFragment extends BaseFragmentV2
        implements IProjectFilterContainerView, ProjectFilterChangeListener {

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    /**
     * 是否从项目列表页面进入
     */
    @Arg
    boolean isFromProjectList;

    /**
     * Used to find the root page again when the child fragments already hold it, so setView does
     * not add a second copy.
     */
    private static final String TAG_ROOT_FILTER = "project_filter_root";

    /**
     * 项目筛选nav
     */
    private NewProjectFilterFragment mProjectFilterFragment;

    /**
     * 标签筛选nav
     */
    private ProjectFilterTagFragment mProjectFilterTagFragment;

    /**
     * 自定义分类筛选nav
     */
    private ProjectFilterTagFragment mProjectFilterTagFragment2;

    /**
     * 负责人筛选nav
     */
    private ProjectFilterChargerFragment mProjectFilterChargerFragment;

    /**
     * 子任务筛选nav
     */
    private ProjectFilterSubTaskSortFragment mProjectFilterSubTaskSortFragment;

    @Arg @Required(false)
    String mProjectId;

    @Arg
    @Required(false)
    String mCompanyId;

    @Arg
    @Required(false)
    boolean isSearch;

    @Arg
    @Required(false)
    boolean projectOrStage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        if (!projectOrStage) {
            // Adds top padding equal to the status bar height unless projectOrStage is set,
            // keeping the content below the bar.
            mFlContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        if (mProjectFilterFragment == null) {
            // After recreation the field can be null while the root already sits in the child
            // manager under the tag.
            mProjectFilterFragment = (NewProjectFilterFragment) getChildFragmentManager().findFragmentByTag(TAG_ROOT_FILTER);
        }
        if (mProjectFilterFragment == null) {
            mProjectFilterFragment = Bundler.newProjectFilterFragment(isFromProjectList)
                    .mProjectId(mProjectId)
                    .projectOrStage(projectOrStage)
                    .isSearch(isSearch).create();
        }
        // Set on every setView, including for a root found by tag, so the root points at this
        // container instance.
        mProjectFilterFragment.setProjectFilterContainerView(this);
        if (!mProjectFilterFragment.isAdded()) {
            // The root is added without addToBackStack, so back-stack pops do not remove it.
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterFragment, TAG_ROOT_FILTER).commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void gotoTagPage(ArrayList<TaskTagVM> taskTagList) {
        // The tag page is built once and reused; only on reuse is taskTagList passed in, and the
        // same instance is added to the container again on each call.
        if (mProjectFilterTagFragment == null) {
            mProjectFilterTagFragment = Bundler.projectFilterTagFragment(true).mCompanyId(mCompanyId).mProjectId(mProjectId).create();
            mProjectFilterTagFragment.setFilterChangeListener(this);
        } else {
            mProjectFilterTagFragment.setSelectedTagList(taskTagList);
        }
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mProjectFilterTagFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void goToSubTaskSortPage(int subTaskSort) {
        // The sub-task sort, charger and custom option pages are rebuilt on every call, so each
        // starts from the values passed now.
        mProjectFilterSubTaskSortFragment = Bundler.projectFilterSubTaskSortFragment(subTaskSort).create();
        mProjectFilterSubTaskSortFragment.setFilterChangeListener(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mProjectFilterSubTaskSortFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void goToChargerPage() {
        // Starts from the root filter's current charge ids; getTaskFilter returns null until the
        // root page exists, so this requires the root.
        mProjectFilterChargerFragment = Bundler.projectFilterChargerFragment(mProjectId, getTaskFilter().mChargeIds).create();
        mProjectFilterChargerFragment.setFilterChangeListener(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mProjectFilterChargerFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void gotoCustomOptionPage(List<TaskProjectOption> options) {
        mProjectFilterTagFragment2 = Bundler.projectFilterTagFragment(false).mCompanyId(mCompanyId).mProjectId(mProjectId).create();
        mProjectFilterTagFragment2.setSelectedCustomOptionList(options);
        mProjectFilterTagFragment2.setFilterChangeListener(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mProjectFilterTagFragment2)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean gotoPreviousPage() {
        boolean pop = false;
        // Returns true when an entry was queued for popping; popBackStack runs asynchronously, so
        // the page is still attached when this returns.
        int length = getChildFragmentManager().getBackStackEntryCount();
        if(length > 0) {
            getChildFragmentManager().popBackStack();
            pop = true;
        }
        return pop;
    }

    @Override
    public void gotoFirstPage() {
        // Pops a single entry, the same as gotoPreviousPage.
        gotoPreviousPage();
    }

    @Override
    public TaskFilter getTaskFilter() {
        // Null until setView has found or created the root page.
        if (mProjectFilterFragment != null) {
            return mProjectFilterFragment.getTaskFilter();
        }
        return null;
    }

    @Override
    public void onTagChanged(TaskTagVM tag) {
        // Each change from a stacked page is forwarded to the root page, which holds the filter
        // state.
        mProjectFilterFragment.onTagChanged(tag);
    }

    @Override
    public void onSubTaskSortChanged(int subTaskSort) {
        mProjectFilterFragment.onSubTaskSortChanged(subTaskSort);
    }

    @Override
    public void goBack() {
        gotoPreviousPage();
    }

    @Override
    public void onCustomTagChanged(TaskProjectOption option) {
        mProjectFilterFragment.onCustomTagChanged(option);
    }

    @Override
    public void onChargesChanged(String chargesIds) {
        // Example: stored "a" and new "a,b" differ, so a new charger page is built with "a,b" and
        // kept in the field without being added. A stored empty or equal value skips this step.
        // The filter's ids and the root page are updated in either case.
        if (!TextUtils.isEmpty(getTaskFilter().mChargeIds) && !getTaskFilter().mChargeIds.equals(chargesIds)) {
            mProjectFilterChargerFragment = Bundler.projectFilterChargerFragment(mProjectId, chargesIds).create();
            mProjectFilterChargerFragment.setFilterChangeListener(this);
        }
        getTaskFilter().mChargeIds = chargesIds;
        mProjectFilterFragment.onChargesChanged(chargesIds);
    }

    @Override
    public void refreshCount() {
        // Guarded so that a refresh before the root page exists does nothing.
        if (mProjectFilterFragment != null) {
            mProjectFilterFragment.refreshCount();
        }
    }
}
