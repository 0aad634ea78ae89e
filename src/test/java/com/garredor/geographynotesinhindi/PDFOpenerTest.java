/*
 * Opens PDFOpener under Robolectric and checks four things. Every title MainActivity lists loads a
 * one-page PDF through the PDFView stub, and an unlisted title leaves zero pages. One AdView is
 * placed in the banner. The repeating timer logs the unloaded interstitial on the main looper, but
 * no longer once the activity is destroyed.
 */
package com.garredor.geographynotesinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdView;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// PDFOpener's timer stops only when it is destroyed, so most openers made here go on ticking. The
// tick test runs first (by name), before any other opener exists whose tick it could mistake for its own.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class PDFOpenerTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so the viewer load and banner
     * placement in onCreate are done when it returns.
     */
    private static PDFOpener open(Intent intent) {
        return Robolectric.buildActivity(PDFOpener.class, intent).setup().get();
    }

    @Test
    public void everyListedChapterOpensItsPdf() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.myPDFList1);
        for (int position = 0; position < list.getCount(); position++) {
            list.performItemClick(null, position, position);
            // Each click queues one intent, and reading it at once keeps the next pass from taking
            // a stale one.
            PDFOpener opener = open(shadowOf(main).getNextStartedActivity());
            PDFView viewer = opener.findViewById(R.id.pdfViewer);
            // The row title is the failure message, so a chapter whose asset fails to load is
            // named in the report.
            assertEquals(list.getItemAtPosition(position).toString(), 1, viewer.getPageCount());
        }
    }

    @Test
    public void unknownTitleLeavesTheViewerEmpty() {
        // Chapter 31 lies past the 30 listed, so the load fails and the stub leaves the count at
        // 0.
        PDFOpener opener = open(new Intent().putExtra("pdfFileName", "31.अज्ञात"));
        assertEquals(0, ((PDFView) opener.findViewById(R.id.pdfViewer)).getPageCount());
    }

    @Test
    public void bannerIsPlacedAndTheFirstInterstitialTickRunsOnTheMainThread() throws Exception {
        PDFOpener opener = open(new Intent().putExtra("pdfFileName", "2.सौरमंडल"));
        LinearLayout banner = opener.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // The timer runs on real time, so the loop sleeps and then idles the main looper to run
        // any posted tick. It stops once the message appears or after 20 seconds.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!logged(" Interstitial not loaded") && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logged(" Interstitial not loaded"));
    }

    @Test
    public void destroyedOpenerTicksNoMore() throws Exception {
        Robolectric.buildActivity(PDFOpener.class, new Intent().putExtra("pdfFileName", "2.सौरमंडल"))
                .setup().destroy();
        // Sleeps in real time so that a timer still running would have posted its tick, then idles
        // the looper to run it.
        Thread.sleep(12_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged(" Interstitial not loaded"));
    }

    /**
     * Robolectric clears ShadowLog between tests, so only messages from the current test are seen;
     * the leading space is part of the expected text.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals(message));
    }
}
