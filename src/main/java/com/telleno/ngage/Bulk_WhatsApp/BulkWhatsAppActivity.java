/*
 * Builds a recipient set from a typed number and the stored numbers of the ticked groups, keeping
 * each number once. It then enqueues one WorkManager job per recipient, each carrying the same
 * message, the fixed type whatsapp and the current image URL, and shows a non-cancelable dialog
 * until all the jobs finish. An attachment passes through three steps, pick, square crop through
 * KntStorage and upload, and only a URL confirmed by the server sets online_image. Intent extras
 * can add a group, prefill the number or prefill the message. Two actions leave for another screen
 * and close this one, so their result comes back as a new launch.
 */
package com.telleno.ngage.Bulk_WhatsApp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.telleno.ngage.Adapters.Gateway_GroupsAdapter;
import com.telleno.ngage.Bulk.SMS.ContactActivity;
import com.telleno.ngage.Import.ImportMessagesActivity;
import com.telleno.ngage.Models.GroupsList;
import com.telleno.ngage.R;
import com.telleno.ngage.Services.MyScheduledWorker;
import com.telleno.ngage.Storage.BulkStorage;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Sends one WhatsApp message to a number and to every number of the ticked groups through the
 * client's WhatsApp gateway, one MyScheduledWorker job per number. Groups come from BulkStorage;
 * a launch from ContactActivity with group_name and contacts saves that group first.
 */
public class BulkWhatsAppActivity extends AppCompatActivity {
    /**
     * Request code for the gallery pick; the crop result comes back under UCrop.REQUEST_CROP
     * instead.
     */
    private static final int IMAGE_RQ_CODE = 100;

    ImageView back;
    TextInputEditText whatsappNo, messageInput;
    MaterialButton attachMultimedia, removeAttachment, importMessage, clearMessage, send;
    RoundedImageView attachmentLogo;
    MaterialCardView createGroup, viewGroups;
    LinearLayout groupsContainer;
    EditText searchView;
    RecyclerView groupsView;

    BulkStorage database;
    KntStorage storage;
    Smorix session;
    Gateway_GroupsAdapter adapter;
    /**
     * allGroups holds every stored group and groups the current filter result. filter rebuilds
     * groups from allGroups, so both lists must be refilled together, as loadGroups does.
     */
    ArrayList<GroupsList> groups, allGroups;

