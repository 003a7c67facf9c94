/*
 * Hosts the task filter screens inside one FrameLayout. setView finds or builds a
 * TaskFilterFragment from the @Arg fields and attaches it under a fixed tag, and gotoTagPage
 * stacks a TaskFilterTagFragment over it with a back stack entry. Both child pages get this
 * fragment as their container view, so confirm clicks, tag picks and filter reads are relayed
 * through here to the filter page or to the registered confirm listener. gotoPreviousPage and
 * gotoFirstPage undo the stacking by popping the child back stack.
 */
package com.lorbedor.presentation.ui.task;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class TaskFilterContainerFragment extends BaseFragmentV2 implements ITaskFilterContainerView {

    @Arg
    int mType;
    @Arg
    @Required(false)
    public TaskFilter mTaskFilter;
    /**
     * Optional: stays false unless the arguments carry the key, because the parser only overwrites
     * fields whose keys are present.
     */
    @Arg
    @Required(false)
    boolean isSubordinate = false;
    @Arg
    boolean isStartTask;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    /**
     * Lets setView find a filter page the child fragment manager already holds instead of adding a
     * duplicate.
     */
    private static final String TASK_FILTER_TAG = "task_filter";

    private TaskFilterFragment mTaskFilterFragment;
    private TaskFilterFragment.OnConfirmButtonClickListener mConfirmButtonClickListener;
    private TaskFilterTagFragment mTaskFilterTagFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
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
        // Lookup order is the held field, then the tagged child fragment, and a new page is built
        // only when both are null.
        if (mTaskFilterFragment == null) {
            mTaskFilterFragment = (TaskFilterFragment) getChildFragmentManager()
                    .findFragmentByTag(TASK_FILTER_TAG);
        }
        if (mTaskFilterFragment == null) {
            mTaskFilterFragment = Bundler.taskFilterFragment(mType, isStartTask)
                    .mTaskFilter(mTaskFilter)
                    .isSubordinate(isSubordinate)
                    .create();
        }
        // Linked on every call so a page found by tag also reports back to this container.
        mTaskFilterFragment.setTaskFilterContainerView(this);
        // Added only when not already attached, so rebuilding the view reuses the existing page.
        if (!mTaskFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mTaskFilterFragment, TASK_FILTER_TAG)
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setOnConfirmButtonClickListener(TaskFilterFragment.OnConfirmButtonClickListener onConfirmButtonClickListener) {
        mConfirmButtonClickListener = onConfirmButtonClickListener;
    }

    @Override
    public void onConfirm(TaskFilter taskFilter) {
        // The filter argument is dropped here; the listener only learns that confirm was pressed
        // and can read the result through getTaskFilter.
        if (mConfirmButtonClickListener != null) {
            mConfirmButtonClickListener.onConfirmClick();
        }
    }

    @Override
    public void gotoTagPage(List<TaskTagVM> selectedTagVMList) {
        if (mTaskFilterTagFragment == null) {
            // The cast requires the caller to pass an ArrayList; any other List type throws
            // ClassCastException.
            mTaskFilterTagFragment = Bundler.taskFilterTagFragment((ArrayList<TaskTagVM>) selectedTagVMList)
                    .create();
            mTaskFilterTagFragment.setTaskFilterContainerView(this);
        } else {
            mTaskFilterTagFragment.setSelectedTagList(selectedTagVMList);
        }
        // Both a new and a reused tag page are added again on top with a back stack entry, so back
        // removes it and reveals the filter page.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mTaskFilterTagFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean gotoPreviousPage() {
        int backStackEntryCount = getChildFragmentManager().getBackStackEntryCount();
        // The filter page was added without a back stack entry, so only stacked pages such as the
        // tag page are popped; false lets the caller handle back itself.
        if (backStackEntryCount > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void gotoFirstPage() {
        gotoPreviousPage();
    }

    @Override
    public TaskFilter getTaskFilter() {
        // Needs setView to have run first, since the filter page is read here without the null
        // check the setters use.
        return mTaskFilterFragment.getTaskFilter();
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.setTaskFilter(taskFilter);
        }
    }

    @Override
    public void onTagSelected(TaskTagVM tagVM) {
        mTaskFilterFragment.onTagSelected(tagVM);
    }

    @Override
    public void onTagCanceled(TaskTagVM tagVM) {
        mTaskFilterFragment.onTagCanceled(tagVM);
    }


    public void refreshCount() {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.refreshCount();
        }
    }

    public void showNewStatusFilter(boolean enable){
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.showNewStatusFilter(enable);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {

        int DEFAULT = 0,
                STAR_TASK = 1,
                COLLEAGUE_TASK = 2;
    }

}
