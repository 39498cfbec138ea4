/*
 * Hosts the main screen: a three-tab bottom bar that swaps fragments inside one container, plus
 * startup work for push, crash reporting, runtime permissions and app updates. initView sends two
 * requests through one presenter: the user profile at once, and the version record after a
 * two-second delay. Their responses come back through the BaseView callbacks, where success copies
 * the profile into static UrlContent fields and refresh chooses the Pgyer update path or the
 * direct-download path. Both update paths share progressDialog, check the downloaded package's
 * name and signature before installing, and finish the activity when the update is forced.
 */
package com.lanvalor.wuche_shipper;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuche_shipper.car_source.CarSourceFragment;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.HomeFragment;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.lanvalor.wuche_shipper.my_supply.SupplyFragment;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.personal_center.PersonalCenterFragment;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.x_base.TabEntity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.L;
import com.xu.xbase.tools.RxBus;
import com.xu.xbase.tools.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the tab bar's listener and as the presenter's view; every presenter result arrives here
 * as a raw JSON string.
 */
public class MainActivity extends WCBaseActivity implements OnTabSelectListener, BaseView<String> {

    /**
     * Left package-private so MainActivity_ViewBinding can assign it; it is null until the binding
     * runs.
     */
    CommonTabLayout ctl_layout;
    //----------------Tab显示内容---------------
    private HomeFragment mHomeFragment;
    /**
     * Each fragment stays null until its tab is first selected. After that the same instance is
     * hidden and shown, never replaced.
     */
    private SupplyFragment mSupplyFragment;
    private CarSourceFragment mCarSourceFragment;
    private PersonalCenterFragment mPersonalCenterFragment;
    //----------变量---------------
    private int[] mTitles = {R.string.home, R.string.source, R.string.personal_center};
    /**
     * Index-aligned with mTitles and mIconSelectIds; the tab loop runs over mTitles.length, so
     * both icon arrays need at least that many entries.
     */
    private int[] mIconUnselectIds = {R.mipmap.home_unselect_1, R.mipmap.home_unselect_2, R.mipmap.home_unselect_3};
    private int[] mIconSelectIds = {R.mipmap.home_select_1, R.mipmap.home_select_2, R.mipmap.home_select_3};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private WCPopupWindow mWcPopupWindow;
    private BasePresenterImpl mPresenter;
    /**
     * Last version record from the server, or null when the response had no data. The update
     * dialogs read its forceUpdate flag, so with null data an update is never treated as forced.
     */
    private DownloadAppBean.DataBean mData;
    /**
     * Built in refresh before either update path can run, because both the Pgyer and the
     * direct-download callbacks show, update and dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds whichever update dialog was built last; the button handlers dismiss it through this
     * field.
     */
    private AlertDialog mAlertDialog;
    /**
     * Set by the download progress callback and read in onSuccess to locate the finished file.
     */
    private String mFilePath;
    /**
     * Kept so onDestroy can stop RxBus from delivering push events to a destroyed activity.
     */
    private Subscription mSubscribe;
    /**
     * Static flag that is true from initView until onDestroy.
     */
    public static boolean isExist=false;

