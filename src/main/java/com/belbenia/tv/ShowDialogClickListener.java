/*
 * Click handler that opens a track selection dialog for the current player, once one exists. The
 * dismiss callback clears the activity's dialogOpen flag, which nothing here sets.
 */
package com.belbenia.tv;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final PlayActivity activity;

    ShowDialogClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.player != null) {
            {
                TrackSelectionDialog dialog = TrackSelectionDialog.create(activity.player, dialogInterface -> activity.dialogOpen = false);
                dialog.show(activity.getSupportFragmentManager(), null);
            }
        }
    }
}
