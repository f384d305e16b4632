/*
 * Builds a festival greeting screen with three parts: a square greeting poster with a profile
 * footer beneath it, a horizontal strip of 33 festivals, and a four-column grid handed to the
 * festival adapter. onCreate sizes the poster container to the screen width and fills two
 * alternative footers from stored profile data. It also wires the previous and next arrows to
 * switch between those footers. Sharing hands the whole greeting container to KntStorage with the
 * arrows hidden. The festival adapter receives the festival list, the grid and the poster view, so
 * those three are connected through it rather than through code here.
 */
package com.telleno.ngage.Posters;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telleno.ngage.Adapters.FestivalsMainAdapter;
import com.telleno.ngage.Adapters.PostersMain;
import com.telleno.ngage.Models.Posters;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.util.ArrayList;
import java.util.List;

public class Brand_activityFestivals extends AppCompatActivity {

    private static final String TAG = "Festivals";

    private static final String API_URL = "https://app.example/brandsms/sms_template/index.php";

    ImageView back, share;

    private SimpleDraweeView logo, logo1, greeting_poster;
    private TextView name, contact, designation, whatsapp, name1, contact1, designation1, whatsapp1;

    private KntStorage storage;
    private Smorix session;

    ConstraintLayout greeting_layout;

    private FestivalsMainAdapter mainAdapter;
    private RecyclerView recyclerView, festivalsView;
    ArrayList<Posters> tempList = new ArrayList<>();
    ArrayList<String> imageUrls = new ArrayList<>();
    private List<Posters> postersList;

