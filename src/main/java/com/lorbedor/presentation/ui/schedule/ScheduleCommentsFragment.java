/*
 * Shows the comment list for one schedule as a tab, with the list, adapter and empty state coming
 * from BaseTaskDetailTabFragment. IScheduleCommentsPresenter loads and removes comments and calls
 * back through the IScheduleCommentsView methods. Launch arguments are injected into the @Arg
 * fields, and the role held in scheduleDetailVM decides whether replying is allowed. Item actions
 * open editors, previews or reply screens. Results from other screens arrive over MDEventBus: a
 * sent reply is inserted at the top, and reply or delete clicks from the reply dialog are handled
 * only when their check against this class and mEventBusId passes, while removals and count
 * changes are posted back on the bus.
 */
package com.lorbedor.presentation.ui.schedule;

import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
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
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentCount;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentDelete;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAtUserEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCommentsView;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ScheduleCommentsFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements IScheduleCommentsView {

    /**
     * Filled by Bundler.inject in initInjector; used as the presenter's source id and as the
     * target id for replies and previews.
     */
    @Arg
    String scheduleId;
    /**
     * Passed unchanged to refreshData and to every reply screen launched from here.
     */
    @Arg
    String recurTime;
    /**
     * Read in setView for the comment permission and the initial schedule name; setView
     * dereferences it, so the fragment needs it among its arguments.
     */
    @Arg
    ScheduleDetailVM scheduleDetailVM;
    /**
     * Forwarded to the send-post screen on every reply.
     */
    @Arg
    ArrayList<Contact> mMembers;
    @Inject
    IScheduleCommentsPresenter mPresenter;


    /**
     * setUserVisibleHint refreshes only while this is false; it starts true and loadData sets it
     * true again.
     */
    private boolean mIsDataLoaded = true;
    private String mScheduleName;
    /**
     * Set by controlCommentPermission and checked only in onReplyClick.
     */
    private boolean mCanAddComment;
    /**
     * Random per instance, so events meant for another instance of this fragment can be told
     * apart; it is handed to commentReplyDialogActivity and compared through event.check.
     */
    String mEventBusId = UUID.randomUUID().toString();

    @Override
    public void setScheduleName(String name) {
        mScheduleName = name;
    }

    @Override
    protected void initInjector() {
        // Order matters: the presenter must be injected and the arguments unpacked before
        // setSourceId reads mPresenter and scheduleId; the bus registration here is undone in
        // onDestroyView.
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
        mPresenter.setSourceId(scheduleId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
        // Runs after super.setView because it may call mAdapter.showEmpty; the title set next is
        // the name used until the presenter calls setScheduleName.
        controlCommentPermission(scheduleDetailVM);
        mScheduleName = scheduleDetailVM.getTitle();
    }

    private void showDeleteCommentDialog(final int position) {
        final DiscussionVM discussionVM = mList.get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        // The title reads as the author's full name followed by the comment text rendered with its
        // reply-to user.
        mTvTitle.setText(discussionVM.getUser().fullName + SpannableUtil.getTrendsReplyTextNoEvent(discussionVM.getContent(), discussionVM.getUserReplyTo(), getActivity()));
        TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);
        RxViewUtil.clicks(mTvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Deletion goes through the presenter; the row leaves the list only when
                        // renderRemoveComment later reports success.
                        removeDiscussion(discussionVM.getData().discussionId, position);
                        dialog.dismiss();
                    }
                });

        dialog.setContentView(contentView);
        dialog.show();
    }


    private void controlCommentPermission(ScheduleDetailVM scheduleDetail) {
        // Allowed roles are 4, 2 and 8, plus 1 when the schedule is not private; for example, role
        // 1 gives false on a private schedule and true on a public one. Role 0 also switches the
        // adapter to its empty state.
        int role = scheduleDetail.getData().roleInThisEvent;
        if (scheduleDetail.getData().isPrivate) {
            mCanAddComment = role == 4 || role == 2 || role == 8;
        } else {
            mCanAddComment = role == 4 || role == 2 || role == 1 || role == 8;
        }
        if (role == 0) {
            mAdapter.showEmpty();
        }
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {
            @Override
            public void onItemLongClick(final int position, final String content) {
                final DiscussionVM discussionVM = mList.get(position);
                // String resource ids double as menu item ids so the switch below can match them;
                // the delete entry is added only when the presenter allows deleting this comment.
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).sheet(R.string.edit_text, R.string.edit_text);
                if (mPresenter.canDeleteComment(discussionVM)) {
                    builder.sheet(R.string.task_delete_topic, R.string.task_delete_topic);
                }
                builder.listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.edit_text:
                                Bundler.taskCommentEditActivity(content).start(getActivity());
                                break;
                            case R.string.task_delete_topic:
                                removeDiscussion(discussionVM.getData().discussionId, position);
                                break;
                        }
                        return false;
                    }
                }).show();
            }

            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId).start(getActivity());
            }

            @Override
            public void onReplyClick(int position) {
                // Without permission only a message is shown; otherwise the send-post screen opens
                // as a reply to this comment, carrying recurTime, the members and the schedule
                // name.
                if (!mCanAddComment) {
                    showMsg(R.string.no_permisson_reply_schedule_comment);
                } else {
                    DiscussionVM projectComment = mList.get(position);
                    Bundler.newSendPostActivity(6, scheduleId, projectComment.getId(), ScheduleCommentsFragment.class)
                            .mRecurTime(recurTime)
                            .mReply2UserName(projectComment.getUser().fullName)
                            .mMembers(mMembers)
                            .mSourceName(mScheduleName)
                            .start(getActivity());
                }
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(getActivity(), picList,
                        imgIndex, 2, scheduleId, mScheduleName);
            }


            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // The folder opens later, when the presenter calls back getUserRootExist with the
                // node.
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
                // The reply dialog gets this class and mEventBusId, so its clicks come back to
                // this instance through the two @Subscribe handlers below.
                Bundler.commentReplyDialogActivity(mList.get(position).getData().replyId,
                        3, ScheduleCommentsFragment.class,
                        mEventBusId, 2, scheduleId, mScheduleName)
                        .start(getActivity());
            }
        });
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // Events for another fragment class or instance are ignored.
        if (!event.check(ScheduleCommentsFragment.class, mEventBusId)) {
            return;
        }
        if (event.mDiscussionVM == null) {
            return;
        }
        // Opens the same reply screen as onReplyClick, but without the mCanAddComment check.
        Bundler.newSendPostActivity(6, scheduleId, event.mDiscussionVM.getId(), ScheduleCommentsFragment.class)
                .mRecurTime(recurTime)
                .mReply2UserName(event.mDiscussionVM.getUser().fullName)
                .mMembers(mMembers)
                .mSourceName(mScheduleName)
                .start(getActivity());
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (!event.check(ScheduleCommentsFragment.class, mEventBusId)) {
            return;
        }
        if (event.mDiscussionVM == null) {
            return;
        }
        // The position stays -1 when no loaded comment has the same id, and -1 is then passed to
        // the presenter as is.
        int posi = -1;
        if (mList != null && mList.size() > 0) {
            for (DiscussionVM discussionVM : mList) {
                if (event.mDiscussionVM.getId().equals(discussionVM.getId())) {
                    posi = mList.indexOf(discussionVM);
                    break;
                }
            }
        }
        removeDiscussion(event.mDiscussionVM.getId(), posi);
    }

    private void removeDiscussion(String discussionId, int position) {
        mPresenter.removeComment(discussionId, position);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initInjector so the bus stops delivering events to this
        // fragment once its view is gone.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void loadData() {
        // Only redraws from mList as it stands and marks the data as loaded.
        mAdapter.notifyDataSetChanged();
        mIsDataLoaded = true;
    }

    @Override
    public void refreshData() {
        if (mPresenter != null) {
            // Does nothing until injection has set mPresenter.
            mPresenter.refreshData(scheduleId, recurTime, false, false);
        }
    }

    @Override
    public void renderRemoveComment(Boolean success, int position) {
        // A failed removal leaves the list untouched; after a success, the empty state appears
        // once the last comment is gone, and EventScheduleCommentDelete lets other subscribers
        // react to the removal.
        if (success) {
            mList.remove(position);
            if (mList.size() == 0) {
                mAdapter.showEmpty();
            }
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventScheduleCommentDelete());
        }
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // Opens the node's share_url; isExist is not consulted.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !mIsDataLoaded) {
            refreshData();
        }
    }

    @Subscribe
    public void onSendSchedleReplyResult(SendScheduleReplyResultEvent scheduleEvent) {
        // Replies for other schedules are ignored; a new comment goes to index 0 so it shows
        // first, and the empty state is hidden because the list now holds at least one item.
        if (scheduleEvent.mId.equals(scheduleId)) {
            if (scheduleEvent.mScheduleCommentVM != null) {
                mList.add(0, scheduleEvent.mScheduleCommentVM);
                mAdapter.hideEmpty();
                mAdapter.notifyDataSetChanged();
                List<ScheduleUser> mMenbers = getScheduleMembers(scheduleEvent.mScheduleCommentVM.getData());
                // The cast holds because getScheduleMembers builds an ArrayList.
                MDEventBus.getBus().post(new ScheduleAtUserEvent((ArrayList<ScheduleUser>) mMenbers));
            }
        }
    }

    private List<ScheduleUser> getScheduleMembers(Discussion scheduleComment) {
        ArrayList<ScheduleUser> dataList = new ArrayList<>();
        // Mentions are cut out of the message text, for example "[aid]u1|Ann[/aid] hi" becomes
        // "u1|Ann, hi" and splits into "u1|Ann" and " hi"; only the part with a bar yields a user,
        // here contactId u1 and fullName Ann.
        String[] users = scheduleComment.message.replace("[aid]", "").replace("[/aid]", ",").split(",");
        for (int i = 0; i < users.length; i++) {
            if (StringUtil.isBlank(users[i])) {
                continue;
            }
            if (users[i].contains("|")) {
                ScheduleUser scheduleUser = new ScheduleUser();
                scheduleUser.contactId = users[i].split("\\|")[0];
                scheduleUser.fullName = users[i].split("\\|")[1];
                // Every mentioned user starts with confirmStatus 0.
                scheduleUser.confirmStatus = 0;
                dataList.add(scheduleUser);
            }
        }
        return dataList;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_comment_null)
                .mTitle(util().res().getString(R.string.schedule_comment_empty));
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void renderCommentCount(int count) {
        // The count is only forwarded over the bus; this fragment does not display it.
        MDEventBus.getBus().post(new EventScheduleCommentCount(count));
    }
}
