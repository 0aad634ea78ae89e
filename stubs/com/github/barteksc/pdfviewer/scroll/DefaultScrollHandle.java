// Stand-in for the scroll handle of com.github.barteksc:android-pdf-viewer (see PDFView): the
// stand-in viewer draws no pages, so there is nothing for it to scroll.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    /**
     * Keeps no context and builds no view, unlike the library's handle.
     */
    public DefaultScrollHandle(Context context) {
    }
}
