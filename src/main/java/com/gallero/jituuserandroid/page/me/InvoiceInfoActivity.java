/*
 * Screen for entering invoice details either as a person or as a company, prefilled with data
 * loaded from GetMineInvoiceWorker. initData registers the load and save presenters, then
 * initComponent shows a loading indicator and starts the load; the result arrives in
 * mineInvoiceSuccess, which fills the fields and keeps the data in mineInvoiceData for the radio
 * listener to reuse. The int from receiveDataFromPreActivity picks the mode: 1 shows the edit
 * panel, 2 shows the select panel. onSaveInvoiceClick saves and then finishes, onSubmitClick saves
 * and returns the InvoiceInfo as the activity result, and onNotInvoiceClick returns an empty OK
 * result.
 */
package com.gallero.jituuserandroid.page.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.util.LoadingUtil;
import com.library.base.util.LogUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.InvoiceInfo;
import com.gallero.jituuserandroid.dto.me.MineInvoiceDto;
import com.gallero.jituuserandroid.function.me.mineInvoice.GetMineInvoiceV2P;
import com.gallero.jituuserandroid.function.me.mineInvoice.GetMineInvoiceWorker;
import com.gallero.jituuserandroid.function.me.savemineinvoice.SaveMineInvoiceV2P;
import com.gallero.jituuserandroid.function.me.savemineinvoice.SaveMineInvoiceWorker;
import com.library.base.frame.MvpActivity;
import com.gallero.jituuserandroid.page.home.InvoiceExplainDialog;

public class InvoiceInfoActivity extends MvpActivity implements GetMineInvoiceV2P.View,SaveMineInvoiceV2P.View {

    @InjectView(R.id.radio_group) RadioGroup radioGroup;
    @InjectView(R.id.rb_personal) RadioButton personalRb;
    @InjectView(R.id.rb_company) RadioButton companyRb;
    @InjectView(R.id.et_rise_name) EditText riseNameEt;
    @InjectView(R.id.et_duty_paragraph) EditText dutyParagraphEt;
    @InjectView(R.id.ll_duty_paragraph) LinearLayout dutyParagraphLl;
    @InjectView(R.id.et_bank_of_deposit) EditText bankOfDepositEt;
    @InjectView(R.id.ll_bank_of_deposit) LinearLayout bankOfDepositLl;
    @InjectView(R.id.et_bank_account) EditText bankAccountEt;
    @InjectView(R.id.ll_bank_account) LinearLayout bankAccountLl;
    @InjectView(R.id.et_address) EditText addressEt;
    @InjectView(R.id.ll_address) LinearLayout addressLl;
    @InjectView(R.id.et_telephone) EditText telephoneEt;
    @InjectView(R.id.ll_telephone) LinearLayout telephoneLl;
    @InjectView(R.id.iv_arrow) ImageView arrowIv;
    @InjectView(R.id.et_send_email) EditText mEtSendEmail;
    @InjectView(R.id.ll_select_invoice_function) LinearLayout mLlSelectInvoiceFunction;
    @InjectView(R.id.ll_edit_invoice_function) LinearLayout mLlEditInvoiceFunction;
    @InjectView(R.id.tv_address) TextView mTvAddress;
    @InjectView(R.id.tv_telephone) TextView mTvTelephone;

    /**
     * Whether the bank, account, address and telephone rows are open in company mode; starts
     * collapsed, and both the toggle and the radio listener read it.
     */
    private boolean isExpanded = false;
    private GetMineInvoiceWorker worker = null;
    private SaveMineInvoiceWorker saveMineInvoiceWorker = null;
    /**
     * Stays null until mineInvoiceSuccess runs; the radio listener dereferences it inside try
     * blocks, so a switch made before the load ends changes visibility only.
     */
    private MineInvoiceDto.ModelBean mineInvoiceData = null;
    // 1: edit and save the invoice info, 2: select invoice info and return it
    private  int type = 1;

    @Override protected int layoutId() {
        return R.layout.activity_invoice_info;
    }

    /**
     * Values other than 1 or 2 leave both panels as the layout declares them, since initComponent
     * only handles those two.
     */
    @Override protected void receiveDataFromPreActivity(Bundle savedInstanceState) {
        type = savedInstanceState.getInt("intent_type", 1);
    }

