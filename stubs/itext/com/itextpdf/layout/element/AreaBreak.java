// Stand-in for iText's API (iText is AGPL and not used here): only the members this app calls,
// handing the PDF work to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

/**
 * Added to a Document, ends the current page: what is added next goes on a new page.
 */
public class AreaBreak {

    public AreaBreak() {
    }
}
