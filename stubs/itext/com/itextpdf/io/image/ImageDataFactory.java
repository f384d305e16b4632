// Stand-in for iText's API (iText is AGPL and not used here): only the members this app calls,
// handing the PDF work to OpenPDF (com.lowagie.text).
package com.itextpdf.io.image;

/**
 * Reads image bytes into ImageData.
 */
public class ImageDataFactory {

    /**
     * Throws IllegalArgumentException when the bytes are no image OpenPDF can read.
     */
    public static ImageData create(byte[] bytes) {
        try {
            return new ImageData(com.lowagie.text.Image.getInstance(bytes));
        } catch (Exception e) {
            // Unreadable bytes raise IllegalArgumentException in this stub, unlike iText, whose
            // create throws its own runtime IOException.
            throw new IllegalArgumentException("Unreadable image: " + e.getMessage(), e);
        }
    }
}
