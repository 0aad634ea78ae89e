/*
 * Drives MainActivity through its lifecycle under Robolectric and prints every list row. When the
 * chapter property names a row, it clicks that row and builds PDFOpener from the intent
 * MainActivity started. It then prints the requested file name, the page count the PDFView stub
 * read, and the class of each view placed in the banner.
 */
package com.garredor.geographynotesinhindi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here, Robolectric, doing the host's part and no more: it shows
 * MainActivity and prints its rows; given -Dchapter=N, it taps row N and starts the screen that
 * the tap asks for. Not part of the default test run: mvn -q test -Dtest=Launch -Dchapter=2
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class)
                .create().start().resume().visible().get();
        ListView list = main.findViewById(R.id.myPDFList1);
        for (int position = 0; position < list.getCount(); position++) {
            System.out.println(list.getItemAtPosition(position));
        }
        String chapter = System.getProperty("chapter");
        if (chapter == null) {
            return;
        }
        // Anything but one to three digits becomes 0, which the range check below rejects:
        // -Dchapter=abc or 1234 prints the no-chapter line, while 3 passes and taps position 2.
        int number = chapter.matches("\\d{1,3}") ? Integer.parseInt(chapter) : 0;
        if (number < 1 || number > list.getCount()) {
            System.out.println("No chapter " + chapter + ": the chapters are 1 to " + list.getCount());
            return;
        }
        // Chapters count from 1 but list positions from 0, so chapter N is position N-1; the same
        // value is passed as the row id.
        list.performItemClick(null, number - 1, number - 1);
        // The shadow only records the intent and launches nothing, so PDFOpener has to be built
        // from it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        PDFOpener opener = Robolectric.buildActivity(PDFOpener.class, intent)
                .create().start().resume().visible().get();
        PDFView viewer = opener.findViewById(R.id.pdfViewer);
        LinearLayout banner = opener.findViewById(R.id.banner_container);
        System.out.println("pdfFileName: " + opener.getIntent().getStringExtra("pdfFileName"));
        // Reads 0 when the stub could not load the named asset, since load resets the count before
        // reading.
        System.out.println("page count: " + viewer.getPageCount());
        for (int child = 0; child < banner.getChildCount(); child++) {
            System.out.println("banner: " + banner.getChildAt(child).getClass().getName());
        }
    }
}
