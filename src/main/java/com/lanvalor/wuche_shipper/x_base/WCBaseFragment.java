/*
 * Base class for the app's fragments on top of BasesFragment. It routes the loading dialog to the
 * host activity, shows short toasts and starts activities from mActivity.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.bases.BasesFragment;

/**
 * The app's base fragment: the host activity's loading dialog, toasts, opening screens.
 */
public abstract class WCBaseFragment extends BasesFragment {

    public void showDialog() {
        // If the host is not a BasesActivity, no dialog is shown and nothing is reported.
        if (mActivity instanceof BasesActivity) ((BasesActivity) mActivity).showDialog();
    }

    public void hideDialog() {
        if (mActivity instanceof BasesActivity) ((BasesActivity) mActivity).hideDialog();
    }

    public void toastShow(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mActivity, cls);
        // Null extras start the screen the same way as openActivity(cls).
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }
}
