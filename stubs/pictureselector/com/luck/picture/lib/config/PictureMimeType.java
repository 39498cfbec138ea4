package com.luck.picture.lib.config;

/**
 * A small replacement of PictureSelector 2 written for this app: the kinds of media.
 */
public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