    @Override protected void initData() {
        super.initData();
        // Makes leaving without choosing report RESULT_CANCELED; only onNotInvoiceClick and
        // saveMineInvoiceSuccess(InvoiceInfo) replace it with RESULT_OK.
        setResult(RESULT_CANCELED);
        // The workers must be created here, before initComponent calls worker.loadData.
        addPresenter(worker = new GetMineInvoiceWorker());
        addPresenter(saveMineInvoiceWorker = new SaveMineInvoiceWorker());
    }

    @Override protected void initComponent() {
        super.initComponent();
        // The listener is attached before the load starts, so a check change may arrive while
        // mineInvoiceData is still null.
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // Hidden again in both mineInvoiceSuccess and mineInvoiceFailed.
        LoadingUtil.show();
        worker.loadData();
        if (type == 1){
            mLlEditInvoiceFunction.setVisibility(View.VISIBLE);
            mLlSelectInvoiceFunction.setVisibility(View.GONE);
        }else if (type == 2){
            mLlEditInvoiceFunction.setVisibility(View.GONE);
            mLlSelectInvoiceFunction.setVisibility(View.VISIBLE);
        }
    }

    public void onOpenExplainClick(View view){
        new InvoiceExplainDialog(this).show();
    }

    /**
     * Flips the four optional company rows. Example: isExpanded false makes the rows VISIBLE and
     * the arrow the up icon, then the flag becomes true; the next click hides them and restores
     * the down icon.
     */
    public void onExpandedCollapsedClick(View view){
        bankOfDepositLl.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        bankAccountLl.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        addressLl.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        telephoneLl.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        arrowIv.setImageResource(isExpanded ? R.mipmap.icon_double_arrow_down : R.mipmap.icon_double_arrow_up);
        isExpanded = !isExpanded;
    }

