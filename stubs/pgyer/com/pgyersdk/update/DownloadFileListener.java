package com.pgyersdk.update;

import java.io.File;

/**
 * A plain stand-in for the Pgyer SDK written for this app: told how a download goes (progress in
 * percent), on the main thread.
 */
public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(File file);

    void onProgressUpdate(Integer... progress);
}
