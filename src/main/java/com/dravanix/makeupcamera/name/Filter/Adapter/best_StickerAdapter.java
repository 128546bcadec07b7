/*
 * Supplies a list-style view with one fixed-height image tile per drawable id. Item and item id
 * are the id and the position, and tile views are recycled between positions.
 */
package com.dravanix.makeupcamera.name.Filter.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid adapter with one sticker image per drawable id, in list order.
 */
public class best_StickerAdapter extends BaseAdapter {
    Context context;
    ArrayList<Integer> drawables;

    public best_StickerAdapter(Context context, ArrayList<Integer> drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        return drawables.size();
    }

    @Override
    public Object getItem(int position) {
        return drawables.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as it is. The cast relies on the list only handing back tiles
        // this adapter made.
        ImageView imageView = (ImageView) view;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 70dp tall tiles
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (70 * context.getResources().getDisplayMetrics().density)));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Set on every call, because a recycled tile still shows the sticker of its previous
        // position.
        imageView.setImageResource(drawables.get(position));
        return imageView;
    }
}