    /**
     * Validates, then builds an InvoiceInfo from the selected kind and asks for a save that
     * returns it; the reply arrives in saveMineInvoiceSuccess(InvoiceInfo) or
     * saveMineInvoiceFailed.
     */
    public void onSubmitClick(View view){
        if (!validationData()) {
            return;
        }
        LoadingUtil.show();
        InvoiceInfo info = null;
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_personal) {
            // Kind 1 carries only the title and email; the five company-only positions get empty
            // strings even if those fields hold text.
            info = new InvoiceInfo(1, riseNameEt.getText().toString(), "", "", "",
                    "", "",mEtSendEmail.getText().toString());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_company) {
            // Kind 2 takes every field, including rows hidden by the collapse toggle, so collapsed
            // rows still submit their prefilled values.
            info = new InvoiceInfo(2, riseNameEt.getText().toString(),
                    dutyParagraphEt.getText().toString(), bankOfDepositEt.getText().toString(),
                    bankAccountEt.getText().toString(), addressEt.getText().toString(),
                    telephoneEt.getText().toString(),mEtSendEmail.getText().toString());
        }
        saveMineInvoiceWorker.saveMineInvoiceAndReturn(info);
    }

    /**
     * An OK result with no "intent_object" extra lets the caller tell "no invoice" apart from a
     * cancel, which keeps RESULT_CANCELED.
     */
    public void onNotInvoiceClick(View view){
        setResult(RESULT_OK,new Intent());
        finish();
    }
    /**
     * Same validation and building as onSubmitClick, but it saves without returning; success lands
     * in the no-argument saveMineInvoiceSuccess.
     */
    public void onSaveInvoiceClick(View view){
        if (!validationData()) {
            return;
        }
        LoadingUtil.show();
        InvoiceInfo info = null;
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_personal) {
            info = new InvoiceInfo(1, riseNameEt.getText().toString(), "", "", "",
                    "", "",mEtSendEmail.getText().toString());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_company) {
            info = new InvoiceInfo(2, riseNameEt.getText().toString(),
                    dutyParagraphEt.getText().toString(), bankOfDepositEt.getText().toString(),
                    bankAccountEt.getText().toString(), addressEt.getText().toString(),
                    telephoneEt.getText().toString(),mEtSendEmail.getText().toString());
        }
        saveMineInvoiceWorker.saveMineInvoice(info);
    }

    /**
     * On each switch the email and the title are rewritten from mineInvoiceData, so any edits
     * there are lost. Personal hides every company row and the arrow and uses getName for the
     * title. Company always shows the taxpayer row, shows the other four only when isExpanded is
     * set, and uses getCompany for the title. Failures such as a null mineInvoiceData are ignored.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
            try {
                mEtSendEmail.setText(mineInvoiceData.getEmail());
            }catch (Exception e){}
            if (checkedId == R.id.rb_personal) {
                dutyParagraphLl.setVisibility(View.GONE);
                bankOfDepositLl.setVisibility(View.GONE);
                bankAccountLl.setVisibility(View.GONE);
                addressLl.setVisibility(View.GONE);
                telephoneLl.setVisibility(View.GONE);
                arrowIv.setVisibility(View.GONE);
                try {
                    riseNameEt.setText(mineInvoiceData.getName());
                }catch (Exception e){}
            } else if (checkedId == R.id.rb_company) {
                dutyParagraphLl.setVisibility(View.VISIBLE);
                bankOfDepositLl.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                bankAccountLl.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                addressLl.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                telephoneLl.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                arrowIv.setVisibility(View.VISIBLE);
                try {
                    riseNameEt.setText(mineInvoiceData.getCompany());
                    dutyParagraphEt.setText(mineInvoiceData.getIdNumber());
                    bankOfDepositEt.setText(mineInvoiceData.getBankName());
                    bankAccountEt.setText(mineInvoiceData.getBankUserName());
                    addressEt.setText(mineInvoiceData.getAddress());
                    telephoneEt.setText(mineInvoiceData.getContactNumber());
                }catch (Exception e){}
            }
        }
    };

    /**
     * Checks in order title, email, then the taxpayer number for company only; the first empty
     * field gets a toast and stops the check. Example: company with title and email but no
     * taxpayer number gives that number's toast and false. Bank, account, address and telephone
     * are never required.
     */
    private boolean validationData() {
        if (riseNameEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_rise_name));
            return false;
        }
        if (mEtSendEmail.length() == 0) {
            ToastUtil.show(getString(R.string.errorSendEmailNull));
            return false;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_company) {
            if (dutyParagraphEt.length() == 0) {
                ToastUtil.show(getString(R.string.text_please_input_taxpayer_identification_number));
                return false;
            }
        }
        return true;
    }

    /**
     * Fills every field whatever kind is selected; null data leaves the fields as they are, and
     * any exception is logged rather than thrown.
     */
    @Override public void mineInvoiceSuccess(MineInvoiceDto.ModelBean data) {
        LoadingUtil.hidden();
        mineInvoiceData = data;
        try {
            if (mineInvoiceData != null) {
                mEtSendEmail.setText(mineInvoiceData.getEmail());
                riseNameEt.setText(mineInvoiceData.getName());
                dutyParagraphEt.setText(mineInvoiceData.getIdNumber());
                bankOfDepositEt.setText(mineInvoiceData.getBankName());
                bankAccountEt.setText(mineInvoiceData.getBankUserName());
                addressEt.setText(mineInvoiceData.getAddress());
                telephoneEt.setText(mineInvoiceData.getContactNumber());
            }
        }catch (Exception e){
            LogUtil.e(TAG,e.toString());
        }
    }

    @Override public void mineInvoiceFailed() {
        LoadingUtil.hidden();
    }

    /**
     * Used by the plain save, so the result stays the RESULT_CANCELED set in initData.
     */
    @Override
    public void saveMineInvoiceSuccess() {
        LoadingUtil.hidden();
        ToastUtil.show("保存成功");
        finish();
    }

    /**
     * Hands the saved info back to the caller under "intent_object" with RESULT_OK.
     */
    @Override public void saveMineInvoiceSuccess(InvoiceInfo data) {
        LoadingUtil.hidden();
        Intent intent = new Intent();
        intent.putExtra("intent_object", data);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Stays open after a failure so the user can correct the input and retry.
     */
    @Override
    public void saveMineInvoiceFailed(String msg) {
        LoadingUtil.hidden();
        ToastUtil.show(msg);
    }
}
