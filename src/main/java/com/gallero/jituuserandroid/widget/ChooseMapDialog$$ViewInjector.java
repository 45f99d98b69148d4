package com.gallero.jituuserandroid.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gallero.jituuserandroid.R;

/**
 * Wires the three views of ChooseMapDialog (two map choices and cancel) to its onClick. Each is
 * wrapped in ButterKnife's DebouncingOnClickListener, so a second tap arriving before the first is
 * handled is dropped. findRequiredView throws if the layout lacks one of these ids. reset is empty
 * because no view fields are bound, only click handlers.
 */
public class ChooseMapDialog$$ViewInjector<T extends ChooseMapDialog> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gaode_map, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_baidu_map, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
  }

  @Override public void reset(T target) {
  }
}
