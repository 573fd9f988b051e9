/*
 * Lets the user pick a dhikr line and a target count, and returns both to the calling activity
 * through setResult. Ten fixed rows come from the layout and string resources. Five optional user
 * slots are read from the private "DAWO" SharedPreferences file, which this screen shares with
 * Zikr_Adding, the screen that fills those slots. onCreate binds views, restores the counts,
 * applies the stored language and wires every listener. A tap on a row's line returns it and
 * finishes; add and edit buttons open Zikr_Adding for a slot, and delete buttons clear a slot and
 * rebuild the screen. onPause saves the typed counts, and onRestart rebuilds the screen so that
 * slots stored elsewhere appear.
 */
package uz.dawo.sanoq_tasbeh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Every view reference and preference key is held as a field so that the anonymous listeners
 * created in onCreate can still reach them after onCreate returns.
 */
public class Zikr extends AppCompatActivity {

    /**
     * Each built-in row owns three consecutive text views: tv1 to tv3 are row one and tv28 to tv30
     * are row ten. The second view of a row takes the shared latin strings and the third takes the
     * language-specific ones. The newtv fields repeat the same triple pattern for the five user
     * slots, with newtv1 to newtv3 as slot one.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16,
            tv17, tv18, tv19, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30, newtv1, newtv2, newtv3, newtv4, newtv5, newtv6, newtv7, newtv8,
            newtv9, newtv10, newtv11, newtv12, newtv13, newtv14, newtv15;
    /**
     * Language code read once in onCreate and compared with "ar", "ru", "en" and "tr". Any other
     * value, including the empty default for a missing key, leaves the layout's own texts in
     * place.
     */
    String til;
    /**
     * et1 to et10 hold the counts of the ten built-in rows, and newet1 to newet5 hold those of
     * user slots one to five. Counts stay as text throughout this class and are never parsed here.
     */
    EditText et1, et2, et3, et4, et5, et6, et7, et8, et9, et10, newet1, newet2, newet3, newet4, newet5;
    /**
     * Each user slot n has its own add, edit and delete button. The visibility cascade in onCreate
     * decides which of them are shown. When slots are filled in order, only the next free slot
     * offers add and only the highest filled slot offers delete.
     */
    ImageButton ibadd1, ibadd2, ibdelete1, ibedit1, ibadd3, ibdelete2, ibedit2, ibadd4, ibdelete3, ibedit3, ibadd5, ibdelete4, ibedit4, ibdelete5, ibedit5;


    /**
     * Handle to the private "DAWO" file. The delete handlers and saveText fetch it again under the
     * same name, so every read and write here goes to one store.
     */
    SharedPreferences sPref;
    /**
     * Preference keys. Each must stay equal to the key that any other screen uses for the same
     * value, or the two screens would read and write separate entries.
     */
    final String LANGUAGE = "langKey";
    /**
     * NUM1 to NUM10 store the built-in row counts, and NUM11 to NUM15 store the counts of user
     * slots one to five; all are stored as strings.
     */
    final String NUM1 = "num1Key";
    final String NUM2 = "num2Key";
    final String NUM3 = "num3Key";
    final String NUM4 = "num4Key";
    final String NUM5 = "num5Key";
    final String NUM6 = "num6Key";
    final String NUM7 = "num7Key";
    final String NUM8 = "num8Key";
    final String NUM9 = "num9Key";
    final String NUM10 = "num10Key";
    final String NUM11 = "num11Key";
    final String NUM12 = "num12Key";
    final String NUM13 = "num13Key";
    final String NUM14 = "num14Key";
    final String NUM15 = "num15Key";
    /**
     * First line of each user slot. An empty or absent value here is the only thing this class
     * uses to decide that a slot is unused.
     */
    final String ZIKR1ARAB = "numZikr1ArabKey";
    final String ZIKR2ARAB = "numZikr2ArabKey";
    final String ZIKR3ARAB = "numZikr3ArabKey";
    final String ZIKR4ARAB = "numZikr4ArabKey";
    final String ZIKR5ARAB = "numZikr5ArabKey";
    /**
     * Second line of each user slot, shown in newtv2, newtv5, newtv8, newtv11 and newtv14.
     */
    final String ZIKR1OQILISHI = "numZikr1OQILISHIKey";
    final String ZIKR2OQILISHI = "numZikr2OQILISHIKey";
    final String ZIKR3OQILISHI = "numZikr3OQILISHIKey";
    final String ZIKR4OQILISHI = "numZikr4OQILISHIKey";
    final String ZIKR5OQILISHI = "numZikr5OQILISHIKey";
    /**
     * Third line of each user slot, shown in newtv3, newtv6, newtv9, newtv12 and newtv15. None of
     * those views gets a click listener.
     */
    final String ZIKR1TARJIMASI = "numZikr1TARJIMASIKey";
    final String ZIKR2TARJIMASI = "numZikr2TARJIMASIKey";
    final String ZIKR3TARJIMASI = "numZikr3TARJIMASIKey";
    final String ZIKR4TARJIMASI = "numZikr4TARJIMASIKey";
    final String ZIKR5TARJIMASI = "numZikr5TARJIMASIKey";


