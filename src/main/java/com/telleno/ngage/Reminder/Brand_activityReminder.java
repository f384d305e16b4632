/*
 * Lets the user set a number of days after which auto-replies go out. On submit it saves today's
 * date and that count through the Smorix session under "reminder_date" and "reminder_days", then
 * confirms with a Snackbar. Each time the screen starts, it refills the field from the session
 * when KntStorage reports the count exists.
 */
package com.telleno.ngage.Reminder;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Brand_activityReminder extends AppCompatActivity {

    KntStorage storage;
    Smorix session;

    MaterialButton setBtn;
    EditText daysEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_reminder);

        session = new Smorix(this);
        storage = new KntStorage(this);

        daysEditText = findViewById(R.id.et_days);

        setBtn = findViewById(R.id.btn_submit);

        // Empty input does nothing, so no partial reminder is saved.
        setBtn.setOnClickListener(view -> {

            if(!TextUtils.isEmpty(daysEditText.getText().toString())){
                int days = Integer.parseInt(daysEditText.getText().toString());

                Date date = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                // Today's date as two-digit day, two-digit month and four-digit year joined by
                // slashes.
                String reminder_date = formatter.format(date);

                session.save("reminder_date", reminder_date);
                // Saved as text by joining with an empty string, so 7 is stored as "7".
                session.save("reminder_days", ""+days);
                Snackbar.make(this, findViewById(android.R.id.content), "Thanks, Your auto-replies will go after "+days+" days!",100).show();
            }

        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so daysEditText is already bound here; the field is filled
        // only when the check returns "1".
        if(storage.checkExistance("reminder_days").equals("1"))
        daysEditText.setText( session.get("reminder_days") );
    }
}
