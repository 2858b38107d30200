/*
 * Starts PlayActivity with three extras, the first URL, a second string and the two-URL list, then
 * drives the media3 player, its control view, the listener fields the activity exposes and its
 * audio focus listener. Tests call those listeners directly rather than waiting for real network
 * results, and idle the main looper so posted work runs. tearDown takes the activity through
 * pause, stop and destroy so each test ends its lifecycle before the next one starts.
 */
package com.belbenia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private static final String FIRST = "http://127.0.0.1:1/first.mp4";
    private static final String SECOND = "http://127.0.0.1:1/second.mp4";

    /**
     * Kept in a field so tearDown can reach it; every test here calls start, which sets it.
     */
    private ActivityController<PlayActivity> controller;

    private PlayActivity start() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(FIRST, SECOND));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        // The three extras use separate decoded keys; the list is passed as an ArrayList so it
        // goes in as a serializable extra.
        intent.putExtra(StringDecoder.decode(""), FIRST);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), list);
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String playing(PlayActivity activity) {
        // Reads the URI of the current media item, the address the player was given.
        return activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void playsTheFirstSourceAndListsTheEntries() {
        PlayActivity activity = start();
        assertEquals(FIRST, playing(activity));
        assertEquals(FIRST, activity.videoUrl);
        // Buffering with playWhenReady true shows the player was prepared and told to play.
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
        assertTrue(activity.player.getPlayWhenReady());

        activity.playerView.findViewById(R.id.panelButton).performClick();
        idle();
        // The panel button shows the list, with one row per entry in the intent's list.
        assertEquals(2, activity.recyclerView.getChildCount());
        TextView second = activity.recyclerView.getChildAt(1).findViewById(R.id.textName);
        assertEquals(SECOND, second.getText().toString());
    }

    @Test
    public void aSourceFailingBeforePlaybackFallsOverToTheNext() {
        PlayActivity activity = start();
        // An error delivered before playback starts advances playlistIndex from 0 to 1 and loads
        // SECOND.
        activity.playerListener.onPlayerError(new PlaybackException("refused", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        assertEquals(1, (int) activity.playlistIndex);
        assertEquals(SECOND, playing(activity));
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
    }

    @Test
    public void controlsToggleResizeRotateOpenTracksAndGoBack() {
        PlayActivity activity = start();
        View panel = activity.playerView.findViewById(R.id.panelButton);
        // Forced hidden first so the toggle starts from a known state.
        activity.controlsLayout.setVisibility(View.GONE);
        panel.performClick();
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
        panel.performClick();
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
        // With controls locked the panel button must leave them hidden.
        activity.controlsLocked = true;
        panel.performClick();
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());

        View resize = activity.playerView.findViewById(R.id.resizeButton);
        // Resize steps through the five media3 resize modes: clicks 1 to 4 give modes 1 to 4 and
        // the fifth wraps to 0.
        for (int i = 1; i <= 5; i++) {
            resize.performClick();
            assertEquals(i % 5, activity.playerView.getResizeMode());
        }

        ImageView rotate = activity.playerView.findViewById(R.id.rotateButton);
        // Each click flips landscape, the requested orientation and the icon together.
        rotate.performClick();
        assertTrue(activity.landscape);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_screen_lock_rotation_white, shadowOf(rotate.getDrawable()).getCreatedFromResId());
        rotate.performClick();
        assertFalse(activity.landscape);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_screen_rotation_white, shadowOf(rotate.getDrawable()).getCreatedFromResId());

        activity.playerView.findViewById(R.id.settingsButton).performClick();
        idle();
        // The settings button adds a TrackSelectionDialog, found as the first fragment once the
        // looper has run.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TrackSelectionDialog);

        activity.playerView.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aResolverReplyWithoutTheMarkersShowsTheMessage() {
        PlayActivity activity = start();
        // A resolver reply lacking the expected markers only shows the message; the current item
        // and the first entry's stored URL stay FIRST.
        activity.urlExtractor.onSuccess("", "<html>no stream</html>", new HashMap<>());
        assertEquals(StringDecoder.decode(""), ShadowToast.getTextOfLatestToast());
        assertEquals(FIRST, playing(activity));
        assertEquals(FIRST, activity.itemMaps.get(0).get(StringDecoder.decode("")));
    }

    @Test
    public void audioFocusLossPausesDuckingLowersGainRestores() {
        PlayActivity activity = start();
        // Robolectric records the focus request the activity made on start, so its listener can be
        // called directly.
        AudioManager.OnAudioFocusChangeListener listener = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking lowers the volume to 0.2, gain restores 1, and a full loss pauses by clearing
        // playWhenReady.
        assertEquals(0.2f, activity.player.getVolume(), 0f);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, activity.player.getVolume(), 0f);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(activity.player.getPlayWhenReady());
    }

    @Test
    public void anIdlePlayerIsPreparedAgain() {
        PlayActivity activity = start();
        // stop leaves the player idle with its item kept; within 10 ms of main-looper time the
        // activity must prepare it again.
        activity.player.stop();
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
        assertEquals(FIRST, playing(activity));
    }
}
