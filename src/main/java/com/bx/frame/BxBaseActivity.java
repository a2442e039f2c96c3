/*
 * Fixes the setup order for subclasses: setRootView runs in onCreate, then initData and initWidget
 * run in onPostCreate, after the subclass's own onCreate has finished. Clicks that reach this
 * activity as a View.OnClickListener go to widgetClick.
 */
package com.bx.frame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 界面基类：onCreate 设置根 view；子类绑定 view 之后，初始化数据和控件；点击交给 widgetClick
 */
public abstract class BxBaseActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		initData();
		initWidget();
	}

	/** 设置根 view */
	public abstract void setRootView();

	/** 初始化数据 */
	public void initData() {
	}

	/** 初始化控件 */
	public void initWidget() {
	}

	/** 控件点击 */
	public void widgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}
}
