/*
 * Shows a title-less, full-screen dialog with a message and a rate button. Tapping the button
 * opens a store page in an external viewer and counts the tap, while Back only closes the dialog.
 * onCreate inflates the layout with activity, so activity must be assigned before show() is
 * called.
 */
package com.jaldaren.stopwatch.simple;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class AccountRegistDialog2 extends Dialog implements View.OnClickListener {
	/** ダイアログのリスナ */
	public static interface DialogListener {

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// タイトルバー無し
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Context context = activity;
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_alert2,
				null);
		messageView = v.findViewById(R.id.messageView);
		// 評価ボタン
		rateButton = v.findViewById(R.id.aggRateButton);
		rateButton.setOnClickListener(this);

		addContentView(v, fullScreenParams);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// listener.getClass() throws NullPointerException when listener is null, so listener
			// must be assigned before Back is pressed.
			listener.getClass();
			this.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public AccountRegistDialog2(Context context) {
		super(context);
	}

	/** このページを表示した画面 */
	public SimpleStopwatchActivity activity;
	/** ダイアログのボタン押下時のリスナ */
	public SimpleStopwatchActivity.ResultListener2 listener;
	/** メッセージビュー */
	public View messageView;
	/** 評価ボタン */
	public View rateButton;
	/** フルスクリーンビュー */
	public static final LinearLayout.LayoutParams fullScreenParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.FILL_PARENT);

	public Uri storeUri;
	@Override
	public final void onClick(View v) {

		// 評価ボタン押下
		if (v == rateButton) {
			// The manufacturer string decides which of the two store pages is opened; every device
			// that does not match gets the second page.
			if(Build.MANUFACTURER.indexOf("Amazon")!=-1||Build.MANUFACTURER.equals("Amazon")){

				storeUri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch&showAll=1");

			}
			else{
				storeUri = Uri.parse("http://play.google.com/store/apps/details?id=com.fps.stopwatch");

			}
			// ストアのページを開く
			Intent intent = new Intent(Intent.ACTION_VIEW,storeUri);
			v.getContext().startActivity(intent);
			// The shared counter goes up on every tap, right after startActivity returns, whether
			// or not the user goes on to rate.
			SimpleStopwatchActivity.rateinged ++;

		}
	}

}
