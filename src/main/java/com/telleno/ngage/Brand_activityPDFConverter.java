/*
 * Lets the user pick one or several images through the system picker and keeps their content URIs
 * in selectedImages, in the order the picker returned them. On Convert, convertToPdf reads each
 * URI fully into memory through readBytes, hands the bytes to iText and writes a PDF named with a
 * timestamp into the app's private pdfs folder. loadPdfFiles then rescans that folder into the
 * same list object the adapter holds. A failed run deletes its partial file and keeps the
 * selection; a successful run clears the selection and its label.
 */
package com.telleno.ngage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;
import com.telleno.ngage.Adapters.PdfFilesAdapter;
import com.telleno.ngage.Storage.Smorix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Turns picked images into one PDF, one image per A4 page, saved in files/pdfs, and lists the
 * PDFs made so far.
 */
public class Brand_activityPDFConverter extends AppCompatActivity {
    /**
     * Ties onActivityResult back to the picker started by pickImage; other results are ignored.
     */
    private static final int PICK_IMAGES_RQ_CODE = 120;

    ImageView back;
    Button pickImage, convertPdf;
    CheckBox multipleSelection;
    TextView selectedFiles;
    RecyclerView pdfFilesView;
    PdfFilesAdapter adapter;
    Smorix session;

    ArrayList<Uri> selectedImages = new ArrayList<>();
    /**
     * This same list instance is given to PdfFilesAdapter, so loadPdfFiles refills it in place and
     * then notifies the adapter instead of replacing it.
     */
    ArrayList<File> pdfFiles = new ArrayList<>();
    File pdfDirectory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_brand0015);

        session = new Smorix(this);
        // The folder may not exist yet: loadPdfFiles copes with listFiles returning null, and
        // convertToPdf creates the folder when needed.
        pdfDirectory = new File(getFilesDir(), "pdfs");

        back = findViewById(R.id.back);
        pickImage = findViewById(R.id.pickImageButton);
        convertPdf = findViewById(R.id.convertPdfButton);
        multipleSelection = findViewById(R.id.multipleSelectionCheckBox);
        selectedFiles = findViewById(R.id.selectedFilesText);
        pdfFilesView = findViewById(R.id.pdf_filesView);

        back.setOnClickListener(v -> session.callMainActivity(this));

        pdfFilesView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PdfFilesAdapter(this, pdfFiles);
        pdfFilesView.setAdapter(adapter);
        // Runs only after the adapter is set, because loadPdfFiles ends by notifying it.
        loadPdfFiles();

        // The check box decides whether the picker may return one image or several.
        pickImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleSelection.isChecked());
            startActivityForResult(intent, PICK_IMAGES_RQ_CODE);
        });

        convertPdf.setOnClickListener(v -> {
            if (selectedImages.isEmpty()) {
                Toast.makeText(this, R.string.no_files_selected, Toast.LENGTH_SHORT).show();
                return;
            }
            convertToPdf();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGES_RQ_CODE && resultCode == RESULT_OK && data != null) {
            // Each successful pick replaces the previous selection instead of adding to it; a
            // cancelled pick fails the RESULT_OK test and leaves the selection unchanged.
            selectedImages.clear();
            // Several images come back as clip data, a single one as the intent's data.
            if (data.getClipData() != null) {
                // Clip items keep the picker's order, which becomes the page order in the PDF.
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    selectedImages.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                selectedImages.add(data.getData());
            }
            showSelection();
        }
    }

    private void showSelection() {
        if (selectedImages.isEmpty()) {
            selectedFiles.setText(R.string.no_files_selected);
        } else {
            selectedFiles.setText(selectedImages.size() + " image(s) selected");
        }
    }

    /**
     * Writes every selected image on its own A4 page, scaled to fit inside a 20-point margin and
     * placed at the top, with the same iText calls as BrandPDF's report.
     */
    private void convertToPdf() {
        if (!pdfDirectory.exists()) {
            pdfDirectory.mkdirs();
        }
        // The zero-padded yyyyMMdd_HHmmss_SSS pattern makes names sort by text in time order,
        // which loadPdfFiles relies on, and the milliseconds keep quick repeats from sharing a
        // name.
        String name = "Images_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date()) + ".pdf";
        File pdfFile = new File(pdfDirectory, name);

        try {
            PdfWriter writer = new PdfWriter(pdfFile.getAbsolutePath());
            PdfDocument pdfDocument = new PdfDocument(writer);
            Document document = new Document(pdfDocument, PageSize.A4);

            for (int i = 0; i < selectedImages.size(); i++) {
                ImageData imageData = ImageDataFactory.create(readBytes(selectedImages.get(i)));
                Image pdfImage = new Image(imageData);
                // A4 is about 595 x 842 points, so each image is scaled, keeping its aspect ratio,
                // to fit a box of about 555 x 802 points.
                pdfImage.scaleToFit(PageSize.A4.getWidth() - 40, PageSize.A4.getHeight() - 40);
                // The PDF origin is bottom-left, so y = page height - scaled height - 20 puts the
                // image's top edge 20 points below the top of the page. Example: a 400-point-tall
                // image gets y of about 842 - 400 - 20 = 422.
                pdfImage.setFixedPosition(20, PageSize.A4.getHeight() - pdfImage.getImageScaledHeight() - 20);
                // A break comes before every image except the first, so n images give exactly n
                // pages and no blank page at the end.
                if (i > 0) {
                    document.add(new AreaBreak());
                }
                document.add(pdfImage);
            }
            // Closing the Document also closes the PdfDocument and the writer and finishes the
            // file, so the list is refreshed only after this.
            document.close();

            selectedImages.clear();
            showSelection();
            loadPdfFiles();
            Toast.makeText(this, "PDF saved: " + name, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partly written file so a failed run adds no entry to the list. The
            // selection is kept so the user can try again.
            pdfFile.delete();
            Toast.makeText(this, "PDF failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private byte[] readBytes(Uri uri) throws IOException {
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            // openInputStream can return null for some providers; turning that into an IOException
            // sends it down convertToPdf's failure path.
            if (inputStream == null) {
                throw new IOException("Cannot open " + uri);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1, so the whole image is held in memory as
            // one array.
            byte[] chunk = new byte[8192];
            int read;
            while ((read = inputStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            return buffer.toByteArray();
        }
    }

    /**
     * Newest PDF first.
     */
    private void loadPdfFiles() {
        pdfFiles.clear();
        File[] files = pdfDirectory.listFiles((dir, fileName) -> fileName.endsWith(".pdf"));
        if (files != null) {
            pdfFiles.addAll(Arrays.asList(files));
            // Sorting names in descending order gives newest first only because convertToPdf names
            // every file with a timestamp; files named any other way would sort by their text.
            pdfFiles.sort((a, b) -> b.getName().compareTo(a.getName()));
        }
        adapter.notifyDataSetChanged();
    }
}