    @Override
    protected void initView() {
        //极光推送
        JPushInterface.init(this);
        //应用启动崩溃信息记录
        PgyCrashManager.register();
        // Set before any other setup so the flag is already true while the rest of initView runs.
        isExist=true;
        //请求权限
        wCRequestPower(premissions);
        addData();
        //初始化吐司窗口
        mWcPopupWindow = new WCPopupWindow(MainActivity.this);
        // The login popup shown by loginAuthentication reports its click through this listener.
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object data) {
                // Only the string "1" opens the login screen; any other value from the popup is
                // ignored.
                if (data.equals("1")) {
                    openActivity(LoginActivity.class);
                }
            }
        });
        //获取用户信息
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The parameter map is shared, so it is cleared first to keep leftover entries from
        // another request out of this one. The code 200 tags this request apart from the version
        // request (201).
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
        //用户的圆形头像设置错误图
        mCircleRequestOptions = mCircleRequestOptions.error(R.mipmap.default_person_icon);
        //底部菜单栏的设置
        for (int i = 0; i < mTitles.length; i++) {
            // Builds one tab per title, pairing title i with selected icon i and unselected icon
            // i.
            mTabEntities.add(new TabEntity(getResources().getString(mTitles[i]), mIconSelectIds[i], mIconUnselectIds[i]));
        }
        ctl_layout.setTabData(mTabEntities);
        ctl_layout.setOnTabSelectListener(this);
        ctl_layout.setCurrentTab(0);
        // Called directly so the home fragment is added to the container at startup.
        onTabSelect(0);

        //版本升级
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //延时2秒执行
                    Thread.sleep(2000);
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //在此运行方法
                            BasesActivity.mParams.clear();
                            // The map is cleared again because the user-info request used it
                            // first. If the sleep is interrupted, this version check is skipped
                            // for this launch.
                            mPresenter.getData(UrlContent.DOWNLOAD_APP_URL, BasesActivity.mParams, BasesActivity.mHeaders, 201);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        //接收消息推送后 刷新数量
        mSubscribe = RxBus.getInstance().toObserverable(PushBean.class)
                .subscribe(new Action1<PushBean>() {
                    @Override
                    public void call(PushBean pushBean) {
                        // The unread count is refreshed only while the home fragment exists and is
                        // visible; a push that arrives on another tab changes nothing until home
                        // is shown again.
                        if (mHomeFragment != null && !mHomeFragment.isHidden()) {
                            mHomeFragment.getUnreadTotal();
                        }
                    }
                });
    }


    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }


    /**
     * Tab切换的显示
     *
     * @param position 显示页面的位置
     */
    @Override
    public void onTabSelect(int position) {
        // Uses one transaction to hide every created fragment and then add or show the chosen one,
        // so the swap takes effect in a single commit.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                // The first selection adds a new instance and relies on the fragment to load
                // itself. Later selections show it and call its refresh method.
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getInstance();
                    transaction.add(R.id.fl_layout, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                    mHomeFragment.getData();
                }
                break;
            case 1:
                if (mSupplyFragment == null) {
                    mSupplyFragment = SupplyFragment.getInstance();
                    transaction.add(R.id.fl_layout, mSupplyFragment);
                } else {
                    transaction.show(mSupplyFragment);
                    mSupplyFragment.clickRefreshData();
                }
                break;

            case 2:
                if (mPersonalCenterFragment == null) {
                    mPersonalCenterFragment = PersonalCenterFragment.getInstance();
                    transaction.add(R.id.fl_layout, mPersonalCenterFragment);
                } else {
                    transaction.show(mPersonalCenterFragment);
                    mPersonalCenterFragment.getUserInfo();
                }
                break;
            // Position 3 maps to the car-source fragment. It is shown without a refresh call.
            case 3:
                if (mCarSourceFragment == null) {
                    mCarSourceFragment = CarSourceFragment.getInstance();
                    transaction.add(R.id.fl_layout, mCarSourceFragment);
                } else {
                    transaction.show(mCarSourceFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }


    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Fragment切换的隐藏
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mSupplyFragment != null) {
            transaction.hide(mSupplyFragment);
        }
        if (mCarSourceFragment != null) {
            transaction.hide(mCarSourceFragment);
        }
        if (mPersonalCenterFragment != null) {
            transaction.hide(mPersonalCenterFragment);
        }
    }

    /**
     * 请求权限 适配 android 6.0 及以上
     *
     * @param permissions 例如Manifest.permission.INTERNET
     */
    public void wCRequestPower(String[] permissions) {
        try {
            // Reads the app's own target SDK. Runtime permission prompts apply only when both the
            // device and the target are at API 23 or above.
            int target = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.targetSdkVersion;
            if (Build.VERSION.SDK_INT >= 23 && target >= 23) {
                // The whole batch is asked for when any one of them is not granted yet.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        // Stops at the first permission that is not granted and asks for the whole
                        // array once, with request code 1.
                        ActivityCompat.requestPermissions(this, permissions, 1);
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package name, so the exception is only printed.
            e.printStackTrace();
        }
    }

    //-------------接口回调处理-----------
    @Override
    public void refresh(String data) {
        // Push extras on the launching intent are handled first, before the version record is
        // parsed.
        jpushJump(getIntent().getStringExtra("notificationExtras"));
        //检测版本更新
        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);
        String versionName = AppUtils.getVersionName(MainActivity.this);
        // Both update paths can use progressDialog, which is configured before this choice is
        // made.
        mData = JsonUtils.GsonToBean(data, DownloadAppBean.class).getData();
        if (mData == null) {
            updataPgyer();
        } else {
            // An openUpdate of "0" goes to Pgyer; any other value uses the server's own download
            // link.
            if (mData.getOpenUpdate().equals("0")) {//openUpdate 0:pgyer更新  其他:OSS更新
                updataPgyer();
            } else {
                // Versions are compared as plain strings, so any difference triggers the prompt,
                // even an older server version: server "1.2.0" against installed "1.3.0" still
                // shows the update dialog.
                if (!mData.getVersion().equals(versionName)) {
                    // Only a forceUpdate of exactly "1" makes the update forced.
                    updateApp(mData.getLink(), mData.getContent(), mData.getForceUpdate().equals("1"));
                }
            }
        }
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void success(String data) {
        // Parses the user-profile response and copies each field into static UrlContent values
        // that other screens read.
        UserInfoBean.DataBean userInfo = JsonUtils.GsonToBean(data, UserInfoBean.class).getData();
        UrlContent.AUTH_STATUS = userInfo.getAuthStatus();
        UrlContent.INDEPENDENT_CHECKOUT = userInfo.getIsIndependentCheckout();
        UrlContent.USER_CODE = userInfo.getCode();
        UrlContent.PARTY_TYPE = userInfo.getPartyType();
        UrlContent.IS_TAX = getStringText(userInfo.getIsTax());
        UrlContent.SIGN_TYPE = userInfo.getElecSignType();
        UrlContent.CHOOSE_MAP = getNumber(userInfo.getFillAndSignLimitOnOff());
        UrlContent.BRANCH_CODE = userInfo.getBranchCode();
        UrlContent.TEL_PHONE = userInfo.getBranchPhone();
        UrlContent.ID_EXPIRE = userInfo.getIdcardDueWarn();
        UrlContent.PAYMENT_TYPE = userInfo.getPaymentType();
        //极光推送设置别名
        setALiasAndTags();
        // Each config entry is checked against three keys. If a key appears twice, the later entry
        // wins; a key missing from a non-empty list keeps its earlier value.
        List<UserInfoBean.AppRoleConfig> appRoleConfig = userInfo.getAppRoleConfig();
        if (appRoleConfig != null && !appRoleConfig.isEmpty()) {
            for (int i = 0; i < appRoleConfig.size(); i++) {
                if (appRoleConfig.get(i).getConfigKey().equals("accounting")) {
                    UrlContent.ACCOUNTING = appRoleConfig.get(i).getConfigValue();
                }
                if (appRoleConfig.get(i).getConfigKey().equals("apply_for_money")) {
                    UrlContent.APPLY_FOR_MONEY = appRoleConfig.get(i).getConfigValue();
                }
                if (appRoleConfig.get(i).getConfigKey().equals("withdrawal_application")) {
                    UrlContent.WITHDRAWAL_APPLICATION = appRoleConfig.get(i).getConfigValue();
                }
            }
        } else {
            // With a null or empty config list, all three permissions default to "1".
            UrlContent.ACCOUNTING = "1";
            UrlContent.APPLY_FOR_MONEY = "1";
            UrlContent.WITHDRAWAL_APPLICATION = "1";
        }

    }

    @Override
    public void others(String data, int requestNum) {

    }

    @Override
    public void failed(String msg) {
        // Clears the in-memory token and all saved preferences, so the next loginAuthentication
        // call finds no saved token and shows the login prompt.
        UrlContent.TOKEN = "";
        SPUtils.clear(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isExist=false;
        // Unsubscribes only when the subscription exists and is still live, so calling it twice
        // does no harm.
        if(mSubscribe!=null && !mSubscribe.isUnsubscribed()){
            mSubscribe.unsubscribe();
        }
    }

    //蒲公英应用更新
    private void updataPgyer() {
        // Registers listeners with Pgyer's update manager, which checks for a new build and calls
        // back here.
        UpdateManagerListener um = new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final AppBean appBean) {
                //检测到新版本
                mAlertDialog = new AlertDialog.Builder(MainActivity.this)
                        .setTitle("更新提示")
                        .setMessage(appBean.getReleaseNote())
                        .setNegativeButton(
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel closes the app only when the server's record
                                        // marks the update as forced. With null mData, cancel just
                                        // closes the dialog.
                                        if (mData != null && mData.getForceUpdate().equals("1")) {
                                            mAlertDialog.dismiss();
                                            finish();
                                        } else {
                                            mAlertDialog.dismiss();
                                        }

                                    }
                                })
                        .setPositiveButton(
                                "更新",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The progress bar uses 0 to 100, matching the percentage
                                        // that onProgressUpdate passes in.
                                        progressDialog.setMax(100);
                                        progressDialog.show();
                                        PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                    }
                                }).setCancelable(false).create();
                mAlertDialog.show();
            }

            @Override
            public void checkUpdateFailed(Exception e) {
                //更新检测失败
            }

            @Override
            public void onNoUpdateAvailable() {
                //没有更新是回调此方法
            }
        };
        DownloadFileListener downloadFileListener = new DownloadFileListener() {

            @Override
            public void downloadFailed() {
                //下载失败
                Log.e("pgyer", "download apk failed");
                progressDialog.dismiss();

            }

            @Override
            public void downloadSuccessful(File file) {
                progressDialog.dismiss();
                // Installation goes ahead only when the downloaded file has this app's package
                // name and signatures.
                if (!isSignedLikeThisApp(file)) {
                    toastShow("安装包校验失败");
                    return;
                }
                PgyUpdateManager.installApk(file);
                // A forced update finishes the activity right after handing the package to the
                // installer.
                if (mData != null) {
                    if (mData.getForceUpdate().equals("1")) {
                        //强制更新
                        finish();
                    }
                }
                //下载成功
            }

            @Override
            public void onProgressUpdate(Integer... integers) {
                // Uses the first value of the varargs as the current percentage.
                progressDialog.setProgress(integers[0]);
            }
        };

        new PgyUpdateManager.Builder()
                .setUpdateManagerListener(um)
                .setDownloadFileListener(downloadFileListener)
                .register();
    }

    //oss升级
    private void updateApp(final String strId, String msg, final boolean isForce) {
        // strId is the server's download URL for the package, and isForce is true when forceUpdate
        // was "1".
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In forced mode, cancel closes the activity instead of the dialog.
                        if (isForce) {
                            finish();
                        } else {
                            mAlertDialog.dismiss();
                        }
                    }
                })
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Downloads the package with OkGo into the callback's default location and
                        // reports progress through downloadProgress.
                        OkGo.<File>get(strId)
                                .execute(new FileCallback() {
                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        toastShow("下载成功");
                                        progressDialog.dismiss();
                                        // Opens the file at the path recorded by downloadProgress,
                                        // not the file in the response.
                                        File apkFile = new File(mFilePath);
                                        if (!isSignedLikeThisApp(apkFile)) {
                                            toastShow("安装包校验失败");
                                            return;
                                        }
                                        // The Pgyer installer is also used for packages fetched by
                                        // this direct-download path.
                                        PgyUpdateManager.installApk(apkFile);
                                        if (mData != null) {
                                            if (mData.getForceUpdate().equals("1")) {
                                                //强制更新
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onStart(Request<File, ? extends Request> request) {
                                        super.onStart(request);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void downloadProgress(Progress progress) {
                                        super.downloadProgress(progress);
                                        // Records the target path on every progress tick so
                                        // onSuccess knows where the file was saved.
                                        mFilePath = progress.filePath;
                                        L.e(progress.currentSize + "   " + mFilePath);
                                        progressDialog.setMax(100);
                                        // Converts bytes to a percentage with float math: 512 KB
                                        // of 2048 KB gives 512 × 100 / 2048 = 25.
                                        progressDialog.setProgress((int) (progress.currentSize * 100f / progress.totalSize));
                                    }
                                });
                    }
                })
                .create();
        mAlertDialog.show();
    }

    //------------极光推送自定义跳转----------
    private void jpushJump(String params) {
        // With no extras, for example when the app is opened normally, nothing is routed.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        //极光推送消息中提取出code
        PushBean pushBean;
        try {
            // Malformed extras are logged and dropped instead of stopping startup.
            pushBean = JsonUtils.GsonToBean(params, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //isSystem为1:系统消息，即跳转至消息页面
        if (pushBean.getIsSystem().equals("1")) {
            // Starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK because it
            // is not an activity.
            Intent intent = new Intent(WCApplication.getContext(), MessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WCApplication.getContext().startActivity(intent);
        } else {
            //透传方式，可以自定义跳转页面
            String[] strings = pushBean.getParams().split("=");
            if (strings.length < 2) {
                return;
            }
            // The type picks the screen: "2001" opens waybill details, "2002" the waybill list and
            // "2003" a quote. Any other type is ignored.
            switch (pushBean.getType()) {
                case "2001":
                    Intent intentWayBill = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                    intentWayBill.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentWayBill.putExtra("code", strings[1]);
                    WCApplication.getContext().startActivity(intentWayBill);
                    break;
                case "2002":
                    Intent intentWayBillList = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                    intentWayBillList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentWayBillList.putExtra("mainOrderCode", strings[1]);
                    WCApplication.getContext().startActivity(intentWayBillList);
                    break;
                case "2003":
                    Intent intentQuote = new Intent(WCApplication.getContext(), QuoteActivity.class);
                    intentQuote.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentQuote.putExtra("code", strings[1]);
                    WCApplication.getContext().startActivity(intentQuote);
                    break;
            }
        }
    }

    private int type = 0;

    //校验安装包与当前应用的包名及签名一致
    private boolean isSignedLikeThisApp(File apk) {
        // Returns true only when the file exists, parses as a package with at least one signature,
        // declares this app's package name, and its signature array equals the installed one
        // element by element, in order.
        if (apk == null || !apk.exists()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        try {
            // Returns null for a file that cannot be parsed as a package, which the check below
            // treats as a failure.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // The installed package is this app itself, so this branch just returns false.
            return false;
        }
    }


    //-------------安装apk-----------
    private void openAPK(String fileSavePath) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.lanvalor.gzZongZhiChuangXianShipper.fileProvider", new File(fileSavePath));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + fileSavePath), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back to the foreground with home visible, home data is
        // refreshed.
        if(mHomeFragment!=null && !mHomeFragment.isHidden()){
            mHomeFragment.getData();
        }
    }

    /**
     * 登录验证
     *
     * @return 未登录时返回 true
     */
    public boolean loginAuthentication() {
        // Reloads the token from saved preferences on each call, so a login made on another screen
        // is seen here.
        UrlContent.TOKEN = (String) SPUtils.get(this, "wc_token", "");
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            type = 0;
            mWcPopupWindow.setShow("友情提示", "您还没有登录！", "", "去登录");
            // Shows the login prompt centred over the tab bar. The popup's "1" result then opens
            // LoginActivity through the listener set in initView.
            mWcPopupWindow.showAtLocation(ctl_layout, Gravity.CENTER, 0, 0);
            return true;
        }
        return false;
    }

    public boolean clickToJudge() {
        return false;
    }

    /**
     * The request includes READ_CONTACTS twice. Any entry not yet granted makes the request.
     */
    String[] premissions = new String[]{
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_CONTACTS",
            "android.permission.CALL_PHONE",
            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS",
            "android.permission.CAMERA",
            "android.permission.REQUEST_INSTALL_PACKAGES"

    };

}
