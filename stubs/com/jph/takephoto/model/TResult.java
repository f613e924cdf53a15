// Stand-in for TakePhoto (com.jph.takephoto.model.TResult): the images a take produced.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /** The first image, or null if there is none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
