/*
 * Shows workflow messages in a list built on MessageBaseActivity, with a to-do counter that two
 * sources keep up to date: the presenter's pending-count reply after initData, and
 * EventUpdateTodoCount posts on the event bus. initInjector injects the presenter and registers
 * the activity on MDEventBus, and onDestroy unregisters it, so the subscription lasts as long as
 * the activity. Tapping the to-do entry opens the to-do pager. Tapping a message parses its
 * eventContent and opens the workflow detail screen.
 */
package com.lorbedor.presentation.ui.message;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageWorkflowAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageWorkflowView;
import com.lorbedor.presentation.ui.workflow.event.EventUpdateTodoCount;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class MessageWorkflowActivity extends MessageBaseActivity<MessageWorkflow> implements IMessageWorkflowView {

    @Inject
    public MessageWorkflowPresenter mPresenter;
    private MessageWorkflowAdapter mAdapter = new MessageWorkflowAdapter();
    private int mTodoCount = 0;

    @Override
    protected int getFilterLayoutId() {
        // Returns 0, where the worksheet screen returns a layout resource, so this screen supplies
        // no filter layout id.
        return 0;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_btn_workflow_gray);
        emptyLayout.setTitle(util().res().getString(R.string.message_workflow_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageWorkflow, RecyclerView.ViewHolder> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // The event-bus registration is paired with the unregister in onDestroy, and it is what
        // lets eventUpdateTodoCount receive posts.
        DaggerMessageComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.message_workflow);
        mAdapter.setActionListener(new MessageWorkflowAdapter.ActionListener() {
            @Override
            public void todoClick() {
                Bundler.newWorkFlowToDoPagerActivity(null).start(MessageWorkflowActivity.this);
            }

            @Override
            public void onItemClick(int position) {
                try {
                    // Adapter positions are one ahead of item indices, so position 1 reads item 0.
                    MessageWorkflow messageWorkflow = mAdapter.getItem(position - 1);
                    // eventContent is read as two comma-separated parts whose second part is
                    // '|'-separated; for "P,I|W" the detail screen gets "P" and "I". Any other
                    // comma count, or an empty second part, returns without navigating. Exceptions
                    // such as a null eventContent are only logged.
                    String[] eventStr = messageWorkflow.eventContent.split(",");
                    if (eventStr.length != 2 || TextUtils.isEmpty(eventStr[1])) return;
                    String[] pInsAndWork = eventStr[1].split("\\|");
                    String id = pInsAndWork[0];
                    Bundler.workflowDetailActivity(eventStr[0], id, 0, null).start(MessageWorkflowActivity.this);
                } catch (Exception e) {
                    L.e(e);
                }
            }

            @Override
            public void onStarClick(int position) {

            }
        });
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Hides the inherited menu item once the window is ready, if the base class created one.
        if (mMenuItem != null) {
            mMenuItem.setVisible(false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The reply arrives in loadPendingCountResult, which does not check the ok flag, so the
        // given count is applied either way.
        mPresenter.getPendingCount();
    }

    @Override
    public void loadPendingCountResult(boolean ok, int pendingCount) {
        updateTodoCount(pendingCount);
    }

    private void updateTodoCount(int pendingCount) {
        // Both the presenter reply and the bus event end here, and the adapter gets the new count
        // each time.
        mTodoCount = pendingCount;
        mAdapter.setPendingCount(mTodoCount);
    }

    @Subscribe
    public void eventUpdateTodoCount(EventUpdateTodoCount eventUpdateTodoCount) {
        updateTodoCount(eventUpdateTodoCount.mTodoCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
