/*
 * Shows the signed-in user's avatar, name and phone, and lets the user replace the avatar, open
 * the password and phone change screens, sign out, or start account cancellation. initView builds
 * the presenter, an image picker configuration and a sign-out confirmation popup. onResume fetches
 * the profile each time the screen comes to the front, and success fills the views. Changing the
 * avatar is a chain: a click opens the picker with request code 188, onActivityResult uploads the
 * compressed file, refresh previews the returned path and posts it as headImg, and loadMore toasts
 * the server message. mParams is shared, so it is cleared before every request.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.user_info.logout.LogoutActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bumptech.glide.Glide;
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
import com.xu.xbase.tools.SPUtils;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends WCBaseActivity implements BaseView<String>{

    ImageView iv_header;
    TextView tv_name;
    TextView tv_phone;

    private PictureSelectionModel mPictureSelectionModel;
    private BasePresenterImpl mPresenter;
    private WCPopupWindow mWCPopupWindow;

    @Override
    protected void initView() {
        appBar("个人信息");
        // The loading dialog opened here is closed by success or failed once the profile request
        // made in onResume finishes.
        showDialog();
        // The activity is passed both as context and as the BaseView, so replies reach the
        // callbacks below; the same picker model built next is reused for every avatar change
        // (single image, camera allowed, compressed output).
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        //修改头像
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);

        // Built once and reused; only a click value equal to "1" signs out, and any other value
        // does nothing here.
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setShow("操作提醒", "确定要退出当前帐号吗？", "", "");
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                if (object.equals("1")){
                    // Sign-out order: clear the in-memory token, reset the branch code to its
                    // default, wipe shared preferences, delete the push alias with sequence 101,
                    // then close this screen.
                    UrlContent.TOKEN = "";
                    UrlContent.BRANCH_CODE = UrlContent.DEFAULT_BRANCH_CODE;
                    SPUtils.clear(UserInfoActivity.this);
                    JPushInterface.deleteAlias(UserInfoActivity.this, 101);
                    finish();
                }
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //用户信息
        mParams.clear();
        // Runs on every resume rather than once, so the header, name and phone are reloaded after
        // returning from the modify screens.
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams,
                mHeaders, 200);


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //头像
            case R.id.iv_header:
                // Request code 188 must match the check in onActivityResult, or the picked image
                // is ignored.
                mPictureSelectionModel.forResult(188);
                break;
            //修改密码
            case R.id.ll_modify_password:
                openActivity(ModifyPasswordActivity.class);
                break;
            //更改手机号
            case R.id.ll_phone:
                openActivity(ModifyPhoneActivity.class);
                break;
            //退出登录
            case R.id.tv_log_out:
                // Centered in the window through Gravity.CENTER with zero offsets; tv_phone only
                // supplies the parent view.
                mWCPopupWindow.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_logout:
                openActivity(LogoutActivity.class);
                break;
        }
    }

    @Override
    public void success(String response) {
        hideDialog();
        // Parses the reply as user info; the avatar uses the same circular options as the preview
        // in refresh, so both look alike.
        UserInfoBean bean = JsonUtils.GsonToBean(response, UserInfoBean.class);
        UserInfoBean.DataBean data = bean.getData();
        Glide.with(this)
                .load(data.getHeadImg())
                .apply(mCircleRequestOptions)
                .into(iv_header);
        tv_name.setText(data.getName());
        tv_phone.setText(data.getPhone());
    }

    @Override
    public void refresh(String response) {

        //上传图片
        String path = JsonUtils.GsonToBean(response, UploadBean.class).getData();
        Glide.with(this)
            .load(path)
            .apply(mCircleRequestOptions)
            .into(iv_header);
        //绑定图片
        mParams.clear();
        mParams.put("headImg", path);
        // Second step of the avatar change: binds the uploaded path to the profile under headImg.
        // Flag 202 sets this request apart from the upload (201) and the profile fetch (200).
        mPresenter.postData(UrlContent.MODIFY_INFO_URL, mParams,
                mHeaders, 202);
    }

    @Override
    public void loadMore(String response) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
    }

    @Override
    public void failed(String error) {
        // Any failure only closes the dialog; no message is shown.
        hideDialog();
    }

    @Override
    public void others(String other, int flag) {
        hideDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (result not OK) is ignored and no dialog appears.
        if (resultCode == RESULT_OK){
            if (requestCode == 188){
                //单张图片选择
                try {
                    List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    // Reads the compressed copy because compress(true) was set, and only the first
                    // item because selection is single. An empty list or missing path throws here,
                    // and the catch closes the dialog and shows the format error toast.
                    File file = new File(mLocalMedia.get(0).getCompressPath());
                    //上传图片
                    mParams.clear();
                    mParams.put("file", file);
                    mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams,
                            mHeaders, 201);
                } catch (Exception e){
                    hideDialog();
                    toastShow("上传图片失败，不支持的图片格式");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void finish() {
        // Only delegates to super; the sign-out listener calls it to close the screen.
        super.finish();
    }
}
