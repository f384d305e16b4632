/*
 * Test screen that shares an image into a messaging app in two ways. onCreate starts a background
 * download of a fixed image URL into the app's files directory; the send button shares that file
 * once the download has set downloadedImageFile, otherwise it shows a not-ready toast. The upload
 * button opens an image picker with request code 100, and onActivityResult passes the chosen URI
 * on. Both share methods take the first installed package from the same two-entry list and launch
 * ACTION_SEND with a caption, the image stream and a read grant.
 */
package com.telleno.ngage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TestActivity extends AppCompatActivity {

    MaterialButton upload,send;
    private static final String IMAGE_URL = "https://media.example/brandsms_profile/someone@mail.example_.jpg";
    /**
     * Stays null until the download succeeds; the send button checks it before sharing.
     */
    private File downloadedImageFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_test);
        // With edge-to-edge drawing on, the root view is padded by the system bar insets so its
        // content is not drawn under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        upload = findViewById(R.id.upload_button);
        send = findViewById(R.id.send_btn);

        // Download image in background
        new DownloadAndShareTask().execute(IMAGE_URL);


        // Request code 100 must match the check in onActivityResult, or the picked image is
        // ignored.
        upload.setOnClickListener((view)->{
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 100);
        });

        send.setOnClickListener(view -> {
            if (downloadedImageFile != null && downloadedImageFile.exists()) {
                shareImageToWhatsApp(downloadedImageFile);
            } else {
                Toast.makeText(TestActivity.this, "Image not ready yet!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or a missing result intent all fall through
        // with nothing shared.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                shareUriToWhatsApp(selectedImageUri);
            }
        }
    }

    private void shareImageToWhatsApp(File imageFile) {
        // Order decides the choice: the first entry is checked first, so when both packages are
        // installed the first one is used.
        String[] possiblePackages = new String[]{
                "com.whatsapp.w4b", // WhatsApp Business
                "com.whatsapp"      // WhatsApp
        };

        String foundPackage = null;
        for (String pkg : possiblePackages) {
            if (isPackageInstalled(pkg)) {
                foundPackage = pkg;
                break;
            }
        }

        if (foundPackage == null) {
            Toast.makeText(this, "No WhatsApp app installed.", Toast.LENGTH_SHORT).show();
            return;
        }

        // A file in getFilesDir cannot be handed over as a plain path, so it is wrapped in a
        // content URI. The authority must match a FileProvider registered for the app, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // Setting the package sends the intent straight to the chosen app with no chooser.
        sendIntent.setPackage(foundPackage);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Here’s my caption text!");
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        sendIntent.setType("image/*");
        // Lets the receiving app open the content URI, which it could not read otherwise.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // A package can be installed yet have no activity for this intent; the catch turns that
        // into a toast.
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Unable to open WhatsApp.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as shareImageToWhatsApp, but takes the picker's URI directly with no FileProvider
     * step and uses a different caption.
     */
    private void shareUriToWhatsApp(Uri imageUri) {
        String[] possiblePackages = new String[]{
                "com.whatsapp.w4b",
                "com.whatsapp"
        };

        String foundPackage = null;
        for (String pkg : possiblePackages) {
            if (isPackageInstalled(pkg)) {
                foundPackage = pkg;
                break;
            }
        }

        if (foundPackage == null) {
            Toast.makeText(this, "No WhatsApp app installed.", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setPackage(foundPackage);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Sharing my offline photo!");
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        sendIntent.setType("image/*");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Unable to open WhatsApp.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, which becomes
     * false here.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Only downloads; sharing waits for the send button.
     */
    private class DownloadAndShareTask extends AsyncTask<String, Void, File> {
        @Override
        protected File doInBackground(String... strings) {
            String urlString = strings[0];
            try {
                URL url = new URL(urlString);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                InputStream input = connection.getInputStream();
                // Fixed file name, so each run overwrites the previous download.
                File file = new File(getFilesDir(), "temp_image.jpg");

                OutputStream output = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int len;
                // Copies in chunks of up to 4096 bytes until read returns -1 at end of stream.
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }

                output.close();
                input.close();
                return file;

            } catch (Exception e) {
                // Any failure in connecting, reading or writing returns null, which onPostExecute
                // reports as a failed download.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // Runs on the UI thread; only a non-null file is stored, so a failed download leaves
            // the send button showing the not-ready toast.
            if (file != null) {
                downloadedImageFile = file;
                Toast.makeText(TestActivity.this, "Image downloaded.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(TestActivity.this, "Failed to download image.", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