    /**
     * Runs on every creation, including each recreate() triggered by onRestart and by the delete
     * buttons. All displayed state is therefore rebuilt from preferences here rather than carried
     * over in fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, because findViewById returns null
        // for a missing id and the first call on that view would throw.
        setContentView(R.layout.activity_zikr);

        sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
        til = sPref.getString(LANGUAGE, "");


        // Layout ids are offset from the field names: tv1 is textView7, counting up to tv30 as
        // textView36. Moving or adding a row in the layout means shifting this mapping.
        tv1 = findViewById(R.id.textView7);
        tv2 = findViewById(R.id.textView8);
        tv3 = findViewById(R.id.textView9);
        tv4 = findViewById(R.id.textView10);
        tv5 = findViewById(R.id.textView11);
        tv6 = findViewById(R.id.textView12);
        tv7 = findViewById(R.id.textView13);
        tv8 = findViewById(R.id.textView14);
        tv9 = findViewById(R.id.textView15);
        tv10 = findViewById(R.id.textView16);
        tv11 = findViewById(R.id.textView17);
        tv12 = findViewById(R.id.textView18);
        tv13 = findViewById(R.id.textView19);
        tv14 = findViewById(R.id.textView20);
        tv15 = findViewById(R.id.textView21);
        tv16 = findViewById(R.id.textView22);
        tv17 = findViewById(R.id.textView23);
        tv18 = findViewById(R.id.textView24);
        tv19 = findViewById(R.id.textView25);
        tv20 = findViewById(R.id.textView26);
        tv21 = findViewById(R.id.textView27);
        tv22 = findViewById(R.id.textView28);
        tv23 = findViewById(R.id.textView29);
        tv24 = findViewById(R.id.textView30);
        tv25 = findViewById(R.id.textView31);
        tv26 = findViewById(R.id.textView32);
        tv27 = findViewById(R.id.textView33);
        tv28 = findViewById(R.id.textView34);
        tv29 = findViewById(R.id.textView35);
        tv30 = findViewById(R.id.textView36);

        // User-slot text views use their own ids, matched one to one by number.
        newtv1 = findViewById(R.id.tv1);
        newtv2 = findViewById(R.id.tv2);
        newtv3 = findViewById(R.id.tv3);
        newtv4 = findViewById(R.id.tv4);
        newtv5 = findViewById(R.id.tv5);
        newtv6 = findViewById(R.id.tv6);
        newtv7 = findViewById(R.id.tv7);
        newtv8 = findViewById(R.id.tv8);
        newtv9 = findViewById(R.id.tv9);
        newtv10 = findViewById(R.id.tv10);
        newtv11 = findViewById(R.id.tv11);
        newtv12 = findViewById(R.id.tv12);
        newtv13 = findViewById(R.id.tv13);
        newtv14 = findViewById(R.id.tv14);
        newtv15 = findViewById(R.id.tv15);

        // et1 maps to editText with no suffix, so from et2 on, etN maps to editText with suffix
        // N-1.
        et1 = findViewById(R.id.editText);
        et2 = findViewById(R.id.editText1);
        et3 = findViewById(R.id.editText2);
        et4 = findViewById(R.id.editText3);
        et5 = findViewById(R.id.editText4);
        et6 = findViewById(R.id.editText5);
        et7 = findViewById(R.id.editText6);
        et8 = findViewById(R.id.editText7);
        et9 = findViewById(R.id.editText8);
        et10 = findViewById(R.id.editText9);
        newet1 = findViewById(R.id.et1);
        newet2 = findViewById(R.id.et2);
        newet3 = findViewById(R.id.et3);
        newet4 = findViewById(R.id.et4);
        newet5 = findViewById(R.id.et5);

        // Button ids come in runs of three per slot: add, edit, delete. Slot one starts at
        // imageButton5 and each later slot steps by three; for example, slot two is 8, 9 and 10.
        ibadd1 = findViewById(R.id.imageButton5);
        ibadd2 = findViewById(R.id.imageButton8);
        ibadd3 = findViewById(R.id.imageButton11);
        ibadd4 = findViewById(R.id.imageButton14);
        ibadd5 = findViewById(R.id.imageButton17);
        ibdelete1 = findViewById(R.id.imageButton7);
        ibdelete2 = findViewById(R.id.imageButton10);
        ibdelete3 = findViewById(R.id.imageButton13);
        ibdelete4 = findViewById(R.id.imageButton16);
        ibdelete5 = findViewById(R.id.imageButton19);
        ibedit1 = findViewById(R.id.imageButton6);
        ibedit2 = findViewById(R.id.imageButton9);
        ibedit3 = findViewById(R.id.imageButton12);
        ibedit4 = findViewById(R.id.imageButton15);
        ibedit5 = findViewById(R.id.imageButton18);


        // All fifteen slot strings are read before any view is touched. The "" default makes a
        // missing key look the same as a slot cleared by a delete button.
        final String zikrArab1 = sPref.getString(ZIKR1ARAB, "");
        final String zikrArab2 = sPref.getString(ZIKR2ARAB, "");
        final String zikrArab3 = sPref.getString(ZIKR3ARAB, "");
        final String zikrArab4 = sPref.getString(ZIKR4ARAB, "");
        final String zikrArab5 = sPref.getString(ZIKR5ARAB, "");
        final String zikrOQILISHI1 = sPref.getString(ZIKR1OQILISHI, "");
        final String zikrOQILISHI2 = sPref.getString(ZIKR2OQILISHI, "");
        final String zikrOQILISHI3 = sPref.getString(ZIKR3OQILISHI, "");
        final String zikrOQILISHI4 = sPref.getString(ZIKR4OQILISHI, "");
        final String zikrOQILISHI5 = sPref.getString(ZIKR5OQILISHI, "");
        final String zikrTARJIMASI1 = sPref.getString(ZIKR1TARJIMASI, "");
        final String zikrTARJIMASI2 = sPref.getString(ZIKR2TARJIMASI, "");
        final String zikrTARJIMASI3 = sPref.getString(ZIKR3TARJIMASI, "");
        final String zikrTARJIMASI4 = sPref.getString(ZIKR4TARJIMASI, "");
        final String zikrTARJIMASI5 = sPref.getString(ZIKR5TARJIMASI, "");
        final String num11 = sPref.getString(NUM11, "");
        final String num12 = sPref.getString(NUM12, "");
        final String num13 = sPref.getString(NUM13, "");
        final String num14 = sPref.getString(NUM14, "");
        final String num15 = sPref.getString(NUM15, "");


        // Slots are processed from five down to one, and each block can also hide the next slot's
        // add button or the previous slot's delete button. Example with slots one and two filled:
        // slot four hides ibadd5 and slot three hides ibadd4. Slot two hides ibadd2 and ibdelete1,
        // and slot one hides ibadd1. That leaves ibadd3 and ibdelete2 as the only add and delete
        // buttons on screen, beside ibedit1 and ibedit2.
        if (zikrArab5 == null || zikrArab5.equals("")) {
            // An empty slot collapses with GONE, so its rows take no space. Its own add button is
            // left as the layout defines it.
            newtv13.setVisibility(View.GONE);
            newtv14.setVisibility(View.GONE);
            newtv15.setVisibility(View.GONE);
            newet5.setVisibility(View.GONE);
            ibdelete5.setVisibility(View.GONE);
            ibedit5.setVisibility(View.GONE);
        } else {
            // newet5 is filled from NUM15 even when that string is empty, which shows a blank
            // count field.
            newtv13.setText(zikrArab5);
            newtv14.setText(zikrOQILISHI5);
            newtv15.setText(zikrTARJIMASI5);
            newet5.setText(num15);
            // A filled slot hides buttons with INVISIBLE, which keeps their space in the layout.
            // ibdelete4 is hidden because slot five is now the highest filled slot and holds the
            // only delete button.
            ibadd5.setVisibility(View.INVISIBLE);
            ibdelete4.setVisibility(View.INVISIBLE);
        }


        if (zikrArab4 == null || zikrArab4.equals("")) {
            newtv10.setVisibility(View.GONE);
            newtv11.setVisibility(View.GONE);
            newtv12.setVisibility(View.GONE);
            newet4.setVisibility(View.GONE);
            ibdelete4.setVisibility(View.GONE);
            ibedit4.setVisibility(View.GONE);
            // Slot five cannot be added while slot four is empty, so its add button is removed.
            ibadd5.setVisibility(View.GONE);
        } else {
            newtv10.setText(zikrArab4);
            newtv11.setText(zikrOQILISHI4);
            newtv12.setText(zikrTARJIMASI4);
            newet4.setText(num14);
            // Slot four filled: its own add button and slot three's delete button both hide.
            ibadd4.setVisibility(View.INVISIBLE);
            ibdelete3.setVisibility(View.INVISIBLE);
        }


        if (zikrArab3 == null || zikrArab3.equals("")) {
            newtv7.setVisibility(View.GONE);
            newtv8.setVisibility(View.GONE);
            newtv9.setVisibility(View.GONE);
            newet3.setVisibility(View.GONE);
            ibdelete3.setVisibility(View.GONE);
            ibedit3.setVisibility(View.GONE);
            // Slot four cannot be added while slot three is empty.
            ibadd4.setVisibility(View.GONE);
        } else {
            newtv7.setText(zikrArab3);
            newtv8.setText(zikrOQILISHI3);
            newtv9.setText(zikrTARJIMASI3);
            newet3.setText(num13);
            ibadd3.setVisibility(View.INVISIBLE);
            ibdelete2.setVisibility(View.INVISIBLE);
        }





        if (zikrArab2 == null || zikrArab2.equals("")) {
            newtv4.setVisibility(View.GONE);
            newtv5.setVisibility(View.GONE);
            newtv6.setVisibility(View.GONE);
            newet2.setVisibility(View.GONE);
            ibdelete2.setVisibility(View.GONE);
            ibedit2.setVisibility(View.GONE);
            // Slot three cannot be added while slot two is empty.
            ibadd3.setVisibility(View.GONE);
        } else {
            newtv4.setText(zikrArab2);
            newtv5.setText(zikrOQILISHI2);
            newtv6.setText(zikrTARJIMASI2);
            newet2.setText(num12);
            ibadd2.setVisibility(View.INVISIBLE);
            ibdelete1.setVisibility(View.INVISIBLE);
        }



        // Slot one has no earlier slot, so its filled branch hides only its own add button. Its
        // empty branch removes ibadd2, leaving ibadd1 as the single add button.
        if (zikrArab1 == null || zikrArab1.equals("")) {
            newtv1.setVisibility(View.GONE);
            newtv2.setVisibility(View.GONE);
            newtv3.setVisibility(View.GONE);
            newet1.setVisibility(View.GONE);
            ibdelete1.setVisibility(View.GONE);
            ibedit1.setVisibility(View.GONE);
            ibadd2.setVisibility(View.GONE);
        } else {
            newtv1.setText(zikrArab1);
            newtv2.setText(zikrOQILISHI1);
            newtv3.setText(zikrTARJIMASI1);
            newet1.setText(num11);
            ibadd1.setVisibility(View.INVISIBLE);
        }




        // Built-in counts fall back to fixed defaults when nothing was saved, or when an empty
        // field was saved by saveText. The defaults are 33 for row one, 100 for rows two to eight,
        // and 3 for rows nine and ten.
        final String num1 = sPref.getString(NUM1, "");
        if (num1.equals("")) {
            et1.setText("33");
        } else {
            et1.setText(num1);
        }
        final String num2 = sPref.getString(NUM2, "");
        if (num2.equals("")) {
            et2.setText("100");
        } else {
            et2.setText(num2);
        }
        final String num3 = sPref.getString(NUM3, "");
        if (num3.equals("")) {
            et3.setText("100");
        } else {
            et3.setText(num3);
        }
        final String num4 = sPref.getString(NUM4, "");
        if (num4.equals("")) {
            et4.setText("100");
        } else {
            et4.setText(num4);
        }
        final String num5 = sPref.getString(NUM5, "");
        if (num5.equals("")) {
            et5.setText("100");
        } else {
            et5.setText(num5);
        }
        final String num6 = sPref.getString(NUM6, "");
        if (num6.equals("")) {
            et6.setText("100");
        } else {
            et6.setText(num6);
        }
        final String num7 = sPref.getString(NUM7, "");
        if (num7.equals("")) {
            et7.setText("100");
        } else {
            et7.setText(num7);
        }
        final String num8 = sPref.getString(NUM8, "");
        if (num8.equals("")) {
            et8.setText("100");
        } else {
            et8.setText(num8);
        }
        final String num9 = sPref.getString(NUM9, "");
        if (num9.equals("")) {
            et9.setText("3");
        } else {
            et9.setText(num9);
        }
        final String num10 = sPref.getString(NUM10, "");
        if (num10.equals("")) {
            et10.setText("3");
        } else {
            et10.setText(num10);
        }

        // Arabic mode keeps only the first text view of each built-in row and gives the count
        // fields a font loaded from the app's assets. User-slot views are not touched by any
        // language branch.
        if (til.equals("ar")) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/BArabics.ttf");
            et1.setTypeface(typeface);
            et2.setTypeface(typeface);
            et3.setTypeface(typeface);
            et4.setTypeface(typeface);
            et5.setTypeface(typeface);
            et6.setTypeface(typeface);
            et7.setTypeface(typeface);
            et8.setTypeface(typeface);
            et9.setTypeface(typeface);
            et10.setTypeface(typeface);
            // With the second and third views hidden, only tv1, tv4 and so on up to tv28 remain
            // tappable in this mode.
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            tv6.setVisibility(View.GONE);
            tv8.setVisibility(View.GONE);
            tv9.setVisibility(View.GONE);
            tv11.setVisibility(View.GONE);
            tv12.setVisibility(View.GONE);
            tv14.setVisibility(View.GONE);
            tv15.setVisibility(View.GONE);
            tv17.setVisibility(View.GONE);
            tv18.setVisibility(View.GONE);
            tv20.setVisibility(View.GONE);
            tv21.setVisibility(View.GONE);
            tv23.setVisibility(View.GONE);
            tv24.setVisibility(View.GONE);
            tv26.setVisibility(View.GONE);
            tv27.setVisibility(View.GONE);
            tv29.setVisibility(View.GONE);
            tv30.setVisibility(View.GONE);
        }
        // Russian replaces only the third text view of each row; the second keeps the layout's
        // text.
        if (til.equals("ru")) {
            tv3.setText(R.string.ru1);
            tv6.setText(R.string.ru2);
            tv9.setText(R.string.ru3);
            tv12.setText(R.string.ru4);
            tv15.setText(R.string.ru5);
            tv18.setText(R.string.ru6);
            tv21.setText(R.string.ru7);
            tv24.setText(R.string.ru8);
            tv27.setText(R.string.ru9);
            tv30.setText(R.string.ru10);
        }
        // English replaces the third view with English strings and the second with the shared
        // latin strings.
        if (til.equals("en")) {
            tv3.setText(R.string.en1);
            tv6.setText(R.string.en2);
            tv9.setText(R.string.en3);
            tv12.setText(R.string.en4);
            tv15.setText(R.string.en5);
            tv18.setText(R.string.en6);
            tv21.setText(R.string.en7);
            tv24.setText(R.string.en8);
            tv27.setText(R.string.en9);
            tv30.setText(R.string.en10);
            tv2.setText(R.string.latin1);
            tv5.setText(R.string.latin2);
            tv8.setText(R.string.latin3);
            tv11.setText(R.string.latin4);
            tv14.setText(R.string.latin5);
            tv17.setText(R.string.latin6);
            tv20.setText(R.string.latin7);
            tv23.setText(R.string.latin8);
            tv26.setText(R.string.latin9);
            tv29.setText(R.string.latin10);
        }
        // Turkish follows the English pattern, with Turkish strings in the third view and the same
        // latin strings in the second.
        if (til.equals("tr")) {
            tv3.setText(R.string.tr1);
            tv6.setText(R.string.tr2);
            tv9.setText(R.string.tr3);
            tv12.setText(R.string.tr4);
            tv15.setText(R.string.tr5);
            tv18.setText(R.string.tr6);
            tv21.setText(R.string.tr7);
            tv24.setText(R.string.tr8);
            tv27.setText(R.string.tr9);
            tv30.setText(R.string.tr10);
            tv2.setText(R.string.latin1);
            tv5.setText(R.string.latin2);
            tv8.setText(R.string.latin3);
            tv11.setText(R.string.latin4);
            tv14.setText(R.string.latin5);
            tv17.setText(R.string.latin6);
            tv20.setText(R.string.latin7);
            tv23.setText(R.string.latin8);
            tv26.setText(R.string.latin9);
            tv29.setText(R.string.latin10);
        }


        // In each built-in row the first and second text views are clickable, and both return that
        // row's count. The third view has no listener.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result carries two string extras: "zikr_nomi" holds the tapped line's
                // current text, and "zikr_soni" holds the count text.
                Intent intent = new Intent();
                String st = et1.getText().toString();
                // An empty count falls back to "33" for every row, not to that row's onCreate
                // default. For example, clearing row two's field and tapping it sends "33", not
                // "100".
                if (st.equals("")) st = "33";
                // Because the tapped view's current text is read, the returned name follows the
                // active language; in English mode, tapping tv2 returns the latin string set
                // above.
                intent.putExtra("zikr_nomi", tv1.getText().toString());
                intent.putExtra("zikr_soni", st);
                // setResult must run before finish() so that the caller receives RESULT_OK with
                // these extras. finish() then leads into onPause, which saves all counts.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Same as tv1, but returns the second line's text with row one's count.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et1.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv2.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Rows two to ten repeat the pattern: row k pairs tv(3k-2) and tv(3k-1) with et k, so row
        // two is tv4 and tv5 with et2.
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et2.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv4.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et2.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv5.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et3.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv7.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et3.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv8.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et4.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv10.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et4.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv11.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et5.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv13.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et5.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv14.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et6.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv16.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et6.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv17.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et7.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv19.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et7.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv20.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et8.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv22.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et8.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv23.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        // Rows nine and ten default to 3 in onCreate, but an empty field here still sends "33".
        tv25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et9.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv25.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et9.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv26.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        tv28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et10.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv28.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tv29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = et10.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", tv29.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // User slots follow the same rule: slot k's newtv(3k-2) and newtv(3k-1) return its text
        // and the count from newet k. For an empty slot these views are GONE, so they cannot be
        // tapped.
        newtv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet1.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv1.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        newtv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet1.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv2.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        newtv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet2.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv4.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        newtv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet2.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv5.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        newtv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet3.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv7.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        newtv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet3.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv8.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        newtv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet4.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv10.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        newtv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet4.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv11.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        newtv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet5.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv13.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        newtv14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String st = newet5.getText().toString();
                if (st.equals("")) st = "33";
                intent.putExtra("zikr_nomi", newtv14.getText().toString());
                intent.putExtra("zikr_soni", st);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        // Opens Zikr_Adding with the target slot number in the int extra "new_zikr_raqami". It is
        // started with startActivity, so no result comes back. The new slot appears only because
        // onRestart rebuilds this screen when the user returns.
        ibadd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ibadd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ibadd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 3);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ibadd4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 4);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ibadd5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 5);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Edit passes exactly the same extras as the add button of the same slot, so both open
        // Zikr_Adding in the same way.
        ibedit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ibedit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ibedit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 3);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ibedit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 4);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ibedit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(Zikr.this, Zikr_Adding.class);
                bundle.putInt("new_zikr_raqami", 5);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Deleting slot five clears its three texts and its count in preferences, then rebuilds
        // the screen from the stored values.
        ibdelete5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count field is set GONE before recreate(). saveText, which runs from onPause
                // during the rebuild, then skips NUM15 and does not write the old count back over
                // the cleared one.
                newtv13.setVisibility(View.GONE);
                newtv14.setVisibility(View.GONE);
                newtv15.setVisibility(View.GONE);
                newet5.setVisibility(View.GONE);
                ibdelete5.setVisibility(View.GONE);
                ibedit5.setVisibility(View.GONE);
                sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                SharedPreferences.Editor ed = sPref.edit();
                ed.putString(ZIKR5ARAB, "");
                ed.putString(ZIKR5OQILISHI, "");
                ed.putString(ZIKR5TARJIMASI, "");
                ed.putString(NUM15, "");
                // apply() updates the in-memory values at once and writes to disk in the
                // background. The onCreate that follows recreate() therefore already sees the
                // empty strings.
                ed.apply();
                // Shows the previous slot's delete button again. After recreate(), the onCreate
                // cascade derives the same state from preferences anyway.
                ibdelete4.setVisibility(View.VISIBLE);
                recreate();
            }
        });

        // The delete button of a middle slot is only visible when that slot is the highest filled
        // one, because the cascade hides ibdelete k whenever slot k+1 is filled.
        ibdelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtv10.setVisibility(View.GONE);
                newtv11.setVisibility(View.GONE);
                newtv12.setVisibility(View.GONE);
                newet4.setVisibility(View.GONE);
                ibdelete4.setVisibility(View.GONE);
                ibedit4.setVisibility(View.GONE);
                sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                SharedPreferences.Editor ed = sPref.edit();
                ed.putString(ZIKR4ARAB, "");
                ed.putString(ZIKR4OQILISHI, "");
                ed.putString(ZIKR4TARJIMASI, "");
                ed.putString(NUM14, "");
                ed.apply();
                ibdelete3.setVisibility(View.VISIBLE);
                recreate();
            }
        });

        ibdelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtv7.setVisibility(View.GONE);
                newtv8.setVisibility(View.GONE);
                newtv9.setVisibility(View.GONE);
                newet3.setVisibility(View.GONE);
                ibdelete3.setVisibility(View.GONE);
                ibedit3.setVisibility(View.GONE);
                sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                SharedPreferences.Editor ed = sPref.edit();
                ed.putString(ZIKR3ARAB, "");
                ed.putString(ZIKR3OQILISHI, "");
                ed.putString(ZIKR3TARJIMASI, "");
                ed.putString(NUM13, "");
                ed.apply();
                ibdelete2.setVisibility(View.VISIBLE);
                recreate();
            }
        });

        ibdelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtv4.setVisibility(View.GONE);
                newtv5.setVisibility(View.GONE);
                newtv6.setVisibility(View.GONE);
                newet2.setVisibility(View.GONE);
                ibdelete2.setVisibility(View.GONE);
                ibedit2.setVisibility(View.GONE);
                sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                SharedPreferences.Editor ed = sPref.edit();
                ed.putString(ZIKR2ARAB, "");
                ed.putString(ZIKR2OQILISHI, "");
                ed.putString(ZIKR2TARJIMASI, "");
                ed.putString(NUM12, "");
                ed.apply();
                ibdelete1.setVisibility(View.VISIBLE);
                recreate();
            }
        });

        // Slot one has no earlier delete button to reveal, so its add button is shown instead.
        ibdelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtv1.setVisibility(View.GONE);
                newtv2.setVisibility(View.GONE);
                newtv3.setVisibility(View.GONE);
                newet1.setVisibility(View.GONE);
                ibdelete1.setVisibility(View.GONE);
                ibedit1.setVisibility(View.GONE);
                sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                SharedPreferences.Editor ed = sPref.edit();
                ed.putString(ZIKR1ARAB, "");
                ed.putString(ZIKR1OQILISHI, "");
                ed.putString(ZIKR1TARJIMASI, "");
                ed.putString(NUM11, "");
                ed.apply();
                ibadd1.setVisibility(View.VISIBLE);
                recreate();
            }
        });


    }

    /**
     * Copies every count field into preferences; onPause calls it so that edits survive leaving
     * the screen. Built-in counts are written even when empty, and onCreate then shows their
     * defaults next time.
     */
    void saveText() {
        sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(NUM1, et1.getText().toString());
        ed.putString(NUM2, et2.getText().toString());
        ed.putString(NUM3, et3.getText().toString());
        ed.putString(NUM4, et4.getText().toString());
        ed.putString(NUM5, et5.getText().toString());
        ed.putString(NUM6, et6.getText().toString());
        ed.putString(NUM7, et7.getText().toString());
        ed.putString(NUM8, et8.getText().toString());
        ed.putString(NUM9, et9.getText().toString());
        ed.putString(NUM10, et10.getText().toString());
        // User-slot counts are written only while their field is visible. A slot deleted just
        // before a rebuild therefore keeps its cleared value, and an empty slot never gets a count
        // stored from its hidden field.
        if (newet1.getVisibility() == View.VISIBLE)
            ed.putString(NUM11, newet1.getText().toString());
        if (newet2.getVisibility() == View.VISIBLE)
            ed.putString(NUM12, newet2.getText().toString());
        if (newet3.getVisibility() == View.VISIBLE)
            ed.putString(NUM13, newet3.getText().toString());
        if (newet4.getVisibility() == View.VISIBLE)
            ed.putString(NUM14, newet4.getText().toString());
        if (newet5.getVisibility() == View.VISIBLE)
            ed.putString(NUM15, newet5.getText().toString());
        ed.apply();
    }

    /**
     * Runs when the screen returns after being stopped, such as coming back from Zikr_Adding.
     * recreate() reruns onCreate, so newly stored slot texts and the visibility cascade take
     * effect.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        recreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving here covers leaving the screen, the finish() after a row is chosen, and every
        // recreate(), since each of these passes through onPause.
        saveText();
    }
}