    ImageButton previous, next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_festivals);

        session = new Smorix(this);

        storage = new KntStorage(this);

        back = findViewById(R.id.back);

        greeting_poster = findViewById(R.id.greeting_poster_imageview);

        recyclerView = findViewById(R.id.postersView);

        festivalsView = findViewById(R.id.festivalsView);

        share = findViewById(R.id.share_greeting);

        greeting_layout = findViewById(R.id.greeting_poster_container);

        previous = findViewById(R.id.slide_left);
        next = findViewById(R.id.slide_right);

        back.setOnClickListener(v -> session.callMainActivity(Brand_activityFestivals.this));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        float screenDensity = displayMetrics.density;

        // dpWidth is the screen width in dp. Converting it back below gives about the screen width
        // in pixels: for example, 1080 px at density 2.75 gives 392.7 dp, which becomes 1080 px
        // again, truncated to an int.
        float dpWidth = screenWidth / screenDensity;

        // Convert dp to pixels
        int layoutHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpWidth, getResources().getDisplayMetrics());

        // The container and the poster both get that height, so the greeting area is roughly as
        // tall as the screen is wide.
        ViewGroup.LayoutParams layoutParams = greeting_layout.getLayoutParams();
        layoutParams.height = layoutHeight;
        greeting_layout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams params = greeting_poster.getLayoutParams();
        params.height = layoutHeight;
        greeting_poster.setLayoutParams(params);

        logo = findViewById(R.id.footer_logo);
        name = findViewById(R.id.footer_name);
        contact = findViewById(R.id.footer_contact);
        designation = findViewById(R.id.footer_designation);
        whatsapp = findViewById(R.id.footer_whatsapp);
        // Only the first footer's logo gets a corner radius of 20 and a border of width 5; logo1
        // keeps its default hierarchy.
        RoundingParams rp = RoundingParams.fromCornersRadius(20.0f);
        rp.setBorder(getResources().getColor(R.color.bbc_material_2021), 5.0f);
        GenericDraweeHierarchy hierarchy = logo.getHierarchy();
        hierarchy.setRoundingParams(rp);
        logo.setHierarchy(hierarchy);
        // Both footers get the same profile call, with views in the same order (name, designation,
        // contact, whatsapp, logo), so either footer can be shown.
        storage.connect_profile(name, designation, contact, whatsapp, logo);

        logo1 = findViewById(R.id.footer_logo1);
        name1 = findViewById(R.id.footer_name1);
        contact1 = findViewById(R.id.footer_contact1);
        designation1 = findViewById(R.id.footer_designation1);
        whatsapp1 = findViewById(R.id.footer_whatsapp1);
        storage.connect_profile(name1, designation1, contact1, whatsapp1, logo1);

        // The arrows switch between exactly two footers: previous shows footer_layout and next
        // shows footer_layout2. Pressing the same arrow again changes nothing further.
        previous.setOnClickListener(v -> {
            findViewById(R.id.footer_layout2).setVisibility(View.GONE);
            findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
        });

        next.setOnClickListener(v -> {
            findViewById(R.id.footer_layout).setVisibility(View.GONE);
            findViewById(R.id.footer_layout2).setVisibility(View.VISIBLE);
        });

        // The arrows are hidden so they stay out of the shared greeting. Because they are shown
        // again straight after, this only works if shareGreeting uses the layout before it
        // returns.
        share.setOnClickListener(v -> {
            previous.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            storage.shareGreeting(greeting_layout);
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        });

        // The grid gets its four-column layout here. No adapter is set on it in this activity; it
        // is passed to FestivalsMainAdapter below.
        recyclerView.setLayoutManager(new GridLayoutManager(Brand_activityFestivals.this, 4));

        // Each entry pairs a drawable with its label, and the order of the additions is the order
        // of the strip.
        List<PostersMain> posters = new ArrayList<>();

        posters.add(new PostersMain(R.drawable.fest_1, "Makar Sankranti"));
        posters.add(new PostersMain(R.drawable.fest_2, "Maha Shivratri"));
        posters.add(new PostersMain(R.drawable.fest_3, "Holi"));
        posters.add(new PostersMain(R.drawable.fest_4, "Ram Navami"));
        posters.add(new PostersMain(R.drawable.fest_5, "Hanuman Jayanti"));
        posters.add(new PostersMain(R.drawable.fest_6, "Mahavir Jayanti"));
        posters.add(new PostersMain(R.drawable.fest_7, "Akshaya Tritiya"));
        posters.add(new PostersMain(R.drawable.fest_8, "Buddha Purnima"));
        posters.add(new PostersMain(R.drawable.fest_9, "Rath Yatra"));
        posters.add(new PostersMain(R.drawable.fest_10, "Guru Purnima"));
        posters.add(new PostersMain(R.drawable.fest_11, "Nag Panchami"));
        posters.add(new PostersMain(R.drawable.fest_12, "Raksha Bandhan"));
        posters.add(new PostersMain(R.drawable.fest_13, "Janmashtami"));
        posters.add(new PostersMain(R.drawable.fest_14, "Ganesh Chaturthi"));
        posters.add(new PostersMain(R.drawable.fest_15, "Navratri"));
        posters.add(new PostersMain(R.drawable.fest_16, "Durga Puja"));
        posters.add(new PostersMain(R.drawable.fest_17, "Karva Chauth"));
        posters.add(new PostersMain(R.drawable.fest_18, "Dhanteras"));
        posters.add(new PostersMain(R.drawable.fest_19, "Diwali"));
        posters.add(new PostersMain(R.drawable.fest_20, "Govardhan Puja"));
        posters.add(new PostersMain(R.drawable.fest_21, "Raja"));
        posters.add(new PostersMain(R.drawable.fest_22, "Nuaakhai"));
        posters.add(new PostersMain(R.drawable.fest_23, "Kanwar Yatra"));
        posters.add(new PostersMain(R.drawable.fest_24, "Hindu Nabo Varsh"));
        posters.add(new PostersMain(R.drawable.fest_25, "Chhath Puja"));
        posters.add(new PostersMain(R.drawable.fest_26, "Vasant Panchami"));
        posters.add(new PostersMain(R.drawable.fest_27, "Gandhi Jayanti"));
        posters.add(new PostersMain(R.drawable.fest_28, "Republic Day"));
        posters.add(new PostersMain(R.drawable.fest_29, "Independence Day"));
        posters.add(new PostersMain(R.drawable.fest_30, "Vishwakarma Puja"));
        posters.add(new PostersMain(R.drawable.fest_31, "Tulsi Puja"));
        posters.add(new PostersMain(R.drawable.fest_32, "Christmas"));
        posters.add(new PostersMain(R.drawable.fest_33, "New Year"));



        // Festivals scroll sideways in a single row, unlike the four-column grid.
        festivalsView.setLayoutManager(new LinearLayoutManager(Brand_activityFestivals.this, RecyclerView.HORIZONTAL, false));

        // The adapter holds references to the grid and the greeting poster alongside the festival
        // list.
        mainAdapter = new FestivalsMainAdapter(Brand_activityFestivals.this, posters, recyclerView, greeting_poster);

        festivalsView.setAdapter(mainAdapter);
    }
}
