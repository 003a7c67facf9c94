/*
 * Declares the calls an audio player offers: play a uri, with optional completion and error
 * listeners, then start, pause or stop it, and expose its MediaPlayer.
 */
package com.lorbedor.presentation.util.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio source at a time (voice messages).
 */
public interface IAudioManager {

    void play(String uri) throws IOException;

    void play(String uri, MediaPlayer.OnCompletionListener onCompletionListener,
              MediaPlayer.OnErrorListener onErrorListener) throws IOException;

    void start();

    void pause();

    void stop();

    MediaPlayer getMediaPlayer();
}
