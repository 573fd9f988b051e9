/*
 * Checks the counting screen: its defaults, what it reads back from the DAWO preferences, counting
 * up to a target, the sound, vibration and reset buttons, and what survives a restart. Most tests
 * seed preferences first, since each launch builds a fresh MainActivity that reads them on start,
 * and then drive it by clicks. Vibration is checked through Robolectric's vibrator shadow, which
 * remembers only the length of the latest buzz.
 */
package uz.dawo.sanoq_tasbeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

public class MainActivityTest extends AppTest {

    /**
     * getMilliseconds gives the length of the most recent vibrate call, so a check sees only the
     * last buzz, and 0 if nothing vibrated in the test.
     */
    static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void startShowsDefaultsThenWhatWasSaved() {
        MainActivity main = launch().get();
        assertEquals("0", text(main, R.id.button));
        assertEquals("33", text(main, R.id.button2));
        assertEquals("0", text(main, R.id.button3));
        assertEquals("Бу ерга босинг", title(main));
        assertTrue(main.soundOn);
        assertTrue(main.vibrationOn);

        // Every value, counts and switches alike, is written as a string; the second launch in the
        // same test reads these back.
        prefs().edit().putString("countKey", "5").putString("loopKey", "2").putString("zikrKey", "Астағфируллоҳ")
                .putString("zikrNumKey", "100").putString("soundKey", "mute").putString("vibrationKey", "off")
                .putString("langKey", "ar").apply();
        main = launch().get();
        assertEquals("5", text(main, R.id.button));
        assertEquals("100", text(main, R.id.button2));
        assertEquals("2", text(main, R.id.button3));
        assertEquals("Астағфируллоҳ", text(main, R.id.textView2));
        assertEquals(R.drawable.ic_volume_off_black_24dp, (int) main.soundTag);
        assertEquals(R.drawable.ic_vibration_grey_24dp, (int) main.vibrationTag);
        // getTextSize returns float pixels, hence the 0.1 tolerance.
        assertEquals(150f, main.countButton.getTextSize(), 0.1f);
    }

    @Test
    public void countEndsALoopAtTheTarget() {
        // A target of 2 ends the loop on the second tap: the first gives 1 and a 20 ms buzz, the
        // second, through tr1, wraps the count to 0, adds a loop and buzzes for 400 ms.
        prefs().edit().putString("zikrNumKey", "2").apply();
        MainActivity main = launch().get();
        click(main, R.id.button);
        assertEquals("1", text(main, R.id.button));
        assertEquals(20, vibrator().getMilliseconds());
        click(main, R.id.tr1);
        assertEquals("0", text(main, R.id.button));
        assertEquals("1", text(main, R.id.button3));
        assertEquals(400, vibrator().getMilliseconds());
    }

    @Test
    public void soundButtonSwitchesSound() {
        MainActivity main = launch().get();
        click(main, R.id.imageButton);
        assertFalse(main.soundOn);
        assertEquals(R.drawable.ic_volume_off_black_24dp, (int) main.soundTag);
        // A count tap while muted must leave the switch as it was, so the next press turns sound
        // back on.
        click(main, R.id.button);
        click(main, R.id.imageButton);
        assertTrue(main.soundOn);
        assertEquals(R.drawable.ic_volume_up_black_24dp, (int) main.soundTag);
    }

    @Test
    public void vibrationButtonSwitchesVibration() {
        MainActivity main = launch().get();
        click(main, R.id.imageButton2);
        assertEquals(R.drawable.ic_vibration_grey_24dp, (int) main.vibrationTag);
        click(main, R.id.button);
        // With vibration off the tap vibrates nothing, so the shadow still reports 0 ms.
        assertEquals(0, vibrator().getMilliseconds());
        click(main, R.id.imageButton2);
        // Switched back on, a tr1 tap counts like the main button and gives the short 20 ms buzz,
        // as the default target of 33 is far off.
        click(main, R.id.tr1);
        assertEquals(20, vibrator().getMilliseconds());
    }

    @Test
    public void resetZeroesCounterAndLoops() {
        // Four saved loops plus one tap give reset both a counter and a loop count to clear.
        prefs().edit().putString("loopKey", "4").apply();
        MainActivity main = launch().get();
        click(main, R.id.button);
        click(main, R.id.imageButton3);
        assertEquals("0", text(main, R.id.button));
        assertEquals("0", text(main, R.id.button3));
    }

    @Test
    public void stateIsKeptOverARestart() {
        ActivityController<MainActivity> first = launch();
        click(first.get(), R.id.button);
        click(first.get(), R.id.imageButton);
        click(first.get(), R.id.imageButton2);
        first.pause().stop().destroy();
        // The two switches are saved as the words mute and off, not as booleans.
        assertEquals("mute", prefs().getString("soundKey", ""));
        assertEquals("off", prefs().getString("vibrationKey", ""));

        MainActivity main = launch().get();
        assertEquals("1", text(main, R.id.button));
        // No zikr was chosen, so the target is still the default 33.
        assertEquals("33", text(main, R.id.button2));
        assertFalse(main.soundOn);
        assertFalse(main.vibrationOn);

        // Stopped in the background and then killed: onDestroy never comes.
        ActivityController<MainActivity> stopped = launch();
        click(stopped.get(), R.id.button);
        // Only pause and stop run; the next launch shows 2, the 1 kept before plus this tap, so
        // the count must be saved by onStop at the latest.
        stopped.pause().stop();
        assertEquals("2", text(launch().get(), R.id.button));
    }
}
