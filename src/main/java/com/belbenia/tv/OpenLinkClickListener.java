/*
 * Click listener that opens the AppActivity's extraValue as a URI with ACTION_VIEW, reusing the
 * activity's launchIntent so its action and data are overwritten on each click.
 */
package com.belbenia.tv;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenLinkClickListener implements View.OnClickListener {
    final AppActivity activity;

    OpenLinkClickListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchIntent.setAction(Intent.ACTION_VIEW);
        activity.launchIntent.setData(Uri.parse(activity.extraValue));
        activity.startActivity(activity.launchIntent);
    }
}
