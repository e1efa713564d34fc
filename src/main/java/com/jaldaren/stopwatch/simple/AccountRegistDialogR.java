/*
 * Shows a five-star rating dialog that starts at five stars and offers submit, cancel and later
 * buttons. Submit with four or more stars, or any submit after a first low rating, stores the
 * stars in the static rating and calls onRated(). A lower first rating turns the dialog into a
 * comment request instead. Cancel calls closeApp() and later calls onRated(). activity and
 * listener must be set before show() and before any press.
 */
package com.jaldaren.stopwatch.simple;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class AccountRegistDialogR extends Dialog implements View.OnClickListener {
	/** ダイアログのリスナ */
	public static interface DialogListener {

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// タイトルバー無し
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Context context = activity;
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_alertr,
				null);
		titleView = (TextView) v.findViewById(R.id.Rtitle);
		messageView = (TextView) v.findViewById(R.id.messageView);
		hintView = (TextView) v.findViewById(R.id.Rmessage3);
		submitButton = (Button) v.findViewById(R.id.gotoR);
		cancelButton = (Button) v.findViewById(R.id.NotR);
		laterButton = (Button) v.findViewById(R.id.LaterR);
		ratingBar = (RatingBar) v.findViewById(R.id.ratingBar1);


		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		laterButton.setOnClickListener(this);

		ratingBar.setNumStars(5);					//星の数
		ratingBar.setIsIndicator(false);			//変更可・不可 true = 不可
		ratingBar.setRating(5);					//評価
		ratingBar.setOnRatingBarChangeListener(new AccountRegistDialogR$1());

		addContentView(v, fullScreenParams);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back calls closeApp() like cancel does; submit and later call onRated().
			listener.closeApp();
			this.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public AccountRegistDialogR(Context context) {
		super(context);
	}

	/** このページを表示した画面 */
	public SimpleStopwatchActivity activity;
	/** ダイアログのボタン押下時のリスナ */
	public SimpleStopwatchActivity.ResultListenerR listener;

	/** フルスクリーンビュー */
	public static final LinearLayout.LayoutParams fullScreenParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.FILL_PARENT);
	/** 選択された星の数 */
	public static float rating = 0.0F;

	/** ダイアログのタイトルビュー */
	public TextView titleView;
	/** 選択ダイアログのメッセージビュー */
	public TextView messageView;
	/** 選択ダイアログのヒントビュー */
	public TextView hintView;
	/** 送信ボタン */
	public Button submitButton;
	/** キャンセルボタン */
	public Button cancelButton;


	/** 評価バー */
	public RatingBar ratingBar;
	/** 後でボタン */
	public Button laterButton;
	/**
	 * A static stage flag: once it is 1 it stays 1 for later dialog instances too, so those
	 * dialogs accept any rating on the first submit.
	 */
	public static int ratingStage = 0;

	@Override
	public final void onClick(View v) {
		// リスナ
		SimpleStopwatchActivity.ResultListenerR listener = this.listener;

		// "送信"ボタン押下
		if (v == submitButton) {
			float rating = ratingBar.getRating();
			// Example: 3 stars on the first submit fails both tests and switches the dialog to the
			// comment prompt. Pressing submit again sees stage 1 and reports the same 3 stars,
			// since the hidden bar still holds them.
			if(rating >= 4 || ratingStage == 1){
				// this.rating names the static field; the local rating declared above shadows it.
				this.rating = ratingBar.getRating();
				this.listener.onRated();
				this.dismiss();
			}
			else{
				ratingStage = 1;
				// Hiding the bar, cancel and later leaves submit as the only button during the
				// comment step.
				ratingBar.setVisibility(View.GONE);
				cancelButton.setVisibility(View.GONE);
				laterButton.setVisibility(View.GONE);
				titleView.setText(R.string.please_sent_us_a_comment);
				messageView.setText(R.string.please_sent_us_a_comment2);
				hintView.setText("");
			}
		}
		// "キャンセル"ボタン押下
		if (v == cancelButton) {
			this.listener.closeApp();
			this.dismiss();
		}
		// "後で"ボタン押下
		if (v == laterButton) {
			// Later also sets stage 1, so a future dialog skips the comment step.
			ratingStage = 1;
			this.listener.onRated();
			this.dismiss();
		}
		// 評価バー押下
		if (v == ratingBar) {
			this.listener.onRated();
			this.dismiss();

		}
	}


}
