/*
 * Settings-style activity offering store links, rating, donation, the developer's app list,
 * sharing and two email contacts. onCreate inflates the layout, looks up each button and registers
 * this activity as the click listener for all of them. onClick then matches the clicked view by
 * reference against the stored fields and builds the matching intent. Store URLs and the
 * visibility of two views depend on a Build.MANUFACTURER check, so one store or the other is
 * targeted per device.
 */
package com.jaldaren.stopwatch.simple;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SonotaActivity extends Activity implements
		View.OnClickListener{

	static LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT);

	public View appPageButton;
	public View developerButton;
	public View rateButton;
	public View shareButton;
	public View donateButton;
	public View feedbackButton;
	public View reportBugButton;
	public View amazonHiddenView;

	/**
	 * Overwritten by each store-link click just before its intent is built.
	 */
	public Uri targeturi;

	@Override
	public void onClick(View v) {
		// Views are compared by reference, so each branch fires only for the exact instance stored
		// in onCreate.
		if (v == donateButton) {
			if (Build.MANUFACTURER.indexOf("Amazon") != -1
					|| Build.MANUFACTURER.equals("Amazon")) {
				targeturi = Uri
						.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple.donate");
			} else {
				targeturi = Uri
						.parse("http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple.donate");
			}
			Intent intent = new Intent(Intent.ACTION_VIEW, targeturi);
			startActivity(intent);
		}

		if (v == shareButton) {

			String share_subject = getString(R.string.app_name);

			String market_url;

			if (Build.MANUFACTURER.indexOf("Amazon") != -1
					|| Build.MANUFACTURER.equals("Amazon")) {
				market_url = "http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple";
			} else {
				market_url = "http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple";
			}

			String share_message;
			String share_message_twitter;

			// Matches a default locale of exactly ja_JP or ja, so Japanese with any other country
			// falls to the localized app_name branch.
			if (Locale.JAPAN.equals(Locale.getDefault())
					|| Locale.JAPANESE.equals(Locale.getDefault())) {
				share_message = "シンプル ストップウォッチ\n "
						+ market_url;
				share_message_twitter = "シンプル ストップウォッチ\n "
						+ market_url
						+ " #Android #アプリ #ストップウォッチ #タイマー #無料アプリ";
			} else {
				share_message = getString(R.string.app_name) + "\n "
						+ market_url;
				share_message_twitter = getString(R.string.app_name) + "\n "
						+ market_url + " #Android #app #Stopwatch #Timer #Free apps";
			}

			String share_title = getString(R.string.share);
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, share_subject);
			sendIntent.putExtra(Intent.EXTRA_TEXT, share_message);
			PackageManager pm = this.getPackageManager();
			// Lists every activity that can take the plain-text send, so each one can get its own
			// tailored intent.
			List<ResolveInfo> resInfoList = pm.queryIntentActivities(sendIntent,
					PackageManager.MATCH_DEFAULT_ONLY);
			// With no handlers found, the plain chooser is still shown.
			if (resInfoList.isEmpty()) {
				startActivity(Intent.createChooser(sendIntent, share_title));
			} else {
				List<Intent> intentList = new ArrayList<Intent>();
				// Sorting by display label fixes the order of the initial intents in the chooser.
				Collections.sort(resInfoList,
						new ResolveInfo.DisplayNameComparator(
								this.getPackageManager()));
				for (ResolveInfo ri : resInfoList) {
					// A copy per handler keeps one target's extra text from leaking into the
					// others.
					Intent intent = new Intent(sendIntent);

					String pName = ri.activityInfo.packageName;

					// Twitter gets the hashtag text, Facebook only the store link
					switch (pName) {
						case "com.twitter.android":
							intent.putExtra(Intent.EXTRA_TEXT,
									share_message_twitter);
							break;
						case "com.facebook.katana":
							intent.putExtra(Intent.EXTRA_TEXT, market_url);
							break;
					}
					// Pinning the component makes each labeled intent open that exact activity.
					intent.setClassName(pName, ri.activityInfo.name);
					
					intentList.add(new LabeledIntent(intent, pName, ri
							.loadLabel(pm), ri.icon));
				}
				// The list is non-empty here, so removing the last entry always yields a chooser
				// target. With sorted handlers A, B and C, C becomes the target and A and B are
				// passed as initial intents.
				Intent openInChooser = Intent.createChooser(
						intentList.remove(intentList.size() - 1), share_title);
				openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						intentList.toArray(new LabeledIntent[intentList.size()]));
				startActivity(openInChooser);

			}

		}

		if (v == developerButton) {
			if (Build.MANUFACTURER.indexOf("Amazon") != -1
					|| Build.MANUFACTURER.equals("Amazon")) {
				targeturi = Uri
						.parse("http://www.amazon.com/gp/mas/dl/android?p=com.fps.stopwatch&showAll=1");

				Intent intent = new Intent(Intent.ACTION_VIEW, targeturi);

				startActivity(intent);
			} else {
				targeturi = Uri
						.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");

				Intent intent = new Intent(Intent.ACTION_VIEW, targeturi);

				startActivity(intent);
			}
		}

		if (v == appPageButton) {
			if (Build.MANUFACTURER.indexOf("Amazon") != -1
					|| Build.MANUFACTURER.equals("Amazon")) {
				targeturi = Uri
						.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple");
			} else {
				targeturi = Uri
						.parse("http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple");
			}
			Intent intent = new Intent(Intent.ACTION_VIEW, targeturi);

			startActivity(intent);

		}

		if (v == reportBugButton) {
			// ACTION_SENDTO with mailto data limits the handlers to email apps.
			Intent email = new Intent(Intent.ACTION_SENDTO);

			email.setData(Uri.parse("mailto:developer+STerror@mail.example"));

			email.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.report_bug_email_subject) + "  "
							+ getString(R.string.app_label));
			email.putExtra(Intent.EXTRA_TEXT, "");

			email.putExtra(Intent.EXTRA_EMAIL,
					"developer+STerror@mail.example");

			// Without an email app startActivity throws, so a toast is shown instead of crashing.
			try {
				startActivity(email);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "There is no email client installed.",
						Toast.LENGTH_LONG).show();
			}
		}
		if (v == feedbackButton) {
			Intent email = new Intent(Intent.ACTION_SENDTO);

			email.setData(Uri.parse("mailto:developer+STmiss@mail.example"));
			email.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.developer_miss_email_subject) + "  "
							+ getString(R.string.app_label));
			email.putExtra(Intent.EXTRA_TEXT, "");

			email.putExtra(Intent.EXTRA_EMAIL,
					"developer+STmiss@mail.example");
			// Same fallback as the bug report when no email app can handle the intent.
			try {
				startActivity(email);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "There is no email client installed.",
						Toast.LENGTH_LONG).show();
			}
		}

		// Rating opens the same store page as appPageButton.
		if (v == rateButton) {
			if (Build.MANUFACTURER.indexOf("Amazon") != -1
					|| Build.MANUFACTURER.equals("Amazon")) {
				targeturi = Uri
						.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple");
			} else {
				targeturi = Uri
						.parse("http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple");
			}
			Intent intent = new Intent(Intent.ACTION_VIEW, targeturi);

			startActivity(intent);

		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so the inflated views pick it up.
		setTheme(android.R.style.Theme_Holo);

		setContentView(R.layout.layout_sonota);

		// Any id missing from layout_sonota returns null and makes the matching setOnClickListener
		// call below throw.
		rateButton = findViewById(R.id.RateandReviewButton);
		donateButton = findViewById(R.id.DonateButton);
		developerButton = findViewById(R.id.view_more_button);
		shareButton = findViewById(R.id.ShareButton);
		appPageButton = findViewById(R.id.appPage);
		reportBugButton = findViewById(R.id.reportbugbutton);
		feedbackButton = findViewById(R.id.FeedbackButton);

		amazonHiddenView = findViewById(R.id.AmazonHiddenView);
		
		// Each button routes its clicks to onClick of this activity.
		rateButton.setOnClickListener(this);
		donateButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		developerButton.setOnClickListener(this);
		appPageButton.setOnClickListener(this);
		reportBugButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);


		
		// Writes a static field of SimpleStopwatchActivity on every creation of this screen.
		SimpleStopwatchActivity.allkoukoku = 1;

		// On matching devices the donation button and AmazonHiddenView are removed from the layout
		// entirely.
		if (Build.MANUFACTURER.indexOf("Amazon") != -1
				|| Build.MANUFACTURER.equals("Amazon")) {
			donateButton.setVisibility(View.GONE);
			amazonHiddenView.setVisibility(View.GONE);
		}

		

	}

}
