/*
 * Explains which push version the app runs and which one the device's ROM suggests, and lets the
 * user download a version or open the system notification settings. setView fills the texts, shows
 * either the recommended-version row or the other-version row, and wires the clicks. The download
 * clicks pass a channel to downloadApk, which queries the upgrade manager, asks for external
 * storage permission and only then shows the download dialog. No presenter or data load is
 * involved.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.SystemUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Func1;

@RequireBundler
public class PushDescrptionActivity extends BaseActivityV2 {

    @BindView(R.id.tv_push_version)
    TextView mTvPushVersion;
    @BindView(R.id.tv_system_version)
    TextView mTvSystemVersion;
    @BindView(R.id.tv_recommend_version)
    TextView mTvRecommendVersion;
    @BindView(R.id.tv_download_recommend_version)
    TextView mTvDownloadRecommendVersion;
    @BindView(R.id.tv_download_other_version)
    TextView mTvDownloadOtherVersion;
    @BindView(R.id.rl_goto_oppo_setting)
    RelativeLayout mRlGotoOppoSetting;
    @BindView(R.id.rl_goto_huawei_setting)
    RelativeLayout mRlGotoHuaweiSetting;
    @BindView(R.id.tv_other_version)
    TextView mTvOtherVersion;
    @BindView(R.id.ll_goto_oppo_setting)
    LinearLayout mLlGotoOppoSetting;
    @BindView(R.id.ll_goto_huawei_setting)
    LinearLayout mLlGotoHuaweiSetting;
    @BindView(R.id.ll_recommend_version)
    LinearLayout mLlRecommendVersion;
    @BindView(R.id.ll_other_version)
    LinearLayout mLlOtherVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_descrption;
    }

    @Override
    protected void initInjector() {
        // Only the Bundler extras are injected, because this screen has no Dagger-provided
        // members.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter, so the screen works from SystemUtil and the upgrade manager
        // directly.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.push_desc);

        mTvPushVersion.setText(getString(R.string.current_push_version, getString(R.string.universal_version)));
        mTvSystemVersion.setText(res().getString(R.string.current_system_version, SystemUtil.getPushRomName()));

        // Exactly one of the two rows is shown. The universal case hides the recommended row and
        // offers the other version instead, and the dedicated case does the reverse.
        if(SystemUtil.isUniversalVersion()) {
            mTvRecommendVersion.setText(res().getString(R.string.push_recommend, getString(R.string.universal_version)));
            mLlRecommendVersion.setVisibility(View.GONE);
            mLlOtherVersion.setVisibility(View.VISIBLE);
        }
        else {
            mTvRecommendVersion.setText(res().getString(R.string.push_recommend, getString(R.string.dedicated_version)));
            mLlRecommendVersion.setVisibility(View.VISIBLE);
            mLlOtherVersion.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(mTvDownloadRecommendVersion).subscribe(aVoid -> {
            // The channel is chosen again at click time with the same test as above, so the
            // recommended download follows the same branch as the visible text.
            if(SystemUtil.isUniversalVersion())
                downloadApk(ChannelUtil.getChannelDefault());
            else
                downloadApk(ChannelUtil.getChannelMarket());
        });

        mTvOtherVersion.setText(res().getString(R.string.push_recommend2, getString(R.string.dedicated_version)));
        // This row is shown only in the universal case, and its click always asks for the market
        // channel.
        RxViewUtil.clicks(mTvDownloadOtherVersion).subscribe(aVoid -> {
            downloadApk(ChannelUtil.getChannelMarket());
        });
        // Both ROM-specific rows open the same notification settings screen, and only their
        // visibility differs.
        RxViewUtil.clicks(mLlGotoOppoSetting).subscribe(aVoid -> {
            Bundler.goToSystemNotifySettingActivity().start(this);
        });
        RxViewUtil.clicks(mLlGotoHuaweiSetting).subscribe(aVoid -> {
            Bundler.goToSystemNotifySettingActivity().start(this);
        });

        // When the ROM name matches neither checked value, both setting rows keep the visibility
        // the layout gives them.
        if(SystemUtil.getPushRomName().equals("oppo")) {
            mLlGotoOppoSetting.setVisibility(View.VISIBLE);
            mLlGotoHuaweiSetting.setVisibility(View.GONE);
        }
        else if(SystemUtil.getPushRomName().equals("emui")) {
            mLlGotoOppoSetting.setVisibility(View.GONE);
            mLlGotoHuaweiSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    private void downloadApk(String channel) {
        // The query uses the installed version code minus one, for example 41 when 42 is
        // installed, together with the chosen channel.
        util().upgradeManager().getVersionDetail(AppUtil.getVersionCode(this) - 1, channel)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(this))
                .subscribe(new SimpleSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(VersionInfo info) {
                        // If no new version is reported, the click ends here without showing
                        // anything.
                        if (info.hasNewVersion) {
                            requestPermission(Permissions.EXTERNAL)
                                    .all(new Func1<Permission, Boolean>() {
                                        @Override
                                        public Boolean call(Permission permission) {
                                            return permission.granted;
                                        }
                                    })
                                    .subscribe(new SimpleSubscriber<Boolean>() {
                                        @Override
                                        public void onNext(Boolean granted) {
                                            if (granted) {
                                                // The dialog gets the same VersionInfo that the
                                                // version query returned.
                                                util().upgradeManager().showDownloadDialog(PushDescrptionActivity.this, info);
                                            } else {
                                                showMsg(R.string.please_grant_permission);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PushDescrptionActivity$$ViewBinder after the base
        // onCreate. The returned Unbinder is not stored here.
        ButterKnife.bind(this);
    }
}
