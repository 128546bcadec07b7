/*
 * The adapter binds each holder by painting its swatch view, and it keeps no selection or click
 * state of its own.
 */
package com.dravanix.makeupcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravanix.makeupcamera.R;

/**
 * Shows one swatch per colour, in the order given. Taps reach best_by_RecyclerItemClickListener.
 */
public class best_by_ColorAdapter extends RecyclerView.Adapter<best_by_ColorAdapter.ViewHolder> {
    private Context context;
    /**
     * This array is read by position, and its length is the item count.
     */
    private int[] colours;

    public best_by_ColorAdapter(Context context, int[] colours, boolean showSelection) {
        this.context = context;
        this.colours = colours;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.best_makeup_color_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * OR-ing in 0xFF000000 forces full alpha, so 0x00E53935 is shown as 0xFFE53935.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The swatch shows the colour opaque.
        holder.viewColor.setBackgroundColor(0xFF000000 | colours[position]);
    }

    @Override
    public int getItemCount() {
        return colours.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View viewColor;

        ViewHolder(View itemView) {
            super(itemView);
            viewColor = itemView.findViewById(R.id.viewMakeUpColorItem);
        }
    }
}
