/*
 * Reacts to system audio-focus changes by adjusting the hosting activity's player. It restores
 * full volume on gaining focus, pauses on a transient or permanent loss, and lowers volume when it
 * may duck. Every branch does nothing while the activity has no player.
 */
package com.belbenia.tv;

import android.media.AudioManager;

import androidx.media3.common.Player;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final PlayActivity activity;

    AudioFocusListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int change) {
        switch (change) {
            case AudioManager.AUDIOFOCUS_GAIN: {
                if (activity.player == null) return;
                    // Volume is restored only if the player reports the set-volume command as
                    // available; playback is not resumed here, so a pause from an earlier loss
                    // stays in effect.
                    if (activity.player.isCommandAvailable(Player.COMMAND_SET_VOLUME)) {
                        activity.player.setVolume(1);
                    }
            } break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                if (activity.player == null) return;
                activity.player.setPlayWhenReady(false);
            } break;
            case AudioManager.AUDIOFOCUS_LOSS: {
                if (activity.player == null) return;
                activity.player.setPlayWhenReady(false);
            } break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                if (activity.player == null) return;
                // Ducking sets the volume to 0.2 without a command check; the gain case raises it
                // back to 1.
                activity.player.setVolume(0.2f);
            }
        }
    }
}