    /**
     * URL of the uploaded image, null while none is attached.
     */
    String online_image = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_bulk_message);

        database = new BulkStorage(this);
        storage = new KntStorage(this);
        session = new Smorix(this);

        back = findViewById(R.id.back);
        whatsappNo = findViewById(R.id.whatsapp_no);
        messageInput = findViewById(R.id.message_input);
        attachMultimedia = findViewById(R.id.attach_multimedia);
        attachmentLogo = findViewById(R.id.attachment_logo);
        removeAttachment = findViewById(R.id.remove_attachment);
        importMessage = findViewById(R.id.import_message);
        clearMessage = findViewById(R.id.clear_message);
        createGroup = findViewById(R.id.whatsapp_group_create);
        viewGroups = findViewById(R.id.whatsapp_group_view);
        groupsContainer = findViewById(R.id.whatsapp_lists_group);
        searchView = findViewById(R.id.searchView);
        groupsView = findViewById(R.id.whatsapp_groups_view);
        send = findViewById(R.id.send);

        back.setOnClickListener(v -> session.callMainActivity(this));

        // A group made in ContactActivity arrives here as its name and up to 200 numbers.
        String groupName = getIntent().getStringExtra("group_name");
        ArrayList<String> contacts = getIntent().getStringArrayListExtra("contacts");
        if (groupName != null && contacts != null) {
            // Saved before loadGroups runs below, so the new group already appears in the list.
            database.AddGroup(groupName, contacts);
        }
        // A number picked in ContactActivity, or a message picked in ImportMessagesActivity.
        if ("bulk_mobile".equals(getIntent().getStringExtra("search")) && getIntent().getStringExtra("mobile_no") != null) {
            whatsappNo.setText(getIntent().getStringExtra("mobile_no"));
        }
        // Checked separately from the number extras, so a launch can prefill the number and the
        // message together.
        if (getIntent().getStringExtra("message") != null) {
            messageInput.setText(getIntent().getStringExtra("message"));
        }

        groups = new ArrayList<>();
        allGroups = new ArrayList<>();
        // The adapter keeps the tick state of each group; sendMessages reads it back through
        // getSelectedNumbers.
        adapter = new Gateway_GroupsAdapter(this, groups, "bulk_whatsapp", false, null, null);
        groupsView.setLayoutManager(new LinearLayoutManager(this));
        groupsView.setAdapter(adapter);
        loadGroups();

        // The icon at the end of the number field opens the contact list for one number.
        whatsappNo.setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the end (right) drawable. A touch counts only on
            // finger-up within the icon's width, measured in from the right padding. Example: a
            // 600 px field with 24 px right padding and a 48 px icon reacts to x >= 528.
            if (event.getAction() == MotionEvent.ACTION_UP && whatsappNo.getCompoundDrawables()[2] != null
                    && event.getX() >= whatsappNo.getWidth() - whatsappNo.getPaddingRight() - whatsappNo.getCompoundDrawables()[2].getBounds().width()) {
                startActivity(new Intent(this, ContactActivity.class).putExtra("search", "bulk_mobile"));
                // The picked number comes back through a new launch carrying search=bulk_mobile
                // and mobile_no, which onCreate reads, so this instance closes.
                finish();
                return true;
            }
            return false;
        });

        createGroup.setOnClickListener(v -> startActivity(new Intent(this, Brand_activityCreateWAGroups.class)));

        // Each tap flips the group list between shown and removed from the layout.
        viewGroups.setOnClickListener(v -> groupsContainer.setVisibility(
                groupsContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // The picked message comes back to a new instance of this screen, so this one closes.
        importMessage.setOnClickListener(v -> {
            // The extra marks this launch as coming from the bulk screen.
            startActivity(new Intent(this, ImportMessagesActivity.class).putExtra("request_from_bulk", "true"));
            finish();
        });

        clearMessage.setOnClickListener(v -> messageInput.setText(""));

        attachMultimedia.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType("image/*");
            startActivityForResult(i, IMAGE_RQ_CODE);
        });

        removeAttachment.setOnClickListener(v -> {
            // Clearing the URL is what takes the image out of later sends; the preview is only
            // hidden and keeps its image.
            online_image = null;
            attachmentLogo.setVisibility(View.GONE);
            removeAttachment.setVisibility(View.GONE);
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Runs after every edit, including deleting back to empty, which brings back the
                // full list.
                filter(s.toString());
            }
        });

        send.setOnClickListener(v -> sendMessages());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the gateway keys of the client's WhatsApp package up to date.
        storage.getGateway_BulkKey();
    }

    /**
     * Columns: group_id, group_name, numbers (the list text), date.
     */
    private void loadGroups() {
        groups.clear();
        allGroups.clear();
        Cursor cursor = database.GetGroups();
        // Both lists are rebuilt from storage, so text already typed in searchView is applied
        // again only when it next changes.
        while (cursor.moveToNext()) {
            groups.add(new GroupsList(cursor.getString(0), cursor.getString(1), cursor.getString(2), true));
        }
        cursor.close();
        allGroups.addAll(groups);
        adapter.updateList(groups);
    }

    /**
     * Case-insensitive match on the group name; an empty query shows every group.
     */
    private void filter(String text) {
        // Example: the query " Shop " becomes "shop" and matches "Coffee Shop" and "shopkeepers".
        String query = text.trim().toLowerCase();
        groups.clear();
        for (GroupsList group : allGroups) {
            // A group with a null name shows only when the query is empty.
            if (query.isEmpty() || (group.getName() != null && group.getName().toLowerCase().contains(query))) {
                groups.add(group);
            }
        }
        adapter.updateList(groups);
    }

    private void sendMessages() {
        String message = messageInput.getText().toString().trim();
        // The message is checked first, so an empty message is refused before the package check.
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "Please enter a message", Toast.LENGTH_SHORT).show();
            return;
        }
        // The gateway keys exist only while the client holds a paid WhatsApp package.
        if (TextUtils.isEmpty(session.get("gateway2_instance_id")) || TextUtils.isEmpty(session.get("gateway2_instance_key"))) {
            Snackbar.make(findViewById(android.R.id.content), "Please purchase a WhatsApp Package!", Snackbar.LENGTH_SHORT)
                    .setBackgroundTint(getResources().getColor(R.color.brand_failure_)).show();
            return;
        }

        // The typed number first, then every number of each ticked group, each number once.
        LinkedHashSet<String> numbers = new LinkedHashSet<>();
        String number = whatsappNo.getText().toString().trim();
        if (!number.isEmpty()) {
            numbers.add(number);
        }
        // getSelectedNumbers returns the ticked groups, not their numbers; each group's numbers
        // are fetched from BulkStorage by its id.
        for (GroupsList group : adapter.getSelectedNumbers()) {
            for (String groupNumber : database.GetNumbersById(group.getId())) {
                // Empty entries are dropped. Numbers are compared as plain text, so the same
                // number written with and without spaces or a country code counts as two
                // recipients.
                if (!groupNumber.isEmpty()) {
                    numbers.add(groupNumber);
                }
            }
        }
        // This test catches the case of no typed number and no ticked group, or of groups that
        // hold only empty entries.
        if (numbers.isEmpty()) {
            Toast.makeText(this, "Please enter a WhatsApp number or select a group", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<OneTimeWorkRequest> requests = new ArrayList<>();
        ArrayList<UUID> ids = new ArrayList<>();
        // Example: typed number A plus a ticked group holding A and B gives two jobs, A and then
        // B, in insertion order.
        for (String mobile : numbers) {
            // online_image is read when each job is built, so changing the attachment after Send
            // does not change jobs already queued; it is null when no image is attached.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyScheduledWorker.class)
                    .setInputData(new Data.Builder()
                            .putString("mobile", mobile)
                            .putString("message", message)
                            .putString("type", "whatsapp")
                            .putString("media_url", online_image)
                            .build())
                    .build();
            requests.add(request);
            // ids follows the same order as requests, and it is the list the progress dialog
            // watches.
            ids.add(request.getId());
        }
        WorkManager workManager = WorkManager.getInstance(this);
        // Given a list, enqueue adds the jobs as separate requests rather than a chain, so one
        // job's failure does not stop the others.
        workManager.enqueue(requests);
        showProgress(workManager, ids);
    }

    /**
     * Shows how many of the queued sends have finished and closes when all have.
     */
    private void showProgress(WorkManager workManager, List<UUID> ids) {
        View view = getLayoutInflater().inflate(R.layout.dialog_bulk_progress, null);
        TextView title = view.findViewById(R.id.tvTitle);
        TextView progress = view.findViewById(R.id.tvProgress);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        title.setText("Sending WhatsApp messages...");
        // One step per queued job, so the bar is full when every job has finished.
        progressBar.setMax(ids.size());
        // Not cancelable, so the dialog closes only when every job has finished.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        dialog.show();

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        // isFinished is true for succeeded, failed and cancelled jobs alike, so the final count is
        // of finished jobs, not of delivered messages.
        workManager.getWorkInfosLiveData(WorkQuery.fromIds(ids)).observe(this, infos -> {
            int finished = 0;
            for (WorkInfo info : infos) {
                if (info.getState().isFinished()) {
                    finished++;
                }
            }
            progressBar.setProgress(finished);
            progress.setText(finished + " / " + ids.size());
            // The isShowing check keeps the dismiss and the toast to one time, since the observer
            // may receive the all-finished state again.
            if (finished == ids.size() && dialog.isShowing()) {
                dialog.dismiss();
                Toast.makeText(this, "Messages sent to " + finished + " numbers", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image is cropped square first; the crop comes back under UCrop.REQUEST_CROP.
        if (requestCode == IMAGE_RQ_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Cropping is handed to KntStorage; nothing is uploaded until the crop comes back.
            storage.startMainSquareCrop("bulk_whatsapp_image", data.getData());
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            Uri croppedUri = UCrop.getOutput(data);
            if (croppedUri == null) {
                return;
            }
            String encodedImage;
            try (InputStream inputStream = getContentResolver().openInputStream(croppedUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // The bitmap is encoded to text for the form post while the stream is still open.
                encodedImage = storage.encodeImage(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                return;
            }
            // The preview is set now, but it stays hidden until the upload returns a URL.
            attachmentLogo.setImageURI(croppedUri);
            uploadImage(encodedImage);
        }
    }

    /**
     * Uploads the cropped image as Brand_activityWhatsApp does and keeps the URL the server gives.
     */
    private void uploadImage(String encodedImage) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait, connecting...");
        dialog.show();

        StringRequest upload = new StringRequest(Request.Method.POST, "https://media-upload.example/whatsapp/index.php", res -> {
            dialog.dismiss();
            try {
                JSONObject json = new JSONObject(res);
                JSONObject data = json.optJSONObject("data");
                // A missing data object or url leaves url empty, which counts as failure and keeps
                // any earlier online_image.
                String url = data != null ? data.optString("url") : "";
                // Status is compared without regard to case, and success also needs a URL that is
                // not empty.
                if (json.optString("status").equalsIgnoreCase("success") && !url.isEmpty()) {
                    online_image = url;
                    attachmentLogo.setVisibility(View.VISIBLE);
                    removeAttachment.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "Server Connected!", Toast.LENGTH_SHORT).show();
                } else {
                    // On failure only a log line is written; the dialog was already dismissed
                    // above and the attachment stays hidden.
                    Log.e("WHATSAPP_IMAGE", "Upload failed: " + json.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            dialog.dismiss();
            // A network error leaves online_image as it was, so an earlier uploaded image, if any,
            // is still attached.
            Toast.makeText(this, "Network error occurred.", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as a form-encoded POST field named image.
                Map<String, String> params = new HashMap<>();
                params.put("image", encodedImage);
                return params;
            }
        };
        // A new request queue is created for each upload.
        Volley.newRequestQueue(this).add(upload);
    }
}
