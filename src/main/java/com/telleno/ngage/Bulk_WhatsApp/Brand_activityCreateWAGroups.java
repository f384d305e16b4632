/*
 * Shows the contact groups saved in BulkStorage, lets the user search, delete or create them, and
 * builds new groups from a spreadsheet of phone numbers. Get_PersonalGroups loads every stored
 * group into allPersonalUsersList, the full copy, and personalUsersList, the list the adapter
 * shows, and filter rebuilds the shown list from the full copy. Importing runs
 * requestStoragePermission, then pickFile, then filePickerLauncher, then uploadExcelFromUri. That
 * last step sends the file to the server, takes back a list of numbers and saves them as groups of
 * up to 200. After a delete or an import the activity restarts itself so the list is read again
 * from storage.
 */
package com.telleno.ngage.Bulk_WhatsApp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.telleno.ngage.Adapters.Gateway_GroupsAdapter;
import com.telleno.ngage.Bulk.SMS.ContactActivity;
import com.telleno.ngage.Models.GroupsList;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.BulkStorage;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.Util.LocaleHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.io.ByteStreamsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class Brand_activityCreateWAGroups extends AppCompatActivity {
    RecyclerView groupsView;
    EditText searchView;
    BulkStorage database;

    /**
     * The list that was handed to the adapter, so it is changed in place and never replaced.
     */
    private ArrayList<GroupsList> personalUsersList;
    /**
     * The unfiltered copy of every loaded group, which filter searches.
     */
    private ArrayList<GroupsList> allPersonalUsersList;

    ImageView back, delete;
    KntStorage server;
    MaterialButton createGroup, importExcelSheet;
    Smorix session;
    Gateway_GroupsAdapter adapter;

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * result API requires. Only a RESULT_OK result that carries a non-null content Uri goes on to
     * the upload.
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri fileUri = result.getData().getData();
                    if (fileUri != null) {
                        uploadExcelFromUri(fileUri);
                    }
                }
            }
    );

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale from LocaleHelper.getLocale is applied only when the incoming context is an
        // Activity. Any other context is attached unchanged.
        if (newBase instanceof Activity) {
            super.attachBaseContext(
                    LocaleHelper.setLocale(newBase, LocaleHelper.getLocale(newBase))
            );
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.onAttach(this);
        setContentView(R.layout.activity_bulk_messages_list);

        database = new BulkStorage(this);
        server = new KntStorage(this);
        session = new Smorix(this);

        groupsView = findViewById(R.id.personal_groups_view);
        back = findViewById(R.id.back);
        delete = findViewById(R.id.delete);
        searchView = findViewById(R.id.searchView);
        createGroup = findViewById(R.id.createGroup);
        importExcelSheet = findViewById(R.id.importExcel);

        groupsView.setLayoutManager(new LinearLayoutManager(this));

        importExcelSheet.setOnClickListener(view -> requestStoragePermission());

        personalUsersList = new ArrayList<>();
        allPersonalUsersList = new ArrayList<>();
        // The adapter gets personalUsersList itself, so the clear and addAll calls in filter and
        // Get_PersonalGroups change what it shows.
        adapter = new Gateway_GroupsAdapter(this, personalUsersList, "", false, null, null);
        groupsView.setAdapter(adapter);

        back.setOnClickListener(v -> session.callMainActivity(this));

        delete.setOnClickListener(v -> {
            ArrayList<GroupsList> selected = adapter.getSelectedNumbers();
            // Nothing happens when no group is selected.
            if (selected.isEmpty()) return;

            // On success the activity starts a fresh copy of itself and finishes, which reloads
            // the group list from storage instead of editing the lists in memory.
            if (database.DeleteGroups(selected)) {
                Snackbar.make(findViewById(android.R.id.content), "Groups deleted successfully", Snackbar.LENGTH_SHORT).show();
                startActivity(new Intent(this, Brand_activityCreateWAGroups.class));
                finish();
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Some groups could not be deleted", Snackbar.LENGTH_SHORT).show();
            }
        });

        createGroup.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.group_popup, null);
            builder.setView(view);

            EditText groupName = view.findViewById(R.id.groupName);
            AppCompatButton create = view.findViewById(R.id.createGroupBtn);

            AlertDialog dialog = builder.create();
            dialog.show();

            create.setOnClickListener(btn -> {
                String name = groupName.getText().toString().trim();
                // The name is trimmed first, so a name made only of spaces is refused and the
                // dialog stays open.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "Enter group name", Toast.LENGTH_SHORT).show();
                    return;
                }

                dialog.dismiss();
                // The group is not saved here. The name, a bulk flag and a limit of 200, all as
                // strings, go to ContactActivity, and this screen finishes.
                Intent i = new Intent(this, ContactActivity.class);
                i.putExtra("group_name", name);
                i.putExtra("bulk_request", "true");
                i.putExtra("group_limit", "200");
                startActivity(i);
                finish();
            });
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Filtering runs after every edit, so the list follows each keystroke.
            @Override public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        Get_PersonalGroups();
    }

    /**
     * Filters case-insensitively on substrings of the group name. For example, the query " AL "
     * becomes "al", which matches "Sales" but not "Support". An empty or null query restores the
     * full list, and null entries or null names never match a non-empty query.
     */
    private void filter(String text) {
        if (text == null) text = "";
        String query = text.trim().toLowerCase();

        if (query.isEmpty()) {
            personalUsersList.clear();
            personalUsersList.addAll(allPersonalUsersList);
            adapter.updateList(personalUsersList);
            return;
        }

        // The matches are collected in a separate list before personalUsersList is cleared,
        // because clearing it first would empty what the adapter is showing midway through.
        ArrayList<GroupsList> filtered = new ArrayList<>();
        for (GroupsList g : allPersonalUsersList) {
            if (g == null) continue;
            String name = (g.getName() == null) ? "" : g.getName().toLowerCase();
            if (name.contains(query)) {
                filtered.add(g);
            }
        }

        personalUsersList.clear();
        personalUsersList.addAll(filtered);
        adapter.updateList(personalUsersList);
    }

    private void Get_PersonalGroups() {
        personalUsersList.clear();
        allPersonalUsersList.clear();

        Cursor cursor = database.GetGroups();
        // A null or empty cursor leaves both lists empty, and the adapter is still notified so the
        // view clears.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Columns 0 to 2 of each row are passed in order to the GroupsList constructor, so
                // a change to the column order in GetGroups changes which field gets which value.
                GroupsList g = new GroupsList(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        true
                );
                personalUsersList.add(g);
            }
        }

        // The full copy is taken after the loop so that it holds exactly the rows just read from
        // storage.
        allPersonalUsersList.addAll(personalUsersList);
        adapter.notifyDataSetChanged();
    }

    private void requestStoragePermission() {
        // On API 30 and above, the check is for all-files access, and the system settings page for
        // this package opens when it is missing. On older versions, the runtime
        // READ_EXTERNAL_STORAGE permission is checked or requested with request code 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 100);
            } else {
                pickFile();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                pickFile();
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        101
                );
            }
        }
    }

    private void pickFile() {
        Intent filePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // The generic type lets the picker open, and EXTRA_MIME_TYPES narrows the choice to the
        // legacy .xls type and the .xlsx type.
        filePickerIntent.setType("*/*");
        filePickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        });
        filePickerLauncher.launch(filePickerIntent);
    }

    private void uploadExcelFromUri(Uri fileUri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(fileUri);
            if (inputStream == null) {
                showToast("Cannot open file stream.");
                return;
            }

            // The whole file is read into memory, because the request body is built from a byte
            // array.
            byte[] fileBytes = ByteStreamsKt.readBytes(inputStream);
            // The part is always labelled with the .xlsx media type and the file name
            // PhoneNumbers.xlsx, even when an .xls file was picked.
            RequestBody requestFile = RequestBody.create(fileBytes,
                    MediaType.parse("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));

            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhoneNumbers.xlsx", requestFile)
                    .build();

            Request request = new Request.Builder()
                    .url(server.uploadSheetify())
                    .post(requestBody)
                    .build();

            OkHttpClient client = new OkHttpClient();

            // enqueue runs the call off the main thread, and the callbacks also run there. That is
            // why every toast and dialog below goes through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // A non-2xx HTTP status ends the import with a toast, and the body is not
                    // read.
                    if (!response.isSuccessful()) {
                        runOnUiThread(() -> showToast("Server returned error: " + response.code()));
                        return;
                    }

                    String result = response.body().string();
                    try {
                        JSONObject obj = new JSONObject(result);

                        // The status comparison ignores case, and a missing status reads as empty
                        // and counts as failure. When the numbers array is missing, getJSONArray
                        // throws, and the catch below reports it as invalid JSON.
                        if (!"success".equalsIgnoreCase(obj.optString("status"))) {
                            runOnUiThread(() -> showToast("Server Error: " + obj.optString("message")));
                            return;
                        }

                        JSONArray numbers = obj.getJSONArray("numbers");
                        ArrayList<String> numberList = new ArrayList<>();
                        for (int i = 0; i < numbers.length(); i++) {
                            String num = numbers.optString(i);
                            // Empty or null entries in the array are dropped, so the group sizes
                            // below count only non-empty numbers.
                            if (!TextUtils.isEmpty(num)) {
                                numberList.add(num);
                            }
                        }

                        runOnUiThread(() -> {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Brand_activityCreateWAGroups.this);
                            View customLayout = getLayoutInflater().inflate(R.layout.group_popup, null);
                            builder.setView(customLayout);

                            AppCompatButton create = customLayout.findViewById(R.id.createGroupBtn);
                            EditText groupName = customLayout.findViewById(R.id.groupName);
                            create.setText("Import");

                            AlertDialog dialog = builder.create();
                            // The dialog cannot be cancelled, so it closes only through Import
                            // with a name entered.
                            dialog.setCancelable(false);
                            dialog.show();

                            create.setOnClickListener(v -> {
                                String baseGroupName = groupName.getText().toString().trim();
                                if (TextUtils.isEmpty(baseGroupName)) {
                                    showToast("Please enter group name");
                                    return;
                                }

                                // Split the imported numbers into numbered groups of at most 200
                                int total = numberList.size();
                                // Floating-point division makes ceil round up. For example, 450
                                // numbers give 3 groups covering index ranges 0–200, 200–400 and
                                // 400–450, named "Base 1", "Base 2" and "Base 3". With 0 numbers
                                // no group is saved, but the dialog still closes and the screen
                                // restarts.
                                int groupCount = (int) Math.ceil(total / 200.0);

                                for (int i = 0; i < groupCount; i++) {
                                    int start = i * 200;
                                    int end = Math.min(start + 200, total);
                                    // The subList view is copied into its own ArrayList, so each
                                    // stored chunk does not depend on numberList.
                                    ArrayList<String> chunk = new ArrayList<>(numberList.subList(start, end));
                                    String finalGroupName = baseGroupName + " " + (i + 1);
                                    database.AddGroup(finalGroupName, chunk);
                                }

                                dialog.dismiss();
                                Intent intent = new Intent(Brand_activityCreateWAGroups.this, Brand_activityCreateWAGroups.class);
                                // NEW_TASK together with CLEAR_TASK clears the whole task and
                                // starts this screen fresh, so the new groups are loaded and back
                                // navigation does not return to the old list.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            });
                        });

                    } catch (Exception e) {
                        // Any exception in parsing or in the JSON calls ends up here, including a
                        // missing numbers array.
                        e.printStackTrace();
                        runOnUiThread(() -> showToast("Invalid JSON from server."));
                    }
                }

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // Covers transport failures such as no connection or a timeout. HTTP error
                    // statuses arrive in onResponse instead.
                    runOnUiThread(() -> showToast("Upload failed: " + e.getMessage()));
                }
            });

        } catch (Exception e) {
            // Catches failures to open or read the picked file. The launcher callback runs on the
            // main thread, so the toast can be shown directly.
            e.printStackTrace();
            showToast("Error reading file: " + e.getMessage());
        }
    }

    /**
     * Always shows a long toast, and it must be called on the main thread. That is why the network
     * callbacks wrap it in runOnUiThread.
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
