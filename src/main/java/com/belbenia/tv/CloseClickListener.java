/*
 * Click handler that closes the privacy screen by finishing the activity it was built with.
 */
package com.belbenia.tv;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final PrivacyActivity activity;

    CloseClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }

}
