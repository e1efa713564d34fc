/*
 * Runs a transparency settings dialog with a 0–100 slider that previews each value as it moves.
 * Each of the three buttons calls the listener's applyTransparency() and then dismisses. The
 * buttons differ only in the static selectedOption they leave set: 0 for close, 1 and 2 for the
 * options. Back instead dismisses without applying, and restores the activity's stored toukado if
 * the slider moved. activity must be set before show(), and listener before any press.
 */
package com.jaldaren.stopwatch.simple;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class AccountRegistDialog4 extends Dialog implements View.OnClickListener {
	/** ダイアログのリスナ */
	public static interface DialogListener {

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// タイトルバー無し
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Context context = activity;
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_alert4,
				null);
		closeButton = (Button) v.findViewById(R.id.closeButton);
		optionOneButton = (Button) v.findViewById(R.id.Button01);
		optionTwoButton = (Button) v.findViewById(R.id.Button02);
		seekBar = (SeekBar) v.findViewById(R.id.seekBar1);
		valueLabel = (TextView) v.findViewById(R.id.textView1);

		closeButton.setOnClickListener(this);
		optionOneButton.setOnClickListener(this);
		optionTwoButton.setOnClickListener(this);

		// プリファレンス準備
		PreferenceData preferenceData = new PreferenceData();
		preferenceData.sharedPreferences = context.getSharedPreferences(
				"preferenceTest", Context.MODE_PRIVATE);
		preferences = preferenceData;
		// The slider starts from the activity's toukado. After that, every slider move overwrites
		// originalProgress, so the field holds the current value, not the starting one.
		originalProgress=SimpleStopwatchActivity.toukado;
		// The field is static and could still hold a choice from an earlier dialog; resetting it
		// here makes the close button report 0.
		selectedOption = 0;
		valueLabel.setText(""+context.getString(R.string.brightness)+ String.valueOf(originalProgress)+context.getString(R.string.percent));
		// A maximum of 100 makes progress a percentage, which matches the label text.
		seekBar.setMax(100);
		seekBar.setProgress(originalProgress );
		seekBar.setOnSeekBarChangeListener(new AccountRegistDialog4$1(this));

		if(Build.MANUFACTURER.indexOf("Amazon")!=-1||Build.MANUFACTURER.equals("Amazon")){

			// On matching devices the second option cannot be pressed, so selectedOption is set to
			// 2 only on other devices.
			optionTwoButton.setVisibility(View.GONE);
		}
		addContentView(v, fullScreenParams);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			listener.getClass();
			// Example: toukado is 80 and the slider was moved to preview 40. Since 80 != 40, this
			// applies 80 again with the same color settings and drops the preview. If the slider
			// never moved, nothing is applied again.
			if(SimpleStopwatchActivity.toukado!=originalProgress){
				SimpleStopwatchActivity.toukadoset(SimpleStopwatchActivity.toukado,SimpleStopwatchActivity.colorsentakub,SimpleStopwatchActivity.Color4,SimpleStopwatchActivity.Color5,SimpleStopwatchActivity.Color6);
			}
			this.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public AccountRegistDialog4(Context context) {
		super(context);
	}

	/** このページを表示した画面 */
	public SimpleStopwatchActivity activity;
	/** ダイアログのボタン押下時のリスナ */
	public SimpleStopwatchActivity.ResultListener4 listener;

	/** フルスクリーンビュー */
	public static final LinearLayout.LayoutParams fullScreenParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.FILL_PARENT);
	/** 選択されたボタン */
	public static int selectedOption ;
	/** 閉じるボタン */
	public Button closeButton;
	/** オプションボタン１ */
	public Button optionOneButton;
	/** オプションボタン２ */
	public Button optionTwoButton;
	/** プリファレンス設定 */
	public PreferenceData preferences;
	public SeekBar seekBar;															//透明度用
	public TextView valueLabel;														//透明度パーセントラベル
	public static int originalProgress ;

	@Override
	public final void onClick(View v) {
		// リスナ
		SimpleStopwatchActivity.ResultListener4 listener = this.listener;

		// "閉じる"ボタン押下
		if (v == closeButton) {
			listener.applyTransparency();
			this.dismiss();
		}
		if (v == optionOneButton) {
			// ボタン1の選択値保持
			int picset;
			picset = preferences.sharedPreferences.getInt("picsetkey", 0);
			// A stored picsetkey above 0 also sets allkoukoku to 2 before applying; a missing key
			// reads as 0.
			if(picset>0){
				SimpleStopwatchActivity.allkoukoku = 2;
			}
			// selectedOption is set before applyTransparency() runs, so the callback already sees 1.
			selectedOption = 1;
			this.listener.applyTransparency();
			this.dismiss();


		}
		// "2"ボタン押下
		if (v == optionTwoButton) {
			// ボタン2の選択値保持
			selectedOption = 2;
			listener.applyTransparency();
			this.dismiss();

		}

	}



}
