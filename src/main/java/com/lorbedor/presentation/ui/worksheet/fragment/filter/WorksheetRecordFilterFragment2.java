/*
 * Shows a list of filter options, lets the user tick them and publishes the chosen keys as a
 * filter event. setView copies the option argument and moves the options flagged as deleted into a
 * second list, which the user can reveal with a toggle. Each list has its own adapter, and a click
 * on a row flips that option's isSelected. Every flip runs updateFilterResult, which gathers the
 * selected keys from both lists, posts a WorksheetRecordFilterEvent on MDEventBus and rewrites the
 * count in the title. The back button hands control to the container view, which setContainerView
 * must provide before the user can press back.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.filter.WorksheetFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filter.WorksheetRecordFilterEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

@RequireBundler
public class WorksheetRecordFilterFragment2 extends BaseFragmentV2 {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.fl_top)
    LinearLayout mFlTop;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_file_node_empty)
    TextView mTvFileNodeEmpty;
    @BindView(R.id.tv_deleted)
    TextView mTvDeleted;
    @BindView(R.id.recycler_view_deleted)
    RecyclerView mRecyclerViewDeleted;
    @BindView(R.id.nested_scroll)
    NestedScrollView mNestedScroll;

    /**
     * Bundler.inject in initInjector fills these from the fragment arguments. mClass, mId,
     * mControlId and mDataType are only passed through into the posted event, and mSelectSize only
     * sets the first title count.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    ArrayList<TaskProjectOption> mOptions;
    @Arg
    String mControlId;
    @Arg
    int mDataType;
    @Arg
    int mSelectSize;

    private IWorksheetRecordFilterContainerView mContainerView;
    private WorksheetFilterAdapter mAdapter;
    private WorksheetFilterAdapter mDeletedAdapter;
    /**
     * Holds the options flagged as deleted, taken out of mOptions in setView; selections made here
     * still count in updateFilterResult.
     */
    private ArrayList<TaskProjectOption> mDeletedOptions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filter_2;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter: the fragment talks to the container view and the event bus
        // directly.
        return null;
    }

    @Override
    protected void setView() {
        // Turns off each list's own vertical scrolling, leaving scrolling to whatever encloses it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewDeleted.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Moves options flagged mIsDelete out of a copy of mOptions into mDeletedOptions, so the
        // passed list stays intact and positions in mAdapter refer to live options only. Iterator.remove
        // avoids a ConcurrentModificationException. This assumes mOptions is non-null, although
        // initData checks for null later.
        mOptions = new ArrayList<>(mOptions);
        Iterator<TaskProjectOption> iterator = mOptions.iterator();
        while (iterator.hasNext()) {
            TaskProjectOption option = iterator.next();
            if (option.mIsDelete) {
                mDeletedOptions.add(option);
                iterator.remove();
            }
        }
        mAdapter = new WorksheetFilterAdapter(mOptions);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The payload passed to notifyItemChanged reaches the adapter's payload-aware
                // bind, so the adapter can refresh the row's selected state without a full rebind.
                mOptions.get(position).isSelected = !mOptions.get(position).isSelected;
                mAdapter.notifyItemChanged(position, "refresh_status");
                updateFilterResult();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The history toggle and its adapter are set up only when some option was deleted;
        // otherwise mDeletedAdapter stays null and mTvDeleted keeps the visibility its layout
        // gives it.
        if (mDeletedOptions.size() > 0) {
            mTvDeleted.setVisibility(View.VISIBLE);
            mTvDeleted.setText(R.string.show_the_history_option);
            mDeletedAdapter = new WorksheetFilterAdapter(mDeletedOptions);
            mDeletedAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mDeletedOptions.get(position).isSelected = !mDeletedOptions.get(position).isSelected;
                    mDeletedAdapter.notifyItemChanged(position, "refresh_status");
                    updateFilterResult();
                }
            });
            mRecyclerViewDeleted.setAdapter(mDeletedAdapter);
        }
        initClick();
    }

    private void initClick() {
        // Back delegates to mContainerView, which only setContainerView assigns.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });
        RxViewUtil.clicks(mTvDeleted).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Toggles the deleted list: GONE becomes VISIBLE with the hide label, and any
                // other visibility becomes GONE with the show label.
                if (mRecyclerViewDeleted.getVisibility() == View.GONE) {
                    mTvDeleted.setText(R.string.hide_the_history_option);
                    mRecyclerViewDeleted.setVisibility(View.VISIBLE);
                } else {
                    mTvDeleted.setText(R.string.show_the_history_option);
                    mRecyclerViewDeleted.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // With no options the scroll area is swapped for the empty message. The title still uses
        // mSelectSize; for example, 2 shows the filter string followed by (2).
        if (mOptions == null || mOptions.isEmpty()) {
            mNestedScroll.setVisibility(View.GONE);
            mTvFileNodeEmpty.setVisibility(View.VISIBLE);
        }
        updateTitle(mSelectSize);
    }

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        mContainerView = containerView;
    }

    public void updateFilterResult() {
        // Gathers keys in list order, live options first and then deleted ones. For example, live
        // A selected, live B not and deleted C selected gives [A.key, C.key].
        ArrayList<String> valueList = new ArrayList<>();
        for (TaskProjectOption option : mOptions) {
            if (option.isSelected) {
                valueList.add(option.key);
            }
        }
        for (TaskProjectOption option : mDeletedOptions) {
            if (option.isSelected) {
                valueList.add(option.key);
            }
        }
        String[] values = new String[valueList.size()];
        valueList.toArray(values);
        valueList.clear();
        // The last argument is true only when nothing is selected. The title count is then
        // recomputed from the real selection, which replaces the count that came from mSelectSize.
        MDEventBus.getBus().post(new WorksheetRecordFilterEvent(mClass,
                mId,
                mControlId,
                mDataType,
                values,
                values.length == 0));
        updateTitle(values.length);
    }

    private void updateTitle(int size) {
        // A size of zero or less shows the bare filter string; a positive size adds the count in
        // parentheses.
        if (size > 0) {
            mTvTitle.setText(getString(R.string.filter) + "(" + size + ")");
        } else {
            mTvTitle.setText(R.string.filter);
        }
    }

}
