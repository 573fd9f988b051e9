/*
 * Drives the language screen from the main screen and checks that a chosen language reaches the
 * main screen, the zikr list and the adding screen. changeLanguage chains two follow calls and
 * tears down the old main screen in between, so each change returns a fresh main screen controller
 * that the next change starts from.
 */
package uz.dawo.sanoq_tasbeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class LangChangeActivityTest extends AppTest {

    /** The main screen's language button, a language, and the new main screen it goes back to. */
    static ActivityController<MainActivity> changeLanguage(ActivityController<MainActivity> main, int languageButton) {
        LangChangeActivity lang = follow(main.get(), R.id.imageButton4, LangChangeActivity.class).get();
        // Opening the language screen finishes the main screen, so its controller is taken through
        // destroy before the language button starts a new one.
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
        ActivityController<MainActivity> next = follow(lang, languageButton, MainActivity.class);
        assertTrue(lang.isFinishing());
        return next;
    }

    @Test
    public void chosenLanguageShowsOnEveryScreen() {
        ActivityController<MainActivity> main = changeLanguage(launch(), R.id.ruButton);
        assertEquals("Нажмите здесь", title(main.get()));
        main = changeLanguage(main, R.id.enButton);
        // Only the last choice is kept, stored under langKey as a short code.
        assertEquals("en", prefs().getString("langKey", ""));
        assertEquals("Tap here", title(main.get()));

        Zikr list = openList(main.get()).get();
        assertEquals(list.getString(R.string.latin2), text(list, R.id.textView11));
        assertEquals(list.getString(R.string.en2), text(list, R.id.textView12));

        Zikr_Adding adding = follow(list, R.id.imageButton5, Zikr_Adding.class).get();
        assertEquals("Reading", text(adding, R.id.textView4));
        assertEquals("Enter the translation", ((EditText) adding.findViewById(R.id.editText12)).getHint().toString());
        assertEquals("Cancel", text(adding, R.id.button9));
    }
}
