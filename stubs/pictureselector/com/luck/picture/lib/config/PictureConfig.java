package com.luck.picture.lib.config;

/**
 * A small replacement of PictureSelector 2 written for this app: its constants.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
