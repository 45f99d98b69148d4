/*
 * Base activity that fixes the setup order for subclasses and adds navigation helpers. onCreate
 * registers the activity with AppManager, sets the layout from layoutId, injects views, passes any
 * intent extras to receiveDataFromPreActivity, then calls initData, initComponent and
 * initListener; subclasses fill these hooks instead of overriding onCreate. onDestroy unregisters
 * the activity.
 */
package com.library.base.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.library.base.util.ToastUtil;

public class FrameActivity extends BaseActivity {

    /**
     * getClass() runs on the instance, so TAG names the concrete subclass.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Fragment currentFragment;

    protected void activityConfigure() {

    }

    //-------- life cycle -----------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so it is the place for calls Android only accepts before a
        // layout is set, such as requestWindowFeature.
        activityConfigure();
        AppManager.getInstance().add(this);
        // ToastUtil shows without a Context argument, so it keeps the application context.
        ToastUtil.init(getApplicationContext());
        setContentView(layoutId());
        ButterKnife.inject(this);

        if(getIntent().getExtras()!=null) {
            receiveDataFromPreActivity(getIntent().getExtras());
        }

        initData();
        initComponent();
        initListener();
    }

    @Override
    protected void onDestroy() {

        // After this, AppManager no longer reports the activity from exist, getActivity or
        // currentActivity.
        AppManager.getInstance().remove(this);

        super.onDestroy();
    }

    /*
    *  receiving activity data from pre activity
    * */
    protected void receiveDataFromPreActivity(Bundle data) {

    }

    /*
    *  activity data initialization
    * */
    protected void initData() {

    }

    /*
    *  init listener
    * */
    protected void initListener() {

    }

    // 获取当前界面的layout id
    protected int layoutId() {
        return 0;
    }

    /*
    *  init component
    * */
    protected void initComponent() {

    }

    public void onReturnClick(View view) {
        finish();
    }

    /*
    * menu option item handle only process back key.
    */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled here: it finishes the activity.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void gotoActivityNotClose(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if(bundle!=null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if(bundle!=null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing after the start takes this activity off the back stack, so back does not
        // return to it.
        finish();
    }

    public void gotoActivityForResult(int requestCode, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if(bundle!=null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    protected void replaceFragment(int fragId, Fragment frg, String tag) {
        // An existing fragment with this tag wins: frg is then ignored, and the transaction is not
        // added to the back stack again.
        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(tag);
        boolean isHaveFragment = true;
        if(tempFragment == null){
            isHaveFragment = false;
            tempFragment = frg;
        }

        currentFragment = tempFragment;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(fragId, tempFragment, tag);
        if(!isHaveFragment)
            transaction.addToBackStack(tag);

        // Allows committing after state was saved, at the cost that the change may be lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss();
    }

    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimen, and then 0 is returned.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

}
