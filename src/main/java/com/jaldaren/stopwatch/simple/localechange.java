/*
 * Shows its layout, immediately starts SimpleStopwatchActivity and finishes itself, so back
 * navigation never returns to this screen.
 */
package com.jaldaren.stopwatch.simple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class localechange extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localechange);
        
        // The application context is used for the intent.
        Intent intent = new Intent(getApplicationContext(), SimpleStopwatchActivity.class);
        startActivity(intent);
        finish();
    }
}
