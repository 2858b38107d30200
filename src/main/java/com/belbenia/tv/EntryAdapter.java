/*
 * Turns each entry map into an entry_card row for the RecyclerView and attaches the long-press and
 * click handlers for that row. The row count comes from items, but each bind reads its fields from
 * activity.entries at the same position. EntrySaveListener passes activity.entries in as items, so
 * in that use the two lists match. Each bind also writes the card's badge text to
 * activity.badgeLabel, so that field ends up holding the label of the most recently bound row.
 */
package com.belbenia.tv;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class EntryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
    ArrayList<HashMap<String, Object>> items;
    final ListviweActivity activity;

    public EntryAdapter(ListviweActivity activity, ArrayList<HashMap<String, Object>> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's root parameters, so width and height are
        // set here to make the card fill the row width.
        View view = activity.getLayoutInflater().inflate(R.layout.entry_card, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new HistoryViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        View view = holder.itemView;

        final LinearLayout card_actual = view.findViewById(R.id.card_actual);
        final LinearLayout card = view.findViewById(R.id.card);
        final LinearLayout badgeFrame = view.findViewById(R.id.badgeFrame);
        final TextView queryText = view.findViewById(R.id.queryText);
        final LinearLayout badge = view.findViewById(R.id.cardBadgeType);
        final ImageView cardImage = view.findViewById(R.id.cardImageView);
        final TextView badgeInitial = view.findViewById(R.id.cardInitial);
        final TextView cardTitle = view.findViewById(R.id.cardTitle);
        final TextView cardDescription = view.findViewById(R.id.cardDescription);
        final TextView badgeText = view.findViewById(R.id.cardBadgeText);
        // A fresh drawable and typefaces are built on every bind; the badge frame gets 20-pixel
        // corners and an opaque white fill.
        badgeFrame.setBackground(new RoundedBadgeDrawable().setCornerAndColor(20, 0xFFFFFFFF));
        badgeInitial.setTypeface(Typeface.createFromAsset(activity.getAssets(), StringDecoder.decode("")), Typeface.BOLD);
        badgeText.setTypeface(Typeface.createFromAsset(activity.getAssets(), StringDecoder.decode("")), Typeface.BOLD);
        badgeInitial.setText(activity.entries.get(position).get(StringDecoder.decode("")).toString().toUpperCase());
        queryText.setText(activity.entries.get(position).get(StringDecoder.decode("")).toString());
        // The badge shows the first element of the stored query list when the item has that key,
        // and the stored string otherwise. EntrySaveListener only saves an entry when its
        // queryList is non-empty, so element 0 exists for entries saved there.
        badgeText.setText(items.get(position).containsKey(StringDecoder.decode(""))
                ? (CharSequence) ((ArrayList<?>) activity.entries.get(position).get(StringDecoder.decode(""))).get(0)
                : activity.entries.get(position).get(StringDecoder.decode("")).toString());
        cardTitle.setText(activity.entries.get(position).get(StringDecoder.decode("")).toString());
        cardDescription.setText(activity.entries.get(position).get(StringDecoder.decode("")).toString());
        int[] colors = new int[]{0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5,
                0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
                0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800,
                0xFFFF5722, 0xFF795548, 0xFF9E9E9E, 0xFF607D8B, 0xFF18453B};
        // The tint cycles through the 20 colors by position, so position 23 takes index 3,
        // 0xFF673AB7, the same color as position 3.
        cardImage.setColorFilter(colors[position % 20], PorterDuff.Mode.MULTIPLY);

        queryText.setBackground(new RoundedCardDrawable().setCornerAndColor(8, 0xFF18453B));

        // The checks run in order and only the first match replaces queryText. Most of them test
        // contains, two test equality, and the last also matches activity.customLabel; with no
        // match the text set above stays.
        activity.badgeLabel = badgeText.getText().toString();
        if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode("FAIP"));
        else if(activity.badgeLabel.equals(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.contains(StringDecoder.decode("")))queryText.setText(StringDecoder.decode(""));
        else if(activity.badgeLabel.equals(StringDecoder.decode(""))||activity.badgeLabel.equals(activity.customLabel))queryText.setText(StringDecoder.decode(""));

        // Both handlers capture position at bind time, and the long-press handler also gets the
        // title view so its edit and delete options can act on this card.
        card_actual.setOnLongClickListener(new LongPressDialogListener(this, position, cardTitle));
        card_actual.setOnClickListener(new HistoryItemClickListener(this, position));
    }

    /**
     * Counts items rather than activity.entries, so binding assumes activity.entries is at least
     * as long as items.
     */
    public int getItemCount() {
        return items.size();
    }


}
