/*
 * Shows a three-column grid of poster images for the user's profession and, for insurance
 * advisors, lets them switch plan categories and open a table of plan figures for the selected
 * poster. onCreate builds the views and the poster list the adapter reads, paints any URLs cached
 * in the session, and starts callPosters. callPosters posts to the backend, keeps only URLs
 * containing the category name, caches them and swaps them into that list. Each category card both
 * refetches and records selectedPlan. initializePlanTable combines selectedPlan with the adapter's
 * poster index to pick one row of plan number, term and sum assured, plus disclaimer lines. Each
 * new callPosters makes earlier in-flight responses stale, so only the newest category's result
 * reaches the grid.
 */
package com.telleno.ngage.SMSTemplates;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.Adapters.PostersAdapter;
import com.telleno.ngage.Models.MySingleton;
import com.telleno.ngage.Models.Posters;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds view references found once in initViews; session and server are also created there, so
 * every method that reads them relies on initViews having run first in onCreate.
 */
public class SMSPostersActivity extends AppCompatActivity {
    Smorix session;

    // Declare all your views
    LinearLayout greeting;
    ImageView share, back,showPlanInfo;
    TextView greeting_name,greeting_designation,greeting_whatsapp,greeting_contact, greeting_location;
    SimpleDraweeView greeting_poster;
    RecyclerView postersView;
    KntStorage server;

    private static final String API_URL = "https://app-backend.example/brandsms/sms_template/index.php";
    private static final String TAG = "Brand_activity002";
    /**
     * The single list object handed to PostersAdapter; updateUI refills it in place, so giving
     * this field a new list would leave the adapter showing the old one.
     */
    List<Posters> postersList;
    /**
     * Replaced with a fresh list on each callPosters; a response compares the list it captured
     * with this field to tell whether a newer request has started since.
     */
    ArrayList<Posters> tempList;
    PostersAdapter adapter;
    /**
     * Reset together with tempList on each call and holds only the URLs that passed the category
     * filter, which is exactly what gets written to the session cache.
     */
    ArrayList<String> imageUrls;
    SimpleDraweeView greeting_logo;

    MaterialCardView planInfoLayout,endowment_plan,children_plan,moneyback_plan,pension_plan,kanyadaan_plan,single_plan,ulip_plan,sip_plan,crorepati_plan,doctor_plan;
    ImageButton closePlanInfoBtn;
    TableLayout planInfoTable;
    /**
     * Starts as endowment, the same category onCreate fetches first for insurance advisors, so the
     * plan table matches the initial grid until a card is tapped.
     */
    private @NonNull String selectedPlan = "endowment";
    /**
     * Rebuilt by each initializePlanTable run; it stays null when the plan and poster combination
     * has no details.
     */
    String[] disclaimers = null;

