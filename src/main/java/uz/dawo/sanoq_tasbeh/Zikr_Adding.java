/*
 * Lets the user enter or edit one of five saved entries, each made of three strings kept in the
 * "DAWO" SharedPreferences file. onCreate takes the slot number from the intent extra
 * "new_zikr_raqami", relabels the screen from the stored language code and prefills the three
 * fields from that slot's saved values. The OK listener checks that all three fields are filled,
 * writes them under that slot's three keys and closes the screen. Cancel closes it without writing
 * anything.
 */
package uz.dawo.sanoq_tasbeh;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Zikr_Adding extends AppCompatActivity {

    final String NUM11 = "num11Key";
    final String NUM12 = "num12Key";
    final String NUM13 = "num13Key";
    final String NUM14 = "num14Key";
    final String NUM15 = "num15Key";
    /**
     * Slot n keeps its strings under ZIKRnARAB, ZIKRnOQILISHI and ZIKRnTARJIMASI. The prefill in
     * onCreate and the save in the OK listener must use the same three keys for each slot, or one
     * slot's text would show up in another.
     */
    final String ZIKR1ARAB = "numZikr1ArabKey";
    final String ZIKR2ARAB = "numZikr2ArabKey";
    final String ZIKR3ARAB = "numZikr3ArabKey";
    final String ZIKR4ARAB = "numZikr4ArabKey";
    final String ZIKR5ARAB = "numZikr5ArabKey";

    final String ZIKR1OQILISHI = "numZikr1OQILISHIKey";
    final String ZIKR2OQILISHI = "numZikr2OQILISHIKey";
    final String ZIKR3OQILISHI = "numZikr3OQILISHIKey";
    final String ZIKR4OQILISHI = "numZikr4OQILISHIKey";
    final String ZIKR5OQILISHI = "numZikr5OQILISHIKey";

    final String ZIKR1TARJIMASI = "numZikr1TARJIMASIKey";
    final String ZIKR2TARJIMASI = "numZikr2TARJIMASIKey";
    final String ZIKR3TARJIMASI = "numZikr3TARJIMASIKey";
    final String ZIKR4TARJIMASI = "numZikr4TARJIMASIKey";
    final String ZIKR5TARJIMASI = "numZikr5TARJIMASIKey";
    /**
     * This screen only reads this key, once in onCreate, to pick a label set.
     */
    final String LANGUAGE = "langKey";


    EditText et1, et2, et3, et4;
    TextView tv1, tv2, tv3, tv4;
    /**
     * A boxed Integer compared to int literals, so each == unboxes it. A value outside 1..5
     * matches no branch: nothing is prefilled and OK saves nothing but still closes the screen.
     */
    Integer zikr_raqami;
    SharedPreferences sPref;
    Button btOk, btCancel;
    String til;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zikr__adding);
        // Bundle.getInt returns 0 when the key is absent, which matches no slot. getExtras()
        // returns null when the intent carries no extras at all, so the call chain would throw
        // here.
        zikr_raqami = getIntent().getExtras().getInt("new_zikr_raqami");

        et1 = findViewById(R.id.editText10);
        et2 = findViewById(R.id.editText11);
        et3 = findViewById(R.id.editText12);
        tv1 = findViewById(R.id.textView3);
        tv2 = findViewById(R.id.textView4);
        tv3 = findViewById(R.id.textView5);
        btOk = findViewById(R.id.button10);
        btCancel = findViewById(R.id.button9);

        // The save path opens the same file name and mode, so the values written there are the
        // ones read here.
        sPref = getSharedPreferences("DAWO",MODE_PRIVATE);
        // When no language was ever stored, the empty default matches no case below and the
        // layout's own texts stay.
        til = sPref.getString(LANGUAGE, "");

        // "uz" and any unlisted code leave the layout texts as they are. Each other branch
        // replaces the three labels, the three hints and both button texts from its own set of
        // string resources.
        switch (til){
            case "uz":
                break;
            case "ru":
                tv1.setText(R.string.ruarabchasi);
                tv2.setText(R.string.ruoqilishi);
                tv3.setText(R.string.rutarjimasi);
                et1.setHint(R.string.ruhint1);
                et2.setHint(R.string.ruhint2);
                et3.setHint(R.string.ruhint3);
                btOk.setText(R.string.rutasdiq);
                btCancel.setText(R.string.ruotkaz);
                break;
            case "ar":
                tv1.setText(R.string.ararabchasi);
                tv2.setText(R.string.aroqilishi);
                tv3.setText(R.string.artarjimasi);
                et1.setHint(R.string.arhint1);
                et2.setHint(R.string.arhint2);
                et3.setHint(R.string.arhint3);
                btOk.setText(R.string.artasdiq);
                btCancel.setText(R.string.arotkaz);
                break;
            case "en":
                tv1.setText(R.string.enarabchasi);
                tv2.setText(R.string.enoqilishi);
                tv3.setText(R.string.entarjimasi);
                et1.setHint(R.string.enhint1);
                et2.setHint(R.string.enhint2);
                et3.setHint(R.string.enhint3);
                btOk.setText(R.string.entasdiq);
                btCancel.setText(R.string.enotkaz);
                break;
            case "tr":
                tv1.setText(R.string.trarabchasi);
                tv2.setText(R.string.troqilishi);
                tv3.setText(R.string.trtarjimasi);
                et1.setHint(R.string.trhint1);
                et2.setHint(R.string.trhint2);
                et3.setHint(R.string.trhint3);
                btOk.setText(R.string.trtasdiq);
                btCancel.setText(R.string.trotkaz);
                break;

            default:
        }



        // Находим в файле сохраненного порядка и выводим в editText



        String zikr1Arab = sPref.getString(ZIKR1ARAB, "");
        // All fifteen values are read on every start, although only the trio matching zikr_raqami
        // is used below.
        String zikr2Arab = sPref.getString(ZIKR2ARAB, "");
        String zikr3Arab = sPref.getString(ZIKR3ARAB, "");
        String zikr4Arab = sPref.getString(ZIKR4ARAB, "");
        String zikr5Arab = sPref.getString(ZIKR5ARAB, "");

        String zikr1Oqilishi = sPref.getString(ZIKR1OQILISHI, "");
        String zikr2Oqilishi = sPref.getString(ZIKR2OQILISHI, "");
        String zikr3Oqilishi = sPref.getString(ZIKR3OQILISHI, "");
        String zikr4Oqilishi = sPref.getString(ZIKR4OQILISHI, "");
        String zikr5Oqilishi = sPref.getString(ZIKR5OQILISHI, "");

        String zikr1Tarjima = sPref.getString(ZIKR1TARJIMASI, "");
        String zikr2Tarjima = sPref.getString(ZIKR2TARJIMASI, "");
        String zikr3Tarjima = sPref.getString(ZIKR3TARJIMASI, "");
        String zikr4Tarjima = sPref.getString(ZIKR4TARJIMASI, "");
        String zikr5Tarjima = sPref.getString(ZIKR5TARJIMASI, "");

        // A slot counts as filled only when its Arab string is non-empty. Otherwise the fields
        // stay blank and show their hints, as for a new entry. For example, with zikr_raqami 3 and
        // a stored Arab value for slot 3, et1, et2 and et3 receive slot 3's three values. The
        // other two values are not checked, because OK always saves all three together.
        if (zikr_raqami==1){
            if (zikr1Arab!=null && !zikr1Arab.equals("")) {
                et1.setText(zikr1Arab);
                et2.setText(zikr1Oqilishi);
                et3.setText(zikr1Tarjima);
            }} else
            if (zikr_raqami==2){
                if (zikr2Arab!=null && !zikr2Arab.equals("")) {
                    et1.setText(zikr2Arab);
                    et2.setText(zikr2Oqilishi);
                    et3.setText(zikr2Tarjima);
                }} else
            if (zikr_raqami==3){
                if (zikr3Arab!=null && !zikr3Arab.equals("")) {
                    et1.setText(zikr3Arab);
                    et2.setText(zikr3Oqilishi);
                    et3.setText(zikr3Tarjima);
                }} else
            if (zikr_raqami==4){
                if (zikr4Arab!=null && !zikr4Arab.equals("")) {
                    et1.setText(zikr4Arab);
                    et2.setText(zikr4Oqilishi);
                    et3.setText(zikr4Tarjima);
                }} else
            if (zikr_raqami==5){
                if (zikr5Arab!=null && !zikr5Arab.equals("")) {
                    et1.setText(zikr5Arab);
                    et2.setText(zikr5Oqilishi);
                    et3.setText(zikr5Tarjima);
                }}

        // Cancel calls the activity's own super.onBackPressed to leave, so no preference is
        // touched.
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Zikr_Adding.super.onBackPressed();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are checked in order, and the first empty one gets an error and ends
                // the click. So at most one error shows at a time and nothing is written until all
                // three have text. TextUtils.isEmpty tests only for length zero, so a field
                // holding only spaces passes.
                if (TextUtils.isEmpty(et1.getText().toString())) {
                    // если поле не заполнено, выходим из метода
                    et1.setError("Арабчасини киритинг");
                    return;
                }
                if (TextUtils.isEmpty(et2.getText().toString())) {
                    // если поле не заполнено, выходим из метода
                    et2.setError("Ўқилишини киритинг");
                    return;
                }
                if (TextUtils.isEmpty(et3.getText().toString())) {
                    // если поле не заполнено, выходим из метода
                    et3.setError("Маъно таржимасини киритинг");
                    return;
                }



                // The branch picks the key trio for the slot. The three putString calls go into
                // one editor, so apply commits them together. apply updates the in-memory
                // preferences at once and writes to disk in the background, so a screen that reads
                // "DAWO" after this one closes already sees the new values.
                if (zikr_raqami==1){
                    sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                    SharedPreferences.Editor ed = sPref.edit();

                    ed.putString(ZIKR1ARAB, et1.getText().toString());
                    ed.putString(ZIKR1OQILISHI, et2.getText().toString());
                    ed.putString(ZIKR1TARJIMASI, et3.getText().toString());

                    ed.apply();
                } else
                if (zikr_raqami==2){
                    sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                    SharedPreferences.Editor ed = sPref.edit();

                    ed.putString(ZIKR2ARAB, et1.getText().toString());
                    ed.putString(ZIKR2OQILISHI, et2.getText().toString());
                    ed.putString(ZIKR2TARJIMASI, et3.getText().toString());

                    ed.apply();
                    } else
                if (zikr_raqami==3){
                    sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                    SharedPreferences.Editor ed = sPref.edit();

                    ed.putString(ZIKR3ARAB, et1.getText().toString());
                    ed.putString(ZIKR3OQILISHI, et2.getText().toString());
                    ed.putString(ZIKR3TARJIMASI, et3.getText().toString());

                    ed.apply();
                    } else
                    if (zikr_raqami==4){
                        sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                        SharedPreferences.Editor ed = sPref.edit();

                        ed.putString(ZIKR4ARAB, et1.getText().toString());
                        ed.putString(ZIKR4OQILISHI, et2.getText().toString());
                        ed.putString(ZIKR4TARJIMASI, et3.getText().toString());

                        ed.apply();
                    } else
                    if (zikr_raqami==5){
                    sPref = getSharedPreferences("DAWO", MODE_PRIVATE);
                    SharedPreferences.Editor ed = sPref.edit();

                    ed.putString(ZIKR5ARAB, et1.getText().toString());
                    ed.putString(ZIKR5OQILISHI, et2.getText().toString());
                    ed.putString(ZIKR5TARJIMASI, et3.getText().toString());

                    ed.apply();
                    }


                // This runs only after all three checks passed, including when no slot branch
                // matched and nothing was saved.
                Zikr_Adding.super.onBackPressed();

            }
        });
    }
}
