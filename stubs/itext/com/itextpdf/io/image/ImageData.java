// Stand-in for iText's API (iText is AGPL and not used here): only the members this app calls,
// handing the PDF work to OpenPDF (com.lowagie.text).
package com.itextpdf.io.image;

/**
 * A decoded image (PNG, JPEG, GIF, BMP, TIFF) as OpenPDF reads it. Its size is its pixel size,
 * taken as points.
 */
public class ImageData {

    private final com.lowagie.text.Image image;

    ImageData(com.lowagie.text.Image image) {
        this.image = image;
    }

    public float getWidth() {
        return image.getWidth();
    }

    public float getHeight() {
        return image.getHeight();
    }

    /**
     * Stand-in only, not iText's API: the OpenPDF image that is drawn.
     */
    public com.lowagie.text.Image getOpenPdfImage() {
        return image;
    }
}
