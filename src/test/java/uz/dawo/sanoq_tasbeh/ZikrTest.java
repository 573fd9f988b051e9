/*
 * Checks the zikr list reached from the main screen: choosing a zikr sets the main screen's title
 * and target, edited target counts persist, and the Arabic setting hides some text. choose fakes
 * the result delivery that Android would do between the two activities, so the main screen's
 * result handling runs on the list's result code and intent.
 */
package uz.dawo.sanoq_tasbeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class ZikrTest extends AppTest {

    /** Taps a zikr in the list, and hands the result back to the main screen. */
    static void choose(MainActivity main, Zikr list, int id) {
        click(list, id);
        assertTrue(list.isFinishing());
        ShadowActivity shadow = shadowOf(list);
        // The list's own starting intent lets Robolectric match the result to the request the main
        // screen made.
        shadowOf(main).receiveResult(list.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void chosenZikrBecomesTitleAndTarget() {
        MainActivity main = launch().get();
        click(main, R.id.button);
        // The counter was at 1; choosing sets the target to 100 and zeroes both the counter and
        // the loops.
        choose(main, openList(main).get(), R.id.textView11);
        assertEquals("Астағфируллоҳ", text(main, R.id.textView2));
        assertEquals("100", text(main, R.id.button2));
        assertEquals("0", text(main, R.id.button));
        assertEquals("0", text(main, R.id.button3));

        Zikr list = openList(main).get();
        ((EditText) list.findViewById(R.id.editText)).setText("");
        // Its count field emptied, the zikr still gives the target 33.
        choose(main, list, R.id.textView7);
        assertEquals("33", text(main, R.id.button2));
    }

    @Test
    public void changedCountsAreKept() {
        MainActivity main = launch().get();
        ActivityController<Zikr> list = openList(main);
        // The list's count fields open with their defaults: 33, 100 and 3.
        assertEquals("33", text(list.get(), R.id.editText));
        assertEquals("100", text(list.get(), R.id.editText7));
        assertEquals("3", text(list.get(), R.id.editText9));
        ((EditText) list.get().findViewById(R.id.editText1)).setText("55");
        list.get().onBackPressed();
        assertTrue(list.get().isFinishing());
        list.pause().stop().destroy();

        ActivityController<Zikr> again = openList(main);
        assertEquals("55", text(again.get(), R.id.editText1));

        // Stopped in the background and then killed: onDestroy never comes.
        ((EditText) again.get().findViewById(R.id.editText7)).setText("70");
        // Only pause and stop run, yet the next list shows 70, so counts must be saved by onStop
        // at the latest.
        again.pause().stop();
        assertEquals("70", text(openList(main).get(), R.id.editText7));
    }

    @Test
    public void arabicHidesReadingsAndMeanings() {
        prefs().edit().putString("langKey", "ar").apply();
        Zikr list = openList(launch().get()).get();
        // Under the ar setting only textView34 of these three stays visible.
        assertTrue(shown(list, R.id.textView34));
        assertFalse(shown(list, R.id.textView35));
        assertFalse(shown(list, R.id.textView36));
    }
}
