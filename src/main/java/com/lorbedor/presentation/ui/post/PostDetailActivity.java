/*
 * Shows one post and its replies in a list, and hands every user action (reply, like, collect,
 * vote, delete, share, create a task or schedule) to the injected presenter, which answers through
 * the IPostDetailView callbacks such as updatePostDetail and updatePostReply. When no post was
 * passed in, only the id is known: the post is fetched once the window is ready, and building the
 * adapter then also requests the replies. Replies live in mPostReplyList, the same list instance
 * the adapter holds, and adapter positions run one ahead of indices in that list. The activity is
 * on the event bus from injection until onDestroy, and on finish it broadcasts the final post and
 * whether it was deleted.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.adapter.PostDetailAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
import com.lorbedor.presentation.ui.post.viewholder.PostViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class PostDetailActivity extends BaseActivityV2 implements
											   IPostDetailView
{

	/**
	 * Optional; while null, refresh reloads the whole post, the comment bar does nothing and no
	 * options menu is inflated.
	 */
	@Arg
	@Required(false)
	Post mPost;
	/**
	 * Required Bundler argument, but setView may replace it with the "mPostId" or "entityid"
	 * intent extra.
	 */
	@Arg
	String mPostId;
	@BindView(R.id.ll_comment)
	LinearLayout mLlComment;
	@BindView(R.id.rv_post_detail)
	RecyclerView mRvPostDetail;
	@BindView(R.id.refresh_layout)
	RefreshLayout mRefreshLayout;

	@Inject
	IPostDetailPresenter mPostDetailPresenter;

	/**
	 * Set only by deletePostSuccess and reported to listeners by finish through
	 * PostDetailChangeEvent.
	 */
	private boolean isDelete;
	/**
	 * Handed to the adapter by reference, so it is always cleared and refilled in place; assigning
	 * a new list would leave the adapter showing the old one.
	 */
	private List<PostReplyVM> mPostReplyList = new ArrayList<>();
	private PostDetailAdapter mPostDetailAdapter;
	/**
	 * Random per instance and given to the reply-thread dialog; the subscribe handlers compare it
	 * so events from another instance's dialog are ignored.
	 */
	String mEventBusId = UUID.randomUUID().toString();

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_post_detail;
	}

	@Override
	protected void initInjector()
	{
		DaggerPostComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
		// Bundler fills the @Arg fields here, and registering now means a sticky ShareSuccessEvent
		// is delivered as soon as this runs.
		Bundler.inject(this);
		MDEventBus.getBus().register(this);
	}

	@Override
	protected IPresenter bindPresenter()
	{
		return mPostDetailPresenter;
	}

	@Override
	protected Integer getBackgroundColor()
	{
		return res().getColor(R.color.bg_view);
	}

	@Override
	protected void initData()
	{

	}

	@Override
	protected void setView()
	{
		setTitle(R.string.trend_detail);

		if (getIntent() != null)
		{
			if (!TextUtils.isEmpty(getIntent().getStringExtra("mPostId")))
			{
				mPostId = getIntent().getStringExtra("mPostId");
			}
			// Checked after "mPostId", so "entityid" wins when both extras are present; empty
			// extras keep the Bundler value.
			if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid")))
			{
				mPostId = getIntent().getStringExtra("entityid");
			}
		}

		RxSwipeRefreshLayout.refreshes(mRefreshLayout)
							.compose(this.<Void>bindToDestroyEvent())
							.subscribe(new Action1<Void>()
							{
								@Override
								public void call(Void aVoid)
								{
									// With the post loaded only the replies reload; otherwise the
									// post is fetched and its replies follow through
									// updatePostDetail and initDetailAdapter.
									if (mPost != null)
									{
										mPostDetailPresenter.getPostReply(mPostId);
									}
									else
									{
										mPostDetailPresenter.getPostDetail(mPostId);
									}
								}
							});

		RxViewUtil.clicks(mLlComment)
				  .compose(this.<Void>bindToDestroyEvent())
				  .subscribe(new Action1<Void>()
				  {
					  @Override
					  public void call(Void aVoid)
					  {
						  if (mPost != null)
						  {
							  sendPostReply(null, null);
						  }
					  }
				  });
		mRvPostDetail.setLayoutManager(new LinearLayoutManager(this));

		// Without a passed post the adapter is built later, in updatePostDetail.
		if (mPost != null)
		{
			initDetailAdapter();
		}
	}

	@Override
	public void sendPostReply(String replyId, String reply2UserName)
	{
		// The class and post id passed here are the values onReplyResult checks before reloading
		// replies.
		Bundler.newSendPostActivity(2, mPostId, replyId, this.getClass())
			   .mReply2UserName(reply2UserName)
			   .start(this);
	}

	/**
	 * Runs again on every non-null updatePostDetail, creating a new adapter with new listeners and
	 * requesting replies each time.
	 */
	private void initDetailAdapter()
	{
		// Must run before the adapter is created so video attachments are already among the
		// pictures it shows.
		handlePostVideo();
		mPostDetailAdapter = new PostDetailAdapter(this, mPost, mPostReplyList);
		mRvPostDetail.setAdapter(mPostDetailAdapter);
		mPostDetailPresenter.getPostReply(mPostId);

		mPostDetailAdapter.setPostActionListener(new PostAdapter.OnPostActionListener()
		{
			@Override
			public void onItemClick(View itemView, int position)
			{

			}

			@Override
			public void onReply(View itemView, int position, String replyId)
			{
				// The replyId argument is not used; this always replies to the post itself.
				sendPostReply(null, null);
			}

			@Override
			public void onLike(int position)
			{
				mPostDetailPresenter.updateLikePost(position, mPost);
			}

			@Override
			public void onCollect(int position)
			{
				mPostDetailPresenter.updateCollectPost(position, mPost);
			}

			@Override
			public void onVote(int position, Post post, Integer... voteOption)
			{
				mPostDetailPresenter.vote(post.postId, voteOption);
			}

			@Override
			public void onShareFolderClick(PostAttachmentFolder postAttachmentFolder)
			{
				mPostDetailPresenter.getUserExitRoot(postAttachmentFolder.nodeId);
			}

			@Override
			public void onAddPhotoClick()
			{
			}

			@Override
			public void onLocationClick(int position)
			{
				MapUtils.selectOpenMapType(PostDetailActivity.this, mPost.mLocation);
			}

			@Override
			public void onCommentSourceClick(int position)
			{
				goToDetaiByPostAppid(mPost);
			}
		});

		mPostDetailAdapter.setOnOriPostClickListener(new PostViewHolder.OnOriPostClickListener()
		{
			@Override
			public void onOriPostClick(String oriPostId)
			{
				Bundler.postDetailActivity(oriPostId).start(PostDetailActivity.this);
			}

			@Override
			public void onOriPostAppIdClick(Post oriPost)
			{
				goToDetaiByPostAppid(oriPost);
			}
		});

		mPostDetailAdapter.setActionListener(new ReplyViewHolder.ReplyActionListener()
		{
			@Override
			public void onItemClick(final ReplyViewHolder viewHolder)
			{

			}

			@Override
			public void onItemLongClick(final ReplyViewHolder viewHolder)
			{
				// Layout position minus one is the list index: the first reply, at layout position
				// 1, is mPostReplyList index 0.
				final int position = viewHolder.getLayoutPosition() - 1;
				final PostReplyVM postReplyVM = mPostReplyList.get(position);
				int menuId;
				// The delete entry is offered only when the reply's canDelete flag is set.
				if (postReplyVM.getData().canDelete)
				{
					menuId = R.menu.bottom_menu_copy_and_delete;
				}
				else
				{
					menuId = R.menu.bottom_menu_copy;
				}

				final Activity activity = PostDetailActivity.this;
				new BottomSheet.Builder(PostDetailActivity.this)
						.sheet(menuId)
						.listener(new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								switch (which)
								{
									case R.id.action_copy_text:
										String content = viewHolder.mTvCommentContent.getText().toString();
										AppUtil.copy(content);
										Toastor.showSingletonToast(activity, ResUtil.getStringRes(R.string.copy_success));
										break;
									case R.id.action_delete_reply:
										// The captured index is what deleteReplySuccess later
										// removes from the list.
										mPostDetailPresenter.deleteReply(position, mPostId, postReplyVM.getId());
										break;
								}
							}
						})
						.show();
			}

			@Override
			public void onReply(ReplyViewHolder viewHolder, int position)
			{
				// This position is an adapter position too, so the same minus-one offset applies.
				PostReplyVM replyVM = mPostReplyList.get(position - 1);
				sendPostReply(replyVM.getId(), replyVM.getUser().fullName);
			}

			@Override
			public void onMoreAction(ReplyViewHolder viewHolder)
			{
				showDeleteCommentDialog(viewHolder);
			}

			@Override
			public void onLocationClicked(ReplyViewHolder position)
			{
				MapUtils.selectOpenMapType(PostDetailActivity.this, mPostReplyList.get(position.getLayoutPosition() - 1).getLocation());
			}

			@Override
			public void onViewReplyClick(int position)
			{
				PostReplyVM replyVM = mPostReplyList.get(position - 1);
				// Passing mEventBusId lets the dialog's reply and delete events be routed back to
				// this instance.
				Bundler.commentReplyDialogActivity(replyVM.getData().mReplyId, -1, PostDetailActivity.class, mEventBusId, 1, mPostId, "").start(PostDetailActivity.this);
			}
		});
	}

	@Subscribe
	public void onEventCommentReplyClick(EventCommentReplyClick event)
	{
		if (event.check(PostDetailActivity.class, mEventBusId))
		{
			if (event.mDiscussionVM != null)
			{
				// Replying from the thread dialog targets that nested reply and its author.
				Bundler.newSendPostActivity(2, mPostId, event.mDiscussionVM.getId(), this.getClass())
					   .mReply2UserName(event.mDiscussionVM.getUser().fullName)
					   .start(this);
			}
		}
	}

	@Subscribe
	public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event)
	{
		if (event.check(PostDetailActivity.class, mEventBusId))
		{
			if (event.mDiscussionVM != null)
			{
				// Stays -1 when the deleted reply is not in the top-level list; the server delete
				// is still requested, and deleteReplySuccess then removes nothing.
				int position = -1;
				if (mPostReplyList != null && mPostReplyList.size() > 0)
				{
					for (PostReplyVM postReplyVM : mPostReplyList)
					{
						if (postReplyVM.getId().equals(event.mDiscussionVM.getId()))
						{
							position = mPostReplyList.indexOf(postReplyVM);
							break;
						}
					}
				}
				mPostDetailPresenter.deleteReply(position, mPostId, event.mDiscussionVM.getId());
			}
		}
	}

	/**
	 * Opens the screen of the module the post came from, keyed by postAppId; any value outside 1
	 * to 5 does nothing.
	 */
	private void goToDetaiByPostAppid(Post post)
	{
		switch (post.postAppId)
		{
			case 1:
				Bundler.newTaskDetailCheckListActivity(post.modularId).start(this);
				break;

			case 2:
				Bundler.projectTaskListActivity(post.modularId).start(this);
				break;

			case 3:
				Bundler.scheduleDetailActivity().scheduleId(post.modularId).start(this);
				break;

			case 4:
				WorkSheetModularIds workSheetModularIds;
				try
				{
					// Here modularId holds JSON with appId and sheetId; a parse failure or missing
					// field is caught and logged, and nothing opens.
					workSheetModularIds = new Gson().fromJson(post.modularId, WorkSheetModularIds.class);
					Bundler.newWorkSheetViewTabActivity(workSheetModularIds.appId, new AppWorkSheet(workSheetModularIds.sheetId), "")
						   .mGetType(3)
						   .start(this);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;

			case 5:
				try
				{
					// modularId is "<worksheetId>_<rowId>"
					String worksheetId = (post.modularId.split("_")[0]);
					// For example "ab_12" gives worksheet "ab" and row "12", while "ab" with no
					// underscore gives an empty row id.
					String rowId = "";
					if (post.modularId.split("_").length > 1)
					{
						rowId = post.modularId.split("_")[1];
					}

					Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 3, 2)
						   .mRowId(rowId)
						   .start(this);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
		}
	}

	private void handlePostVideo()
	{
		// Mutates mPost in place, moving every video attachment from docs to pics and creating
		// pics if needed.
		if (mPost.postDetails != null && mPost.postDetails.docs!= null && mPost.postDetails.docs.size() > 0)
		{
			for (int i = 0; i < mPost.postDetails.docs.size(); i ++)
			{
				PostAttachment postAttachment = mPost.postDetails.docs.get(i);

				if (FileUtil.isVideo(postAttachment.fileName))
				{
					if (mPost.postDetails.pics == null)
					{
						mPost.postDetails.pics = new ArrayList<>();
					}
					mPost.postDetails.pics.add(postAttachment);

					mPost.postDetails.docs.remove(i);
					// remove shifts later items left, so i is stepped back to read the same slot
					// again: for docs [v1, v2, pdf], removing v1 at 0 and stepping back makes the
					// next pass read v2 at 0, which would otherwise be skipped.
					i--;
				}
			}
		}
	}

	private void showDeleteCommentDialog(ReplyViewHolder viewHolder)
	{
		// Same offset as the long-press handler: layout position minus one is the list index.
		final int position = viewHolder.getLayoutPosition() - 1;
		final PostReplyVM projectComment = mPostReplyList.get(position);
		final BottomSheetDialog dialog = new BottomSheetDialog(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_comment, null);
		TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
		mTvTitle.setText(projectComment.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(projectComment.getContent(), projectComment.getUserReplyTo(), this));
		TextView mTvDelete = (TextView) view.findViewById(R.id.tv_delete_comment);
		RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				// The dialog closes right after requesting the delete, without waiting for the
				// result.
				mPostDetailPresenter.deleteReply(position, mPostId, projectComment.getId());
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowInitialized()
	{
		super.onWindowInitialized();

		// The post is requested only when it wasn't passed in; updatePostDetail delivers it.
		if (mPost == null)
		{
			mPostDetailPresenter.getPostDetail(mPostId);
		}
	}

	@Override
	public void getUserExitRoot(Boolean isExist, Node node)
	{
		// The isExist flag is not consulted; the folder preview opens from the node's share_url.
		PreviewUtil.previewFolder(this, node.share_url);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Before the post arrives the menu stays empty; updatePostDetail calls
		// invalidateOptionsMenu to rebuild it.
		if (mPost != null)
		{
			getMenuInflater().inflate(R.menu.menu_trends_detail, menu);
			// deleteType 1 hides delete, 2 shows it as delete, 3 shows it as remove, and any other
			// value hides it.
			switch (mPost.deleteType)
			{
				case 1:
					menu.findItem(R.id.action_delete).setVisible(false);
					break;
				case 2:
					menu.findItem(R.id.action_delete).setVisible(true);
					menu.findItem(R.id.action_delete).setTitle(R.string.delete);
					break;
				case 3:
					menu.findItem(R.id.action_delete).setVisible(true);
					menu.findItem(R.id.action_delete).setTitle(R.string.remove);
					break;
				default:
					menu.findItem(R.id.action_delete).setVisible(false);
			}
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Formatted post text reused by the schedule and share actions; empty while no post is
		// loaded.
		String content = "";
		if (mPost != null)
		{
			content = new MDStringFormatter(mPost.content).addEvent(true, this).format().toString();
		}

		switch (item.getItemId())
		{
			case R.id.action_delete:

				int contentStrId;
				// mPost is non-null here because the menu is inflated only when it is; type 1
				// returns with no dialog.
				switch (mPost.deleteType)
				{
					case 1:
						return true;
					case 3:
						contentStrId = R.string.confirm_remove_this_trend;
						break;
					default:
						contentStrId = R.string.confirm_delete_this_trend;
				}
				new MaterialDialog.Builder(this)
						.content(contentStrId)
						.positiveText(R.string.blank_confirm_blank)
						.negativeText(R.string.cancel)
						.callback(new MaterialDialog.ButtonCallback()
						{
							@Override
							public void onPositive(MaterialDialog dialog)
							{
								mPostDetailPresenter.deletePost(mPostId);
							}
						})
						.show();
				break;
			case R.id.action_post_create_task:
				showSelectAddTaskWay();
				break;

			case R.id.action_post_create_schedule:
				Bundler.scheduleCreateOrEditActivity(0, getClass(), mPostId).description(content).start(this);
				break;

			case R.id.action_share:
				new ShareDialog(this, new ShareUtil.Builder(this).mText(content).mShareFrom(1).build()).show();
				break;
		}

		// Actions other than delete with type 1 still fall through to the base handler.
		return super.onOptionsItemSelected(item);
	}

	private void showSelectAddTaskWay()
	{
		BottomSheet.Builder builder = new BottomSheet.Builder(this);
		builder.sheet(R.string.create_task, R.string.create_task);
		builder.sheet(R.string.add_already_task, R.string.add_already_task);
		builder.listener(new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int id)
			{
				switch (id)
				{
					case R.string.create_task:
						// Members mentioned in the post text are resolved by the presenter, which
						// then calls startTaskCreateActivity.
						ArrayList<String> mMemberIds = MDStringFormatter.getMemberIds(mPost.content);
						mPostDetailPresenter.getTaskMembersToCreateTask(mMemberIds);
						break;

					case R.string.add_already_task:
						Bundler.shareTaskListActivity(5, PostDetailActivity.class, mPostId).start(PostDetailActivity.this);
						break;
				}
			}
		});
		builder.show();
	}

	@Override
	public void startTaskCreateActivity(ArrayList<Contact> taskMembers)
	{
		String content = "";
		if (mPost != null)
		{
			content = new MDStringFormatter(mPost.content).addEvent(true, this).format().toString();
		}

		Bundler.taskCreateActivity(0, getClass(), mPostId)
			   .mDescription(content)
			   .mTaskMembers(taskMembers)
			   .mPost(mPost)
			   .start(this);
	}

	@Override
	public void updatePostDetail(Post post)
	{
		// A null post is stored, but the adapter is not rebuilt and the menu is emptied.
		mPost = post;
		if (mPost != null)
		{
			initDetailAdapter();
		}
		invalidateOptionsMenu();
	}

	@Override
	public void updatePostReply(List<PostReplyVM> replyVMList)
	{
		// Stops the spinner first so a refresh-started load always ends it.
		mRefreshLayout.postRefreshing(false);
		mPostDetailAdapter.setCommentListRefresh(true);
		mPostReplyList.clear();
		// Refilled in place to keep the adapter's shared list reference valid.
		mPostReplyList.addAll(replyVMList);

		if (mPost != null)
		{
			// Keeps the post's reply count equal to the loaded list size, so the shown count and
			// finish's event match.
			mPost.replyCount = mPostReplyList.size();
		}
		mPostDetailAdapter.notifyDataSetChanged();
	}

	@Override
	public void updatePostReplyFailed()
	{
		mRefreshLayout.postRefreshing(false);
		mPostDetailAdapter.notifyDataSetChanged();
		invalidateOptionsMenu();
	}

	@Override
	@Subscribe
	public void onReplyResult(PostReplyResultEvent resultEvent)
	{
		// Reloads only for reply results tagged with this class and this post id.
		if (resultEvent.check(getClass(), mPostId))
		{
			mPostDetailPresenter.getPostReply(mPostId);
		}
	}

	@Override
	@Subscribe(sticky = true)
	public void onShareSuccess(final ShareSuccessEvent shareSuccessEvent)
	{
		// Sticky event; only type 0 shows the share-success dialog.
		if (shareSuccessEvent.mType == 0)
		{
			ShareSuccessDialog.show(shareSuccessEvent, this);
		}
	}

	@Override
	public void updatePage()
	{
		mPostDetailAdapter.notifyDataSetChanged();
	}

	@Override
	public void deletePostSuccess()
	{
		isDelete = true;
		finish();
	}

	@Override
	public void voteSuccess(Post post)
	{
		mPost = post;
		// The vote response replaces the post everywhere, including the adapter's copy.
		mPostDetailAdapter.setPost(post);
		mPostDetailAdapter.notifyDataSetChanged();
	}

	@Override
	public void deleteReplySuccess(int position)
	{
		// A negative position means the reply wasn't found locally, so only the server side
		// changed.
		if (position >= 0)
		{
			mPostReplyList.remove(position);
			mPostDetailAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		MDEventBus.getBus().unregister(this);
		// Cleared after unregistering, so no bus event can repopulate it.
		mPostReplyList.clear();
	}

	@Override
	public void finish()
	{
		super.finish();
		if (mPost != null)
		{
			// Sent only when a post was loaded; listeners receive the final post and the deletion
			// flag.
			MDEventBus.getBus().post(new PostDetailChangeEvent(mPost, isDelete));
		}
	}
}
