/*
 * Shows three switches that turn the user, time and location parts of the photo watermark on or
 * off, storing each choice in preferences as soon as it changes. setView loads the stored flags,
 * sets the switches from them, then attaches the listeners, and a tap on the empty area or the
 * close icon finishes the screen. When the screen stops, for any reason, an EventSetWaterMarker is
 * posted on the event bus so subscribers can reread the flags. onCreate makes the window full
 * screen before the base setup and locks portrait on all but one API level.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventSetWaterMarker;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class PhotoSticketConfigActivity extends BaseActivityV2  {
    @BindView(R.id.sw_user)
    SwitchButton mSwUser;
    @BindView(R.id.sw_time)
    SwitchButton mSwTime;
    @BindView(R.id.sw_location)
    SwitchButton mSwLocation;
    @BindView(R.id.empty_space)
    View mEmptySpace;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    /**
     * Snapshots of the stored flags taken in setView; the listeners write to preferences and never
     * update these fields.
     */
    private boolean mUserOpen;
    private boolean mTimeOpen;
    private boolean mLocationOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_sticker_config;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter; all the logic lives in this activity and preferences.
        return null;
    }

    @Override
    protected void setView() {
        // Each key falls back to false when it has never been stored, so a first visit shows all
        // three switches off.
        mUserOpen = util().preferenceManager().get("photo_user_open", false);
        mTimeOpen = util().preferenceManager().get("photo_time_open", false);
        mLocationOpen = util().preferenceManager().get("photo_location_open", false);
        // The checked state is set before the listeners are attached, so loading the stored values
        // does not write them straight back to preferences.
        mSwUser.setChecked(mUserOpen);
        mSwTime.setChecked(mTimeOpen);
        mSwLocation.setChecked(mLocationOpen);

        mSwUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, so there is no separate save step and closing the
                // screen by any route keeps the latest state.
                util().preferenceManager().put("photo_user_open", isChecked);
            }
        });
        mSwTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("photo_time_open", isChecked);
            }
        });
        mSwLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("photo_location_open", isChecked);
            }
        });

        // A tap outside the panel dismisses the screen, in the same way as the close icon.
        RxViewUtil.clicks(mEmptySpace).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        RxViewUtil.clicks(mIvClose).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Posting in onStop covers every way out (close icon, empty area, back), and by then every
        // switch change is already in preferences.
        MDEventBus.getBus().post(new EventSetWaterMarker());
        super.onStop();
    }

    /**
     * The window feature and fullscreen flags are set ahead of super.onCreate, because the
     * framework requires requestWindowFeature before any content view is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        //定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN ;
        //获得窗口对象
        Window myWindow = this.getWindow();
        //设置Flag标识
        myWindow.setFlags(flag, flag);
        super.onCreate(savedInstanceState);
        // Fills the annotated fields through the generated ViewBinder.
        ButterKnife.bind(this);
        // Build.VERSION_CODES.O is API 26, the only level left free to rotate.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            //8.0 上不固定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
