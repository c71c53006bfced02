/*
 * Robolectric tests for the pager's third page, a force converter. Setup opens that page and looks
 * up its value field and result label. convert types a value, picks a "from" unit in lv13 and a
 * "to" unit in lv23, and presses button13. The expected texts show position 0 as N and position 2
 * as kN.
 */
package com.melritor.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForcePageTest {

    private MainActivity activity;
    private TextView value;
    private TextView result;

    @Before
    public void openForcePage() {
        activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Idling runs the pending fragment work, so the third page's views exist before
        // findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        value = activity.findViewById(R.id.valeurtext3);
        result = activity.findViewById(R.id.textView23);
    }

    private void pick(int list, int position) {
        ListView listView = activity.findViewById(list);
        // getChildAt counts visible rows, so this matches the adapter position only while the list
        // is unscrolled. The position is also passed as the item id.
        listView.performItemClick(listView.getChildAt(position), position, position);
    }

    private CharSequence convert(String text, int from, int to) {
        value.setText(text);
        pick(R.id.lv13, from);
        pick(R.id.lv23, to);
        activity.findViewById(R.id.button13).performClick();
        return result.getText();
    }

    /**
     * This throws if the result is plain, unspanned text, or if it has no SuperscriptSpan. It
     * returns the text under the first span.
     */
    private static String superscript(CharSequence result) {
        Spanned text = (Spanned) result;
        SuperscriptSpan span = text.getSpans(0, text.length(), SuperscriptSpan.class)[0];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void convertsALargerUnitToASmallerAndBack() {
        CharSequence down = convert("2.3", 2, 0);
        // For example, 2.3 kN times 1000 gives 2300 N. The span raises the "3" in "x103", which
        // reads as 10 to the power 3.
        assertEquals("2.3 kN = 2300 N (2.3x103)", down.toString());
        assertEquals("3", superscript(down));
        CharSequence up = convert("5", 0, 2);
        // Going back, 5 N divided by 1000 gives 0.005 kN, with exponent -3.
        assertEquals("5 N = 0.005 kN (5x10-3)", up.toString());
        assertEquals("-3", superscript(up));
    }

    @Test
    public void refusesAnEmptyOrUnreadableValueOrNToN() {
        assertEquals("", convert("", 2, 0).toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("تأكد"));
        // After the reset, the counts below show that each refused input, N to N or a lone ".",
        // adds exactly one toast and leaves the result empty.
        ShadowToast.reset();
        assertEquals("", convert("4", 0, 0).toString());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", convert(".", 2, 0).toString());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void clearEmptiesTheValueAndTheResult() {
        convert("2.3", 2, 0);
        // button223 clears both the value and the result, here after a conversion has filled them.
        activity.findViewById(R.id.button223).performClick();
        assertEquals("", value.getText().toString());
        assertEquals("", result.getText().toString());
    }

    @Test
    public void pickingAUnitHidesTheKeypad() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(value, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        pick(R.id.lv23, 1);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
