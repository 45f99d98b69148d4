/*
 * Binds the five views of ApplyReturnCommodityActivity by their layout ids: the picture grid, two
 * TextViews and two EditTexts. reset clears them again.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class ApplyReturnCommodityActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.ApplyReturnCommodityActivity>
    implements ButterKnife.Injector<T> {

  /**
   * Each lookup goes through findRequiredView and castView. A missing id or a view of another type
   * fails at once, with the quoted field name in the message, instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.reasonTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'reasonTv'"), R.id.tv_reason, "field 'reasonTv'");
    target.moneyTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'moneyTv'"), R.id.tv_money, "field 'moneyTv'");
    target.describeEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_describe, "field 'describeEt'"), R.id.et_describe, "field 'describeEt'");
    target.reasonEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_reason, "field 'reasonEt'"), R.id.et_reason, "field 'reasonEt'");
  }

  /**
   * Nulling every field releases the activity's references to the old view tree, and inject must
   * run again before the fields are used.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.reasonTv = null;
    target.moneyTv = null;
    target.describeEt = null;
    target.reasonEt = null;
  }
}
