/*
 * Click handler that puts the activity into picture-in-picture mode with the screen's aspect
 * ratio. It acts only when a player exists and the device runs Android O or later, where
 * PictureInPictureParams is available.
 */
package com.belbenia.tv;

import android.app.PictureInPictureParams;
import android.graphics.Point;
import android.os.Build;
import android.util.Rational;
import android.view.Display;
import android.view.View;

class PipClickListener implements View.OnClickListener {
    final PlayActivity activity;

    PipClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.player != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;

            // The ratio is display width over height: 1920x1080 gives 16:9 in landscape, and
            // 1080x1920 gives 9:16 in portrait.
            Rational aspectRatio = new Rational(width, height);
            final PictureInPictureParams.Builder pictureBuilder = new PictureInPictureParams.Builder();
            // The result of this first build() is discarded; the builder keeps the ratio, so the
            // second build() carries it.
            pictureBuilder.setAspectRatio(aspectRatio).build();
            activity.enterPictureInPictureMode(pictureBuilder.build());
        }
    }
}
