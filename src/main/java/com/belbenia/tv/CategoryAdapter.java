package com.belbenia.tv;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter
extends RecyclerView.Adapter {
    Activity activity;
    private ArrayList<HashMap<String, Object>> groups;

    public CategoryAdapter(Activity activity, ArrayList<HashMap<String, Object>> arrayList) {
        this.activity = activity;
        this.groups = arrayList;
    }

    // Number of grid columns that fit the screen width at 130dp each, at least one.
    final int columnCount(Context context) {
        int n = (int)(context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density / 130.0f);
        return n < 1 ? 1 : n;
    }

    @NonNull
    public CategoryViewHolder createGroupHolder(@NonNull ViewGroup viewGroup, int n) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.category_item, viewGroup, false);
        return new CategoryViewHolder(this, view);
    }

    public void bindGroupHolder(@NonNull CategoryViewHolder categoryViewHolder, int n) {
        HashMap<String, Object> hashMap = this.groups.get(n);
        ArrayList arrayList = (ArrayList)hashMap.get(StringDecoder.decode(""));
        categoryViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, this.columnCount(this.activity)));
        categoryViewHolder.recyclerView.setAdapter(new ItemAdapter(this.activity, arrayList));
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int n) {
        this.bindGroupHolder((CategoryViewHolder)viewHolder, n);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int n) {
        return this.createGroupHolder(viewGroup, n);
    }
}
