package com.dravanix.makeupcamera.model;

/**
 * One entry of the filter strip: the drawable id of its thumbnail.
 */
public class best_by_FrameModel {
    private int effect_thumb;

    public best_by_FrameModel(int effect_thumb) {
        this.effect_thumb = effect_thumb;
    }

    public int getEffect_thumb() {
        return effect_thumb;
    }
}
