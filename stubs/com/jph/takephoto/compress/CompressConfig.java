// Stand-in for TakePhoto (com.jph.takephoto.compress.CompressConfig): the size limits the app
// hands to TakePhoto.onEnableCompress, in bytes and in pixels on the long edge (see TakePhotoImpl).
package com.jph.takephoto.compress;

public class CompressConfig {
    private int maxSize, maxPixel;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
