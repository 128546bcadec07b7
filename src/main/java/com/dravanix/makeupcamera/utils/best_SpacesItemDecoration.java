package com.dravanix.makeupcamera.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds horizontal gaps between RecyclerView items. Top and bottom offsets stay at zero.
 */
public class best_SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public best_SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // With space 10 and 3 items, positions 0 and 1 get right 10, and position 2 gets no
        // offsets, so each gap is 10.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1)
        {
            outRect.left = 0;
            outRect.right = 0;
        }
        else
        {
            outRect.right = space;
            outRect.left = 0;
        }

    }
}
