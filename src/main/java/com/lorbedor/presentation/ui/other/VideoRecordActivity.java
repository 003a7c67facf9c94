/*
 * Runs a hold-to-record video screen: a long press starts a recording, releasing it stops the
 * recording, and the saved clip then loops on the same surface until the user confirms or
 * re-records. A single Handler drives every timed step: recording ticks, the compress spinner,
 * playback progress, hiding the focus ring and hiding the hint text. On confirm, the clip path,
 * its size and duration, and the caller's id and class are posted on the event bus, and the screen
 * closes. The device's sensor orientation rotates the icons and decides whether the clip is
 * treated as landscape (960x544) or portrait (544x960).
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.EventVideoFocus;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.other.view.VideoCircleProgressBar;
import com.lorbedor.presentation.util.audio.CompressListener;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.audio.InitListener;
import com.lorbedor.presentation.util.audio.MediaUtils;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class VideoRecordActivity extends BaseActivityV2 implements SurfaceHolder.Callback {
    /**
     * Tag for the Log calls; it is the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getName();
    @BindView(R.id.main_surface_view)
    SurfaceView mMainSurfaceView;
    /**
     * Recorder wrapper that owns the camera preview and the output file. It is created once, the
     * first time initRecordUtils runs after permissions are granted.
     */
    private MediaUtils mMediaUtils;

    /**
     * Output path for compression, set in compressVideo and reported by execCommand on success.
     */
    private String mOutputPath;
    /**
     * Counts recording ticks of 100 ms each, so 10 equals one second. The handler's message 0
     * increments it, and resetView sets it back to zero.
     */
    private int mProgress = 0;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.rl_action)
    RelativeLayout mRlAction;
    @BindView(R.id.progress_bar)
    VideoCircleProgressBar mProgressBar;

    @BindView(R.id.iv_exit)
    ImageView mIvExit;

    @BindView(R.id.iv_change_camera)
    ImageView mIvChangeCamera;

    @BindView(R.id.iv_start_record)
    ImageView mIvStartRecord;

    @BindView(R.id.iv_confirm_video)
    ImageView mIvConfirmVideo;

    @BindView(R.id.iv_video_compressing)
    ImageView mIvVideoCompressing;

    @BindView(R.id.iv_rest_record)
    ImageView mIvRestRecord;

    @BindView(R.id.pb_play_video)
    ProgressBar mPbPlayVideo;

    @BindView(R.id.rl_surface)
    RelativeLayout mRlSurface;

    @BindView(R.id.iv_video_focus)
    ImageView mIvVideoFocus;

    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;

    @BindView(R.id.rl_focus)
    RelativeLayout mRlFocus;

    /**
     * Set by getSaveOriention when recording starts: 1 for a sideways hold and 0 otherwise. It
     * selects the reported size and the playback layout.
     */
    private int mSreenOren;
    private MediaPlayer mMediaPlayer;

    /**
     * True while a recording is in progress. Message 0 keeps ticking only while it is set, and
     * message 4 hides the hint only while it is false.
     */
    private boolean mIsCancelRecord;

    /**
     * The time of the last release, in milliseconds. A new press within 1000 ms of it does not
     * start another recording.
     */
    public long mLastDown;
    public long mCurrentDown;

    private SurfaceHolder holder;

    /**
     * Filled by Bundler.inject in initInjector and passed back unchanged in EventVideoRecordEnd.
     */
    @Arg
    public String mId;

    @Arg
    public Class mClass;

    /**
     * Set once a result has been delivered or a re-record was chosen. It stops the spinner loop in
     * message 1 and keeps execCommand from posting twice.
     */
    private boolean mCompressEnd;

    private Compressor mCompressor;
    /**
     * Clip length in milliseconds, read from the player when playback starts and reported in the
     * result event.
     */
    private int mDuration;

    /**
     * Whether a tap may show the focus ring. It is cleared while recording and set again on reset
     * or camera switch.
     */
    private boolean mCanFocus = true;

    private OrientationEventListener mOrienEventListener;

    /**
     * The angle the two icons are currently rotated to. It is the start value of the next rotation
     * animation.
     */
    private int mOldOriental;
    private int mOrientation;
    /**
     * The raw sensor angle from the last orientation callback; getSaveOriention reads it when
     * recording starts.
     */
    private int mSaveOriention;

    /**
     * The WeakReferenceHandler is given this activity and dispatches on msg.what. Messages 0, 1
     * and 2 re-post themselves to form polling loops until their stop condition holds or they are
     * removed.
     */
    private Handler mHandler = new WeakReferenceHandler<>(this, new HandlerCallBack() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Tick loop: every 100 ms it advances the ring and the time text. The loop
                    // stops by itself once recording ends, because mIsCancelRecord is false by
                    // then.
                    if (mIsCancelRecord) {
                        mProgress += 1;
                        mProgressBar.setProgress(mProgress);
                        updateRecordTime();
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(0), 100);
                    }
                    break;
                case 1:
                    // Spins the compressing icon one full turn per second. This message re-posts
                    // itself every 1000 ms until mCompressEnd is set, and the listener below hides
                    // the icon once that flag is seen.
                    final ObjectAnimator rotate = ObjectAnimator.ofFloat(mIvVideoCompressing, "rotation", 0, 360).setDuration(1000);
                    rotate.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            mHandler.removeMessages(1);
                            mIvVideoCompressing.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mCompressEnd) {
                                rotate.cancel();
                                mHandler.removeMessages(1);
                                mIvVideoCompressing.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (mCompressEnd) {
                                rotate.cancel();
                            }
                        }
                    });
                    rotate.start();
                    if (!mCompressEnd) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
                    }

                    break;
                case 2:
                    // Moves the playback bar to the player's position every 100 ms. onPause and
                    // resetView stop this loop by removing message 2.
                    if (mMediaPlayer != null) {
                        int current = mMediaPlayer.getCurrentPosition();
                        mPbPlayVideo.setProgress(current);
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(2), 100);
                    }
                    break;
                case 3:
                    mIvVideoFocus.setVisibility(View.GONE);
                    break;
                case 4:
                    // Hides the hint only if no recording has started by the time the delay ends.
                    if (!mIsCancelRecord) {
                        hideTvInfo();
                    }
                    break;
            }
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void initInjector() {
        // Injection must run here so mId and mClass are set, and the bus registration lets
        // onEventFocus receive taps. onDestroy unregisters it.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public boolean needAdaptiveNotchScreen() {
        return true;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener reports the device angle in degrees, or ORIENTATION_UNKNOWN (-1) when the
        // device lies flat, which matches no branch in changeViewOrientataion.
        mOrienEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int oritention) {
                changeViewOrientataion(oritention);
            }
        };
        if (mOrienEventListener.canDetectOrientation()) {
            mOrienEventListener.enable();
        } else {
            mOrienEventListener.disable();
        }
    }

    private void changeViewOrientataion(int oritention) {
        mSaveOriention = oritention;
        // Maps sensor degrees to an icon rotation that counters the tilt, for example 100 gives
        // 270 and 200 gives 180. Exact boundary values such as 0, 45 or 135 match no branch and
        // keep the previous rotation.
        if ((oritention < 45) && oritention > 0) {
            mOrientation = 360;
        } else if ((oritention < 135) && oritention > 45) {
            mOrientation = 270;
        } else if ((oritention < 225) && oritention > 135) {
            mOrientation = 180;
        } else if ((oritention < 315) && oritention > 225) {
            mOrientation = 90;
        } else if ((oritention < 360) && oritention > 315) {
            mOrientation = 0;
        }

        // The modulo check skips the 0 and 360 pair, since both mean "upright". The two rewrites
        // below keep the icon taking the short 90 degree path across the wrap, for example 360 to
        // 270 instead of 0 to 270.
        if (mOldOriental % 360 != mOrientation % 360) {
            Log.e(TAG, "mOldOriental:" + mOldOriental + "      mOrientation:" + mOrientation);
            if (mOldOriental == 0 && mOrientation == 270) {
                mOldOriental = 360;
            }
            if (mOldOriental == 360 && mOrientation == 90) {
                mOldOriental = 0;
            }
            // Both icons rotate from the old angle to the new one over 700 ms, and the new angle
            // is then remembered as the start for the next change.
            ObjectAnimator.ofFloat(mIvChangeCamera, "Rotation", mOldOriental, mOrientation).setDuration(700).start();
            ObjectAnimator.ofFloat(mIvExit, "Rotation", mOldOriental, mOrientation).setDuration(700).start();
            mOldOriental = mOrientation;
        }
    }

    @Override
    protected void setView() {
        initCompress();
        mRlAction.setOnTouchListener(mRecordListener);

        // all emits a single true only if every requested permission is granted. Without it, the
        // recorder is never initialised and the dialog offers the settings screen or closes the
        // activity.
        requestPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                            initRecordUtils();
                        } else {
                            showNoPermissionDialog();
                        }
                    }
                });

        RxViewUtil.clicks(mIvExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        RxViewUtil.clicks(mIvChangeCamera).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Camera permission is checked again before each switch, and focus is allowed
                // again for the new camera.
                requestPermission(Manifest.permission.CAMERA).subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            mCanFocus = true;
                            mMediaUtils.switchCamera();
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
            }
        });

        RxViewUtil.clicks(mIvRestRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting mCompressEnd first stops any pending spinner loop before the view goes
                // back to its idle state.
                mCompressEnd = true;
                resetView();
            }
        });

        RxViewUtil.clicks(mIvConfirmVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                compressVideo();
            }
        });

        // Reaching the ring's maximum ends the recording the same way a release does: the clip is
        // saved and playback starts.
        mProgressBar.setOnProgressEndListener(new VideoCircleProgressBar.OnProgressEndListener() {
            @Override
            public void onProgressEndListener() {
                mMediaUtils.stopRecordSave();
                showConfirmVideo();
            }
        });

        // Hides the initial hint after two seconds unless recording has already begun.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 2000);
    }

    /**
     * Also called from resetView to restart the camera preview after playback. The MediaUtils
     * instance is reused, and only its settings are applied again. Clips are written under the
     * public Movies directory, and the maximum length comes from the progress ring, so the ring
     * and the recorder stop together.
     */
    private void initRecordUtils() {
        if (mMediaUtils == null) {
            mMediaUtils = new MediaUtils(this);
        }
        mMediaUtils.setRecorderType(1);
        mMediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        mMediaUtils.setSurfaceView(mMainSurfaceView);
        mMediaUtils.startPreView(mMediaUtils.getSurfaceHolder());
        mMediaUtils.setMaxDuration(mProgressBar.getMaxRecordeTime());
    }

    /**
     * Starts loading the compression binary when the screen opens. The result is only logged, and
     * nothing waits for it.
     */
    private void initCompress() {
        mCompressor = new Compressor(this);
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                Log.v(TAG, "load library succeed");
            }

            @Override
            public void onLoadFail(String reason) {
                Log.i(TAG, "load library fail:" + reason);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so every path ends the activity. The
     * settings button opens the app's permission screen and then finishes, and if that intent
     * cannot be started it shows a toast and finishes anyway.
     */
    private void showNoPermissionDialog() {
        new DialogBuilder(this)
                .title(R.string.request_permission)
                .content(R.string.need_video_permission)
                .positiveText(R.string.setting)
                .negativeText(R.string.cancel)
                .negativeColor(Color.RED)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            startActivity(DeviceUtil.getPermissionIntent(VideoRecordActivity.this));
                            finish();
                        } catch (Exception e) {
                            L.e(e);
                            util().toastor().showToast(R.string.open_setting_fail);
                            finish();
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    /**
     * Moves from recording to review. The tick and spinner loops are stopped first, so that
     * neither updates the view after playback starts.
     */
    private void showConfirmVideo() {
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        hideStartRecordIcon();
        hideProgressBar();
        showConfirmAnimation();
        showResetRecord();
        mIvVideoCompressing.setVisibility(View.GONE);
        hideTvInfo();
        mPbPlayVideo.setVisibility(View.VISIBLE);
        startPlayVideo();
    }

    public void showResetRecord() {
        mIvRestRecord.setVisibility(View.VISIBLE);
        // The button starts offset toward the screen centre and slides back to its laid-out spot.
        // For a 1080 px wide screen where 48 dp is 144 px and 32 dp is 96 px, the start is 540 -
        // 72 - 96 = 372 px.
        final int buttonWidth = DisplayUtil.dp2Px(48);
        float start = DisplayUtil.getScreenWidthPixel() / 2 - buttonWidth / 2 - DisplayUtil.dp2Px(32);
        final ObjectAnimator tranlsX = ObjectAnimator.ofFloat(mIvRestRecord, "translationX", start, 0);
        tranlsX.setDuration(600);
        tranlsX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mIvRestRecord.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }
        });
        tranlsX.start();
    }

    /**
     * Releases the camera preview and any earlier player, then plays the saved file on the same
     * SurfaceView. prepare is synchronous, so the duration is known before the progress bar's
     * maximum is set. An IOException or IllegalStateException is only printed, which leaves the
     * screen without playback.
     */
    private void startPlayVideo() {
        mMediaUtils.stopCameraPreview();
        try {
            releaseMediaPlayer();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            Uri uri = Uri.parse(new File(mMediaUtils.getTargetFilePath()).getAbsolutePath());
            mMediaPlayer.setDataSource(new File(mMediaUtils.getTargetFilePath()).getAbsolutePath());
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            holder = mMainSurfaceView.getHolder();
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置缓冲
            // surfaceCreated calls startPlayVideo while a player exists, so playback also restarts
            // whenever the surface is recreated.
            holder.addCallback(this);
            mMediaPlayer.setDisplay(holder);
            // Looping replays the clip continuously until resetView or onDestroy releases the
            // player.
            mMediaPlayer.setLooping(true); // 设置循环播放
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.prepare();
            changeSurfaceSize();
            mDuration = mMediaPlayer.getDuration();
            mMediaPlayer.start();
            mPbPlayVideo.setMax(mMediaPlayer.getDuration());
            mHandler.sendEmptyMessage(2);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.seekTo(0);
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a sideways clip (mSreenOren 1) is resized: its height follows the clip's aspect ratio
     * at full screen width. For example, a 1280x720 clip on a 1080 px wide screen gives 1080 *
     * 0.5625 = 607 px.
     */
    private void changeSurfaceSize() {
        if (mSreenOren == 1) {
            double per = Double.parseDouble(mMediaPlayer.getVideoHeight() + ".0") / Double.parseDouble(mMediaPlayer.getVideoWidth() + ".0");
            int screenWidth = DisplayUtil.getScreenWidthPixel();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlSurface.getLayoutParams();
            params.width = screenWidth;
            params.height = (int) ((double) screenWidth * per);
        }
    }

    /**
     * Returns the screen to its idle state for a new take. It stops and releases the player,
     * restores the full-screen surface, clears handler loops 0 to 2, zeroes the progress, shows
     * the hint and start icon again, and restarts the camera preview. The hint hides after three
     * seconds if no recording starts.
     */
    public void resetView() {
        mCanFocus = true;
        mIsCancelRecord = false;
        stopPlayVideo();
        resetSurfaceSize();
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        mProgressBar.setVisibility(View.GONE);
        mIvChangeCamera.setVisibility(View.VISIBLE);
        hideProgressBar();
        mProgressBar.setProgress(0);
        mProgress = 0;
        mIvRestRecord.setVisibility(View.GONE);
        mIvConfirmVideo.setVisibility(View.GONE);
        mIvVideoCompressing.setVisibility(View.GONE);
        mPbPlayVideo.setVisibility(View.GONE);
        mTvInfo.setText(res().getString(R.string.long_click_record_video));
        showTvInfo();
        showStartRecordIcon();
        mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 3000);
        initRecordUtils();
    }

    /**
     * Sets the surface container back to the full screen width and height, undoing
     * changeSurfaceSize.
     */
    private void resetSurfaceSize() {
        int screenWidth = DisplayUtil.getScreenWidthPixel();
        int screenHeight = DisplayUtil.getScreenHeightPixel();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlSurface.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
    }

    private void stopPlayVideo() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            releaseMediaPlayer();
        }
    }

    /**
     * The field is nulled after release, so the null checks elsewhere treat the player as gone.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Each take gets a random file name, so earlier clips are not overwritten. The orientation is
     * captured now and drives both the recorder and mSreenOren. The tick loop starts only from the
     * recorder's start callback, so the timer does not count time before recording actually
     * begins. Message 4 is removed so the hint, which now shows the time, stays visible.
     */
    private void startRecord() {
        mCanFocus = false;
        mMediaUtils.setTargetName(UUID.randomUUID() + ".mp4");
        mIsCancelRecord = true;
        mMediaUtils.setScreenOrention(getSaveOriention());
        mMediaUtils.setOnRecordStartListener(new MediaUtils.OnRecordStartListener() {
            @Override
            public void onRecordStart() {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0), 100);
            }
        });
        mMediaUtils.record();
        hideStartRecordIcon();
        showProgressBar();
        showTvInfo();
        mIvChangeCamera.setVisibility(View.GONE);
        mHandler.removeMessages(4);
    }

    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        final float from = 0.25f;
        // The three keyframes scale the ring from a quarter size to full size over one second.
        ObjectAnimator scalex = ObjectAnimator.ofFloat(mProgressBar, "scaleX", from, 1, 1);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mProgressBar, "scaleY", from, 1, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(1000);
        animSet.playTogether(scalex, scaley);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressBar.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();
    }

    /**
     * Shrinks through a quarter size to zero and sets GONE only when the animation ends. The view
     * is made visible first so the shrink can be seen.
     */
    private void hideProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        final float to = 0.25f;
        ObjectAnimator scalex = ObjectAnimator.ofFloat(mProgressBar, "scaleX", 1, to, 0);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mProgressBar, "scaleY", 1, to, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(1000);
        animSet.playTogether(scalex, scaley);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressBar.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();
    }

    /**
     * Unlike hideProgressBar, a cancelled shrink restores the icon to visible, so the start button
     * does not vanish halfway.
     */
    private void hideStartRecordIcon() {
        mIvStartRecord.setVisibility(View.VISIBLE);
        final float to = 0.25f;
        ObjectAnimator scalex = ObjectAnimator.ofFloat(mIvStartRecord, "scaleX", 1, to, 0);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mIvStartRecord, "scaleY", 1, to, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scalex, scaley);
        animSet.setDuration(1000);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvStartRecord.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();
    }

    private void showStartRecordIcon() {
        mIvStartRecord.setVisibility(View.VISIBLE);
        final float from = 0.25f;
        ObjectAnimator scalex = ObjectAnimator.ofFloat(mIvStartRecord, "scaleX", from, 1, 1);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mIvStartRecord, "scaleY", from, 1, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scalex, scaley);
        animSet.setDuration(1000);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();
    }

    private void hideConfirmAnimation() {
        mIvConfirmVideo.setVisibility(View.VISIBLE);
        final float to = 0.25f;
        ObjectAnimator scalex = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleX", 1, to, 0);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleY", 1, to, 0);
        // The alpha fades out together with the shrink, and the icon is GONE at the end.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvConfirmVideo, "alpha", 1, 0, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scalex, scaley, alpha);
        animSet.setDuration(1000);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvConfirmVideo.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();
    }

    private void showConfirmAnimation() {
        mIvConfirmVideo.setVisibility(View.VISIBLE);
        final float from = 0.25f;
        ObjectAnimator scalex = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleX", from, 1, 1);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleY", from, 1, 1);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvConfirmVideo, "alpha", 0, 1, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scalex, scaley, alpha);
        animSet.setDuration(1000);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animSet.start();
    }

    /**
     * A press starts recording only if the start icon is showing and at least 1000 ms have passed
     * since the last release. Returning true on that press keeps the rest of the gesture,
     * including the release, coming to this listener.
     */
    private View.OnTouchListener mRecordListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, final MotionEvent event) {
            boolean result = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mCurrentDown = new Date().getTime();
                    L.d("mCurrentDown - mLastDown:" + (mCurrentDown - mLastDown) + " last:" + mLastDown + " current:" + mCurrentDown);
                    if (mCurrentDown - mLastDown >= 1000) {
                        if (mIvStartRecord.getVisibility() == View.VISIBLE) {
                            result = true;
                            startRecord();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    result = false;
                    // Fewer than 10 ticks means a take of under one second. It is discarded
                    // without saving, the view is reset and a toast is shown.
                    if (mProgress < 10) {
                        resetView();
                        Toastor.showToast(VideoRecordActivity.this, "时间太短");
                        mMediaUtils.stopRecordUnSave();
                        mLastDown = new Date().getTime();
                        return result;
                    } else {
                        mLastDown = new Date().getTime();
                    }
                    // If a player already exists and is playing, the ring reached its end first
                    // and review has already started, so nothing more happens. Otherwise the clip
                    // is saved and review begins.
                    if (mMediaPlayer != null) {
                        if (!mMediaPlayer.isPlaying()) {
                            mMediaUtils.stopRecordSave();
                            showConfirmVideo();
                        }
                    } else {
                        mMediaUtils.stopRecordSave();
                        showConfirmVideo();
                    }
                    break;
            }
            return result;
        }
    };

    /**
     * Treats near-upright (0 to 44 and 316 to 360) and upside-down (136 to 224) as portrait and
     * returns 0; the sideways ranges return 1. For example, 90 returns 1 and 200 returns 0. The
     * unknown value -1 also returns 1. The same result is stored in mSreenOren.
     */
    private int getSaveOriention() {
        int i = 1;
        if ((mSaveOriention >= 0 && mSaveOriention < 45) || (mSaveOriention > 135 && mSaveOriention < 225) || (mSaveOriention > 315 && mSaveOriention <= 360)) {
            i = 0;
            mSreenOren = 0;
        } else {
            mSreenOren = 1;
        }
        return i;
    }

    private void hideTvInfo() {
        mTvInfo.setVisibility(View.VISIBLE);
        // Fades the text to zero alpha over 1.5 s. The view is set GONE only if the fade is
        // cancelled; after a normal end it stays VISIBLE at zero alpha.
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvInfo, "alpha", 1, 0, 0);
        alpha.setDuration(1500);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mTvInfo.setVisibility(View.GONE);
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        alpha.start();
    }

    private void showTvInfo() {
        mTvInfo.setVisibility(View.VISIBLE);
        // Both end and cancel force alpha 1, so the text is fully shown however the fade stops.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvInfo, "alpha", 0, 1, 1);
        alpha.setDuration(1500);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setAlpha(1f);
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setAlpha(1f);
                super.onAnimationEnd(animation);
            }
        });
        alpha.start();
    }

    private void updateRecordTime() {
        // Shows whole seconds from the tick count, for example 125 ticks give "00:12" and 50 give
        // "00:05". Only the seconds field changes, and the minutes stay "00".
        mTvInfo.setText("00:" + (mProgress / 10 > 9 ? mProgress / 10 : ("0" + mProgress / 10)));
    }

    /**
     * Prepares mOutputPath by creating directories and removing an old file, then hands the
     * recorded file's path straight to compressEnd, which posts it and closes the screen.
     */
    public void compressVideo() {
        mOutputPath = CompressUtils.getPostOutPutPath(this);
        File file = new File(mOutputPath);
        if (!file.getParentFile().exists()) {
            file.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        compressEnd(mMediaUtils.getTargetFilePath());
    }

    private void execCommand(String filecmd) {
        showCompressing();
        mCompressEnd = false;
        // The flag check means a repeated success callback does not post twice. The reported size
        // follows mSreenOren, the same way as in compressEnd.
        mCompressor.execCommand(filecmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                Log.i(TAG, "compress_success " + message);
                if (!mCompressEnd) {
                    mCompressEnd = true;
                    if (mSreenOren == 1) {
                        MDEventBus.getBus().post(new EventVideoRecordEnd(mOutputPath, 960, 544, mDuration, mId, mClass, true));
                    } else {
                        MDEventBus.getBus().post(new EventVideoRecordEnd(mOutputPath, 544, 960, mDuration, mId, mClass, true));
                    }
                    finish();
                }
            }

            @Override
            public void onExecFail(String reason) {
                Log.i(TAG, "compress_fail " + reason);
            }

            @Override
            public void onExecProgress(String message) {
                Log.i(TAG, "compress_progress " + message);
            }
        });
    }

    /**
     * The command is built from the recorder's target path and mOutputPath, and the two parameters
     * are only logged.
     */
    public void mp4Compress(String inPath, String outPath) {
        L.w("video inPath: " + inPath);
        L.w("video outPath: " + outPath);
        showCompressing();
        mCompressEnd = false;
        String cmd = getCompressCmd(mMediaUtils.getTargetFilePath(), mOutputPath);
        execCommand(cmd);
    }

    /**
     * Posts the result event with the given path, 960x544 for a sideways clip or 544x960
     * otherwise, plus the duration and the caller's id and class. It then finishes the activity
     * whether or not mCompressEnd was already set.
     */
    private void compressEnd(String message) {
        if (!mCompressEnd) {
            mCompressEnd = true;
            if (mSreenOren == 1) {
                MDEventBus.getBus().post(new EventVideoRecordEnd(message, 960, 544, mDuration, mId, mClass, true));
            } else {
                MDEventBus.getBus().post(new EventVideoRecordEnd(message, 544, 960, mDuration, mId, mClass, true));
            }
            finish();
        } else {
            if (mSreenOren == 1) {
                MDEventBus.getBus().post(new EventVideoRecordEnd(message, 960, 544, mDuration, mId, mClass, true));
            } else {
                MDEventBus.getBus().post(new EventVideoRecordEnd(message, 544, 960, mDuration, mId, mClass, true));
            }
            finish();
        }
    }

    /**
     * The visibility check keeps a second call from starting another spinner loop while one is
     * running.
     */
    private void showCompressing() {
        if (mIvVideoCompressing.getVisibility() != View.VISIBLE) {
            hideConfirmAnimation();
            mIvVideoCompressing.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Scales the output to width 960 and keeps the recorder's aspect ratio. For a 1280x720
     * recording, the ratio is 720 / 1280 = 0.5625, so the height is 540 and the size argument is
     * 960*540. The remaining arguments set H.264 video at CRF 24 and stereo AAC audio at 44100 Hz
     * and 96k.
     */
    public String getCompressCmd(String inPath, String outPath) {
        mMediaPlayer.getVideoWidth();
        mMediaPlayer.getVideoHeight();
        double per = Double.parseDouble(mMediaUtils.getVideSize().height + ".0") / Double.parseDouble(mMediaUtils.getVideSize().width + ".0");
        int compressHeight = (int) (960D * per);
        return "-y -noautorotate" + " -i " + inPath + " -strict -2 -vcodec libx264 -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -maxrate 1024k -s 960*" + compressHeight + " " + outPath;
    }

    /**
     * Pauses review playback and its progress loop while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mHandler.removeMessages(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMediaPlayer.start() resumes the paused player, and the progress loop is restarted.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Stops the orientation listener and tears down any player after detaching its callbacks, then
     * leaves the event bus registered in initInjector.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOrienEventListener.disable();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is kept current from these callbacks. When the surface is created again while
        // a clip is in review, playback starts over on the new surface.
        this.holder = holder;
        if (mMediaPlayer != null) {
            startPlayVideo();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }

    /**
     * Taps arrive as bus events carrying the MotionEvent. Only a press draws the focus ring, and
     * only while mCanFocus allows it.
     */
    @Subscribe
    public void onEventFocus(EventVideoFocus eventVideoFocus) {
        if (eventVideoFocus.mMotionEvent != null) {
            MotionEvent event = eventVideoFocus.mMotionEvent;
            switch (eventVideoFocus.mMotionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x = event.getRawX();
                    float y = event.getRawY();
                    if (mCanFocus) {
                        showFocusAnimation(x, y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Centres the ring on the tap using raw screen coordinates, clamped so neither margin goes
     * below 0. The status bar height is then subtracted from the top margin, because the layout
     * starts below it. For example, a tap at (100, 300) with an 80x80 ring and a 60 px bar gives
     * margins of 60 and 200.
     */
    private void showFocusAnimation(float x, float y) {
        // Dropping any pending hide keeps an earlier tap's three-second timer from removing this
        // ring early.
        mHandler.removeMessages(3);
        mIvVideoFocus.setVisibility(View.VISIBLE);
        int viewWidth = mIvVideoFocus.getMeasuredWidth();
        int viewHeight = mIvVideoFocus.getMeasuredHeight();
        int left = x - viewWidth / 2 < 0 ? 0 : (int) (x - viewWidth / 2);
        int top = y - viewHeight / 2 < 0 ? 0 : (int) (y - viewHeight / 2);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRlFocus.getLayoutParams();
        params.setMargins(left, (top - DisplayUtil.getStatusBarHeight(this)) < 0 ? 0 : (top - DisplayUtil.getStatusBarHeight(this)), 0, 0);
        mRlFocus.setLayoutParams(params);

        // The ring shrinks from twice its size to normal size around its own centre in 500 ms, and
        // fill-after keeps its final scale. Message 3 hides it after three seconds.
        ScaleAnimation scaleAnimation = new ScaleAnimation(2, 1, 2, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        mIvVideoFocus.startAnimation(scaleAnimation);

        mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 3000);
    }
}
