package com.pgyersdk.update.javabean;

/**
 * A plain stand-in for the Pgyer SDK written for this app: a published version.
 */
public class AppBean {
    private String releaseNote;
    private String downloadURL;

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
