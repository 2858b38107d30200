/*
 * Opens an options dialog when an entry card is long-pressed and wires its edit, delete and cancel
 * rows to handlers bound to that card's position. The dialog is stored in activity.optionsDialog
 * so that those handlers can dismiss it.
 */
package com.belbenia.tv;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.strings.codec.runtime.decoder.StringDecoder;

class LongPressDialogListener implements View.OnLongClickListener {
    final EntryAdapter adapter;
    private final int position;
    private final TextView titleView;

    LongPressDialogListener(EntryAdapter adapter, int position, TextView titleView) {
        this.adapter = adapter;
        this.position = position;
        this.titleView = titleView;
    }

    @Override
    public boolean onLongClick(View v) {
        //Showing dialog
        adapter.activity.optionsDialog = new AlertDialog.Builder(adapter.activity).create();
        View view = adapter.activity.getLayoutInflater().inflate(R.layout.dialog_prompt, null);
        adapter.activity.optionsDialog.setView(view);
        final LinearLayout edit = view.findViewById(R.id.edit);
        final LinearLayout delete = view.findViewById(R.id.delete);
        final LinearLayout cancel = view.findViewById(R.id.cancel);
        // The option labels are looked up with the card layout's ids, so dialog_prompt must define
        // text views with these ids.
        final TextView option_edit = view.findViewById(R.id.cardInitial);
        final TextView option_delete = view.findViewById(R.id.cardBadgeText);
        final TextView option_cancel = view.findViewById(R.id.cardTitle);
        adapter.activity.optionsDialog.setCancelable(true);
        // The dialog is shown before the fonts are set; this works because the views already
        // exist, having been inflated above.
        adapter.activity.optionsDialog.show();
        option_edit.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), StringDecoder.decode("")), Typeface.BOLD);
        option_delete.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), StringDecoder.decode("")), Typeface.BOLD);
        option_cancel.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), StringDecoder.decode("")), Typeface.BOLD);

        edit.setOnClickListener(new EditEntryClickListener(this, position, titleView));
        delete.setOnClickListener(new HistoryDeleteListener(this, position, titleView));
        cancel.setOnClickListener(new DismissClickListener(this));
        // Returning true consumes the long press, so the card's ordinary click handler does not
        // also fire.
        return true;
    }
}
