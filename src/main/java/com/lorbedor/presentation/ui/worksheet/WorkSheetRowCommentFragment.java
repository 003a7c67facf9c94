/*
 * Shows the comments on one worksheet row as a list and lets the user reply, edit, preview
 * attachments and delete comments. Launch arguments arrive through fields that Bundler fills. The
 * injected presenter loads the list, checks delete permission and carries out deletions. Replies,
 * deletions requested elsewhere and new comments come back as event-bus events, which this
 * fragment receives while it is registered, from initInjector until onDestroy. Each event is
 * matched against this instance through mEventBusId or mSourceId, and events aimed at any other
 * instance are ignored.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.data.model.IPreviewModel;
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
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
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
public class WorkSheetRowCommentFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements
        IWorkSheetRowCommentView {

    /**
     * Sent together with mClass in the comment-count event that renderCount posts.
     */
    @Arg
    String mId;
    @Arg
    String mExtendId;
    @Arg
    Class mClass;
    /**
     * Optional, so it may stay null until setRowName supplies it. It is passed as the source name
     * for replies and image previews.
     */
    @Arg
    @Required(false)
    String mRowName;
    /**
     * Optional and false by default. It is handed to every adapter item.
     */
    @Arg
    @Required(false)
    boolean isFromBin;

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        // check() filters by this class and by this instance's mEventBusId, so only an event
        // tagged for this fragment is acted on.
        if (event.check(WorkSheetRowCommentFragment.class, mEventBusId)) {
            if (event.mDiscussionVM != null) {
                removeDiscussion((DiscussionVM) event.mDiscussionVM);
            }
        }
    }

    @Override
    public void setRowName(String rowName) {
        mRowName = rowName;
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    /**
     * Injected by Dagger in initInjector, so it is null before that runs.
     */
    @Inject
    IWorkSheetRowPresenter mPresenter;
    private PostAttachmentFolder mFolder;
    private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;

    /**
     * Id of the row whose comments are shown. It is set on the presenter at injection time and
     * compared against incoming comment-add events.
     */
    @Arg
    String mSourceId;

    /**
     * Random for each instance, so events that carry it reach only this fragment even when several
     * are alive.
     */
    String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected void initInjector() {
        // The order matters. Dagger must supply mPresenter and Bundler must fill the @Arg fields
        // before setSourceId can use both. Registering on the bus comes last, and onDestroy
        // unregisters.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setSourceId(mSourceId);
        MDEventBus.getBus().register(this);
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
        // Every row uses the same item type, whatever viewType is passed.
        return new WorkSheetCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {
            @Override
            public void onItemLongClick(int position, String content) {
                // Captured now, so the menu acts on this comment even if the list changes while
                // the sheet is open.
                final DiscussionVM discussionVM = mList.get(position);
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                        .sheet(R.string.edit_text, R.string.edit_text);
                if (mPresenter.canDeleteComment(discussionVM.getData())) {
                    builder.sheet(R.string.task_delete_topic, R.string.task_delete_topic);
                }
                builder.listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.edit_text:
                                Bundler.taskCommentEditActivity(content)
                                        .start(getActivity());
                                break;
                            case R.string.task_delete_topic:
                                removeDiscussion(discussionVM);
                                break;
                        }
                        return false;
                    }
                }).show();
            }

            @Override
            public void onReplyClick(int position) {
                DiscussionVM commentVM = mList.get(position);
                // Opens the reply composer for this comment with 8 as the first argument. 8 is
                // also the only sourceType that onCommentAddSuccess accepts.
                Bundler.newSendPostActivity(8, mSourceId, commentVM.getId(), WorkSheetRowCommentFragment.class)
                        .mReply2UserName(commentVM.getUser().fullName)
                        .mSourceName(mRowName)
                        .mExtendsId(mExtendId)
                        .start(mActivity);
            }

            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId).start(getActivity());
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex, 6, mSourceId, mRowName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // Kept while the presenter checks the folder's root node. The view callback
                // getUserRootExist then opens the node's share URL.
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
                // Passes mEventBusId, the same id that the reply and delete event handlers in this
                // fragment check against.
                Bundler.commentReplyDialogActivity(mList.get(position).getData().replyId, 8, WorkSheetRowCommentFragment.class, mEventBusId, 6, mSourceId, mRowName).
                        start(getActivity());
            }
        }, isFromBin);
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        if (event.check(WorkSheetRowCommentFragment.class, mEventBusId)) {
            if (event.mDiscussionVM != null) {
                DiscussionVM commentVM = (DiscussionVM) event.mDiscussionVM;
                Bundler.newSendPostActivity(8, mSourceId, commentVM.getId(), WorkSheetRowCommentFragment.class)
                        .mReply2UserName(commentVM.getUser().fullName)
                        .mSourceName(mRowName)
                        .mExtendsId(mExtendId)
                        .start(mActivity);
            }
        }
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_comment_null)
                .mTitle(util().res().getString(R.string.worksheet_row_comment_empty));
    }

    private void showDeleteCommentDialog(final int position) {
        final DiscussionVM discussionVM = mList.get(position);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        // The dialog title shows the comment as the author's name, a colon, then the reply text.
        mTvTitle.setText(discussionVM.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(
                discussionVM.getContent(), discussionVM.getUserReplyTo(),getActivity()));
        final TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                removeDiscussion(discussionVM);
                // The dialog closes at once, before the deletion result arrives.
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * The list is changed only after the server confirms deletion; the comment's row is looked up
     * by id then, as comments added meanwhile shift it. A comment no longer listed removes no row
     * but still refreshes the adapter and notifies the listener.
     */
    private void removeDiscussion(final DiscussionVM discussionVM) {
        mPresenter.deleteComment(discussionVM.getData())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        int position = WorkSheetControlUtils.getPositionByDiscussionId(mList, discussionVM);
                        if (position >= 0) {
                            mList.remove(position);
                        }
                        // When the list becomes empty, the adapter switches to the empty view
                        // described by getEmptyOption.
                        if (mList.size() == 0) {
                            mAdapter.showEmpty();
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mOnTaskCommentDeletedListener != null) {
                            mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void getUserRootExist(boolean isExit, Node node) {
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener listener) {
        mOnTaskCommentDeletedListener = listener;
    }

    @Override
    public void renderCount(int count) {
        // Reports the count through the event bus rather than a view. It is tagged with mClass and
        // mId so a receiver can tell which record the count belongs to.
        MDEventBus.getBus().post(new EventWorkRecordCommentCount(count, mClass, mId));

    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Accepts only comments for this row's source id with sourceType 8. A matching event that
        // carries no comment is ignored.
        if (event.mId.equals(mSourceId) && event.sourceType == 8) {
            if (event.mDiscussionVMS != null) {
                // Inserted at index 0, so the newest comment appears first. hideEmpty undoes any
                // empty view that was showing while the list was empty.
                mList.add(0, event.mDiscussionVMS);
                mAdapter.hideEmpty();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
