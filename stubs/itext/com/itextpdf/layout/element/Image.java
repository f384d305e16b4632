// Stand-in for iText's API (iText is AGPL and not used here): only the members this app calls,
// handing the PDF work to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfContentByte;

/**
 * An image to add to a Document: its own size (pixels taken as points) times a scale, placed
 * either in the page flow or, after setFixedPosition, at a fixed spot.
 */
public class Image {

    private final ImageData imageData;

    private float scale = 1f;

    private boolean fixed;

    private float fixedLeft;

    private float fixedBottom;

    public Image(ImageData imageData) {
        this.imageData = imageData;
    }

    /**
     * Scales the image, keeping its aspect ratio, to the largest size that fits in the given
     * width and height (smaller or larger than its own size).
     */
    public Image scaleToFit(float fitWidth, float fitHeight) {
        scale = Math.min(fitWidth / imageData.getWidth(), fitHeight / imageData.getHeight());
        return this;
    }

    /**
     * Places the image's bottom-left corner at (left, bottom) on the page, in points from the
     * page's bottom-left corner.
     */
    public Image setFixedPosition(float left, float bottom) {
        fixed = true;
        fixedLeft = left;
        fixedBottom = bottom;
        return this;
    }

    public float getImageScaledWidth() {
        return imageData.getWidth() * scale;
    }

    public float getImageScaledHeight() {
        return imageData.getHeight() * scale;
    }

    /**
     * Stand-in only, not iText's API: whether setFixedPosition was called, and where.
     */
    public boolean isFixedPosition() {
        return fixed;
    }

    public float getFixedLeft() {
        return fixedLeft;
    }

    public float getFixedBottom() {
        return fixedBottom;
    }

    /**
     * Stand-in only, not iText's API: draws the image at its scaled size with its bottom-left
     * corner at (left, bottom).
     */
    public void drawOn(PdfContentByte canvas, float left, float bottom) throws DocumentException {
        canvas.addImage(imageData.getOpenPdfImage(), getImageScaledWidth(), 0, 0, getImageScaledHeight(), left, bottom);
    }
}
