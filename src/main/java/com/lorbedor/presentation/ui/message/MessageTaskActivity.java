/*
 * Shows task and project messages in the shared message base screen. It supplies a filter layout,
 * an empty view, an injected presenter and an adapter. Reply taps open a send-post screen typed by
 * the message's inboxType. Image and file taps open previews, and item taps open the task or
 * project screen. Star taps and filter changes go to the presenter; a filter change sets a
 * favorite flag and a load type, closes the drawer and reloads.
 */
package com.lorbedor.presentation.ui.message;

import android.annotation.SuppressLint;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageTaskAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageTaskView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageTaskViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessageTaskActivity extends MessageBaseActivity<MessageTask> implements IMessageTaskView {
    /**
     * Injected in initInjector and returned by bindMessagePresenter, so the base class and these
     * callbacks share it.
     */
    @Inject
    IMessageTaskPresenter mPresenter;
    /**
     * Assigned by the view binder and set back to null on unbind.
     */
    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    /**
     * bindAdapter returns this instance, so getItem(position) in the callbacks reads the adapter
     * the base class was given.
     */
    private final MessageTaskAdapter mAdapter = new MessageTaskAdapter();

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_task;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_task_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_task_empty));
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_message);
        mAdapter.setActionListener(new MessageTaskViewHolder.ActionListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onReplyClick(int position) {
                MessageTask messageTask = mAdapter.getItem(position);
                // Without united_id there is nothing to reply to, so a snackbar is shown and the
                // switch is never reached.
                if (TextUtils.isEmpty(messageTask.united_id)) {
                    Snackbar.make(mRootView, R.string.task_not_exist_or_deleted, Snackbar.LENGTH_LONG).show();
                    return;
                }

                // Task types 10, 11 and 12 open the send-post screen with 3, and project types 15,
                // 16 and 17 with 4. Case 12 repeats the call made for 10 and 11, and case 16
                // repeats the one for 15 and 17. Any other inboxType does nothing.
                switch (messageTask.inboxType) {
                    case 10://任务
                    case 11://任务
                        Bundler.newSendPostActivity(3, messageTask.united_id, messageTask.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(messageTask.create_user.fullName)
                                .mSourceName(messageTask.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                    case 12://任务
                        Bundler.newSendPostActivity(3, messageTask.united_id, messageTask.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(messageTask.create_user.fullName)
                                .mSourceName(messageTask.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                    case 15://项目
                    case 17://项目
                        Bundler.newSendPostActivity(4, messageTask.united_id, messageTask.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(messageTask.create_user.fullName)
                                .mSourceName(messageTask.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                    case 16://项目
                        Bundler.newSendPostActivity(4, messageTask.united_id, messageTask.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(messageTask.create_user.fullName)
                                .mSourceName(messageTask.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                }
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList, int position) {
                MessageTask messageTask = mAdapter.getItem(position);
                // Starts at the tapped image and passes the task's id and name. The value 3 is the
                // same one the reply path uses for tasks.
                PreviewUtil.previewNormalImages(MessageTaskActivity.this, picList, imgIndex, 3, messageTask.united_id, messageTask.united_name);
            }

            @Override
            public void onFileClick(MessageAttachment attachmentEntity) {
                PreviewUtil.previewFile(MessageTaskActivity.this, attachmentEntity);
            }

            @SuppressLint("SwitchIntDef")
            @Override
            public void onItemClick(int position) {
                MessageTask messageTask = mAdapter.getItem(position);
                // Unlike the reply path, an empty united_id here does nothing, with no snackbar.
                switch (messageTask.inboxType) {
                    case 10://任务
                    case 11://任务
                    case 12://任务
                        if (!TextUtils.isEmpty(messageTask.united_id)) {
                            Bundler.newTaskDetailCheckListActivity(messageTask.united_id).start(MessageTaskActivity.this);
                        }
                        break;
                    case 15://项目
                    case 16://项目
                    case 17://项目
                        if (!TextUtils.isEmpty(messageTask.united_id)) {
                            Bundler.projectTaskListActivity(messageTask.united_id).start(MessageTaskActivity.this);
                        }
                        break;
                    case 4:
                    case 14:
                        // Types 4 and 14 carry their target in eventInfo. Two parts are required
                        // even though only eventInfo[0] is read: ["t1"] alone returns without
                        // action, while ["t1", "x"] with eventType 5 opens the task detail for
                        // "t1".
                        String[] eventInfo = messageTask.getEventInfo();
                        if (eventInfo.length < 2 || TextUtils.isEmpty(eventInfo[0])) {
                            // Return and break act the same here, because nothing runs after the
                            // outer switch.
                            return;
                        }

                        switch (messageTask.eventType) {
                            //任务
                            case 2:
                            case 5:
                                Bundler.newTaskDetailCheckListActivity(eventInfo[0]).start(MessageTaskActivity.this);
                                break;
                            //项目审核
                            case 7:
                                Bundler.projectTaskListActivity(eventInfo[0]).start(MessageTaskActivity.this);
                                break;
                            default:
                                showMsg(R.string.operation_not_supported_in_current_version);
                        }
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                }
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });
        // skip(1) drops the checked id that RxBinding emits on subscribe, so only a user's change
        // reloads the data.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        // The filter icon is highlighted for any choice other than all messages.
                        updateFilterIconColor(id != R.id.rb_all_message);
                        // Each filter sets both presenter values. For example, choosing the
                        // mention filter sets favorite to false and the load type to 7, and the
                        // star filter sets favorite to true and resets the load type. An unlisted
                        // id leaves both unchanged, but the drawer still closes and the data still
                        // reloads.
                        switch (id) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(6);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(7);
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(8);
                                break;
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(9);
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        // Reloads after the presenter state is updated, so the list matches the
                        // chosen filter.
                        initData();
                    }
                });
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageTask, MessageBaseViewHolder<MessageTask>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // Must finish before any presenter call. Unlike the system-message screen, this one does
        // not register with the event bus.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }
}
