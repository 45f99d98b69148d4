package com.library.base.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base fragment. onCreateView inflates layoutId, injects the views and runs initComponent;
 * refreshUI runs on every onResume.
 */
public abstract class FrameFragment extends Fragment {

    // true once initComponent has run, so the injected views can be used
    protected boolean isInit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        ButterKnife.inject(this, view);
        initComponent();
        isInit = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUI();
    }

    // 获取当前界面的layout id
    protected abstract int layoutId();

    /*
    *  init component
    * */
    protected void initComponent() {

    }

    /*
    *  refresh the page each time it comes back to the front
    * */
    protected abstract void refreshUI();

    /**
     * The host activity, or null while the fragment is not attached.
     */
    public FrameActivity getFrameActivity() {
        return (FrameActivity) getActivity();
    }

    public void gotoActivityNotClose(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if(bundle!=null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Started from the fragment, so its own onActivityResult receives the result.
     */
    public void gotoActivityForResult(int requestCode, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if(bundle!=null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    // 屏幕宽度(px)
    protected int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
