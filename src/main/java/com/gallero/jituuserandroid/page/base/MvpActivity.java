package com.gallero.jituuserandroid.page.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.library.base.annotate.RequestPermissionFail;
import com.library.base.annotate.RequestPermissionSuccess;
import com.library.base.frame.AppManager;
import com.library.base.mvp.FramePresenter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity. Subclasses supply layoutId and override the init hooks, which onCreate calls in a
 * fixed order.
 */
public class MvpActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    protected Fragment currentFragment;

    protected List<FramePresenter> presenters;

    protected void activityConfigure() {

    }

    //-------- life cycle -----------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so subclasses can configure the window before the content is
        // inflated.
        activityConfigure();
        AppManager.getInstance().add(this);
        setContentView(layoutId());
        // Must run after setContentView, because injection looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);

        if(getIntent().getExtras()!=null) {
            // Extras are delivered before initData, so initData can use them. The call is skipped
            // entirely when there are no extras.
            receiveDataFromPreActivity(getIntent().getExtras());
        }

        initData();
        initComponent();
        initListener();
    }

    @Override
    protected void onDestroy() {

        if(presenters != null) {
            for (FramePresenter presenter : presenters) {
                // Presenters are detached before the activity is removed from AppManager and
                // destroyed.
                presenter.detachView();
            }
        }
        // Unregisters only if registration was requested, matching the conditional register in
        // initComponent.
        if(isRegister) {
            EventBus.getDefault().unregister(this);
        }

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
    *  add presenter to the list
    * */
    protected void addPresenter(FramePresenter presenter1) {
        if(presenters == null) {
            presenters = new ArrayList<>();
        }
        presenters.add(presenter1);
        // Attaches right away. initComponent attaches every presenter again after initData.
        presenter1.attachView(this);
    }

    /*
    *  all the presenters attach each view
    *  */
    protected void initComponent() {

        if(presenters != null) {
            for (FramePresenter presenter : presenters) {
                presenter.attachView(this);
            }
        }

        // registerEventBus must be called before initComponent runs, for example in initData. A
        // later call registers nothing but still triggers unregister in onDestroy.
        if(isRegister) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean isRegister = false;

    public void registerEventBus() {
        isRegister = true;
    }

    public void onReturnClick(View view) {
        finish();
    }

    /*
    * menu option item handle only process back key.
    */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps this activity open. gotoActivity below finishes it after starting the next one.
     */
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
        currentFragment = frg;
        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(tag);
        boolean isHaveFragment = true;
        // A fragment already found under the tag is reused in place of frg and is not pushed onto
        // the back stack again. Only a new fragment adds a back stack entry.
        if(tempFragment == null){
            isHaveFragment = false;
            tempFragment = frg;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(fragId, tempFragment, tag);
        if(!isHaveFragment)
            transaction.addToBackStack(tag);

        // Allows a commit after state is saved, at the cost that the change can be lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss();
    }

    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the system dimen by name and returns 0 if the platform does not define it.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    // ------------------------ need permission -----------------------

    public void needPermission(int requestCode, String ... permissions) {
        // When everything is already granted, the success handlers run immediately without a
        // system prompt.
        if(hasPermission(permissions)) {
            doRequestPermissionSuccess(requestCode);
        }else {
            requestPermission(requestCode, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        boolean statusOK = true;
        for (int result : grantResults) {
            // A single denied entry sends the whole request to the fail handlers.
            if(result != PackageManager.PERMISSION_GRANTED) {
                statusOK = false;
                break;
            }
        }
        if(statusOK) {
            doRequestPermissionSuccess(requestCode);
        }else {
            doRequestPermissionFail(requestCode);
        }
    }

    protected void doRequestPermissionSuccess(int requestCode) {
        // getMethods returns only public methods, including inherited ones. Handlers must be
        // public and take no arguments, since invoke passes none. Every method matching the
        // request code runs.
        Method[] methods = this.getClass().getMethods();

        for (Method m : methods) {
            RequestPermissionSuccess success = m.getAnnotation(RequestPermissionSuccess.class);
            if(success!=null) {
                if(success.requestCode() == requestCode) {

                    try {
                        m.invoke(this);
                    } catch (Exception e) {
                        // A handler that throws is only logged, and any remaining matching
                        // handlers still run.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Mirrors the success dispatch, using the RequestPermissionFail annotation instead.
     */
    protected void doRequestPermissionFail(int requestCode) {
        Method[] methods = this.getClass().getMethods();

        for (Method m : methods) {
            RequestPermissionFail fail = m.getAnnotation(RequestPermissionFail.class);
            if(fail!=null) {
                if(fail.requestCode() == requestCode) {
                    try {
                        m.invoke(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public boolean hasPermission(String ... permission) {
        boolean hasPermission = true;
        // All listed permissions must be granted. With no permissions passed, this returns true.
        for (String perm : permission) {
            hasPermission = hasPermission
                    && (ContextCompat.checkSelfPermission(this, perm)  == PackageManager.PERMISSION_GRANTED);
        }
        return hasPermission;
    }

    public void requestPermission(int requestCode, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

}
