/*
 * Runs a push delivery self-test and shows each check as a row in a status list, with a summary
 * line below. initData asks the presenter for debug token info and adds rows for local
 * registration, device match and notification permission; updateDebugInfoData then stores that
 * info, picks the push channel label from the reported OS, adds the OS-specific rows and starts
 * the checks. startCheckPermission fills each row's status from local state, sends a test push
 * with a random id and starts a two-minute timer. A received-push event marks the test row as
 * passed, and the timer's finish writes the final summary; tapping the re-test row resets every
 * row and repeats the checks.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.PushPermission;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.mine.adapter.PushPermissionAdapter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.view.IOwnPushTestView;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class OwnPushTestActivity extends BaseActivityV2 implements IOwnPushTestView {

    @BindView(R.id.recycler_view_status)
    RecyclerView mRecyclerViewStatus;
    @BindView(R.id.rl_re_test)
    RelativeLayout mRlReTest;
    @BindView(R.id.tv_current_push_line)
    TextView mTvCurrentPushLine;
    @BindView(R.id.tv_result)
    TextView mTvResult;

    @Inject
    IOwnPushTestPresenter mPresenter;
    /**
     * Rows shown by the adapter; the row fields below point at entries in this list, so setting a
     * row's status and handing the list back to the adapter refreshes that row.
     */
    public ArrayList<PushPermission> mDataList;
    private PushPermissionAdapter mAdapter;
    private DebugInfoData mDebuginfo;
    private PushPermission mLocalRegisterStatus;
    /**
     * Only created when the OS is emui, so its null check in startCheckPermission decides whether
     * the service check runs.
     */
    private PushPermission mHwServicePermission;
    private PushPermission mNotifyPermission;
    private PushPermission mDeviceStatus;
    private PushPermission mPushTest;
    /**
     * Set by onPushReceived and cleared when a re-test starts, so each run waits for its own push.
     */
    private boolean mReceived;
    /**
     * Set from the debug info in updateDebugInfoData; updateTips and the timer read it, and they
     * only run after sendCheckPush, which is reached only once this has been set.
     */
    private String os;


    /**
     * Counts down 2 × 60 × 1000 = 120000 ms; the 30000 ms ticks do nothing and only onFinish acts.
     */
    private CountDownTimer timer = new CountDownTimer(2 * 60 * 1000, 30 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // With timeOver true, the summary reports a missing push unless an earlier check
            // failed or the push has arrived.
            updateTips(true);
            if (!mReceived) {
                // On emui the push test row is left as it is; elsewhere, no push within the two
                // minutes marks it failed with status 2.
                if (!os.equals("emui")) {
                    mPushTest.status = 2;
                }
                mAdapter.setDataList(mDataList);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_own_push_test;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Comes from the Dagger injection in initInjector and is null if read before that runs.
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.own_test);
        mRecyclerViewStatus.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        mAdapter = new PushPermissionAdapter(mDataList);
        mRecyclerViewStatus.setAdapter(mAdapter);
        RxViewUtil.clicks(mRlReTest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps are ignored until debug info has arrived, since checkDevice compares
                // against it.
                if (mDebuginfo == null) {
                    return;
                }
                mReceived = false;
                // Every row, including the push test row, goes back to status 0 before the checks
                // fill them in again.
                for (PushPermission pushPermission : mDataList) {
                    pushPermission.status = 0;
                }
                mAdapter.setDataList(mDataList);
                startCheckPermission();
            }
        });
    }

    @Override
    protected void initData() {
        // The answer arrives through updateDebugInfoData, which appends the remaining rows after
        // these three and starts the checks.
        mPresenter.getDebugTokenInfo();
        mLocalRegisterStatus = new PushPermission(res().getString(R.string.local_register_status), 0);
        mDataList.add(mLocalRegisterStatus);
        mDeviceStatus = new PushPermission(res().getString(R.string.device_compare_with_service), 0);
        mDataList.add(mDeviceStatus);
        mNotifyPermission = new PushPermission(res().getString(R.string.notify_permission), 0);
        mDataList.add(mNotifyPermission);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets the @Subscribe handlers below receive alias and push events until
        // onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        // Cancelling keeps a pending onFinish from updating views after the screen is gone.
        timer.cancel();
        timer = null;
    }

    @Override
    public void updateDebugInfoData(DebugInfoData debugInfoData) {
        mDebuginfo = debugInfoData;
        os = debugInfoData.device.os;
        // Example: "emui" sets the hw_push_notify label and adds the service-install row, then
        // gets a push test row with status 3, while "miui" only sets its label and gets a status 0
        // test row.
        if (os.equals("emui")) {
            mTvCurrentPushLine.setText(R.string.hw_push_notify);

            mHwServicePermission = new PushPermission(res().getString(R.string.hw_service_install_status), 0);
            mDataList.add(mHwServicePermission);
        } else if (os.equals("miui")) {
            mTvCurrentPushLine.setText(R.string.mi_push_notify);
        } else if (os.equals("unknown")) {
            // For "unknown" the label depends on the device channel: 3 and 4 pick their own labels
            // and any other value falls back to mi_push_touchuan.
            if (debugInfoData.device.channel == 3) {
                mTvCurrentPushLine.setText(R.string.vivo_push_notify);
            } else if (debugInfoData.device.channel == 4) {
                mTvCurrentPushLine.setText(R.string.fcm_push_notify);
            } else {
                mTvCurrentPushLine.setText(R.string.mi_push_touchuan);
            }

        } else if (os.equals("umeng")) {
            // Any OS value not matched here leaves the label text unchanged.
            mTvCurrentPushLine.setText(R.string.umeng_push_notify);
        }
        if (os.equals("emui")) {
            mPushTest = new PushPermission(res().getString(R.string.send_one_push), 3);
        } else {
            mPushTest = new PushPermission(res().getString(R.string.one_push_test), 0);
        }
        // The push test row is added last, after any OS-specific row.
        mDataList.add(mPushTest);
        mAdapter.notifyDataSetChanged();
        // Each call appends rows, so receiving debug info a second time would add another push
        // test row, plus another service row on emui.
        startCheckPermission();
    }

    /**
     * The local checks finish synchronously, each refreshing the list, before sendCheckPush starts
     * the timed part.
     */
    private void startCheckPermission() {
        checkLocalRegisterStatus();
        checkDevice();
        checkNotifiPermission();
        if (null != mHwServicePermission) {
            checkHwService();
        }
        sendCheckPush();
    }

    /**
     * Shows the first failure in priority order: local registration, then device match, then
     * notification permission, and only describes the push state when none of these failed.
     * Example: registration 1 and device 2 shows device_info_incorrect even if permission is also
     * 2.
     */
    private void updateTips(boolean timeOver) {
        if (mLocalRegisterStatus.status == 2) {
            mTvResult.setText(res().getString(R.string.push_local_register_failed));
        } else if (mDeviceStatus.status == 2) {
            mTvResult.setText(res().getString(R.string.device_info_incorrect));
        } else if (mNotifyPermission.status == 2) {
            mTvResult.setText(res().getString(R.string.no_notify_permission));
        } else if (!mReceived && !timeOver) {
            if (os.equals("emui")) {
                mTvResult.setText(res().getString(R.string.hw_push_tips));
            } else {
                mTvResult.setText(res().getString(R.string.wait_notify));
            }
        } else if (!mReceived && timeOver) {
            if (os.equals("emui")) {
                mTvResult.setText(res().getString(R.string.hw_push_tips));
            } else {
                mTvResult.setText(res().getString(R.string.notify_not_received));
            }
        } else {
            // Reached once the push has arrived with no failed local check, whether or not time is
            // over.
            mTvResult.setText(res().getString(R.string.push_no_err_tips));
        }
    }

    private void sendCheckPush() {
        // A new random id each run; here it is only logged and passed to the presenter.
        String testId = UUID.randomUUID().toString();
        L.d("推送id：" + testId);
        mPresenter.sendCheckPush(testId);
        timer.start();
        // After 2000 ms the summary is shown with timeOver false; the timer rewrites it when the
        // two minutes are up.
        mRecyclerViewStatus.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTips(false);
            }
        }, 2000);
    }

    private void checkHwService() {
        boolean isInstall = MapUtils.isAvilible(this, "com.huawei.hwid");
        // Passes with 1 when the package is reported installed and fails with 2 otherwise.
        mHwServicePermission.status = isInstall ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    private void checkNotifiPermission() {
        boolean isOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        mNotifyPermission.status = isOpen ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    private void checkDevice() {
        String device = util().preferenceManager().uGet("push_device", "");
        // The stored push_device, empty when absent, must equal the device in the debug info, so
        // an empty stored value fails unless the debug info also reports an empty device.
        mDeviceStatus.status = device.equals(mDebuginfo.device.device) ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    private void checkLocalRegisterStatus() {
        String device = util().preferenceManager().uGet("push_device", "");
        // Counts as registered whenever any push_device value is stored; the alias event handler
        // can later overwrite this.
        mLocalRegisterStatus.status = TextUtils.isEmpty(device) ? 2 : 1;
        mAdapter.setDataList(mDataList);
    }

    @Subscribe
    public void onEventSetAliasChanged(EventSetAliasChanged event) {
        // Replaces the stored-value result with the outcome the event reports.
        mLocalRegisterStatus.status = event.isSet ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    @Subscribe
    public void onPushReceived(EventPushReceived event) {
        // The flag and row status are set on the posting thread; only the adapter refresh is moved
        // to the UI thread.
        mReceived = true;
        mPushTest.status = 1;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setDataList(mDataList);
            }
        });
    }

}
