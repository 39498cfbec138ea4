/*
 * Lets the user pick a place on an AMap map and returns it to the caller. Every camera move hides
 * the panels; when the move ends, the map centre is reverse geocoded, and the result fills the
 * place labels and sets the coordinates and city that confirm will return. Typing in the search
 * box requests input tips into a RecyclerView. Tapping a tip moves the camera, and that tip's name
 * and address replace the next geocode's labels. Confirm packs the last geocoded point, city code
 * and city name into the MapInfoBean and finishes with RETURN_CODE, while a contact picker can
 * fill the name and phone fields.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChooseAddressActivity extends WCBaseActivity implements Inputtips.InputtipsListener,
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, BaseView<String> {
    /**
     * Result code passed to setResult on confirm, so the caller must compare against this value
     * rather than RESULT_OK.
     */
    public static final int RETURN_CODE = 130;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout_site)
    LinearLayout ll_layout_site;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_location_address)
    TextView tv_location_address;
    @BindView(R.id.ll_layout_affirm)
    LinearLayout ll_layout_affirm;
    @BindView(R.id.iv_dian)
    ImageView iv_dian;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private AMap aMap;
    private ChooseAddressAdapter mChooseAddressAdapter;
    private TranslateAnimation translateAnimation;
    private Subscription mSubscribe;
    /**
     * Replaced on every non-empty change of the search text; its responses arrive in
     * onGetInputtips.
     */
    private Inputtips mInputTips;
    private InputtipsQuery mInputquery;
    private String mCity;
    /**
     * Starts empty and is replaced by the adcode of each successful reverse geocode, which later
     * tip queries use.
     */
    private String mCityCode = "";
    private String mAdCode;
    private TranslateAnimation mMShowAction1;
    private TranslateAnimation mHiddenAction1;
    private GeocodeSearch geocoderSearch;
    /**
     * Holds the passed-in point at first, and is the object filled and returned on confirm.
     */
    private MapInfoBean mBean;
    /**
     * Latitude and longitude of the last successfully reverse geocoded point, not the live camera
     * target; both stay 0 until a geocode succeeds.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;
    /**
     * Kept in a field so it can be detached while the box text is set from code.
     */
    private TextWatcher mWatcher;
    /**
     * Set when a tip is chosen and cleared by the next successful reverse geocode, which shows it
     * instead of the POI title.
     */
    private String mName;
    private String mAddress;
    private TranslateAnimation mMShowAction;
    private TranslateAnimation mHiddenAction;
    private BasePresenterImpl mPresenter;
    private int mSite;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        // Null stored values are shown as empty fields.
        et_name.setText(UrlContent.USER_NAME == null ? "" : UrlContent.USER_NAME);
        et_phone.setText(UrlContent.USER_PHONE == null ? "" : UrlContent.USER_PHONE);
        mSite = getIntent().getIntExtra("site", 0);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChooseAddressActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The MapView must receive onCreate before getMap is used; the other lifecycle calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The animations are built before the camera listener is registered, because
        // onCameraChange and onCameraChangeFinish start mHiddenAction1 and mMShowAction1.
        _Animation();
        aMap.getUiSettings().setZoomControlsEnabled(false);// 不显示缩放按钮
        locationSite();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));// 默认地图定位设置
        // From here on, every pan calls onCameraChange and then onCameraChangeFinish, which starts
        // a reverse geocode.
        aMap.setOnCameraChangeListener(this);
        geocoderSearch = new GeocodeSearch(this);
        // Results of getFromLocationAsyn come back to onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);
        mBean = (MapInfoBean) getIntent().getSerializableExtra("bean");
        // With no usable bean (missing, or latitude exactly 0) the search box is wired up at once.
        // Otherwise both the search setup and the move to the saved point wait for the first
        // location fix, so the map shows the passed-in position rather than the user's own.
        if (mBean == null || mBean.getLatitude() == 0) {
            mBean = new MapInfoBean();
            search();
        } else {
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // The fix arrives about every 2000 ms (see locationSite); only the first one is
                    // taken, so the map then stays where the user moves it. The 1 s timer result
                    // is delivered on the main thread, because it touches views and the map.
                    aMap.setOnMyLocationChangeListener(null);
                    mSubscribe = Observable.timer(1, TimeUnit.SECONDS).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // The activity may be closing during the one second wait, so the
                            // callback then touches no views.
                            if (isFinishing()) {
                                return;
                            }
                            search();
                            LatLng latLng = new LatLng(mBean.getLatitude(), mBean.getLongitude());
                            aMap.animateCamera(CameraUpdateFactory
                                    .changeLatLng(latLng));
                        }
                    });
                }
            });
        }

    }

    /**
     * Called only from the contact button. After a grant the user has to tap again, because the
     * click handler breaks out right after this call.
     */
    public void requestPower() {
        //判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            //如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true，此时不再申请。
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                //申请权限，字符串数组内是一个或多个要申请的权限，1是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
            }
        }
    }

    /**
     * Offsets are fractions of the animated view's own height. mMShowAction and mHiddenAction
     * slide from or to one height above in 500 ms. mMShowAction1 and mHiddenAction1 slide from or
     * to one height below in 300 ms, and the camera callbacks use them on the confirm panel. For a
     * 120 px view, 1.0f means 120 px.
     */
    private void _Animation() {
        mMShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);

        mMShowAction.setDuration(500);

        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);

        mHiddenAction.setDuration(500);

        mMShowAction1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mMShowAction1.setDuration(300);

        mHiddenAction1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction1.setDuration(300);
    }

    /**
     * Every call adds another watcher to the box; initView calls it once on either path.
     */
    private void search() {
        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text made only of spaces counts as empty, so it closes the tip list instead of
                // querying.
                String newText = s.toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    if (mInputquery != null) {
                        mInputquery = null;
                    }
                    // A new query carries the city code of the last geocode; only the newest
                    // Inputtips keeps this activity as its listener.
                    mInputquery = new InputtipsQuery(newText, mCityCode);
                    mInputquery.setCityLimit(false);//不限制在当前城市
                    if (mInputTips != null) {
                        mInputTips = null;
                    }
                    mInputTips = new Inputtips(ChooseAddressActivity.this, mInputquery);
                    mInputTips.setInputtipsListener(ChooseAddressActivity.this);
                    mInputTips.requestInputtipsAsyn();
                } else {
                    // An empty box shows the place panel again and hides the tip list.
                    ll_layout_site.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        };
        et_search.addTextChangedListener(mWatcher);
    }

    private void locationSite() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Sets the 2000 ms spacing of the location updates that reach onMyLocationChange.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        // Enabling the layer starts locating; aMap.getMyLocation in the locate button stays null
        // until a fix arrives.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The name comes from tv_name, which the last geocode or a chosen tip filled. The
                // coordinates and city come from the last successful geocode, so before any
                // success they are 0 and mCity is null.
                mBean.setSite(tv_name.getText().toString());
                mBean.setLatitude(mLatitude);
                mBean.setLongitude(mLongitude);
                mBean.setCityCode(mCityCode);
                mBean.setCityName(mCity);
                Intent intent = new Intent();
                intent.putExtra("bean", mBean);
                setResult(RETURN_CODE, intent);
                finish();
                break;
            case R.id.iv_location:
                Location myLocation = aMap.getMyLocation();
                // 尚未定位成功时不移动地图
                if (myLocation == null) {
                    break;
                }
                LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory
                        .changeLatLng(latLng));
                break;
            case R.id.iv_clear:
                // Clearing the box fires the watcher, which hides the tip list and shows the place
                // panel.
                et_search.setText("");
                break;
            case R.id.rl_get_info:
                // Without read access the query would throw: the hint is shown and access asked for.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    toastShow("此功能需要开启取读联系人信息权限，请到设置页面设置！");
                    requestPower();
                    break;
                }
                Uri uriContact = ContactsContract.Contacts.CONTENT_URI;// 联系人的Uri
                // 指定获取_id和display_name两列数据， display_name即为姓名
                String[] projection = new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME
                };
                // 根据Uri查询相应的ContentProvider, cursor为获取到的数据集
                Cursor cursor = getContentResolver().query(uriContact, projection, null,
                        null, null);
                if (cursor != null) {
                    if (cursor.getCount() < 1) {
                        toastShow("此功能需要开启取读联系人信息权限，请到设置页面设置！");
                        cursor.close();
                        return;
                    }
                    cursor.close();
                }
                //跳转到联系人界面
                Intent intent2 = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                intent2.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent2, 0);
                break;
            case R.id.iv_clear_name:
                et_name.setText("");
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Unsubscribing stops a pending one second timer from firing after the map is destroyed.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (ll_layout_affirm.getVisibility() == View.VISIBLE) {
            ll_layout_affirm.startAnimation(mHiddenAction1);
            ll_layout_affirm.setVisibility(View.GONE);
        }
        if (ll_layout_site.getVisibility() == View.VISIBLE) {
            ll_layout_site.setVisibility(View.GONE);
            if (isSoftShowing()) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        tv_site.setText("搜索中...");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The finished camera target is reverse geocoded within 200 metres. The panels are shown
        // at once, and the labels update later when the result arrives.
        LatLng target = cameraPosition.target;
        LatLonPoint latLonPoint = new LatLonPoint(target.latitude, target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        ll_layout_affirm.startAnimation(mMShowAction1);
        ll_layout_affirm.setVisibility(View.VISIBLE);
        ll_layout_site.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only rCode 1000 carries an address; a failed search leaves the panels as they are.
        if (i != 1000) {
            return;
        }
        animation();
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        List<PoiItem> pois = regeocodeAddress.getPois();
        if (!pois.isEmpty()) {
            String s = et_search.getText().toString().trim();
            // Picks the last POI whose title exactly equals the search text, else the first one.
            // For search text "B" and POI titles A, B, C, index 1 is shown.
            int site = 0;
            for (int i1 = 0; i1 < pois.size(); i1++) {
                if (pois.get(i1).getTitle().equals(s)) {
                    site = i1;
                }
            }
            tv_site.setText(pois.get(site).getTitle());
            // The district is prefixed to the POI snippet to form the full address line.
            tv_location_address.setText(regeocodeAddress.getDistrict() + pois.get(site).getSnippet());
            tv_name.setText(pois.get(site).getTitle());
            tv_address.setText(regeocodeAddress.getDistrict() + pois.get(site).getSnippet());
        } else {
            // With no POIs nearby, the township and the formatted address are used instead.
            tv_site.setText(regeocodeAddress.getTownship());
            tv_location_address.setText(regeocodeAddress.getFormatAddress());
            tv_name.setText(regeocodeAddress.getTownship());
            tv_address.setText(regeocodeAddress.getFormatAddress());
        }
        // The query's point is the camera target at the end of the move, so confirm returns the
        // map centre.
        LatLonPoint latLonPoint = regeocodeResult.getRegeocodeQuery().getPoint();
        mLatitude = latLonPoint.getLatitude();
        mLongitude = latLonPoint.getLongitude();
        //搜索列表或者详细地址的逆向取地址
        if (!TextUtils.isEmpty(mName)) {
            tv_site.setText(mName);
            tv_location_address.setText(mAddress);
            tv_name.setText(mName);
            tv_address.setText(mAddress);
            mName = "";
            mAddress = "";
        }
        // The adcode becomes the city for the next tip query, and mCity joins province, city and
        // district.
        mCityCode = regeocodeAddress.getAdCode();
        mCity = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict();
    }

    /**
     * Nudges ll_layout up by a tenth of its height and back, 200 ms each way. For a 50 px layout
     * the nudge is 5 px. The first call only attaches the animation with setAnimation; later calls
     * start it.
     */
    public void animation() {
        if (translateAnimation == null) {
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -0.1f);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            translateAnimation.setRepeatMode(Animation.REVERSE);//移动之后还原
            translateAnimation.setRepeatCount(1);//重复次数
            ll_layout.setAnimation(translateAnimation);//布局
        } else {
            ll_layout.startAnimation(translateAnimation);//布局
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Only code 1000 carries tips; other codes leave the list unchanged.
        if (rCode != 1000) {
            return;
        }
        // A response that arrives after the box was cleared does not reopen the list.
        if (mRecyclerView.getVisibility() == View.GONE && !TextUtils.isEmpty(et_search.getText().toString().trim())) {
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_layout_site.setVisibility(View.GONE);
        }
        // The adapter and its click listener are made once; later responses only swap the adapter
        // data.
        if (mChooseAddressAdapter == null) {
            mChooseAddressAdapter = new ChooseAddressAdapter(list);
            mRecyclerView.setAdapter(mChooseAddressAdapter);
            mChooseAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List data = adapter.getData();
                    LatLonPoint point = ((Tip) data.get(position)).getPoint();
                    // A tip without a point cannot be shown on the map, so the user is asked for a
                    // more precise address.
                    if (point == null) {
                        toastShow("区域过大，无法精确定位，请输入或选择详细地址");
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        // The watcher is removed while the tip name is written into the box, so
                        // that writing starts no new tip query; it is added back afterwards.
                        et_search.removeTextChangedListener(mWatcher);
                        mAddress = ((Tip) data.get(position)).getDistrict() + ((Tip) data.get(position)).getAddress();
                        mName = ((Tip) data.get(position)).getName();
                        et_search.setText(mName);
                        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                        // The camera move ends in onCameraChangeFinish, and that geocode then
                        // shows mName and mAddress.
                        aMap.animateCamera(CameraUpdateFactory
                                .changeLatLng(latLng));
                        et_search.addTextChangedListener(mWatcher);
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                    }
                }
            });
        } else {
            mChooseAddressAdapter.setNewData(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the contact picker started from the contact button; data is null
        // when the user backs out.
        if (requestCode == 0) {
            if (data == null)
                return;
            //处理返回的data,获取选择的联系人信息
            Uri uri = data.getData();
            String[] contact = getPhoneContacts(uri);
            String name = contact[0];//获取姓名字符串
            et_name.setText(name);
            String number = contact[1];
            // Spaces and hyphens are stripped, so "123 456-789" becomes "123456789".
            number = number.replace(" ", "").replace("-", "");
            et_phone.setText(number);
        }
    }

    //获取联系人姓名和手机号码
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getApplicationContext().getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            contact[1] = cursor.getString(numberFieldColumnIndex);
            cursor.close();
            return contact;
        } else {
            return null;
        }
    }

    /**
     * Treats the keyboard as open when the visible frame's bottom lies above two thirds of the
     * decor height. With a 1920 px decor the threshold is 1280, so a bottom at 1100 gives true and
     * at 1920 gives false.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    @Override
    public void success(String msg) {
        hideDialog();
    }

    @Override
    public void others(String msg, int state) {

    }

    @Override
    public void loadMore(String msg) {

    }

    @Override
    public void refresh(String msg) {

    }

    @Override
    public void failed(String errorMsg) {
    }
}
