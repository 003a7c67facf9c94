/*
 * Shows one paged list of workflow items for a given type and finished flag, with an optional
 * count header above it for unfinished lists. initInjector sets up the Bundler arguments and
 * Dagger injection, registers on the event bus, and hands the type, finished flag and filter to
 * the presenter. The base load-more class then drives loading through that presenter. After the
 * first load, the header is built and filled from mWorkFlowUnreadCount, and item taps open the
 * workflow detail screen. Read-clear results from the presenter and submit or refresh events from
 * the bus remove rows from mList, swap in the empty view when it drains, and keep the header count
 * in step.
 */
package com.lorbedor.presentation.ui.workflow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.workflow.adapter.NewToDoListAdapterItem;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventEntityReadClear;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class NewWorkFlowToDoListFragment extends BaseLoadMoreFragment<NewWorkflowDetailInfoEntityVM> implements INewWorkFlowToDoListView {
    @Inject
    INewWorkFlowToDoLisPresenter mPresenter;
    @Arg
    boolean mIsFinished;
    /**
     * Selects the list variant. It is passed to the presenter and to each adapter item, and it
     * fixes which header text refreshCountShow shows.
     */
    @Arg
    int mToDoType;
    /**
     * Optional argument holding the header counts; setWorkFlowUnreadCount can replace it later.
     */
    @Arg
    @Required(false)
    WorkFlowUnreadCount mWorkFlowUnreadCount;
    private TextView mTvCount;
    private TextView mTvAlreadyRead;
    /**
     * Inflated header row, kept so removeNumberView can detach this same instance before a new one
     * is added.
     */
    private View view;
    /**
     * Last tapped row, removed from the list when an EventRefreshWorkFlowTodoCount arrives for an
     * unfinished type-5 list.
     */
    private NewWorkflowDetailInfoEntityVM mClickEntity;
    /**
     * Last keyword sent to the presenter; setKeyWords compares against it to skip a reload for the
     * same text.
     */
    private String mKeyWords;

    /**
     * Starts as an empty filter so the presenter has one before any filter is chosen.
     */
    private WorkFlowFilter mWorkFlowFilter = new WorkFlowFilter();

    @Override
    protected void initInjector() {
        // Bundler.inject must run first so that mToDoType and mIsFinished hold their argument
        // values before they are passed to the presenter below.
        Bundler.inject(this);
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
        mPresenter.initType(mToDoType, mIsFinished);
        mPresenter.setFilter(mWorkFlowFilter);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Called again whenever the header is added or removed, so the background, padding and click
     * listener are reapplied each time.
     */
    @Override
    protected void setView() {
        super.setView();
        mRecyclerView.setBackgroundColor(res().getColor(R.color.bg_chat));
        // Finished lists get an 8dp top inset, since they never get the count header.
        if (mIsFinished) mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8), 0, 0);
        mAdapter.setOnItemClickListener(new OnItemClickListener<NewWorkflowDetailInfoEntityVM>() {
            @Override
            public void onItemClick(NewWorkflowDetailInfoEntityVM newWorkflowDetailInfoEntityVM, int position) {
                mClickEntity = newWorkflowDetailInfoEntityVM;
                NewWorkflowDetailInfoEntity data = mClickEntity.getData();
                // Passes the row's id, work id, status and current nodes to the detail screen;
                // mIsMyCreated is true only for an unfinished type-0 list.
                Bundler.workflowDetailActivity(data.mId
                        , data.workId
                        , data.status
                        , data.currentWorkFlowNodes)
                        .mNodeType(data.flowNodeType)
                        .mIsFinished(mIsFinished)
                        .mIsMyCreated(mToDoType == 0 && !mIsFinished)
                        .start(getActivity());
            }
        });
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        CommonEmptyLayout.EmptyOption emptyOption = new CommonEmptyLayout.EmptyOption();
        emptyOption.mIconDrawableId(R.drawable.ic_btn_workflow_gray);
        emptyOption.mTitle(getString(R.string.current_nothing));
        return emptyOption;
    }

    /**
     * Only unfinished lists get the header. Any old header is removed first so that repeated first
     * loads do not stack headers. A non-empty result then gets a fresh header filled by
     * refreshCountShow, and an empty result shows the empty view. Exceptions are caught and
     * printed, so a failure here leaves the list without a header instead of propagating.
     */
    @Override
    public void mFirstLoadIsFinished(boolean isEmpty) {
        super.mFirstLoadIsFinished(isEmpty);
        try {
            if (!mIsFinished) {
                removeNumberView();
                if (!isEmpty) {
                    mAdapter.hideEmpty();
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.item_to_do_top_count, null);
                    // The "number" tag is how removeNumberView recognises this header among the
                    // adapter's headers.
                    view.setTag("number");
                    mTvCount = (TextView) view.findViewById(R.id.tv_count);
                    mTvAlreadyRead = (TextView) view.findViewById(R.id.tv_already_read);
                    refreshCountShow();
                    setView();
                    mAdapter.addHeaderView(view);
                    // Tapping the already-read button asks the presenter to mark everything read;
                    // the result comes back in clearReadSuccess with isClearAll true.
                    RxViewUtil.clicks(mTvAlreadyRead).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mPresenter.batchRead(true, null, 0);
                        }
                    });
                } else {
                    mAdapter.showEmpty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the header text for the current type. It does nothing until the header views exist,
     * and types other than -1, 0 and 5 leave the text unchanged.
     */
    private void refreshCountShow() {
        if (mTvAlreadyRead == null || mTvCount == null) return;
        switch (mToDoType) {
            case -1:
                mTvAlreadyRead.setVisibility(View.GONE);
                // With both counts nonzero the combined text is used, and approval 0 with input 2
                // shows the input-only text. Every other case, such as approval 3 with input 0 or
                // both counts 0, shows the approval text.
                if (mWorkFlowUnreadCount.mWaitApprovalCount != 0 && mWorkFlowUnreadCount.mWaitInputCount != 0) {
                    mTvCount.setText(getString(R.string.num_of_to_do, mWorkFlowUnreadCount.mWaitApprovalCount, mWorkFlowUnreadCount.mWaitInputCount));
                } else if (mWorkFlowUnreadCount.mWaitApprovalCount == 0 && mWorkFlowUnreadCount.mWaitInputCount != 0) {
                    mTvCount.setText(getString(R.string.num_of_to_do_input, mWorkFlowUnreadCount.mWaitInputCount));
                } else {
                    mTvCount.setText(getString(R.string.num_of_to_do_approval, mWorkFlowUnreadCount.mWaitApprovalCount));
                }
                break;
            case 0:
                mTvAlreadyRead.setVisibility(View.GONE);
                mTvCount.setText(getString(R.string.num_of_my_create, mWorkFlowUnreadCount.mMyCreateCount));
                break;
            case 5:
                mTvAlreadyRead.setVisibility(View.VISIBLE);
                // If the stored count is 0 but 4 rows are loaded, the count becomes 4 and an
                // EventRefreshWorkFlowTodoCount is posted. This fragment's own subscriber also
                // receives that event and drops mClickEntity from the list if a row was tapped.
                if (mWorkFlowUnreadCount.mWaitLook == 0 && mList != null && !mList.isEmpty()) {
                    mWorkFlowUnreadCount.mWaitLook = mList.size();
                    MDEventBus.getBus().post(new EventRefreshWorkFlowTodoCount(""));
                }
                mTvCount.setText(getString(R.string.num_of_to_look, mWorkFlowUnreadCount.mWaitLook));
                break;
        }
    }

    private void removeNumberView() {
        // Removes the header only when the adapter's current header carries the "number" tag, so
        // any other header view is left in place.
        if (view != null && mAdapter.getHeaderView() != null && "number".equals(mAdapter.getHeaderView().getTag())) {
            mAdapter.removeHeaderView(view);
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // Each item gets the type and finished flag, and its read button asks the presenter to
        // mark just that entity read at its position.
        return new NewToDoListAdapterItem(mToDoType, mIsFinished, new NewToDoListAdapterItem.OnActionListener() {
            @Override
            public void onReadClick(NewWorkflowDetailInfoEntity entity, int position) {
                mPresenter.batchRead(false, entity, position);
            }
        });
    }

    /**
     * Presenter callback after marking read. Clearing all empties the list and resets the look
     * count to 0. Clearing one removes the row at position and lowers the count by one without
     * going below 0, for example from 3 to 2. Both paths refresh the header and post
     * EventEntityReadClear with the same flag.
     */
    @Override
    public void clearReadSuccess(boolean isClearAll, NewWorkflowDetailInfoEntity entity, int position) {
        if (isClearAll) {
            removeNumberView();
            setView();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.showEmpty();
            if (mWorkFlowUnreadCount != null) {
                mWorkFlowUnreadCount.mWaitLook = 0;
            }
        } else {
            mList.remove(position);
            if (mList.size() == 0) {
                removeNumberView();
                setView();
                mAdapter.showEmpty();
            }
            if (mWorkFlowUnreadCount != null && mWorkFlowUnreadCount.mWaitLook > 0) {
                mWorkFlowUnreadCount.mWaitLook--;
            }
            mAdapter.notifyDataSetChanged();
        }
        // Runs after the count change so the header shows the new number.
        refreshCountShow();
        MDEventBus.getBus().post(new EventEntityReadClear(isClearAll));
    }

    /**
     * Stores the filter, pushes it to the presenter and reloads, the same steps as setFilter.
     */
    @Override
    public void refreshDataByFilter(WorkFlowFilter workFlowFilter) {
        mWorkFlowFilter = workFlowFilter;
        mPresenter.setFilter(workFlowFilter);
        refresh();
    }

    @Override
    protected void onBeforeLoadData() {

    }

    /**
     * 审批流程处理之后的回调
     */
    @Subscribe
    public void onEventFlowApprovalSubmit(EventFlowApprovalSubmit event) {
        // Approval submits only affect lists of type -1 or 0.
        if (mToDoType != -1 && mToDoType != 0) {
            return;
        }
        // Drops the first row whose work id matches the event and stops the loop right after the
        // removal; once the last row is gone, the empty view replaces the header.
        for (NewWorkflowDetailInfoEntityVM data : mList) {
            if (data.getData().workId.equals(event.workId)) {
                mList.remove(data);
                if (mList.size() == 0) {
                    removeNumberView();
                    setView();
                    mAdapter.showEmpty();
                }
                mAdapter.notifyDataSetChanged();
                break;
            } else {
                if (mList.isEmpty()) {
                    mAdapter.showEmpty();
                }
            }
        }
    }

    /**
     * 填写流程处理之后的回调
     */
    @Subscribe
    public void onEventFlowInputSubmit(EventFlowInputSubmit event) {
        // Input submits only affect type -1 lists; matching works as in the approval handler.
        if (mToDoType != -1) return;
        for (NewWorkflowDetailInfoEntityVM data : mList) {
            if (data.getData().workId.equals(event.workId)) {
                mList.remove(data);
                if (mList.size() == 0) {
                    removeNumberView();
                    setView();
                    mAdapter.showEmpty();
                }
                mAdapter.notifyDataSetChanged();
                break;
            } else {
                if (mList.isEmpty()) {
                    mAdapter.showEmpty();
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 抄送外发 流程刷新
     */
    @Subscribe
    public void onEventRefreshWorkFlowTodoCount(EventRefreshWorkFlowTodoCount event) {
        // Only unfinished type-5 lists react to this event.
        if (mToDoType != 5 || mIsFinished) {
            return;
        }
        try {
            if (mClickEntity != null) {
                mList.remove(mClickEntity);
            }
            if (mList.size() == 0) {
                removeNumberView();
                setView();
                mAdapter.showEmpty();
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the header counts and redraws the header text straight away if the header exists.
     */
    public void setWorkFlowUnreadCount(WorkFlowUnreadCount workFlowUnreadCount) {
        this.mWorkFlowUnreadCount = workFlowUnreadCount;
        refreshCountShow();
    }

    public void setFilter(WorkFlowFilter workFlowFilter) {
        this.mWorkFlowFilter = workFlowFilter;
        mPresenter.setFilter(workFlowFilter);
        refresh();
    }

    public void setKeyWords(String keyWords) {
        // Reloads only when the keyword text changes; TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(mKeyWords, keyWords)) {
            return;
        }
        mKeyWords = keyWords;
        mPresenter.setKeyWords(keyWords);
        refresh();
    }
}
