/*
 * Describes the action behind a tip view: a fixed code plus mutable button text, image resource
 * and attached object, with shared Login, Reload and Progress instances.
 */
package com.pritatec.o2o.mall.common;

import android.support.annotation.StringRes;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.Utils;

public class CallType {
	public static final CallType Login = new CallType("0xF000", R.string.login);
	public static final CallType Reload = new CallType("0xF001", R.string.reload);
	/**
	 * A null argument can match only the String constructor, so Progress ends up with null button
	 * text.
	 */
	public static final CallType Progress = new CallType("0xF003", null);

	final String code;
	String buttonText;
	Object obj;
	int imageResId;
	
	public CallType(String code) {
		super();
		this.code = code;
		this.buttonText = "重新加载";
	}
	
	public CallType(String code, String buttonText) {
		super();
		this.code = code;
		this.buttonText = buttonText;
	}

	public CallType(String code, String buttonText, int imageResId) {
		super();
		this.code = code;
		this.buttonText = buttonText;
		this.imageResId = imageResId;
	}

	/**
	 * A resource id of 0 falls back to the default reload text; for the static constants the
	 * string is looked up once, when the class is initialised.
	 */
	public CallType(String code, @StringRes int buttonTextResId) {
		super();
		this.code = code;
		this.buttonText = buttonTextResId != 0? Utils.getString(buttonTextResId) : "重新加载";
	}

	public CallType(String code, @StringRes int buttonTextResId, int imageResId) {
		super();
		this.code = code;
		this.buttonText = buttonTextResId != 0? Utils.getString(buttonTextResId) : "重新加载";
		this.imageResId = imageResId;
	}

	public String getCode() {
		return code;
	}

	public String getButtonText() {
		return buttonText;
	}

	/**
	 * Setters change the object in place and return it for chaining, so calling them on a shared
	 * constant changes it for every user.
	 */
	public CallType setButtonText(String buttonText) {
		this.buttonText = buttonText;

		return this;
	}

	public Object getObj() {
		return obj;
	}

	public CallType setObj(Object obj) {
		this.obj = obj;

		return this;
	}

	public int getImageResId() {
		return imageResId;
	}

	public CallType setImageResId(int imageResId) {
		this.imageResId = imageResId;

		return this;
	}
}
