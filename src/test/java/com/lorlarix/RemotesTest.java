/*
 * Robolectric tests of the Remotes screen, driven by clicks on its views. setUp installs FakeIr as
 * the consumer IR binder service, so every transmit through ConsumerIrManager is recorded. It also
 * registers media info for the beep, so Sound_Beep's player can start. Tests write "spwremote"
 * (remote name, flags) and "sp" (mode, fan) before open() when they need them. assertSent compares
 * the latest recorded pattern with code(), read from the LG AC1 asset.
 */
package com.lorlarix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.IConsumerIrService;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RemotesTest {

    /** The phone's IR emitter: records what Android's ConsumerIrManager hands it. */
    static class FakeIr implements IConsumerIrService {
        /**
         * Every pattern is kept in send order; frequency holds only the latest carrier.
         */
        final List<int[]> patterns = new ArrayList<>();
        int frequency;

        public boolean hasIrEmitter() {
            return true;
        }

        public void transmit(String packageName, int carrierFrequency, int[] pattern) {
            frequency = carrierFrequency;
            patterns.add(pattern);
        }

        public int[] getCarrierFrequencies() {
            // ConsumerIrManager reads these as min and max pairs, so this is one 30 to 60 kHz
            // range, which contains 38 kHz.
            return new int[]{30000, 60000};
        }

        public IBinder asBinder() {
            return null;
        }
    }

    FakeIr ir;
    Context context;
    SharedPreferences spw;
    DataSource beep;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ir = new FakeIr();
        // Registered before any activity asks for the IR service, so the manager Remotes gets
        // talks to this fake.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, ir);
        // Media info is keyed by data source, so this URI must be the one the beep player is
        // given, which keyBeepsAndVibrates checks.
        beep = DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.beep);
        // MediaInfo(80, 0) describes an 80 ms clip that prepares without delay; without registered
        // info ShadowMediaPlayer rejects the data source.
        ShadowMediaPlayer.addMediaInfo(beep, new ShadowMediaPlayer.MediaInfo(80, 0));
        spw = context.getSharedPreferences("spwremote", Context.MODE_PRIVATE);
    }

    Remotes open() {
        return Robolectric.buildActivity(Remotes.class).setup().get();
    }

    /** The pattern that must go out for one command: read from the remote's file, cycles turned into microseconds. */
    static int[] code(String name) throws Exception {
        // f[0] is left out and the rest are carrier cycles; the file and key are always LG AC1,
        // whichever remote the screen shows.
        String[] f = Utl.getJSONObjectFromFile("LG AC1", "accodes/").getJSONObject("LG AC1").getString(name).split(",");
        int[] p = new int[f.length - 1];
        for (int i = 0; i < p.length; i++) {
            // Cycles at 38 kHz become microseconds, truncated by the cast: 342 cycles give 1000000
            // × 342 / 38000 = 9000.
            p[i] = (int) (1000000f * Integer.parseInt(f[i + 1]) / 38000);
        }
        return p;
    }

    void assertSent(String name) throws Exception {
        // Only the latest transmission is compared, so earlier sends in a test don't matter; with
        // nothing sent, get(-1) throws IndexOutOfBoundsException.
        assertArrayEquals(name, code(name), ir.patterns.get(ir.patterns.size() - 1));
    }

    static int pressed(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int color(TextView view) {
        return view.getCurrentTextColor();
    }

    @Test
    public void opensOnTheStoredRemote() {
        spw.edit().putString("ACRemote", "LG AC1").commit();
        // mode 2 and fan 1 are the values the other tests see saved after Dry and after the first
        // fan press, hence the Dry and x2 icons.
        context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putInt("mode", 2).putInt("fan", 1).commit();
        Remotes r = open();
        assertEquals("LG AC1", r.getTitle().toString());
        TextView mode = r.findViewById(R.id.textView1);
        assertEquals("A/C OFF", mode.getText().toString());
        assertEquals(Color.RED, color(mode));
        assertEquals(R.drawable.dry_press, pressed(r.findViewById(R.id.ivm3)));
        assertEquals(R.drawable.auto_unpress, pressed(r.findViewById(R.id.ivm1)));
        assertEquals(R.drawable.x2, pressed(r.findViewById(R.id.fan_pos)));
        assertTrue(((LinearLayout) r.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void powerOnAndOff() throws Exception {
        Remotes r = open();
        TextView mode = r.findViewById(R.id.textView1);
        TextView temp = r.findViewById(R.id.textView3);
        r.findViewById(R.id.button_0).performClick();
        assertSent("Power On");
        assertEquals(38000, ir.frequency);
        // Power On resets the panel: mode Cool, fan Auto and 24 degrees in cyan.
        assertEquals("Power On , Cool ", mode.getText().toString());
        assertEquals("Fan Auto", ((TextView) r.findViewById(R.id.textView2)).getText().toString());
        assertEquals("24", temp.getText().toString());
        assertEquals(Color.CYAN, color(temp));
        r.findViewById(R.id.button_1).performClick();
        assertSent("Power Off");
        assertEquals("Power Off", mode.getText().toString());
        assertEquals(Color.RED, color(mode));
    }

    @Test
    public void modeCyclesAndIsSaved() throws Exception {
        Remotes r = open();
        // Five presses on a fresh screen run Cool, Dry, Fan, Heat, Auto, while the saved mode goes
        // 1, 2, 3, 4 and then wraps to 0.
        String[] modes = {"Cool", "Dry", "Fan", "Heat", "Auto"};
        int[] icons = {R.id.ivm2, R.id.ivm3, R.id.ivm4, R.id.ivm5, R.id.ivm1};
        int[] pressedIcons = {R.drawable.cool_press, R.drawable.dry_press, R.drawable.fan_press, R.drawable.heat_press, R.drawable.auto_press};
        SharedPreferences sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        for (int i = 0; i < 5; i++) {
            r.findViewById(R.id.button_3).performClick();
            assertSent(modes[i]);
            assertEquals("Mode " + modes[i], ((TextView) r.findViewById(R.id.textView1)).getText().toString());
            assertEquals(pressedIcons[i], pressed(r.findViewById(icons[i])));
            assertEquals((i + 1) % 5, sp.getInt("mode", -1));
        }
    }

    @Test
    public void fanCyclesWithoutSending() {
        Remotes r = open();
        // Fan images go x2, x3, x1 while the saved fan value goes 1, 2, 0.
        int[] images = {R.drawable.x2, R.drawable.x3, R.drawable.x1};
        for (int i = 0; i < 3; i++) {
            r.findViewById(R.id.button_4).performClick();
            assertEquals(images[i], pressed(r.findViewById(R.id.fan_pos)));
            assertEquals((i + 1) % 3, context.getSharedPreferences("sp", Context.MODE_PRIVATE).getInt("fan", -1));
        }
        assertTrue(ir.patterns.isEmpty());
    }

    @Test
    public void temperatureStepsAndClamps() throws Exception {
        Remotes r = open();
        TextView temp = r.findViewById(R.id.textView3);
        // The first up press on a fresh screen sends 18; each later press sends the next Cool Temp
        // code, and 28 and above turn the label red.
        for (int t = 18; t <= 30; t++) {
            r.findViewById(R.id.button_2).performClick();
            assertSent("Cool Temp " + t);
            assertEquals(String.valueOf(t), temp.getText().toString());
            assertEquals(t < 28 ? Color.BLACK : Color.RED, color(temp));
        }
        // At 30, one more up press adds no pattern, so the top is clamped without sending.
        int sent = ir.patterns.size();
        r.findViewById(R.id.button_2).performClick();
        assertEquals(sent, ir.patterns.size());
        r.findViewById(R.id.button_6).performClick();
        assertSent("Cool Temp 29");
        // Twelve down presses from 29 go past 18, yet the last code sent and the label both stay
        // at 18, the lower limit.
        for (int t = 28; t >= 17; t--) {
            r.findViewById(R.id.button_6).performClick();
        }
        assertSent("Cool Temp 18");
        assertEquals("18", temp.getText().toString());
    }

    @Test
    public void swingAlternates() throws Exception {
        Remotes r = open();
        // Each press sends the other swing code, starting with Swing 1.
        for (String swing : new String[]{"Swing 1", "Swing 2", "Swing 1"}) {
            r.findViewById(R.id.button_5).performClick();
            assertSent(swing);
        }
    }

    @Test
    public void taggedButtonSendsItsTag() throws Exception {
        Remotes r = open();
        // A view's tag is both the code name looked up and the text shown; ivm3 carries Dry.
        r.findViewById(R.id.ivm3).performClick();
        assertSent("Dry");
        assertEquals("Dry", ((TextView) r.findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void favouriteStoresTheRemote() {
        spw.edit().putString("ACRemote", "LG AC1").commit();
        open().findViewById(R.id.fav).performClick();
        assertEquals("LG AC1", spw.getString("ACfav", null));
    }

    @Test
    public void backOpensTheList() {
        Remotes r = open();
        r.findViewById(R.id.backy).performClick();
        assertTrue(r.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        // The hardware back key, down then up, must act like the on-screen back view.
        r = open();
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(r.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyBeepsAndVibrates() {
        Remotes r = open();
        // Cleared so the press has to create a player, and the checks below see the one this press
        // made.
        Sound_Beep.mPlayer = null;
        // The fan key sends no IR, yet it still beeps and vibrates.
        r.findViewById(R.id.button_4).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(Sound_Beep.mPlayer).getState());
        assertEquals(beep, shadowOf(Sound_Beep.mPlayer).getDataSource());
        assertEquals(40, shadowOf((Vibrator) r.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // EMULATE makes the shadow react to calls in a wrong state as a device would instead of
        // ignoring them, so completion and StopSound run as they would on a phone.
        shadowOf(Sound_Beep.mPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        shadowOf(Sound_Beep.mPlayer).invokeCompletionListener();
        Sound_Beep.StopSound(r);
    }

    @Test
    public void timingIsConvertedUnlessIRst() throws Exception {
        Remotes r = open();
        r.findViewById(R.id.button_0).performClick();
        // Without IRst the counts are scaled, so 342 cycles go out as 9000 microseconds.
        assertEquals(9000, ir.patterns.get(0)[0]);
        assertEquals(4500, ir.patterns.get(0)[1]);
        // With IRst true, a freshly opened screen sends the cycle counts unscaled, so the same
        // first value is 342.
        spw.edit().putBoolean("IRst", true).commit();
        r = open();
        r.findViewById(R.id.button_0).performClick();
        assertEquals(342, ir.patterns.get(1)[0]);
    }

    @Test
    public void missingCodesSendNothing() {
        Remotes r = open();
        // Turbo has no code in the file: the label still changes, and the final check shows
        // nothing was sent, neither for it nor for a remote with no asset.
        r.findViewById(R.id.ivm1).setTag("Turbo");
        r.findViewById(R.id.ivm1).performClick();
        assertEquals("Turbo", ((TextView) r.findViewById(R.id.textView1)).getText().toString());
        spw.edit().putString("ACRemote", "No Such AC").commit();
        r = open();
        r.findViewById(R.id.button_0).performClick();
        assertTrue(ir.patterns.isEmpty());
    }

    @Test
    public void temperatureUsesItsFont() {
        TextView temp = open().findViewById(R.id.textView3);
        // The temperature label's typeface was made from the Arkhip_font.ttf asset.
        assertTrue(shadowOf(temp.getTypeface()).getFontDescription().getFamilyName().contains("Arkhip_font.ttf"));
    }
}
