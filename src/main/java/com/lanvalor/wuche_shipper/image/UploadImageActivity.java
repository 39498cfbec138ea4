/*
 * Lets the user pick or take one photo, uploads it, and returns the server's URL for the image to
 * the caller. initView shows a sample picture chosen by the "type" extra. When a "url" extra names
 * an existing image, initView shows that image, relabels the button and keeps the URL in imgList
 * for full-screen viewing. The button opens the selector directly or, once an image exists, offers
 * a popup to replace it or view it larger. onActivityResult uploads the compressed file, and
 * success sends back the returned URL under "url" with UPLOAD_IMAGE_CODE and then closes.
 */
package com.lanvalor.wuche_shipper.image;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传认证图片
 */
public class UploadImageActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Result code passed to setResult with the uploaded image's URL, in place of RESULT_OK.
     */
    public static final int UPLOAD_IMAGE_CODE = 108;

    ImageView iv_image;
    Button btn_uploadImg;

    private UploadImagePopupWindow mUploadImgPopupWindow;
    private PictureSelectionModel mPictureSelectionModel;
    private BasePresenterImpl mPresenter;

    /**
     * URLs for the full-screen viewer: at most the one existing image passed in, and empty when no
     * url extra was given.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        appBar(getIntent().getStringExtra("title"));
        // 按类型显示默认示例图
        int type = getIntent().getIntExtra("type", 0);
        // Types 1 and 2 map to default2 and default1, out of numeric order; a type outside 0 to 3
        // keeps the layout's own image.
        switch (type) {
            case 0:
                iv_image.setImageResource(R.mipmap.default0);
                break;
            case 1:
                iv_image.setImageResource(R.mipmap.default2);
                break;
            case 2:
                iv_image.setImageResource(R.mipmap.default1);
                break;
            case 3:
                iv_image.setImageResource(R.mipmap.default3);
                break;
        }
        // TextUtils.isEmpty treats a missing extra and an empty string alike, as no existing
        // image.
        if (!TextUtils.isEmpty(url)) {
            // The new label also changes what the button does, because onClick compares the label
            // with "上传图片".
            btn_uploadImg.setText("查看/修改认证图片");
            glide(url, iv_image, mOptions);
            imgList.add(url);
        }

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The selector is set up once and reused for every pick. Single mode means the result list
        // holds one item.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or .SINGLE
                .previewImage(false)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩 默认同步

        mUploadImgPopupWindow = new UploadImagePopupWindow(this);
        mUploadImgPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object tag) {
                // The popup passes the ints 0, 1 and 2, and toString maps them onto these cases.
                // Tag 2 matches no case, so that choice only closes the popup.
                switch (tag.toString()) {
                    case "0":
                        // Replacing the image reopens the selector, and its result comes back in
                        // onActivityResult.
                        mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case "1":
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imgList);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_uploadImg:
                // The label set in initView decides the path: "上传图片" opens the selector, and any
                // other label shows the popup.
                if (btn_uploadImg.getText().toString().trim().equals("上传图片")) {
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    mUploadImgPopupWindow.showAtLocation(iv_image, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_image:
                // With no image yet there is nothing to enlarge, so the tap is ignored.
                if (imgList.isEmpty()) {
                    return;
                }
                mBundle.clear();
                mBundle.putSerializable("imageList", imgList);
                openActivity(ViewPagerActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The reply's data field holds the uploaded image's URL, and msg is shown as a toast.
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        String url = uploadBean.getData();
        toastShow(uploadBean.getMsg());
        Intent intent = new Intent();
        intent.putExtra("url", url);
        setResult(UPLOAD_IMAGE_CODE, intent);
        // Finishing right after setResult hands the URL back to the activity that started this
        // one.
        finish();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int code) {

    }

    @Override
    public void failed(String data) {
        // The activity stays open after a failure, so the user can pick and upload again.
        hideDialog();
        toastShow(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                // 图片选择
                List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                // The compressed path is read because compress(true) is set. Any exception here,
                // including an empty result list, is caught below and reported as an unsupported
                // image format.
                File file = new File(mList.get(0).getCompressPath()); //压缩后
                showDialog();
                mParams.clear();
                mParams.put("file", file);
                // The file goes out as the "file" parameter; the dialog opened above is closed in
                // success or failed.
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 200);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }
}
