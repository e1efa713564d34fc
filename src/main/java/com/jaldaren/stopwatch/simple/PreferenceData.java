package com.jaldaren.stopwatch.simple;

import android.content.SharedPreferences;

/**
 * プリファレンス設定値
 * 
 */
public class PreferenceData {

	/** プリファレンス */
	public SharedPreferences sharedPreferences;
}
