/*
 * Binds the activity's view fields to the views in its layout, and later clears them. ButterKnife
 * calls inject once the content view exists; each field is looked up by resource id and cast to
 * the field's declared type. reset undoes this by nulling the same fields, so the activity no
 * longer holds views once ButterKnife resets it.
 */
package com.gallero.jituuserandroid.page.find;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class InfoDetailsActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.find.InfoDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at once, with the quoted field
   * description in the error. castView then converts the found View to the field's type. The order
   * of the pairs does not matter, but every field assigned here must also be nulled in reset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.null_note_details, "field 'nullNoteDetailsView'");
    target.nullNoteDetailsView = finder.castView(view, R.id.null_note_details, "field 'nullNoteDetailsView'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_return_note_number, "field 'returnNoteNumberTv'");
    target.returnNoteNumberTv = finder.castView(view, R.id.tv_return_note_number, "field 'returnNoteNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_browse_number, "field 'browseNumberTv'");
    target.browseNumberTv = finder.castView(view, R.id.tv_browse_number, "field 'browseNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_optimization, "field 'optimizationTv'");
    target.optimizationTv = finder.castView(view, R.id.tv_optimization, "field 'optimizationTv'");
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'userPhotoIv'");
    target.userPhotoIv = finder.castView(view, R.id.iv_user_photo, "field 'userPhotoIv'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.tv_user_name, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'userAddressTv'");
    target.userAddressTv = finder.castView(view, R.id.tv_user_address, "field 'userAddressTv'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.tv_date, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.rich_editor, "field 'richEditor'");
    target.richEditor = finder.castView(view, R.id.rich_editor, "field 'richEditor'");
    view = finder.findRequiredView(source, R.id.null_evaluation, "field 'nullEvaluatioinView'");
    target.nullEvaluatioinView = finder.castView(view, R.id.null_evaluation, "field 'nullEvaluatioinView'");
    view = finder.findRequiredView(source, R.id.ll_evaluation, "field 'evaluationLl'");
    target.evaluationLl = finder.castView(view, R.id.ll_evaluation, "field 'evaluationLl'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'praiseIv'");
    target.praiseIv = finder.castView(view, R.id.iv_praise, "field 'praiseIv'");
  }

  /**
   * Sets each field bound in inject back to null, one for one. A field added to inject but left
   * out here would keep its view after the reset.
   */
  @Override public void reset(T target) {
    target.nullNoteDetailsView = null;
    target.nestedScrollView = null;
    target.titleTv = null;
    target.returnNoteNumberTv = null;
    target.browseNumberTv = null;
    target.optimizationTv = null;
    target.userPhotoIv = null;
    target.userNameTv = null;
    target.userAddressTv = null;
    target.dateTv = null;
    target.richEditor = null;
    target.nullEvaluatioinView = null;
    target.evaluationLl = null;
    target.recyclerView = null;
    target.praiseIv = null;
  }
}
