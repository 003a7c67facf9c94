/*
 * Plays a short voice file through AudioManagerImpl on Robolectric's shadow media player, lets it
 * run to its end, and checks that a later stop() releases the player. The shadow knows the file's
 * length only through the media info the test registers for that data source.
 */
package com.lorbedor.presentation.util.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

import com.lorbedor.app.utils.AppOpenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The voice player that the chat screens share. */
@RunWith(RobolectricTestRunner.class)
public class AudioManagerImplTest {

    /** A voice message played to its end, then the chat screen goes out of sight and stops the player. */
    @Test
    public void stoppingAfterAVoiceHasFinishedReleasesThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File voice = new File(app.getCacheDir(), "voice.mp3");
        // Three bytes are enough; the shadow player never reads the content and takes the length
        // from the registered MediaInfo.
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        // The data source is built from the Uri AppOpenUtil gives for the file, and it must match
        // the one the manager sets, or the shadow would not find this entry; MediaInfo(2000, 0)
        // means 2000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, AppOpenUtil.getUriFromFile(app, voice)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioManagerImpl audio = new AudioManagerImpl(app);

        audio.play(voice.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = audio.getMediaPlayer();
        assertTrue(player.isPlaying());
        // Idling 3 seconds passes the 2-second length, so the shadow moves to PLAYBACK_COMPLETED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player).getState());

        audio.stop();

        // END is the state reached only after release(); stop alone would leave the player in
        // STOPPED.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
