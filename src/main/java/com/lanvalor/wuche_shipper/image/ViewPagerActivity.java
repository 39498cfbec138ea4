/*
 * Shows a swipeable pager of images loaded from URL strings through the base glide helper, with
 * the title showing position over count. initView reads the list and start page from the Intent
 * and builds a PagerAdapter that makes one ImageView per page and removes it when the pager drops
 * it. A page listener keeps the title in step.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * 查看大图：左右滑动 "imageList" 中的图片，从 "page" 开始
 */
public class ViewPagerActivity extends WCBaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ArrayList<String> mImageList;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initView() {
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        // A missing extra gives an empty pager, and the title then reads 1/0.
        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        int page = getIntent().getIntExtra("page", 0);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, as instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                glide(mImageList.get(position), imageView, mOptions);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes pages the pager no longer keeps, so only nearby images stay attached.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position starts at zero, hence the +1: the second of 4 images reads 2/4.
                appBar((position + 1) + "/" + mImageList.size());
            }
        });
        mViewPager.setCurrentItem(page);
        // Sets the opening title, so page 0 of 3 images reads 1/3; onPageSelected keeps it current
        // after that.
        appBar((page + 1) + "/" + mImageList.size());
    }
}
