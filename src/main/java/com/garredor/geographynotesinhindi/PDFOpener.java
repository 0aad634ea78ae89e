/*
 * Shows one bundled PDF picked by the "pdfFileName" intent extra, with a banner ad and a recurring
 * full-screen ad around it. onCreate compares the extra against thirty fixed titles, and a
 * matching title loads the asset of the same name plus ".pdf" with the same viewer settings. It
 * then attaches the banner, creates the first interstitial through prepareAd and starts a
 * single-thread scheduler. On each tick the scheduler hops to the UI thread to show the
 * interstitial or rebuild it. The interstitialAd field is shared by prepareAd, the scheduled task
 * and onDestroy, and onDestroy stops the timer before releasing both ads.
 */
package com.garredor.geographynotesinhindi;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The activity keeps its ad objects and timer in fields so that onDestroy can release the
 * instances that onCreate and prepareAd created.
 */
public class PDFOpener extends AppCompatActivity{
    /**
     * Bound in onCreate after setContentView, and only used there to load the chosen asset.
     */
    PDFView myPDFViewer;
    private AdView adView;
    /**
     * Replaced by every prepareAd call, so the scheduled task always reads the most recently
     * created ad object.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreate and shut down in onDestroy, and it owns the only background thread this
     * activity starts.
     */
    private ScheduledExecutorService scheduler;


