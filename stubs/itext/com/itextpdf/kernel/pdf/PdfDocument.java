// Stand-in for iText's API (iText is AGPL and not used here): only the members this app calls,
// handing the PDF work to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

/**
 * The PDF being written to a PdfWriter's file. The pages are made by com.itextpdf.layout.Document.
 */
public class PdfDocument {

    private final PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    /**
     * Stand-in only, not iText's API: the stream the layout Document hands to OpenPDF.
     */
    public OutputStream getOutputStream() {
        return writer.outputStream;
    }
}
