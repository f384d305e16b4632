// Stand-in for iText's API (iText is AGPL and not used here): only the members this app calls,
// handing the PDF work to OpenPDF (com.lowagie.text).
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;

/**
 * Lays images out on pages of one size, with a 36-point margin. An image with a fixed position is
 * drawn there on the current page; any other image goes below the previous one at the left
 * margin, on a new page when it no longer fits. An AreaBreak moves on to a new page; on a page
 * that holds nothing yet it adds no blank page.
 */
public class Document {

    private static final float MARGIN = 36f;

    private final PageSize pageSize;

    private final com.lowagie.text.Document document;

    private final com.lowagie.text.pdf.PdfWriter writer;

    /**
     * Top of the free space for the next image in the flow, in points from the page's bottom.
     */
    private float flowTop;

    public Document(PdfDocument pdfDocument, PageSize pageSize) {
        this.pageSize = pageSize;
        document = new com.lowagie.text.Document(new Rectangle(pageSize.getWidth(), pageSize.getHeight()), MARGIN, MARGIN, MARGIN, MARGIN);
        try {
            writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, pdfDocument.getOutputStream());
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        document.open();
        flowTop = pageSize.getHeight() - MARGIN;
    }

    public Document add(Image image) {
        float left;
        float bottom;
        if (image.isFixedPosition()) {
            left = image.getFixedLeft();
            bottom = image.getFixedBottom();
        } else {
            float height = image.getImageScaledHeight();
            // A page that already holds flowed images starts a new page for one that does not fit
            // below them; an image taller than an empty page stays on it.
            if (flowTop - height < MARGIN && flowTop < pageSize.getHeight() - MARGIN) {
                newPage();
            }
            left = MARGIN;
            bottom = flowTop - height;
            flowTop = bottom;
        }
        try {
            image.drawOn(writer.getDirectContent(), left, bottom);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public Document add(AreaBreak areaBreak) {
        newPage();
        return this;
    }

    private void newPage() {
        document.newPage();
        flowTop = pageSize.getHeight() - MARGIN;
    }

    /**
     * Finishes the PDF and closes its file.
     */
    public void close() {
        document.close();
    }
}
