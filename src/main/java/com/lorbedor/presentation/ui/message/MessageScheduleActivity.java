/*
 * Shows the schedule message inbox: MessageSchedule rows from an injected presenter, with
 * radio-button filters. setView wires the row actions. Reply opens the send-post screen for a
 * schedule, images and files open previews, and star toggles through the presenter. Row taps route
 * by inbox type and event type to the unconfirmed or detail schedule screens. A filter change sets
 * the presenter's favourite flag and load type, closes the drawer and reloads. initInjector fills
 * the presenter that the base class receives through bindMessagePresenter.
 */
package com.lorbedor.presentation.ui.message;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageScheduleAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageScheduleView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageScheduleViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessageScheduleActivity extends MessageBaseActivity<MessageSchedule> implements IMessageScheduleView {

    /**
     * Null until initInjector runs; all listeners and filter handling use it.
     */
    @Inject
    IMessageSchedulePresenter mPresenter;

    /**
     * Filled by the generated view binder from rg_filter.
     */
    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    /**
     * One adapter kept for the activity's lifetime; bindAdapter passes it to the base class, and
     * the listeners read rows from it by position.
     */
    private final MessageScheduleAdapter mAdapter = new MessageScheduleAdapter();

    /**
     * Supplies the layout holding this screen's filter options.
     */
    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_schedule;
    }

    /**
     * Sets the icon and title shown while no schedule messages are listed.
     */
    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_schedule_message_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_schedule_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        // Lets the base class drive loading through the schedule presenter.
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Base setup runs first, then the title, listeners and filter subscription are set.
        super.setView();
        setTitle(R.string.schedule_message);
        mAdapter.setActionListener(new MessageScheduleViewHolder.ActionListener() {
            @Override
            public void onReplyClick(int position) {
                MessageSchedule schedule = mAdapter.getItem(position);
                // An empty unitedId gives no schedule to reply to, so a long snackbar says it
                // doesn't exist or was deleted and nothing opens.
                if (TextUtils.isEmpty(schedule.unitedId)) {
                    Snackbar.make(mRootView, R.string.schedule_not_exist_or_deleted, Snackbar.LENGTH_LONG).show();
                } else {
                    // Types 26 to 28 open the send screen with the schedule id, discussion id and
                    // recurrence time. The creator is the reply target and the schedule name the
                    // source. Other types do nothing.
                    switch (schedule.inboxType) {
                        case 26:
                        case 27: {
                            Bundler.newSendPostActivity(6, schedule.unitedId, schedule.discussionId, MessageScheduleActivity.class)
                                    .mRecurTime(schedule.recurTime)
                                    .mReply2UserName(schedule.create_user.fullName)
                                    .mSourceName(schedule.unitedName)
                                    .start(MessageScheduleActivity.this);
                        }
                        break;
                        // Builds the same request as types 26 and 27.
                        case 28: {
                            Bundler.newSendPostActivity(6, schedule.unitedId, schedule.discussionId, MessageScheduleActivity.class)
                                    .mRecurTime(schedule.recurTime)
                                    .mReply2UserName(schedule.create_user.fullName)
                                    .mSourceName(schedule.unitedName)
                                    .start(MessageScheduleActivity.this);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onImageClick(int index, ArrayList<? extends IPreviewModel> imageList, int position) {
                MessageSchedule schedule = mAdapter.getItem(position);
                // Opens the tapped image at index, passing the schedule's id and name along with
                // the list.
                PreviewUtil.previewNormalImages(MessageScheduleActivity.this, imageList, index, 2, schedule.unitedId, schedule.unitedName);
            }

            @Override
            public void onFileClick(MessageAttachment attachmentEntity) {
                // Passes the attachment straight to the file preview.
                PreviewUtil.previewFile(MessageScheduleActivity.this, attachmentEntity);
            }

            @Override
            public void onItemClick(int position) {
                MessageSchedule schedule = mAdapter.getItem(position);
                // Type 3 acts only when the event info has at least two entries and the first is
                // non-empty. Then event type 1 opens the unconfirmed screen and 4 the detail
                // screen, both with eventInfo[0]. Other event types show not-supported. For event
                // info {"", "x"} nothing happens at all.
                switch (schedule.inboxType) {
                    case 3: {
                        String[] eventInfo = schedule.getEventInfo();
                        if (eventInfo.length >= 2 && !TextUtils.isEmpty(eventInfo[0])) {
                            switch (schedule.eventType) {
                                case 1:
                                    Bundler.scheduleUnconfirmedActivity()
                                            .mScheduleId(eventInfo[0])
                                            .start(MessageScheduleActivity.this);
                                    break;
                                case 4:
                                    Bundler.scheduleDetailActivity()
                                            .scheduleId(eventInfo[0])
                                            .start(MessageScheduleActivity.this);
                                    break;
                                default:
                                    showMsg(R.string.operation_not_supported_in_current_version);
                                    break;
                            }
                        }
                    }
                    break;

                    // Types 26 to 28 open schedule detail with the recurrence time converted by
                    // DateUtil. An empty unitedId does nothing here, with no snackbar as in reply.
                    case 26:
                    case 27:
                    case 28: {
                        if (!TextUtils.isEmpty(schedule.unitedId)) {
                            Bundler.scheduleDetailActivity()
                                    .scheduleId(schedule.unitedId)
                                    .recurTime(DateUtil.getScheduleRcurTime(schedule.recurTime))
                                    .start(MessageScheduleActivity.this);
                        }
                    }
                    break;
                    default:
                        // Types other than 3 and 26 to 28 show a not-supported message.
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                // Passes the row item to the presenter, which toggles its star.
                mPresenter.toggleStar(mAdapter.getItem(position));
            }

        });

        // skip(1) ignores the checked id emitted at subscription, so only a user's change reloads.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        // Any filter other than "all messages" marks the filter icon.
                        updateFilterIconColor(id != R.id.rb_all_message);
                        // All and star both use load type 17 and differ only in the favourite
                        // flag. Mention me, reply me, ordinary comment and system message use 15,
                        // 16, 30 and 10 with favourite off. An id not listed leaves the presenter
                        // as it was but still reloads.
                        switch (id) {
                            case R.id.rb_all_message: {
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(17);
                                break;
                            }
                            case R.id.rb_star_message: {
                                mPresenter.setFavorite(true);
                                mPresenter.setLoadType(17);
                                break;
                            }
                            case R.id.rb_mention_me: {
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(15);
                                break;
                            }
                            case R.id.rb_reply_me: {
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(16);
                                break;
                            }
                            case R.id.rb_ordinary_comment: {
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(30);
                                break;
                            }
                            case R.id.rb_system_message: {
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(10);
                                break;
                            }
                        }
                        mDl.closeDrawer(5);
                        // Reloads after the presenter holds the new filter, so the fetch uses it.
                        initData();
                    }
                });
    }

    @Override
    protected MessageBaseAdapter<MessageSchedule, MessageBaseViewHolder<MessageSchedule>> bindAdapter() {
        // Gives the base class the adapter the listeners read from.
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // Builds the message component on the application component to fill mPresenter, then lets
        // Bundler inject launch arguments.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);

        Bundler.inject(this);
    }
}
