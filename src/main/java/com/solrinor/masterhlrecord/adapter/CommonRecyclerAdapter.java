/*
 * Turns a list into RecyclerView rows. onCreateViewHolder inflates the one layout into a
 * RecyclerHolder, onBindViewHolder hands the item at each position to the subclass's convert, and
 * getItemCount reads the same list, so rows and items stay in step.
 */
package com.solrinor.masterhlrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.masterhlrecord.adapter.ViewHolder.RecyclerHolder;

import java.util.List;

/**
 * A RecyclerView adapter over one item layout. It keeps the caller's list, so callers change that
 * list in place and call notifyDataSetChanged.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    protected Context context;
    private final int layoutId;
    protected List<T> data;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // Kept by reference, not copied.
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new RecyclerHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never reads from it.
        return data == null ? 0 : data.size();
    }

    /**
     * Called once per bound row with the item already fetched for that position.
     */
    public abstract void convert(RecyclerHolder holder, T item, int position);
}
