/*
 * Runs a full-screen air-conditioner remote: it loads one remote's named codes from a JSON file,
 * turns taps on power, mode, fan, temperature and swing controls into code lookups, and sends each
 * code through one of several infrared paths. The path is chosen from the device maker string, the
 * SDK level and saved flags. onCreate must run first, because it sets the static context, the
 * preferences, the code table and the IR handles that sendIRCode reads later. Handlers keep small
 * counters that step through fixed cycles, and the mode and fan icon positions persist in a
 * separate preference file so the highlighted icons survive restarts. Banner and interstitial ads
 * from the ads SDK are created in onCreate and destroyed in onDestroy.
 */
package com.lorlarix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Activity holding all remote state in fields; the public methods that take a View have the
 * signature a view click handler needs.
 */
public class Remotes extends Activity {

    /**
     * Fan-speed icons indexed by fPOS, so fPOS must stay in 0..2; Fan wraps it back to 0 after 2.
     */
    int[] FAN_IMG = new int[]{R.drawable.x1, R.drawable.x2, R.drawable.x3};

    /**
     * Platform IR service handle; set only in onCreate's generic branch and used by sendIRCode
     * only when IRb is true.
     */
    ConsumerIrManager CIR;

    /**
     * Static so getContext and the preference helpers can reach the latest instance; it is null
     * until onCreate assigns it.
     */
    private static Context mContext;
    TextView textMode;
    TextView textFan;
    TempFontTextView textTemp;
    ImageView but0;
    ImageView but1;
    ImageView but2;
    ImageView but3;
    ImageView but4;
    ImageView but5;
    ImageView but6;
    LinearLayout display;
    LinearLayout box_body;

    ImageView ivm1;
    ImageView ivm2;
    ImageView ivm3;
    ImageView ivm4;
    ImageView ivm5;

    ImageView backy;
    ImageView FAN;
    ImageView MODEX;

