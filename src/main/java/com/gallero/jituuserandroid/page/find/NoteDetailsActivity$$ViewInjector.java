/*
 * Binds each view field of a NoteDetailsActivity to its view in a layout through ButterKnife, and
 * later clears those bindings. inject looks up every id in the given source with the finder, casts
 * the found view to the field's declared type and stores it on the target. reset sets the same
 * fourteen fields back to null. inject needs the activity's layout to be in place, and reset is
 * for when the views are no longer needed, so the activity stops holding references to that view
 * tree.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.richeditor.RichEditor;

public class NoteDetailsActivity$$ViewInjector<T extends NoteDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * source is whatever the finder searches in, such as the activity or a root view. One local
   * variable is reused for every lookup, and fields are filled in declaration order, so a failure
   * partway through leaves the earlier fields set and the later ones untouched.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source. castView fails the same way when the view is not of the field's type. A layout
    // mismatch therefore shows up at inject time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.null_note_details, "field 'nullNoteDetailsView'");
    target.nullNoteDetailsView = finder.castView(view, R.id.null_note_details, "field 'nullNoteDetailsView'");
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
   * Only the field references are cleared; the views themselves and any listeners on them are left
   * as they are. Calling inject again rebinds every field.
   */
  @Override public void reset(T target) {
    target.nullNoteDetailsView = null;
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
