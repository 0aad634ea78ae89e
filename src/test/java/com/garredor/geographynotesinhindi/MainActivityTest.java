/*
 * Checks that MainActivity lists thirty chapters numbered 1 to 30 in order, with known first and
 * last titles. It also checks that clicking a row starts PDFOpener with that row's full title as
 * the pdfFileName extra.
 */
package com.garredor.geographynotesinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listShowsTheChaptersInOrderAndARowOpensItsChapter() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.myPDFList1);
        assertEquals(30, list.getCount());
        for (int position = 0; position < 30; position++) {
            // The dot after the number keeps row 10 from passing on a bare "1" prefix, so an
            // out-of-order list fails here.
            assertTrue(list.getItemAtPosition(position).toString().startsWith((position + 1) + "."));
        }
        assertEquals("1.विश्व भूगोल (ब्रहामंड)", list.getItemAtPosition(0));
        assertEquals("30.पर्यावरण एंव जैव विविधता", list.getItemAtPosition(29));

        // Position 8 is the ninth row, so the extra must be the title beginning "9.".
        list.performItemClick(null, 8, 8);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFOpener.class.getName(), started.getComponent().getClassName());
        assertEquals("9.वायुमंडल  और उसके संघटन", started.getStringExtra("pdfFileName"));
    }
}
