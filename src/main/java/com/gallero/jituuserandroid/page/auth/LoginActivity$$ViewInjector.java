package com.gallero.jituuserandroid.page.auth;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

/**
 * Gen by butterKnife Injection Compiler. DO NOT EDIT!
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
target.skipTv = finder.castView(finder.findRequiredView(source, R.id.tv_skip, "field 'skipTv'"), R.id.tv_skip, "field 'skipTv'");
target.phoneEt = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'phoneEt'"), R.id.et_phone, "field 'phoneEt'");
target.passwordEt = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'passwordEt'"), R.id.et_password, "field 'passwordEt'");
target.mTvMCode = finder.castView(finder.findRequiredView(source, R.id.tv_m_code, "field 'mTvMCode'"), R.id.tv_m_code, "field 'mTvMCode'");
	}

	@Override
	public void reset(T target) {
		target.skipTv = null;
		target.phoneEt = null;
		target.passwordEt = null;
		target.mTvMCode = null;
	}
}
