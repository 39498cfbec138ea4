package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

/**
 * A plain stand-in for the Pgyer SDK written for this app: told the result of the update check.
 */
public interface UpdateManagerListener {
    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);

    void onNoUpdateAvailable();
}
