/*
 * Checks the screen that adds, edits and deletes own zikrs, and how the zikr list shows them. Own
 * zikrs live in the preferences under slot-numbered keys, which saveOwnZikr writes directly to
 * seed a test. Each round trip opens the adding screen over a stopped list, then back brings the
 * list round through onRestart and idles the main looper before its views are read, so the list
 * shows what the adding screen just saved.
 */
package uz.dawo.sanoq_tasbeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ZikrAddingTest extends AppTest {

    /**
     * Slot n gets its Arabic text, a reading "o" + n, a meaning "t" + n, and 7 under num1 + n +
     * Key.
     */
    static void saveOwnZikr(int slot, String arab) {
        prefs().edit().putString("numZikr" + slot + "ArabKey", arab).putString("numZikr" + slot + "OQILISHIKey", "o" + slot)
                .putString("numZikr" + slot + "TARJIMASIKey", "t" + slot).putString("num1" + slot + "Key", "7").apply();
    }

    /** Opens the adding screen by button id; the list stops behind it. */
    static Zikr_Adding openAdding(ActivityController<Zikr> list, int id) {
        Zikr_Adding adding = follow(list.get(), id, Zikr_Adding.class).get();
        // The list is paused and stopped as it would be under a covering screen, so back can
        // restart it.
        list.pause().stop();
        return adding;
    }

    static void fill(Zikr_Adding adding, String arab, String reading, String meaning) {
        ((EditText) adding.findViewById(R.id.editText10)).setText(arab);
        ((EditText) adding.findViewById(R.id.editText11)).setText(reading);
        ((EditText) adding.findViewById(R.id.editText12)).setText(meaning);
    }

    /** The adding screen has closed: the list comes back through onRestart, and shows itself anew. */
    static Zikr back(ActivityController<Zikr> list, Zikr_Adding adding) {
        assertTrue(adding.isFinishing());
        // restart runs onRestart, onStart and onResume; idling the main looper then lets work
        // posted to the main thread finish before the views are checked.
        list.restart();
        shadowOf(Looper.getMainLooper()).idle();
        return list.get();
    }

    @Test
    public void ownZikrsAreAddedOneAfterAnother() {
        ActivityController<Zikr> list = openList(launch().get());
        // With no own zikr yet, the first row and imageButton8, later used to add the next slot,
        // stay hidden.
        assertFalse(shown(list.get(), R.id.tv1));
        assertFalse(shown(list.get(), R.id.imageButton8));

        Zikr_Adding adding = openAdding(list, R.id.imageButton5);
        // An empty Arabic field fails with an error on that field; an empty meaning fails as well;
        // neither closes the screen nor writes slot 1.
        fill(adding, "", "o", "t");
        click(adding, R.id.button10);
        assertEquals("Арабчасини киритинг", ((EditText) adding.findViewById(R.id.editText10)).getError().toString());
        fill(adding, "a", "o", "");
        click(adding, R.id.button10);
        assertNotNull(((EditText) adding.findViewById(R.id.editText12)).getError());
        assertFalse(adding.isFinishing());
        assertEquals("", prefs().getString("numZikr1ArabKey", ""));

        fill(adding, "a", "o", "t");
        click(adding, R.id.button10);
        // A full entry goes into slot 1; the list shows its Arabic text in tv1 and its meaning in
        // tv3.
        Zikr shownList = back(list, adding);
        assertEquals("a", text(shownList, R.id.tv1));
        assertEquals("t", text(shownList, R.id.tv3));
        assertTrue(shown(shownList, R.id.et1));
        assertTrue(shown(shownList, R.id.imageButton8));

        adding = openAdding(list, R.id.imageButton8);
        fill(adding, "b", "p", "u");
        // button9 cancels: the screen closes, slot 2 stays empty and its row stays hidden.
        click(adding, R.id.button9);
        shownList = back(list, adding);
        assertEquals("", prefs().getString("numZikr2ArabKey", ""));
        assertFalse(shown(shownList, R.id.tv4));
    }

    @Test
    public void editOpensFilledAndSavesTheChange() {
        saveOwnZikr(1, "a1");
        ActivityController<Zikr> list = openList(launch().get());
        // imageButton6 opens slot 1 for editing with all three saved fields filled in.
        Zikr_Adding adding = openAdding(list, R.id.imageButton6);
        assertEquals("a1", text(adding, R.id.editText10));
        assertEquals("o1", text(adding, R.id.editText11));
        assertEquals("t1", text(adding, R.id.editText12));
        fill(adding, "a1", "changed", "t1");
        click(adding, R.id.button10);
        assertEquals("changed", text(back(list, adding), R.id.tv2));
    }

    @Test
    public void deleteRemovesTheLastOwnZikr() {
        saveOwnZikr(1, "a1");
        saveOwnZikr(2, "a2");
        ActivityController<Zikr> list = openList(launch().get());
        // With two own zikrs imageButton7 is hidden; imageButton10 then empties the keys of the
        // last slot, 2.
        assertFalse(shown(list.get(), R.id.imageButton7));
        click(list.get(), R.id.imageButton10);
        // The list redraws through posted work, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Zikr shownList = list.get();
        assertEquals("", prefs().getString("numZikr2ArabKey", ""));
        assertEquals("", prefs().getString("num12Key", ""));
        assertFalse(shown(shownList, R.id.tv4));
        assertTrue(shown(shownList, R.id.imageButton8));
        assertTrue(shown(shownList, R.id.imageButton7));
        assertEquals("a1", text(shownList, R.id.tv1));
    }
}
