package com.lzy.okgo.model;

/**
 * A small replacement of OkGo written for this app: the state of a download.
 */
public class Progress {
    public String filePath;
    public long currentSize;
    /** -1 while the length is unknown */
    public long totalSize = -1;
}
