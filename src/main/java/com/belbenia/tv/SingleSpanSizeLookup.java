/*
 * Span lookup for a grid in which every item takes exactly one span, so a row holds as many items
 * as the span count.
 */
package com.belbenia.tv;

import androidx.recyclerview.widget.GridLayoutManager;

class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final PlayActivity activity;

    SingleSpanSizeLookup(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
