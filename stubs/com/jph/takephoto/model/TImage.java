// Stand-in for TakePhoto (com.jph.takephoto.model.TImage): one image taken or picked, as a local file path.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
