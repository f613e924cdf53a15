// Stand-in for TakePhoto (com.jph.takephoto.compress.CompressConfig): the size limits the app
// hands to TakePhoto.onEnableCompress, which makes no compressed copies (see TakePhotoImpl).
package com.jph.takephoto.compress;

public class CompressConfig {
    public static class Builder {
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
