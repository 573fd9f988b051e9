package uz.dawo.sanoq_tasbeh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does, and follows it from one screen to the next. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Same file and mode the activities use. Tests seed values here before launching and read back
     * what the activities wrote.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DAWO", Context.MODE_PRIVATE);
    }

    /** The launcher activity of the manifest, started and resumed. */
    static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry. If no launcher is declared it is
        // null and the test fails here, so this also checks that MainActivity is the entry point.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, the state it has
        // when the user first sees it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Clicks view id on from, and starts the activity that the click asked for. */
    static <T extends Activity> ActivityController<T> follow(Activity from, int id, Class<T> type) {
        click(from, id);
        // This takes the intent that the click queued. If the click started nothing, it is null
        // and the next line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The zikr list, opened by the main screen's title. */
    static ActivityController<Zikr> openList(MainActivity main) {
        return follow(main, R.id.textView2, Zikr.class);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen's zikr title as it shows: its text, or its hint where no zikr is chosen. */
    static String title(MainActivity main) {
        // An empty title counts as unset, so the hint is what the user sees.
        return (main.zikrText.length() > 0 ? main.zikrText.getText() : main.zikrText.getHint()).toString();
    }

    static boolean shown(Activity activity, int id) {
        // INVISIBLE and GONE both count as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
