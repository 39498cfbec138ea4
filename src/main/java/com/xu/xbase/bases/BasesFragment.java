/*
 * Base for the app's fragments: it keeps the host activity from onAttach, inflates and binds the
 * subclass layout in onCreateView, and calls initView once the view exists. The binding is
 * released in onDestroyView, so a fragment whose view is rebuilt binds afresh each time. Like the
 * activity base, its static request and extras holders are shared across the whole process.
 */
package com.xu.xbase.bases;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayoutId(), binds the views, then calls initView() before the first
 * onResume.
 */
public abstract class BasesFragment extends Fragment implements View.OnClickListener {

    public static HttpParams mParams = new HttpParams();
    public static HttpHeaders mHeaders = new HttpHeaders();
    public static Bundle mBundle = new Bundle();

    protected Activity mActivity;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the list helper uses it as the layout manager's
        // context.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so initView can use them.
        initView();
    }

    @Override
    public void onClick(View v) {
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
