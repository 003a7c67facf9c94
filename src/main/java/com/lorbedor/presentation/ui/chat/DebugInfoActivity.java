/*
 * Shows a debug screen of paired values for token, account id, name and push device. The local
 * side comes from a GlobalEntity and preferences, and the net side is filled when the presenter
 * calls renderNetDebugInfo. initInjector injects the presenter, reads bundle arguments and
 * registers on the event bus. setView renders local data and wires the socket switch, and initData
 * asks the presenter to load. An EventPushRegisterSuccess event re-renders the local data and
 * requests the net data again.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.view.IDebugInfoView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class DebugInfoActivity extends BaseActivityV2 implements IDebugInfoView {

    @BindView(R.id.tv_local_token)
    TextView mTvLocalToken;
    @BindView(R.id.tv_net_token)
    TextView mTvNetToken;
    @BindView(R.id.tv_local_account_id)
    TextView mTvLocalAccountId;
    @BindView(R.id.tv_net_account_id)
    TextView mTvNetAccountId;
    @BindView(R.id.tv_local_name)
    TextView mTvLocalName;
    @BindView(R.id.tv_net_name)
    TextView mTvNetName;
    @BindView(R.id.tv_local_device)
    TextView mTvLocalDevice;
    @BindView(R.id.tv_net_device)
    TextView mTvNetDevice;
    @BindView(R.id.ll_notification_test)
    LinearLayout mLlNotificationTest;
    @BindView(R.id.ll_register_push)
    LinearLayout mLlRegisterPush;
    @BindView(R.id.btn_register_umeng_push)
    Button mBtnRegisterUmengPush;
    @BindView(R.id.sw_show_socket)
    SwitchButton mSwShowSocket;

    /**
     * This is replaced with a new instance on every renderLocalData call.
     */
    private GlobalEntity mGlobalEntity;

    @Inject
    IDebugInfoPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_info;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here. bindPresenter returns that field, so it would return null
        // if asked before this injection.
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // This registration is paired with the unregister in onDestroy, and it is what lets
        // onPushRegisterSuccess receive events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.debug_info));
        renderLocalData();
        // The switch writes its state under the key that renderLocalData reads, so the choice
        // persists. It is attached after the first renderLocalData, so the initial setChecked does
        // not write the value back.
        mSwShowSocket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("open_socket_push_content", isChecked);
            }
        });
    }

    private void renderLocalData() {
        mGlobalEntity = new GlobalEntity();
        mTvLocalToken.setText(mGlobalEntity.getToken());
        mTvLocalAccountId.setText(mGlobalEntity.getCurUserId());
        mTvLocalName.setText(mGlobalEntity.getCurUser().fullName);
        // The default is an empty string when no device is stored, so the field shows blank.
        String device = util().preferenceManager().uGet("push_device", "");
        mTvLocalDevice.setText(device);

        // This opens a web view at NetConstant's debug URL and passes this activity's class along.
        RxViewUtil.clicks(mLlNotificationTest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler
                        .webViewActivity(NetConstant.getDebugInfoUrl(), DebugInfoActivity.this.getClass(), null)
                        .start(DebugInfoActivity.this);
            }
        });

        RxViewUtil.clicks(mLlRegisterPush).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The current push connection is disconnected before connect is called, so a fresh
                // connection is made rather than the existing one being kept.
                showLoadingDialog();
                //先断开
                util().pushManager().disconnect();
                //再连接
                util().pushManager().connect();
            }
        });

        RxViewUtil.clicks(mBtnRegisterUmengPush).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showLoadingDialog();
                //先断开
                util().pushManager().disconnect();
                //再链接
                util().pushManager().connectUmengPush();
            }
        });
        mBtnRegisterUmengPush.setVisibility(View.GONE);

        // The default is false when the key has never been written. The value is cached in
        // mShowSocket and mirrored on the switch.
        mShowSocket = util().preferenceManager().get("open_socket_push_content", false);
        mSwShowSocket.setChecked(mShowSocket);
    }

    private boolean mShowSocket;

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderNetDebugInfo(DebugInfoData debugInfoData) {
        // There are no null checks here, so debugInfoData and its tokenInfo, account and device
        // parts must all be non-null.
        mTvNetToken.setText(debugInfoData.tokenInfo.token);
        mTvNetAccountId.setText(debugInfoData.account.accountId);
        mTvNetName.setText(debugInfoData.account.name);
        mTvNetDevice.setText(debugInfoData.device.device);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onPushRegisterSuccess(EventPushRegisterSuccess event) {
        renderLocalData();
        initData();
    }
}
