/*
 * Shows a task's comments as a tab fragment and reacts to taps on each row. initInjector injects
 * the presenter, fills the task id and name from the arguments, hands the id to the presenter and
 * registers on the event bus until onDestroy. Row callbacks open the edit, reply, contact,
 * preview, map and delete flows. A deletion goes through the presenter and removes the row only
 * when the server confirms. Replies sent from other screens arrive as bus events and are inserted
 * at the top, and reply-dialog clicks are matched to this instance by mEventBusId.
 */
package com.lorbedor.presentation.ui.task;

import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class TaskCommentFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements ITaskCommentView {

    @Inject
    ITaskCommentPresenter mPresenter;
    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector, and passed to the
     * presenter and to every reply, preview and dialog launch.
     */
    @Arg @Required
    String mTaskId;
    @Arg @Required
    String mTaskName;
    /**
     * Set by the host through setOnTaskCommentDeletedListener and may stay null, so
     * deleteDiscussion checks it before calling.
     */
    private OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;

    /**
     * Set in onFolderClick just before the presenter is asked whether the folder's root exists.
     */
    private PostAttachmentFolder mFolder;
    /**
     * Members passed to the reply composer; it starts empty, so a reply opened before setMembers
     * runs sends an empty list.
     */
    private ArrayList<Contact> mMembers = new ArrayList<>();

    /**
     * Random id unique to this instance, passed to the reply dialog; events carrying another id
     * are dropped, so two of these fragments never both act on one click.
     */
    String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected void initInjector() {
        // The order matters: Bundler.inject must fill mTaskId before setTaskId reads it, or the
        // presenter gets null.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setTaskId(mTaskId);
        // Paired with the unregister in onDestroy, so events reach this fragment only between
        // these two calls.
        MDEventBus.getBus().register(this);

    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_comment_null)
                .mTitle(util().res().getString(R.string.task_comment_empty));
    }

    @Override
    protected void setView() {
        super.setView();
        // Fully transparent, so whatever the host draws behind the tab shows through.
        mView.setBackgroundColor(0x00000000);
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {

            @Override
            public void onItemLongClick(final int position, final String content) {
                // Captured when pressed; the later menu action uses this item even if the list has
                // since changed.
                final DiscussionVM discussionVM = mList.get(position);
                // The edit entry is always offered; delete is added only when the presenter allows
                // it for this comment. Each item's id reuses its string resource id, which the
                // switch below matches.
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                        .sheet(R.string.edit_text, R.string.edit_text);
                if (mPresenter.canDeleteComment(discussionVM.getData())) {
                    builder.sheet(R.string.task_delete_topic, R.string.task_delete_topic);
                }
                builder
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.string.edit_text:
                                        // Opens the edit screen with the text of the pressed row,
                                        // as given by the adapter item.
                                        Bundler.taskCommentEditActivity(content)
                                                .start(getActivity());
                                        break;

                                    case R.string.task_delete_topic:
                                        deleteDiscussion(discussionVM);
                                        break;

                                }
                                return false;
                            }
                        }).show();
            }

            @Override
            public void onReplyClick(int position) {
                DiscussionVM commentVM = mList.get(position);
                // Opens the post composer as a reply to this comment, naming its author and the
                // task, with the current member list.
                Bundler.newSendPostActivity(3, mTaskId, commentVM.getId(), TaskCommentFragment.class)
                        .mReply2UserName(commentVM.getUser().fullName)
                        .mSourceName(mTaskName)
                        .mMembers(mMembers)
                        .start(mActivity);
            }

            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId).start(getActivity());
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 3, mTaskId, mTaskName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // The presenter answers asynchronously through getUserRootExist.
                mFolder = folder;
                mPresenter.getUserRootExist(folder.nodeId);
            }

            @Override
            public void onMoreAction(int position) {
                showDeleteCommentDialog(position);
            }

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(getActivity(), mList.get(position).getLocation());
            }

            @Override
            public void onViewReplyClick(int position) {
                DiscussionVM discussionVM = mList.get(position);
                // The dialog gets mEventBusId and this class, so its reply and delete clicks come
                // back through the two handlers below.
                Bundler.commentReplyDialogActivity(discussionVM.getData().replyId, 1, TaskCommentFragment.class, mEventBusId, 3, mTaskId, mTaskName)
                        .start(getActivity());
            }
        });
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // check compares the event's class and id with this instance and ignores clicks meant for
        // another list.
        if (!event.check(TaskCommentFragment.class, mEventBusId)) return;
        if (event.mDiscussionVM != null) {
            Bundler.newSendPostActivity(3, mTaskId, event.mDiscussionVM.getId(), TaskCommentFragment.class)
                    .mReply2UserName(event.mDiscussionVM.getUser().fullName)
                    .mSourceName(mTaskName)
                    .mMembers(mMembers)
                    .start(mActivity);
        }
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (!event.check(TaskCommentFragment.class, mEventBusId)) return;
        if (event.mDiscussionVM != null) {
            // An item not in this list is deleted on the server without removing a row.
            deleteDiscussion((DiscussionVM) event.mDiscussionVM);
        }
    }

    /**
     * Bottom sheet titled with the comment; tapping delete starts the server delete and closes the
     * sheet at once, without waiting for the answer.
     */
    private void showDeleteCommentDialog(final int position) {
        final DiscussionVM discussionVM = mList.get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);

        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        // The title reads "author:text", where the text also carries the user being replied to.
        mTvTitle.setText(discussionVM.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(discussionVM.getContent(), discussionVM.getUserReplyTo(), getActivity()));

        TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                deleteDiscussion(discussionVM);
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * The server delete runs through the presenter; the list changes only in onNext, so if onNext
     * never runs the row stays.
     */
    private void deleteDiscussion(final DiscussionVM discussionVM) {
        mPresenter.deleteComment(discussionVM.getData())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // The row is looked up when the server answers, as replies added
                        // meanwhile shift it; a comment no longer listed removes no row.
                        int position = WorkSheetControlUtils.getPositionByDiscussionId(mList, discussionVM);
                        if (position >= 0) {
                            mList.remove(position);
                        }

                        // An emptied list switches the adapter to the empty layout set up in
                        // getEmptyOption.
                        if (mList.size() == 0) {
                            mAdapter.showEmpty();
                        }

                        mAdapter.notifyDataSetChanged();

                        // The listener is told even when the comment was no longer listed and no
                        // row was removed.
                        if (mOnTaskCommentDeletedListener != null) {
                            mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                        }
                    }
                });
    }

    @Override
    public void setOnTaskCommentDeletedListener(OnTaskCommentDeletedListener onTaskCommentDeletedListener) {
        mOnTaskCommentDeletedListener = onTaskCommentDeletedListener;
    }

    @Override
    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent taskReplyResultEvent) {
        // Only replies for this task that carry an item are added; results for other tasks on the
        // same bus are ignored.
        if (taskReplyResultEvent.mId.equals(mTaskId) && taskReplyResultEvent.mDiscussionVM != null) {
            // New replies go to index 0 so the newest shows first, and hideEmpty undoes a
            // showEmpty from an earlier empty list.
            mList.add(0, taskReplyResultEvent.mDiscussionVM);
            mAdapter.hideEmpty();
            mAdapter.notifyDataSetChanged();

            // Posted after the insert, so listeners are told only about replies that were actually
            // added here.
            MDEventBus.getBus().post(new EventAddTaskComment());
        }
    }

    @Override
    public void renderCommentCount(String taskId, int totalCount){
        // The count from the presenter is forwarded on the bus with its task id, so receivers can
        // tell which task it belongs to.
        MDEventBus.getBus().post(new EventTaskCommentCount(taskId, totalCount));
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // Any link event with a non-empty file id reloads the whole list; the event is not checked
        // against this task.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops bus events from reaching a fragment that is being torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setTaskName(String taskName) {
        mTaskName = taskName;
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // Opens the folder from the node's share_url; isExist and mFolder are not consulted.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void setMembers(ArrayList<Contact> taskAllMembers) {
        // Keeps a reference to the given list itself, so later changes made by the caller show in
        // the replies.
        mMembers = taskAllMembers;
    }
}
