/*
 * Each bind sets the thumbnail and, when selection is on, sets the frame and a click listener. A
 * click records the new position and asks the RecyclerView to rebind both the old and the new
 * item, so only one item stays framed. When selection is off, no listener is set here.
 */
package com.dravanix.makeupcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravanix.makeupcamera.R;

/**
 * Shows one thumbnail per drawable id, in the order given. When showSelection is true, the last
 * tapped thumbnail is framed in the accent colour.
 */
public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.ViewHolder> {
    private Context context;
    private int[] drawableIds;
    private boolean showSelection;
    /**
     * This stays NO_POSITION until the first tap, so nothing is framed at first.
     */
    private int selectedPos = RecyclerView.NO_POSITION;

    public StickersAdapter(Context context, int[] drawableIds, boolean showSelection) {
        this.context = context;
        this.drawableIds = drawableIds;
        this.showSelection = showSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.best_makeup_sticker_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.imgSticker.setImageResource(drawableIds[position]);

        if (showSelection) {
            if (position == selectedPos) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                // Resource 0 clears the background, which is needed because a recycled holder may
                // still carry the frame.
                holder.itemView.setBackgroundResource(0);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int oldPos = selectedPos;
                    // The holder's current position is read at tap time, because the bound
                    // position may have become stale.
                    selectedPos = holder.getAdapterPosition();
                    // On the first tap there is no earlier frame to clear.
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
        return drawableIds.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSticker;

        ViewHolder(View itemView) {
            super(itemView);
            imgSticker = itemView.findViewById(R.id.imgMakeUpStickerItem);
        }
    }
}
