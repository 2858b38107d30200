package com.belbenia.tv;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.encoded.strings.runtime.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class EntryAdapter extends RecyclerView.Adapter<EntryViewHolder> {
    ArrayList<HashMap<String, Object>> items;
    final ListviweActivity activity;

    public EntryAdapter(ListviweActivity activity, ArrayList<HashMap<String, Object>> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public EntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.entry_card, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new EntryViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull EntryViewHolder holder, int position) {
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
        GradientDrawable card_v = new RoundedBadgeDrawable().setCornerAndColor(20, 0xFFFFFFFF);
        badgeFrame.setBackground(card_v);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), StringDecoder.decode(""));
        badgeInitial.setTypeface(typeface, Typeface.BOLD);
        Typeface typeface_1 = Typeface.createFromAsset(activity.getAssets(), StringDecoder.decode(""));
        badgeText.setTypeface(typeface_1, Typeface.BOLD);
        badgeInitial.setText(activity.entries.get(position).get(StringDecoder.decode("")).toString().toUpperCase());
        queryText.setText(activity.entries.get(position).get(StringDecoder.decode("")).toString());
        badgeText.setText(items.get(position).containsKey(StringDecoder.decode(""))
                ? (CharSequence) ((ArrayList<?>) activity.entries.get(position).get(StringDecoder.decode(""))).get(0)
                : activity.entries.get(position).get(StringDecoder.decode("")).toString());
        cardTitle.setText(activity.entries.get(position).get(StringDecoder.decode("")).toString());
        cardDescription.setText(activity.entries.get(position).get(StringDecoder.decode("")).toString());
        int[] colors = new int[]{};
        cardImage.setColorFilter(colors[position % 20], PorterDuff.Mode.MULTIPLY);

        GradientDrawable cardbadge = new RoundedCardDrawable().setCornerAndColor(8, 0xFF18453B);
        queryText.setBackground(cardbadge);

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

        card_actual.setOnLongClickListener(new LongPressDialogListener(this, position, cardTitle));
        card_actual.setOnClickListener(new HistoryItemClickListener(this, position));
    }

    public int getItemCount() {
        return items.size();
    }


}
