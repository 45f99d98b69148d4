/*
 * Requests runtime permissions and routes the answer, by request code, to annotated public methods
 * of the running activity class. needPermission checks first: if every permission is already held,
 * it calls the success handlers at once; otherwise it asks the system, whose reply comes back
 * through onRequestPermissionsResult. Both paths end in doRequestPermissionSuccess or
 * doRequestPermissionFail, which find the handlers by reflection.
 */
package com.library.base.frame;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.library.base.annotate.RequestPermissionFail;
import com.library.base.annotate.RequestPermissionSuccess;

import java.lang.reflect.Method;

/**
 * Permission layer of the activity bases: requests permissions and dispatches the result to the
 * methods annotated with RequestPermissionSuccess / RequestPermissionFail.
 */
public class BaseActivity extends AppCompatActivity {

    // ------------------------ need permission -----------------------

    public void needPermission(int requestCode, String ... permissions) {
        // With no permissions passed, hasPermission returns true, so the success handlers run
        // straight away.
        if(hasPermission(permissions)) {
            doRequestPermissionSuccess(requestCode);
        }else {
            requestPermission(requestCode, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty arrays mean the request was cancelled (e.g. asked again while one is pending): no answer.
        if (grantResults.length == 0) return;

        // One refused permission is enough to call the fail handlers; all must be granted for
        // success.
        boolean statusOK = true;
        for (int result : grantResults) {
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
        // getMethods lists only public methods, inherited ones included, so a handler must be
        // public; every one whose requestCode matches runs, in no fixed order.
        Method[] methods = this.getClass().getMethods();

        for (Method m : methods) {
            RequestPermissionSuccess success = m.getAnnotation(RequestPermissionSuccess.class);
            if(success!=null) {
                if(success.requestCode() == requestCode) {

                    try {
                        // The handler is called with no arguments, so one that takes parameters
                        // fails here; any exception, including one the handler throws, is only
                        // printed.
                        m.invoke(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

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
        // Once one permission is missing, && skips the remaining checks and the result stays
        // false.
        boolean hasPermission = true;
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
