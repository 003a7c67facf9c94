/*
 * Shows the members of one folder as a selectable list and reports the chosen member ids to a
 * ProjectFilterChangeListener as one comma-joined string. initInjector fills mFolderId and
 * mChargeIds from the arguments and injects the presenter. setView seeds the selection from
 * mChargeIds and wires the list, pull-to-refresh and back button. initData asks the presenter for
 * the folder's members, which come back through renderTaskCharges. Each tap flips both the row's
 * mark and the reported id list, then sends the new string.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectFilterChargerAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterChargerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ProjectFilterChargerFragment extends BaseFragmentV2 implements IProjectFilterChargerView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.fl_top)
    FrameLayout mFlTop;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sw)
    SwipeRefreshLayout mSw;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @Inject
    IPresenterFilterChargePresenter mPresenter;

    private ProjectFilterChangeListener mFilterChangerListener;

    private ProjectFilterChargerAdapter mAdapter;

    /**
     * The click handler reads this field at click time, so after renderTaskCharges swaps it,
     * tapped positions index into the new list.
     */
    private ArrayList<TaskMember> mDataList = new ArrayList<>();
    @Arg
    public String mFolderId;
    @Arg
    public String mChargeIds;
    Unbinder unbinder;

    /**
     * Ordered ids reported to the listener; kept apart from the rows' mIsSelected flags and
     * toggled alongside them on each tap.
     */
    private ArrayList<String> mSelectChargeIds = new ArrayList<>();

    /**
     * Replaces the selection with the comma-separated list: earlier marks are cleared and members
     * whose contactId matches a trimmed entry are marked, so "a, b" selects "a" and "b". Once setView
     * has seeded the selected ids from mChargeIds, they are replaced here as well.
     */
    public void setChargeIds(String chargeIds) {
        mChargeIds = chargeIds;
        mSelectChargeIds.clear();
        for (TaskMember taskMember : mDataList) {
            taskMember.mIsSelected = false;
        }
        if (!TextUtils.isEmpty(mChargeIds)) {
            String[] mAryIds = mChargeIds.split(",");
            for (String mId : mAryIds) {
                if (mAdapter != null) {
                    mSelectChargeIds.add(mId.trim());
                }
                for (TaskMember taskMember : mDataList) {
                    if (taskMember.contactId.equals(mId.trim())) {
                        taskMember.mIsSelected = true;
                    }
                }
            }
        }

        // Before setView the adapter does not exist yet; the marks set above then show once
        // setView hands mDataList to the new adapter.
        if (mAdapter != null) {
            mAdapter.setDataList(mDataList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter_charger;
    }

    @Override
    protected void initInjector() {
        // Copies the argument bundle into the @Arg fields mFolderId and mChargeIds, then injects
        // mPresenter through the task component.
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Seeds the toggle list from the argument, trimming each id, so "a, b" gives ["a","b"].
        if (!TextUtils.isEmpty(mChargeIds)) {
            String[] mAryIds = mChargeIds.split(",");
            for (String mId : mAryIds) {
                mSelectChargeIds.add(mId.trim());
            }
        }
        //刷新
        mSw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the same folder; the reply goes through renderTaskCharges again,
                // which re-marks rows from the current selection.
                mPresenter.getFolderCharges(mFolderId);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProjectFilterChargerAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is optional; with none set, the back button does nothing.
                if (mFilterChangerListener != null) {
                    mFilterChangerListener.goBack();
                }
            }
        });

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row flag and the id list are toggled independently: a marked row whose id is
                // in the list becomes unmarked and its id is removed.
                mDataList.get(position).mIsSelected = !mDataList.get(position).mIsSelected;
                mAdapter.notifyDataSetChanged();

                if (mSelectChargeIds.contains(mDataList.get(position).contactId)) {
                    // remove(Object) takes out only the first equal entry.
                    mSelectChargeIds.remove(mDataList.get(position).contactId);
                } else {
                    mSelectChargeIds.add(mDataList.get(position).contactId);
                }

                if (mFilterChangerListener != null) {
                    // List toString gives "[a, b]"; stripping brackets and spaces yields "a,b",
                    // and an empty selection yields an empty string. Spaces inside an id are
                    // stripped too.
                    mFilterChangerListener.onChargesChanged(mSelectChargeIds.toString().replace("[", "").replace("]", "").replace(" ", ""));
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getFolderCharges(mFolderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound only after the base class has built the view, and the unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the unbinder is made once per onCreateView, and calling
        // unbind twice on it throws.
        unbinder.unbind();
    }

    private void showRefreshing(final boolean isRefreshing) {
        // Posting puts the change on the view's message queue, so it is applied from the UI thread
        // when the queue reaches it, whichever thread calls this.
        mSw.post(new Runnable() {
            @Override
            public void run() {
                mSw.setRefreshing(isRefreshing);
            }
        });
    }

    public void setFilterChangeListener(ProjectFilterChangeListener projectFilterChangeListener) {
        mFilterChangerListener = projectFilterChangeListener;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Stops the spinner so a failed load does not leave the pull indicator showing.
        mSw.setRefreshing(false);
    }

    @Override
    public void renderTaskCharges(List<TaskMember> taskMembers) {
        mSw.setRefreshing(false);
        // Null or empty input hides the list area and shows the empty-state text; the previous
        // rows stay in mDataList.
        if (taskMembers == null || taskMembers.size() == 0) {
            mSw.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mSw.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);

            // The incoming list replaces the old rows; the cast requires the caller to pass an
            // ArrayList.
            mDataList = (ArrayList<TaskMember>) taskMembers;
                // Rows are marked from the current selection, so a refresh keeps the toggles made
                // since the page opened.
                for (String mId : mSelectChargeIds) {
                    for (TaskMember taskMember : taskMembers) {
                        if (taskMember.contactId.equals(mId)) {
                            taskMember.mIsSelected = true;
                        }
                    }
                }
            // The marks set in the loop above are on these same objects, so the adapter shows them
            // at once.
            mAdapter.setDataList(mDataList);
        }
    }
}
