/*
 * Runs a stopwatch screen with laps, display settings, exports and ads. Start, stop, reset and lap
 * come from the buttons or, when enabled, the volume keys. They change a running flag, a start
 * timestamp and a carried-over time, and a handler task recomputes the elapsed time from the wall
 * clock on each tick and renders it through the static format method. Most state sits in static
 * fields and is saved in one SharedPreferences file, so a run and its laps survive the process.
 * onCreate sets the locale before inflating, loads settings in yomikomi before applying colours,
 * fonts and the lap list, and resumes a running timer in hantei(). Laps live in an ArrayAdapter, a
 * number list and two 'P'-terminated preference strings that rapmenu appends to, listset parses
 * and showDialog with itemdelete cuts.
 */
package com.jaldaren.stopwatch.simple;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.cj;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.yalantis.ucrop.UCropActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click listener for the four timer buttons and the hidden kansetu button,
 * and its own long-click listener for conb, which opens the text menu. The key views and display
 * state are static fields, so the static helpers format, colorset, fontset, toukadoset and the
 * image handler can reach them without an instance.
 */
@SuppressLint({"NewApi", "DefaultLocale"})
public class SimpleStopwatchActivity extends Activity implements View.OnClickListener, View.OnLongClickListener {
    // Ids handed to showDialog(int): onCreateDialog builds the help text for DIALOG_ID1 and the
    // update notes with a rating button for DIALOG_ID2.
    static final int DIALOG_ID1 = 0;
    static final int DIALOG_ID2 = 1;

    public static final String PREFS_NAME = "MYPREFS";
    public static final String PREFS_UPDATE_RATE_FIELD_PATTERN = "UpdateRate-%d";//更新間隔
    // Name of the private SharedPreferences file opened in onCreate; every key below is stored in
    // that one file.
    public static final String PREF_KEY = "preferenceTest";

    // Stored refresh interval in milliseconds; yomikomi replaces it with 25 or 50 right after
    // reading, and only ResultListener3.applySettings keeps the stored value.
    public static final String key1 = "10"; //更新時間
    public static final String key2 = "32"; //textsize
    // Stores sentaku, the display precision mode 0 to 3 that format switches on; default 2, tenths
    // of a second.
    public static final String key3 = "1"; //タイマーモード
    // Keys for the hkey array; this class reads or writes entries 1, 3 and 5, and entry 5 decides
    // whether format pads every field or drops leading zero hours and minutes.
    public static final String[] key0 = {"z0", "z1", "z2", "z3", "z4", "z5", "z6", "z7", "z8", "9"}; //hkey
    public static final String key4 = "k4"; //textの色
    // Lap numbers, each followed by 'P', oldest first; showDialog reads and writes it through the
    // literal "Q", so the two must stay equal.
    public static final String key6 = "Q";
    // Running state saved as a long: 1 while timing, 2 while stopped; yomikomi reads it back with
    // default 2.
    public static final String key7 = "h";
    // Elapsed milliseconds carried over into the current run, or the final value after a stop;
    // startmenu, stopmenu and resetmenu write it.
    public static final String key8 = "r";
    // Wall-clock start of the current run, saved by startmenu so hantei() can restart the tick
    // from the same moment after the process restarts.
    public static final String key9 = "n";
    public static final String key10 = "f"; //font
    public static final String key11 = "11";
    public static final String key12 = "12";
    public static final String key13 = "13";
    // settime, read by yomikomi and compared with elapsedTime in hajimete to set hkey[1].
    public static final String key14 = "14";
    // Absolute elapsed time of the previous lap; rapmenu subtracts it from the new lap to get the
    // split, then stores the new lap's time here.
    public static final String key15 = "15";
    // Lap display texts, each followed by 'P', oldest first and parallel to key6; showDialog uses
    // the literal "17" for it.
    public static final String key17 = "17";
    public static final String key18 = "18";
    public static final String key19 = "19";
    public static final String key20 = "20";
    public static final String key21 = "21";
    public static final String key22 = "22"; //スリープするか？
    // Holds syokai, a launch counter rather than a flag: hajimete writes 6 on the first run and
    // adds one on each later launch, and the rating prompt keys off its value.
    public static final String key23 = "23";//初回起動か
    public static final String key25 = "25"; //文字色のR
    public static final String key26 = "26"; //文字色のG
    public static final String key27 = "27"; //文字色のB
    public static final String key29 = "29"; //ボタンのサイズ
    // cnth: 1 enables the long-press menu on conb, which is also the default.
    public static final String key30 = "30";
    public static final String key31 = "31"; //バイブにするか
    public static final String key33 = "33"; //ストップ時にラップ
    public static final String key35 = "35"; //背景選択肢
    public static final String key36 = "36"; //背景色のR
    public static final String key37 = "37"; //背景色のG
    public static final String key38 = "38"; //背景色のB
    // Fullscreen flag, 1 or 0, passed to fullhantei at startup and after settings change.
    public static final String flskey = "flskey";
    public static final String ratekey = "ratekazu"; //評価した回数
    // Percent from 0 to 100 that toukadoset turns into the panel's alpha.
    public static final String toukadokey = "touka"; //背景の透過度
    // Uri of the last picked image, written by BackgroundImageSaver after saving.
    public static final String urikey = "urlkey";
    // Last version code seen; a stored value below 56 makes hajimete show the update notes once.
    public static final String verkey = "verkey";//verban
    public static final String barkey = "barkey";//barかくすか
    // Background mode from the background dialog: 2 means a cropped image saved as Image.png and
    // reloaded by setPicture, 1 an uncropped one saved as Image1.png; applyTransparency never
    // writes 0.
    public static final String picsetkey = "picsetkey";
    public static final String rtskey = "rtsize"; //ResultTextsize
    // 1 lets the volume keys run the timer in dispatchKeyEvent.
    public static final String hwkkey = "hwkkey";
    // Index of the language picked in menuR; 0 follows the system locale, 1 to 29 map to the table
    // in initialize.
    public static final String Rkey = "Rkey";
    // max, written by sizehaitei (499 on large screens) and read with default 299.
    public static final String maxkey = "maxkey";
    // Latest version code already announced by show_update_dialog, so each new version is
    // announced once.
    public static final String last_version_notice = "last_version_notice_key";
    // Name of the last remote notice shown, so the same notice is not shown twice.
    public static final String notice_name = "notice_name_key";

    /** Variable USED FOR GETTING photo FROM GALLERY OR CAMERA */
    private static final int REQUEST_GET_CONTENT = 0;
    private static final int REQUEST_CROP_PICK = 1;
    // Picker request codes: REQUEST_GET_CONTENT sends the chosen image on to the crop screen,
    // REQUEST_GET_CONTENT1 saves it uncropped; the crop screen itself is started with the literal
    // code 69.
    private static final int REQUEST_GET_CONTENT1 = 2;

    // Views and display state kept static so the static helpers and the image handler can reach
    // them; onCreate reassigns the views each time the activity is created.
    static ProgressBar Progressbar0;
    static raptimelistAdapter adapter;
    // Scratch value for format's tenths and whole-second modes.
    static BigDecimal bigDecimalTime;
    static TextView cdtext;
    static Button conb;
    // Loading dialog shown below API 26 while a background image is saved; handler dismisses it
    // when the save ends.
    static ProgressDialog dialog;
    static View iro;//枚目、列目などのテキスト
    static Button kansetu;
    // Chooses what a click on the hidden kansetu button does: 0 re-applies the lap text size and
    // reattaches the list, 2 re-applies fullscreen from the settings dialog.
    static int kansetuh;
    static ListView mLstBooks;
    // Top offset in pixels of the first visible lap row, paired with position, its index;
    // showRegistDialog3 captures both so setSelectionFromTop can restore the scroll after the
    // adapter is reattached.
    static int posi;
    static int position;
    static Button rapbtn;
    static Button resetbtn;
    static int selectcolor;//色の選択を保存する変数
    // Background colour resolved by colorset or backcolorset; the export dialog title also uses
    // it.
    static int selectcolorb;
    static String selectfont;
    static Button startbtn;
    static Button stopbtn;
    static String testformat;//Stringへの文字変換用変数
    static TextView timetext;
    // format's input as a double, so the tenths and seconds modes divide in floating point before
    // BigDecimal rounds down.
    static double val;

    // Runs mUpdateTimeTask; start, stop, reset and onDestroy remove its pending callback.
    static Handler mHandler = new Handler();
    // Milliseconds on the display; written by each tick, by stop and reset, and restored from key8
    // at startup when stopped.
    static long elapsedTime = 0;
    static long settime = 0;
    static long[] hkey = new long[10];

    // Flags loaded from preferences: slph keeps the screen on, vibh vibrates on taps, stph adds a
    // lap on stop.
    static int slph = 0;
    static int vibh = 0;
    static int stph = 0;
    static int size = 0;
    // 1 enables the long-press menu; loaded from key30.
    static int cnth = 1;
    // Colour choices 0 to 9 as mapped in colorset; the defaults give white text and a black
    // background, and 8 uses the custom RGB below.
    static int colorsentaku = 7;
    static int colorsentakub = 9;
    // Custom RGB components, 0 to 255: Color1 to Color3 for the text, Color4 to Color6 for the
    // background, used only when the choice is 8.
    static int Color1 = 255;
    static int Color2 = 255;
    static int Color3 = 255;
    static int Color4 = 255;
    static int Color5 = 255;
    static int Color6 = 255;
    // Panel transparency in percent; toukadoset turns the default 50 into alpha 128.
    static int toukado = 50;
    // Times the user went to rate the app; any nonzero value stops the back-key rating prompt.
    static int rateinged = 0;
    static int flsh = 0;
    static ImageView haikei = null;
    // Display mode: 0 milliseconds, 1 hundredths, 2 tenths, 3 whole seconds.
    static int sentaku = 2;
    // Lap row text size in sp; rtsize0 keeps the loaded value so applySettings can put it back
    // after the dialog changed rtsize.
    static int rtsize = 18;
    static int rtsize0 = 18;
    static int syorih = 0;
    static int verkazu = 0;
    static int hwkh = 0;
    static int textsize = 32;
    // Font choice 0 to 9 as mapped in fontset; 4 to 7 and 9 also switch the separator to ':'.
    static int fontsentaku = 0;
    static int max = 199;
    static int Btnsize = 25;
    // Character before the fraction: '.' or ',' by locale, or ':' for the fonts that draw it.
    static String syousuu = ".";
    // Tick period of mUpdateTimeTask in milliseconds.
    static int ratenumber = 100;
    // 1 shows the first interstitial and 2 the second when onRestart runs; the share export sets
    // 2.
    static int allkoukoku = 0; //戻った時に広告出すか
    // Bitmap handed from BackgroundImageSaver's thread to handler, which shows it and then drops
    // the reference.
    static Bitmap bitmapa = null;

