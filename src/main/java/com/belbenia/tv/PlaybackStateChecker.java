/*
 * Runnable that re-posts itself to the given handler after every run and drives recovery for
 * whatever player the player view holds. Once posted, it keeps running until its callbacks are
 * removed from that handler.
 */
package com.belbenia.tv;

import android.os.Handler;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

/** Polls the player every 10 ms, resetting idle playback and restarting ended playback. */
class PlaybackStateChecker implements Runnable {
    final PlayActivity activity;
    private final PlayerView playerView;
    private final Handler handler;

    PlaybackStateChecker(PlayActivity activity, PlayerView playerView, Handler handler) {
        this.activity = activity;
        this.playerView = playerView;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (playerView.getPlayer() != null) {
            int state = playerView.getPlayer().getPlaybackState();
            if (state == Player.STATE_IDLE) {
                // An idle player goes to the activity's resetPlayback, which is called again on
                // each tick for as long as the state stays idle.
                activity.resetPlayback();
            } else if (state == Player.STATE_ENDED) {
                // An ended stream is rewound to its default position, prepared again and played,
                // so playback loops.
                playerView.getPlayer().seekToDefaultPosition();
                playerView.getPlayer().prepare();
                playerView.getPlayer().play();
            }
        }
        // Rescheduling happens even with no player attached, so polling continues until one
        // appears.
        handler.postDelayed(this, 10);
    }
}
