/*
 * Robolectric tests for the PDF converter screen. Real PNG and JPEG files are written to the cache
 * directory and handed back to the screen as a picker result. After conversion, the file under
 * files/pdfs is opened with the PDF library to count its pages. The first test also checks the
 * list row, its view intent and deletion; the second checks the nothing-picked and single-pick
 * paths.
 */
package com.telleno.ngage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class Brand_activityPDFConverterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The image format is the text after the first dot, so "a.png" is written as PNG and "b.jpg"
     * as JPEG. The freshly allocated image is all black at the given size.
     */
    private File image(String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), name.substring(name.indexOf('.') + 1), file);
        return file;
    }

    /** MainActivity's PDF card starts the screen with a plain intent. */
    private Brand_activityPDFConverter open() {
        return Robolectric.buildActivity(Brand_activityPDFConverter.class, new Intent(app, Brand_activityPDFConverter.class)).setup().get();
    }

    @Test
    public void pickedImagesBecomeOnePdfThatCanBeViewedAndDeleted() throws Exception {
        Brand_activityPDFConverter activity = open();
        // Ticking this checkbox is what makes the picker allow several images, as the asserts
        // below check.
        activity.findViewById(R.id.multipleSelectionCheckBox).performClick();
        activity.findViewById(R.id.pickImageButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // The gallery hands back a content URI and a file URI.
        Uri content = FileProvider.getUriForFile(app, "com.telleno.ngage.provider", image("a.png", 400, 300));
        // newRawUri puts the content URI first and the file URI is appended after it, giving two
        // items in that order.
        ClipData clip = ClipData.newRawUri("images", content);
        clip.addItem(new ClipData.Item(Uri.fromFile(image("b.jpg", 300, 500))));
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers the picked images to the screen as if the gallery had returned them for the
        // pick intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("2 image(s) selected", ((TextView) activity.findViewById(R.id.selectedFilesText)).getText().toString());

        activity.findViewById(R.id.convertPdfButton).performClick();
        // Idling the main looper runs any work the conversion posted before the output directory
        // is listed.
        shadowOf(Looper.getMainLooper()).idle();
        File[] pdfs = new File(app.getFilesDir(), "pdfs").listFiles();
        // Both images end up in a single PDF with one page per image.
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        assertEquals(2, reader.getNumberOfPages());
        reader.close();

        RecyclerView list = activity.findViewById(R.id.pdf_filesView);
        assertEquals(1, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns a holder only for a laid-out row, which the
        // visible activity from setup() provides.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(pdfs[0].getName(), ((TextView) row.findViewById(R.id.fileName)).getText().toString());
        row.findViewById(R.id.view).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The view intent carries a content URI from the same FileProvider authority, not a raw
        // file URI.
        assertEquals(FileProvider.getUriForFile(app, "com.telleno.ngage.provider", pdfs[0]), view.getData());

        row.findViewById(R.id.deleteButton).performClick();
        // Delete removes the file from disk and its row from the list.
        assertFalse(pdfs[0].exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void singlePickMakesOnePageAndNothingPickedMakesNoPdf() throws Exception {
        Brand_activityPDFConverter activity = open();
        activity.findViewById(R.id.convertPdfButton).performClick();
        // With nothing picked, convert only shows this toast.
        assertEquals(app.getString(R.string.no_files_selected), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.pickImageButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The default of true means this assert passes only if the extra is present and explicitly
        // false.
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // A single pick arrives as the intent's data rather than as ClipData.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("c.png", 800, 200))));
        activity.findViewById(R.id.convertPdfButton).performClick();
        File[] pdfs = new File(app.getFilesDir(), "pdfs").listFiles();
        assertEquals(1, pdfs.length);
        // The single 800×200 image yields exactly one page.
        assertEquals(1, new PdfReader(pdfs[0].getPath()).getNumberOfPages());
    }
}