    /** 背景画像の読み込み完了時の表示用Handler */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            haikei.setImageBitmap(bitmapa);
            haikei.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bitmapa = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Progressbar0.setVisibility(View.GONE);
                cdtext.setVisibility(View.GONE);
            } else {
                if (dialog != null) {
                    dialog.dismiss();//ダイアログを消す
                }
            }
        }
    };

    // Bottom tab bar; menu5 and barhantei toggle it on phones, while tablets toggle the action bar
    // instead.
    RelativeLayout Bar;
    String LapTime;
    FrameLayout adContainerView;
    AdView adView;
    // Export text built in menu3, kept in a field so onRequestPermissionsResult can still save it
    // after the permission prompt returns.
    String copylist;
    SharedPreferences.Editor editor;
    // Lap row tapped in the list, set by the item click listener and removed by showDialog.
    raptimelist gi;
    private InterstitialAd interstitial;
    private InterstitialAd interstitial2;
    String item;
    String item2;
    // Adapter position of that row, 0 being the newest lap; itemdelete counts entries from the end
    // of the stored string with it.
    int itemid2;
    String lapitem;
    String lapsplititem;
    String listno;
    String listtest;
    String listtest1;
    String listtest2;
    String listtest3;
    ListView lv;
    File mFile;
    Vibrator mVib;
    String msg;
    // Timestamp text used both in the export header and as the saved file's name.
    String nitiji;
    SharedPreferences pref;
    String rapid;
    View seekView;
    TextView seektext1;
    TextView seektext2;
    TextView seektext3;
    TextView seektexta;
    TextView seektextb;
    int sizecase;
    String splititem;
    String testformat2;
    TextView text;
    TextView text2;
    TextView titlcolor;
    TextView titlfont;
    Uri uri1;
    // Keeps interstitialCreate to one call per activity instance, since adviewstart also runs on
    // every configuration change.
    boolean interstitialFlagA = false;
    // Wall-clock time in milliseconds when the current run began.
    long now = 0;
    long nownew = 0;
    long passed = 0;
    // Elapsed time carried over from earlier runs, added on each tick.
    long restart = 0;
    // Multiplier in the tick formula: 1 while timing, 0 after reset.
    long signA = 0;
    long rap = 0;
    // Running state: 1 timing, 2 stopped; the method hantei() shares its name.
    long hantei = 2;
    // Backing list of the lap adapter, newest lap at index 0.
    private ArrayList<raptimelist> mBooks = new ArrayList<raptimelist>();
    // Lap numbers in the order added, oldest first, so list position p matches index size-1-p.
    ArrayList<Integer> array = new ArrayList<Integer>();
    String strData = null;
    String minus = "-";
    int rapno = 0;
    int rapno2 = 0;
    int listsize = 0;
    int adkirikae = 0;
    // 1 after the banner loaded, 0 after it failed.
    int koukokuh1 = 0;
    int koukokuh2 = 0;
    int Rhantei = 0;
    int viewsentaku = 0;
    // Set to 1 by a kansetu click so onClick skips the tap vibration for that click.
    int kv = 0;
    // Export target picked in menu3: 0 clipboard, 1 CSV file, 2 text file, 3 share.
    int Exhantei = 0;
    // Launch counter loaded from key23, driving the first-run help and the rating prompt.
    int syokai = 0;
    // Size of the background view in pixels, updated in onWindowFocusChanged and used as the crop
    // aspect ratio; 100 by 100 until the first focus change.
    int width = 100;
    int height = 100;
    // 1 when the bar is hidden; persisted under barkey.
    int barh = 0;
    private AlertDialog m_Dlg = null;
    private AlertDialog mm_Dlg = null;
    boolean mExternalStorageAvailable = false;
    boolean mExternalStorageWriteable = false;
    // Where the background image was saved: 1 the app files directory, 2 the external pictures
    // directory.
    int save_storage = 1;

    /** 計測中は経過時間を周期的に更新する */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            // 開始からの時間を更新
            if (hantei == 1) {
                nownew = System.currentTimeMillis();
                elapsedTime = (nownew - now + restart) * signA;
                timetext.setText(format(elapsedTime));
            }
            // Reposts whatever the state, so only removeCallbacks on mHandler ends the loop;
            // callers remove before posting so two loops never stack.
            mHandler.postDelayed(mUpdateTimeTask, ratenumber);
        }
    };

    // Sets vertical padding to size pixels and text size to 14 + size/20 sp on all four timer
    // buttons; with integer division, a size of 100 gives 19 sp and 99 gives 18.
    public static void btnsizeset(int size) {
        startbtn.setPadding(0, size, 0, size);
        stopbtn.setPadding(0, size, 0, size);
        resetbtn.setPadding(0, size, 0, size);
        rapbtn.setPadding(0, size, 0, size);
        startbtn.setTextSize(14 + size / 20);
        stopbtn.setTextSize(14 + size / 20);
        resetbtn.setTextSize(14 + size / 20);
        rapbtn.setTextSize(14 + size / 20);
    }

    // Resolves choice indexes 0 to 9 into selectcolor and selectcolorb, using the custom RGB
    // arguments only for 8; an index outside 0 to 9 keeps the previous colour. It then tints the
    // translucent panel to match the background, colours the time and the buttons, and fills conb
    // with the background colour.
    public static void colorset(int a, int b, int r, int g, int bb, int r1, int g1, int b1) {//a...文字の選択　b...backcolor　r,g,bb...文字色 r1,g1,b1...backcolor
        if (a == 0) {
            selectcolor = Color.RED;
        } else if (a == 1) {
            selectcolor = Color.GREEN;
        } else if (a == 2) {
            selectcolor = Color.BLUE;
        } else if (a == 3) {
            selectcolor = Color.CYAN;
        } else if (a == 4) {
            selectcolor = Color.YELLOW;
        } else if (a == 5) {
            selectcolor = Color.MAGENTA;
        } else if (a == 6) {
            selectcolor = Color.GRAY;
        } else if (a == 7) {
            selectcolor = Color.WHITE;
        } else if (a == 8) {
            selectcolor = Color.rgb(r, g, bb);
        } else if (a == 9) {
            selectcolor = Color.BLACK;
        }
        if (b == 0) {
            selectcolorb = Color.RED;
        } else if (b == 1) {
            selectcolorb = Color.GREEN;
        } else if (b == 2) {
            selectcolorb = Color.BLUE;
        } else if (b == 3) {
            selectcolorb = Color.CYAN;
        } else if (b == 4) {
            selectcolorb = Color.YELLOW;
        } else if (b == 5) {
            selectcolorb = Color.MAGENTA;
        } else if (b == 6) {
            selectcolorb = Color.GRAY;
        } else if (b == 7) {
            selectcolorb = Color.WHITE;
        } else if (b == 8) {
            selectcolorb = Color.rgb(r1, g1, b1);
        } else if (b == 9) {
            selectcolorb = Color.BLACK;
        }
        // The panel takes the same background index and custom RGB, so its colour follows
        // selectcolorb with the current transparency applied.
        toukadoset(toukado, b, r1, g1, b1);
        timetext.setTextColor(selectcolor);
        startbtn.setTextColor(selectcolor);
        stopbtn.setTextColor(selectcolor);
        resetbtn.setTextColor(selectcolor);
        rapbtn.setTextColor(selectcolor);
        conb.setBackgroundColor(selectcolorb);
    }

    // Scales by densityDpi/160: 20 dp at 480 dpi gives 60 px.
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    // Inverse of convertDpToPixel: 1080 px at 480 dpi gives 360 dp.
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    @TargetApi(11)
    private void copyToClipboard(String str) {
        ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData.Item clipItem = new ClipData.Item(str);
        String[] mimeTypes = {"text/plain"};
        cb.setPrimaryClip(new ClipData("data", mimeTypes, clipItem));
    }

    // Choices 0 to 3 pick a style of the default typeface, 4 to 9 load a font file from the app's
    // assets. selectfont keeps the style name or asset path so settextfont can give lap rows the
    // same face. A choice outside 0 to 9 changes no typeface but still refreshes the list,
    // separator and time.
    public static void fontset(int b, Context font) {
        if (b == 0) {
            selectfont = "Default";
            timetext.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        } else if (b == 1) {
            selectfont = "Bold";
            timetext.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else if (b == 2) {
            selectfont = "Italic";
            timetext.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
        } else if (b == 3) {
            selectfont = "ItalicBold";
            timetext.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
        } else if (b == 4) {
            selectfont = "font/S7GH.ttf";
            Typeface plyph = Typeface.createFromAsset(font.getAssets(), selectfont);
            timetext.setTypeface(plyph, Typeface.NORMAL);
        } else if (b == 5) {
            selectfont = "font/D7GH.ttf";
            Typeface plyph = Typeface.createFromAsset(font.getAssets(), selectfont);
            timetext.setTypeface(plyph, Typeface.NORMAL);
        } else if (b == 6) {
            selectfont = "font/S7GE.ttf";
            Typeface plyph = Typeface.createFromAsset(font.getAssets(), selectfont);
            timetext.setTypeface(plyph, Typeface.NORMAL);
        } else if (b == 7) {
            selectfont = "font/D7GE.ttf";
            Typeface plyph = Typeface.createFromAsset(font.getAssets(), selectfont);
            timetext.setTypeface(plyph, Typeface.NORMAL);
        } else if (b == 8) {
            selectfont = "font/dotto.ttf";
            Typeface plyph = Typeface.createFromAsset(font.getAssets(), selectfont);
            timetext.setTypeface(plyph, Typeface.NORMAL);
        } else if (b == 9) {
            selectfont = "font/Rounded.ttf";
            Typeface plyph = Typeface.createFromAsset(font.getAssets(), selectfont);
            timetext.setTypeface(plyph, Typeface.NORMAL);
        }
        // Reattaching the adapter makes the lap rows redraw in the new font, which resets the
        // scroll, so the saved position is restored afterwards.
        mLstBooks.setAdapter(adapter);
        // Chooses the separator for this font and redraws the time.
        syousuukousin(b);
        mLstBooks.setSelectionFromTop(position, posi);
    }

    @SuppressLint("DefaultLocale")
    public static String format(long time) {//シンプルなタイマーのための変換
        val = time;
        switch (sentaku) {
            // Milliseconds, shown here with '.' as separator: 3,723,456 gives "01:02:03.456", or
            // "1:02:03.456" with padding off; 83,456 with padding off gives "1:23.456".
            case 0:
                if (hkey[5] == 0) {
                    testformat = String.format("%02d:%02d:%02d", time / 3600000, time % 3600000 / 60000, time % 3600000 % 60000 / 1000) + syousuu + String.format("%03d", time % 1000);
                } else {
                    if (time >= 3600000) {
                        testformat = String.format("%d:%02d:%02d", time / 3600000, time % 3600000 / 60000, time % 3600000 % 60000 / 1000) + syousuu + String.format("%03d", time % 1000);
                    } else if (time >= 60000) {
                        testformat = String.format("%d:%02d", time % 3600000 / 60000, time % 3600000 % 60000 / 1000) + syousuu + String.format("%03d", time % 1000);
                    } else {
                        testformat = String.format("%d", time % 3600000 % 60000 / 1000) + syousuu + String.format("%03d", time % 1000);
                    }
                }
                break;

            // Hundredths, cut off rather than rounded: 83,456 with padding off gives "1:23.45".
            case 1:
                if (hkey[5] == 0) {
                    testformat = String.format("%02d:%02d:%02d", time / 3600000, time % 3600000 / 60000, time % 3600000 % 60000 / 1000) + syousuu + String.format("%02d", time % 1000 / 10);
                } else {
                    if (time >= 3600000) {
                        testformat = String.format("%d:%02d:%02d", time / 3600000, time % 3600000 / 60000, time % 3600000 % 60000 / 1000) + syousuu + String.format("%02d", time % 1000 / 10);
                    } else if (time >= 60000) {
                        testformat = String.format("%d:%02d", time % 3600000 / 60000, time % 3600000 % 60000 / 1000) + syousuu + String.format("%02d", time % 1000 / 10);
                    } else {
                        testformat = String.format("%d", time % 3600000 % 60000 / 1000) + syousuu + String.format("%02d", time % 1000 / 10);
                    }
                }
                break;

            // Tenths: 83,456 becomes 834 tenths; since 834 is at least 600 it shows 834/600 = 1
            // minute, 834%600/10 = 23 seconds and 4 tenths, "1:23.4".
            case 2:
                // 1/10秒単位に切り捨て
                bigDecimalTime = BigDecimal.valueOf(val / 100);
                // Rounding down keeps the display from running ahead: 999 ms shows 0.9, not 1.0.
                bigDecimalTime = bigDecimalTime.setScale(0, BigDecimal.ROUND_DOWN);
                if (hkey[5] == 0) {
                    testformat = String.format("%02d:%02d:%02d", bigDecimalTime.longValue() / 36000, bigDecimalTime.longValue() % 36000 / 600, bigDecimalTime.longValue() % 36000 % 600 / 10) + syousuu + String.format("%01d", bigDecimalTime.longValue() % 36000 % 600 % 10);
                } else {
                    if (bigDecimalTime.longValue() >= 36000) {
                        testformat = String.format("%d:%02d:%02d", bigDecimalTime.longValue() / 36000, bigDecimalTime.longValue() % 36000 / 600, bigDecimalTime.longValue() % 36000 % 600 / 10) + syousuu + String.format("%01d", bigDecimalTime.longValue() % 36000 % 600 % 10);
                    } else if (bigDecimalTime.longValue() >= 600) {
                        testformat = String.format("%d:%02d", bigDecimalTime.longValue() % 36000 / 600, bigDecimalTime.longValue() % 36000 % 600 / 10) + syousuu + String.format("%01d", bigDecimalTime.longValue() % 36000 % 600 % 10);
                    } else {
                        // Under a minute only seconds and tenths remain: 59,999 ms is 599 tenths
                        // and shows "59.9".
                        testformat = String.format("%d", bigDecimalTime.longValue() / 10) + syousuu + String.format("%01d", bigDecimalTime.longValue() % 10);
                    }
                }
                break;

            // Whole seconds with no fraction or separator: 83,456 gives "1:23" with padding off
            // and "00:01:23" with it on.
            case 3:
                bigDecimalTime = BigDecimal.valueOf(val / 1000);
                bigDecimalTime = bigDecimalTime.setScale(0, BigDecimal.ROUND_DOWN);
                if (hkey[5] == 0) {
                    testformat = String.format("%02d:%02d:%02d", bigDecimalTime.longValue() / 3600, bigDecimalTime.longValue() % 3600 / 60, bigDecimalTime.longValue() % 3600 % 60);
                } else {
                    if (bigDecimalTime.longValue() >= 3600) {
                        testformat = String.format("%d:%02d:%02d", bigDecimalTime.longValue() / 3600, bigDecimalTime.longValue() % 3600 / 60, bigDecimalTime.longValue() % 3600 % 60);
                    } else if (bigDecimalTime.longValue() >= 60) {
                        testformat = String.format("%d:%02d", bigDecimalTime.longValue() % 3600 / 60, bigDecimalTime.longValue() % 3600 % 60);
                    } else {
                        testformat = String.format("%d", bigDecimalTime.longValue());
                    }
                }
                break;
        }
        return testformat;
    }

    // Width in dp is pixels over density, e.g. 1080 px at density 3.0 gives 360, which sizes the
    // adaptive anchored banner for the current orientation.
    private AdSize getAdSize() {
        // 画面幅から広告の幅を決める
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Reads the saved language index and makes that locale the default and the base resources'
    // configuration; 0 takes the system locale and an index outside 0 to 29 keeps
    // Locale.getDefault(). onCreate calls it before setContentView so the layout and strings
    // inflate in the chosen language.
    private void initialize() {
        Rhantei = pref.getInt(Rkey, 0);

        Locale locale = Locale.getDefault();

        if (Rhantei == 0) {
            Resources system = Resources.getSystem();
            Configuration config = system.getConfiguration();
            locale = config.locale;
        } else if (Rhantei == 1) {//アラブ
            locale = new Locale("ar");
        } else if (Rhantei == 2) {//チェコ
            locale = new Locale("cs");
        } else if (Rhantei == 3) {//デンマーク
            locale = new Locale("da");
        } else if (Rhantei == 4) {//ドイツ
            locale = new Locale("de");
        } else if (Rhantei == 5) {//ギリシャ
            locale = new Locale("el");
        } else if (Rhantei == 6) {
            locale = new Locale("en");
        } else if (Rhantei == 7) {
            locale = new Locale("es");
        } else if (Rhantei == 8) {//フィンランド
            locale = new Locale("fi");
        } else if (Rhantei == 9) {
            locale = new Locale("fr");
        } else if (Rhantei == 10) {
            // Java's Locale still uses the older codes "in" and "iw" for Indonesian and Hebrew.
            locale = new Locale("in");
        } else if (Rhantei == 11) {
            locale = new Locale("it");
        } else if (Rhantei == 12) {
            locale = new Locale("iw");
        } else if (Rhantei == 13) {
            locale = new Locale("ja");
        } else if (Rhantei == 14) {
            locale = new Locale("ko");
        } else if (Rhantei == 15) {
            locale = new Locale("ms");
        } else if (Rhantei == 16) {
            locale = new Locale("nl");
        } else if (Rhantei == 17) {
            locale = new Locale("no");
        } else if (Rhantei == 18) {
            locale = new Locale("pl");
        } else if (Rhantei == 19) {
            locale = new Locale("pt");
        } else if (Rhantei == 20) {
            locale = new Locale("ro");
        } else if (Rhantei == 21) {
            locale = new Locale("ru");
        } else if (Rhantei == 22) {
            locale = new Locale("sk");
        } else if (Rhantei == 23) {
            locale = new Locale("sv");
        } else if (Rhantei == 24) {
            locale = new Locale("th");
        } else if (Rhantei == 25) {
            locale = new Locale("tr");
        } else if (Rhantei == 26) {
            locale = new Locale("uk");
        } else if (Rhantei == 27) {
            locale = new Locale("vi");
        } else if (Rhantei == 28) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (Rhantei == 29) {
            locale = Locale.TRADITIONAL_CHINESE;
        }

        // Locale.setDefault also feeds localehantei and the Japanese-or-English choices for the
        // dialogs elsewhere in this class.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, null);
    }

    // Uses exact Locale.equals, so only the listed language-only or language-country pairs get
    // '.': en_US gets '.', but en_AU or en_IN is not in the list and gets ','.
    private static void localehantei() {//小数点の記号を決める
        Locale locale = Locale.getDefault();
        if (Locale.ENGLISH.equals(locale) || Locale.CHINESE.equals(locale) || Locale.CHINA.equals(locale) || Locale.KOREAN.equals(locale) || Locale.KOREA.equals(locale) || Locale.TRADITIONAL_CHINESE.equals(locale) || Locale.TAIWAN.equals(locale) || Locale.UK.equals(locale) || Locale.US.equals(locale) || Locale.CANADA.equals(locale) || Locale.PRC.equals(locale) || Locale.JAPAN.equals(locale) || Locale.JAPANESE.equals(locale)) {
            syousuu = ".";
        } else {
            syousuu = ",";
        }
    }

    // Opens the settings dialog, saving the list scroll position first.
    private void menu1() {
        showRegistDialog3();
    }

    // Destroys the banner first, then requests the other orientation; an undefined or square
    // orientation leaves it unchanged. A new banner is built by adviewstart when
    // onConfigurationChanged runs.
    private void menu2() {
        adView.setVisibility(View.GONE);
        adView.destroy();
        adView = null;
        adContainerView = null;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // Shows the export choices; OK builds the text from the lap list and sends it to the
    // clipboard, a CSV or text file, or a share target.
    private void menu3() {
        final CharSequence[] menulist = {getString(R.string.export_clipboard), getString(R.string.export_csv), getString(R.string.export_txt), getString(R.string.export_share)};
        titlcolor = new TextView(SimpleStopwatchActivity.this);
        titlcolor.setText(getString(R.string.export_title));
        titlcolor.setTextSize(30);
        titlcolor.setGravity(Gravity.CENTER);
        m_Dlg = new AlertDialog.Builder(SimpleStopwatchActivity.this)
                .setCustomTitle(titlcolor)
                .setSingleChoiceItems(menulist, Exhantei, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // selectedに選択された項目が入っています
                        if (which == 0) {
                            Exhantei = 0;
                        } else if (which == 1) {
                            Exhantei = 1;
                        } else if (which == 2) {
                            Exhantei = 2;
                        } else if (which == 3) {
                            Exhantei = 3;
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int a = array.size();
                        copylist = "";

                        // CSV and text files get CRLF line endings; clipboard and share use LF.
                        String rnd = "\n";
                        if (Exhantei == 1 || Exhantei == 2) {
                            rnd = "\r\n";
                        }
                        int Pno = 0;
                        // Walks adapter positions 0 up to array.size()-1, newest lap first,
                        // writing "number  text" per line; a position the adapter lacks is skipped
                        // by the empty catch.
                        while (0 < a) {
                            a--;
                            try {
                                raptimelist listItem = adapter.getItem(Pno);
                                copylist = copylist + listItem.number + "  " + listItem.text + rnd;
                            } catch (Exception e) {
                            }
                            Pno++;
                        }

                        // The parts are not zero padded, so month 3, day 7 at 9:05:02 ends in
                        // "-3-7-9-5-2".
                        Calendar mCal = Calendar.getInstance();
                        String dateText = String.valueOf(mCal.get(Calendar.YEAR));
                        dateText += "-" + String.valueOf((mCal.get(Calendar.MONTH) + 1));
                        dateText += "-" + String.valueOf(mCal.get(Calendar.DATE));
                        dateText += "-" + String.valueOf(mCal.get(Calendar.HOUR_OF_DAY));
                        dateText += "-" + String.valueOf(mCal.get(Calendar.MINUTE));
                        dateText += "-" + String.valueOf(mCal.get(Calendar.SECOND));
                        nitiji = dateText;
                        // The app title and the export label with the timestamp go above the laps.
                        copylist = getString(R.string.app_title) + rnd + getString(R.string.export_header) + "(" + nitiji + ")" + rnd + copylist;
                        switch (Exhantei) {
                            case 0://クリップボード保存
                                copyToClipboard(copylist);
                                // The confirmation toast, which repeats the whole export, appears
                                // only below API 33.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                    Toast.makeText(SimpleStopwatchActivity.this, SimpleStopwatchActivity.this.getString(R.string.copied) + rnd + copylist, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1://CSV保存
                                // From API 29 the file goes to the app's own documents directory,
                                // so no storage permission is asked for.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    showAlarmDialog2(copylist, "csv", nitiji);
                                } else {
                                    // Below API 29 writing needs WRITE_EXTERNAL_STORAGE; request
                                    // code 1 for CSV or 2 for text lets onRequestPermissionsResult
                                    // resume the same export once granted.
                                    if (ContextCompat.checkSelfPermission(SimpleStopwatchActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//権限があるか判断
                                        showAlarmDialog2(copylist, "csv", nitiji);
                                    } else { //ALERT付き
                                        // When a rationale is due, a Japanese or English
                                        // explanation comes first and its OK button makes the
                                        // request; otherwise the request is made at once with a
                                        // toast.
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(SimpleStopwatchActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            if (Locale.JAPAN.equals(Locale.getDefault()) || Locale.JAPANESE.equals(Locale.getDefault())) {
                                                new AlertDialog.Builder(SimpleStopwatchActivity.this)
                                                        .setTitle("エクスポート機能")
                                                        .setMessage("タイムを保存するにはストレージへのアクセス許可が必要です。")
                                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                ActivityCompat.requestPermissions(SimpleStopwatchActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                            } else {
                                                new AlertDialog.Builder(SimpleStopwatchActivity.this)
                                                        .setTitle("Export function.")
                                                        .setMessage("This feature requires access to the storage.")
                                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                ActivityCompat.requestPermissions(SimpleStopwatchActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                            }
                                        } else {
                                            ActivityCompat.requestPermissions(SimpleStopwatchActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                            Toast.makeText(SimpleStopwatchActivity.this, getString(R.string.permission_needed), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                                break;
                            case 2://TXT保存
                                // Same flow as the CSV case, with request code 2 so the result
                                // resumes a text export.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    showAlarmDialog2(copylist, "txt", nitiji);
                                } else {
                                    if (ContextCompat.checkSelfPermission(SimpleStopwatchActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//権限があるか判断
                                        showAlarmDialog2(copylist, "txt", nitiji);
                                    } else { //ALERT付き
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(SimpleStopwatchActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            if (Locale.JAPAN.equals(Locale.getDefault()) || Locale.JAPANESE.equals(Locale.getDefault())) {
                                                new AlertDialog.Builder(SimpleStopwatchActivity.this)
                                                        .setTitle("エクスポート機能")
                                                        .setMessage("タイムを保存するにはストレージへのアクセス許可が必要です。")
                                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                ActivityCompat.requestPermissions(SimpleStopwatchActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                            } else {
                                                new AlertDialog.Builder(SimpleStopwatchActivity.this)
                                                        .setTitle("Export function.")
                                                        .setMessage("This feature requires access to the storage.")
                                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                ActivityCompat.requestPermissions(SimpleStopwatchActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                                                            }
                                                        })
                                                        .create()
                                                        .show();
                                            }
                                        } else {
                                            ActivityCompat.requestPermissions(SimpleStopwatchActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                                            Toast.makeText(SimpleStopwatchActivity.this, getString(R.string.permission_needed), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                                break;
                            case 3:
                                try {
                                    // 送信処理を宣言（固定）
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    //文字列を送信するならtext/plain
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_TEXT, copylist);
                                    startActivity(intent);

                                    // Marks the second interstitial to be shown in onRestart when
                                    // the user comes back from the sharing app.
                                    allkoukoku = 2;
                                } catch (Exception e) {
                                }
                                break;
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /* User clicked Cancel */
                    }
                })
                .show();
    }

    private void menu4() {
        showRegistDialog4();
    }

    // On tablets, sizecase 4 or 6, toggles the action bar; otherwise toggles the Bar layout.
    // Hiding shows a toast, and the new barh is committed so barhantei restores it on the next
    // launch.
    private void menu5() {
        if (sizecase == 6 || sizecase == 4) {
            ActionBar actionBar = getActionBar();
            if (barh == 0) {
                actionBar.hide();
                barh = 1;
                Toast.makeText(SimpleStopwatchActivity.this, getString(R.string.bar_hidden), Toast.LENGTH_LONG).show();
            } else {
                actionBar.show();
                barh = 0;
            }
        } else {
            if (Bar.getVisibility() == View.VISIBLE) {
                Bar.setVisibility(View.GONE);
                barh = 1;
                Toast.makeText(SimpleStopwatchActivity.this, getString(R.string.bar_hidden), Toast.LENGTH_LONG).show();
            } else {
                Bar.setVisibility(View.VISIBLE);
                barh = 0;
            }
        }

        editor = pref.edit();
        //Preferenceに保存
        editor.putInt(barkey, barh);
        //保存を実行
        editor.commit();
    }

    // Opens the store listing of a separate donation package, picking the store by whether
    // Build.MANUFACTURER contains a particular vendor name.
    private void menu7() {
        String Manufacturer = Build.MANUFACTURER;

        Uri uri;

        if (Manufacturer.indexOf("Amazon") != -1
                || (Manufacturer.equals("Amazon"))) {
            uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple.donate");
        } else {
            uri = Uri.parse("http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple.donate");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    // Opens SonotaActivity.
    private void menu8() {
        Intent i = new Intent(getApplicationContext(), SonotaActivity.class);

        startActivity(i);
    }

    // Shows 30 language names; the checked row index is the same number initialize maps to a
    // Locale.
    private void menuR() {
        final CharSequence[] listDatalist = {getString(R.string.lang_0), getString(R.string.lang_1), getString(R.string.lang_2), getString(R.string.lang_3),
                getString(R.string.lang_4), getString(R.string.lang_5), getString(R.string.lang_6), getString(R.string.lang_7),
                getString(R.string.lang_8), getString(R.string.lang_9), getString(R.string.lang_10), getString(R.string.lang_11),
                getString(R.string.lang_12), getString(R.string.lang_13), getString(R.string.lang_14), getString(R.string.lang_15),
                getString(R.string.lang_16), getString(R.string.lang_17), getString(R.string.lang_18), getString(R.string.lang_19),
                getString(R.string.lang_20), getString(R.string.lang_21), getString(R.string.lang_22), getString(R.string.lang_23),
                getString(R.string.lang_24), getString(R.string.lang_25), getString(R.string.lang_26), getString(R.string.lang_27),
                getString(R.string.lang_28), getString(R.string.lang_29)};
        // Rereads the saved index, so a choice left in Rhantei by a cancelled dialog is discarded.
        Rhantei = pref.getInt(Rkey, 0);
        titlcolor = new TextView(SimpleStopwatchActivity.this);
        titlcolor.setText(getString(R.string.language));
        titlcolor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        titlcolor.setGravity(Gravity.CENTER);
        m_Dlg = new AlertDialog.Builder(SimpleStopwatchActivity.this)
                .setCustomTitle(titlcolor)
                .setSingleChoiceItems(listDatalist, Rhantei, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Rhantei = 0;
                        } else if (which == 1) {
                            Rhantei = 1;
                        } else if (which == 2) {
                            Rhantei = 2;
                        } else if (which == 3) {
                            Rhantei = 3;
                        } else if (which == 4) {
                            Rhantei = 4;
                        } else if (which == 5) {
                            Rhantei = 5;
                        } else if (which == 6) {
                            Rhantei = 6;
                        } else if (which == 7) {
                            Rhantei = 7;
                        } else if (which == 8) {
                            Rhantei = 8;
                        } else if (which == 9) {
                            Rhantei = 9;
                        } else if (which == 10) {
                            Rhantei = 10;
                        } else if (which == 11) {
                            Rhantei = 11;
                        } else if (which == 12) {
                            Rhantei = 12;
                        } else if (which == 13) {
                            Rhantei = 13;
                        } else if (which == 14) {
                            Rhantei = 14;
                        } else if (which == 15) {
                            Rhantei = 15;
                        } else if (which == 16) {
                            Rhantei = 16;
                        } else if (which == 17) {
                            Rhantei = 17;
                        } else if (which == 18) {
                            Rhantei = 18;
                        } else if (which == 19) {
                            Rhantei = 19;
                        } else if (which == 20) {
                            Rhantei = 20;
                        } else if (which == 21) {
                            Rhantei = 21;
                        } else if (which == 22) {
                            Rhantei = 22;
                        } else if (which == 23) {
                            Rhantei = 23;
                        } else if (which == 24) {
                            Rhantei = 24;
                        } else if (which == 25) {
                            Rhantei = 25;
                        } else if (which == 26) {
                            Rhantei = 26;
                        } else if (which == 27) {
                            Rhantei = 27;
                        } else if (which == 28) {
                            Rhantei = 28;
                        } else if (which == 29) {
                            Rhantei = 29;
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves and applies the locale, then starts localechange and finishes this
                        // activity so the screen is rebuilt with the new strings.
                        editor = pref.edit();
                        editor.putInt(Rkey, Rhantei);
                        editor.commit();
                        initialize();

                        Intent s = new Intent(getApplicationContext(), localechange.class);
                        startActivity(s);
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    // Opens this app's page in the system settings, where the user can grant a permission that can
    // no longer be requested from the app.
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    // Shows the target path and, on OK, writes str there as UTF-8. Below API 29 the path is the
    // external storage root, then a folder named after the app title, then timestamp.extension;
    // from API 29 it is the app's external Documents directory. The title copies the timer colours
    // but keeps its default background when that colour is black.
    private void showAlarmDialog2(final String str, final String klist, String nitiji) {
        titlcolor = new TextView(this);
        titlcolor.setGravity(Gravity.CENTER);
        titlcolor.setTextColor(SimpleStopwatchActivity.selectcolor);
        if (SimpleStopwatchActivity.selectcolorb != Color.BLACK) {
            titlcolor.setBackgroundColor(SimpleStopwatchActivity.selectcolorb);
        }
        if (klist.equals("csv")) {
            titlcolor.setText(getString(R.string.export_csv));
        } else if (klist.equals("txt")) {
            titlcolor.setText(getString(R.string.export_txt));
        } else {
            titlcolor.setText(getString(R.string.save_title));
        }

        titlcolor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        String sentakutxt;
        final File saveFile;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            sentakutxt = Environment.getExternalStorageDirectory() + "/" + this.getString(R.string.app_title) + "/" + nitiji + "." + klist;
            saveFile = new File(sentakutxt);
        } else {
            saveFile = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), nitiji + "." + klist);
            sentakutxt = saveFile.getPath();
        }
        mm_Dlg = new AlertDialog.Builder(this)
                .setCustomTitle(titlcolor)
                .setMessage(sentakutxt)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String strData = str;
                                // mkdir's result is not checked; if the folder is still missing,
                                // opening the stream throws and the catch shows save_failed.
                                saveFile.getParentFile().mkdir();
                                // The file is opened in append mode, so a second export in the
                                // same second adds to the existing file. It is closed on every path.
                                try (FileOutputStream out = new FileOutputStream(saveFile, true)) {
                                    OutputStreamWriter outWriter = new OutputStreamWriter(out, "UTF-8");
                                    BufferedWriter buffWriter = new BufferedWriter(outWriter);
                                    buffWriter.write(strData);
                                    buffWriter.flush();
                                    buffWriter.close();
                                    // The toast repeats the saved text after the CSV or text saved
                                    // message.
                                    if (klist == "csv") {
                                        Toast.makeText(SimpleStopwatchActivity.this, SimpleStopwatchActivity.this.getString(R.string.csv_saved) + "\r\n" + strData, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(SimpleStopwatchActivity.this, SimpleStopwatchActivity.this.getString(R.string.txt_saved) + "\r\n" + strData, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // もろもろエラー処理
                                    Toast.makeText(SimpleStopwatchActivity.this, SimpleStopwatchActivity.this.getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                .show();
        mm_Dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    // Opens AccountRegistDialog2 bound to this activity, with a ResultListener2 that declares no
    // methods of its own.
    private void showRegistDialog2() {
        ResultListener2 listener = new ResultListener2();
        AccountRegistDialog2 cdd = new AccountRegistDialog2(this);
        cdd.activity = this;
        cdd.listener = listener;
        cdd.show();
        cdd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    // Records the lap list scroll position, then opens the settings dialog with fixed starting
    // values; outside touches do not close it.
    private void showRegistDialog3() {
        try {
            // getChildAt(0) is null when no row is visible, so the catch keeps the previous
            // position and posi.
            position = mLstBooks.getFirstVisiblePosition();
            posi = mLstBooks.getChildAt(0).getTop();
        } catch (Exception e) {
        }
        ResultListener3 listener = new ResultListener3();
        AccountRegistDialog3 cdd = new AccountRegistDialog3(this, R.style.SettingsDialog);
        cdd.textColor = Color.WHITE;
        cdd.backColor = Color.BLACK;
        cdd.slpValue = 0;
        cdd.vibValue = 0;
        cdd.stpValue = 0;
        cdd.cntValue = 1;
        cdd.hkeyValue = 0;
        cdd.activity = this;
        cdd.listener = listener;
        cdd.setCanceledOnTouchOutside(false);
        cdd.show();

        cdd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    // Opens the background and transparency dialog, whose ResultListener4 starts the image
    // pickers; onRequestPermissionsResult also reopens it for request code 0.
    private void showRegistDialog4() {
        ResultListener4 listener = new ResultListener4();
        AccountRegistDialog4 cdd = new AccountRegistDialog4(this);
        cdd.activity = this;
        cdd.listener = listener;
        cdd.setCanceledOnTouchOutside(false);
        cdd.show();

        cdd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    // Opens the rating dialog; its ResultListenerR updates the launch and rating counters.
    private void showRegistDialogR() {
        ResultListenerR listener = new ResultListenerR();
        AccountRegistDialogR cdd = new AccountRegistDialogR(this);
        cdd.activity = this;
        cdd.listener = listener;
        cdd.show();
        cdd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    // Fonts 4 to 7 and 9 use ':' before the fraction; other fonts fall back to the locale rule.
    // The time is redrawn so the change shows even while stopped, when no tick runs.
    public static void syousuukousin(int a) { //VIEWを更新
        if (a == 7 || a == 5 || a == 6 || a == 4 || a == 9) {
            syousuu = ":";
        } else {
            localehantei();
        }
        timetextkousin();
    }

    // Redraws from the stored elapsedTime without waiting for a tick, which is the only redraw
    // while the timer is stopped.
    public static void timetextkousin() {
        timetext.setText(format(elapsedTime));
    }

    // Alpha is 255 − percent×255/100 with integer division: 0 gives 255 (opaque), 50 gives 128,
    // 100 gives 0. The colour index follows the same 0 to 9 table as colorset, with custom RGB for
    // 8; any other index leaves the panel as it was.
    public static void toukadoset(int alpha, int kesikeshi, int r, int g, int b) {
        if (kesikeshi == 0) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), 255, 0, 0));
        } else if (kesikeshi == 1) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), 0, 255, 0));
        } else if (kesikeshi == 2) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), 0, 0, 255));
        } else if (kesikeshi == 3) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), 0, 255, 255));
        } else if (kesikeshi == 4) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), 255, 255, 0));
        } else if (kesikeshi == 5) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), 255, 0, 255));
        } else if (kesikeshi == 6) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), 136, 136, 136));
        } else if (kesikeshi == 7) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), 255, 255, 255));
        } else if (kesikeshi == 8) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), r, g, b));
        } else if (kesikeshi == 9) {
            iro.setBackgroundColor(Color.argb((255) - (alpha * 255 / 100), 0, 0, 0));
        }
    }

    // 0 lets the window show over the lock screen and turn the screen on, 1 undoes that. Up to API
    // 25 it uses window flags including keyguard dismissal, on 26 the flags plus
    // requestDismissKeyguard, from 27 the activity methods; onCreate calls it with 0.
    public void LockSelect(int i) {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (i == 0) {
            // ロック画面の上に表示する
            int sdk = Build.VERSION.SDK_INT;
            if (sdk <= 25) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                return;
            }
            if (sdk <= 26) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                keyguardManager.requestDismissKeyguard(this, null);
                return;
            }
            if (sdk >= 27) {
                setShowWhenLocked(true);
                setTurnScreenOn(true);
                keyguardManager.requestDismissKeyguard(this, null);
                return;
            }
        } else if (i == 1) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk <= 25) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                return;
            }
            // On API 26 only the two flags set there are cleared; the earlier keyguard request is
            // not reversed.
            if (sdk <= 26) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                return;
            }
            if (sdk >= 27) {
                setShowWhenLocked(false);
                setTurnScreenOn(false);
            }
        }
    }

    // Initialises the ads SDK and places a new adaptive banner in adContainer, recording in
    // koukokuh1 whether it loaded. It runs in onCreate and again on each configuration change,
    // while interstitialFlagA keeps the interstitial loads to the first call.
    public void adviewstart() {
        // Google Mobile Ads SDKを初期化
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // 広告サイズを設定
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        // レイアウトに広告ビューを追加します
        adContainerView = (FrameLayout) findViewById(R.id.adContainer);

        // 広告リクエストを初期化
        AdRequest adRequest = new AdRequest.Builder().build();

        adContainerView.addView(adView);

        // 広告リクエストを読み込む
        adView.loadAd(adRequest);

        // 通知リスナーを設定
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // 広告の読み込み失敗
                koukokuh1 = 0;
            }

            @Override
            public void onAdLoaded() {
                // 広告の読み込み成功
                koukokuh1 = 1;
            }
        });

        if (!interstitialFlagA) {
            interstitialCreate();
            interstitialFlagA = true;
        }
    }

    // Applies colorsentakub to conb and selectcolorb, with Color4 to Color6 for the custom choice;
    // it repeats the background half of colorset without retinting the panel.
    public void backcolorset() {
        if (colorsentakub == 0) {
            conb.setBackgroundColor(Color.RED);
            selectcolorb = Color.RED;
        } else if (colorsentakub == 1) {
            conb.setBackgroundColor(Color.GREEN);
            selectcolorb = Color.GREEN;
        } else if (colorsentakub == 2) {
            conb.setBackgroundColor(Color.BLUE);
            selectcolorb = Color.BLUE;
        } else if (colorsentakub == 3) {
            conb.setBackgroundColor(Color.CYAN);
            selectcolorb = Color.CYAN;
        } else if (colorsentakub == 4) {
            conb.setBackgroundColor(Color.YELLOW);
            selectcolorb = Color.YELLOW;
        } else if (colorsentakub == 5) {
            conb.setBackgroundColor(Color.MAGENTA);
            selectcolorb = Color.MAGENTA;
        } else if (colorsentakub == 6) {
            conb.setBackgroundColor(Color.GRAY);
            selectcolorb = Color.GRAY;
        } else if (colorsentakub == 7) {
            conb.setBackgroundColor(Color.WHITE);
            selectcolorb = Color.WHITE;
        } else if (colorsentakub == 8) {
            conb.setBackgroundColor(Color.rgb(Color4, Color5, Color6));
            selectcolorb = Color.rgb(Color4, Color5, Color6);
        } else if (colorsentakub == 9) {
            conb.setBackgroundColor(Color.BLACK);
            selectcolorb = Color.BLACK;
        }
    }

    // Applies the saved barh at startup: tablets show or hide the action bar, phones the Bar
    // layout.
    public void barhantei() {
        if (sizecase == 4 || sizecase == 6) {
            ActionBar actionBar = getActionBar();
            if (barh == 0) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
            return;
        }
        if (barh == 0) {
            Bar.setVisibility(View.VISIBLE);
        } else {
            Bar.setVisibility(View.GONE);
        }
    }

    // Back opens the rating dialog when the launch counter is 13 or a multiple of 10 from 20 up
    // and the user has not rated; both key events are consumed, but the dialog opens on release
    // only. With hwkh set, volume up toggles start and stop, and volume down laps while running or
    // resets while stopped. Acting on ACTION_UP gives one action per press, and returning true
    // keeps the volume from changing.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 起動回数が一定に達し未評価なら、戻るキーで評価ダイアログを出す
        if ((syokai == 13 || (syokai % 10 == 0 && syokai >= 13)) && rateinged == 0
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                showRegistDialogR();
            }
            return true;
        }
        if (hwkh == 1) {
            // 音量キーで操作
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (hantei == 1) {
                        stopmenu();
                    } else {
                        startmenu();
                    }
                }
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (hantei == 1) {
                        rapmenu(elapsedTime);
                    } else {
                        resetmenu();
                    }
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // Shows the first interstitial if one has loaded; the field stays null until a load succeeds,
    // so a failed load shows nothing.
    public void displayInterstitial() {
        // Show the ad if it's ready.
        if (interstitial != null) {
            interstitial.show(this);
        }
    }

    // Same as displayInterstitial for the second ad, used after a share export.
    public void displayInterstitial2() {
        // Show the ad if it's ready.
        if (interstitial2 != null) {
            interstitial2.show(this);
        }
    }

    // Splits time with fixed divisors: 123,456 gives 0 for the first field, 123,456 % 360,000 /
    // 6,000 = 20 for the second, 3,456 / 100 = 34 for the third and 56 after the separator, so
    // "00:20:34.56" with '.'.
    public String format2(long time) {
        long min = 0;
        long sec = 0;
        long msec = 0;
        min = time / 360000;
        sec = time % 360000;
        msec = sec % 6000;
        sec = sec / 6000;
        msec = msec / 100;
        testformat2 = String.format("%02d:%02d:%02d", min, sec, msec) + syousuu + String.format("%02d", time % 100);
        return testformat2;
    }

    // 1 sets the fullscreen window flag; any other value clears it.
    public void fullhantei(int hantei) {
        if (hantei == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // Picks an image to use without cropping, request code REQUEST_GET_CONTENT1; from API 33 it
    // uses the system photo picker, earlier an ACTION_PICK intent for image types.
    public void haikeitest1() {
        // 相手アプリの画像ギャラリーを呼び出すIntentを発行
        Intent intent = new Intent();
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent0 = new Intent(MediaStore.ACTION_PICK_IMAGES);
            startActivityForResult(intent0, REQUEST_GET_CONTENT1);
        } else {
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(intent, REQUEST_GET_CONTENT1);
        }
    }

    // Same picker, but REQUEST_GET_CONTENT sends the chosen image on to the crop screen first.
    public void haikeitest2() {
        // 相手アプリの画像ギャラリーを呼び出すIntentを発行
        Intent intent = new Intent();
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent0 = new Intent(MediaStore.ACTION_PICK_IMAGES);
            startActivityForResult(intent0, REQUEST_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(intent, REQUEST_GET_CONTENT);
        }
    }

    // While the counter is below 6 it sizes the UI for the screen, shows the help, writes 6 and
    // returns without counting this launch; later launches show the update notes when the stored
    // version is below 56 and add one to the counter. Both paths save version 56. yomikomi runs
    // after this and rereads textsize, Btnsize and the counter, which is how sizehaitei's values
    // reach the display.
    public void hajimete() {
        if (syokai < 6) {
            // 初回起動時は画面サイズから表示サイズを決めて説明を表示
            sizehaitei();
            showDialog(DIALOG_ID1);
            editor = pref.edit();
            editor.putInt(key23, 6);
            editor.commit();
            // hkey[1] records how settime compares with elapsedTime: 5 if settime is larger, 1 if
            // smaller, 0 if settime is 0 or the two are equal.
            if (settime > 0 && settime > elapsedTime) {
                hkey[1] = 5;
            } else if (settime > 0 && settime < elapsedTime) {
                hkey[1] = 1;
            } else {
                hkey[1] = 0;
            }
            editor = pref.edit();
            editor.putLong(key0[1], hkey[1]);
            editor.putLong(key0[3], hkey[3]);
            editor.putInt(verkey, 56);
            editor.commit();
            return;
        }
        if (verkazu < 56) {
            showDialog(DIALOG_ID2);
        }
        syokai++;
        editor = pref.edit();
        editor.putInt(key23, syokai);
        editor.putInt(verkey, 56);
        editor.commit();
    }

    // Shows the button set for the saved state. When running, it reloads the start time and
    // carried-over time and restarts the tick, so a run begun before the process ended continues
    // from the wall clock.
    public void hantei() {
        if (hantei == 1) {
            signA = 1;
            now = pref.getLong(key9, 0);
            restart = pref.getLong(key8, 0);
            mHandler.removeCallbacks(mUpdateTimeTask);
            mHandler.postDelayed(mUpdateTimeTask, ratenumber);
            startbtn.setVisibility(View.INVISIBLE);
            stopbtn.setVisibility(View.VISIBLE);
            resetbtn.setVisibility(View.INVISIBLE);
            rapbtn.setVisibility(View.VISIBLE);
        } else {
            startbtn.setVisibility(View.VISIBLE);
            stopbtn.setVisibility(View.INVISIBLE);
            resetbtn.setVisibility(View.VISIBLE);
            rapbtn.setVisibility(View.INVISIBLE);
        }
    }

    // Loads two interstitials; each field is set only on success, so a failed load leaves it null
    // and its display method does nothing.
    public void interstitialCreate() {
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        interstitial = ad;
                    }
                });
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        interstitial2 = ad;
                    }
                });
    }

    /** 保存されたラップ文字列から選択項目を取り除く */
    public String itemdelete(String itemtest) {
        adapter.remove(gi);

        // Scans from the end counting 'P' terminators. Entries are stored oldest first while
        // itemid2 counts from the newest, so the (itemid2+1)-th 'P' found ends the chosen entry
        // (h2) and the next one ends the entry before it, making check the chosen entry's first
        // index. For "aPbPcP" and itemid2 1, h2 is 3, check is 2, and the result is "aP" + "cP".
        int check = 0, h = 0, h2 = 0;
        String ListData = itemtest;
        String table1;
        String table2;
        int sl = ListData.length() - 1;
        while (itemid2 + 2 > h) {
            // An empty string makes charAt(-1) throw StringIndexOutOfBoundsException, which
            // showDialog catches and reports with delete_failed.
            if (ListData.charAt(sl) == 'P') {
                h++;
                if (itemid2 + 1 == h) {
                    h2 = sl;
                } else {
                    if (itemid2 + 2 == h) {
                        check = sl + 1;
                    }
                }
            }
            sl--;
            // Once the scan has passed index 0 without finding the earlier terminator, the chosen
            // entry is the oldest: it starts at 0, and h is raised so that the loop ends.
            if (0 > sl) {
                check = 0;
                h++;
            }
        }
        table1 = ListData.substring(0, check);
        table2 = ListData.substring(h2 + 1, ListData.length());
        return table1 + table2;
    }

    // Rebuilds the lap list from the two 'P'-terminated strings, read oldest first; each pair is
    // inserted at position 0 so the newest ends at the top, and its number is appended to array in
    // stored order. Lap texts hold only digits, separators and a hyphen, so 'P' cannot occur
    // inside one.
    public void listset() {
        listtest = pref.getString(key17, "");
        listno = pref.getString(key6, "");

        // Stops once 3 or fewer characters remain, which ends the loop at the empty string; the
        // shortest possible entry, "0‐0P", has 4.
        while (listtest.length() > 3) {
            String lapText = listtest.substring(0, listtest.indexOf('P'));
            int listno2 = Integer.parseInt(listno.substring(0, listno.indexOf('P')));
            listtest = listtest.substring(listtest.indexOf('P') + 1, listtest.length());
            listno = listno.substring(listno.indexOf('P') + 1, listno.length());

            adapter.insert(new raptimelist(listno2, lapText), 0);
            array.add(listno2);
            mLstBooks.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 切り抜き結果
        if (requestCode == 69 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (resultUri != null) {
                    try {
                        resultUri.getPath();
                        // The full cropped image is shown at once; a shrunk copy is then saved on
                        // a worker thread behind a loading indicator, and handler replaces the
                        // image with it and hides the indicator.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        haikei.setImageBitmap(bitmap);
                        uri1 = resultUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Progressbar0.setVisibility(View.VISIBLE);
                            cdtext.setText("Now Loading...");
                            cdtext.setVisibility(View.VISIBLE);
                        } else {
                            dialog = new ProgressDialog(this);
                            dialog.setTitle("Loading");
                            dialog.setMessage("Now Loading...");
                            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog.show();
                        }
                        new Thread(new BackgroundImageSaver()).start();
                    } catch (Exception e) {
                        Toast.makeText(this, "Error loading image.", Toast.LENGTH_SHORT).show();
                        System.out.println("NO IMAGE DATA FOUND");
                    }
                } else {
                    System.out.println("NO IMAGE DATA FOUND");
                }
            } else {
                System.out.println("NO RESULT");
            }
        } else if (resultCode == 96) {
            ((Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error")).printStackTrace();
        }
        // ギャラリーから選んだ画像を切り抜きへ
        if (requestCode == REQUEST_GET_CONTENT && resultCode == RESULT_OK) {
            // The crop output goes to "SelectedPic" in the cache directory, with the background
            // view's aspect ratio and at most half its size: a 1080×1920 view gives ratio
            // 1080:1920 and a 540×960 limit.
            Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SelectedPic"));
            Bundle options = new Bundle();
            options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
            float aspectX = width;
            float aspectY = height;
            options.putFloat("com.yalantis.ucrop.AspectRatioX", aspectX);
            options.putFloat("com.yalantis.ucrop.AspectRatioY", aspectY);
            int maxX = width / 2;
            int maxY = height / 2;
            options.putInt("com.yalantis.ucrop.MaxSizeX", maxX);
            options.putInt("com.yalantis.ucrop.MaxSizeY", maxY);
            Uri sourceUri = data.getData();
            Intent cropIntent = new Intent();
            Bundle cropBundle = new Bundle();
            cropBundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            cropBundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            cropBundle.putAll(options);
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(cropBundle);
            startActivityForResult(cropIntent, 69);
        }
        if (requestCode == REQUEST_GET_CONTENT1 && resultCode == RESULT_OK) {
            // An uncropped pick is saved directly; the view stays empty until handler shows the
            // saved bitmap.
            haikei.setImageDrawable(null);
            uri1 = data.getData();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Progressbar0.setVisibility(View.VISIBLE);
                cdtext.setText("Now Loading...");
                cdtext.setVisibility(View.VISIBLE);
            } else {
                dialog = new ProgressDialog(this);
                dialog.setTitle("Loading");
                dialog.setMessage("Now Loading...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.show();
            }
            new Thread(new BackgroundImageSaver()).start();
        }
    }

    // Routes by comparing the view with the static button fields. kansetu is created in code and
    // hidden; a click on it sets kv so that click does not vibrate.
    @Override
    public void onClick(View v) {
        if (v == startbtn) {
            startmenu();
        } else if (v == stopbtn) {
            stopmenu();
        } else if (v == resetbtn) {
            resetmenu();
        } else if (v == rapbtn) {
            rapmenu(elapsedTime);
        } else if (v == kansetu) {
            kv = 1;
            if (kansetuh == 0) {
                rtsize = AccountRegistDialog3.rtSize;
                mLstBooks.setAdapter(adapter);
                syorih = 0;
                mLstBooks.setSelectionFromTop(position, posi);
            } else if (kansetuh == 2) {
                fullhantei(AccountRegistDialog3.flsSetting);
            }
        }
        // With vibration on, each other click vibrates for 40 ms; after a kansetu click kv is
        // reset to 0 instead.
        if (vibh == 1) {
            if (kv == 0) {
                mVib.vibrate(40);
                return;
            }
            kv = 0;
        }
    }

    // On devices whose manufacturer string contains a particular vendor name, landscape is
    // fullscreen and portrait is not. adviewstart then builds a new banner, which menu2 relies on
    // after destroying the old one.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String Manufacturer = Build.MANUFACTURER;
        if (Manufacturer.indexOf("Amazon") != -1 || Manufacturer.equals("Amazon")) {
            int orientation = getResources().getConfiguration().orientation;
            try {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            } catch (IllegalStateException e) {
            }
        }
        adviewstart();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens under 600 dp smallest width count as phones, sizecase 5, others as tablets, 6;
        // sizecase picks the bar, the options menu and the long-press list.
        int sizeDpi = this.getApplicationContext().getResources().getConfiguration().smallestScreenWidthDp;
        if (sizeDpi < 600) {
            sizecase = 5;
        } else {
            sizecase = 6;
        }
        setTheme(R.style.AppTheme);

        // Preferences must be open before initialize reads the language, and the language must be
        // set before setContentView inflates text.
        pref = getSharedPreferences(PREF_KEY, Activity.MODE_PRIVATE);
        initialize();
        setContentView(R.layout.main);
        // The banner and the remote notice check start before the views are looked up.
        adviewstart();
        update_appeal_check();

        mLstBooks = (ListView) findViewById(R.id.laplist);
        iro = findViewById(R.id.iro);
        startbtn = (Button) findViewById(R.id.start); // ボタンとレイアウトをつなぐ
        stopbtn = (Button) findViewById(R.id.stop);
        resetbtn = (Button) findViewById(R.id.reset);
        rapbtn = (Button) findViewById(R.id.lap);
        timetext = (TextView) findViewById(R.id.timetext);
        cdtext = (TextView) findViewById(R.id.cdtext);
        conb = (Button) findViewById(R.id.conb);
        haikei = (ImageView) findViewById(R.id.haikei);
        Bar = (RelativeLayout) findViewById(R.id.Bar);
        Progressbar0 = (ProgressBar) findViewById(R.id.progress);
        // kansetu is not added to the layout here; clicks on it still reach onClick.
        kansetu = new Button(this);
        kansetu.setVisibility(View.GONE);
        conb.setOnLongClickListener(this);
        startbtn.setOnClickListener(this);// ボタンをクリックした時のイベント
        stopbtn.setOnClickListener(this);
        resetbtn.setOnClickListener(this);
        rapbtn.setOnClickListener(this);
        kansetu.setOnClickListener(this);
        mVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The counters are read before hajimete, which chooses between the first-run help and the
        // update notes.
        syokai = pref.getInt(key23, syokai);
        verkazu = pref.getInt(verkey, 56);

        setPermissionsByApi();
        setPicture();
        hajimete();
        // yomikomi must come before the colour, font and size calls below, which read the fields
        // it loads.
        yomikomi();
        // When stopped, the display comes back at the last saved elapsed time; a running timer is
        // resumed by hantei() further down.
        if (hantei == 2) {
            //最後にクリックしたところを表示
            elapsedTime = pref.getLong(key8, 0);
        }
        syousuukousin(fontsentaku);

        colorset(colorsentaku, colorsentakub, Color1, Color2, Color3, Color4, Color5, Color6);
        backcolorset();
        fontset(fontsentaku, getApplicationContext());
        sleepset();

        btnsizeset(Btnsize);
        // The lap adapter wraps mBooks and is filled from preferences by listset.
        adapter = new raptimelistAdapter(this, mBooks);
        listset();

        hantei();
        barhantei();
        fullhantei(flsh);
        mLstBooks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mBooks is the adapter's backing list, so the tapped position indexes it
                // directly; itemid2 tells itemdelete which stored entry to cut.
                gi = mBooks.get(position);
                itemid2 = position;
                showDialog();
            }
        });
        // タブボタンの処理
        Button btn1 = (Button) findViewById(R.id.menu1);
        Button btn2 = (Button) findViewById(R.id.menu2);
        Button btn3 = (Button) findViewById(R.id.menu3);
        Button btn4 = (Button) findViewById(R.id.menu4);
        Button btn5 = (Button) findViewById(R.id.menu5);

        // The bottom tab buttons call the same actions as the options menu.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu1();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu2();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu3();
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu4();
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu5();
            }
        });

        String Manufacturert = Build.MANUFACTURER;

        // Same vendor rule as onConfigurationChanged: landscape starts fullscreen.
        if (((Manufacturert.indexOf("Amazon") != -1)
                || (Manufacturert.equals("Amazon")))
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        LockSelect(0);
        // システムバーの分だけ余白を取る
        View contentView = findViewById(android.R.id.content);
        // The original padding is captured once, so each inset pass sets padding from the same
        // base instead of adding the system bars again.
        int paddingLeft = contentView.getPaddingLeft();
        int paddingTop = contentView.getPaddingTop();
        int paddingRight = contentView.getPaddingRight();
        int paddingBottom = contentView.getPaddingBottom();

        OnApplyWindowInsetsListener insetsListener = (view, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            view.setPadding(
                    paddingLeft,
                    paddingTop + systemInsets.top,
                    paddingRight,
                    paddingBottom + systemInsets.bottom
            );

            return insets;
        };

        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);

        ViewCompat.requestApplyInsets(contentView);
    }

    @Override
    public Dialog onCreateDialog(int type) {
        switch (type) {
            case DIALOG_ID1:// 使い方の説明
                TextView message1 = new TextView(this);
                message1.setText(getString(R.string.help_intro)
                        + "\n" + getString(R.string.help_intro2)
                        + "\n" + getString(R.string.help_intro3)
                        + "\n"
                        + "\n"
                        + getString(R.string.help_start) + "\n"
                        + getString(R.string.help_stop) + "\n"
                        + getString(R.string.help_lap) + "\n"
                        + getString(R.string.help_reset) + "\n"
                        + "\n"
                        + getString(R.string.help_menu) + "\n"
                        + getString(R.string.help_menu1) + "\n"
                        + getString(R.string.help_menu2) + "\n"
                        + getString(R.string.help_menu3) + "\n"
                        + getString(R.string.help_menu4) + "\n"
                        + getString(R.string.help_menu5) + "\n"
                        + "\n"
                        + getString(R.string.help_end)
                );
                ScrollView scrollView1 = new ScrollView(this);
                scrollView1.addView(message1);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this).setTitle(R.string.app_title)
                        .setIcon(android.R.drawable.ic_menu_info_details).setView(scrollView1);
                builder1.setPositiveButton(getString(R.string.help_close), null);
                return builder1.create();

            case DIALOG_ID2:// 更新情報
                TextView message2 = new TextView(this);
                // Locales other than Japanese get the English notes.
                message2.setText(!Locale.JAPAN.equals(Locale.getDefault()) && !Locale.JAPANESE.equals(Locale.getDefault()) ?
                        "---Update information---" +
                                "\n* Modifications in line with changes in Android OS specifications for the purpose of protecting user data *" +
                                "\n☆When setting the background image, I changed the save location of the image to a location unique to the app." +
                                "\nDue to this change, the background image may be cleared at the time of update on some devices." +
                                "\nIn that case, if you set it again, it will work as before." +
                                "\n" +
                                "\n☆The program was optimization." +
                                "\n☆Bug fixed." +
                                "\nPlease 5 stars and review.Thank you!" :
                        "---New version 更新情報---" +
                                "\n・Android13に対応しました。" +
                                "\n・一部言語で誤訳とスペルミスを修正しました。" +
                                "\n・画像選択時のUIを改善しました。" +
                                "\n" +
                                "\n---アプリ開発者より---" +
                                "\n今後も継続して当アプリを改善しサポートしていく為に、アプリの評価にご協力下さい。お手数ですが何卒よろしくお願いいたします。");

                ScrollView scrollView2 = new ScrollView(this);
                scrollView2.addView(message2);

                AlertDialog.Builder builder2 = new AlertDialog.Builder(this).setTitle(R.string.app_title)
                        .setIcon(android.R.drawable.ic_menu_info_details).setView(scrollView2);
                builder2.setPositiveButton(getString(R.string.rate_app), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Going to rate counts as rated and bumps the launch counter, which ends
                        // the back-key prompt in dispatchKeyEvent.
                        rateinged++;
                        syokai++;
                        editor = pref.edit();
                        editor.putInt(key23, syokai);
                        editor.putInt(ratekey, rateinged);
                        editor.commit();
                        String Manufacturer = Build.MANUFACTURER;

                        Uri uri;

                        if (Manufacturer.indexOf("Amazon") != -1 || (Manufacturer.equals("Amazon"))) {
                            uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple");
                        } else {
                            uri = Uri.parse("http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple");
                        }

                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent1);
                    }
                });
                return builder2.create();

            default:
                return super.onCreateDialog(type);
        }
    }

    // メニュー作成時のコールバックメソッドをオーバーライド
    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // sizecase 1 or 2 inflates a menu resource; 3 to 6 hide Bar and build the items in code,
        // with settings, rotate and export always in the action bar. onCreate assigns only 5 or 6.
        // The donate item is left out on the vendor's devices.
        if (sizecase == 1 || sizecase == 2) {
            getMenuInflater().inflate(2131492864, menu);
        } else if (sizecase == 5 || sizecase == 4 || sizecase == 6 || sizecase == 3) {//スマホ用のメニュー表示
            Bar.setVisibility(View.GONE);
            MenuItem menuItem0 = menu.add(Menu.NONE, R.id.item_settings, Menu.NONE, getString(R.string.settings));
            menuItem0.setIcon(android.R.drawable.ic_menu_preferences);
            menuItem0.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            MenuItem menuItem21 = menu.add(Menu.NONE, R.id.item_rotate, Menu.NONE, getString(R.string.rotate));
            menuItem21.setIcon(android.R.drawable.ic_menu_always_landscape_portrait);
            menuItem21.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            MenuItem menuItem22 = menu.add(Menu.NONE, R.id.item_export, Menu.NONE, getString(R.string.export));
            menuItem22.setIcon(android.R.drawable.ic_menu_save);
            menuItem22.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            MenuItem menuItem3 = menu.add(Menu.NONE, R.id.item_background, Menu.NONE, getString(R.string.background));
            menuItem3.setIcon(android.R.drawable.ic_menu_gallery);
            menuItem3.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            MenuItem menuItem5 = menu.add(Menu.NONE, R.id.item_bar, Menu.NONE, getString(R.string.bar));
            menuItem5.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

            MenuItem menuItem6 = menu.add(Menu.NONE, R.id.item_language, Menu.NONE, getString(R.string.language));
            menuItem6.setIcon(android.R.drawable.ic_menu_sort_alphabetically);
            menuItem6.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

            String Manufacturert = Build.MANUFACTURER;

            if ((Manufacturert.indexOf("Amazon") == -1)
                    && (!Manufacturert.equals("Amazon"))) {// アマゾン以外で表示する
                MenuItem menuItem7 = menu.add(Menu.NONE, R.id.item_donate, Menu.NONE, getString(R.string.donate));
                menuItem7.setIcon(android.R.drawable.ic_menu_info_details);
                menuItem7.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }

            MenuItem menuItem8 = menu.add(Menu.NONE, R.id.item_other, Menu.NONE, getString(R.string.other));
            menuItem8.setIcon(android.R.drawable.ic_menu_help);
            menuItem8.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        mHandler.removeCallbacks(mUpdateTimeTask);
        finish();
    }

    @Override
    public boolean onLongClick(View v) {
        // Works only when cnth is 1. With sizecase 2 or less the list includes the bar item, so
        // later entries sit one place further down than in the shorter list; the which branches
        // map both lists to the same actions. Returns false either way.
        if (cnth == 1) {
            String[] menulist = sizecase <= 2
                    ? new String[]{getString(R.string.settings), getString(R.string.rotate), getString(R.string.export),
                    getString(R.string.background), getString(R.string.bar), getString(R.string.language), getString(R.string.donate),
                    getString(R.string.other), getString(R.string.close)}
                    : new String[]{getString(R.string.settings), getString(R.string.rotate), getString(R.string.export),
                    getString(R.string.background), getString(R.string.language), getString(R.string.donate), getString(R.string.other),
                    getString(R.string.close)};
            titlfont = new TextView(this);
            titlfont.setText(getString(R.string.menu));
            titlfont.setTextSize(32);
            titlfont.setGravity(Gravity.CENTER);
            m_Dlg = new AlertDialog.Builder(this)
                    .setCustomTitle(titlfont)
                    .setItems(menulist, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                menu1();
                            } else if (which == 1) {
                                menu2();
                            } else if (which == 2) {
                                menu3();
                            } else if (which == 3) {
                                menu4();
                            } else if (which == 4) {
                                if (sizecase <= 2) {
                                    menu5();
                                } else {
                                    menuR();
                                }
                            } else if (which == 5) {
                                if (sizecase <= 2) {
                                    menuR();
                                } else {
                                    menu7();
                                }
                            } else if (which == 6) {
                                if (sizecase <= 2) {
                                    menu7();
                                } else {
                                    menu8();
                                }
                            } else if (which == 7) {
                                if (sizecase <= 2) {
                                    menu8();
                                } else {
                                    m_Dlg.dismiss();
                                }
                            } else if (which == 8) {
                                m_Dlg.dismiss();
                            }
                        }
                    })
                    .show();
            return false;
        }
        return false;
    }

    // メニュー選択時のコールバックメソッドをオーバーライド
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Maps each item id to the same menu action as the tab buttons, then defers to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.item_settings:
                menu1();
                break;
            case R.id.item_rotate:
                menu2();
                break;
            case R.id.item_export:
                menu3();
                break;
            case R.id.item_background:
                menu4();
                break;
            case R.id.item_bar:
                menu5();
                break;
            case R.id.item_donate:
                menu7();
                break;
            case R.id.item_other:
                menu8();
                break;
            case R.id.item_language:
                menuR();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 reopens the background dialog whatever the result. Codes 1 and 2 resume the CSV
        // or text export when granted; on denial a toast follows if a rationale may still be
        // shown, otherwise a Japanese or English dialog leads to the app settings.
        if (requestCode == 0) {
            showRegistDialog4();
            return;
        }
        if (requestCode == 1) {//CSV保存
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlarmDialog2(copylist, "csv", nitiji);
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, getString(R.string.permission_needed), Toast.LENGTH_LONG).show();
                return;
            }
            if (!Locale.JAPAN.equals(Locale.getDefault()) && !Locale.JAPANESE.equals(Locale.getDefault())) {
                new AlertDialog.Builder(this)
                        .setTitle("Permission Error")
                        .setMessage("Please permit the necessary authority for the function.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openSettings();
                            }
                        })
                        .create()
                        .show();
                return;
            }
            new AlertDialog.Builder(this)
                    .setTitle("パーミッション取得エラー")
                    .setMessage("エクスポート機能を使用するにはストレージへのアクセス許可が必要です。\nアプリ情報＞権限をチェックしてください。\n\n※アプリが他の目的で権限を使用する事はありません。\n※権限はアプリ情報＞権限からON/OFFにできます。")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openSettings();
                        }
                    })
                    .create()
                    .show();
            return;
        }
        if (requestCode == 2) {//TXT保存
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlarmDialog2(copylist, "txt", nitiji);
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, getString(R.string.permission_needed), Toast.LENGTH_LONG).show();
                return;
            }
            if (!Locale.JAPAN.equals(Locale.getDefault()) && !Locale.JAPANESE.equals(Locale.getDefault())) {
                new AlertDialog.Builder(this)
                        .setTitle("Permission Error")
                        .setMessage("Please permit the necessary authority for the function.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openSettings();
                            }
                        })
                        .create()
                        .show();
                return;
            }
            new AlertDialog.Builder(this)
                    .setTitle("パーミッション取得エラー")
                    .setMessage("エクスポート機能を使用するにはストレージへのアクセス許可が必要です。\nアプリ情報＞権限をチェックしてください。\n\n※アプリが他の目的で権限を使用する事はありません。\n※権限はアプリ情報＞権限からON/OFFにできます。")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openSettings();
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onRestart() {
        // Shows the interstitial marked by allkoukoku and clears the mark, so a later return shows
        // nothing.
        if (allkoukoku == 1) {
            displayInterstitial();
        } else if (allkoukoku == 2) {
            displayInterstitial2();
        }
        allkoukoku = 0;
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        width = haikei.getWidth();
        height = haikei.getHeight();
    }

    // Adds a lap at the current elapsedTime. Its number is the last number in array plus one, or 1
    // when empty, so [1, 2, 4] gives 5. The text is the split since the previous lap, a hyphen and
    // the total: with padding off in tenths mode, a previous lap at 30,000 and now 75,500 gives
    // "45.5‐1:15.5".
    public void rapmenu(long r) {
        rap = elapsedTime;
        int lapCount = array.size();
        listsize = lapCount;
        if (lapCount > 0) {
            rapno = array.get(lapCount - 1) + 1;
        } else {
            rapno = lapCount + 1;
        }
        array.add(rapno);

        // Both strings get the new entry and its 'P' appended in one commit, keeping them parallel
        // for listset.
        editor = pref.edit();
        listtest3 = pref.getString(key17, "");
        listno = pref.getString(key6, "");

        lapitem = format(rap - pref.getLong(key15, 0));
        lapsplititem = lapitem + "\u2010" + format(rap);
        editor.putString(key17, listtest3 + lapsplititem + "P");
        editor.putString(key6, listno + String.valueOf(rapno) + "P");
        editor.commit();
        adapter.insert(new raptimelist(rapno, lapsplititem), 0);

        editor = pref.edit();
        // This lap's time becomes the base for the next split.
        editor.putLong(key15, rap);
        listsize = array.size();
        mLstBooks.setAdapter(adapter);

        editor.commit();
    }

    // Stops the tick if running, zeroes all time state and marks the timer stopped, then clears
    // the adapter, array and backing list along with the stored lap strings and split base.
    public void resetmenu() {
        if (hantei == 1) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }

        restart = 0;
        elapsedTime = 0;
        signA = 0;
        timetext.setText(format(0));
        hantei = 2;
        editor = pref.edit();
        editor.putLong(key7, hantei);
        editor.putLong(key8, 0);
        adapter.clear();
        array.clear();
        mBooks.clear();
        editor.putString(key17, "");
        editor.putString(key6, "");
        editor.putLong(key15, 0);
        editor.commit();
    }

    // Reloads the background only in mode 2, the cropped image saved as Image.png, from internal
    // storage or the external pictures directory according to save_storage; a failure is logged
    // and the view keeps its layout image.
    public void setPicture() {
        int a = pref.getInt(picsetkey, 0);
        save_storage = pref.getInt("save_storage", 1);
        if (a == 2) {
            try {
                File file;
                //（１）表示したい画像のファイルを決める
                if (save_storage == 1) {
                    file = new File(getApplicationContext().getFilesDir(), "background_image/Image.png");
                } else {
                    file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "background_image/Image.png");
                }

                Uri saveUri = Uri.fromFile(file);
                //（２）URIを渡し、画像をImageViewに設定
                haikei.setImageBitmap(syukusyou(saveUri));
                haikei.setScaleType(ImageView.ScaleType.CENTER_CROP);

            } catch (Exception e) {
                Log.d("error 3555", e.getMessage());
            }
        }
    }

    // Colours the time and buttons; when the chosen text colour is white, the buttons get black
    // text instead.
    public void setcolor(int iro) {
        timetext.setTextColor(iro);
        startbtn.setTextColor(iro);
        stopbtn.setTextColor(iro);
        resetbtn.setTextColor(iro);
        rapbtn.setTextColor(iro);
        if (selectcolor == Color.WHITE) {
            startbtn.setTextColor(Color.BLACK);
            stopbtn.setTextColor(Color.BLACK);
            resetbtn.setTextColor(Color.BLACK);
            rapbtn.setTextColor(Color.BLACK);
        }
    }

    // The four style names that fontset stores pick styles of the default typeface; any other
    // value is loaded as an asset path.
    public void settextfont(TextView selectview) {
        if (selectfont == "Default") {
            selectview.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        } else if (selectfont == "Bold") {
            selectview.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else if (selectfont == "Italic") {
            selectview.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
        } else if (selectfont == "ItalicBold") {
            selectview.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
        } else {
            Typeface tf = Typeface.createFromAsset(getAssets(), selectfont);
            selectview.setTypeface(tf, Typeface.NORMAL);
        }
    }

    // Picks padding from the sum of display width and height in pixels, above 600 counting as
    // large, and from the font: fonts 4 to 7 get equal top and bottom padding, font 9 a small top
    // padding, others none.
    public void settitlpadding(TextView pad) {
        Display disp1 = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int dispw = disp1.getWidth();
        int disph = disp1.getHeight();
        int sizeinch = dispw + disph;
        if (sizeinch > 600) {
            if (fontsentaku == 4 || fontsentaku == 5 || fontsentaku == 6 || fontsentaku == 7) {
                pad.setPadding(0, 12, 0, 12);
            } else if (fontsentaku == 9) {
                pad.setPadding(0, 3, 0, 0);
            } else {
                pad.setPadding(0, 0, 0, 0);
            }
        } else {
            if (fontsentaku == 4 || fontsentaku == 5 || fontsentaku == 6 || fontsentaku == 7) {
                pad.setPadding(0, 6, 0, 6);
            } else if (fontsentaku == 9) {
                pad.setPadding(0, 1, 0, 0);
            } else {
                pad.setPadding(0, 0, 0, 0);
            }
        }
    }

    // Offers delete or cancel for the tapped lap; either choice closes the dialog.
    public void showDialog() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(getString(R.string.lap_delete));
        list.add(getString(R.string.lap_cancel));

        lv = new ListView(SimpleStopwatchActivity.this);
        lv.setAdapter(new ArrayAdapter<String>(SimpleStopwatchActivity.this,
                R.layout.lap_dialog_item, R.id.lapitem, list));

        lv.setScrollingCacheEnabled(false);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                item2 = (String) lv.getItemAtPosition(position);
                if (item2.equals(getString(R.string.lap_delete))) {
                    // 選択したラップを削除
                    try {
                        adapter.remove(gi);

                        // array is oldest first while the list is newest first, so list position p
                        // is index size-1-p: with 5 laps, position 0 is index 4.
                        array.remove(array.size() - (itemid2 + 1));
                        listno = pref.getString("Q", "");
                        String lno = String.valueOf(gi.number);
                        // 番号は"P"区切りなので区切りごと一致する位置を探す
                        int lnoIndex = ("P" + listno).indexOf("P" + lno + "P");
                        String Listta2 = listno.substring(0, lnoIndex);
                        String Listta3 = listno.substring(lnoIndex, listno.length());
                        String Listta4 = Listta3.substring(Listta3.indexOf("P") + 1, Listta3.length());

                        editor = pref.edit();
                        // The literal keys "17" and "Q" are the same as key17 and key6.
                        editor.putString("17", itemdelete(pref.getString("17", "")));
                        editor.putString("Q", Listta2 + Listta4);
                        editor.commit();
                    } catch (StringIndexOutOfBoundsException e) {
                        Toast.makeText(SimpleStopwatchActivity.this, getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                }
                m_Dlg.dismiss();
            }
        });
        m_Dlg = new AlertDialog.Builder(this)
                .setTitle(String.valueOf(gi.number) + ". " + gi.text)
                .setView(lv)
                .create();

        // ダイログ表示
        m_Dlg.show();
    }

    // type 0 posts a notification that opens the store page, 1 shows an information dialog, 2 and
    // 3 a dialog whose extra-labelled button opens the store page, 4 a dialog that opens a mail
    // app; other types do nothing. Dialog titles get the version appended.
    public void show_notice(int version, int type, String title, String message, String extra) {
        if (type == 0) {
            // 通知で知らせる
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String Manufacturer = Build.MANUFACTURER;
            Uri uri;
            if (Manufacturer.indexOf("Amazon") == -1 && !Manufacturer.equals("Amazon")) {
                uri = Uri.parse("market://details?id=" + getPackageName());
            } else {
                uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The immutable PendingIntent opens the store listing in a new task when the
            // notification is tapped.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = cj.f(title);
                cj.t(channel);
                notificationManager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notice");
            builder.setSmallIcon(R.drawable.notice_icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notice_icon));
            builder.setTicker(extra);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(false);
            builder.setOngoing(false);
            builder.setChannelId("notice");
            // The fixed id 4 makes a newer notice replace the one already posted.
            notificationManager.notify(4, builder.build());
            return;
        }
        if (type == 1) {
            new AlertDialog.Builder(this)
                    .setTitle(title + version)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
            return;
        }
        if (type == 2 || type == 3) {
            // ストアへ誘導する
            new AlertDialog.Builder(this)
                    .setTitle(title + version)
                    .setMessage(message)
                    .setPositiveButton(extra, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String Manufacturer = Build.MANUFACTURER;
                            Uri uri;
                            if (Manufacturer.indexOf("Amazon") == -1 && !Manufacturer.equals("Amazon")) {
                                uri = Uri.parse("market://details?id=" + getPackageName());
                            } else {
                                uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple");
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        if (type == 4) {
            // メールで問い合わせる
            new AlertDialog.Builder(this)
                    .setTitle(title + version)
                    .setMessage(message)
                    .setPositiveButton(extra, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("mailto:support@app.example"));
                            intent.putExtra(Intent.EXTRA_EMAIL, "support@app.example");
                            // Without a mail app startActivity throws and a toast says so.
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "There is no email client installed.", Toast.LENGTH_LONG).show();
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    // Dialog whose OK opens this app's store page in a new task; cancel just closes it.
    public void show_update_dialog(int version, String ticker, String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String Manufacturer = Build.MANUFACTURER;
                        Uri uri;
                        if (Manufacturer.indexOf("Amazon") == -1 && !Manufacturer.equals("Amazon")) {
                            uri = Uri.parse("market://details?id=" + getPackageName());
                        } else {
                            uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple");
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    // Converts the display size to dp and picks the time text size and button padding by width
    // band: 411 dp wide gives textsize 65 and Btnsize equal to 55 dp in pixels. If either side
    // exceeds 1080 dp it uses 79, 99 px and max 499. The results are saved for yomikomi to load.
    public void sizehaitei() {
        Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int dpw = (int) convertPixelsToDp(disp.getWidth(), SimpleStopwatchActivity.this);
        int dph = (int) convertPixelsToDp(disp.getHeight(), SimpleStopwatchActivity.this);
        if (dpw <= 1080 && dph <= 1080) {
            if (dpw <= 240) {//120 HDPI
                textsize = 35;
                Btnsize = (int) convertDpToPixel(20, SimpleStopwatchActivity.this);
            }
            if (dpw <= 320 && dpw > 240) {//160 HDPI
                textsize = 50;
                Btnsize = (int) convertDpToPixel(45, SimpleStopwatchActivity.this);
            }
            if (dpw <= 480 && dpw > 320) {//240 HDPI
                textsize = 65;
                Btnsize = (int) convertDpToPixel(55, SimpleStopwatchActivity.this);
            }
            if (dpw <= 640 && dpw > 480) {//XHDPI
                textsize = 80;
                Btnsize = (int) convertDpToPixel(65, SimpleStopwatchActivity.this);
            }
            if (dpw <= 720 && dpw > 640) {
                textsize = 85;
                Btnsize = (int) convertDpToPixel(70, SimpleStopwatchActivity.this);
            }
            if (dpw <= 1080 && dpw > 720) {//420 XXHDPI
                textsize = 105;
                Btnsize = (int) convertDpToPixel(90, SimpleStopwatchActivity.this);
            }
        } else {
            textsize = 79;
            Btnsize = 99;
            max = 499;
        }
        editor = pref.edit();
        editor.putInt(key2, textsize);
        editor.putInt(key29, Btnsize);
        editor.putInt(maxkey, max);//最大値

        editor.commit();
    }

    // slph 1 keeps the screen on, 0 clears that flag; any other value leaves the window as it is.
    public void sleepset() {
        Window window = getWindow();
        switch (slph) {
            case 0:
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 1:
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
        }
    }

    // From the stopped state it starts a new run from now and carries elapsedTime over as restart,
    // so stopping at 12,000 and starting again shows 12,000 plus the time since. Pressing start
    // while already running keeps the original start time. The state is saved so hantei() can
    // resume after a restart.
    public void startmenu() {
        signA = 1;
        if (hantei == 2) {
            now = System.currentTimeMillis();
            restart = elapsedTime;
            mHandler.removeCallbacks(mUpdateTimeTask);
            mHandler.postDelayed(mUpdateTimeTask, ratenumber);
        }
        startbtn.setVisibility(View.INVISIBLE);
        stopbtn.setVisibility(View.VISIBLE);
        resetbtn.setVisibility(View.INVISIBLE);
        rapbtn.setVisibility(View.VISIBLE);
        hantei = 1;
        editor = pref.edit();
        editor.putLong(key7, hantei);
        editor.putLong(key8, restart);
        editor.putLong(key9, now);
        editor.commit();
    }

    // Stops the tick, shows start and reset, saves elapsedTime as the carried-over value, then
    // adds a final lap when stph is 1.
    public void stopmenu() {
        if (hantei == 1) {
            mHandler.removeCallbacks(mUpdateTimeTask);//停止
        }
        stopbtn.setVisibility(View.INVISIBLE);
        startbtn.setVisibility(View.VISIBLE);
        resetbtn.setVisibility(View.VISIBLE);
        rapbtn.setVisibility(View.INVISIBLE);

        hantei = 2;
        editor = pref.edit();
        editor.putLong(key7, hantei);
        editor.putLong(key8, elapsedTime);
        editor.commit();

        if (stph == 1) {
            rapmenu(elapsedTime);
        }
    }

    /**
     * 縮小した画像を生成する
     */
    public Bitmap syukusyou(final Uri uri) throws IOException {
        // The first pass reads only the bounds and consumes the stream, so the image is opened
        // again for the real decode.
        InputStream in = getContentResolver().openInputStream(uri);

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, o);
        in.close();

        InputStream in2 = getContentResolver().openInputStream(uri);
        float scale = 2;

        // Sampling applies only when both sides exceed 500 px, a ratio above 2 to 250.
        // inSampleSize becomes the largest power of two below the floor of the smaller ratio:
        // 4000×3000 gives ratios 16 and 12, so 8 and a 500×375 bitmap. A smaller ratio between 2
        // and 3 leaves inSampleSize unset and decodes at full size.
        float setsize = 250;
        float sousaX = o.outWidth / setsize;
        float sousaY = o.outHeight / setsize;
        Bitmap bm;
        if (sousaX > scale && sousaY > scale) {
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            float fikakunin = sousaX > sousaY ? sousaY : sousaX;
            for (int i = 2; i < (int) Math.floor(fikakunin); i *= 2)
                o2.inSampleSize = i;

            bm = BitmapFactory.decodeStream(in2, null, o2);
        } else
            bm = BitmapFactory.decodeStream(in2);
        in2.close();

        return bm;
    }

    // Sets a one-hour minimum fetch interval and in-app defaults, starts a fetch, then reads
    // values at once; a fetch does not activate what it gets, so these reads see the values
    // already active or the defaults.
    public void update_appeal_check() {
        // Remote Configからお知らせと最新バージョンを取得する
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        remoteConfig.setConfigSettingsAsync(settingsBuilder.build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetch(3600L).addOnCompleteListener(this, new RemoteConfigActivationListener(remoteConfig));
        String ticker = remoteConfig.getString("notificationTicker");
        String title = remoteConfig.getString("notificationTitle");
        String content = remoteConfig.getString("notificationContent");
        String name = remoteConfig.getString("notificationName");
        String noticeFromDeveloper = remoteConfig.getString("notice_from_developer");
        String ticker2 = remoteConfig.getString("notificationTicker2");

        // A developer notice is shown once per distinct name when its flag is on and the
        // designated version is 56 or 0; an unparsable version or type counts as 0.
        if (!TextUtils.isEmpty(noticeFromDeveloper) && remoteConfig.getBoolean("showNotificationFlagD")) {
            int designatedVersion = 0;
            try {
                designatedVersion = Integer.parseInt(remoteConfig.getString("designatedVersionCode"));
            } catch (NumberFormatException e) {
            }
            if (56 == designatedVersion || designatedVersion == 0) {
                int notificationType = 0;
                try {
                    notificationType = Integer.parseInt(remoteConfig.getString("notificationType"));
                } catch (NumberFormatException e) {
                }
                if (!name.equals(pref.getString(notice_name, ""))) {
                    show_notice(designatedVersion, notificationType, name, noticeFromDeveloper, ticker2);
                    editor = pref.edit();
                    editor.putString(notice_name, name);
                    editor.commit();
                }
            }
        }
        // An update dialog appears when ticker, title and content are all set, the flag is on and
        // the latest version is above 56, once per version.
        if (!TextUtils.isEmpty(ticker) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)
                && remoteConfig.getBoolean("showNotificationFlag")) {
            int latestVersion = 0;
            try {
                latestVersion = Integer.parseInt(remoteConfig.getString("latestVersionCode"));
            } catch (NumberFormatException e) {
            }
            if (56 < latestVersion) {
                if (pref.getInt(last_version_notice, 0) != latestVersion) {
                    show_update_dialog(latestVersion, ticker, title, content);
                    editor = pref.edit();
                    editor.putInt(last_version_notice, latestVersion);
                    editor.commit();
                }
            }
        }
    }

    // Loads every saved setting into the static fields and applies the time text size. The refresh
    // period read first is then replaced: 25 ms for the millisecond and hundredths modes, 50 ms
    // for the others.
    public void yomikomi() {
        ratenumber = pref.getInt(key1, 100);
        hantei = pref.getLong(key7, 2);
        hkey[5] = pref.getLong(key0[5], 0);
        textsize = pref.getInt(key2, 32);
        Btnsize = pref.getInt(key29, 32);
        sentaku = pref.getInt(key3, 2);
        colorsentaku = pref.getInt(key4, 7);
        fontsentaku = pref.getInt(key10, 0);
        cnth = pref.getInt(key30, 1);
        slph = pref.getInt(key22, 0);
        vibh = pref.getInt(key31, 0);
        stph = pref.getInt(key33, 0);
        flsh = pref.getInt(flskey, 0);
        hwkh = pref.getInt(hwkkey, 0);

        timetext.setTextSize(textsize);
        settime = pref.getLong(key14, 0);
        syokai = pref.getInt(key23, 0);
        verkazu = pref.getInt(verkey, 56);
        rateinged = pref.getInt(ratekey, 0);
        Color1 = pref.getInt(key25, 255);
        Color2 = pref.getInt(key26, 255);
        Color3 = pref.getInt(key27, 255);
        Color4 = pref.getInt(key36, 255);
        Color5 = pref.getInt(key37, 255);
        Color6 = pref.getInt(key38, 255);
        colorsentakub = pref.getInt(key35, 9);
        toukado = pref.getInt(toukadokey, 50);
        max = pref.getInt(maxkey, 299);
        barh = pref.getInt(barkey, 0);
        rtsize = pref.getInt(rtskey, 18);
        rtsize0 = rtsize;
        if (sentaku == 0 || sentaku == 1) {
            ratenumber = 25;
        } else {
            ratenumber = 50;
        }
    }

    private void setPermissionsByApi() {
    }

    // ArrayAdapter<raptimelist>クラスを継承
    public class raptimelistAdapter extends ArrayAdapter<raptimelist> {
        public final int layoutId;

        public final LayoutInflater inflater;

        public raptimelistAdapter(SimpleStopwatchActivity context, List<raptimelist> objects) {
            super(context, R.layout.lap_row, 0, objects);
            layoutId = R.layout.lap_row;

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // 再利用ではない場合は、レイアウトxmlからViewに変換(inflate)する。
            if (convertView == null) {
                // Inflates only when there is no recycled row to reuse.
                convertView = inflater.inflate(layoutId, parent, false);
            }

            try {
                // The row's views are held in the activity fields text and text2 while the row is
                // filled.
                text = (TextView) convertView.findViewById(R.id.laptime);
                text2 = (TextView) convertView.findViewById(R.id.lapnumber);
            } catch (ClassCastException e) {
            }
            raptimelist item = this.getItem(position);
            text.setText(item.text);
            text2.setText(String.valueOf(item.number) + ".");
            text.setTextColor(selectcolor);
            text2.setTextColor(selectcolor);
            settextfont(text);
            settextfont(text2);
            text.setTextSize(rtsize);
            text2.setTextSize(rtsize);
            if (fontsentaku == 8) {
                text.setTextSize(17);
                text2.setTextSize(16);
                text.setTextSize(rtsize);
                text2.setTextSize(rtsize);
            }
            return convertView;
        }
    }

    // Immutable lap entry of number and display text; toString gives the text.
    public class raptimelist {

        public final int number;
        public final String text;

        public raptimelist(int number, String text) {
            this.number = number;
            this.text = text;
        }

        @Override
        public final String toString() {
            return text;
        }
    }

    public class ResultListener2 implements AccountRegistDialog2.DialogListener {
    }

    // Listener handed to the settings dialog; applySettings re-applies sizes, colours, font,
    // display mode, refresh period and padding choice from the static fields and preferences, then
    // restores the list scroll.
    public class ResultListener3 implements AccountRegistDialog3.DialogListener {

        public final void applySettings() {
            rtsize = rtsize0;
            timetext.setTextSize(textsize);
            btnsizeset(Btnsize);
            colorset(colorsentaku, colorsentakub, Color1, Color2, Color3, Color4, Color5, Color6);
            mLstBooks.setAdapter(adapter);
            fontset(fontsentaku, getApplicationContext());
            sentaku = pref.getInt(key3, 2);
            ratenumber = pref.getInt(key1, 100);
            viewsentaku = pref.getInt(key18, 0);
            hkey[5] = pref.getLong(key0[5], 0);
            flsh = pref.getInt(flskey, 0);
            timetextkousin();
            mLstBooks.setSelectionFromTop(position, posi);
            // Fullscreen is re-applied only when the saved flag differs from the dialog's
            // flsSetting.
            if (flsh != AccountRegistDialog3.flsSetting) {
                fullhantei(flsh);
            }
            kv = 0;
        }
    }

    public class ResultListener4 implements AccountRegistDialog4.DialogListener {

        /**
         * Takes the transparency and option from the dialog's static fields, retints the panel,
         * and starts the cropped (2) or plain (1) picker. The transparency and any nonzero option
         * are committed before the picker returns, which lets BackgroundImageSaver choose
         * Image.png or Image1.png.
         */
        public final void applyTransparency() {
            toukado = AccountRegistDialog4.originalProgress;
            int backf = AccountRegistDialog4.selectedOption;

            toukadoset(toukado, colorsentakub, Color4, Color5, Color6);

            if (backf == 2) {
                haikeitest2();//背景画像の変更
            } else if (backf == 1) {
                haikeitest1();
            }
            editor = pref.edit();
            editor.putInt(toukadokey, toukado);
            if (backf != 0) {
                editor.putInt(picsetkey, backf);
            }
            editor.commit();
        }
    }

    /** 選択した背景画像を縮小してアプリ内に保存する */
    public class BackgroundImageSaver implements Runnable {

        @Override
        public final void run() {
            // Writes the shrunk image as PNG under background_image in internal storage, falls
            // back to the external pictures directory after an IOException, and records which one
            // in save_storage. The handler message goes out at the end, also after a failed save
            // that was caught.
            File fileFolder = new File(getApplicationContext().getFilesDir(), "background_image");

            String Print = "/Image1.png";
            // Mode 2, the cropped image, is saved as Image.png, the file setPicture reloads; other
            // modes use Image1.png.
            if (pref.getInt(picsetkey, 0) == 2) {
                Print = "/Image.png";
            }

            if (!fileFolder.exists() && !fileFolder.mkdirs()) {
                Log.d("st", "error 3586");
            }

            try (FileOutputStream saveImageFileOutputStream = new FileOutputStream(new File(fileFolder, Print))) {
                bitmapa = syukusyou(uri1);
                bitmapa.compress(Bitmap.CompressFormat.PNG, 100, saveImageFileOutputStream);
                save_storage = 1;
            } catch (IOException e) {
                fileFolder = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "background_image");
                if (!fileFolder.exists() && !fileFolder.mkdirs()) {
                    Log.d("ss", "error 3597");
                }
                try (FileOutputStream saveImageFileOutputStream = new FileOutputStream(new File(fileFolder, Print))) {
                    bitmapa = syukusyou(uri1);
                    bitmapa.compress(Bitmap.CompressFormat.PNG, 100, saveImageFileOutputStream);
                    save_storage = 2;
                } catch (Exception f) {
                    Log.d("ss", f.getMessage());
                }
            } catch (Exception e) {
                Log.d("ss", e.getMessage());
            }

            if (uri1 != null) {
                editor = pref.edit();
                //URIを保存
                editor.putString(urikey, uri1.toString());
                editor.putInt("save_storage", save_storage);
                editor.commit();
            }

            handler.sendEmptyMessage(0);
        }
    }

    // Listener for the rating dialog, updating the launch and rating counters.
    public class ResultListenerR implements AccountRegistDialogR.DialogListener {

        /**
         * Closing counts a launch, so the prompt waits for the next multiple of 10, then finishes
         * the activity.
         */
        public final void closeApp() {
            syokai++;
            editor = pref.edit();
            editor.putInt(key23, syokai);
            editor.commit();
            finish();
        }

        /**
         * Acts when the rating is 4 or more or ratingStage is 1, and counts it as rated. Stage 0
         * then opens the store page; other stages finish the activity.
         */
        public final void onRated() {
            if (!(AccountRegistDialogR.rating >= 4) && AccountRegistDialogR.ratingStage != 1) {
                return;
            }
            rateinged++;
            syokai++;
            editor = pref.edit();
            editor.putInt(key23, syokai);
            editor.putInt(ratekey, rateinged);
            editor.commit();
            // launch market page, if 4 stars or more are given for this app
            if (AccountRegistDialogR.ratingStage == 0) {
                String Manufacturer = Build.MANUFACTURER;

                Uri uri;

                if (Manufacturer.indexOf("Amazon") != -1 || (Manufacturer.equals("Amazon"))) {
                    uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaren.stopwatch.simple");
                } else {
                    uri = Uri.parse("http://play.google.com/store/apps/details?id=com.jaldaren.stopwatch.simple");
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return;
            }
            finish();
        }
    }
}
