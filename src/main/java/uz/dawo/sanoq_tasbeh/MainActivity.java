/*
 * Runs a tap counter screen: each tap on the row or on the big count button adds one to the number
 * shown, and reaching the target number resets the count to 0 and adds one to the loop number. The
 * counts live only as button text, which is parsed and rewritten on every tap. Sound and vibration
 * toggles are tracked through the drawable id stored as each icon's tag, and the tap handlers and
 * saveText read those tags. Screen state is written to the "DAWO" preferences in onPause and read
 * back at the end of onCreate through loadText. The target and name come from the Zikr screen's
 * result.
 */
package uz.dawo.sanoq_tasbeh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {


    TextView zikrText;
    Button countButton;
    TableRow tapRow;
    Button loopButton;
    Button targetButton;
    ImageButton soundButton;
    ImageButton vibrationButton;
    ImageButton resetButton;
    ImageButton langButton;

    /**
     * Scratch values, refilled from the button texts on every tap; the texts are the real
     * counters.
     */
    Integer tapCount;
    Integer newTapCount;
    Integer target;
    Integer loopBase;
    Integer loops;

    Animation blinkAnim;
    Animation waveAnim;

    /**
     * These flags only decide which icon the next toggle click shows. Playback, vibration and
     * saving check soundTag and vibrationTag instead.
     */
    boolean soundOn;
    boolean vibrationOn;
    String vibrationState;
    String soundState;
    String language;

    Integer dropSoundId;
    Integer phoneSoundId;

    /**
     * Each holds the drawable id last set as the icon's tag. Tap handlers compare it with the on
     * icon ids by auto-unboxing the Integer.
     */
    Integer soundTag;
    Integer vibrationTag;

    SharedPreferences prefs;

    SoundPool soundPool;

    /**
     * Keys inside the "DAWO" preferences file, shared by onCreate, saveText and loadText.
     */
    final String LOOP ="loopKey";
    final String ZIKR = "zikrKey";
    final String ZIKR_NUM = "zikrNumKey";
    final String COUNT = "countKey";
    final String SOUND = "soundKey";
    final String VIBRATION = "vibrationKey";
    final String LANGUAGE = "langKey";
    /**
     * With one stream, a newly played sound can stop one still playing, such as the click cut
     * short by the drop sound when the target is reached.
     */
    final int MAX_STREAMS = 1;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        countButton = findViewById(R.id.button);
        loopButton = findViewById(R.id.button3);
        targetButton = findViewById(R.id.button2);
        zikrText = findViewById(R.id.textView2);
        soundButton = findViewById(R.id.imageButton);
        resetButton = findViewById(R.id.imageButton3);
        vibrationButton = findViewById(R.id.imageButton2);
        langButton = findViewById(R.id.imageButton4);
        tapRow = findViewById(R.id.tr1);

        prefs = getSharedPreferences ("DAWO", MODE_PRIVATE);

        String savedSound = prefs.getString(SOUND, "");
        String savedVibration = prefs.getString(VIBRATION, "");
        // Read before loadText runs, because loadText picks its hint text from this value.
        language = prefs.getString(LANGUAGE, "");


        // Arabic gets a font from the app's assets and larger text on the three number buttons.
        if (language.equals("ar")){
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/BArabics.ttf");
            countButton.setTypeface(myTypeface);
            targetButton.setTypeface(myTypeface);
            loopButton.setTypeface(myTypeface);
            countButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 150f) ;
            targetButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f) ;
            loopButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50f) ;

        }


        // An empty value means nothing has been saved yet, so sound starts on. Only the exact
        // value "mute" turns it off, and anything else, such as "unmute" from saveText, counts as
        // on.
        if (savedSound.isEmpty()) {
            soundButton.setImageResource(R.drawable.ic_volume_up_black_24dp);
            soundButton.setTag(R.drawable.ic_volume_up_black_24dp);
            soundTag = (Integer) soundButton.getTag();
            soundOn = true;
        }else if (savedSound.equals("mute")) {
            soundButton.setImageResource(R.drawable.ic_volume_off_black_24dp);
            soundButton.setTag(R.drawable.ic_volume_off_black_24dp);
            soundTag = (Integer) soundButton.getTag();
            soundOn = false;
        } else {
            soundButton.setImageResource(R.drawable.ic_volume_up_black_24dp);
            soundButton.setTag(R.drawable.ic_volume_up_black_24dp);
            soundTag = (Integer) soundButton.getTag();
            soundOn = true;
        }

        // Same rule as sound: only the stored value "off" disables vibration, and empty or any
        // other value enables it.
        if (savedVibration.isEmpty()) {
            vibrationButton.setImageResource(R.drawable.ic_vibration_black_24dp);
            vibrationButton.setTag(R.drawable.ic_vibration_black_24dp);
            vibrationTag = (Integer) vibrationButton.getTag();
            vibrationOn = true;
        } else if (savedVibration.equals("off")) {
            vibrationButton.setImageResource(R.drawable.ic_vibration_grey_24dp);
            vibrationButton.setTag(R.drawable.ic_vibration_grey_24dp);
            vibrationTag = (Integer)vibrationButton.getTag();
            vibrationOn = false;
        } else {
            vibrationButton.setImageResource(R.drawable.ic_vibration_black_24dp);
            vibrationButton.setTag(R.drawable.ic_vibration_black_24dp);
            vibrationTag = (Integer)vibrationButton.getTag();
            vibrationOn = true;
        }

        // Load the animations in fields
        blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blick);
        waveAnim = AnimationUtils.loadAnimation(this, R.anim.wave);

        // Go to Zikr Activity if zikr name clicked
        zikrText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, Zikr.class);
                // Request code 1 is not checked in onActivityResult; only the presence of result
                // data matters there.
                startActivityForResult(intent,1);

            }
        });

        // Arguments are the stream limit, the audio stream type and a quality value of 0.
        soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

                //sound have been loaded
            }
        });

        //Load the sounds
        try {
            // load returns the sample id later passed to play. An IOException is only printed,
            // which leaves that id unset.
            AssetFileDescriptor afdPhone = getAssets().openFd("phone.mp3");
             phoneSoundId = soundPool.load(afdPhone, 1);
        }catch(IOException ex){
            ex.printStackTrace();
        }

        try{
            AssetFileDescriptor afdDrop = getAssets().openFd("drop.mp3");
            dropSoundId = soundPool.load(afdDrop, 1);
        }catch (IOException ex1){
            ex1.printStackTrace();
        }

        //Change sound icon if turned on or off
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps the icon and its tag first, then flips soundOn, so the tag checked by the
                // tap handlers follows at once.
                if(soundOn){
                    soundButton.setImageResource(R.drawable.ic_volume_off_black_24dp);
                    soundButton.setTag(R.drawable.ic_volume_off_black_24dp);
                    soundTag = (Integer)soundButton.getTag();

                }else{
                    soundButton.setImageResource(R.drawable.ic_volume_up_black_24dp);
                    soundButton.setTag(R.drawable.ic_volume_up_black_24dp);
                    soundTag = (Integer)soundButton.getTag();
                }
                soundOn = !soundOn;
            }
        });

        //Reset all counts to 0
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes only the displayed text; the preferences are updated the next time
                // onPause calls saveText.
                countButton.setText("0");
                loopButton.setText("0");
            }
        });

        //Change vibration icon if turend of or off
        vibrationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(vibrationOn){
                    vibrationButton.setImageResource(R.drawable.ic_vibration_grey_24dp);
                    vibrationButton.setTag(R.drawable.ic_vibration_grey_24dp);
                    vibrationTag = (Integer)vibrationButton.getTag();

                }else{
                    vibrationButton.setImageResource(R.drawable.ic_vibration_black_24dp);
                    vibrationButton.setTag(R.drawable.ic_vibration_black_24dp);
                    vibrationTag = (Integer)vibrationButton.getTag();
                }
                vibrationOn = !vibrationOn;
            }
        });

        //Open up language change activty if button clicked
        langButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent lang = new Intent(MainActivity.this, LangChangeActivity.class);
                startActivity(lang);
                // Finishing this screen triggers onPause, which saves the current state. A new
                // instance would read the language again in onCreate.
                finish();
            }
        });

        //Count clicks on screen
        tapRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: count "32" with target "33" becomes 33, which matches, so the count
                // shows "0" and the loop text rises by one. The cast assumes the button text is a
                // String holding an integer.
                tapCount = Integer.parseInt((String) countButton.getText());
                newTapCount = tapCount + 1;
                countButton.setText(String.valueOf(newTapCount));
                target = Integer.parseInt((String) targetButton.getText());

                // Uses the icon tag rather than soundOn to decide whether to play the click.
                if(soundTag == R.drawable.ic_volume_up_black_24dp){
                    soundPool.play(phoneSoundId, 1, 1, 0, 0, 1);
                }

                if(vibrationTag == R.drawable.ic_vibration_black_24dp) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v1.vibrate(20);
                }
                // The short blink plays on every tap; when the target is hit, the wave animation
                // started below replaces it.
                countButton.startAnimation(blinkAnim);

                // Integer.equals compares values, not boxed identity. Only an exact match
                // triggers, so a count already past the target keeps rising.
                if (newTapCount.equals(target)) {
                    countButton.startAnimation(waveAnim);
                    countButton.setText("0");
                    if(soundTag == R.drawable.ic_volume_up_black_24dp) {
                        soundPool.play(dropSoundId, 1, 1, 0, 0, 1);
                    }
                    // The loop total is also kept only as button text and parsed here before being
                    // incremented.
                    loopBase = Integer.parseInt((String) loopButton.getText());
                    loops = loopBase+1;
                    loopButton.setText(String.valueOf(loops));
                    if(vibrationTag == R.drawable.ic_vibration_black_24dp) {
                        Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        v1.vibrate(400);
                    }
                }
            }
        });

        //The same count option of screen with previous click listener but for count icon
        countButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the row handler, except the blink starts before the sound and the
                // loop text is updated before the drop sound plays.
                tapCount = Integer.parseInt((String) countButton.getText());
                newTapCount = tapCount + 1;
                countButton.setText(String.valueOf(newTapCount));
                target = Integer.parseInt((String) targetButton.getText());

                countButton.startAnimation(blinkAnim);

                if(soundTag == R.drawable.ic_volume_up_black_24dp) {
                    soundPool.play(phoneSoundId, 1, 1, 0, 0, 1);
                }

                if(vibrationTag == R.drawable.ic_vibration_black_24dp) {
                    Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v1.vibrate(20);
                }

                if (newTapCount.equals(target)) {
                    countButton.startAnimation(waveAnim);
                    countButton.setText("0");
                    loopBase = Integer.parseInt((String) loopButton.getText());
                    loops = loopBase+1;
                    loopButton.setText(String.valueOf(loops));
                    if(soundTag == R.drawable.ic_volume_up_black_24dp) {
                        soundPool.play(dropSoundId, 1, 1, 0, 0, 1);
                    }
                    if(vibrationTag == R.drawable.ic_vibration_black_24dp) {
                        Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        v1.vibrate(400);
                    }
                }
            }
        });
        // Runs after the sound and vibration setup, so saved loops, name, target and count replace
        // the layout's texts.
        loadText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The intent is null when the Zikr screen closes without setting result data, and then
        // nothing here changes.
        if(data == null){
            // No result data, keep the current values
            return;
        }
        // Choosing a name always sets a new target and clears both the count and the loop total,
        // even if the target is unchanged.
        String zikrNameText = data.getStringExtra("zikr_nomi");
        String zikrNumText = data.getStringExtra("zikr_soni");

        zikrText.setText(zikrNameText);
        targetButton.setText(zikrNumText);
        loopButton.setText("0");
        countButton.setText("0");

    }

    //Save values of app in shared preferences
    void saveText() {
        // Stores the visible texts as they are. The sound and vibration words come from the icon
        // tags and match the values onCreate checks: "mute" or "unmute", and "off" or "on". apply
        // writes in the background.
        prefs = getSharedPreferences ("DAWO", MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(LOOP, loopButton.getText().toString());
        editor.putString(ZIKR, zikrText.getText().toString());
        editor.putString(ZIKR_NUM, targetButton.getText().toString());
        editor.putString(COUNT, countButton.getText().toString());
        if (soundTag == R.drawable.ic_volume_off_black_24dp) {
            soundState = "mute";
        } else {
            soundState = "unmute";
        }
        editor.putString(SOUND, soundState);
        if (vibrationTag == R.drawable.ic_vibration_grey_24dp) {
            vibrationState = "off";
        } else {
            vibrationState = "on";
        }
        editor.putString(VIBRATION, vibrationState);
        editor.apply();
    }

    //Extracting values saved in shared preferences for retrieval when activity starts to work
    void loadText(){

        // Empty strings stand for keys that were never saved.
        prefs = getSharedPreferences ("DAWO", MODE_PRIVATE);

        String savedLoops = prefs.getString (LOOP,"");
        String savedZikr = prefs.getString (ZIKR,"");
        String savedTarget = prefs.getString (ZIKR_NUM,"");
        String savedCount = prefs.getString(COUNT, "");

        //Use defaults where nothing was saved
       if(savedLoops.isEmpty()){
           // Defaults are loop 0, target 33 and count 0.
           loopButton.setText ("0");
       } else {
           loopButton.setText (savedLoops);
       }
       if(savedZikr.isEmpty()){
           // A saved name is shown as text; without one, a hint in the stored language appears. An
           // unlisted or empty language leaves the layout's hint unchanged.
           if(language.equals("uz")) {
               zikrText.setHint("Бу ерга босинг");
           }else if(language.equals("ru")){
               zikrText.setHint("Нажмите здесь");
           }else if(language.equals("en")){
               zikrText.setHint("Tap here");
           }else if(language.equals("ar")){
               zikrText.setHint("أنقر هنا");
           }else if(language.equals("tr")){
               zikrText.setHint("Buraya dokunun");
           }


       } else {
           zikrText.setText (savedZikr);
       }
       if(savedTarget.isEmpty()){
           targetButton.setText ("33");
       } else {
           targetButton.setText (savedTarget);
       }
        if(savedCount.isEmpty()){
            countButton.setText("0");
        }else{
            countButton.setText(savedCount);
        }

    }

    @Override
    protected void onPause() {
        // Saving here covers every way the screen leaves the foreground, including the finish()
        // call after opening the language screen.
        super.onPause();
        saveText();
    }
}
