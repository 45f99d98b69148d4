/*
 * Binds the version label and the QR-code image view of a ScanInstallationActivity and clears them
 * again; inject must run before the activity reads either field.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ScanInstallationActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.ScanInstallationActivity> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a view of another type fails here with the quoted field name;
   * mTvDownloadQrcode is cast to an ImageView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.tv_download_qrcode, "field 'mTvDownloadQrcode'");
    target.mTvDownloadQrcode = finder.castView(view, R.id.tv_download_qrcode, "field 'mTvDownloadQrcode'");
  }

  @Override public void reset(T target) {
    target.mTvVersion = null;
    target.mTvDownloadQrcode = null;
  }
}
