/*
 * Converts a force value between five units on one page of a tabbed view. onCreateView fills two
 * lists with the unit names and wires the convert and clear buttons. Clicks on the lists store the
 * chosen positions in from and to, and onClick turns those positions into powers of ten and writes
 * a formatted result. The chosen positions and the views are shared fields, so onClick and
 * removePhoneKeypad rely on onCreateView having run first. BigDecimal is used so that shifting by
 * a power of ten adds no binary rounding.
 */
package com.melritor.converter.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.melritor.converter.R;

import java.math.BigDecimal;

public class PlaceholderFragment3 extends Fragment implements View.OnClickListener{

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String CHECK_VALUE_AND_UNITS = "تأكد من إدخال القيمة التي تريد تحويلها وتحديد الوحدات التي تريد التجويل منها وإليها";
    /**
     * Positions picked in the source and target lists; both start at 0, which onClick counts as no
     * choice made when both are still 0.
     */
    int from =0;
    int to =0;
    String unitfrom,unitto;
    ListView listfrom,listto;
    double valeur = 0;
    TextView valeurtext,resulttext;
    Button convertbut;
    View view;
    private PageViewModel pageViewModel;

    /**
     * Stores the section number in the arguments bundle so that onCreate can read it back,
     * including when the system recreates the fragment.
     */
    public static PlaceholderFragment3 newInstance(int index) {
        PlaceholderFragment3 fragment = new PlaceholderFragment3();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        // Falls back to 3 when the fragment was created without arguments.
        int index = 3;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        pageViewModel.setIndex(index);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_3, container, false);
        // The order of these entries fixes the position each onClick branch expects, so inserting
        // or reordering a unit means changing those branches too.
        String[] tab3 = {"نيوتن N", "daN|kgF  كيلوغرام قوة|الديكانيوتن", "KN الكيلونيوتن", "tF طن قوة", "MN الميقانيوتن"};
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setClickable(true);
        view = root;
        // One adapter serves both lists, so both show the same entries at the same positions.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(root.getContext(), R.layout.listlayout, R.id.itemm, tab3);
        listfrom = root.findViewById(R.id.lv13);
        listto = root.findViewById(R.id.lv23);
        listfrom.setAdapter(adapter);
        listto.setAdapter(adapter);

        valeurtext = root.findViewById(R.id.valeurtext3);
        resulttext = root.findViewById(R.id.textView23);
        convertbut = root.findViewById(R.id.button13);
        convertbut.setOnClickListener(this);

        listfrom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                from = position;
                removePhoneKeypad();
            }
        });
        listto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                to = position;
                removePhoneKeypad();
            }
        });


        // Clears the input and the result but leaves from and to as they were.
        root.findViewById(R.id.button223).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                valeurtext.setText("");
                resulttext.setText("");
                removePhoneKeypad();
            }
        });

        return root;
    }

    @Override
    public void onClick(View view) {
        // Becomes the base-ten exponent from the source unit to the target unit: the source
        // exponent relative to newtons minus the target one, so it stays between -6 and 6.
        int factor = 0;
        removePhoneKeypad();
        // Rejects an empty field, and also both positions being 0, which covers two untouched
        // lists as well as an N to N request.
        if((valeurtext.getText().toString().equals(""))|((from==0)&(to==0))){
            Toast.makeText(getContext(),CHECK_VALUE_AND_UNITS,Toast.LENGTH_SHORT).show();
        }else{
            double number;
            // Text that is not a parseable double, such as "-" alone, gets the same warning
            // instead of a crash.
            try {
                number = Double.parseDouble(valeurtext.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(),CHECK_VALUE_AND_UNITS,Toast.LENGTH_SHORT).show();
                return;
            }

            // N
            if(from==0){
                unitfrom="N";
                factor = 0;
            }
            // daN
            if(from==1){
                unitfrom="daN";
                factor = 1;
            }
            // kN
            if(from==2){
                unitfrom="kN";
                factor = 3;
            }
            // tF
            if(from==3){
                unitfrom="tF";
                factor = 4;
            }
            // MN
            if(from==4){
                unitfrom="MN";
                factor = 6;
            }

            // N
            if(to==0){
                // Example: 2 kN to daN gives factor 3 - 1 = 2, so the result is 2 x 10^2 = 200
                // daN.
                unitto="N";
                factor = factor - 0;
            }
            // daN
            if(to==1){
                unitto="daN";
                factor = factor - 1;
            }
            // kN
            if(to==2){
                unitto="kN";
                factor = factor - 3;
            }
            // tF
            if(to==3){
                unitto="tF";
                factor = factor - 4;
            }
            // MN
            if(to==4){
                unitto="MN";
                factor = factor-6;
            }

            BigDecimal numberbig = BigDecimal.valueOf(number);
            BigDecimal puissance =  BigDecimal.TEN.pow(Math.abs(factor));
            if(factor>=0) numberbig = numberbig.multiply(puissance);
            // Dividing by a power of ten always gives a terminating decimal, so divide without a
            // MathContext does not throw here.
            if(factor<0) numberbig = numberbig.divide(puissance);
            // The regex drops trailing zeros and a trailing point, so "2.0" shows as "2". The text
            // ends with the value in the form (number x10 factor).
            SpannableString ss = new SpannableString(valeurtext.getText().toString()+" "+unitfrom+" = "+String.valueOf(numberbig).replaceAll( "\\.?0*$", "")+" "+unitto+" (" +String.valueOf(number).replaceAll( "\\.?0*$", "")+"x10"+String.valueOf(factor)+")");
            // The exponent is the last one or two characters before ")": one digit when factor is
            // not negative, otherwise a minus sign plus a digit, hence the offsets 2 and 3.
            if(factor>=0) ss.setSpan(new SuperscriptSpan(),ss.length()-2,ss.length()-1,0);
            if(factor<0) ss.setSpan(new SuperscriptSpan(),ss.length()-3,ss.length()-1,0);
            // Colours the bracketed tail. With a one-digit, non-negative factor, " (" + number +
            // "x10" + digit + ")" is the number's length plus 7 characters. With a negative factor
            // the span starts on "(".
            ss.setSpan(new ForegroundColorSpan(Color.GREEN),ss.length()-String.valueOf(number).replaceAll( "\\.?0*$", "").length()-7, ss.length(), 0);
            resulttext.setText(ss);
        }
    }

    public void removePhoneKeypad()
    {
        // Uses the root view saved in onCreateView for its context and window token, so this must
        // not run before that.
        InputMethodManager imm =(InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
