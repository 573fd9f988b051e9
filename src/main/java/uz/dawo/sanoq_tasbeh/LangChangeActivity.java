/*
 * Shows five language buttons; a tap saves that button's code under "langKey" in the private
 * "DAWO" preferences, then opens MainActivity and closes this screen.
 */
package uz.dawo.sanoq_tasbeh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class LangChangeActivity extends AppCompatActivity {

    final String LANGUAGE = "langKey";

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang_change);

        // Set before any button is wired, since each click listener reads prefs.
        prefs = getSharedPreferences("DAWO", MODE_PRIVATE);

        chooseOn(R.id.uzButton, "uz");
        chooseOn(R.id.ruButton, "ru");
        chooseOn(R.id.enButton, "en");
        chooseOn(R.id.arButton, "ar");
        chooseOn(R.id.trButton, "tr");
    }

    //Save the language chosen by the button and go back to the main screen
    void chooseOn(int buttonId, final String language) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(LANGUAGE, language);
                // apply updates the in-memory value at once and writes to disk later.
                editor.apply();
                Intent main = new Intent(LangChangeActivity.this, MainActivity.class);
                startActivity(main);
                // Finishing removes this screen, so Back from MainActivity skips the chooser.
                finish();
            }
        });
    }
}
