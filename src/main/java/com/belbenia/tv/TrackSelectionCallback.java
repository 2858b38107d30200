/*
 * Callback that receives the track selection parameters built when the user confirms the dialog.
 */
package com.belbenia.tv;

import androidx.media3.common.TrackSelectionParameters;

public interface TrackSelectionCallback {

    void onTracksSelected(TrackSelectionParameters parameters);
}
