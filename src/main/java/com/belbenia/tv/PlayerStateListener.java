/*
 * Listens to the activity's player and keeps the loading spinner and playing icon in step with its
 * state. It records when playback first starts and reacts to ended streams and early errors by
 * loading a source again. Most callbacks are empty overrides.
 */
package com.belbenia.tv;

import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.List;

class PlayerStateListener implements Player.Listener {
    final PlayActivity activity;
    private final ProgressBar progressBar;

    PlayerStateListener(PlayActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * On a playback-state change, shows the spinner while buffering and hides it once ready; idle
     * and ended leave it as is. Media3 delivers onEvents after the individual callbacks of the
     * same batch, so this runs after onPlaybackStateChanged.
     */
    public void onEvents(Player player, Player.Events events) {
        if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
            player.getPlaybackState();
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (player.getPlaybackState() == Player.STATE_READY) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the state reaches ended, the same video URL is passed to the activity's loadVideo
     * again.
     */
    public void onPlayerStateChanged(boolean isReady, int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            activity.loadVideo(activity.videoUrl);
        }
    }

    public void onPlayWhenReadyChanged(boolean flag, int reason) {}

    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    /**
     * Only buffering is handled here; hiding the spinner is left to onEvents, onIsPlayingChanged
     * and onIsLoadingChanged.
     */
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void onPlaybackSuppressionReasonChanged(int reason) {}

    /**
     * The first time playing becomes true, hasStarted is set, and nothing here clears it, which
     * turns off the playlist fallback in onPlayerError. The spinner is hidden and the playing icon
     * shown. A false value changes nothing.
     */
    public void onIsPlayingChanged(boolean playing) {
        if (playing) {
            activity.hasStarted = true;
            progressBar.setVisibility(View.GONE);
            activity.playingIcon.setVisibility(View.VISIBLE);
        }
    }

    public void onRepeatModeChanged(int repeatMode) {}

    public void onShuffleModeEnabledChanged(boolean enabled) {}

    public void onLoadingChanged(boolean isLoading) {}

    // Before playback has started, a failing source falls over to the next playlist entry
    public void onPlayerError(PlaybackException error) {
        // The index wraps: with 3 entries, 0 goes to 1, 1 to 2, and 2 back to 0. With one or no
        // entries nothing happens, and each further error moves one more step around the list.
        if (!activity.hasStarted && activity.playlist.size() > 1) {
            activity.playlistIndex = (activity.playlistIndex < activity.playlist.size() - 1) ? activity.playlistIndex + 1
                    : 0;
            // The entry is a map whose URL is read under a fixed key and converted with toString;
            // playlistIndex is cast to int for the list lookup.
            activity.loadVideo(activity.playlist.get((int)activity.playlistIndex).get(StringDecoder.decode("PjE/")).toString());
        }
    }

    public void onPositionDiscontinuity(Player.PositionInfo old, Player.PositionInfo newVal, int reason) {}

    public void onPositionDiscontinuity(int reason) {}

    public void onTracksChanged(Tracks tr) {}

    /**
     * A completed seek shows the spinner; a later ready, playing or not-loading callback hides it
     * again.
     */
    public void onSeekProcessed() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onPlaylistMetadataChanged(MediaMetadata meta) {}

    public void onRenderedFirstFrame() {}

    public void onCues(List<Cue> c) {}

    public void onAudioSessionIdChanged(int id) {}

    public void onMediaItemTransition(MediaItem mi, int r) {}

    public void onSeekBackIncrementChanged(long l) {}

    /**
     * Starting a load shows the spinner and hides the playing icon, which onIsPlayingChanged shows
     * again once playback runs. Ending a load hides the spinner even if the player is still
     * buffering.
     */
    public void onIsLoadingChanged(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            activity.playingIcon.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void onDeviceInfoChanged(DeviceInfo devInfo) {}

    public void onMaxSeekToPreviousPositionChanged(long l) {}

    public void onPlayerErrorChanged(PlaybackException pe) {}

    public void onSkipSilenceEnabledChanged(boolean b) {}

    public void onVolumeChanged(float f) {}

    public void onMediaMetadataChanged(MediaMetadata metadata) {}

    public void onDeviceVolumeChanged(int i, boolean b) {}

    public void onAvailableCommandsChanged(Player.Commands commands) {}

    public void onCues(CueGroup cueGroup) {}

    public void onMetadata(Metadata m) {}

    public void onTrackSelectionParametersChanged(TrackSelectionParameters tsp) {}

    public void onSeekForwardIncrementChanged(long l) {}

    public void onTimelineChanged(Timeline t, int li) {}

    public void onVideoSizeChanged(VideoSize videoSize) {}

    public void onSurfaceSizeChanged(int i, int i1) {}
}