    /**
     * Settings file "spwremote": saved remote name, orientation lock, IR path flags and favourite.
     * Mode and fan positions live in the separate "sp" file through save_INT and get_INT.
     */
    SharedPreferences preferences;
    String manufacturer;
    Method writeIrsendMethod;
    int currentapiVersion;
    /**
     * True only when the platform IR service reported an emitter; otherwise sendIRCode skips that
     * path and falls through to the reflection path.
     */
    public boolean IRb = false;
    /**
     * When false for the matching maker string below API 23, both onCreate and sendIRCode choose
     * the IRBlaster branch; LGIRst2 forces that branch on any device that reaches the inner test.
     */
    boolean LGIRst = false;
    boolean LGIRst2 = false;
    public int counterFan = 0;
    public int counterMode = 0;
    public int counterSwing = 0;
    /**
     * Starts one below the lowest value sent, so the first TempUp lands on 18; after their checks
     * TempUp and TempDown keep it within 18..30.
     */
    public int counterTemp = 17;
    /**
     * Map from command name to a comma-separated IR code string; it stays null if
     * loadCurrentRemote fails, and each lookup then throws into the caller's catch, so nothing is
     * sent.
     */
    JSONObject currentRemote = null;
    /**
     * When true, sendIRCode converts each pattern entry from carrier cycles to microseconds before
     * the platform transmit.
     */
    boolean needsTimingScale = false;
    public boolean lockM = false;
    String savedRemote;
    /**
     * Mode icon position 0..4 and fan icon position 0..2, both loaded from and saved to the "sp"
     * file.
     */
    int mPOS, fPOS;
    String releaseVersion;
    /**
     * Compat IR handle, created and started only in onCreate's else branch, which is the same
     * maker and SDK case that sendIRCode routes to it.
     */
    ConsumerIrManagerCompat mCIR;
    Object irService;
    /**
     * Set by mIrBlasterReadyCallback once IRBlasterReady fires.
     */
    boolean mIR_ready = false;
    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Listener for the IRBlaster library; only the ready event has an effect.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            Remotes.this.mIR_ready = true;
        }

        public void learnIRCompleted(int result) {
        }

        public void failure(int reason) {
        }

        public void newDeviceId(int deviceId) {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadbanner, which looks up banner_container, and before
        // any findViewById below.
        setContentView(R.layout.com_dlfour_activity_remote);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ads SDK is initialised before loadposter and loadbanner create ad objects.
        AudienceNetworkAds.initialize(this);

        loadposter();
        loadbanner();
        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
        // The saved remote name serves as both the JSON file name and the key inside it; a
        // built-in default is used when none is saved.
        savedRemote = preferences.getString("ACRemote", "LG AC1");
        // When "port1" is saved as true, the screen is locked to portrait.
        if (preferences.getBoolean("port1", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LGIRst = preferences.getBoolean("LGIRst", false);
        LGIRst2 = preferences.getBoolean("LGIRst2", false);

        // Must be assigned before the get_INT calls below, since both preference helpers read
        // through this static field.
        mContext = this;
        loadCurrentRemote(savedRemote);

        textMode = findViewById(R.id.textView1);
        textFan = findViewById(R.id.textView2);
        textTemp = findViewById(R.id.textView3);

        but0 = findViewById(R.id.button_0);
        but1 = findViewById(R.id.button_1);
        but2 = findViewById(R.id.button_2);
        but3 = findViewById(R.id.button_3);
        but4 = findViewById(R.id.button_4);
        but5 = findViewById(R.id.button_5);
        but6 = findViewById(R.id.button_6);

        ivm1 = findViewById(R.id.ivm1);
        ivm2 = findViewById(R.id.ivm2);
        ivm3 = findViewById(R.id.ivm3);
        ivm4 = findViewById(R.id.ivm4);
        ivm5 = findViewById(R.id.ivm5);

        FAN = findViewById(R.id.fan_pos);
        MODEX = findViewById(R.id.mode_pos);
        display = findViewById(R.id.display);
        backy = findViewById(R.id.backy);
        box_body = findViewById(R.id.box_body);

        // Sizes are given in pixels of a 1080-wide reference layout; see SetUIRelative for the
        // scaling.
        SetUIRelative(but0, 208, 208);
        SetUIRelative(but1, 208, 208);
        SetUIRelative(but3, 198, 198);
        SetUIRelative(but4, 198, 198);
        SetUIRelative(but5, 198, 198);
        SetUIRelative(but6, 298, 202);
        SetUIRelative(but2, 298, 202);

        SetUILinear(display, 1045, 514);
        SetUILinear(ivm1, 109, 136);
        SetUILinear(ivm2, 109, 136);
        SetUILinear(ivm3, 109, 136);
        SetUILinear(ivm4, 109, 136);
        SetUILinear(ivm5, 109, 136);
        SetUILinear(box_body, 206, 516);
        // Unlike SetUILinear, the height here scales by screen height against a 1920 reference: on
        // a 720x1280 screen, 60*720/1080 = 40 wide and 230*1280/1920 = 153 tall after truncation.
        FAN.setLayoutParams(new LinearLayout.LayoutParams((60 * getResources().getDisplayMetrics().widthPixels / 1080), (230 * getResources().getDisplayMetrics().heightPixels / 1920)));

        // A stored value outside 0..2 would overrun FAN_IMG; Fan only ever saves 0..2.
        fPOS = this.get_INT("fan", 0);
        FAN.setImageResource(FAN_IMG[fPOS]);

        mPOS = this.get_INT("mode", 0);
        // counterMode is seeded from the saved icon position before the first Mode press.
        counterMode = mPOS;
        SELECTED_MODE(mPOS);

        backy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Initial label shown until a command is sent.
        textMode.setTextColor(Color.RED);
        textMode.setText("A/C OFF");

        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        // Picks the IR path once. The outer test fails only for one maker string below API 23,
        // which takes the compat API in the else branch. Inside, the two IRBlaster cases set
        // nothing up here, and every other device queries the platform service.
        if (!"HTC".equals(manufacturer) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst) {
                // old LG devices use the LG IR blaster path
            } else {
                if (LGIRst2) {
                    // LG IR blaster path forced in settings
                } else {
                    if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                        // CONSUMER_IR_SERVICE exists from API 19, which is why it sits behind the
                        // KitKat check.
                        CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                        try {
                            // If hasIrEmitter throws, the catch only logs it and IRb stays false,
                            // so sendIRCode uses the reflection path.
                            IRb = CIR.hasIrEmitter();
                            if (!IRb) {
                                getApplicationContext();
                            }
                        } catch (Exception e) {
                            Log.i("LL", e.toString());
                        }
                    }
                    releaseVersion = Build.VERSION.RELEASE;
                    boolean IRstates = preferences.getBoolean("IRst", false);
                    // Timing scaling is turned on for 4.4.3, 4.4.4 and API 21 or later unless the
                    // saved "IRst" flag is true.
                    if (releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        if (!IRstates) {
                            needsTimingScale = true;
                        }
                    }
                }
            }
        } else {
            try {
                // Attempted once; if this throws, mCIR may be null or unstarted, and later
                // transmits end in sendIRCode's catch, which shows a toast.
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
            }
        }
    }

    /**
     * Resets all five mode icons to unpressed, then presses the one for mPOS (0 auto, 1 cool, 2
     * dry, 3 fan, 4 heat); any other value leaves all five unpressed.
     */
    public void SELECTED_MODE(int mPOS) {
        ivm1.setImageResource(R.drawable.auto_unpress);
        ivm2.setImageResource(R.drawable.cool_unpress);
        ivm3.setImageResource(R.drawable.dry_unpress);
        ivm4.setImageResource(R.drawable.fan_upress);
        ivm5.setImageResource(R.drawable.heat_unpress);

        if (mPOS == 0) {
            ivm1.setImageResource(R.drawable.auto_press);
        } else if (mPOS == 1) {
            ivm2.setImageResource(R.drawable.cool_press);
        } else if (mPOS == 2) {
            ivm3.setImageResource(R.drawable.dry_press);
        } else if (mPOS == 3) {
            ivm4.setImageResource(R.drawable.fan_press);
        } else if (mPOS == 4) {
            ivm5.setImageResource(R.drawable.heat_press);
        }

    }

    /**
     * Scales a size from a 1080-wide reference to the real screen width. Both sides use
     * widthPixels, so the aspect ratio is kept. Example: 208 on a 720-pixel-wide screen gives
     * 208*720/1080 = 138 after integer truncation. The params type must match the parent layout,
     * which is why there are two variants.
     */
    public void SetUIRelative(View view, int w, int h) {
        int width = (w * getResources().getDisplayMetrics().widthPixels / 1080);
        int height = (h * getResources().getDisplayMetrics().widthPixels / 1080);
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    /**
     * Same scaling as SetUIRelative, but with LinearLayout params for children of a LinearLayout.
     * Example: display 1045x514 on a 1440-wide screen becomes 1393x685.
     */
    public void SetUILinear(View view, int w, int h) {
        int width = (w * getResources().getDisplayMetrics().widthPixels / 1080);
        int height = (h * getResources().getDisplayMetrics().widthPixels / 1080);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    /**
     * Uses the brand as the file name under "accodes/" and as the key of the object inside it, and
     * sets the activity title on success. On any exception currentRemote keeps its earlier value,
     * which is null on the first load.
     */
    private void loadCurrentRemote(String brand) {
        try {
            currentRemote = Utl.
                    getJSONObjectFromFile(brand, "accodes/").
                    getJSONObject(brand);
            this.setTitle(brand);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // After the default back handling, this starts MainActivity explicitly and finishes this
        // activity, so back leads to MainActivity.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The tapped view's tag is both the label shown and the key looked up in currentRemote. A view
     * with no tag throws on toString, and the catch only prints the trace.
     */
    public void onClick(View view) {
        try {
            String command = view.getTag().toString();
            textMode.setTextColor(Color.RED);
            textMode.setText(command);
            sendIRCode(currentRemote.getString(command));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the "Power On" code and then shows fixed labels; counterTemp and counterMode are left
     * unchanged.
     */
    public void PowerOn(View view) {
        SendIRFunction("Power On");
        textMode.setTextColor(Color.parseColor("#00ffff"));
        textMode.setText("Power On , Cool ");
        textFan.setText("Fan Auto");
        textTemp.setTextColor(Color.parseColor("#00ffff"));
        textTemp.setText("24");

    }

    /**
     * Sends "Power Off" and blanks the fan and temperature labels.
     */
    public void PowerOff(View view) {
        SendIRFunction("Power Off");
        textMode.setTextColor(Color.parseColor("#ff0000"));
        textMode.setText("Power Off");
        textFan.setText(" ");
        textTemp.setTextColor(Color.parseColor("#00ffff"));
        textTemp.setText(" ");

    }

    /**
     * These wrappers map each mode to its key in the remote's JSON table.
     */
    public void SendIRModeCool() {
        SendIRFunction("Cool");
    }

    public void SendIRModeDry() {
        SendIRFunction("Dry");
    }

    public void SendIRModeHeat() {
        SendIRFunction("Heat");
    }

    public void SendIRModeFan() {
        SendIRFunction("Fan");
    }

    public void SendIRModeAuto() {
        SendIRFunction("Auto");
    }

    /**
     * Steps counterMode through 1..5 (cool, dry, fan, heat, auto) and resets it to 0 after auto,
     * so starting from 0 the sixth press sends cool again. The icon position mPOS cycles 0..4 on
     * its own and is saved on every press.
     */
    public void Mode(View view) {
        // Each handler gives its own beep and vibration, and sendIRCode adds another when it runs.
        Sound_Beep.PlaySound(this);
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);

        counterMode++;

        if (counterMode == 1) {
            SendIRModeCool();
            textMode.setTextColor(Color.parseColor("#000000"));
            textMode.setText("Mode Cool");
        }
        if (counterMode == 2) {
            SendIRModeDry();
            textMode.setTextColor(Color.parseColor("#000000"));
            textMode.setText("Mode Dry");
        }
        if (counterMode == 3) {
            SendIRModeFan();
            textMode.setTextColor(Color.WHITE);
            textMode.setText("Mode Fan");
        }
        if (counterMode == 4) {
            SendIRModeHeat();
            textMode.setTextColor(Color.RED);
            textMode.setText("Mode Heat");
        }
        if (counterMode == 5) {
            SendIRModeAuto();
            textMode.setTextColor(Color.WHITE);
            textMode.setText("Mode Auto");
            counterMode = 0;
        }

        // Both branches save and redraw; the only difference is the wrap to 0 after position 4.
        mPOS++;
        if (mPOS > 4) {
            mPOS = 0;
            this.save_INT("mode", mPOS);
            SELECTED_MODE(mPOS);
        } else {
            this.save_INT("mode", mPOS);
            SELECTED_MODE(mPOS);
        }
    }

    /**
     * Rotates the saved fan icon through 0..2; this method sends no IR code.
     */
    public void Fan(View view) {
        Sound_Beep.PlaySound(this);
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);
        fPOS++;
        if (fPOS > 2) {
            fPOS = 0;
            this.save_INT("fan", fPOS);
            FAN.setImageResource(FAN_IMG[fPOS]);
        } else {
            this.save_INT("fan", fPOS);
            FAN.setImageResource(FAN_IMG[fPOS]);
        }
    }

    /**
     * Writes to the "sp" file through the static mContext, so onCreate must already have run;
     * commit writes synchronously and returns whether it succeeded.
     */
    public boolean save_INT(String name, int me) {
        SharedPreferences sp = mContext.getSharedPreferences("sp", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        ed.putInt(name, me);
        return ed.commit();
    }

    /**
     * Reads from the "sp" file and returns defaultM when the key is absent.
     */
    public int get_INT(String name, int defaultM) {
        SharedPreferences sh = mContext.getSharedPreferences("sp", MODE_PRIVATE);
        return sh.getInt(name, defaultM);
    }


    /**
     * Fan-speed wrappers; each key must exist in the remote's JSON, or the lookup error is
     * swallowed by SendIRFunction's catch.
     */
    public void SendIRFanLow() {
        SendIRFunction("Fan Low");
    }

    public void SendIRFanMedium() {
        SendIRFunction("Fan Medium");
    }

    public void SendIRFanHigh() {
        SendIRFunction("Fan High");
    }

    public void SendIRFanAuto() {
        SendIRFunction("Fan Auto");
    }


    /**
     * Raises counterTemp and sends "Cool Temp N" for 18..30, with 28 and above shown in red. A
     * press at 30 makes 31, which matches no branch and sends nothing.
     */
    public void TempUp(View view) {
        Sound_Beep.PlaySound(this);
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);
        textFan.setText("Fan auto");
        counterTemp++;

        if (counterTemp == 18) {
            SendIRFunction("Cool Temp 18");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("18");
        }
        if (counterTemp == 19) {
            SendIRFunction("Cool Temp 19");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("19");
        }
        if (counterTemp == 20) {
            SendIRFunction("Cool Temp 20");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("20");
        }
        if (counterTemp == 21) {
            SendIRFunction("Cool Temp 21");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("21");
        }
        if (counterTemp == 22) {
            SendIRFunction("Cool Temp 22");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("22");
        }
        if (counterTemp == 23) {
            SendIRFunction("Cool Temp 23");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("23");
        }
        if (counterTemp == 24) {
            SendIRFunction("Cool Temp 24");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("24");
        }
        if (counterTemp == 25) {
            SendIRFunction("Cool Temp 25");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("25");
        }
        if (counterTemp == 26) {
            SendIRFunction("Cool Temp 26");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("26");
        }
        if (counterTemp == 27) {
            SendIRFunction("Cool Temp 27");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("27");
        }
        if (counterTemp == 28) {
            SendIRFunction("Cool Temp 28");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("28");
        }
        if (counterTemp == 29) {
            SendIRFunction("Cool Temp 29");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("29");
        }
        if (counterTemp == 30) {
            SendIRFunction("Cool Temp 30");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("30");
        }
        // This clamp runs after the checks, so the press that reached 31 leaves the display at 30
        // without sending.
        if (counterTemp >= 31) {
            counterTemp = 30;
        }

    }

    /**
     * Lowers counterTemp and clamps it before sending, so a press at 18 goes to 17, is raised back
     * to 18, and resends "Cool Temp 18".
     */
    public void TempDown(View view) {
        Sound_Beep.PlaySound(this);
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);
        textFan.setText("Fan auto");
        counterTemp--;
        if (counterTemp <= 17)
            counterTemp = 18;


        if (counterTemp == 18) {
            SendIRFunction("Cool Temp 18");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("18");
        }
        if (counterTemp == 19) {
            SendIRFunction("Cool Temp 19");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("19");
        }
        if (counterTemp == 20) {
            SendIRFunction("Cool Temp 20");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("20");
        }
        if (counterTemp == 21) {
            SendIRFunction("Cool Temp 21");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("21");
        }
        if (counterTemp == 22) {
            SendIRFunction("Cool Temp 22");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("22");
        }
        if (counterTemp == 23) {
            SendIRFunction("Cool Temp 23");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("23");
        }
        if (counterTemp == 24) {
            SendIRFunction("Cool Temp 24");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("24");
        }
        if (counterTemp == 25) {
            SendIRFunction("Cool Temp 25");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("25");
        }
        if (counterTemp == 26) {
            SendIRFunction("Cool Temp 26");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("26");
        }
        if (counterTemp == 27) {
            SendIRFunction("Cool Temp 27");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("27");
        }
        if (counterTemp == 28) {
            SendIRFunction("Cool Temp 28");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("28");
        }
        if (counterTemp == 29) {
            SendIRFunction("Cool Temp 29");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("29");
        }
        if (counterTemp == 30) {
            SendIRFunction("Cool Temp 30");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("30");
        }

    }

    /**
     * Alternates between "Swing 1" and "Swing 2"; the counter resets to 0 after 2.
     */
    public void Swing(View view) {
        Sound_Beep.PlaySound(this);
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);
        counterSwing++;

        if (counterSwing == 1) {
            SendIRFunction("Swing 1");
        }
        if (counterSwing == 2) {
            SendIRFunction("Swing 2");
            counterSwing = 0;
        }

    }


    /**
     * Looks up the code by name. A missing key or a null table throws inside the try, the trace is
     * printed, and nothing is sent.
     */
    public void SendIRFunction(String functionName) {
        try {
            sendIRCode(currentRemote.getString(functionName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A code string holds comma-separated decimal numbers: the first is the carrier frequency in
     * Hz and the rest are the on/off pattern. The branch tests mirror onCreate, which prepared the
     * handle that each branch uses.
     */
    public void sendIRCode(String IRcode) {
        Sound_Beep.PlaySound(this);
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);
        preferences.getBoolean("vib", false);

        // This is the maker-and-SDK case for which onCreate created mCIR.
        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // Example: "38000,342,171" gives freq 38000 and pattern {342, 171}; a non-numeric
                // entry throws and shows the toast.
                String[] pattstr = IRcode.split(",");
                int freq = Integer.parseInt(pattstr[0]);

                int pattern[] = new int[(pattstr.length - 1)];
                int count = 0;
                while (count < (pattstr.length - 1)) {
                    pattern[count] = Integer.parseInt(pattstr[count + 1]);
                    count++;
                }
                mCIR.transmit(freq, pattern);
            } catch (Exception e) {
                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
            }
        } else {
            // && binds tighter than ||, so this means (matching maker, below API 23 and LGIRst
            // false) or LGIRst2, which are the same cases onCreate left to the IRBlaster branch.
            if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst || LGIRst2) {
                try {

                    String[] irDataAsString = IRcode.split(",");
                    int[] irData = new int[irDataAsString.length - 1];
                    int frequency = Integer.parseInt(irDataAsString[0]);
                    for (int i = 0; i < irDataAsString.length - 1; i++)
                        irData[i] = Integer.parseInt(irDataAsString[i + 1]);
                    // Each entry is rescaled to 1000000*value/frequency; for example, 38 at 38000
                    // Hz gives 1000.
                    for (int i = 0; i < irData.length; i++)
                        irData[i] = (int) (1000000f * irData[i] / frequency);

                } catch (Exception e) {
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
                }

            } else if (currentapiVersion >= Build.VERSION_CODES.KITKAT && IRb) {
                // Reached only when the platform service reported an emitter during onCreate.
                try {
                    String[] pattstr = IRcode.split(",");
                    int freq = Integer.parseInt(pattstr[0]);

                    int pattern[] = new int[(pattstr.length - 1)];
                    int count = 0;
                    while (count < (pattstr.length - 1)) {
                        pattern[count] = Integer.parseInt(pattstr[count + 1]);
                        count++;
                    }
                    // convert pattern values from carrier cycles to microseconds
                    if (needsTimingScale) {
                        // Example: 342 cycles at 38000 Hz becomes 1000000*342/38000 = 9000
                        // microseconds; the math is done in float and then truncated to int.
                        for (int i = 0; i < pattern.length; i++)
                            pattern[i] = (int) (1000000f * pattern[i] / freq);
                    }
                    // Any error from transmit, including a rejected pattern, is only logged.
                    CIR.transmit(freq, pattern);
                } catch (Exception e) {

                    Log.e(" IR ", "Error transmitting.");
                }
            } else {
                // Fallback for every remaining case. It looks up a system service named "irda" and
                // calls its write_irsend method by reflection with the raw, unparsed code string.
                // A null service, a missing method or a failing call ends at the log line in the
                // catch.
                try {
                    irService = getSystemService("irda");
                    Class<?> irsendClass = irService.getClass();
                    writeIrsendMethod = irsendClass.getMethod("write_irsend", String.class);
                    writeIrsendMethod.invoke(irService, IRcode);
                } catch (Exception e) {
                    Log.e("Samsung IR ", "Error IR transmitting...");
                }
            }
        }
    }


    /**
     * Saves the current remote name as the favourite in the settings file; commit writes
     * synchronously.
     */
    public void Addfav(View v) {
        SharedPreferences.Editor sharedPref = preferences.edit();
        sharedPref.putString("ACfav", savedRemote);
        sharedPref.commit();
    }

    /**
     * Returns the instance from the latest onCreate, or null if none has run.
     */
    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These are KitKat immersive flags; reapplying them on every resume hides the bars again
        // after the activity returns to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Creates the interstitial with the placement id from resources and shows it as soon as it
     * loads; load errors are ignored.
     */
    private void loadposter() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.poster));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown the moment loading completes rather than at a chosen point in the flow.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Creates a 50-dp-high banner for the placement id from resources and adds it to
     * banner_container, which requires that setContentView has already run.
     */
    private void loadbanner() {
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are created in onCreate and are released here before super.onDestroy.
        interstitialAd.destroy();
        adView.destroy();
        super.onDestroy();
    }

}
