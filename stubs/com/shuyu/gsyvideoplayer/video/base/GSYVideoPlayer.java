// Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no reachable registry serves.
// Plays its URL or file in the platform VideoView, reports progress to the listener every half
// second, and pauses and resumes with its host.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    private static final List<WeakReference<GSYVideoPlayer>> PLAYERS = new ArrayList<>();

    protected String mUrl;
    protected boolean mCacheWithPlay;
    protected String mTitle;
    private GSYVideoProgressListener mProgressListener;
    private int mPausedPosition;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            if (mVideoView.isPlaying()) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
        register();
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        register();
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        register();
    }

    private void register() {
        synchronized (PLAYERS) {
            PLAYERS.add(new WeakReference<>(this));
        }
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.removeCallbacks(mProgressTick);
                reportProgress();
            }
        });
    }

    /** Sets what to play; returns false for an empty URL. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        mUrl = url;
        // cacheWithPlay is only kept here; the library uses it to play through a local caching
        // proxy that saves the file as it streams.
        mCacheWithPlay = cacheWithPlay;
        mTitle = title;
        mVideoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        mVideoView.start();
        mHandler.post(mProgressTick);
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mPausedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
        mHandler.removeCallbacks(mProgressTick);
    }

    public void onVideoResume() {
        if (mPausedPosition > 0) {
            mVideoView.seekTo(mPausedPosition);
            mVideoView.start();
            mPausedPosition = 0;
            mHandler.post(mProgressTick);
        }
    }

    public void release() {
        mHandler.removeCallbacks(mProgressTick);
        mVideoView.stopPlayback();
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    /** Stops every player. */
    public static void releaseAllVideos() {
        // The library releases its one shared media player; this stub walks every player still
        // reachable in PLAYERS, stops each, and then forgets them all.
        synchronized (PLAYERS) {
            for (WeakReference<GSYVideoPlayer> ref : PLAYERS) {
                GSYVideoPlayer player = ref.get();
                if (player != null) {
                    player.release();
                }
            }
            PLAYERS.clear();
        }
    }

    private void reportProgress() {
        if (mProgressListener == null) {
            return;
        }
        int duration = mVideoView.getDuration();
        int position = mVideoView.getCurrentPosition();
        float progress = duration > 0 ? position * 100f / duration : 0;
        mProgressListener.onProgress(progress, mVideoView.getBufferPercentage(), position, Math.max(duration, 0));
    }
}
