/*
 * Lists every task tag in a list where tapping a row flips that tag's selected flag, and reports
 * each flip, plus taps on the back icon, to a container view. The presenter is injected in
 * initInjector; setView builds the list around mAllTagList and wires the clicks; initData asks the
 * presenter for tags, which come back through updateTagList. Tags passed in through the arguments
 * or setSelectedTagList are marked selected in each list the presenter delivers. The adapter holds
 * the same list object as the fragment, so refilling that list in place and notifying the adapter
 * is how the rows change.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskTagFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class TaskFilterTagFragment extends BaseFragmentV2 implements ITaskTagFilterView{
	public static final String TAG = TaskFilterTagFragment.class.getSimpleName();

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.refresh_layout)
	RefreshLayout mRefreshLayout;
	@Inject
	ITaskFilterTagPresenter mPresenter;
	@BindView(R.id.iv_back)
	ImageView mIvBack;

	/**
	 * Tags chosen before this page opened, filled from the fragment arguments; rows are matched to
	 * it with indexOf, so TaskTagVM's equals decides which rows start selected.
	 */
	@Arg
	@Required
	ArrayList<TaskTagVM> mSelectedTagList = new ArrayList<>();

	private TagPickerListAdapter mAdapter;
	private ITaskFilterContainerView mContainerView;

	/**
	 * The same list instance is handed to the adapter in setView; shown code only clears and
	 * refills it, never reassigns it, which keeps the adapter reading current data.
	 */
	private ArrayList<TaskTagVM> mAllTagList = new ArrayList<>();;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_task_filter_tag;
	}

	@Override
	protected void initInjector() {
		DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected void setView() {
		// Disabled so a pull gesture cannot start a refresh; tags are requested once, from
		// initData.
		mRefreshLayout.setEnabled(false);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new TagPickerListAdapter(mAllTagList);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {
				// position comes from the tapped holder's getLayoutPosition, so it indexes
				// mAllTagList directly; the flag is flipped on the shared object, so the next bind
				// shows the new state.
				TaskTagVM tagVM = mAllTagList.get(position);
				tagVM.setSelected(!tagVM.isSelected());
				// With no container set, the row still toggles on screen, but the selection change
				// is reported nowhere.
				if (mContainerView != null) {
					if (tagVM.isSelected()) {
						mContainerView.onTagSelected(tagVM);
					} else {
						mContainerView.onTagCanceled(tagVM);
					}
				}
				
				// Rebinds every row, not just the tapped one, after each toggle.
				mAdapter.notifyDataSetChanged();
			}
		});
		
		// Back taps are forwarded to the container; with none set, the tap does nothing.
		RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {

			@Override
			public void call(Void t) {
				if (mContainerView != null) {
					mContainerView.gotoPreviousPage();
				}
			}
		});
	}

	@Override
	protected void initData() {
		mPresenter.getAllTaskTag();
	}

	@Override
	public void setTaskFilterContainerView(ITaskFilterContainerView containerView) {
		mContainerView = containerView;
	}

	@Override
	public void updateTagList(List<TaskTagVM> vms) {
		mAllTagList.clear();
		mAllTagList.addAll(vms);
		
		// Example: if the arguments held tags A and C and the presenter returns A, B, C, rows A
		// and C get selected. Rows with no match keep whatever flag the presenter gave them; they
		// are not forced to unselected.
		for (TaskTagVM tagVM: mAllTagList) {
			if (mSelectedTagList.indexOf(tagVM) != -1) {
				tagVM.setSelected(true);
			}
		}

		// mAdapter is created in setView, so a call that arrives before setView has run fails
		// here.
		mAdapter.notifyDataSetChanged();
	}

	static final class TagPickerListAdapter extends RecyclerView.Adapter<TagViewHolder> {
		private List<TaskTagVM> mTagVMList;
		private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

		public TagPickerListAdapter(List<TaskTagVM> tagVMList) {
			mTagVMList = tagVMList;
		}

		public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
			mOnRecyclerItemClickListener = onRecyclerItemClickListener;
		}

		@Override
		public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// A holder keeps the listener set when it was created; changing the listener later
			// does not reach holders that already exist.
			return new TagViewHolder(parent, mOnRecyclerItemClickListener);
		}

		@Override
		public void onBindViewHolder(TagViewHolder holder, int position) {
			holder.bind(mTagVMList.get(position));
		}

		@Override
		public int getItemCount() {
			return mTagVMList.size();
		}
	}

	static final class TagViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tcv_tag_color)
		TagCircleView mTcvTagColor;
		@BindView(R.id.tv_tag_name)
		TextView mTvTagName;
		@BindView(R.id.iv_tag_selected)
		ImageView mIvTagSelected;

		/**
		 * Inflates the row without attaching it, binds its views and subscribes to clicks once per
		 * holder; since the position is read at tap time, a recycled holder reports the row it
		 * shows now.
		 */
		public TagViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
			super(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_task_tag, parent, false));
			ButterKnife.bind(this, itemView);

			RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {

				@Override
				public void call(Void t) {
					if (onRecyclerItemClickListener != null) {
						onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
					}
				}
			});
		}

		public void bind(TaskTagVM tagVM) {
			mTvTagName.setText(tagVM.getTagName());
			mTcvTagColor.setCircleColor(tagVM.getTagColor());
			// Hidden with GONE rather than INVISIBLE, so an unselected row's mark takes no space.
			if (tagVM.isSelected()) {
				mIvTagSelected.setVisibility(View.VISIBLE);
			} else {
				mIvTagSelected.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setSelectedTagList(List<TaskTagVM> selectedTagList) {
		mSelectedTagList.clear();
		mSelectedTagList.addAll(selectedTagList);
	}
	
}
