/*
 * Menu screen of six poster categories: each card starts its own category activity, and the back
 * arrow returns through Smorix.callMainActivity. The category activities are started without
 * finishing this one, so leaving any of them lands back here. The listeners are independent, so
 * the order in which they are set does not matter.
 */
package com.telleno.ngage.Posters;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.Posters.Anniversary.Brand_activityAnniversaryPosters;
import com.telleno.ngage.Posters.Birthday.Brand_activityBirthdayPosters;
import com.telleno.ngage.Posters.CRM.BrandActivity_CRMPosters;
import com.telleno.ngage.Posters.Congratulations.Brand_activityCongratulations;
import com.telleno.ngage.Posters.DailyPosters.Brand_activityDailyPosters;
import com.telleno.ngage.Posters.Thankyou.Brand_activityThankyouPosters;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

public class Brand_activityMarketingPosters extends AppCompatActivity {

    ImageView back;
    Smorix session;
    /**
     * One card per category. Each view id must exist in activity_brand_marketing_posters, or
     * findViewById returns null and setting the listener fails.
     */
    MaterialCardView dailyPosters, birthdayPosters, anniversaryPosters, crmPosters, thankyouPosters, congratulationsPosters;
    KntStorage storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_marketing_posters);

        session = new Smorix(this);

        storage = new KntStorage(this);

        back = findViewById(R.id.back);

        dailyPosters = findViewById(R.id.daily_posters);
        birthdayPosters = findViewById(R.id.birthday_posters);
        anniversaryPosters = findViewById(R.id.anniversary_posters);
        crmPosters = findViewById(R.id.crm_posters);
        thankyouPosters = findViewById(R.id.thankyou_posters);
        congratulationsPosters = findViewById(R.id.congratulations_poster);

        // Back goes through the session helper instead of finish(), the same route the festival
        // screen uses.
        back.setOnClickListener(v -> {
            session.callMainActivity(Brand_activityMarketingPosters.this);
        });

        // Each card opens one category and passes no extras, so the target screens receive nothing
        // from here.
        dailyPosters.setOnClickListener(v -> {
            startActivity(new Intent(Brand_activityMarketingPosters.this, Brand_activityDailyPosters.class));
        });

        birthdayPosters.setOnClickListener(v -> {
            startActivity(new Intent(Brand_activityMarketingPosters.this, Brand_activityBirthdayPosters.class));
        });

        anniversaryPosters.setOnClickListener(v -> {
            startActivity(new Intent(Brand_activityMarketingPosters.this, Brand_activityAnniversaryPosters.class));
        });

        crmPosters.setOnClickListener(v -> {
            startActivity(new Intent(Brand_activityMarketingPosters.this, BrandActivity_CRMPosters.class));
        });

        thankyouPosters.setOnClickListener(v -> {
            startActivity(new Intent(Brand_activityMarketingPosters.this, Brand_activityThankyouPosters.class));
        });

        congratulationsPosters.setOnClickListener(v -> {
            startActivity(new Intent(Brand_activityMarketingPosters.this, Brand_activityCongratulations.class));
        });

    }
}
