/*
 * Keeps one profile image as a BLOB in a one-table SQLite database, where every method here reads
 * or writes only the row with profile_id 1, and shows that image in a Fresco view. uploadProfile
 * inserts or replaces that row, while updateProfile only replaces a row that already exists.
 * checkImageInDB and getProfile read the row back. loadImageFromDB reads the bytes on a background
 * thread, downsamples them toward 400x400 with calculateInSampleSize, and writes a JPEG into the
 * cache directory. It then gives Fresco a content URI for that file on the main thread.
 */
package com.telleno.ngage.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProfileStore extends SQLiteOpenHelper {

    private static final String DATABASE = "profile_storage.db";
    private static final String TABLE = "profile";

    /**
     * onUpgrade is empty, so raising this number leaves an existing table exactly as it was first
     * created.
     */
    private static final int DATABASE_VERSION = 2;
    private final Context context;

    public ProfileStore(Context context) {
        super(context, DATABASE, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The date column falls back to SQLite's CURRENT_DATE when a row is inserted, since no
        // method here writes it; only profile_id and image are ever set.
        db.execSQL("CREATE TABLE " + TABLE +
                " (profile_id INTEGER PRIMARY KEY, " +
                "date DATE DEFAULT CURRENT_DATE, " +
                "image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Works as an upsert on row 1: it probes for the row, then updates or inserts. It returns
     * false only when insert gives -1, because update returns a row count, so an update touching 0
     * rows still returns true.
     */
    public boolean uploadProfile(byte[] profile) {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT 1 FROM " + TABLE + " WHERE profile_id = 1 LIMIT 1", null);
        // moveToFirst is true only when row 1 exists, which picks the update branch.
        boolean exists = (cursor != null && cursor.moveToFirst());
        if (cursor != null) cursor.close();

        ContentValues val = new ContentValues();
        val.put("image", profile);

        long store_profile = 0;
        if (exists) {

            store_profile = db.update(
                    TABLE,
                    val,
                    "profile_id = ?",
                    new String[]{"1"}
            );

        } else {

            // The insert path must set the key to 1 itself; otherwise SQLite would assign its own
            // rowid, and the profile_id = 1 lookups would not find the row.
            val.put("profile_id", 1);


            store_profile = db.insert(
                    TABLE,
                    null,
                    val
            );
        }

        return store_profile != -1;
    }

    /**
     * Counts rows, not non-null images, so a row 1 whose image is NULL still yields true.
     */
    public boolean checkImageInDB() {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT " + "image" + " FROM " + TABLE + " WHERE profile_id = 1";

        Cursor cur = db.rawQuery(selectQuery, null);

        return cur.getCount() > 0;

    }

    /**
     * Returns at once, and the decode runs on a new single-thread executor. Only the final
     * setController is posted through the main-looper Handler, because views must be touched on
     * the main thread. A missing row or an empty blob leaves the view unchanged.
     */
    public void loadImageFromDB(Context context, final SimpleDraweeView draweeView) {
        if (context == null || draweeView == null) {
            Log.e("ImageLoad", "Context or DraweeView is null");
            return;
        }

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = this.getReadableDatabase();
                cursor = db.rawQuery("SELECT image FROM profile WHERE profile_id = 1", null);

                if (cursor.moveToFirst()) {
                    int blobIndex = cursor.getColumnIndex("image");
                    if (blobIndex == -1) {
                        Log.e("ImageLoad", "Column 'image' not found");
                        return;
                    }

                    byte[] imageBytes = cursor.getBlob(blobIndex);
                    if (imageBytes == null || imageBytes.length == 0) return;

                    final int targetWidth = 400;
                    final int targetHeight = 400;

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode fills only outWidth and outHeight without allocating
                    // pixels, so calculateInSampleSize can size the real decode.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

                    options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
                    options.inJustDecodeBounds = false;

                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                    if (bitmap != null) {
                        // The timestamp in the name gives each load its own file and URI instead
                        // of reusing an earlier one.
                        File tempFile = new File(context.getCacheDir(), "profile_" + System.currentTimeMillis() + ".jpg");
                        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                            fos.flush();
                        }

                        // The authority must match a FileProvider declared for this app, and the
                        // cache directory must be among its configured paths. Otherwise
                        // getUriForFile throws IllegalArgumentException, which the catch below
                        // logs.
                        Uri uri = FileProvider.getUriForFile(
                                context,
                                "com.karumi.dexter.fileprovider",
                                tempFile
                        );

                        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                                .setResizeOptions(new ResizeOptions(targetWidth, targetHeight))
                                .build();

                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setImageRequest(request)
                                .setAutoPlayAnimations(true)
                                .setOldController(draweeView.getController())
                                .build();

                        // The controller is built on the worker thread and only attached on the
                        // main thread.
                        handler.post(() -> draweeView.setController(controller));
                    } else {
                        Log.e("ImageLoad", "decoded bitmap is null");
                    }
                }
            } catch (Exception e) {
                Log.e("ImageLoad", "error loading image", e);
            } finally {
                if (cursor != null) cursor.close();
            }
        });
    }

    /**
     * Picks the largest power of two that keeps both sides at or above the target. For a 1600x1200
     * image and 400x400, the halves are 800x600. 800/1 and 600/1 pass, so the size becomes 2, and
     * 600/2=300 fails, so it returns 2 and the decode yields 800x600. An image already within
     * bounds gives 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    /**
     * The caller owns the returned cursor and must close it; its only column is image.
     */
    public Cursor getProfile () {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT "+"image"+" FROM " + TABLE + " WHERE profile_id = 1";
        Cursor profile = db.rawQuery(selectQuery, null);

        return profile;
    }

    /**
     * Unlike uploadProfile this never inserts, so it returns false when row 1 does not exist yet.
     */
    public boolean updateProfile (byte[] image){
        boolean done = false;

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("image",image);

        int update = db.update(TABLE,values, "profile_id = ?", new String[]{"1"});

        if (update > 0) done = true;

        return done;
    }
}
