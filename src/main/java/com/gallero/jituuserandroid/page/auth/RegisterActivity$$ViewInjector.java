package com.gallero.jituuserandroid.page.auth;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

/**
 * Gen by butterKnife Injection Compiler. DO NOT EDIT!
 */
public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
target.phoneEt = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'phoneEt'"), R.id.et_phone, "field 'phoneEt'");
target.getCodeTv = finder.castView(finder.findRequiredView(source, R.id.tv_get_code, "field 'getCodeTv'"), R.id.tv_get_code, "field 'getCodeTv'");
target.codeEt = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'codeEt'"), R.id.et_code, "field 'codeEt'");
target.mEtInviteCode = finder.castView(finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'"), R.id.et_invite_code, "field 'mEtInviteCode'");
	}

	@Override
	public void reset(T target) {
		target.phoneEt = null;
		target.getCodeTv = null;
		target.codeEt = null;
		target.mEtInviteCode = null;
	}
}
