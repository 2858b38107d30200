/*
 * Long-click handler for EngActivity that consumes the long press without doing anything else.
 */
package com.belbenia.tv;

import android.view.View;

class LogoLongClickListener implements View.OnLongClickListener {
    final EngActivity activity;

    LogoLongClickListener(EngActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        // Returning true marks the event handled, so no ordinary click follows the long press.
        return true;
    }
}
