// Stand-in for iText's API (iText is AGPL and not used here): only the members this app calls,
// handing the PDF work to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Opens the PDF file at once; a missing folder fails here, as the caller expects.
 */
public class PdfWriter {

    final OutputStream outputStream;

    public PdfWriter(String filename) throws FileNotFoundException {
        outputStream = new FileOutputStream(filename);
    }
}
