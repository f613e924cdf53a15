// Stand-in for TakePhoto (com.jph.takephoto.model.CropOptions): the aspect ratio of a crop.
// The system crop screen is always used (the app asks for it with setWithOwnCrop(false)).
package com.jph.takephoto.model;

public class CropOptions {
    private int aspectX, aspectY;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
