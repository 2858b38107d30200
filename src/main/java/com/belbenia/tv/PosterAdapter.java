/*
 * RecyclerView adapter for poster cards in a PlayActivity. Each card shows a name and an image
 * that Glide loads from the activity's posters list at the bound index. Tapping a card passes that
 * index to a ResultClickListener, while getItemCount follows items.
 */
package com.belbenia.tv;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.strings.codec.runtime.decoder.StringDecoder;

public class PosterAdapter extends RecyclerView.Adapter {

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflatePoster(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoster((ResultViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ResultViewHolder inflatePoster(ViewGroup parent, int viewType) {
        // A null parent drops the layout's root params, so full-width params are applied on the
        // following lines.
        View containerView = activity.getLayoutInflater().inflate(R.layout.result_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerView.setLayoutParams(layoutParams);
        return new ResultViewHolder(this, containerView);
    }

    public void bindPoster(ResultViewHolder holder, final int index) {
        View itemView = holder.itemView;
        LinearLayout linResultItemLayout = itemView.findViewById(R.id.linResultItemLayout);
        TextView infoB = itemView.findViewById(R.id.infoB);
        TextView infoA = itemView.findViewById(R.id.infoA);
        ImageView itemIcon = itemView.findViewById(R.id.imageIcon);
        LinearLayout itemTextLayout = itemView.findViewById(R.id.linResultItemTextLayout);
        TextView nameText = itemView.findViewById(R.id.textName);
        CardView cardView = itemView.findViewById(R.id.cardView);
        ImageView selectedImage = itemView.findViewById(R.id.imageSelected);
        // The name and image URL come from two keys of the poster map. toString throws if either
        // key is absent.
        nameText.setText(activity.posters.get(index).get(StringDecoder.decode("ISwy")).toString());
        // setTitleText is then applied to the same TextView with the same string.
        activity.setTitleText(nameText, activity.posters.get(index).get(StringDecoder.decode("ISwy")).toString());
        
        // The image view gets a Glide load, then the static ic_selected resource, then a second
        // Glide load with ic_selected as placeholder. Glide replaces an earlier request on the
        // same view, so the last load decides what is shown.
        Glide.with(activity.getApplicationContext()).load(Uri.parse(activity.posters.get(index).get(StringDecoder.decode("PDkh")).toString())).into(selectedImage);
        selectedImage.setImageResource(R.drawable.ic_selected);
        linResultItemLayout.setOnClickListener(new ResultClickListener(this, index));
        Glide.with(activity.getApplicationContext())
                .load(Uri.parse(activity.posters.get(index).get(StringDecoder.decode("PDkh")).toString()))
                .placeholder(R.drawable.ic_selected).into(selectedImage);
        // The card gets a transparent background with 20 px rounded corners, and elevation 10
        // gives it a shadow.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(20);
        gd.setColor(0x00000000);
        cardView.setBackground(gd);
        cardView.setElevation(10f);
    }

    /**
     * Used only for the item count, while bind reads activity.posters.
     */
    ArrayList<HashMap<String, Object>> items;

    final PlayActivity activity;

    public PosterAdapter(PlayActivity activity, ArrayList arraylist) {
        this.activity = activity;
        this.items = arraylist;
    }
}
