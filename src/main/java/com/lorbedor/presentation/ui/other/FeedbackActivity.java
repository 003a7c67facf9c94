/*
 * Feedback screen with three entries, for creating feedback, the feedback list and a chat, each
 * opening a kF5Manager screen when tapped. Two indicator images beside the list and chat entries
 * follow boolean preference flags. The flags are read at setup and again whenever an
 * EventKf5NotifyUpdate is posted on MDEventBus. The activity registers on the bus in initInjector,
 * unregisters in onDestroy, and uses no presenter.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.view.IFeedbackView;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class FeedbackActivity extends BaseActivityV2 implements IFeedbackView {

    @BindView(R.id.tv_feedback_create)
    TextView mTvFeedbackCreate;
    @BindView(R.id.ll_feedback_list)
    LinearLayout mLlFeedbackList;
    @BindView(R.id.iv_feedback_list_notify)
    ImageView mIvFeedbackListNotify;
    @BindView(R.id.ll_feedback_chat)
    LinearLayout mLlFeedbackChat;
    @BindView(R.id.iv_feedback_chat)
    ImageView mIvFeedbackChat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Pairs with the unregister in onDestroy; dropping that call would leave the bus holding
        // this activity after it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Null means this screen has no presenter.
        return null;
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.problem_feedback);
        RxViewUtil.clicks(mTvFeedbackCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                util().kF5Manager().gotoFeedBackActivity(FeedbackActivity.this, false);
            }
        });
        RxViewUtil.clicks(mLlFeedbackList).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                util().kF5Manager().gotoFeedBackListActivity(FeedbackActivity.this);
            }
        });
        RxViewUtil.clicks(mLlFeedbackChat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                util().kF5Manager().gotoKF5ChatActivity(FeedbackActivity.this);
            }
        });
        // Sets the indicators once at setup, since no update event may arrive before the screen
        // shows.
        refreshNotifyView();
    }

    @Override
    public void refreshNotifyView() {
        // A missing preference counts as false, so each indicator stays hidden until its flag is
        // written as true.
        mIvFeedbackListNotify.setVisibility(util().preferenceManager().uGet("kf5_feedback_new_message", false) ? View.VISIBLE : View.GONE);
        mIvFeedbackChat.setVisibility(util().preferenceManager().uGet("kf5_chat_new_message", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    @Subscribe
    public void onEventKf5NotifyUpdate(EventKf5NotifyUpdate event) {
        refreshNotifyView();
    }
}
