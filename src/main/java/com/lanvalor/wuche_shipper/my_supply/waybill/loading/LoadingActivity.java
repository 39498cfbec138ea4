/*
 * Drives one waybill's load or unload form. mType from the intent picks the wording and the
 * endpoint, and on start the screen asks for the record saved for the waybill code and fills the
 * form from the reply. Photos live in two parallel lists: images holds uploaded URLs, and mList
 * holds the same plus a trailing empty add cell. The grid adapter is given mList, or images alone
 * once nine photos fill the grid. A picked photo is stamped with time, address and coordinates,
 * saved to a file and uploaded, and the returned URL goes into the tapped slot. Submitting checks
 * the fields and sends the comma-joined URLs with weight, quantity, time and location.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.UploadImagePopupWindow;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.personal_center.AuthorizationBean;
import com.lanvalor.wuche_shipper.tool.ImageUtil;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 装货 & 卸货
 */
public class LoadingActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Mirrors images plus one trailing empty string that the grid shows as the add cell, so any
     * add, replace or remove must touch both lists in step.
     */
    public ArrayList<String> mList = new ArrayList<>();
    /**
     * URLs of uploaded photos. Slots 0 and 1 are the fixed labelled photos and hold an empty
     * string until filled, so they are cleared rather than removed.
     */
    public ArrayList<String> images = new ArrayList<>();
    RecyclerView mRecyclerView;
    TextView tv_loadTime;
    TextView tv_text;
    TextView tv_text1;
    Button btn_submit;
    EditText et_weight;
    LinearLayout ll_layout;
    EditText et_quantity;
    TextView tv_text2;
    View mView;
    private UploadImgListAdapter mImgListAdapter;
    private PictureSelectionModel mPictureSelectionModel;
    private BasePresenterImpl mPresenter;
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Grid cell last tapped; the popup uses it to re-pick that slot or to open the viewer at that
     * page.
     */
    private int mPosition;
    private UploadImagePopupWindow mUploadImagePopupWindow;
    /**
     * 0 means loading and any other value means unloading; it sets the labels, the record fields
     * that are read back and the submit endpoint.
     */
    private int mType;
    private String mCode, mCoalUnit;
    private String againS = "";
    /**
     * Millisecond timestamp that names the watermarked file, so others can delete that same file
     * once the upload replies.
     */
    private long mTime;
    private WCPopupWindow mWCPopopWindow;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initView() {
        startMap(WCApplication.getContext());
        setEditText(et_quantity, 3);
        setEditText(et_weight, 3);
        //接收传送过来的值
        mType = getIntent().getIntExtra("type", 0);
        String again = getIntent().getStringExtra("again");
        String text = getIntent().getStringExtra("coalUnitName");
        mCode = getIntent().getStringExtra("code");
        mCoalUnit = getIntent().getStringExtra("coalUnit");
        mCoalUnit = getStringText(mCoalUnit);

        // Unit "0" hides the quantity row and its divider, and onClick then skips the quantity
        // check.
        if (mCoalUnit.equals("0")) {
            ll_layout.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        }

        // A value of "1" marks a repeat submission and puts "重新" before the title and the button
        // text.
        if (getStringText(again).equals("1")) {
            againS = "重新";
        }

        appBar(mType == 0 ? againS + "装货" : againS + "卸货");


        tv_text.setText(String.format("%s数量（%s）", mType == 0 ? "装车" : "卸车", text));

        tv_text1.setText(mType == 0 ? "装车时间" : "卸车时间");
        tv_text2.setText(mType == 0 ? "装车吨位(吨)" : "卸车吨位(吨)");
        btn_submit.setText(mType == 0 ? againS + "装货" : againS + "卸货");

        et_weight.setHint(mType == 0 ? "装车吨位" : "卸车吨位");
        et_quantity.setHint(mType == 0 ? "装车数量" : "卸车数量");

        // Unit "2" accepts whole numbers only; every other unit also accepts a decimal point.
        if (mCoalUnit.equals("2")) {
            et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        //图片管理
        imageSet();
        //设置默认时间
        tv_loadTime.setText(getTimeMinute(new Date(System.currentTimeMillis())));
        //时间选择器
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker offers year to minute with no seconds, so the text keeps minute form
                // and onClick appends ":00".
                tv_loadTime.setText(getTimeMinute(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false});
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Asks for the record saved for this waybill code; the reply fills weight, quantity and
        // the photo grid.
        showDialogCancelable();
        mParams.clear();
        mParams.put("code", mCode);
        mPresenter.getData(UrlContent.LOAD_UNLOAD_INFO_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                String time = tv_loadTime.getText().toString().trim();
                String weight = et_weight.getText().toString().trim();
                String quantity = getETString(et_quantity);
                String str = mType == 0 ? "装车" : "卸车";

                // Weight is always required, and quantity only when the unit is not "0", which is
                // when its row is visible.
                if (TextUtils.isEmpty(weight)) {
                    toastShow("请填写" + str + "吨位");
                    return;
                } else if (!mCoalUnit.equals("0") && TextUtils.isEmpty(quantity)) {
                    toastShow("请填写" + str + "数量");
                    return;
                }

                // Each URL gets a leading comma and the first character is then dropped, e.g.
                // ["a","b"] gives ",a,b" and then "a,b".
                String imgUrl = "";
                for (int i = 0; i < images.size(); i++) {
                    imgUrl += "," + images.get(i);
                }
                imgUrl = imgUrl.substring(1, imgUrl.length());

                showDialogCancelable();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("imgUrl", imgUrl);
                mParams.put("weight", weight);
                mParams.put("time", time + ":00");
                mParams.put("quantity", quantity);
                // These coordinates come from the location started in initView.
                mParams.put("longitude", mLongitude);
                mParams.put("latitude", mLatitude);
                // mType picks the load or unload endpoint; 201 tags this request apart from the
                // record request tagged 200.
                mPresenter.putData(mType == 0 ? UrlContent.LOAD_CARGO_URL : UrlContent.UNLOAD_CARGO_URL, mParams, mHeaders, 201);
                break;
            case R.id.tv_loadTime:
                // A new picker dialog is built on each tap.
                mTimePickerBuilder.build().show();
                break;
        }

    }

    /**
     * 图片管理
     */
    private void imageSet() {
        //选择图片
        mUploadImagePopupWindow = new UploadImagePopupWindow(this);
        mUploadImagePopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Popup option 0 re-picks the photo for the tapped slot, and option 1 opens the
                // full-screen viewer over images at that slot's page.
                int position = (int) object;
                switch (position) {
                    case 0:
                        mPictureSelectionModel.forResult(mPosition);
                        break;
                    case 1:
                        mBundle.clear();
                        mBundle.putSerializable("imageList", images);
                        mBundle.putInt("page", mPosition);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }
            }
        });

        //图片设置
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        // Three empty cells stand for the two fixed photo slots and the add cell; images gets only
        // the two fixed slots.
        mList.add("");
        mList.add("");
        mList.add("");
        images.add("");
        images.add("");
        mImgListAdapter = new UploadImgListAdapter(mList, mType);
        mRecyclerView.setAdapter(mImgListAdapter);
        // Delete stays hidden until the grid is full; the adapter reads this flag to label the
        // last cell and to show its delete button.
        mImgListAdapter.setShowDelete(false);
        //点击图片上传或回显
        mImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // Empty slots and mList's last entry (the add cell) open the picker directly. The
                // position is used as the request code so the upload lands in that slot. Filled
                // cells open the popup to re-pick or view.
                if (TextUtils.isEmpty(mList.get(position)) || mList.size() - 1 == position) {
                    mPictureSelectionModel.forResult(position);
                } else {
                    mUploadImagePopupWindow.showAtLocation(tv_text2, Gravity.CENTER, 0, 0);
                }
            }
        });
        //删除图片
        mImgListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Fixed slots are emptied in place so they keep their labels; any other
                        // photo is removed.
                        if (position == 0 || position == 1) {
                            mList.set(position, "");
                            images.set(position, "");
                            mImgListAdapter.notifyDataSetChanged();
                        } else {
                            // A full grid shows images with no add cell. After removing from both
                            // lists, the adapter goes back to mList, which ends with the add cell,
                            // and hides delete. For example, 9 images and 10 mList entries become
                            // 8 and 9.
                            if (images.size() == 9) {
                                mList.remove(position);
                                images.remove(position);
                                mImgListAdapter.setNewData(mList);
                                mImgListAdapter.setShowDelete(false);
                            } else {
                                // The adapter holds mList here, so removing through it drops the
                                // cell from mList and refreshes, while images is trimmed by hand.
                                images.remove(position);
                                mImgListAdapter.remove(position);
                            }
                        }
                        break;
                }
            }
        });
        // Single-image gallery with camera and compression on; onActivityResult reads the
        // compressed path.
        mPictureSelectionModel = PictureSelector.create(LoadingActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);
    }

    @Override
    public void success(String data) {
        // In load mode quantity and weight are read as BigDecimal; in unload mode they are read as
        // strings and shown as given.
        LoadUnloadBean.DataBean dataBean = JsonUtils.GsonToBean(data, LoadUnloadBean.class).getData();
        if (mType == 0) {
            List<String> loadImgUrlList = dataBean.getLoadImgUrlList();
            // Zero is written as "0". Other values lose trailing zeros and print in plain form,
            // e.g. 12.500 becomes "12.5" and 20.00 becomes "20" rather than "2E+1".
            boolean b = dataBean.getLoadQuantity().compareTo(BigDecimal.ZERO) == 0;
            et_quantity.setText(b ? "0" : dataBean.getLoadQuantity().stripTrailingZeros().toPlainString());
            boolean b1 = dataBean.getLoadWeight().compareTo(BigDecimal.ZERO) == 0;
            et_weight.setText(b1 ? "0" : dataBean.getLoadWeight().stripTrailingZeros().toPlainString());
            // Only a non-empty server list replaces the default slots; both lists are rebuilt in
            // step and mList gets its add cell back.
            if (!loadImgUrlList.isEmpty()) {
                mList.clear();
                images.clear();
                for (int i = 0; i < loadImgUrlList.size(); i++) {
                    mList.add(loadImgUrlList.get(i));
                    images.add(loadImgUrlList.get(i));
                }
                mList.add("");
            }

        } else {
            List<String> ticketImageUrlList = dataBean.getTicketImageUrlList();
            String unloadQuantity = dataBean.getUnloadQuantity();
            String unloadWeight = dataBean.getUnloadWeight();
            et_weight.setText(unloadWeight);
            et_quantity.setText(unloadQuantity);
            if (!ticketImageUrlList.isEmpty()) {
                mList.clear();
                images.clear();
                for (int i = 0; i < ticketImageUrlList.size(); i++) {
                    mList.add(ticketImageUrlList.get(i));
                    images.add(ticketImageUrlList.get(i));
                }
                mList.add("");
            }
        }
        // With nine photos the adapter gets images, with no add cell, and shows delete on the last
        // photo; otherwise it gets mList.
        if (images.size() == 9) {
            mImgListAdapter.setNewData(images);
            mImgListAdapter.setShowDelete(true);
        } else {
            mImgListAdapter.setNewData(mList);
        }
        hideDialogCancelable();
    }

    @Override
    public void refresh(String data) {
        hideDialogCancelable();
        // Shows the server message and closes the screen.
        String msg = JsonUtils.GsonToBean(data, BaseBean.class).msg;
        toastShow(msg);
        finish();
    }

    @Override
    public void loadMore(String data) {
        hideDialog();
        // The reply's data is read as a URI and handed to whichever app handles ACTION_VIEW.
        Uri uri = Uri.parse(JsonUtils.GsonToBean(data, AuthorizationBean.class).getData());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void failed(String data) {
        hideDialogCancelable();
        toastShow(data);
    }

    @Override
    public void others(String data, int position) {
        hideDialogCancelable();
        // The temp file named by mTime is deleted before the reply is parsed, so it is removed
        // even when parsing fails.
        ImageUtil.deleteFile(getFilesDir() + "/uploadImages/" + mTime + ".jpg");
        UploadBean uploadBean;
        String mData;
        // A reply that does not parse stops here, after the dialog has been hidden.
        try {
            uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
            mData = uploadBean.getData();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Empty data means no URL came back; the server message is shown and the grid is left
        // unchanged.
        if (TextUtils.isEmpty(mData)) {
            toastShow(uploadBean.getMsg());
            return;
        }
        // A fresh pick from the add cell (the cell after the last image) is inserted just before
        // it. Other positions replace in place, which keeps images aligned with mList.
        if (position == images.size()) {
            mList.add(mList.size() - 1, mData);
            images.add(mData);
        } else {
            mList.set(position, mData);
            images.set(position, mData);
        }
        if (images.size() == 9) {
            mImgListAdapter.setNewData(images);
            mImgListAdapter.setShowDelete(true);
        } else {
            mImgListAdapter.setNewData(mList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            try {
                // Selection mode is single, so only the first entry is used.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                showDialogCancelable();
                Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                mTime = System.currentTimeMillis();
                // Stamps the capture time (mTime), the current address and the coordinates onto
                // the photo; the call recycles the decoded bitmap.
                Bitmap bitmap1 = drawTextToRightBottom(bitmap, mAddress, getTimeSecond(new Date(mTime)), getResources().getColor(R.color.x_blue));
                ImageUtil.saveBitmap(mTime + ".jpg", bitmap1, this);
                File file = new File(getFilesDir() + "/uploadImages/" + mTime + ".jpg");
                mParams.clear();
                mParams.put("file", file);
                // requestCode is the slot index given to forResult, and it travels with the upload
                // so the reply can be placed in that slot.
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, requestCode);
            } catch (Exception e) {
                hideDialogCancelable();
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加离线照水印，返回带水印的副本并回收原图
     *
     * @param bitmap     原图
     * @param gText      地址
     * @param gText2     时间
     * @param gTextColor 文字颜色
     */
    public static Bitmap drawTextToRightBottom(Bitmap bitmap, String gText, String gText2, int gTextColor) {
        // A bitmap with no known config is copied as ARGB_8888.
        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // The copy is mutable so the canvas can draw on it.
        Bitmap bitmap1 = bitmap.copy(bitmapConfig, true);
        TextPaint paint = new TextPaint();
        paint.setColor(gTextColor);
        paint.setStyle(Paint.Style.FILL);
        int bWidth = bitmap.getWidth();
        int bHeigth = bitmap.getHeight();

        // Text size follows the smaller side: both sides at least 1000 give 50, both at least 300
        // give 30, otherwise 10. For example, 1200x800 gets 30.
        if (bWidth >= 300 && bHeigth >= 300) {
            if (bWidth >= 1000 && bHeigth >= 1000) {
                paint.setTextSize(50);
            } else {
                paint.setTextSize(30);
            }
        } else {
            paint.setTextSize(10);
        }

        Canvas canvas = new Canvas(bitmap1);
        int heightPos;
        // Short images get text from the top. Taller ones start the block 300 px above the bottom,
        // e.g. a height of 2000 starts it at 1700.
        if (bHeigth < 600) {
            heightPos = 0;
        } else {
            heightPos = bHeigth - 300;
        }
        canvas.save();
        canvas.translate(0, heightPos);
        // Three lines (time, address, coordinates) are laid out to the full canvas width, so a
        // long address wraps, and drawn from the left edge.
        StaticLayout staticLayout = new StaticLayout(gText2 + "\n" + gText + "\n经纬度："
                + mLongitude + "  " + mLatitude, paint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        staticLayout.draw(canvas);
        canvas.restore();
        // The input bitmap is recycled, so callers must use only the returned copy.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmap1;
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the base class tears down.
        stopLocation();
        super.onDestroy();
    }
}
