/*
 * Supplies blank fragments for a tab bar: getInstance stores the title under the "title" argument
 * key, and onCreateView returns an empty View, so the fragment draws nothing and nothing here
 * reads the title back.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签页占位：只用于驱动标签栏，列表由宿主页面显示
 */
public class SimpleCardFragment extends Fragment {

    public static SimpleCardFragment getInstance(String title) {
        SimpleCardFragment fragment = new SimpleCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
