package com.dravanix.makeupcamera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.dravanix.makeupcamera.view.best_StickerView;

/**
 * A sticker placed by the face landmarks. It fills its parent like best_StickerView and draws its
 * bitmap unscaled with the top-left at x,y, in the parent's pixels (the photo's, in the makeup
 * frame). padding is the room left between the image and its border and handles. It starts with
 * its handles showing; the delete handle removes it, and touching it shows the handles again.
 */
public class StickerImageView extends best_StickerView {

    public StickerImageView(Context context, int x, int y, Bitmap bitmap, int padding) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        framePadding = padding;
        matrix.setTranslate(x, y);
        isPlaced = true;
        setBitmap(bitmap);
        setInEdit(true);
        setOperationListener(new OperationListener() {
            @Override
            public void onDeleteClick() {
                removeSticker();
            }

            @Override
            public void onEdit(best_StickerView stickerView) {
                setInEdit(true);
            }

            @Override
            public void onTop(best_StickerView stickerView) {
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    /**
     * Hides the border and handles.
     */
    public void disableAll() {
        setInEdit(false);
    }

    public void removeSticker() {
        ((ViewGroup) getParent()).removeView(this);
    }
}
