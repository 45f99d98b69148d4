/*
 * Binds thirteen view fields of a FillInReturnGoodsInfoActivity target by resource id and clears
 * them again. These are the contact number, logistics company and waybill inputs, the photo grid,
 * and the rows and texts for the return contact name, number and address. inject has to run before
 * the activity uses any of these fields, and reset then sets each one back to null so the views
 * can be released.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class FillInReturnGoodsInfoActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.FillInReturnGoodsInfoActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each binding looks the id up with findRequiredView, which throws with the quoted field
        // name when the layout lacks that id, then castView, which throws when the view is not of
        // the field's type.
        target.contactNumberEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_contact_number, "field 'contactNumberEt'"), R.id.et_contact_number, "field 'contactNumberEt'");
        target.logisticsCompanyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_logistics_company, "field 'logisticsCompanyTv'"), R.id.tv_logistics_company, "field 'logisticsCompanyTv'");
        target.oddNumbersEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_odd_numbers, "field 'oddNumbersEt'"), R.id.et_odd_numbers, "field 'oddNumbersEt'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        // The quoted strings only appear in error messages; the id alone selects the view, so an
        // id and its string must be renamed together to keep messages accurate.
        target.mTvReturnContactName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_return_contact_name, "field 'mTvReturnContactName'"), R.id.tv_return_contact_name, "field 'mTvReturnContactName'");
        target.mLlReturnContactName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_return_contact_name, "field 'mLlReturnContactName'"), R.id.ll_return_contact_name, "field 'mLlReturnContactName'");
        target.mTvReturnContactNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_return_contact_number, "field 'mTvReturnContactNumber'"), R.id.tv_return_contact_number, "field 'mTvReturnContactNumber'");
        target.mLlReturnContactNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_return_contact_number, "field 'mLlReturnContactNumber'"), R.id.ll_return_contact_number, "field 'mLlReturnContactNumber'");
        target.mTvReturnAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_return_address, "field 'mTvReturnAddress'"), R.id.tv_return_address, "field 'mTvReturnAddress'");
        target.mLlReturnAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_return_address, "field 'mLlReturnAddress'"), R.id.ll_return_address, "field 'mLlReturnAddress'");
        target.mLlContactNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_contact_number, "field 'mLlContactNumber'"), R.id.ll_contact_number, "field 'mLlContactNumber'");
        target.mLlLogisticsCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_logistics_company, "field 'mLlLogisticsCompany'"), R.id.ll_logistics_company, "field 'mLlLogisticsCompany'");
        target.mLlOddNumbers = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_odd_numbers, "field 'mLlOddNumbers'"), R.id.ll_odd_numbers, "field 'mLlOddNumbers'");
    }

    @Override
    public void reset(T target) {
        // reset clears exactly the thirteen fields inject sets; a binding added to or removed from
        // one method must be mirrored in the other.
        target.contactNumberEt = null;
        target.logisticsCompanyTv = null;
        target.oddNumbersEt = null;
        target.recyclerView = null;
        target.mTvReturnContactName = null;
        target.mLlReturnContactName = null;
        target.mTvReturnContactNumber = null;
        target.mLlReturnContactNumber = null;
        target.mTvReturnAddress = null;
        target.mLlReturnAddress = null;
        target.mLlContactNumber = null;
        target.mLlLogisticsCompany = null;
        target.mLlOddNumbers = null;
    }
}
