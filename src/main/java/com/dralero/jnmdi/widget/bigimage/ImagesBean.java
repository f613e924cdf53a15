/*
 * Both classes are Serializable so the bean can travel as an intent extra, which also needs the
 * list passed to setImgs to be serializable. The sender fills size, position and the image list
 * through the setters before starting the viewer.
 */
package com.dralero.jnmdi.widget.bigimage;

import java.io.Serializable;
import java.util.List;

/**
 * What BigImageActivity shows: the image URLs and the one to open at.
 */
public class ImagesBean implements Serializable {
    private int size;
    private int position;
    private List<DateBean> imgs;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<DateBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<DateBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * Only url is read by the viewer; p has a setter but no getter.
     */
    public static class DateBean implements Serializable {
        private int p;
        private String url;

        public void setP(int p) {
            this.p = p;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
