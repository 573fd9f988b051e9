// Stand-in for the support library's AppCompatActivity: appcompat-v7 can't be had whole here (its
// android.arch.lifecycle dependencies are not served). A plain Activity; the app calls only Activity's own members.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
