/*
 * Click handler that launches the activity's shared external intent. If one fixed package is
 * installed, it hands the current video URL to that package; otherwise it opens a fixed fallback
 * URI under a fixed action.
 */
package com.belbenia.tv;

import android.net.Uri;
import android.view.View;

import com.strings.codec.runtime.decoder.StringDecoder;

class ExternalLinkClickListener implements View.OnClickListener {
    final PlayActivity activity;

    ExternalLinkClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each branch sets the data plus either the package or the action; other fields of the
        // shared intent are left as they already are.
        if (activity.isPackageInstalled(StringDecoder.decode(""))) {
            activity.externalIntent.setPackage(StringDecoder.decode(""));
            activity.externalIntent.setData(Uri.parse(activity.videoUrl));
        } else {
            activity.externalIntent.setAction(StringDecoder.decode(""));
            activity.externalIntent.setData(Uri.parse(StringDecoder.decode("")));
        }
        activity.startActivity(activity.externalIntent);
    }
}
