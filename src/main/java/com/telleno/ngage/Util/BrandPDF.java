/*
 * Builds call-log reports from the device call log and exports them as a PDF or an Excel sheet.
 * Three constructors gather rows: one filters all calls by a call-type code, one by a named date
 * range, and one takes a ready list and renders it at once. The first two open a chooser whose
 * buttons lead to exportToPdf or exportToExcel. The PDF path fills an HTML asset template, renders
 * it in a hidden WebView, and slices a full-height snapshot into A4 pages. The remaining
 * constructor instead waits for the caller's WebView to load and snapshots a layout into a
 * one-page PDF through iText. All paths share the context, which the code casts to Activity, the
 * progress dialog, and type_message, which names the output file.
 */
package com.telleno.ngage.Util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Image;
import com.telleno.ngage.History.CallLogActivity;
import com.telleno.ngage.History.Models.ContactModel;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * One instance serves one report run; the constructor chosen decides whether the user gets a
 * chooser or an immediate PDF.
 */
public class BrandPDF {
    /**
     * Report title and base of the output file name; the writers lowercase it and swap spaces for
     * underscores, so "Missed Calls" becomes missed_calls.pdf or missed_calls.xlsx.
     */
    String type_message = "";
    KntStorage storage;
    List<ContactModel> callLogs;
    /**
     * Call-log TYPE code that getCallLogs() keeps; 1, 2 and 3 are the CallLog.Calls incoming,
     * outgoing and missed codes.
     */
    int type;
    /**
     * Several methods cast this to Activity for snackbars, UI-thread posts and dialogs, so callers
     * must pass an Activity.
     */
    Context context;
    /**
     * Progress dialog shown while a report is built; the constructor that takes a layout never
     * creates it, and generatePDF does not use it.
     */
    ProgressDialog dialog;
    WebView webView;
    View view;
    /**
     * Date-range label that getCallLogs(String) compares against localized string resources.
     */
    String pdf_for;

    /**
     * Only configures the WebView; the caller must load a page afterwards, and every finished page
     * load produces a new PDF of callLayout with the WebView drawn over it.
     */
    public BrandPDF(Context context, View callLayout, WebView callReport) {
        this.context = context;
        this.view = callLayout;

        try {
            callReport.getSettings().setJavaScriptEnabled(true);

            WebSettings webSettings = callReport.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            callReport.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // The half-second wait gives the WebView time to lay out and paint its page
                    // before generatePDF draws it into a bitmap.
                    view.postDelayed(() -> generatePDF(callLayout, callReport), 500);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the type code to a title, then reads the call log synchronously on this thread between
     * showing and dismissing the progress dialog, and then offers the PDF or Excel choice.
     */
    public BrandPDF(Context context, WebView webView, int type) {
        this.context = context;
        this.webView = webView;
        this.type = type;
        this.dialog = new ProgressDialog(context);

        KntStorage storage = new KntStorage(context);
        webView.setVisibility(View.INVISIBLE);
        // Any code other than 1, 2 or 3 leaves type_message empty, so the title is blank and the
        // file is named just .pdf or .xlsx.
        switch (type) {
            case 1 -> {
                type_message = context.getResources().getString(R.string.incoming_calls);
            }
            case 2 -> {
                type_message = context.getResources().getString(R.string.outgoing_calls);
            }
            case 3 -> {
                type_message = context.getResources().getString(R.string.missed_calls);
            }
        }
        dialog.setMessage(context.getResources().getString(R.string.report_generation_response));
        dialog.show();
        // Relies on this.type being set above, because getCallLogs() filters rows by it.
        callLogs = getCallLogs();
        dialog.dismiss();
        showExportChooser(callLogs, type_message);

        // On Android 11 and later without all-files access, a snackbar offers the permission
        // request; the chooser is already showing, so both appear together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                RequirePermission(storage);
            }
        }
    }

