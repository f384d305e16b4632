/*
 * Drives the home screen of the app. It inflates the dashboard and wires each card, drawer item
 * and bottom option to the activity it launches, and it shows a daily-poster popup at most once
 * per calendar day. Persistent state lives in three helpers created in onCreate: Smorix for
 * key-value session data, KntStorage for endpoints, existence checks and animations, and Chats for
 * stored conversations; listeners read them at click time. Volley POST requests fill the poster
 * carousel and the division and branch spinners, and also submit the trial client's details form.
 * Each time the screen becomes visible, onStart re-checks subscription status and validity date,
 * enables or disables the drawer, clears service settings, toggles the broadcast receiver and
 * redirects expired trial clients.
 */
package com.telleno.ngage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.Adapters.DailyPostersMainScreenAdapter;
import com.telleno.ngage.Bulk.WhatsApp.Brand_activityChatbot;
import com.telleno.ngage.Bulk.WhatsApp.Brand_activityWhatsApp;
import com.telleno.ngage.Bulk_WhatsApp.BulkWhatsAppActivity;
import com.telleno.ngage.Feedbacks.Brand_activityFeedback;
import com.telleno.ngage.History.CallLogActivity;
import com.telleno.ngage.History.SMSHistory;
import com.telleno.ngage.Posters.Brand_activityFestivals;
import com.telleno.ngage.Posters.Brand_activityMarketingPosters;
import com.telleno.ngage.Posters.DailyPosters.Brand_activityDailyPosters;
import com.telleno.ngage.Profile.Brand_activityDealerInfo;
import com.telleno.ngage.Profile.Brand_activityLicense;
import com.telleno.ngage.Profile.Brand_activityProfile;
import com.telleno.ngage.QR_CODE.QR_SessionActivity;
import com.telleno.ngage.Receivers.BrandSMS_BroadcastNotifyer;
import com.telleno.ngage.Reminder.Brand_activityReminder;
import com.telleno.ngage.Settings.BlockedContacts.BlockContactsActivity;
import com.telleno.ngage.Settings.Brand_activitySettings;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.Util.LocaleHelper;
import com.telleno.ngage.Util.NotificationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    View view;
    ImageView menu;
    MaterialCardView dailyPosters;
    /**
     * Session store behind nearly every persistent flag here, such as whatsapp_session,
     * client_status, client_mode, client_details and cached_posters. It is created in onCreate
     * before any listener below can fire.
     */
    Smorix session;
    DrawerLayout drawer;
    NavigationView nav;
    /**
     * Shows "WhatsApp " followed by the capitalised stored session status, or "Disconnected" when
     * none is stored.
     */
    TextView wa_status;
    MaterialCardView whatsappCard;
    MaterialCardView chatBot;
    /**
     * Helper whose checkExistance result is compared with "1" to test whether a key is present. It
     * also supplies the request URLs, access token, client mode and popup animations used below.
     */
    KntStorage storage;
    /**
     * Chat store that is cleared and reseeded when the language changes, and also by
     * initializeSettings.
     */
    Chats chats;
    MaterialButton submit_data;
    TextInputLayout nameLayout;
    TextInputLayout dealerLayout;
    /**
     * Filled by RequestDivisions with a "Select Division" placeholder followed by the server's
     * names. Each selection sends a branch request for the chosen text.
     */
    Spinner divisionsPicker;
    /**
     * Holds entries formatted as "name (code)", from which getBranchCode pulls the code when the
     * details form is submitted.
     */
    Spinner branchsPicker;
    TextInputEditText txt_dealer;
    TextInputEditText txt_name;
    Spinner professionSelector;
    /**
     * Receives the Settings.Secure ANDROID_ID value read in onCreate.
     */
    String deviceInfo;
    // Carousel Components
    private List<String> posterUrls = new ArrayList<>();
    /**
     * Carousel pager backed by posterUrls. That list is only ever cleared and refilled, never
     * reassigned, so the object handed to the adapter in onCreate keeps its identity, and each
     * refill is followed by notifyDataSetChanged.
     */
    private ViewPager2 viewPager;
    private ImageButton prevButton;
    private ImageButton nextButton;
    /**
     * Created in onCreate before loadPostersFromApi is first called, so during normal startup the
     * null checks in both poster loaders find it set.
     */
    private DailyPostersMainScreenAdapter adapter;
    
    // Client details popup
    LinearLayout clientDetails;
    /**
     * Card inside clientDetails. It gets the zoom-in animation for trial clients and is made
     * invisible for blocked or expired ones.
     */
    MaterialCardView trialCardView;
    private static boolean daily_poster_loaded = false;

    // Custom background popups
    View feedbacksView;
    View settingsView;
    View languageSettings;
    View licenseView;
    View profileView;
    View postersOverlay;
    View postersContainer;

    // Custom layouts
    LinearLayout languages_layout;

    // Custom views
    TextView language_title;
    TextView closeDailyPoster;

    // GridView Cards
    MaterialCardView profileCard;
    MaterialCardView licenseCard;
    MaterialCardView bulkWaCard;
    MaterialCardView callHistoryCard;
    MaterialCardView chatbotCard;
    MaterialCardView directWaCard;
    MaterialCardView blockContactsCard;
    MaterialCardView miniWebCard;
    MaterialCardView webPostersCard;
    MaterialCardView smsHistoryCard;
    MaterialCardView schedulerCard;
    MaterialCardView reminderCard;
    MaterialCardView festivalsCard;
    MaterialCardView pdfCard;
    MaterialCardView marketingCard;
    MaterialCardView messageSetupCard;

    /**
     * This method is responsible to load 'daily posters' into the
     * view pager, falling back to the cached list on failure.
     */

    private void loadPostersFromApi() {
        // Sends a POST with no body parameters and expects a JSON object whose "posters" array
        // holds objects with a "url" string. On success the shared list is refilled in server
        // order and written to session as cached_posters, so a later failed load can fall back to
        // it. A reply with no "posters" key changes nothing and does not use the cache.
        String url = "https://vendor.example/media/daily-posters/index.php";
        
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.i("MainActivity", response);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        if (jsonResponse.has("posters")) {
                            JSONArray posters = jsonResponse.getJSONArray("posters");
                            // The list is cleared before the loop, so a JSON error partway through
                            // leaves a partial list until the catch block replaces it with the
                            // cached copy.
                            posterUrls.clear();

                            for (int i = 0; i < posters.length(); i++) {
                                JSONObject posterObject = posters.getJSONObject(i);
                                String imageUrl = posterObject.getString("url");
                                posterUrls.add(imageUrl);
                            }

                            // Save to cache
                            session.save("cached_posters", new JSONArray(posterUrls).toString());

                            if (adapter != null) {
                                // Volley delivers this callback on the main thread, so the adapter
                                // can be notified directly without posting to the UI thread.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        Log.e("MainActivity", "JSON Parsing Error: ", e);
                        // Reached for malformed JSON or an entry lacking "url". Network failures
                        // take the error listener below and use the same fallback.
                        loadCachedPosters(); // fallback on error
                    }
                },
                error -> {
                    Log.e("MainActivity", "Network Error: " +
                            (error.getMessage() != null ? error.getMessage() : "Unknown Error"));
                    // Timeouts, connection failures and non-success HTTP statuses arrive here once
                    // the retry policy is used up. The message is logged with a placeholder when
                    // Volley supplies none.
                    loadCachedPosters();
                });

        // Sets a 5000 ms timeout, one retry and a backoff multiplier of 1.0. Volley grows the
        // timeout by its current value times the multiplier, so the retry waits up to 10000 ms,
        // about 15 seconds in all before the cache fallback runs.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));

        // A new request queue is created on every call instead of reusing a shared one.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Restores the carousel from the JSON string array saved by loadPostersFromApi. Nothing
     * changes when no cache key exists, and adapter notification happens only after a complete
     * reload.
     */
    private void loadCachedPosters() {
        String cached = session.get("cached_posters");
        if (cached != null) {
            try {
                // Parsing happens before the clear, so an unreadable cache string throws here and
                // leaves the current list as it was.
                JSONArray cachedArray = new JSONArray(cached);
                posterUrls.clear();

                for (int i = 0; i < cachedArray.length(); i++) {
                    posterUrls.add(cachedArray.getString(i));
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                Log.e("MainActivity", "Cached JSON Error: ", e);
            }
        }
    }

    /**
     * This method is responsible to connect all the new services!
     */

    private void connectCards() {
        // Initialize all card views
        profileCard = findViewById(R.id.profile_card);
        // Every card id must exist in activity_main because setupListeners uses each field without
        // a null check. An id absent from the layout would throw a NullPointerException during
        // onCreate.
        licenseCard = findViewById(R.id.license_card);
        messageSetupCard = findViewById(R.id.message_setup_card);
        callHistoryCard = findViewById(R.id.call_history_card);
        bulkWaCard = findViewById(R.id.bulk_whatsapp_card);
        chatbotCard = findViewById(R.id.chatbot_card);
        directWaCard = findViewById(R.id.direct_whatsapp_card);
        blockContactsCard = findViewById(R.id.block_contacts_card);
        miniWebCard = findViewById(R.id.mini_website_card);
        webPostersCard = findViewById(R.id.website_posters_card);
        smsHistoryCard = findViewById(R.id.sms_history_card);
        schedulerCard = findViewById(R.id.scheduler_card);
        reminderCard = findViewById(R.id.reminder_card);
        festivalsCard = findViewById(R.id.festivals_card);
        pdfCard = findViewById(R.id.pdf_card);
        marketingCard = findViewById(R.id.marketing_posters_card);

        // Set up click listeners
        setupListeners();
    }

    /**
     * Each card launches one activity, and two cards are gated on a stored website URL. The
     * listeners read session and storage when clicked, so this runs after onCreate has created
     * those helpers.
     */
    private void setupListeners() {
        profileCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activityProfile.class));
        });

        licenseCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activityLicense.class));
        });

        messageSetupCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activitySettings.class));
        });

        bulkWaCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, BulkWhatsAppActivity.class));
        });

        callHistoryCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, CallLogActivity.class));
        });

        chatbotCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activityChatbot.class));
        });

        directWaCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activityWhatsApp.class));
        });

        blockContactsCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, BlockContactsActivity.class));
        });

        miniWebCard.setOnClickListener(v -> {
            // The URL key's presence is checked through storage, but the address itself is read
            // from session and handed to whichever app handles ACTION_VIEW.
            if ("1".equals(storage.checkExistance("service_input_extra@web_url"))) {
                // Launch website from the input box entered by the user!
                Intent webOpener = new Intent(Intent.ACTION_VIEW, Uri.parse(session.get("service_input_extra@web_url")));
                startActivity(webOpener);
            } else {
                // Warn the user to go to the Profile & fill up all deatils first!
                View view = findViewById(android.R.id.content);
                if (view != null) {
                    // Snackbar.make accepts a custom duration in milliseconds, so this warning
                    // shows for half a second, with background and text colours taken from
                    // resources.
                    Snackbar.make(view, "Please go to your profile and fill your details first!", 500).setBackgroundTint(getResources().getColor(R.color.brand_color)).setTextColor(getResources().getColor(R.color.white)).show();
                }
            }
        });

        webPostersCard.setOnClickListener(v -> {
            // Uses the same presence test as the mini website card. Without a stored website URL
            // the posters screen is never opened and only the short warning appears.
            boolean has_website_url = "1".equals(storage.checkExistance("service_input_extra@web_url"));
            if (has_website_url) {
                startActivity(new Intent(MainActivity.this, Brand_activityWebPosters.class));
            } else {
                // Warn the user to go to the Profile & fill up all deatils first!
                View view = findViewById(android.R.id.content);
                if (view != null) {
                    Snackbar.make(view, "Please go to your Profile and fill in your details!", 500).setBackgroundTint(getResources().getColor(R.color.brand_color)).setTextColor(getResources().getColor(R.color.white)).show();
                }
            }
        });

        smsHistoryCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, SMSHistory.class));
        });

        schedulerCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activityScheduler.class));
        });

        reminderCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activityReminder.class));
        });

        festivalsCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activityFestivals.class));
        });

        pdfCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activityPDFConverter.class));
        });

        marketingCard.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, Brand_activityMarketingPosters.class));
        });
    }

    /**
     * This function hides the keyboard
     * for the given view
     */

    public void hideKeyboard(View view) {
        // Does nothing for a null view or when the input method service is unavailable. Otherwise
        // it hides the keyboard tied to that view's window, passing no extra flags.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Wraps the base context with the stored locale only when the base is itself an Activity. Any
     * other context type passes through unchanged before the framework attaches it.
     */
    @Override
    protected void attachBaseContext(Context base) {
        if (base instanceof Activity) {
            base = LocaleHelper.setLocale(base, LocaleHelper.getLocale(base));
        }
        super.attachBaseContext(base);
    }
    
    /**
     * The beautiful onCreate method of the main screen app
     * @param savedInstanceState
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is locked to portrait before any layout work, so the carousel, popups and
        // forms below are only ever laid out in portrait.
        super.onCreate(savedInstanceState);

        // Lock the activity on portrait mode!
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Override Locale!
        LocaleHelper.onAttach(this);
        // The stored locale is applied again here, before setContentView, so whatever resource
        // configuration LocaleHelper changes is already in place when the layout is inflated.
        LocaleHelper.setLocale(MainActivity.this, LocaleHelper.getLocale(MainActivity.this));

        // Content set!
        setContentView(R.layout.activity_main);

        // User session
        session = new Smorix(this);
        // The three helpers are created before connectCards and before every listener below, all
        // of which read them when clicked or when a request returns.
        chats = new Chats(this);
        storage = new KntStorage(this);
        menu = findViewById(R.id.menu);

        // Gets the device info!
        deviceInfo = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Gets the current view
        view = findViewById(android.R.id.content);

        // Drawer and navigation view
        drawer = findViewById(R.id.drawer_layout);
        nav = findViewById(R.id.navigation_view);

        // User details
        clientDetails = findViewById(R.id.user_details);

        // Connect the services!
        connectCards();

        // Daily posters
        dailyPosters = findViewById(R.id.daily_posters);

        // Card links
        wa_status = findViewById(R.id.whatsapp_status);
        // These lookups can return null for an id absent from the layout, which is why most later
        // uses of them are wrapped in null checks.
        whatsappCard = findViewById(R.id.whatsapp_status_card);
        submit_data = findViewById(R.id.submit);
        nameLayout = findViewById(R.id.sms_nameLayout);
        dealerLayout = findViewById(R.id.dealerLayout);
        txt_dealer = findViewById(R.id.dealer_id);
        txt_name = findViewById(R.id.user_name);
        trialCardView = findViewById(R.id.licenseCardView);
        professionSelector = findViewById(R.id.selectClientProfession);
        divisionsPicker = findViewById(R.id.selectDivision);
        branchsPicker = findViewById(R.id.selectBranch);
        languages_layout = findViewById(R.id.languages_layout);
        closeDailyPoster = findViewById(R.id.close_daily_posters);
        postersOverlay = findViewById(R.id.daily_posters_overlay);
        postersContainer = findViewById(R.id.daily_posters_container);

        // Get the existing user whatsapp session
        String sessionStatus = session.get("whatsapp_session");

        // Capitalize the Status message
        String capitalizedStatus = "";
        // Example: a stored status of "CONNECTED" becomes "Connected". A one-character status such
        // as "x" becomes "X" because substring(1) is empty. Null or empty skips this and the label
        // below says "Disconnected".
        if (!TextUtils.isEmpty(sessionStatus)) {
            capitalizedStatus = sessionStatus.substring(0, 1).toUpperCase() + sessionStatus.substring(1).toLowerCase();
        }

        // Set the status!
        String status_wa = "WhatsApp " + (!TextUtils.isEmpty(sessionStatus) ? capitalizedStatus : "Disconnected");
        wa_status.setText(status_wa);

        // Services!
        chatBot = findViewById(R.id.chatbot);

        // Initialize Carousel Components
        viewPager = findViewById(R.id.poster_view_pager);
        // The previous and next buttons get listeners only when both the button and the pager
        // exist.
        prevButton = findViewById(R.id.prev_button);
        nextButton = findViewById(R.id.next_button);
        
        // Setup Adapter
        adapter = new DailyPostersMainScreenAdapter(this, posterUrls);
        // The adapter is attached before the first load so the response callback has something to
        // notify once posters arrive.
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }

        // Load Options!
        loadPostersFromApi();

        // Add Button Click Listeners for Custom Navigation
        if (prevButton != null && viewPager != null) {
            // Steps back one page with smooth scrolling. On page 0 the click is ignored, so the
            // carousel does not wrap around.
            prevButton.setOnClickListener(v -> {
                int current = viewPager.getCurrentItem();
                if (current > 0) {
                    viewPager.setCurrentItem(current - 1, true);
                }
            });
        }

        if (nextButton != null && viewPager != null) {
            nextButton.setOnClickListener(v -> {
                int current = viewPager.getCurrentItem();
                // The bound is the last index. With three posters a click on page 2 does nothing,
                // and with an empty list size minus one is -1, so no click moves the pager.
                if (current < posterUrls.size() - 1) {
                    viewPager.setCurrentItem(current + 1, true);
                }
            });
        }

        // Custom background views!
        settingsView = findViewById(R.id.sms_settings);
        languageSettings = findViewById(R.id.language_settings);
        licenseView = findViewById(R.id.license_cardview);
        profileView = findViewById(R.id.profile_cardview);

        // TextViews
        language_title = findViewById(R.id.language_name);

        // Sending the QR Code activity for Whatsapp Authentication!
        if (whatsappCard != null) {
            // The QR session screen opens only when a gateway_instance key exists. Otherwise a
            // short failure Snackbar is shown and nothing is launched.
            whatsappCard.setOnClickListener(v -> {
                boolean hasPaidVersion = "1".equals(storage.checkExistance("gateway_instance"));
                if (hasPaidVersion) {
                    Intent whatsappIntent = new Intent(MainActivity.this, QR_SessionActivity.class);
                    startActivity(whatsappIntent);
                } else {
                    View view1 = findViewById(android.R.id.content);
                    if (view1 != null) {
                        Snackbar.make(view1, "Please purchase a WhatsApp Package!", Snackbar.LENGTH_SHORT).setBackgroundTint(getResources().getColor(R.color.brand_failure_)).show();
                    }
                }
            });
        }

        // Daily posters service clicker!
        if (dailyPosters != null) {
            dailyPosters.setOnClickListener(v -> {
                Intent dailyPosterIntent = new Intent(MainActivity.this, Brand_activityDailyPosters.class);
                startActivity(dailyPosterIntent);
            });
        }

        // This will close the popup when this TextView is pressed!
        if (closeDailyPoster != null) {
            // Animates the popup container out first and hides the dimmed overlay only in the
            // completion callback, so the overlay stays up for the whole exit animation.
            closeDailyPoster.setOnClickListener(v -> {
                // Animate out from center, then hide overlay
                storage.animatePopupOutFromCenter(postersContainer, new Runnable() {
                    @Override
                    public void run() {
                        if (postersOverlay != null) {
                            postersOverlay.setVisibility(View.GONE);
                        }
                    }
                });
            });
        }

        // This part will completely close the popup when someone clicks beyond the view!
        if (postersOverlay != null) {
            // A tap on the overlay outside the popup hides overlay and container at once, skipping
            // the exit animation used by the close text.
            postersOverlay.setOnClickListener(v -> {
                postersOverlay.setVisibility(View.GONE);
                if (postersContainer != null) {
                    postersContainer.setVisibility(View.GONE);
                }
            });
        }

        // Chatbot
        if (chatBot != null) {
            chatBot.setOnClickListener(v -> {
                // Opens a fixed external web address in whichever app handles ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://chatgpt.com")));
            });
        }

        // Client profession dropdown
        ArrayAdapter<CharSequence> adapterClientProfession = ArrayAdapter.createFromResource(this, R.array.client_profession, android.R.layout.simple_spinner_item);
        // The profession choices come from the client_profession array resource. Selection is not
        // acted on here; the chosen item is read directly when the details form is submitted.
        adapterClientProfession.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Set the profession selector dropdowm, with selected item listener
        if (professionSelector != null) {
            professionSelector.setAdapter(adapterClientProfession);
            professionSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Intentionally empty
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // Intentionally empty
                }
            });
        }

        // Language Radio Group
        RadioGroup language_container = findViewById(R.id.languageGroup);

        // Language Loader
        View language_loader = findViewById(R.id.language_loader);

        // Index
        int index = -1;
        // Maps the stored locale code to a position in the fixed list below. Any code not listed
        // leaves index at -1, which the next switch treats as English. Example: "ta" gives 7,
        // which picks the Tamil string.
        String locale = LocaleHelper.getLocale(MainActivity.this);
        switch (locale) {
            case "en":
                index = 0;
                break;
            case "hi":
                index = 1;
                break;
            case "or":
                index = 2;
                break;
            case "pa":
                index = 3;
                break;
            case "bn":
                index = 4;
                break;
            case "gu":
                index = 5;
                break;
            case "mr":
                index = 6;
                break;
            case "ta":
                index = 7;
                break;
            case "te":
                index = 8;
                break;
            case "bho":
                index = 9;
                break;
            case "kn":
                index = 10;
                break;
            case "ne":
                index = 11;
                break;
            case "ml":
                index = 12;
                break;
            case "ur":
                index = 13;
                break;
        }

        // Languages navigation
        String _language = "";
        // Display names are looked up in the current resources, so the title appears in whatever
        // language is active.
        switch (index) {
            case 0: _language = getResources().getString(R.string.english); break;
            case 1: _language = getResources().getString(R.string.hindi); break;
            case 2: _language = getResources().getString(R.string.odia); break;
            case 3: _language = getResources().getString(R.string.punjabi); break;
            case 4: _language = getResources().getString(R.string.bengali); break;
            case 5: _language = getResources().getString(R.string.gujarati); break;
            case 6: _language = getResources().getString(R.string.marathi); break;
            case 7: _language = getResources().getString(R.string.tamil); break;
            case 8: _language = getResources().getString(R.string.telugu); break;
            case 9: _language = getResources().getString(R.string.bhojpuri); break;
            case 10: _language = getResources().getString(R.string.kannada); break;
            case 11: _language = getResources().getString(R.string.nepali); break;
            case 12: _language = getResources().getString(R.string.malayalam); break;
            case 13: _language = getResources().getString(R.string.urdu); break;
            default: _language = getResources().getString(R.string.english); break;
        }

        // Cancel button of the language page
        View languageCloseLayout = findViewById(R.id.close);
        // Closing only hides the languages layout and applies no locale change.
        if (languageCloseLayout != null) {
            languageCloseLayout.setOnClickListener(v -> {
                // Close the whole layout!
                if (languages_layout != null) {
                    languages_layout.setVisibility(View.GONE);
                }
            });
        }

        // Set the button to updated language
        if (language_title != null) {
            // The title shows the currently stored language before the user picks anything, and
            // the radio listener below overwrites it on each choice.
            language_title.setText(_language);
        }

        // Detects selected language
        if (language_container != null) {
            // Each recognised radio id updates the title at once, while the locale switch itself
            // happens after the delay inside configureLocale. Ids not listed change neither title
            // nor locale.
            language_container.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    View radioButton = radioGroup.findViewById(i);
                    if (i == R.id.radio_english) {
                        configureLocale("en");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.english));
                        }
                    } else if (i == R.id.radio_gujarati) {
                        configureLocale("gu");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.gujarati));
                        }
                    } else if (i == R.id.radio_hindi) {
                        configureLocale("hi");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.hindi));
                        }
                    } else if (i == R.id.radio_odia) {
                        configureLocale("or");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.odia));
                        }
                    } else if (i == R.id.radio_punjabi) {
                        configureLocale("pa");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.punjabi));
                        }
                    } else if (i == R.id.radio_bengali) {
                        configureLocale("bn");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.bengali));
                        }
                    } else if (i == R.id.radio_marathi) {
                        configureLocale("mr");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.marathi));
                        }
                    } else if (i == R.id.radio_telugu) {
                        configureLocale("te");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.telugu));
                        }
                    } else if (i == R.id.radio_tamil) {
                        configureLocale("ta");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.tamil));
                        }
                    } else if (i == R.id.radio_nepali) {
                        configureLocale("ne");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.nepali));
                        }
                    } else if (i == R.id.radio_bhojpuri) {
                        configureLocale("bho");
                        // Update the language title
                        if (language_title != null) {
                            language_title.setText(getResources().getString(R.string.bhojpuri));
                        }
                    }

                    // Update the radio buttons!
                    if (!(radioButton instanceof RadioButton)) {
                        // When the checked id does not resolve to a RadioButton in the group, the
                        // selection is cleared.
                        radioGroup.clearCheck();
                    }
                }

                /**
                 * Configure the current locale of the application
                 */
                 private void configureLocale(String code) {
                     // Show the loading button
                     if (language_loader != null){
                         // The loader stays visible through the one-second delay and is hidden on
                         // the UI thread just before the screen is reloaded.
                         language_loader.setVisibility(View.VISIBLE);
                     }

                     // Background Thread
                     new Thread(() -> {
                         try {
                             // A background thread sleeps for one second. An interrupt is only
                             // printed, and the UI step below still runs.
                             Thread.sleep(1000);
                         } catch (InterruptedException e) {
                             e.printStackTrace();
                         }
                         // Configure the locale
                         runOnUiThread(() -> {
                             // Locale, view and chat changes are posted to the main thread through
                             // runOnUiThread because views may only be touched there.
                             LocaleHelper.setLocale(MainActivity.this, code); // Apply language
                             // Hide the layout!
                             if (language_loader != null){
                                 language_loader.setVisibility(View.GONE);
                             }
                             // Redirect to home, only after language is set
                             session.callHome(MainActivity.this);
                             // Refresh the stored chats
                             try {
                                 // Delete the existing ones!
                                 chats.DeleteAllPersonal_Chats();
                                 // Personal and other chats are both deleted so initializeSettings
                                 // can rebuild them. A failure here is printed and does not stop
                                 // that rebuild, and if no client_profession key exists nothing is
                                 // reseeded.
                                 chats.DeleteAllOther_Chats();
                             } catch (Exception e) {
                                 e.printStackTrace();
                             }
                             // Initialize business chats
                             initializeSettings();
                         });
                     }).start();
                 }

            });
        }

        /*
         * Service handler!
         */
        ImageView bottomView1 = findViewById(R.id.bottom_view1);
        // Bottom bar icons. Each option below tints the icon for its own screen black and the
        // others gray before launching, and any icon may be absent.
        ImageView bottomView2 = findViewById(R.id.bottom_view2);
        ImageView bottomView4 = findViewById(R.id.bottom_view4);

        // Profile Settings
        if (profileView != null) {
            // Profile highlights the first icon, then opens the same profile screen as the profile
            // card.
            profileView.setOnClickListener(v -> {
                if (bottomView1 != null) {
                    bottomView1.setColorFilter(getResources().getColor(R.color.black));
                }
                if (bottomView2 != null) {
                    bottomView2.setColorFilter(getResources().getColor(R.color.gray));
                }
                if (bottomView4 != null) {
                    bottomView4.setColorFilter(getResources().getColor(R.color.gray));
                }
                startActivity(new Intent(MainActivity.this, Brand_activityProfile.class));
            });
        }
        // License Settings
        if (licenseView != null) {
            // License highlights the second icon, then opens the same license screen as the
            // license card and drawer item.
            licenseView.setOnClickListener(v -> {
                if (bottomView2 != null) {
                    bottomView2.setColorFilter(getResources().getColor(R.color.black));
                }
                if (bottomView1 != null) {
                    bottomView1.setColorFilter(getResources().getColor(R.color.gray));
                }
                if (bottomView4 != null) {
                    bottomView4.setColorFilter(getResources().getColor(R.color.gray));
                }
                startActivity(new Intent(MainActivity.this, Brand_activityLicense.class));
            });
        }
        // Language Settings
        if (languageSettings != null) {
            // Shows the language picker overlay without changing tints or launching anything.
            languageSettings.setOnClickListener(v -> {
                if (languages_layout != null) {
                    languages_layout.setVisibility(View.VISIBLE);
                }
            });
        }
        // Feedbacks Settings
        if (feedbacksView != null) {
            feedbacksView.setOnClickListener(v -> {
                if (bottomView1 != null) {
                    bottomView1.setColorFilter(getResources().getColor(R.color.gray));
                }
                if (bottomView2 != null) {
                    bottomView2.setColorFilter(getResources().getColor(R.color.gray));
                }
                if (bottomView4 != null) {
                    bottomView4.setColorFilter(getResources().getColor(R.color.gray));
                }
                Intent feedbacksIntent = new Intent(MainActivity.this, Brand_activityFeedback.class);
                startActivity(feedbacksIntent);
            });
        }
        /*
         * Settings Option Clicker!
         */
        if (settingsView != null) {
            // Settings highlights the fourth icon and opens the message settings screen, the same
            // target as the message setup card.
            settingsView.setOnClickListener(v -> {
                if (bottomView4 != null) {
                    bottomView4.setColorFilter(getResources().getColor(R.color.black));
                }
                if (bottomView1 != null) {
                    bottomView1.setColorFilter(getResources().getColor(R.color.gray));
                }
                if (bottomView2 != null) {
                    bottomView2.setColorFilter(getResources().getColor(R.color.gray));
                }
                Intent route = new Intent(MainActivity.this, Brand_activitySettings.class);
                startActivity(route);
            });
        }

        if (divisionsPicker != null) {
            divisionsPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The selected text is the division name as listed, including the "Select
                    // Division" placeholder at position 0, and it is sent unchanged as the
                    // division parameter.
                    if (adapterView.getSelectedItem() != null) {
                        String division_id = adapterView.getSelectedItem().toString();
                        // Request for the branchs of the current division
                        RequestBranchs(division_id);
                    }
                }

                private void RequestBranchs(String division_id) {
                    // Posts the division with a fixed access key to the branch endpoint from
                    // storage. It expects a JSON object with a "BRANCHS" array whose objects hold
                    // "name" and "branch_code".
                    StringRequest requestBranchs = new StringRequest(Request.Method.POST, storage.getBranchs(), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("BRANCHS");
                                ArrayList<String> branchs = new ArrayList<>();
                                // The adapter is built over the list before the loop fills it. The
                                // list is filled in place, and the adapter is set on the spinner
                                // only after the loop finishes.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, branchs);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Json object
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // Entries take the form "name (code)", the shape getBranchCode
                                    // parses. For example, name "Central" and code "C01" give
                                    // "Central (C01)".
                                    branchs.add(obj.getString("name") + " (" + obj.getString("branch_code") + ")");
                                }
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                if (branchsPicker != null) {
                                    branchsPicker.setAdapter(adapter);
                                    // An empty branch list hides the spinner. With no selectable
                                    // item, getSelectedItem is null, so the submit check then
                                    // fails for the branch field.
                                    if (branchs.size() > 0) {
                                        branchsPicker.setVisibility(View.VISIBLE);
                                    } else {
                                        branchsPicker.setVisibility(View.GONE);
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed reply or one without "BRANCHS" leaves the branch
                                // spinner's previous contents and visibility unchanged.
                                e.printStackTrace();
                            }
                        }
                    }, error -> Log.e("RequestBranchs", error.toString())) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("access_key", "application_divisions_bs");
                            params.put("division", division_id);
                            return params;
                        }
                    };
                    // Each selection creates a fresh queue, and earlier requests are not
                    // cancelled, so the spinner shows whichever reply arrives last.
                    RequestQueue selectedDivisionQueue = Volley.newRequestQueue(MainActivity.this);
                    selectedDivisionQueue.add(requestBranchs);
                }


                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }


        if (submit_data != null) {
            // Validates three fields, then posts the trial client's details. Only a response body
            // exactly equal to "200" marks the details as saved and closes the form.
            submit_data.setOnClickListener(v -> {
                // Hide the keyboard
                hideKeyboard(txt_dealer);

                // Name and dealer must be non-empty, and the branch spinner must hold a selected,
                // non-empty item. Any failed field routes to the warning branch below.
                boolean nameExist = false, dealerExist = false, branchExist = false;

                if ((txt_name != null) && (!TextUtils.isEmpty(txt_name.getText()))) {
                    nameExist = true;
                }
                if ((txt_dealer != null) && (!TextUtils.isEmpty(txt_dealer.getText()))) {
                    dealerExist = true;
                }
                if (branchsPicker != null) {
                    if ((branchsPicker.getSelectedItem() != null) && (!TextUtils.isEmpty(branchsPicker.getSelectedItem().toString()))) {
                        branchExist = true;
                    }
                }

                if ((nameExist) && (dealerExist) && (branchExist)) {
                    // Client side connections
                    try {
                        StringRequest request_activity = new StringRequest(Request.Method.POST, storage.requestSyncDetails(), response -> {
                            // Response should handle activity errors
                            Log.i("brandsms_register", response);
                            // If request is okay
                            if ("200".equals(response)) {
                                // Save the name in the session manager
                                session.save("client_details", "exist");
                                // The success handler reads the fields again when the reply
                                // arrives, so text edited while the request was in flight is what
                                // gets saved.
                                session.save("client_name", txt_name.getText().toString());
                                // The stored client id is copied into client_email, just as it is
                                // sent as brand_002 in the request.
                                session.save("client_email", session.get("client_id"));
                                // Saves only the code part of "name (code)". An item without
                                // parentheses stores null here.
                                session.save("client_branch", getBranchCode(branchsPicker.getSelectedItem().toString()));
                                session.save("client_dealer", txt_dealer.getText().toString());
                                // Save the profession status
                                String selected_profession = "";
                                if ((professionSelector != null) && (professionSelector.getSelectedItem() != null)) {
                                    selected_profession = professionSelector.getSelectedItem().toString();
                                }
                                // Save into session manager
                                session.save("client_profession", storage.getProfession(selected_profession));
                                // Re-enables the drawer menu that onStart disabled while client
                                // details were absent.
                                enableNavMenus();
                                // Animate out
                                Animation zoomOut = AnimationUtils.loadAnimation(MainActivity.this, R.anim.popup_reverse_animation);
                                // The form is hidden one second after the zoom-out starts and
                                // again when it ends, so it disappears at whichever of the two
                                // comes first.
                                zoomOut.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        // Hide the layout after a delay
                                        new Handler().postDelayed(() -> {
                                            if (clientDetails != null) {
                                                // Set the visibility to gone!
                                                clientDetails.setVisibility(View.GONE);
                                            }
                                        }, 1000);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // Gone the layout!
                                        if (clientDetails != null) {
                                            clientDetails.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                        // Intentionally empty
                                    }
                                });
                                if (clientDetails != null) {
                                    clientDetails.startAnimation(zoomOut);
                                }
                            }
                        }, error -> {
                            // A failed request is only logged. The form stays open and
                            // client_details is left as it was.
                            if (error.getLocalizedMessage() !=  null) {
                                Log.i("BRAND_SMS", error.getLocalizedMessage());
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<>();
                                // Null token, session or mode values are replaced by empty strings
                                // before being put in the body.
                                params.put("access_token", storage.getToken() != null ? storage.getToken() : "");
                                params.put("brand_001", txt_name.getText().toString()); // name
                                params.put("brand_002", session.get("client_id") != null ? session.get("client_id") : ""); // e-mail
                                params.put("brand_003", session.get("client_mobile") != null ? session.get("client_mobile") : ""); // mobile number
                                // getBranchCode returns null here when the selected item has no
                                // parenthesised code.
                                params.put("brand_004", getBranchCode(branchsPicker.getSelectedItem().toString())); // branch
                                params.put("brand_005", session.get("client_session") != null ? session.get("client_session") : ""); // session
                                params.put("brand_006", txt_dealer.getText().toString()); //dealer
                                // Get the client mode
                                params.put("brand_007", (storage.getClientMode() != null ? storage.getClientMode() : ""));
                                // Get the client professional (business option)
                                String selected_profession = "";
                                if ((professionSelector != null) && (professionSelector.getSelectedItem() != null)) {
                                    selected_profession = professionSelector.getSelectedItem().toString();
                                }
                                // The profession text is converted through storage, as in the
                                // success handler. Building this map also calls
                                // initializeSettings, so that step runs when Volley prepares the
                                // request body, before any reply arrives.
                                params.put("brand_008", storage.getProfession(selected_profession));
                                // Initialize settings
                                initializeSettings();
                                return params;
                            }
                        };

                        // Request the queue!
                        RequestQueue requestQueue = Volley.newRequestQueue(this.getApplicationContext());
                        // This queue is built on the application context, unlike the branch queue,
                        // which uses the activity.
                        requestQueue.add(request_activity);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Warn the client of submission / required fields
                    View view1 = findViewById(android.R.id.content);
                    // An incomplete form gets a long failure Snackbar, and any existing
                    // client_details flag is then removed from session.
                    if (view1 != null) {
                        Snackbar.make(view1, "Please fill all the details first!", Snackbar.LENGTH_LONG).setBackgroundTint(getResources().getColor(R.color.brand_failure)).setTextColor(getResources().getColor(R.color.white)).show();
                    }
                    // Remove if was existing
                    session.remove("client_details");
                }
            });
        }


        if (branchsPicker != null) {
            // The branch selection listener is installed on touch instead of at setup, so
            // selections made by setAdapter before the user touches the spinner are not reported.
            // Returning false lets the spinner handle the touch normally.
            branchsPicker.setOnTouchListener((v, event) -> {
                // Get the content
                branchsPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (adapterView.getSelectedItem() != null) {
                            String selected_branch = adapterView.getSelectedItem().toString();
                            getBranchCode(selected_branch);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // Intentionally empty
                    }
                });
                return false;
            });
        }

        // Drawer menu listener!
        if (menu != null && drawer != null) {
            // Toggles the drawer on the start edge: open closes it, closed opens it.
            menu.setOnClickListener(v -> {
                // Open / Close the drawer menu!
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            });
        }

        // Navigation View settings!
        if (nav != null) {
            // Getting the header view of the navigation view!
            View headerView = nav.getHeaderView(0);
            if (headerView != null) {
                // The header shows the installed versionName with a "v" prefix, or just "v" if the
                // package lookup fails.
                TextView about = headerView.findViewById(R.id.profile_details);
                TextView appVersion = headerView.findViewById(R.id.app_version);
                String versionCode = "";
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    versionCode = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Set the appVersion for the Smorix
                if (appVersion != null) {
                    appVersion.setText("v" + versionCode);
                }

                // Version of the client mode
                String version = "";

                // The label is trial or premium by client_mode and empty for any other mode, in
                // which case the header shows the subscription text followed by a single space.
                if ("trial_version".equals(session.get("client_mode"))) {
                    version = getResources().getString(R.string.trial);
                } else if ("premium_version".equals(session.get("client_mode"))) {
                    version = getResources().getString(R.string.premium);
                }
                if (about != null) {
                    about.setText(getResources().getString(R.string.subscription) + " " + version);
                }
            }
            // Item clicker!
            nav.setNavigationItemSelectedListener(menuItem -> {
                // License Activity
                if (menuItem.getItemId() == R.id.license) {
                    // Each item id is tested separately. The false returned below means the tapped
                    // item is not shown as selected.
                    startActivity(new Intent(MainActivity.this, Brand_activityLicense.class));
                }
                // Profile Activity
                if (menuItem.getItemId() == R.id.profile) {
                    startActivity(new Intent(MainActivity.this, Brand_activityProfile.class));
                }
                // Download the latest APK
                if (menuItem.getItemId() == R.id.update) {
                    // Opens a fixed download address for the app package in whichever app handles
                    // ACTION_VIEW.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/app/latest.apk")));
                }

                // Sharing the Application with friends & family!
                if (menuItem.getItemId() == R.id.share) {
                    String sharing_message = getResources().getString(R.string.smorix_promotion);
                    Intent message_intent = new Intent(Intent.ACTION_SEND);
                    // Shares a promotion string from resources as text to any app accepting
                    // ACTION_SEND.
                    message_intent.setType("text/*");
                    // Adding the string to the method
                    message_intent.putExtra(Intent.EXTRA_TEXT, sharing_message);
                    // Setting flags for New task
                    message_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(message_intent);
                }


                // Log out
                if (menuItem.getItemId() == R.id.logout) {
                    // Logout ends the session first, then clears the whole task so back navigation
                    // cannot return here, and finally finishes this activity.
                    session.terminate();
                    Intent redirect = new Intent(MainActivity.this, Brand_activityOnboarding.class);
                    redirect.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(redirect);
                    finish();
                }
                return false;
            });
        }

        /*
         * Show the daily posters popup once per day.
         */

        String lastDate = session.get("daily_poster_date");
        // Builds a yyyyMMdd key in the default locale and compares it as a plain string. The popup
        // shows when no date is stored or the date differs, and today is saved at once, so a
        // second onCreate that day keeps it hidden.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        if (lastDate != null && lastDate.equals(today)) {
            // Don't show
            if (postersOverlay != null) {
                postersOverlay.setVisibility(View.GONE);
            }
            if (postersContainer != null) {
                postersContainer.setVisibility(View.GONE);
            }
        } else {
            // Show popup
            if (postersOverlay != null) {
                postersOverlay.setVisibility(View.VISIBLE);
            }
            if (postersContainer != null) {
                // The container is revealed with storage's centre animation while the overlay is
                // simply made visible.
                storage.animatePopupInFromCenter(postersContainer);
            }
            // Save current date
            session.save("daily_poster_date", today);
        }
    }

    /**
     * This method will be used to initialize the chats!
     */

    public void initializeSettings() {
        // Init business chats
        if ("1".equals(storage.checkExistance("client_profession"))) {
            // Delete all the previous details!
            chats.DeleteAllOther_Chats();
            // Init business chats
            session.InitBusinessChats(chats);
        }
    }

    /**
     * This method is essential to check, whether the current date & time has exceeded
     * the trial duration of the beta trial - period
     */

    public boolean CheckUserExpiry() {
        // Returns true when the client counts as expired: no stored client_validity, an unparsable
        // date, or today not strictly before the validity date. Formatting today and parsing it
        // back drops the time of day, so whole days are compared. A validity equal to today makes
        // before() false, so that day already counts as expired.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String dateTimeInString = sdf.format(new Date());
        Date trialCurrentDate = null;
        Date trialExpiryDate = null;

        try {
            trialCurrentDate = sdf.parse(dateTimeInString);
            String sessionCurrentDate = session.get("client_validity");
            
            if (sessionCurrentDate != null) {
                trialExpiryDate = sdf.parse(sessionCurrentDate);
                return !(trialCurrentDate != null && trialExpiryDate != null && trialCurrentDate.before(trialExpiryDate));
            }
            
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    @Override
    protected void onStart() {
        // onStart runs on every return to this screen, so each check below re-reads session state
        // every time the activity becomes visible.
        super.onStart();
        // Override Locale!
        LocaleHelper.setLocale(MainActivity.this, LocaleHelper.getLocale(MainActivity.this));

        // Check the status of the client
        if ("expired".equals(session.get("client_status"))) {
            // Disable navigation bar!
            disableNavMenus();
            // An "expired" status disables the drawer and hides both the details form and the
            // trial card. Any other non-null status enables the drawer.
            if (clientDetails != null) {
                clientDetails.setVisibility(View.GONE);
            }
            // Invisible the view
            if (trialCardView != null) {
                trialCardView.setVisibility(View.INVISIBLE);
            }
        } else if (session.get("client_status") != null) {
            // Enable navigation bar!
            enableNavMenus();
        }

        // Make sure the user key always updated
        storage.getGateway_BulkKey();

        // A date-based expiry sends a block request every time. Settings are cleared and the
        // dealer info screen opened only when the stored status is also "expired", while the toast
        // shows for any date expiry.
        Boolean isExpired = CheckUserExpiry();
        // If client has been expired then
        if (isExpired) {
            // Block the settings
            storage.requestClientBlock();
            // Check the status of the client
            if ("expired".equals(session.get("client_status"))) {
                disableNavMenus();
                // Delete the keys!
                blockSettings();

                Intent redirection = new Intent(this, Brand_activityDealerInfo.class);
                // Trial and premium clients get different messages. For any other client_mode no
                // "data" extra is added to the intent.
                if ("trial_version".equals(session.get("client_mode"))) {
                    redirection.putExtra("data", "Your Smorix trial period has been expired!\nPlease upgrade to premium version!");
                } else if ("premium_version".equals(session.get("client_mode"))) {
                    redirection.putExtra("data", "Your Smorix premium subscription has been expired!\nKindly renew & contact support!");
                }
                // Make sure to start new task!
                redirection.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK lets the dealer info screen start in its own task; this activity is not
                // finished here, unlike the blocked-trial redirect at the end of onStart.
                startActivity(redirection);
            }
            Toast.makeText(this, "Dear Customer, your trial period has been expired! Please Contact Support!", Toast.LENGTH_SHORT).show();
        }
        // Saved details enable the menus. A paid_customer mode is marked as having details without
        // seeing the form. Any other client has the drawer disabled and the division list
        // requested until the form is submitted.
        if (session.get("client_details") != null) {
            // Enable menus!
            enableNavMenus();
        } else if ("paid_customer".equals(storage.getClientMode())) {
            // Just remove the label completely!
            session.save("client_details", "exist");
        } else {
            // Disable all the navigation menu items!
            disableNavMenus();
            // Request for the divisions
            RequestDivisions();
        }

        // Save the session in case!
        if (!("1".equals(storage.checkExistance("default_messages")))) {
            // Save the session for that!
            session.save("default_messages", "saved");
            // Call the insertion method
            initializeSettings();
        }
        // Start the service!
        if ("active".equals(session.get("client_status"))) {
            // Only an "active" status enables the call receiver, and any other or missing status
            // disables it.
            Intent smorixSMSService = new Intent(MainActivity.this, BrandSMS_BroadcastNotifyer.class);
            // DONT_KILL_APP keeps the running process alive while the receiver's enabled state
            // changes. That state persists across restarts, so it is reapplied from the current
            // status on each onStart.
            getPackageManager().setComponentEnabledSetting(smorixSMSService.getComponent(), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            Intent smorixSMSService = new Intent(MainActivity.this, BrandSMS_BroadcastNotifyer.class);
            getPackageManager().setComponentEnabledSetting(smorixSMSService.getComponent(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }

        // Launch the permissions for all the new services!
        String[] permissions = {
                android.Manifest.permission.ACCESS_MEDIA_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.READ_CALL_LOG,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.SEND_SMS,
                android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.READ_SMS
        };

        // Only permissions not yet granted are collected. They are requested together with request
        // code 100, and if all are already granted no dialog appears.
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        // Request the user, if the permissions are not available!
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), 100);
        }

        // The custom notification shows once, after which the notification_session key prevents
        // repeats. Any exception in this block, including from the battery dialog, is printed and
        // the final status check still runs.
        try {
            // Show the floating notification inside the user device!
            if (!("1".equals(storage.checkExistance("notification_session")))) {
                // Show notification
                NotificationUtils.showCustomNotification(this);
                // Save the session
                session.save("notification_session", "expired");
            }
            // Check for battery optimization!
            ignoreBatteryOptimization();
            // If trial version client detail is not assigned yet!
            if (session.get("client_details") == null) {
                // The details form is shown only to trial clients who have not yet submitted it.
                // Other modes, and clients with saved details, never see it.
                if ("trial_version".equals(session.get("client_mode"))) {
                    // Trial client, not verified to enter the business details
                    if (clientDetails != null) {
                        clientDetails.setVisibility(View.VISIBLE);
                    }
                    Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.popup_animation);
                    if (trialCardView != null) {
                        // The zoom-in animation plays on the card, not on the surrounding
                        // clientDetails layout.
                        trialCardView.startAnimation(zoomIn);
                    }
                } else {
                    // Don't show
                    if (clientDetails != null) {
                        clientDetails.setVisibility(View.GONE);
                    }
                }
            } else {
                if (clientDetails != null) {
                    clientDetails.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Check for the client status
        String sessionStatus = session.get("client_status");
        // The block statuses "block", "blocked" and "expired" are checked last, so the form
        // visibility set here overrides the earlier branches. All three clear the service settings
        // and disable the drawer.
        if ((sessionStatus != null) && ("block".equals(sessionStatus) || "blocked".equals(sessionStatus) || "expired".equals(sessionStatus))) {
            // Block the settings!
            blockSettings();

            // Disable navigation bar!
            disableNavMenus();
            // Showing the layout
            if (clientDetails != null) {
                clientDetails.setVisibility(View.VISIBLE);
            }
            // Invisible the view
            if (trialCardView != null) {
                trialCardView.setVisibility(View.INVISIBLE);
            }

            // Trial clients are sent to the dealer info screen in a new task, and this activity
            // finishes. Other modes see only a toast and stay on a locked home screen.
            if ("trial_version".equals(session.get("client_mode"))) {
                // Redirect to Brand_activityDealerInfo & collect the details
                Intent redirectIntent = new Intent(this, Brand_activityDealerInfo.class);
                redirectIntent.putExtra("data", "Your Smorix trial version has been expired!\nPlease upgrade to premium version.");
                redirectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // finish only marks the activity to close, so the startActivity call that follows
                // still runs.
                finish();
                startActivity(redirectIntent);
            } else {
                Toast.makeText(this, "You have been blocked by Smorix!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This method will be used to disable navigation views, if the user has completed their
     * trial period!
     */

    private void disableNavMenus() {
        // Disables each top-level item of the drawer menu, and enableNavMenus reverses it item by
        // item. Both do nothing when there is no navigation view.
        if (nav != null) {
            Menu menu = nav.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setEnabled(false);
            }
        }
    }

    /**
     * This method is responsible to enable navigation views, for all those who entered valid data
     * and client details.
     */

    private void enableNavMenus() {
        if (nav != null) {
            Menu menu = nav.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setEnabled(true);
            }
        }
    }

    /**
     * This method is responsible to ask the client to ignore any of the battery optimizations
     * for the currently installed application!
     */

    private void ignoreBatteryOptimization() {
        // Shows a one-time dialog asking the user to exempt the app from battery optimisation, and
        // returns early when no power manager service is available.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        String packageNameString = getPackageName();
        if (powerManager == null) return;
        boolean isIgnoringOptimizations = powerManager.isIgnoringBatteryOptimizations(packageNameString);
        boolean isDialogShown = (session.get("battery_optimization_shown") != null);

        // The dialog appears only while optimisation still applies and no earlier answer is
        // stored. Both buttons store battery_optimization_shown, but cancelling with back or an
        // outside tap stores nothing, so the dialog returns on the next onStart.
        if (!isIgnoringOptimizations && !isDialogShown) {
            new AlertDialog.Builder(this)
                    .setTitle("Battery Optimization")
                    .setMessage("To ensure reliable SMS & WhatsApp delivery in background, please disable battery optimization for Smorix.")
                    .setPositiveButton("Open Settings", (dialog, which) -> {
                        try {
                            // Asks for the per-package exemption directly. If launching that
                            // intent throws, the general optimisation settings screen opens
                            // instead.
                            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                            intent.setData(android.net.Uri.parse("package:" + packageNameString));
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                            startActivity(intent);
                        }
                        session.save("battery_optimization_shown", "true");
                    })
                    .setNegativeButton("Later", (dialog, which) -> {
                        session.save("battery_optimization_shown", "true");
                        dialog.dismiss();
                    })
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Removes eleven keys from session, three SERVICE@ entries and eight SETTINGS@ entries, so the
     * message service settings must be set up again after a block.
     */
    private void blockSettings() {
        session.remove("SERVICE@brand_sms_service");
        session.remove("SERVICE@repeat_mode");
        session.remove("SERVICE@random_service");
        session.remove("SETTINGS@caller_setting");
        session.remove("SETTINGS@sending_options");
        session.remove("SETTINGS@outgoing_settings");
        session.remove("SETTINGS@outgoing_content");
        session.remove("SETTINGS@incoming_settings");
        session.remove("SETTINGS@incoming_content");
        session.remove("SETTINGS@missed_settings");
        session.remove("SETTINGS@missed_content");
    }

    /**
     * Returns the text inside the first pair of parentheses, or null for null input or no match.
     * "Central (C01)" yields "C01". If a branch name itself contains parentheses, its group is
     * found first, so "North (Old) (N02)" yields "Old".
     */
    private String getBranchCode(String branchDetails) {
        if (branchDetails == null) return null;

        Pattern pattern = Pattern.compile("\\(([^)]+)\\)");
        Matcher matcher = pattern.matcher(branchDetails);

        if (matcher.find()) {
            return matcher.group(1); // This is the content inside the parentheses
        }

        return null; // Return null if no match is found
    }

    /**
     * This method is responsible to
     * request APPLICATION Divisions
     */

    private void RequestDivisions() {
        // Posts a fixed access key to the divisions endpoint from storage and expects a
        // "DIVISIONS" array of objects with "name". A parse error leaves the spinner unchanged,
        // and a network error is only logged.
        StringRequest requestDivisionsQueue = new StringRequest(Request.Method.POST, storage.getDivisions(), response -> {
            try {
                JSONObject obj = new JSONObject(response);
                JSONArray divisionsObj = obj.getJSONArray("DIVISIONS");
                ArrayList<String> divisions = new ArrayList<>();
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, divisions);
                // Because the placeholder sits at index 0, the server's divisions start at index
                // 1, and selecting the placeholder still triggers a branch request with its text.
                divisions.add("Select Division");
                for (int i = 0; i < divisionsObj.length(); i++) {
                    JSONObject divisionName = divisionsObj.getJSONObject(i);
                    divisions.add(divisionName.getString("name"));
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                if (divisionsPicker != null) {
                    divisionsPicker.setAdapter(adapter);
                    // The divisions spinner is made visible only after a successful parse.
                    divisionsPicker.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            if (error.getLocalizedMessage() != null) {
                Log.i("DIVISIONS REQUEST ERROR", error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("access_key", "application_divisions_bs");
                return params;
            }
        };
        // Builds a fresh queue on the application context for this one request, as the details
        // submit does.
        RequestQueue queue = Volley.newRequestQueue(this.getApplicationContext());
        queue.add(requestDivisionsQueue);
    }
}
