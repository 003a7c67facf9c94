/*
 * Shows a prompt to install a newer app version, described by a VersionInfo launch argument.
 * initInjector hands the activity to Bundler for its @Arg field, onCreate binds the views, and
 * setView fills them and wires the update button. Pressing the button requests the
 * Permissions.EXTERNAL set and, only when every permission is granted, opens a download dialog for
 * the new package. The back button does nothing once a forced update has been pending longer than
 * the upgrade manager's limit.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.upgrade.UpgradeManagerImpl;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Date;

import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class ForceUpdateActivity extends BaseActivityV2 {

    /**
     * Filled from the launch arguments and stays null if none were passed. setView and the click
     * handler both check for null.
     */
    @Arg
    VersionInfo mVersionInfo;

    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;
    @BindView(R.id.tv_update_content)
    TextView mTvUpdateContent;
    @BindView(R.id.btn_update_now)
    TextView mBtnUpdateNow;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_force_tips)
    TextView mTvForceTips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_force_update;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }


    /**
     * No presenter is supplied; all behaviour here runs in the activity itself.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The icon is set before the null check, so it appears even without version details.
        changeUiByType();
        if (mVersionInfo != null) {
            mTvVersion.setText(res().getString(R.string.force_update_version, mVersionInfo.versionName));
            mTvSize.setText(res().getString(R.string.force_update_size, FileUtil.getFormatSize(mVersionInfo.fileSize)));
            mTvUpdateContent.setText(mVersionInfo.changeLog);
            // The forced-update tip shows only when forceUpdate is true, and GONE also frees its
            // layout space.
            mTvForceTips.setVisibility(mVersionInfo.forceUpdate ? View.VISIBLE : View.GONE);
        }
        // The click handler is wired even when mVersionInfo is null. In that case it returns after
        // the grant without opening anything.
        initClick();
    }



    private void initClick() {
        RxViewUtil.clicks(mBtnUpdateNow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // all reduces the Permission results to one Boolean. It emits false as soon as one
                // permission is denied, or true once every result is granted.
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
                                //被请求的权限是否全部授予
                                if (granted) {
                                    if (mVersionInfo == null) {
                                        return;
                                    }
                                    // The last argument is the inverse of forceUpdate, so the
                                    // dialog receives false for a forced update and true
                                    // otherwise.
                                    util().downloadDialogUtil().showDownloadDialog(ForceUpdateActivity.this,
                                            mVersionInfo.fileUrl,
                                            UpgradeManagerImpl.getDownloadApkName(mVersionInfo),
                                            mVersionInfo.fileSize,
                                            !mVersionInfo.forceUpdate);
                                } else {
                                    showMsg(R.string.please_grant_permission);
                                }
                            }
                        });
            }
        });
    }


    private void changeUiByType() {
        // With the constant 11 as selector, the case 11 branch sets the icon.
        switch (11) {
            case 1:
                mIvAppIcon.setImageResource(R.drawable.ic_hafu_launcher);
                break;
            case 2:
                mIvAppIcon.setImageResource(R.mipmap.ic_private_launcher);
                break;
            case 3:
                mIvAppIcon.setImageResource(R.mipmap.ic_private_zgyz_launcher);
                break;
            case 5:
                mIvAppIcon.setImageResource(R.drawable.ic_splash_solgan_zhidaoyun);
                break;
            case 6:
                mIvAppIcon.setImageResource(R.mipmap.ic_private_ynkj_launcher);
                break;
            case 7:
                mIvAppIcon.setImageResource(R.mipmap.ic_private_beikuang_launcher);
                break;
            case 8:
                mIvAppIcon.setImageResource(R.mipmap.ic_private_sghl_launcher);
                break;
            case 9:
                mIvAppIcon.setImageResource(R.mipmap.ic_private_cola_launcher);
                break;
            case 10:
                mIvAppIcon.setImageResource(R.mipmap.ic_private_meihua_launcher);
                break;
            case 11:
                mIvAppIcon.setImageResource(R.mipmap.ic_private_jkxx_launcher);
                break;
            default:
                mIvAppIcon.setImageResource(R.drawable.ic_splash_solgan_new);
                break;
        }
    }


    @Override
    protected void initData() {
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the six ids up in the activity's view tree, so the layout must already
        // be in place when this runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed only when checkOverTime reports the forced-update window exceeded;
        // otherwise normal back handling runs.
        if (!checkOverTime(mVersionInfo)) {
            super.onBackPressed();
        }
    }


    /**
     * 检测该版本是否已经强制更新超过最大限制时间
     */
    private boolean checkOverTime(VersionInfo info) {
        // The stored value is read as versionCode|timeMillis. An empty value means no record, and
        // the check returns false.
        String lastUpdaetInfo = util().preferenceManager().get("FORCE_UPDATE_VERSION_CODE_TIME", "");
        if (!TextUtils.isEmpty(lastUpdaetInfo)) {
            String[] splits = lastUpdaetInfo.split("\\|");
            long lastNotifyUpdateTime = Long.parseLong(splits[1]);
            int lastNotifyUpdateCode = Integer.parseInt(splits[0]);
            // True needs all three: a stored code above 1045, a forced update, and elapsed time at
            // or past the limit. Example: stored 1050|1000, now 5000 and limit 3000 give 4000 >=
            // 3000, so with forceUpdate true the result is true.
            return lastNotifyUpdateCode > 1045 && info.forceUpdate && new Date().getTime() - lastNotifyUpdateTime >= util().upgradeManager().getMaxForceUpdateTime();
        }
        return false;
    }
}
