/*
 * Base for the app's activities: onCreate sets the subclass layout, binds its views and then hands
 * over to initView, and onDestroy closes both loading dialogs and undoes the binding. It offers
 * two loading dialogs, each built on first use, one the back key can cancel and one it cannot,
 * plus helpers for toasts, starting screens and vertical lists. The static request and extras
 * holders are shared by every screen in the process, so a caller must clear and fill them right
 * before each use.
 */
package com.xu.xbase.bases;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.lanvalor.wuche_shipper.R;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity: sets getContentViewX(), binds the views, then calls initView(). The back arrow
 * (iv_back) finishes the screen.
 */
public abstract class BasesActivity extends AppCompatActivity implements View.OnClickListener {

    /** one parameter bag and header set shared by every screen; callers clear it first */
    public static HttpParams mParams = new HttpParams();
    public static HttpHeaders mHeaders = new HttpHeaders();
    /** extras bag for openActivity, cleared before each use */
    public static Bundle mBundle = new Bundle();

    /**
     * Kept so subclasses can read the restored state from initView, which takes no arguments.
     */
    protected Bundle savedInstanceState;
    private Unbinder mUnbinder;
    private Dialog mDialog;
    private Dialog mDialogCancelable;

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Order matters: the layout must be set before binding, and binding must happen before
        // initView, or the bound fields would still be null there.
        setContentView(getContentViewX());
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here, so a subclass that overrides onClick has to call
        // super to keep it working.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void showDialog() {
        if (mDialog == null) mDialog = loadingDialog(false);
        // The isFinishing check keeps a dialog from being shown for a window that is going away,
        // which Android answers with an exception.
        if (!mDialog.isShowing() && !isFinishing()) mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public void showDialogCancelable() {
        if (mDialogCancelable == null) mDialogCancelable = loadingDialog(true);
        if (!mDialogCancelable.isShowing() && !isFinishing()) mDialogCancelable.show();
    }

    public void hideDialogCancelable() {
        if (mDialogCancelable != null && mDialogCancelable.isShowing()) mDialogCancelable.dismiss();
    }

    private Dialog loadingDialog(boolean cancelable) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        // The cancelable flag only decides the back key; touching outside never closes either
        // dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        hideDialogCancelable();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