    /**
     * Filters by date range instead of call type and keeps every call type; the chooser follows
     * the same way as in the type constructor.
     */
    public BrandPDF(Context context, WebView webView, String pdf_for) {
        this.context = context;
        this.webView = webView;
        this.pdf_for = pdf_for;
        this.dialog = new ProgressDialog(context);
        // For a label such as "Last Month" this gives LAST_MONTH, which the file writers lowercase
        // again to last_month.
        this.type_message = pdf_for.replace(" ", "_").toUpperCase();

        KntStorage storage = new KntStorage(context);
        webView.setVisibility(View.INVISIBLE);
        dialog.setMessage(context.getResources().getString(R.string.report_generation_response));
        dialog.show();
        callLogs = getCallLogs(pdf_for);
        dialog.dismiss();
        showExportChooser(callLogs, type_message);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                RequirePermission(storage);
            }
        }
    }

    /**
     * Skips the chooser and goes straight to a PDF of the supplied list, with name_message as
     * title and file name.
     */
    public BrandPDF(Context context, WebView webView, List<ContactModel> callLogs, String name_message) {
        this.context = context;
        this.webView = webView;
        this.type = type;
        this.dialog = new ProgressDialog(context);
        this.type_message = name_message;

        KntStorage storage = new KntStorage(context);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.INVISIBLE);
        dialog.setMessage(context.getResources().getString(R.string.report_generation_response));
        dialog.show();

        String htmlData = generateHtmlFromCallLogs(callLogs);
        // The load runs asynchronously, so the client set just below is in place when the
        // page-finished callback arrives.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After three seconds the height is the content height times the zoom scale, in
                // pixels; measuring and laying out at that height lets draw() cover the whole
                // page, not just the visible part. createPdfFromWebView then waits another two
                // seconds.
                new Handler().postDelayed(() -> {
                    int height = (int) (webView.getContentHeight() * webView.getScale());

                    webView.measure(
                            View.MeasureSpec.makeMeasureSpec(webView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                    );

                    webView.layout(0, 0, webView.getMeasuredWidth(), height);

                    createPdfFromWebView(webView);
                }, 3000);
            }
        });

        // Without all-files access the progress dialog is dismissed and permission requested, but
        // the pending render still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                dialog.dismiss();
                RequirePermission(storage);
            }
        }
    }

    /**
     * Returns a File in the public Documents folder named output_ plus the current epoch
     * milliseconds, creating the folder if needed; the file itself is not created here.
     */
    public static File createOutputPdfFile(Context context, Uri fileUri) {
        File directory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        String fileName = "output_" + System.currentTimeMillis() + ".pdf";
        File outputFile = new File(directory, fileName);

        return outputFile;
    }


    /**
     * Draws the WebView's recorded picture at its own size into an ARGB bitmap; a picture with
     * zero width or height makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap getBitmapFromWebView(WebView webView) {
        Picture picture = webView.capturePicture();
        Bitmap b = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        picture.draw(c);
        return b;
    }

    /**
     * Writes a single-page A4 PDF to Documents under the brandsms_reports string, replacing any
     * earlier file of that name, and reports the result with a toast.
     */
    private void generatePDF(View callLayout, WebView callReport) {
        try {
            // Both views must already be laid out; a zero width or height makes createBitmap
            // throw, which the catch below turns into a failure toast.
            Bitmap mainBitmap = Bitmap.createBitmap(
                    callLayout.getWidth(),
                    callLayout.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas mainCanvas = new Canvas(mainBitmap);
            callLayout.draw(mainCanvas);

            Bitmap webViewBitmap = Bitmap.createBitmap(
                    callReport.getWidth(),
                    callReport.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas webCanvas = new Canvas(webViewBitmap);
            callReport.draw(webCanvas);

            int webViewTop = callReport.getTop();
            // getLeft and getTop are relative to the WebView's parent, so the overlay lines up
            // with the layout snapshot only when that parent is callLayout.
            mainCanvas.drawBitmap(webViewBitmap, callReport.getLeft(), webViewTop, null);

            String directoryPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
            File dir = new File(directoryPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String filePath = directoryPath + "/" + context.getResources().getString(R.string.brandsms_reports) + ".pdf";

            PdfWriter writer = new PdfWriter(filePath);
            PdfDocument pdfDocument = new PdfDocument(writer);
            Document document = new Document(pdfDocument, PageSize.A4);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect.
            mainBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bitmapData = stream.toByteArray();

            ImageData imageData = ImageDataFactory.create(bitmapData);
            Image pdfImage = new Image(imageData);

            // iText's A4 is 595 by 842 points; the image keeps its aspect ratio while shrinking to
            // fit within 555 by 802, which leaves a 20-point margin.
            pdfImage.scaleToFit(
                    PageSize.A4.getWidth() - 40,
                    PageSize.A4.getHeight() - 40
            );

            // iText measures y from the page bottom, so this pins the image top 20 points below
            // the page top; a scaled height of 400 gives y = 842 - 400 - 20 = 422.
            pdfImage.setFixedPosition(
                    20,
                    PageSize.A4.getHeight() - pdfImage.getImageScaledHeight() - 20
            );

            document.add(pdfImage);
            // Closing the document flushes the page and closes the file writer; before that the
            // file is incomplete.
            document.close();

            Toast.makeText(context, R.string.pdf_response_success, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.pdf_response_failed) + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an XLSX workbook on a background thread and returns to the UI thread for every
     * dialog, snackbar and toast. Row 0 holds the title, row 1 stays blank, row 2 holds headers,
     * and data starts at row 3.
     */
    private void exportToExcel(List<ContactModel> callLogs, String typeMessage) {
        dialog.show();

        new Thread(() -> {
            XSSFWorkbook workbook = null;
            FileOutputStream fileOutputStream = null;
            // The worker thread uses the Activity to post results back to the main thread.
            Activity activity = (Activity) context;

            try {
                workbook = new XSSFWorkbook();
                Sheet sheet = workbook.createSheet("Report");

                CellStyle headerStyle = workbook.createCellStyle();
                Font font = workbook.createFont();
                font.setBold(true);
                headerStyle.setFont(font);

                int rowNum = 0;

                Row titleRow = sheet.createRow(rowNum++);
                Cell titleCell = titleRow.createCell(0);
                titleCell.setCellValue(typeMessage);
                titleCell.setCellStyle(headerStyle);

                // Skipping an index leaves row 1 empty between the title and the headers.
                rowNum++;

                Row headerRow = sheet.createRow(rowNum++);
                String[] headers = {"S.No", "Name", "Mobile Number", "Date", "Duration", "Call Type"};

                for (int i = 0; i < headers.length; i++) {
                    Cell cell = headerRow.createCell(i);
                    cell.setCellValue(headers[i]);
                    cell.setCellStyle(headerStyle);
                }

                int serialNo = 1;

                for (ContactModel callLog : callLogs) {

                    Row row = sheet.createRow(rowNum++);

                    // Serial numbers start at 1 and are stored as numeric cells.
                    row.createCell(0).setCellValue(serialNo++);

                    // Missing fields become empty strings so every data row has all six cells.
                    row.createCell(1).setCellValue(
                            callLog.getName() != null ? callLog.getName() : ""
                    );

                    row.createCell(2).setCellValue(
                            callLog.getMobileNumber() != null ? callLog.getMobileNumber() : ""
                    );

                    row.createCell(3).setCellValue(
                            callLog.getDate() != null ? callLog.getDate() : ""
                    );

                    // getCallLogs stores the call time and the duration together, so this column
                    // holds text such as "10:30 AM - 2 min 5 sec ".
                    row.createCell(4).setCellValue(
                            callLog.getDuration() != null ? callLog.getDuration() : ""
                    );

                    row.createCell(5).setCellValue(
                            callLog.getCallType() != null ? callLog.getCallType() : ""
                    );
                }

                // POI measures widths in 1/256 of a character, so 8 * 256 is eight characters
                // wide.
                sheet.setColumnWidth(0, 8 * 256);
                sheet.setColumnWidth(1, 22 * 256);
                sheet.setColumnWidth(2, 18 * 256);
                sheet.setColumnWidth(3, 16 * 256);
                sheet.setColumnWidth(4, 20 * 256);
                sheet.setColumnWidth(5, 16 * 256);

                // Files go to a subfolder of the public Documents directory, created on first
                // export.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                        "BrandSMS/");

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // The name comes only from the title, so a later export with the same title
                // overwrites the earlier file.
                String fileName = typeMessage.replace(" ", "_").toLowerCase();

                File file = new File(dir, fileName + ".xlsx");
                fileOutputStream = new FileOutputStream(file);
                workbook.write(fileOutputStream);
                fileOutputStream.flush();

                File finalFile = file;

                // Dialogs and snackbars may only be touched on the main thread.
                activity.runOnUiThread(() -> {
                    dialog.dismiss();

                    if (context instanceof Activity) {
                        Activity mainActivity = (Activity) context;

                        Snackbar.make(
                                mainActivity.findViewById(android.R.id.content),
                                "Excel exported successfully",
                                Snackbar.LENGTH_LONG
                        )
                                .setBackgroundTint(ContextCompat.getColor(context, R.color.brand_color))
                                .setTextColor(ContextCompat.getColor(context, R.color.white))
                                .show();
                        try {
                            // The authority must match a FileProvider declared in the manifest
                            // whose paths cover this folder; otherwise getUriForFile throws, and
                            // the catch falls back to a toast with the saved path.
                            Uri uri = FileProvider.getUriForFile(
                                    context,
                                    "com.karumi.dexter.fileprovider",
                                    finalFile
                            );

                            Intent pickAppIntent = new Intent(Intent.ACTION_VIEW);
                            pickAppIntent.setDataAndType(
                                    uri,
                                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                            );

                            // The read grant lets the chosen app open the content URI; NO_HISTORY
                            // keeps that app off this task's back stack.
                            pickAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            pickAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            mainActivity.startActivity(
                                    Intent.createChooser(
                                            pickAppIntent,
                                            "Open Excel"
                                    )
                            );

                        } catch (Exception e) {
                            Toast.makeText(
                                    context,
                                    "Saved at: " + finalFile.getAbsolutePath(),
                                    Toast.LENGTH_LONG
                            ).show();
                        }

                    } else {
                        Toast.makeText(
                                context,
                                "Saved at: " + finalFile.getAbsolutePath(),
                                Toast.LENGTH_LONG
                        ).show();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();

                // Any failure while building or writing the workbook ends here, dismissing the
                // progress dialog with the exception message.
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    Toast.makeText(
                            context,
                            "Excel export failed: " + e.getMessage(),
                            Toast.LENGTH_LONG
                    ).show();
                });

            } finally {
                // Stream and workbook are closed whether the export worked or not, and close
                // errors are ignored.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }

                if (workbook != null) {
                    try {
                        workbook.close();
                    } catch (Exception ignored) {
                    }
                }
            }

        }).start();
    }

    /**
     * Renders the rows as HTML in the hidden WebView and, after load plus 1.5 seconds, sizes it to
     * full height and hands off to createPdfFromWebView.
     */
    private void exportToPdf(List<ContactModel> callLogs, String typeMessage) {
        try {
            dialog.show();

            String htmlData = generateHtmlFromCallLogs(callLogs);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setVisibility(View.INVISIBLE);

            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    // The no-argument Handler posts to the current thread's Looper; onPageFinished
                    // runs on the main thread, so the sizing runs there too.
                    new Handler().postDelayed(() -> {
                        try {
                            int height = (int) (webView.getContentHeight() * webView.getScale());

                            webView.measure(
                                    View.MeasureSpec.makeMeasureSpec(webView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                            );

                            webView.layout(0, 0, webView.getMeasuredWidth(), height);

                            createPdfFromWebView(webView);

                        } catch (Exception e) {
                            // This catch covers only the sizing step; errors inside
                            // createPdfFromWebView's own delayed task are not caught here.
                            dialog.dismiss();
                            Toast.makeText(context, "PDF export failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, 1500);
                }
            });

        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(context, "PDF export failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The local dialog hides the progress-dialog field, so the buttons dismiss only the chooser;
     * each export method shows the progress dialog itself.
     */
    private void showExportChooser(List<ContactModel> callLogs, String typeMessage) {
        Activity activity = (Activity) context;

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_export);
        dialog.setCancelable(true);

        MaterialButton btnPdf = dialog.findViewById(R.id.btnPdf);
        MaterialButton btnExcel = dialog.findViewById(R.id.btnExcel);

        btnPdf.setOnClickListener(v -> {
            dialog.dismiss();
            exportToPdf(callLogs, typeMessage);
        });

        btnExcel.setOnClickListener(v -> {
            dialog.dismiss();
            exportToExcel(callLogs, typeMessage);
        });

        // Full width with a transparent window background, so only the layout's own background is
        // drawn.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.show();
    }

    /**
     * Reads the whole call log newest first and keeps only rows whose TYPE equals the type field.
     * Reading needs the call-log permission; a SecurityException or any other failure is caught
     * and yields whatever list was built so far, usually empty.
     */
    private List<ContactModel> getCallLogs() {
        List<ContactModel> callList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();

        // The cursor is read by position below, so indices 0 to 6 depend on this column order.
        String[] projection = new String[]{
                CallLog.Calls._ID,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                "subscription_component_name"  // phone account component name
        };
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(
                    CallLog.Calls.CONTENT_URI,
                    projection,
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC"
            );

            // An empty or null cursor only logs and returns the empty list.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    int call_type = cursor.getInt(3);
                    long date = cursor.getLong(4);
                    int duration = cursor.getInt(5);
                    String subscriptionId = cursor.getString(6);

                    // Date as two-digit day, short month name and two-digit year in the device
                    // locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
                    String formattedDate = sdf.format(new Date(date));

                    // Twelve-hour clock with an AM or PM marker, also in the device locale.
                    SimpleDateFormat sdf_time = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    String formattedTime = sdf_time.format(new Date(date));


                    // Flags calls whose phone-account component names the WhatsApp package.
                    boolean isWhatsApp = false;
                    if (subscriptionId != null && (subscriptionId.contains("com.whatsapp") || subscriptionId.contains("com.whatsapp.w4b"))) {
                        isWhatsApp = true;
                    }

                    // With type 3 only missed calls remain; the constructor that takes a date
                    // label does not use this filter at all.
                    if (call_type == type) {
                        ContactModel callLog = new ContactModel();
                        callLog.setId(id);
                        // Blank or missing cached names are shown as the localized unknown label.
                        if (name == null || name.isEmpty()) {
                            name = context.getResources().getString(R.string.unknown);
                        }
                        callLog.setName(name);
                        callLog.setMobileNumber(number);
                        callLog.setCallType(getCallType(call_type));
                        callLog.setDate(formattedDate);
                        // With English resources a call at 10:30 AM lasting 125 seconds gives
                        // "10:30 AM - 2 min 5 sec "; zero seconds gives "10:30 AM - " because
                        // formatDuration returns an empty string.
                        callLog.setDuration(formattedTime + " - " + formatDuration(duration));

                        callLog.setIsWhatsApp(isWhatsApp);
                        callList.add(callLog);
                    }
                }
                cursor.close();
            } else {
                Log.d("CALL_LOG_BRAND_PDF", "No call logs found");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return callList;
    }

    /**
     * Local midnight at the start of today, in the default time zone.
     */
    private long getStartOfTodayInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Midnight today, then one day back; Calendar rolls across month and year ends, so on the
     * first of a month this lands on the last day of the previous month.
     */
    private long getStartOfYesterdayInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * Local midnight on the first day of the current month.
     */
    private long getStartOfCurrentMonthInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Moves to day 1 before subtracting a month, so the result is the first of the previous month;
     * from January it rolls back to December of the previous year.
     */
    private long getStartOfLastMonthInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Six months before the first of the current month, so the range covers six whole months plus
     * the current partial month.
     */
    private long getStartOfSixMonthsAgoInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MONTH, -6);
        return calendar.getTimeInMillis();
    }

    /**
     * One year before the first of the current month, so twelve whole months plus the current
     * partial month.
     */
    private long getStartOfOneYearAgoInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.YEAR, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * Steps back daysAgo days and then to midnight; with 3 the range covers today plus the three
     * days before it.
     */
    private long getStartOfDaysAgoInMillis(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Keeps every call type and lets the provider filter by date range; the same row formatting as
     * getCallLogs() follows.
     */
    private List<ContactModel> getCallLogs(String pdf_for) {
        List<ContactModel> callList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();

        String[] projection = new String[]{
                CallLog.Calls._ID,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                "subscription_component_name"
        };

        String selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
        String[] selectionArgs = null;

        // A single "now" ends every open range, so all ranges stop at the moment the query is
        // built.
        long currentTimeMillis = System.currentTimeMillis();

        // All calls uses an empty selection, which applies no date filter.
        if (pdf_for.equals(context.getResources().getString(R.string.all_calls))) {
            selection = "";
            selectionArgs = null;
        } else if (pdf_for.equals(context.getResources().getString(R.string.today))) {
            long startMillis = getStartOfTodayInMillis();
            selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
            selectionArgs = new String[]{String.valueOf(startMillis), String.valueOf(currentTimeMillis)};
        } else if (pdf_for.equals(context.getResources().getString(R.string._3_days))) {
            long startMillis = getStartOfDaysAgoInMillis(3);
            selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
            selectionArgs = new String[]{String.valueOf(startMillis), String.valueOf(currentTimeMillis)};
        } else if (pdf_for.equals(context.getResources().getString(R.string._7_days))) {
            long startMillis = getStartOfDaysAgoInMillis(7);
            selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
            selectionArgs = new String[]{String.valueOf(startMillis), String.valueOf(currentTimeMillis)};
        } else if (pdf_for.equals(context.getResources().getString(R.string.yesterday))) {
            long startMillis = getStartOfYesterdayInMillis();
            long endMillis = getStartOfTodayInMillis();
            selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
            selectionArgs = new String[]{String.valueOf(startMillis), String.valueOf(endMillis)};
        } else if (pdf_for.equals(context.getResources().getString(R.string.current_month))) {
            long startMillis = getStartOfCurrentMonthInMillis();
            selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
            selectionArgs = new String[]{String.valueOf(startMillis), String.valueOf(currentTimeMillis)};
        } else if (pdf_for.equals(context.getResources().getString(R.string.last_month))) {
            long startMillis = getStartOfLastMonthInMillis();
            long endMillis = getStartOfCurrentMonthInMillis();
            selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
            selectionArgs = new String[]{String.valueOf(startMillis), String.valueOf(endMillis)};
        } else if (pdf_for.equals(context.getResources().getString(R.string.last_six_months))) {
            long startMillis = getStartOfSixMonthsAgoInMillis();
            selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
            selectionArgs = new String[]{String.valueOf(startMillis), String.valueOf(currentTimeMillis)};
        } else if (pdf_for.equals(context.getResources().getString(R.string._1_year))) {
            long startMillis = getStartOfOneYearAgoInMillis();
            selection = CallLog.Calls.DATE + " BETWEEN ? AND ?";
            selectionArgs = new String[]{String.valueOf(startMillis), String.valueOf(currentTimeMillis)};
        }

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(
                    CallLog.Calls.CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    CallLog.Calls.DATE + " DESC"
            );

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    int call_type = cursor.getInt(3);
                    long date = cursor.getLong(4);
                    int duration = cursor.getInt(5);
                    String subscriptionId = cursor.getString(6);

                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
                    String formattedDate = sdf.format(new Date(date));

                    SimpleDateFormat sdf_time = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    String formattedTime = sdf_time.format(new Date(date));

                    boolean isWhatsApp = false;
                    if (subscriptionId != null && (subscriptionId.contains("com.whatsapp") || subscriptionId.contains("com.whatsapp.w4b"))) {
                        isWhatsApp = true;
                    }

                    ContactModel callLog = new ContactModel();
                    callLog.setId(id);
                    if (name == null || name.isEmpty()) {
                        name = context.getResources().getString(R.string.unknown);
                    }
                    callLog.setName(name);
                    callLog.setMobileNumber(number);
                    callLog.setCallType(getCallType(call_type));
                    callLog.setDate(formattedDate);
                    callLog.setDuration(formattedTime + " - " + formatDuration(duration));

                    callLog.setIsWhatsApp(isWhatsApp);
                    callList.add(callLog);
                }
                cursor.close();
            } else {
                Log.d("CALL_LOG", "No call logs found");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return callList;
    }

    /**
     * Builds one table row per entry, then fills three placeholders in the asset template:
     * {{rows}}, {{total_duration}} and {{image_data}}.
     */
    private String generateHtmlFromCallLogs(List<ContactModel> callLogs) {
        StringBuilder rows = new StringBuilder();
        int sequentialNumber = 0;

        for (ContactModel callLog : callLogs) {
            sequentialNumber++;

            // The serial and mobile numbers go through CallLogActivity.getLocale with the app's
            // chosen locale before being written into the row.
            String SlNo = new CallLogActivity().getLocale("" + sequentialNumber, new Locale(LocaleHelper.getLocale(context)));
            String MobileNumber = new CallLogActivity().getLocale(callLog.mobileNumber, new Locale(LocaleHelper.getLocale(context)));
            // Only the name is HTML-escaped; a null name is appended as the text null.
            String safeName = callLog.name != null ? TextUtils.htmlEncode(callLog.name) : null;

            rows.append("<tr>")
                    .append("<td>").append(SlNo).append("</td>")
                    .append("<td style='width: 100px;white-space:pre-line;'>").append(safeName).append("</td>")
                    .append("<td>").append(MobileNumber).append("</td>")
                    .append("<td style='white-space: pre-line;'>").append(callLog.date).append("<br>").append(callLog.duration).append("</td>")
                    .append("<td style='color: " + getCallTypeColor(callLog.callType) + ";'>").append(callLog.callType).append("</td>")
                    .append("</tr>");
        }
        String htmlTemplate = loadHtmlTemplateFromAssets();

        // Total duration of all listed calls
        int total_duration = 0;
        // Each duration text holds "time - duration", so parseDurationToSeconds picks out the
        // numbered units; "10:30 AM - 2 min 5 sec " adds 125.
        for (int i = 0; i < callLogs.size(); i++) {
            if (!TextUtils.isEmpty(callLogs.get(i).duration) && !callLogs.get(i).duration.equals("0")) {
                int durationInSeconds = parseDurationToSeconds(callLogs.get(i).duration);
                total_duration += durationInSeconds;
            }
        }
        // formatDuration returns an empty string for zero, which the check below turns into "0
        // seconds".
        String totalDuration = formatDuration(total_duration);

        // Banner image as base64 for the template
        String base64Image = getBase64FromDrawable(R.drawable.smorix_banner);

        if (TextUtils.isEmpty(totalDuration)) {
            totalDuration = "0 seconds";
        }

        // replace swaps every occurrence of each placeholder; if the template failed to load, the
        // result is an empty page.
        return htmlTemplate
                .replace("{{rows}}", rows.toString())
                .replace("{{total_duration}}", totalDuration)
                .replace("{{image_data}}", base64Image);
    }

    /**
     * Matches the localized labels from getCallType; any other label gives an empty color, so the
     * cell style has no color value.
     */
    private String getCallTypeColor(String call_type) {
        String color = "";
        if (call_type.equals(context.getResources().getString(R.string.dialled))) {
            color = "#FF6D00FF";
        } else if (call_type.equals(context.getResources().getString(R.string.received))) {
            color = "#00695C";
        } else if (call_type.equals(context.getResources().getString(R.string.missed))) {
            color = "#FE022B";
        }
        return color;
    }

    /**
     * Only bitmap drawables are encoded, as PNG in Base64 without line breaks so the text fits on
     * one line inside the HTML; other drawable types return an empty string.
     */
    public String getBase64FromDrawable(int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] byteArray = outputStream.toByteArray();
            return Base64.encodeToString(byteArray, Base64.NO_WRAP);
        }
        return "";
    }

    /**
     * Reads the index.html asset as UTF-8; on an IOException it returns an empty string and the
     * report comes out empty.
     */
    private String loadHtmlTemplateFromAssets() {
        try {
            InputStream is = context.getAssets().open("index.html");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Two seconds later, sizes the WebView to full content height, draws it into one bitmap, cuts
     * that into A4-shaped slices and writes a multi-page PDF. It then opens the file in a viewer.
     */
    private void createPdfFromWebView(WebView webView) {
        webView.postDelayed(() -> {
            int contentWidth = webView.getMeasuredWidth();
            int contentHeight = (int) (webView.getContentHeight() * webView.getScale());

            webView.measure(
                    View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
            );
            webView.layout(0, 0, contentWidth, contentHeight);

            // Takes four bytes per pixel; a 1080 by 4000 pixel page needs about 17 MB.
            Bitmap fullBitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(fullBitmap);
            webView.draw(canvas);

            android.graphics.pdf.PdfDocument pdfDocument = new android.graphics.pdf.PdfDocument();
            int pageWidth = 595;
            int pageHeight = 842;

            // Worked example: for a width of 1080 px, scaleFactor = 595 / 1080 ≈ 0.551 and
            // scaledPageHeight = (int) (842 / 0.551) = 1528 px of content per page.
            float scaleFactor = (float) pageWidth / contentWidth;
            int scaledPageHeight = (int) (pageHeight / scaleFactor);

            // Continuing the example, a height of 4000 px needs ceil(4000 / 1528) = 3 pages; the
            // last slice runs from 3056 to 4000, which is 944 px.
            int totalPages = (int) Math.ceil((float) contentHeight / scaledPageHeight);

            for (int i = 0; i < totalPages; i++) {
                int startY = i * scaledPageHeight;
                int endY = Math.min(startY + scaledPageHeight, contentHeight);
                int cropHeight = endY - startY;

                // Copies only this page's strip so it can be scaled and drawn on its own.
                Bitmap pageBitmap = Bitmap.createBitmap(fullBitmap, 0, startY, contentWidth, cropHeight);

                // Each page is 595 by 842 points, A4, and page numbers start at 1.
                android.graphics.pdf.PdfDocument.PageInfo pageInfo =
                        new android.graphics.pdf.PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i + 1).create();
                android.graphics.pdf.PdfDocument.Page page = pdfDocument.startPage(pageInfo);

                Canvas pdfCanvas = page.getCanvas();
                Matrix matrix = new Matrix();
                // Scales the strip's pixels down to page points; the last page keeps the same
                // scale and so fills only its top part.
                matrix.postScale(scaleFactor, scaleFactor);

                pdfCanvas.drawBitmap(pageBitmap, matrix, null);
                pdfDocument.finishPage(page);
                // Each slice is freed once drawn, so only the full bitmap and one slice are held
                // at a time.
                pageBitmap.recycle();
            }

            fullBitmap.recycle();

            try {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                        "BrandSMS/");
                // The name comes from type_message, so a later report with the same title replaces
                // this file.
                File file = new File(dir, type_message.replace(" ", "_").toLowerCase() + ".pdf");

                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Clears a directory that has the file's name; File.delete only removes an empty
                // directory.
                if (file.exists() && file.isDirectory()) {
                    file.delete();
                }

                FileOutputStream outputStream = new FileOutputStream(file);
                pdfDocument.writeTo(outputStream);
                // The document is closed only after writeTo has copied every page to the stream.
                pdfDocument.close();
                outputStream.close();

                dialog.dismiss();
                Snackbar.make(((Activity) context).findViewById(android.R.id.content),
                        context.getResources().getString(R.string.pdf_response_success), Snackbar.LENGTH_LONG)
                        .setBackgroundTint(context.getResources().getColor(R.color.brand_color))
                        .setTextColor(context.getResources().getColor(R.color.white))
                        .show();

                // Same provider authority as the Excel export, so the manifest entry must cover
                // this folder as well.
                Uri uri = FileProvider.getUriForFile(context,
                        "com.karumi.dexter.fileprovider", file);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                try {
                    // Without any app that handles application/pdf the file stays saved and only a
                    // toast appears.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No PDF viewer found", Toast.LENGTH_LONG).show();
                }

            } catch (IOException e) {
                e.printStackTrace();
                dialog.dismiss();
                Snackbar.make(((Activity) context).findViewById(android.R.id.content),
                        "Please try after sometime!", Snackbar.LENGTH_LONG)
                        .setBackgroundTint(context.getResources().getColor(R.color.brand_color))
                        .setTextColor(context.getResources().getColor(R.color.white))
                        .show();
            }
        }, 2000);
    }

    /**
     * Adds up each number that is followed by the localized hr, min or sec unit. For "10:30 AM - 1 hr
     * 2 min 5 sec" this gives 3600 + 2 * 60 + 5 = 3725.
     */
    private int parseDurationToSeconds(String duration) {
        int totalDurationInSeconds = 0;
        // Returns 0 only for a bare time such as "10:30 am"; the match covers the whole string in
        // lowercase, so "10:30 AM - 2 min" goes on to be parsed.
        if (duration.matches("\\d{1,2}:\\d{2} (am|pm)")) {
            Log.e("MERA_DURATION", "Invalid duration format (time format detected): " + duration);
            return totalDurationInSeconds;
        }

        if (TextUtils.isEmpty(duration)) {
            return totalDurationInSeconds;
        }
        if (duration.equals("0")) {
            return totalDurationInSeconds;
        }
        if (duration.equals("0 sec")) {
            return totalDurationInSeconds;
        }
        if (duration.equals("0 min")) {
            return totalDurationInSeconds;
        }
        // Splits on single spaces: "10:30 AM - 2 min 5 sec " gives 10:30, AM, -, 2, min, 5, sec,
        // since split drops trailing empty strings.
        String[] parts = duration.split(" ");

        for (int i = 0; i < parts.length; i++) {
            try {
                // Non-numeric tokens such as the time, the dash and unit words throw here and are
                // logged and skipped. Integer.parseInt accepts only ASCII digits, so numbers
                // written in other digit scripts are skipped too. The opening parenthesis of a
                // personal log's "03:05 PM (2 min 5 sec )" is dropped before parsing.
                int number = Integer.parseInt(parts[i].replace("(", ""));

                // A number counts only when the next token is a localized unit word, compared
                // case-insensitively; a number at the end of the text is ignored.
                if (i + 1 < parts.length) {
                    if (parts[i + 1].equalsIgnoreCase(context.getResources().getString(R.string.hr))) {
                        totalDurationInSeconds += number * 3600;
                    } else if (parts[i + 1].equalsIgnoreCase(context.getResources().getString(R.string.min))) {
                        totalDurationInSeconds += number * 60;
                    } else if (parts[i + 1].equalsIgnoreCase(context.getResources().getString(R.string.sec))) {
                        totalDurationInSeconds += number;
                    }
                }
            } catch (NumberFormatException e) {
                Log.e("MERA_DURATION", "Invalid duration format: " + duration);
            }
        }

        return totalDurationInSeconds;
    }

    /**
     * Builds text from seconds with the app's locale digits and localized unit words; with English
     * resources 3725 gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 5 seconds, written "1 hr
     * 2 min 5 sec " with a trailing space. Zero or less gives an empty string.
     */
    private String formatDuration(int durationInSeconds) {
        if (durationInSeconds <= 0) return "";

        int hours = durationInSeconds / 3600;
        int minutes = (durationInSeconds % 3600) / 60;
        int seconds = durationInSeconds % 60;

        StringBuilder sb = new StringBuilder();
        // NumberFormat in the app's chosen locale may write digits in that locale's script.
        Locale locale = new Locale(LocaleHelper.getLocale(context));
        NumberFormat nf = NumberFormat.getInstance(locale);

        if (hours > 0) {
            sb.append(nf.format(hours)).append(" ").append(context.getString(R.string.hr)).append(" ");
        }
        if (minutes > 0) {
            sb.append(nf.format(minutes)).append(" ").append(context.getString(R.string.min)).append(" ");
        }
        if (seconds > 0 || sb.length() == 0) {
            sb.append(nf.format(seconds)).append(" ").append(context.getString(R.string.sec)).append(" ");
        }

        return sb + "";
    }

    /**
     * Maps the call-log TYPE code to the localized label; any code besides incoming, outgoing and
     * missed shows as unknown.
     */
    private String getCallType(int type) {
        return switch (type) {
            case CallLog.Calls.INCOMING_TYPE ->
                    context.getResources().getString(R.string.received);
            case CallLog.Calls.OUTGOING_TYPE ->
                    context.getResources().getString(R.string.dialled);
            case CallLog.Calls.MISSED_TYPE ->
                    context.getResources().getString(R.string.missed);
            default -> context.getResources().getString(R.string.unknown);
        };
    }

    /**
     * Shows a short snackbar whose Allow action calls storage.AskForPDFPermission; the current
     * report is not held back while it shows.
     */
    private void RequirePermission(KntStorage storage) {
        Snackbar.make(((Activity) context).findViewById(android.R.id.content),
                "Please allow permission for pdf creation!", Snackbar.LENGTH_SHORT)
                .setBackgroundTint(context.getResources().getColor(R.color.brand_color))
                .setTextColor(context.getResources().getColor(R.color.white))
                .setAction("Allow", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        storage.AskForPDFPermission();
                    }
                })
                .show();
    }
}
