/*
 * Plays a local audio file through one MediaPlayer held in a field. play resets the player, points
 * it at a URI that AppOpenUtil builds from the file, and prepares asynchronously. onPrepared,
 * registered on the player, starts playback once preparation ends. stop releases the player and
 * clears the field, and getMediaPlayer creates a new player on next use, so play works again after
 * stop.
 */
package com.lorbedor.presentation.util.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.lorbedor.app.utils.AppOpenUtil;

import java.io.File;
import java.io.IOException;

public class AudioManagerImpl implements IAudioManager, MediaPlayer.OnPreparedListener {

    private final Context mContext;
    private MediaPlayer mPlayer;

    public AudioManagerImpl(Context context) {
        mContext = context;
        mPlayer = new MediaPlayer();
    }

    @Override
    public void play(String uri) throws IOException {
        play(uri, null, null);
    }

    @Override
    public void play(String uri, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) throws IOException {
        // Reset returns the player to idle, so a new data source can be set even if another file
        // was loaded before.
        getMediaPlayer().reset();
        getMediaPlayer().setDataSource(mContext, AppOpenUtil.getUriFromFile(mContext, new File(uri)));
        getMediaPlayer().prepareAsync();
        getMediaPlayer().setOnPreparedListener(this);
        // A null listener is not set here, so a listener from an earlier call on the same player
        // stays in place.
        if (onCompletionListener != null) {
            getMediaPlayer().setOnCompletionListener(onCompletionListener);
        }
        if (onErrorListener != null) {
            getMediaPlayer().setOnErrorListener(onErrorListener);
        }
    }

    @Override
    public void start() {
        getMediaPlayer().start();
    }

    @Override
    public void pause() {
        getMediaPlayer().pause();
    }

    @Override
    public void stop() {
        if (getMediaPlayer() != null) {
            // A playing player is stopped first; a player in any state is released before the
            // reference is dropped.
            if (getMediaPlayer().isPlaying()) {
                getMediaPlayer().stop();
            }
            getMediaPlayer().release();
            getMediaPlayer().setOnCompletionListener(null);
            getMediaPlayer().setOnErrorListener(null);
        }
        mPlayer = null;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        return mPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
