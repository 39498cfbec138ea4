/*
 * Shows the image URLs from the "imageUrls" extra in a four-column grid, titled by the "title"
 * extra. Tapping a cell opens ViewPagerActivity with the whole list under "imageList" and the
 * tapped position under "page".
 */
package com.lanvalor.wuche_shipper.image;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class PictureViewActivity extends WCBaseActivity {

    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_picture_view;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The cast is unchecked, so an extra holding something other than strings only fails
        // later, when an element is read as a String.
        ArrayList<String> imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("imageUrls");
        ShowPictureAdapter showPictureAdapter = new ShowPictureAdapter(imageUrls);
        mRecyclerView.setAdapter(showPictureAdapter);
        showPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mBundle is shared, so it is cleared first to keep keys from earlier opens out of
                // this one.
                mBundle.clear();
                mBundle.putSerializable("imageList", imageUrls);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
    }
}
