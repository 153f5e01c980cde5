package com.solrinor.masterhlrecord.adapter.ViewHolder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinor.masterhlrecord.util.Tool;

/**
 * The view holder of CommonRecyclerAdapter: finds item views by id once and keeps them.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public RecyclerHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /**
     * Loads a remote image into the ImageView with this id; the view keeps its image when the
     * URL is empty or the load fails.
     */
    public RecyclerHolder setImageByUrl(int id, String url) {
        ImageView view = getView(id);
        Tool.imgbyurl(itemView.getContext(), url, view);
        return this;
    }
}
