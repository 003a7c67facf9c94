/*
 * Shows a folder's comments in a recycler view whose adapter is built on the presenter's comment
 * list. The first page is requested in initData, and further pages when scrolling makes the last
 * row fully visible while the presenter reports more; loadData redraws the list. Long press, the
 * more button and reply-dialog delete events all end in removeDiscussion, which asks the presenter
 * to delete and drops the row when the response comes. Reply actions open the send-post screen
 * with the folder's members and name. The fragment listens on the event bus from initInjector
 * until onDestroyView.
 */
package com.lorbedor.presentation.ui.task;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.task.adapter.ProjectCommentsAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCommentDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectCommentCount;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

@RequireBundler
public class ProjectCommentsFragment extends BaseFragmentV2 implements IProjectCommentsFragmentView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Set through setOnProjectCommentDeletedListener and called after each successful delete
     * response, whether or not a row was removed.
     */
    private OnProjectCommentDeletedListener mOnProjectCommentDeletedListener;

    private LinearLayoutManager layoutManager;

    private ProjectCommentsAdapter mAdapter;

    @Inject
    IProjectCommentsFragmentPresenter mPresenter;

    /**
     * setUserVisibleHint refreshes only while this is false; it starts true and loadData sets it
     * true again.
     */
    private boolean mIsDataLoaded = true;

    /**
     * companyId and folderId come from the arguments and are also written to and read back from
     * instance state by the bundler's saveState and restoreState; mMembers and mFolderName are
     * not.
     */
    @Arg
    @State
    @Required(false)
    String companyId;

    @Arg
    @State
    @Required(false)
    String folderId;

    /**
     * Passed on to the send-post screen for replies; unlike the other arguments it is not marked
     * optional.
     */
    @Arg
    ArrayList<Contact> mMembers;

    @Arg
    @Required(false)
    String mFolderName;

    /**
     * A fresh random id for each fragment instance, handed to the reply dialog and checked by the
     * reply and reply-delete event handlers, so events meant for another instance are ignored.
     */
    String mEventBusId = UUID.randomUUID().toString();

    private int mTopicCount;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration here is undone in onDestroyView, so bus events reach the fragment only
        // between these two points.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mView.setBackgroundColor(res().getColor(R.color.bg_white));
        // Pull-to-refresh is switched off; new data comes from initData, the scroll listener and
        // refreshData instead.
        mRefreshLayout.setEnabled(false);

        // The recycler view's id is replaced, so later lookups must use
        // id_stickynavlayout_innerscrollview rather than recycler_view.
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Built once on the list returned by getComments; loadData later only calls
        // notifyDataSetChanged on it.
        mAdapter = new ProjectCommentsAdapter(mPresenter.getComments(), folderId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setActionListener(new ReplyViewHolder.ReplyActionListener() {
            @Override
            public void onItemClick(final ReplyViewHolder viewHolder) {

            }

            @Override
            public void onItemLongClick(final ReplyViewHolder viewHolder) {
                // The layout position is read at press time; the delete branch uses the comment
                // read here.
                final DiscussionVM projectComment = mAdapter.getItem(viewHolder.getLayoutPosition());

                // Menu item ids are the string resource ids themselves, which is what the switch
                // below matches on.
                BottomSheet.Builder builder =  new BottomSheet.Builder(getActivity())
                        .sheet(R.string.copy_text, R.string.copy_text);
                // The delete entry is added only when the presenter allows deleting this comment.
                if(mPresenter.canDeleteComment(projectComment)) {
                    builder.sheet(R.string.task_delete_topic, R.string.task_delete_topic);
                }

                builder.listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.copy_text:
                                // Copies the text as rendered in the row rather than reading it
                                // from the model.
                                String text = viewHolder.mTvCommentContent.getText().toString();
                                AppUtil.copy(text);
                                util().toastor().showToast(getString(R.string.copy_success));
                                break;
                            case R.string.task_delete_topic:
                                // The comment pressed is deleted, and its position is looked up
                                // when the item is picked, even if the list changed meanwhile.
                                removeDiscussion(folderId, projectComment.getData().discussionId, mAdapter.getData().indexOf(projectComment));
                                break;
                        }
                        // Returning false reports the click as not consumed.
                        return false;
                    }
                }).show();
            }

            // The position argument is not used; the comment is read at the holder's current
            // layout position.
            @Override
            public void onReply(ReplyViewHolder viewHolder, int position) {
                DiscussionVM commentVM = mAdapter.getItem(viewHolder.getLayoutPosition());
                // The reply goes to the send-post screen with the pressed comment's id and its
                // author as reply target, plus this folder's members and name.
                Bundler.newSendPostActivity(4, folderId, commentVM.getId(), ProjectCommentsFragment.class)
                        .mReply2UserName(commentVM.getUser().fullName)
                        .mReply2UserId(commentVM.getUser().contactId)
                        .mMembers(mMembers)
                        .mSourceName(mFolderName)
                        .start(mActivity);
            }

            @Override
            public void onMoreAction(ReplyViewHolder viewHolder) {
                // The more button offers deletion through a bottom-sheet dialog rather than the
                // long-press menu.
                showDeleteCommentDialog(viewHolder);
            }

            @Override
            public void onLocationClicked(ReplyViewHolder viewHolder) {
                MapUtils.selectOpenMapType(getActivity(), mAdapter.getItem(viewHolder.getLayoutPosition()).getLocation());
            }

            @Override
            public void onViewReplyClick(int position) {
                // Opens the reply dialog for this comment's replyId with this class and
                // mEventBusId, the same pair the two event handlers below check before acting.
                Bundler.commentReplyDialogActivity(mAdapter.getItem(position).getData().replyId,
                        2, ProjectCommentsFragment.class, mEventBusId, 4, folderId, "")
                        .start(getActivity());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once the last row is fully visible and the presenter has
                // more: with 20 rows, a last fully visible position of 19 equals 20 - 1 and
                // triggers a load.
                if(mPresenter.getHasMore() && layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount()-1) {
                    mPresenter.getCommentByProjectId(folderId, companyId, false);
                }
            }
        });
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // Only events tagged with this class and this instance's mEventBusId and carrying a
        // comment are handled; the reply then opens as in onReply.
        if (event.check(ProjectCommentsFragment.class, mEventBusId) && event.mDiscussionVM != null) {

            Bundler.newSendPostActivity(4, folderId, event.mDiscussionVM.getId(), ProjectCommentsFragment.class)
                    .mReply2UserName(event.mDiscussionVM.getUser().fullName)
                    .mReply2UserId(event.mDiscussionVM.getUser().contactId)
                    .mMembers(mMembers)
                    .mSourceName(mFolderName)
                    .start(mActivity);
        }
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (event.check(ProjectCommentsFragment.class, mEventBusId) && event.mDiscussionVM != null) {
            // posi stays -1 when the list is null, empty or has no comment with the event's id;
            // the delete request is still sent, but no row is removed.
            int posi = -1;

            if(mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                for(DiscussionVM discussionVM : mAdapter.getData()) {
                    if(event.mDiscussionVM.getId().equals(discussionVM.getId())) {
                        posi = mAdapter.getData().indexOf(discussionVM);
                        break;
                    }
                }
            }
            
            removeDiscussion(folderId, event.mDiscussionVM.getId(), posi);
        }
    }

    @Override
    public void setFolderName(String folderName) {
        // Replaces the name from the arguments; reply screens opened afterwards get the new one as
        // their source name.
        this.mFolderName = folderName;
    }

    private void showDeleteCommentDialog(final ReplyViewHolder viewHolder) {
        // A holder no longer bound to a row reports a negative position, and no dialog is shown
        // then.
        if(viewHolder.getLayoutPosition() >= 0) {
            final DiscussionVM projectComment = mAdapter.getItem(viewHolder.getLayoutPosition());
            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
            TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
            // The title is the author's name, a colon, and the comment text built with its
            // reply-to user.
            mTvTitle.setText(projectComment.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(projectComment.getContent(), projectComment.getUserReplyTo(), getActivity()));
            TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);
            RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The index is looked up at tap time, so rows inserted after the dialog opened
                    // do not send the delete to another comment.
                    removeDiscussion(folderId, projectComment.getData().discussionId, mAdapter.getData().indexOf(projectComment));
                    dialog.dismiss();
                }
            });
            dialog.setContentView(contentView);
            dialog.show();
        }
    }

    private void removeDiscussion(String folderId, String discussionId, final int position) {
        // The comment at position is captured before the request: if position 3 holds it and a new
        // reply is inserted at 0 before the response, onNext finds it at 4. A negative position
        // means there is nothing to remove locally.
        final DiscussionVM removed = position >= 0 ? mAdapter.getItem(position) : null;
        mPresenter.deleteProjectComment(folderId, discussionId)
                .compose(ProjectCommentsFragment.this.<Object>bindToDestroyEvent())
                .subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // The loading indicator is hidden on completion and on error alike.
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // On error no row is removed, no event is posted and no message is shown from
                // here.
                hideLoading();
            }

            @Override
            public void onNext(Object object) {
                int index = removed != null ? mAdapter.getData().indexOf(removed) : -1;
                if(index >= 0) {
                    // The deleted comment's index is looked up again when the response comes
                    // back, so rows added or loaded meanwhile do not shift it.
                    mAdapter.remove(index);
                }
                // Other screens are told about the deletion, and the listener is called, even when
                // no local row matched.
                MDEventBus.getBus().post(new EventCommentDeleted());
                if(mOnProjectCommentDeletedListener != null)
                    mOnProjectCommentDeletedListener.onProjectCommentDeleted();
            }
        });
    }

    @Override
    protected void initData() {
        // Initial page request, made with the folder and company ids from the arguments or
        // restored state.
        mPresenter.getCommentByProjectId(folderId, companyId, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on becoming visible only if mIsDataLoaded is false.
        if(isVisibleToUser && !mIsDataLoaded) {
            refreshData();
        }
    }

    @Override
    public void loadData() {
        // Redraws the whole list from the adapter's data and marks it loaded.
        mAdapter.notifyDataSetChanged();
        mIsDataLoaded = true;
    }

    @Override
    @Subscribe
    public void onReplyProjectResult(ProjectReplyResultEvent replyResultEvent) {
        // Matched on this class and folderId rather than mEventBusId, so any such fragment showing
        // the same folder inserts the new comment at the top.
        if(replyResultEvent.check(getClass(), folderId) && replyResultEvent.mProjectCommentVM != null) {
            mAdapter.add(0, replyResultEvent.mProjectCommentVM);
        }
    }

    @Override
    public void onFailedDeleteComment() {
        util().toastor().showToast(getString(R.string.execute_fail));
    }

    @Override
    public void onSuccessDeleteComment() {
        util().toastor().showToast(getString(R.string.execute_success));
    }

    @Override
    public void refreshData() {
        mPresenter.refreshData(folderId, companyId, false);
    }

    @Override
    public void setOnProjectCommentDeletedListener(OnProjectCommentDeletedListener listener) {
        mOnProjectCommentDeletedListener = listener;
    }

    @Override
    public void renderCommentCount(int commentCount) {
        // Keeps the count and broadcasts it on the bus for listeners outside this fragment.
        mTopicCount = commentCount;
        MDEventBus.getBus().post(new EventProjectCommentCount(commentCount));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }
}