    /**
     * setContentView must run before any findViewById call, or the viewer and banner lookups would
     * find nothing. If no title matches, the viewer stays blank, but the ads and timer are still
     * set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the base activity state, which the layout inflation and view lookups below depend
        // on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfopener);
        myPDFViewer = findViewById(R.id.pdfViewer);
        // The launching intent must put this exact key, and each comparison below is an exact,
        // case- and whitespace-sensitive match.
        String PdfFileName = getIntent().getStringExtra("pdfFileName");

        // The titles are all distinct, so at most one branch loads a file, although all thirty
        // comparisons are always evaluated.
        if(PdfFileName.equals("1.विश्व भूगोल (ब्रहामंड)"))
        {
            // fromAsset reads from the app's assets folder. Swipe paging and annotation drawing
            // are enabled, the scroll handle adds a draggable page indicator, and load() starts
            // rendering with these settings.
            myPDFViewer.fromAsset("1.विश्व भूगोल (ब्रहामंड).pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("2.सौरमंडल"))
        {
            myPDFViewer.fromAsset("2.सौरमंडल.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("3.पृथ्वी की गतियाँ"))
        {
            myPDFViewer.fromAsset("3.पृथ्वी की गतियाँ.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("4.भू-आकृति"))
        {
            myPDFViewer.fromAsset("4.भू-आकृति.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("5.जलमंडल"))
        {
            myPDFViewer.fromAsset("5.जलमंडल.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("6.महासागरीय धाराएँ"))
        {
            myPDFViewer.fromAsset("6.महासागरीय धाराएँ.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("7.विश्व के प्रमुख नहरे,नदियाँ और झील"))
        {
            myPDFViewer.fromAsset("7.विश्व के प्रमुख नहरे,नदियाँ और झील.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("8.स्थलमंडल"))
        {
            myPDFViewer.fromAsset("8.स्थलमंडल.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        // This title and its asset name contain two spaces before the second word, so an extra
        // with a single space there matches no branch.
        if(PdfFileName.equals("9.वायुमंडल  और उसके संघटन"))
        {
            myPDFViewer.fromAsset("9.वायुमंडल  और उसके संघटन.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("10.सुर्याताप और तापमान"))
        {
            myPDFViewer.fromAsset("10.सुर्याताप और तापमान.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("11.मौसम और जलयावु"))
        {
            myPDFViewer.fromAsset("11.मौसम और जलयावु.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("12.मृदा"))
        {
            myPDFViewer.fromAsset("12.मृदा.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("13.विश्व के प्रमुख संसाधन और उद्योग"))
        {
            myPDFViewer.fromAsset("13.विश्व के प्रमुख संसाधन और उद्योग.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("14.विश्व जनसंख्या"))
        {
            myPDFViewer.fromAsset("14.विश्व जनसंख्या.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("15.विश्व के महाद्वीप और देश"))
        {
            myPDFViewer.fromAsset("15.विश्व के महाद्वीप और देश.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        // The parentheses are part of both the compared title and the asset file name, so they
        // must appear in the extra exactly as written.
        if(PdfFileName.equals("16.भारत के भूगोल (भारत के सामान्य जानकारी)"))
        {
            myPDFViewer.fromAsset("16.भारत के भूगोल (भारत के सामान्य जानकारी).pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("17.भू-आकृतिक वर्गीकरण"))
        {
            myPDFViewer.fromAsset("17.भू-आकृतिक वर्गीकरण.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("18.अपवाह तंत्र"))
        {
            myPDFViewer.fromAsset("18.अपवाह तंत्र.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("19.भारत के प्रमुख झील एंव जलप्रपात"))
        {
            myPDFViewer.fromAsset("19.भारत के प्रमुख झील एंव जलप्रपात.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("20.भारत की जलवायु"))
        {
            myPDFViewer.fromAsset("20.भारत की जलवायु.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("21.भारत की मिटटी"))
        {
            myPDFViewer.fromAsset("21.भारत की मिटटी.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("22.वन एंव वन संरक्षण"))
        {
            myPDFViewer.fromAsset("22.वन एंव वन संरक्षण.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("23.प्रमुख राष्ट्रिय उद्यान"))
        {
            myPDFViewer.fromAsset("23.प्रमुख राष्ट्रिय उद्यान.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("24.प्राकृतिक आपदाएं"))
        {
            myPDFViewer.fromAsset("24.प्राकृतिक आपदाएं.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("25.कृषि एंव पशुपालन"))
        {
            myPDFViewer.fromAsset("25.कृषि एंव पशुपालन.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("26.खनिज संसाधन"))
        {
            myPDFViewer.fromAsset("26.खनिज संसाधन.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("27.उद्योग"))
        {
            myPDFViewer.fromAsset("27.उद्योग.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("28.परिवहन"))
        {
            myPDFViewer.fromAsset("28.परिवहन.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("29.जनगणना और नगरीकरण"))
        {
            myPDFViewer.fromAsset("29.जनगणना और नगरीकरण.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(PdfFileName.equals("30.पर्यावरण एंव जैव विविधता"))
        {
            myPDFViewer.fromAsset("30.पर्यावरण एंव जैव विविधता.pdf")
                    .enableSwipe(true)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }



        // The lookup below requires banner_container in activity_pdfopener to be a LinearLayout.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The banner view is added as a child of this container, so it is drawn wherever the
        // layout places the container.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Starts the banner request, and the ads SDK fills the view once a response arrives.
        adView.loadAd();

        // Runs before the scheduler starts, so the first tick at 10 seconds never sees a null
        // interstitialAd.
        prepareAd();
        // Try to show an interstitial 10 seconds after start, then every 240 seconds
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The fixed rate gives ticks at 10, 250, 490 seconds and so on after onCreate. These
        // repeat until shutdownNow in onDestroy.
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                    // Runs on the scheduler's worker thread, where only logging is done before
                    // handing off to the UI thread.
                    public void run() {
                        Log.i("hello", "world");
                        // Ad state checks and show() are posted to the main thread, because the
                        // scheduler thread is not the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the ad has not finished loading, this tick shows nothing and
                                // the next attempt comes 240 seconds later.
                                if (interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                } else {
                                    Log.d("TAG", " Interstitial not loaded");
                                }
                                // Checked after the show attempt. An invalidated ad gets a fresh
                                // object and load request, so a later tick can show it.
                                if (interstitialAd.isAdInvalidated()) {
                                    prepareAd();
                                }
                            }
                        });
                    }
                }, 10, 240, TimeUnit.SECONDS);
    }

    /**
     * Builds a new interstitial for the placement and starts its load. The previous object is no
     * longer referenced by this field, and onDestroy destroys only the one held at that time.
     */
    public void prepareAd() {
        // PDFOpener.this is used as the context and is the same object as this here, because the
        // method belongs to the activity itself.
        interstitialAd = new InterstitialAd(PDFOpener.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The timer and both ads are released before the superclass teardown runs.
        scheduler.shutdownNow();
        // The null check covers the case where onCreate did not reach the banner creation.
        if (adView != null) {
            adView.destroy();
        }
        // Only the interstitial currently in the field is destroyed here.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Called last so that superclass teardown follows the release of the timer and ads.
        super.onDestroy();
    }

    /**
     * Back ends the whole process with exit code 0 instead of finishing this activity, so earlier
     * activities are not returned to. Lifecycle callbacks such as onDestroy do not run on this
     * path.
     */
    @Override
    public void onBackPressed() {
        // System.exit stops the JVM immediately, so the scheduler and ad objects are not shut down
        // by this activity on this path.
        System.exit(0);
    }


}
