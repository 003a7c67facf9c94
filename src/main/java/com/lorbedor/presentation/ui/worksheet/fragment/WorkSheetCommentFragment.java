/*
 * Lists the comments of one worksheet, identified by mSourceId, in the base task-detail list and
 * handles the actions on a comment row: long-press menu, reply, avatar, image, file, folder,
 * location and viewing replies. The injected presenter is given the source id and handles loading
 * and deleting. New comments and actions from the reply dialog arrive as EventBus events, and the
 * fragment is registered on the bus from initInjector until onDestroy. mList and mAdapter come
 * from the base class and are edited in place. Each change ends with notifyDataSetChanged, and the
 * empty view is toggled when the list empties or gains a row.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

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
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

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
public class WorkSheetCommentFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements IWorkSheetCommentView {

    @Inject
    IWorkSheetCommentPresenter mPresenter;
    @Arg
    String mSourceId;
    @Arg
    @Required(false)
    String mWorkSheetName;
    @Arg
    ArrayList<Contact> mMembers;
    private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;
    private PostAttachmentFolder mFolder;
    /**
     * Random per instance. It is passed to the reply dialog and checked through event.check in
     * both reply handlers, so events carrying another instance's id are ignored.
     */
    String mEventBusId = UUID.randomUUID().toString();

    @Override
    public void setWorkSheetName(String workSheetName) {
        mWorkSheetName = workSheetName;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Bundler.inject must run first to fill mSourceId from the arguments. If these two lines
        // were swapped, the presenter would get the field's earlier value, null when nothing was
        // set.
        mPresenter.setSourceId(mSourceId);
        // The @Subscribe handlers below receive events only between this registration and the
        // unregister call in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        mRecyclerView.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Every callback takes an adapter position and reads that row's view model from mList, so
        // mList must match what the adapter shows when a callback fires.
        return new WorkSheetCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {
            @Override
            public void onItemLongClick(int position, final String content) {
                final DiscussionVM discussionVM = mList.get(position);
                // The string resource ids double as menu item ids, which is why the switch
                // compares getItemId() with R.string values. Edit is always offered; Delete only
                // when the presenter allows deleting this comment.
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                        .sheet(R.string.edit_text, R.string.edit_text);
                if (mPresenter.canDeleteComment(discussionVM.getData())) {
                    builder.sheet(R.string.task_delete_topic, R.string.task_delete_topic);
                }
                builder.listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){
                            case R.string.task_delete_topic:
                                removeDiscussion(discussionVM);
                                break;
                            case R.string.edit_text:
                                Bundler.taskCommentEditActivity(content).start(getActivity());
                                break;
                        }
                        // Returning false reports the click as not consumed to the bottom sheet.
                        return false;
                    }
                }).show();
            }

            @Override
            public void onReplyClick(int position) {
                final DiscussionVM commentVM = mList.get(position);
                // The reply targets this comment's id and pre-fills the author's full name, the
                // member list and the worksheet name. The 7 passed here is the same value
                // onCommentAddSuccess requires in event.sourceType.
                Bundler.newSendPostActivity(7, mSourceId, commentVM.getId(), TaskCommentFragment.class)
                        .mReply2UserName(commentVM.getUser().fullName)
                        .mMembers(mMembers)
                        .mSourceName(mWorkSheetName)
                        .start(mActivity);
            }

            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId).start(getActivity());
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex
                                , 5
                                , mSourceId
                                , mWorkSheetName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {

                // Keeps the clicked folder and asks the presenter about its node id.
                // getUserRootExist below previews the node it is handed.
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
                // Passes this class and mEventBusId to the reply dialog, so its reply and delete
                // events can be matched by onEventCommentReplyClick and
                // onEventCommentReplyDeleteClick.
                Bundler.commentReplyDialogActivity(mList.get(position).getData().replyId,
                        7, WorkSheetCommentFragment.class, mEventBusId, 5, mSourceId, mWorkSheetName)
                        .start(getActivity());
            }
        }, false);
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // Acts only when the event matches this class and this instance's id and carries a view
        // model. It then opens the same reply screen as onReplyClick.
        if (event.check(WorkSheetCommentFragment.class, mEventBusId) && event.mDiscussionVM != null) {
            final DiscussionVM commentVM = (DiscussionVM) event.mDiscussionVM;
            Bundler.newSendPostActivity(7, mSourceId, commentVM.getId(), TaskCommentFragment.class)
                    .mReply2UserName(commentVM.getUser().fullName)
                    .mMembers(mMembers)
                    .mSourceName(mWorkSheetName)
                    .start(mActivity);
        }
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (event.check(WorkSheetCommentFragment.class, mEventBusId) && event.mDiscussionVM != null) {
            removeDiscussion((DiscussionVM) event.mDiscussionVM);
        }
    }

    /**
     * The row is removed only in onNext, after the presenter's delete emits, so a delete that
     * never emits leaves the list as it was. The deleted-listener is notified before the list
     * changes.
     */
    private void removeDiscussion(final DiscussionVM discussionVM) {
        mPresenter.deleteComment(discussionVM.getData()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (mOnTaskCommentDeletedListener != null) {
                    mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                }
                // The contains check turns a stale or already removed view model into a no-op.
                // When the last row goes, the empty view is shown before the refresh.
                if (mList.contains(discussionVM)) {
                    mList.remove(discussionVM);
                }
                if (mList.size() == 0) {
                    mAdapter.showEmpty();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Only additions for this worksheet id with source type 7 are taken. The new comment is
        // inserted at index 0 so it appears on top, and the empty view is hidden because the list
        // now has at least one row.
        if(event.mId.equals(mSourceId) && event.sourceType == 7) {
            if (event.mDiscussionVMS != null) {
                mList.add(0, event.mDiscussionVMS);
                mAdapter.hideEmpty();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The title reads as author name, a colon, then the reply-formatted content. Tapping delete
     * starts the removal and dismisses the sheet right away, without waiting for the delete
     * result.
     */
    private void showDeleteCommentDialog(int position) {
        final DiscussionVM discussionVM = mList.get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mTvTitle.setText(discussionVM.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(discussionVM.getContent(), discussionVM.getUserReplyTo(), getActivity()));
        TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                removeDiscussion(discussionVM);
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void getUserRootExist(boolean isExit, Node node) {
        // Opens the folder preview using the given node's share_url.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener onTaskCommentDeletedListener) {
        mOnTaskCommentDeletedListener = onTaskCommentDeletedListener;
    }

    @Override
    public void renderCount(int count) {
        // The count is posted on the bus as EventWorkSheetCommentCount instead of being shown by
        // this fragment.
        MDEventBus.getBus().post(new EventWorkSheetCommentCount(count));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_comment_null)
                .mTitle(util().res().getString(R.string.worksheet_comment_empty));
    }

    @Override
    public void setMembers(ArrayList<Contact> members) {
        // Replaces the @Arg member list, so reply screens opened afterwards get the new members.
        mMembers = members;
    }
}
