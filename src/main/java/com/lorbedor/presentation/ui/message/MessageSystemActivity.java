/*
 * Shows system messages inside the shared message base screen, which this class configures with a
 * filter layout, an empty view, an injected presenter and an adapter. initInjector injects
 * dependencies and registers with the event bus, and onDestroy unregisters. Tapping an item picks
 * a target screen from its eventType, using ids taken from eventInfo or extras. Tapping a star
 * hands the item to the presenter. Changing the filter sets the presenter's favorite flag, closes
 * the drawer and reloads. A service event asks the presenter to find an apk, and Back closes a
 * visible progress dialog before leaving.
 */
package com.lorbedor.presentation.ui.message;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.event.EventApkInboxJump;
import com.lorbedor.presentation.ui.apk.event.EventFindApkFromService;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageSystemAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageSystemView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class MessageSystemActivity extends MessageBaseActivity<MessageSystem> implements IMessageSystemView {

    /**
     * Injected in initInjector and handed to the base class by bindMessagePresenter, so both use
     * the same instance. It is null until injection runs.
     */
    @Inject
    IMessageSystemPresenter mPresenter;
    /**
     * Assigned by the view binder's bind and set back to null by its unbinder.
     */
    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    /**
     * Created with the activity, so it exists before setView attaches the listener. bindAdapter
     * returns this same instance, so getItem(position) in the callbacks reads the adapter the base
     * class was given.
     */
    private final MessageSystemAdapter mAdapter = new MessageSystemAdapter();

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_system;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        // Icon and title shown when the list has no system messages.
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_system_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_system_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        // Must finish before mPresenter is used; every presenter call below depends on this
        // injection.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Needed for eventFindApk to receive EventFindApkFromService. It is paired with the
        // unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.system_message);
        // Item taps navigate away from this screen, and star taps go to the presenter with the
        // tapped item.
        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onItemClick(int position) {
                MessageSystem messageSystem = mAdapter.getItem(position);
                String[] eventInfo = messageSystem.getEventInfo();
                // Every branch reads eventInfo[0], so items with no parts or an empty first id
                // are ignored instead of throwing; branches reading eventInfo[1] guard it themselves.
                if (eventInfo.length < 1 || TextUtils.isEmpty(eventInfo[0])) {
                    return;
                }

                // Example: eventType 8 with eventInfo ["c1"] opens
                // companyInvitationActivity("c1"). An unlisted type such as 4 only shows the
                // not-supported message.
                switch (messageSystem.eventType) {
                    //群组
                    case 3:
                        Bundler.groupMemberActivity(MessageSystem.class,
                                null,
                                1,
                                eventInfo[0],
                                null).start(MessageSystemActivity.this);
                        break;
                    //公司审核
                    case 6:
                        Bundler.companyCheckPendingListActivity(eventInfo[0]).start(MessageSystemActivity.this);
                        break;
                    //任务审核
                    case 5:
                        Bundler.newTaskDetailCheckListActivity(eventInfo[0]).start(MessageSystemActivity.this);
                        break;
                    //项目审核
                    case 7:
                        Bundler.projectTaskListActivity(eventInfo[0]).start(MessageSystemActivity.this);
                        break;
                    //邀请入职
                    case 8:
                        Bundler.companyInvitationActivity(eventInfo[0]).start(MessageSystemActivity.this);
                        break;
                    //联系人
                    case 9:
                        Bundler.contactDetailActivity(eventInfo[0]).start(MessageSystemActivity.this);
                        break;
                    //动态
                    case 14:
                        Bundler.postDetailActivity(eventInfo[0]).start(MessageSystemActivity.this);
                        break;
                    // Reads its ids from messageSystem.extras rather than eventInfo, yet still
                    // needs a non-empty eventInfo[0] because of the guard above. Any exception
                    // while reading extras or starting the screen is logged, and the tap does
                    // nothing.
                    case 18:
                        try {
                            Bundler.newWorkSheetViewTabActivity(messageSystem.extras.appId,
                                    new AppWorkSheet(messageSystem.extras.worksheetId),
                                    messageSystem.extras.groupId).start(MessageSystemActivity.this);
                        } catch (Exception e) {
                            L.e(e);
                        }
                        break;
                    // 工作流消息，交给事件总线跳转
                    case 21:
                        if (!TextUtils.isEmpty(eventInfo[0])) {
                            MDEventBus.getBus().post(new EventApkInboxJump(0, eventInfo[0]));
                        }
                        break;
                    case 22:
                        if (!TextUtils.isEmpty(eventInfo[0])) {
                            // Only the id is required. The name is copied when a second part is
                            // present.
                            HomeApp homeApp = new HomeApp();
                            homeApp.appId = eventInfo[0];
                            // The name is optional; a missing or empty second part leaves the
                            // HomeApp name unset.
                            if (eventInfo.length > 1 && !TextUtils.isEmpty(eventInfo[1])) {
                                homeApp.name = eventInfo[1];
                            }
                            Bundler.appDetailActivity(homeApp).start(MessageSystemActivity.this);
                        }
                        break;
                    // 自定义页面
                    case 23:
                        try {
                            // Needs two parts. With eventInfo ["p1"], eventInfo[1] throws
                            // ArrayIndexOutOfBoundsException, which is caught and printed, so
                            // nothing opens.
                            Bundler.customPageActivity(new AppWorkSheet(eventInfo[0], eventInfo[1])).start(MessageSystemActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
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
        // RxBinding's checkedChanges emits the current checked id as soon as it is subscribed.
        // skip(1) drops that value, so only a user's change triggers a reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        // The filter icon is highlighted for any choice other than all messages.
                        updateFilterIconColor(id != R.id.rb_all_message);
                        // An id not listed here leaves the favorite flag as it was, but the drawer
                        // still closes and the data still reloads.
                        switch (id) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        // Reloads after the presenter state changes, so the new list reflects the
                        // chosen filter.
                        initData();
                    }
                });
    }

    @Override
    protected MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> bindAdapter() {
        return mAdapter;
    }

    @Subscribe
    public void eventFindApk(EventFindApkFromService event) {
        // EventBus delivers this only between the register in initInjector and the unregister in
        // onDestroy. The event's apk id is passed to the presenter.
        mPresenter.findApk(event.mApkId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // While a progress dialog is showing, Back only closes it; the next Back leaves the
        // screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
