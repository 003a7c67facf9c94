/*
 * Shows a task's log entries as a list tab inside the task detail screen, one TaskLogAdapterItem
 * per row. initInjector injects the presenter, fills mTaskId from the fragment arguments and hands
 * it to the presenter. The same presenter is returned as the load-more presenter for the list.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.adapteritem.TaskLogAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

@RequireBundler
public class TaskLogFragment extends BaseTaskDetailTabFragment<TaskLogVM> implements ITaskLogView {

    @Inject
    ITaskLogPresenter mPresenter;
    @Arg @Required
    String mTaskId;

    @Override
    protected void initInjector() {
        // Both injections must finish before setTaskId. If Bundler.inject has not yet run, the
        // presenter would receive a null mTaskId.
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        mPresenter.setTaskId(mTaskId);

    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        // Sets a fully transparent background: alpha 0 and all colour channels 0.
        mView.setBackgroundColor(0X00000000);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }

    /**
     * Intentionally left empty, so nothing extra runs before a load.
     */
    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // viewType is ignored, so every row uses the same item type.
        return new TaskLogAdapterItem();
    }

}
