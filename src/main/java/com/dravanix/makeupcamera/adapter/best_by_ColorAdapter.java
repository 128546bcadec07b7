package com.dravanix.makeupcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravanix.makeupcamera.R;

/**
 * Shows one swatch per colour, in the order given. When showSelection is true, the last tapped
 * swatch is framed in the accent colour.
 */
public class best_by_ColorAdapter extends RecyclerView.Adapter<best_by_ColorAdapter.ViewHolder> {
    private Context context;
    private int[] colours;
    private boolean showSelection;
    private int selectedPos = RecyclerView.NO_POSITION;

    public best_by_ColorAdapter(Context context, int[] colours, boolean showSelection) {
        this.context = context;
        this.colours = colours;
        this.showSelection = showSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.best_makeup_color_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The swatch shows the colour opaque.
        holder.viewColor.setBackgroundColor(0xFF000000 | colours[position]);

        if (showSelection) {
            if (position == selectedPos) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                holder.itemView.setBackgroundResource(0);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int oldPos = selectedPos;
                    selectedPos = holder.getAdapterPosition();
                    if (oldPos != RecyclerView.NO_POSITION) {
                        notifyItemChanged(oldPos);
                    }
                    notifyItemChanged(selectedPos);
                }
            });
        }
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
