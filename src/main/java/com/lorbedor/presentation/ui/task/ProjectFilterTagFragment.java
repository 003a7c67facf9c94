/*
 * Shows a selectable list of filter tags for a project in one of two modes, chosen by the
 * isSelectColor argument. In color mode it asks the presenter for the project's tags, then marks
 * those found in the pre-selected list. In custom mode it shows the option list passed as an
 * argument or pushed through setSelectedCustomOptionList. Arguments are filled by Bundler in
 * initInjector; views are bound in onCreateView and released in onDestroyView. A row tap flips
 * that item's selected flag in place and reports it to the ProjectFilterChangeListener, which also
 * receives back-arrow presses.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SelectCustomProjectFilterTagAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskTagFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ProjectFilterTagFragment extends BaseFragmentV2 implements ITaskTagFilterView {

    public static final String TAG = ProjectFilterTagFragment.class.getSimpleName();
    @Inject
    ITaskFilterTagPresenter mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Used only to mark loaded tags in updateTagList, matched with indexOf, so TaskTagVM equality
     * decides what counts as selected. The empty default stays when the argument is absent,
     * because the parser assigns only keys that are present.
     */
    @Arg
    @Required(false)
    ArrayList<TaskTagVM> mSelectedTagList = new ArrayList<>();
    /**
     * Handed to the custom adapter in setView, and read by position in its click handler, so the
     * list and the rows must stay in the same order.
     */
    @Arg
    @Required(false)
    ArrayList<TaskProjectOption> mSelectedCustomOptionList = new ArrayList<>();
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mCompanyId;
    @Arg
    boolean isSelectColor;

    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;

    Unbinder unbinder;
    private TagPickerListAdapter mAdapter;
    private SelectCustomProjectFilterTagAdapter mCustomAdapter;
    /**
     * The color adapter holds this same list reference, so updateTagList refills it in place
     * instead of replacing it.
     */
    private ArrayList<TaskTagVM> mAllTagList = new ArrayList<>();
    /**
     * May be null; every use below checks it first.
     */
    private ProjectFilterChangeListener mFilterChangeListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_tag;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Copies the fragment's arguments into the @Arg fields, which setView and initData then
        // read.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Pull-to-refresh is turned off; tags are loaded only through the presenter.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Exactly one adapter is created, so only one of the two listener blocks below takes
        // effect.
        if (isSelectColor) {
            mAdapter = new TagPickerListAdapter(mAllTagList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mCustomAdapter = new SelectCustomProjectFilterTagAdapter(mSelectedCustomOptionList);
            mRecyclerView.setAdapter(mCustomAdapter);
        }
        if (mAdapter != null) {
            mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The row position indexes mAllTagList. Example: a tap on row 2 of an
                    // unselected tag sets mAllTagList.get(2) selected, passes it to the listener,
                    // and the full refresh then shows its check mark.
                    TaskTagVM tag = mAllTagList.get(position);
                    tag.setSelected(!tag.isSelected());
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onTagChanged(tag);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        if (mCustomAdapter != null) {
            mCustomAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Same toggle for custom options, flipping the public isSelected field
                    // directly on the shared list element.
                    TaskProjectOption tag = mSelectedCustomOptionList.get(position);
                    tag.isSelected = !tag.isSelected;
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onCustomTagChanged(tag);
                    }
                    mCustomAdapter.notifyDataSetChanged();
                }
            });
        }

        // The back arrow only forwards to the listener; nothing happens when none is set.
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mFilterChangeListener != null) {
                            mFilterChangeListener.goBack();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        if (isSelectColor) { //选择颜色时需要先获取所有颜色
            // The result arrives later through updateTagList. Custom mode loads nothing here: its
            // list comes from the arguments or from setSelectedCustomOptionList.
            mPresenter.getProjectTags(mCompanyId, mProjectId);
        }
    }

    @Override
    public void setTaskFilterContainerView(ITaskFilterContainerView containerView) {

    }

    @Override
    public void updateTagList(List<TaskTagVM> list) {
        // Refilled in place so that the adapter's reference to mAllTagList stays valid.
        mAllTagList.clear();
        mAllTagList.addAll(list);
        // An empty result swaps the list for the no-permission layout; a non-empty one swaps back.
        if (mAllTagList == null || mAllTagList.size() == 0) {
            mNoPermission.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoPermission.setVisibility(View.GONE);
        }
        // Only sets flags, never clears them, so a tag that arrives already selected stays
        // selected even if it is absent from mSelectedTagList.
        for (TaskTagVM tag : mAllTagList) {
            if (mSelectedTagList.indexOf(tag) != -1) {
                tag.setSelected(true);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectedTagList(List<TaskTagVM> selectedTagList) {
        mSelectedTagList.clear();
        mSelectedTagList.addAll(selectedTagList);
    }

    /**
     * Replaces the options in place in the list the custom adapter was given, then refreshes that
     * adapter when custom mode is active.
     */
    public void setSelectedCustomOptionList(List<TaskProjectOption> selectedCustomList) {
        mSelectedCustomOptionList.clear();
        mSelectedCustomOptionList.addAll(selectedCustomList);
        if (mCustomAdapter != null) {
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the same bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch them until the next
        // onCreateView.
        unbinder.unbind();
    }

    public void setFilterChangeListener(ProjectFilterChangeListener filterChangeListener) {
        mFilterChangeListener = filterChangeListener;
    }

    /**
     * Row holder for one tag, showing its name, its color circle, and a check mark while the tag
     * is selected.
     */
    static final class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tcv_tag_color)
        TagCircleView mTcvTagColor;
        @BindView(R.id.tv_tag_name)
        TextView mTvTagName;
        @BindView(R.id.iv_tag_selected)
        ImageView mIvTagSelected;

        public TagViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_tag, parent, false));
            ButterKnife.bind(this, itemView);
            RxViewUtil.clicks(itemView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (onRecyclerItemClickListener != null) {
                                // getLayoutPosition is the row's position in the latest layout,
                                // which the fragment uses as an index into its data list.
                                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                            }
                        }
                    });
        }

        public void bind(TaskTagVM tagVM) {
            mTvTagName.setText(tagVM.getTagName());
            mTcvTagColor.setCircleColor(tagVM.getTagColor());
            if (tagVM.isSelected()) {
                mIvTagSelected.setVisibility(View.VISIBLE);
            } else {
                mIvTagSelected.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the given list by reference, so the item count follows that list's size, and in-place
     * edits become visible only after a notifyDataSetChanged call.
     */
    static final class TagPickerListAdapter extends RecyclerView.Adapter<TaskFilterTagFragment.TagViewHolder> {

        private List<TaskTagVM> mTagVMList;
        private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

        public TagPickerListAdapter(List<TaskTagVM> tagVMList) {
            mTagVMList = tagVMList;
        }

        public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
            mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        }

        @Override
        public TaskFilterTagFragment.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder captures the listener set at creation time, so setting a listener after
            // rows exist does not reach those rows.
            return new TaskFilterTagFragment.TagViewHolder(parent, mOnRecyclerItemClickListener);
        }

        @Override
        public void onBindViewHolder(TaskFilterTagFragment.TagViewHolder holder, int position) {
            holder.bind(mTagVMList.get(position));
        }

        @Override
        public int getItemCount() {
            return mTagVMList.size();
        }

    }
}
