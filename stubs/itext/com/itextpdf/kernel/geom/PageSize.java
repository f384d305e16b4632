// Stand-in for iText's API (iText is AGPL and not used here): only the members this app calls,
// handing the PDF work to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.geom;

/**
 * A page size in PDF points (1/72 inch).
 */
public class PageSize {

    /**
     * 210 x 297 mm.
     */
    public static final PageSize A4 = new PageSize(595, 842);

    private final float width;

    private final float height;

    private PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