    LinearLayout disclaimerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand002);

        Fresco.initialize(this);

        // Initialize views
        initViews();

        // Setup RecyclerView
        setupRecyclerView();

        // Only insurance advisors get the plan card strip and start on selectedPlan; businessmen
        // fetch the business category, and any other profession fetches nothing, leaving only the
        // cached posters if there are any.
        if(session.get("client_profession").equals("insurance_advisor")){
            findViewById(R.id.plans_list).setVisibility(View.VISIBLE);
            callPosters(selectedPlan);
        }
        else if(session.get("client_profession").equals("businessman")){
            callPosters("business");
        }

        if(session.get("client_profession").equals("insurance_advisor")){
            findViewById(R.id.show_plan_info).setVisibility(View.VISIBLE);
        }
        // The cache is painted synchronously here, and Volley delivers responses on the main
        // thread only after onCreate returns, so the user sees the last saved list first and the
        // network result then replaces it.
        if(session.get("cached_posters") != null){
            loadPostersFromSession();
        }

        server.connect_profile(greeting_name,greeting_designation,greeting_contact, greeting_whatsapp,greeting_logo);

        back.setOnClickListener(view -> {
            Smorix session = new Smorix(this);
            session.callMainActivity(this);
        });
    }

    /**
     * Must run before anything reads session or server, since both are constructed here; the
     * listeners it registers call callPosters, whose updateUI needs the list and adapter that
     * setupRecyclerView creates right after this in onCreate.
     */
    private void initViews() {
        postersView = findViewById(R.id.postersView);
        greeting = findViewById(R.id.greeting_frame);
        share = findViewById(R.id.share_greeting);
        greeting_name = findViewById(R.id.footer_name);
        greeting_designation = findViewById(R.id.footer_designation);
        greeting_contact = findViewById(R.id.footer_contact);
        greeting_whatsapp = findViewById(R.id.footer_whatsapp);
        greeting_logo = findViewById(R.id.footer_logo);
        greeting_location = findViewById(R.id.footer_location);
        greeting_poster = findViewById(R.id.greeting_poster_imageview);
        back = findViewById(R.id.back);
        showPlanInfo = findViewById(R.id.show_plan_info);
        planInfoLayout = findViewById(R.id.plan_info_layout);
        closePlanInfoBtn = findViewById(R.id.close_plan_info_btn);
        planInfoTable = findViewById(R.id.plan_info_table);
        disclaimerLayout = findViewById(R.id.plan_disclaimer_layout);
        endowment_plan = findViewById(R.id.endownment_plan);
        children_plan = findViewById(R.id.children_plan);
        moneyback_plan = findViewById(R.id.moneyback_plan);
        pension_plan = findViewById(R.id.pension_plan);

        kanyadaan_plan = findViewById(R.id.kanyadaan_plan);
        single_plan = findViewById(R.id.single_plan);
        ulip_plan = findViewById(R.id.ulip_plan);
        sip_plan = findViewById(R.id.sip_plan);

        crorepati_plan = findViewById(R.id.crorepati_plan);
        doctor_plan = findViewById(R.id.doctor_plan);

        session = new Smorix(this);
        server = new KntStorage(this);

        share.setOnClickListener(view -> {
            server.shareGreeting(greeting);
        });


        // The popup is made visible before the table is built; if initializePlanTable finds no
        // details for the current plan and poster, it hides the layout again and shows a toast,
        // though the popup animation has already started.
        showPlanInfo.setOnClickListener(view -> {
            planInfoLayout.setVisibility(View.VISIBLE);
            Animation popupAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_animation);
            planInfoLayout.startAnimation(popupAnimation);
            initializePlanTable();
        });

        closePlanInfoBtn.setOnClickListener(view -> {
            planInfoLayout.setVisibility(View.GONE);
            Animation popupAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_reverse_animation);
            planInfoLayout.startAnimation(popupAnimation);
        });



        // Each card fetches its category and records it in selectedPlan; the fetch takes the name
        // as an argument, so swapping these two statements would not change which posters are
        // requested, while the plan table reads only selectedPlan.
        endowment_plan.setOnClickListener(view -> {
            callPosters("endowment");
            selectedPlan = "endowment";
        });

        children_plan.setOnClickListener(view -> {
            callPosters("children");
            selectedPlan = "children";
        });

        moneyback_plan.setOnClickListener(view -> {
            callPosters("moneyback");
            selectedPlan = "moneyback";
        });

        pension_plan.setOnClickListener(view -> {
            callPosters("pension");
            selectedPlan = "pension";
        });

        kanyadaan_plan.setOnClickListener(view -> {
            callPosters("kanyadaan");
            selectedPlan = "kanyadaan";
        });

        single_plan.setOnClickListener(view -> {
            callPosters("single");
            selectedPlan = "single";
        });

        ulip_plan.setOnClickListener(view -> {
            callPosters("ulip");
            selectedPlan = "ulip";
        });

        sip_plan.setOnClickListener(view -> {
            callPosters("sip");
            selectedPlan = "sip";
        });

        crorepati_plan.setOnClickListener(view -> {
            callPosters("crorepati");
            selectedPlan = "crorepati";
        });

        doctor_plan.setOnClickListener(view -> {
            callPosters("doctor");
            selectedPlan = "doctor";
        });
    }


    /**
     * Builds one table cell as a wrap-content TextView with 1dp side margins and 4dp vertical
     * padding on the border_cell background; header and total cells then override the background,
     * and the total label also gets new layout params.
     */
    private TextView createCell(Context context, String text, boolean bold, boolean rounded) {
        TextView textView = new TextView(context);
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(dpToPx(context, 1), 0, dpToPx(context, 1), 0);

        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14); // small text
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setPadding(dpToPx(context, 0), dpToPx(context, 4), dpToPx(context, 0), dpToPx(context, 4));
        textView.setBackgroundResource(R.drawable.border_cell);
        return textView;
    }


    @SuppressLint("SetTextI18n")
    private int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @SuppressLint("SetTextI18n")
    public void initializePlanTable() {
        try {
            planInfoTable.removeAllViews(); // Clear previous rows

            // Header Row using TableRow
            TableRow headerRow = new TableRow(this);
            TextView cell1 = createCell(this, "Plan No.", true, true);
            cell1.setBackground(ContextCompat.getDrawable(this, R.drawable.cell_bg));
            headerRow.addView(cell1);

            TextView cell2 = createCell(this, "Term", true, true);
            cell2.setBackground(ContextCompat.getDrawable(this, R.drawable.cell_bg));
            headerRow.addView(cell2);

            TextView cell3 = createCell(this, "Sum Assured", true, true);
            cell3.setBackground(ContextCompat.getDrawable(this, R.drawable.cell_bg));
            headerRow.addView(cell3);

            // The header row is added before any lookup, so it stays in the table even when a
            // later step throws.
            planInfoTable.addView(headerRow);

            List<String[]> planData = new ArrayList<>();

            // The adapter reports the index as a string; if it is not a whole number the parse
            // throws, and the outer catch leaves the table with only its header row.
            int planPoster = Integer.parseInt(adapter.GetPosterIndex());
            // Cleared so that disclaimers from the previously shown plan cannot carry over to a
            // combination that has none.
            disclaimers = null;

            // Every matched case adds exactly one row to planData, so the total row below always
            // repeats that row's sum; categories without figures and unmatched poster indexes hide
            // the popup and toast instead, leaving planData empty.
            switch (selectedPlan){
                case "endowment" : {
                    switch (planPoster){
                        // Posters 1 and 2 fall through to one block and share the same figures;
                        // the same grouping is used for 3 and 4 and for 7 and 8.
                        case 1 :
                        case 2 : {
                            planData.add(new String[]{"714", "15", "200000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs"
                            };
                        } break;

                        case 3 :
                        case 4 : {
                            planData.add(new String[]{"714", "22", "1200000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs",
                                    "Maturity : ₹25.68 Lakhs"
                            };
                        } break;

                        case 5 : {
                            planData.add(new String[]{"715", "15", "200000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs",
                                    "Maturity : ₹3.18 Lakhs"
                            };
                        } break;

                        case 6 : {
                            // The Term column is free text, so values like "10 / 13" are shown as
                            // written; only the third column is parsed as a number later.
                            planData.add(new String[]{"733", "10 / 13", "200000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs",
                                    "Maturity : ₹2.98 Lakhs after 13 yrs",
                                    "Premium Pay Term : 10 yrs"
                            };
                        } break;

                        case 7 :
                        case 8 : {
                            planData.add(new String[]{"733", "25", "1000000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs",
                                    "Maturity : ₹26 Lakhs after 25 yrs",
                                    "Premium Pay Term : 22 yrs"
                            };
                        } break;

                        case 9 : {
                            planData.add(new String[]{"734", "19 / 24", "1500000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 25 yrs",
                                    "Child Age : 1 yrs",
                                    "Get 5 Times Moneyback of ₹2.25 Lakhs Every Year, starting when your child turns 20, up to age 24",
                                    "Maturity : ₹25.20 Lakhs at Child’s Age 25",
                            };
                        } break;

                        case 10 : {
                            planData.add(new String[]{"734", "19 / 24", "1500000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 25 yrs",
                                    "Child Age : 1 yrs",
                                    "Get 5 Times Moneyback of ₹2.25 Lakhs Every Year, starting when your child turns 20, up to age 24",
                                    "Maturity : ₹25.20 Lakhs at Child’s Age 25",
                            };
                        } break;

                        case 11 : {
                            planData.add(new String[]{"736", "25 / 16", "500000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs"
                            };
                        } break;

                        // Reached for poster indexes not listed here; the popup is hidden but the
                        // method carries on, so a total row showing zero is still added and
                        // insertDisclaimers receives null.
                        default: {
                            planInfoLayout.setVisibility(View.GONE);
                            Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();

                        } break;
                    }
                } break;

                case "children" : {
                    switch(planPoster){

                        case 1 :
                        case 2 :
                        case 3 : {
                            planData.add(new String[]{"734", "19 / 24", "500000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs",
                                    "Child Age : 1 yrs",
                                    "Get ₹75,000 five times before maturity – when your child turns 20, up to age 24."
                            };
                        } break;

                        case 4 : {
                            planData.add(new String[]{"733", "17 / 20", "1200000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs"
                            };
                        } break;

                        case 5 : {
                            planData.add(new String[]{"733", "13 / 16", "1200000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 13 yrs",
                                    "Maturity : ₹20.36 Lakhs at proposer's age 29",
                            };
                        } break;

                        // Posters 6 through 10 all fall through to the same row and disclaimers.
                        case 6 :
                        case 7 :
                        case 8 :
                        case 9 :
                        case 10 : {
                            planData.add(new String[]{"732","25", "500000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs",
                                    "Child Age : 0 yrs",
                                    "Maturity : ₹9.87 Lakhs",
                            };
                        } break;

                        case 11 : {
                            planData.add(new String[]{"732","25", "200000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30 yrs",
                                    "Child Age : 0 yrs",
                                    "Get ₹40,000 three times before maturity – when your child turns 18, 20, and 22 years old.",
                                    "Get ₹3.95 Lakhs Maturity at Child’s Age 25"
                            };
                        } break;

                        default:{
                            planInfoLayout.setVisibility(View.GONE);
                            Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();
                        }break;

                    }
                } break;

                // This category has no figures, so any poster index takes the hide-and-toast path;
                // kanyadaan, single, ulip, sip, crorepati and doctor below behave the same way.
                case "moneyback": {
                    planInfoLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();
                }break;

                // Only poster indexes 1 to 4 have pension figures; 1 and 2 share a block.
                case "pension": {
                    switch (planPoster){
                        case 1:
                        case 2: {
                            planData.add(new String[]{"745","15","1200000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 35",
                                    "Lifetime moneyback of ₹96,000 per year, starting after 15 years."
                            };
                        }break;

                        case 3: {
                            planData.add(new String[]{"745","15","2500000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 30",
                                    "Lifetime moneyback of ₹2 Lakhs per year, starting after 15 years."
                            };
                        }break;

                        case 4: {
                            planData.add(new String[]{"745","25","5000000"});
                            disclaimers = new String[]{
                                    "Proposer Age : 35",
                                    "Lifetime moneyback of ₹4 Lakhs per year, starting after 25 years."
                            };
                        }break;
                        default: {
                            planInfoLayout.setVisibility(View.GONE);
                            Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();
                        }break;
                    }
                }break;

                case "kanyadaan": {

                    planInfoLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();
                }break;

                case "single" : {

                    planInfoLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();

                }break;

                case "ulip": {
                    planInfoLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();
                }break;

                case "sip": {
                    planInfoLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();
                }break;

                case "crorepati": {
                    planInfoLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();
                }break;

                case "doctor": {
                    planInfoLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "Plan details are not available!", Toast.LENGTH_SHORT).show();
                }break;
            }

            // Kept as int; with a single row whose largest sum in this table is 5000000, it stays
            // far below the int limit.
            int totalSum = 0;
            // The Indian English currency format prints the rupee sign with grouping separators;
            // setting both fraction limits to zero shows 200000 as a whole amount with no decimal
            // part. The cast is guarded because getCurrencyInstance is only declared to return a
            // NumberFormat.
            NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            if(formatter instanceof DecimalFormat) {
                ((DecimalFormat) formatter).setMaximumFractionDigits(0);   // Show no decimals
                ((DecimalFormat) formatter).setMinimumFractionDigits(0);   // No decimal places
            }

            // Insert data rows
            if(planData.size() > 0){
                // Each row is parsed and formatted on its own; a sum that is not an integer skips
                // only that row and leaves it out of the total. showBorder then adds a divider
                // under each row that was inserted.
                for (String[] row : planData) {
                    try {
                        int sumAssured = Integer.parseInt(row[2]); // Convert String to int
                        totalSum += sumAssured; // Add to total

                        String formattedSum = formatter.format(sumAssured);

                        insertData(row[0], row[1], formattedSum);
                        showBorder();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Create a new row for total
            TableRow totalRow = new TableRow(this);

            // Total Label Cell (span 2 columns)
            TextView totalLabel = createCell(this, "Total", true, true);
            totalLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.cell_bg_bottom));
            totalLabel.setTextColor(ContextCompat.getColor(this, R.color.white));

            // These params replace the ones createCell set, so this cell loses its 1dp side
            // margins, and the amount cell after it lines up under Sum Assured.
            TableRow.LayoutParams spanParams = new TableRow.LayoutParams();
            spanParams.span = 2; // Span across 2 columns (Plan No. and Term)
            totalLabel.setLayoutParams(spanParams);

            totalRow.addView(totalLabel);

            // Total Sum Assured Cell
            String formattedSum = formatter.format(totalSum);

            TextView totalLabelData = createCell(this, formattedSum, true, true);
            totalLabelData.setBackground(ContextCompat.getDrawable(this, R.drawable.cell_bg_bottom));
            totalLabelData.setTextColor(ContextCompat.getColor(this, R.color.white));
            totalRow.addView(totalLabelData);

            // Add the total row to the table
            planInfoTable.addView(totalRow);

            // When no case matched, disclaimers is still null; insertDisclaimers clears the old
            // lines before its loop throws, and the outer catch absorbs the exception, so the
            // hidden popup keeps no stale disclaimers.
            insertDisclaimers(disclaimers);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ✅ Function to insert disclaimers dynamically
    private void insertDisclaimers(String[] disclaimers) {
        disclaimerLayout.removeAllViews(); // Clear previous disclaimers

        for (String message : disclaimers) {
            TextView textView = new TextView(this);
            textView.setText(message);
            textView.setTextSize(14); // Adjust text size if needed
            textView.setTextColor(ContextCompat.getColor(this, R.color.black)); // Change color if needed
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_right, 0, 0, 0);
            textView.setCompoundDrawablePadding(8);

            // Optional: add some padding for spacing
            textView.setPadding(0, 8, 0, 8);

            disclaimerLayout.addView(textView); // Add the TextView to the layout
        }
    }

    /**
     * Adds one row of three plain cells in header order: plan number, term, and the already
     * formatted sum.
     */
    private void insertData(String column1, String column2, String column3) {
        TableRow row = new TableRow(this);

        row.addView(createCell(this, column1, false, false));
        row.addView(createCell(this, column2, false, false));
        row.addView(createCell(this, column3, false, false));

        planInfoTable.addView(row);
    }

    /**
     * TableLayout stretches children that are not TableRows to its full width, so this plain View
     * becomes a 1dp full-width divider in alice_bg below the row just inserted.
     */
    private void showBorder() {
        View view = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(this, 1)
        );
        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.alice_bg));

        planInfoTable.addView(view);
    }


    /**
     * Sets up a three-column grid with no item animator and zero item offsets, so posters sit edge
     * to edge and a full refresh does not animate; the adapter is bound to postersList, the list
     * that updateUI later refills.
     */
    private void setupRecyclerView() {
        postersView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        postersView.setLayoutManager(gridLayoutManager);
        postersView.setItemAnimator(null);
        postersView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, 0); // Remove all extra spacing
            }
        });

        postersList = new ArrayList<>();
        adapter = new PostersAdapter(this, postersList, greeting_poster);
        postersView.setAdapter(adapter);
    }


    /**
     * Posts to the backend with no body parameters set here, and filtering by category happens on
     * the client. Replacing tempList and imageUrls before sending makes every earlier in-flight
     * request stale.
     */
    private void callPosters(String name) {
        tempList = new ArrayList<>();
        imageUrls = new ArrayList<>(); // Ensuring it's reset on each call
        // Captures this call's list so the response can tell whether it still belongs to the
        // newest call.
        final ArrayList<Posters> callList = tempList;

        StringRequest request = new StringRequest(Request.Method.POST, API_URL,
                response -> {
                    Log.i("BRAND_SMS", response);
                    // A newer callPosters has replaced tempList, so this older response is
                    // dropped; without this check a slow reply for an earlier category could
                    // overwrite the grid and the cache after the user moved on.
                    if (callList != tempList) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray postersArray = jsonObject.getJSONArray("posters");

                        for (int i = 0; i < postersArray.length(); i++) {
                            String imageUrl = postersArray.getString(i);
                            // A plain substring test on the whole URL: a URL is kept when the
                            // category name appears anywhere in it, and the server's order is
                            // preserved.
                            if (imageUrl.contains(name)) {
                                tempList.add(new Posters(imageUrl));
                                imageUrls.add(imageUrl);
                            }
                            Log.i("MERA_BRAND_SMS", imageUrl);
                        }

                        // Only the URLs that matched the category are cached, and every successful
                        // response to the latest call overwrites the cache, even when nothing matched (an empty "[]"
                        // list). The next launch therefore shows whatever category was fetched
                        // last, not necessarily the one onCreate requests first.
                        session.save("cached_posters", new JSONArray(imageUrls).toString());
                        // Passes tempList, whose contents updateUI copies into postersList; a
                        // parse failure above skips both the cache write and the grid update.
                        updateUI(tempList);

                    } catch (JSONException e) {
                        Log.e(TAG, "JSON Parsing Error: " + e.getMessage());
                    }
                },
                error -> Log.e(TAG, "Network Error: " + (error.getMessage() != null ? error.getMessage() : "Unknown Error")));

        // ✅ Set retry policy for preventing quick failures
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000, // 5 seconds timeout
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // ✅ Use MySingleton for request queuing
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    // ✅ Function to load posters from session
    private void loadPostersFromSession() {
        try {
            String storedJson = session.get("cached_posters");
            JSONArray jsonArray = new JSONArray(storedJson);
            List<Posters> tempList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                tempList.add(new Posters(jsonArray.getString(i)));
            }

            updateUI(tempList);
        } catch (Exception e) {
            Log.e(TAG, "Session Load Error: " + e.getMessage());
        }
    }


    // ✅ Function to update UI
    private void updateUI(List<Posters> tempList) {
        postersList.clear();
        postersList.addAll(tempList);
        adapter.notifyDataSetChanged();

    }
}
