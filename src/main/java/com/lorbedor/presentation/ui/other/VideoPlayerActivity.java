/*
 * Full-screen player for one video given by URL, with an optional thumbnail URL that falls back to
 * the video URL when empty. setView links the player's fullscreen button to orientation handling
 * and its back button to onBackPressed. It then starts playback automatically only on Wi-Fi, for a
 * local file, or when the cache proxy already holds the URL; otherwise the player is only set up.
 * Pause and resume follow the activity lifecycle, and leaving or destroying the screen releases
 * all players.
 */
package com.lorbedor.presentation.ui.other;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.custom.VideoPlayView;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class VideoPlayerActivity extends BaseActivityV2 {

    /**
     * Filled from the intent extras by Bundler.inject in initInjector, before setView reads it.
     */
    @Arg
    String mVideoUrl;

    @Arg
    String mThumbImageUrl;

    @BindView(R.id.jz_video_player)
    VideoPlayView mJzVideoPlayer;

    OrientationUtils orientationUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        // Runs before the content view is attached, which requestWindowFeature requires; otherwise
        // Android throws.
        super.onBeforeContentViewInit(savedInstanceState);
        //隐藏标题栏和 状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void setView() {
        // Created here, and read without a null check in onBackPressed.
        orientationUtils = new OrientationUtils(this, mJzVideoPlayer);
        mJzVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        mJzVideoPlayer.setIsTouchWiget(true);
        mJzVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (TextUtils.isEmpty(mThumbImageUrl))
            mThumbImageUrl = mVideoUrl;
        L.d("videoInfo: \nPath: " + mVideoUrl + " \nthumbImage: " + mThumbImageUrl);
        mJzVideoPlayer.setUp(mVideoUrl, mThumbImageUrl);
        // Example: a remote URL on mobile data that the cache proxy does not yet hold does not
        // autoplay.
        if (NetworkUtil.isActiveWifiConnected(this) || !FileUtil.isNetFile(mVideoUrl) || util().videoCache().getProxy().isCached(mVideoUrl))
            mJzVideoPlayer.startPlayLogic();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape, back only clicks the fullscreen button, whose listener calls
            // resolveByClick to leave fullscreen; the screen stays open.
            mJzVideoPlayer.getFullscreenButton().performClick();
        } else {
            // Callbacks are detached before all players are released, and only then does the
            // default back handling close the screen.
            mJzVideoPlayer.setStandardVideoAllCallBack(null);
            GSYVideoPlayer.releaseAllVideos();
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJzVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mJzVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Both the player and the orientation helper are null-checked here; players are released
        // before super.onDestroy, and the orientation listener after it.
        if (mJzVideoPlayer != null)
            mJzVideoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        super.onDestroy();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
