package com.luck.picture.lib.entity;

/**
 * A small replacement of PictureSelector 2 written for this app: one picked picture, as a file
 * this app can read.
 */
public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
