/*
 * Holds typed references to the views of the activity_main layout, whose root must be a
 * DrawerLayout, so other code can reach each view through a field instead of repeated findViewById
 * calls. Both inflate overloads inflate that layout and pass its root to bind, and bind is the
 * only caller of the private constructor. bind looks up each required id under the root in a fixed
 * order, stops at the first one that is absent and reports it with a NullPointerException, so
 * every looked-up field of a constructed instance is non-null. The daily_posters_container view is
 * wrapped in its own DailyPostersLayoutBinding rather than kept as a raw View.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telleno.ngage.R;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree at the
 * moment bind ran; a view later replaced under the same id is not picked up by an existing
 * instance.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept private and returned through getRoot so the ViewBinding
   * interface can hand out the root with its DrawerLayout type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialCardView blockContactsCard;

  /**
   * Typed as ConstraintLayout to match what bind assigns from R.id.bottomNavigationView; if the
   * layout declares another class under that id, the typed assignment in bind throws
   * ClassCastException instead of yielding null.
   */
  @NonNull
  public final ConstraintLayout bottomNavigationView;

  @NonNull
  public final ImageView bottomView1;

  @NonNull
  public final ImageView bottomView2;

  @NonNull
  public final ImageView bottomView4;

  @NonNull
  public final MaterialCardView bulkWhatsappCard;

  @NonNull
  public final MaterialCardView callHistoryCard;

  @NonNull
  public final MaterialCardView chatbot;

  /**
   * A different view from chatbot above: chatbot comes from R.id.chatbot and this one from
   * R.id.chatbot_card, so the layout must contain both.
   */
  @NonNull
  public final MaterialCardView chatbotCard;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final MaterialCardView dailyPosters;

  /**
   * Not a view but a nested binding, built in bind from the view with id daily_posters_container;
   * that subtree's views are reached through this object's own fields.
   */
  @NonNull
  public final DailyPostersLayoutBinding dailyPostersContainer;

  /**
   * Typed as plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View dailyPostersOverlay;

  @NonNull
  public final TextInputEditText dealerId;

  @NonNull
  public final TextInputLayout dealerLayout;

  @NonNull
  public final MaterialCardView directWhatsappCard;

  /**
   * Same instance as the root returned by getRoot; bind sets it by casting rootView rather than
   * looking up a child id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialCardView festivalsCard;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageViewReminder;

  /**
   * RadioGroup bound from R.id.languageGroup; bind only checks that it exists and does not check
   * which views are its children.
   */
  @NonNull
  public final RadioGroup languageGroup;

  @NonNull
  public final MaterialCardView languageLoader;

  @NonNull
  public final MaterialTextView languageName;

  @NonNull
  public final MaterialCardView languageSettings;

  @NonNull
  public final LinearLayout languagesLayout;

  /**
   * An androidx NestedScrollView, while scrollView3 further down is the platform ScrollView; the
   * two expose different scrolling APIs.
   */
  @NonNull
  public final NestedScrollView languagesList;

  @NonNull
  public final MaterialCardView layoutHeader;

  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final LinearLayout layoutRowLast;

  /**
   * One of three license card fields, each bound from its own id: license_card here, then
   * licenseCardView and license_cardview; the last two field names differ only in the case of one
   * letter, so they are easy to mix up.
   */
  @NonNull
  public final MaterialCardView licenseCard;

  @NonNull
  public final MaterialCardView licenseCardView;

  @NonNull
  public final MaterialCardView licenseCardview;

  @NonNull
  public final MaterialCardView marketingPostersCard;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final MaterialCardView messageSetupCard;

  @NonNull
  public final MaterialCardView miniWebsiteCard;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final MaterialCardView pdfCard;

  @NonNull
  public final MaterialCardView profileCard;

  /**
   * Bound from R.id.profile_cardview, a separate view from profileCard, which comes from
   * R.id.profile_card.
   */
  @NonNull
  public final MaterialCardView profileCardview;

  /**
   * First of eleven RadioButton fields named after languages, each bound from its own radio_ id
   * and each required by bind.
   */
  @NonNull
  public final RadioButton radioBengali;

  @NonNull
  public final RadioButton radioBhojpuri;

  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final RadioButton radioGujarati;

  @NonNull
  public final RadioButton radioHindi;

  @NonNull
  public final RadioButton radioMarathi;

  @NonNull
  public final RadioButton radioNepali;

  @NonNull
  public final RadioButton radioOdia;

  @NonNull
  public final RadioButton radioPunjabi;

  @NonNull
  public final RadioButton radioTamil;

  @NonNull
  public final RadioButton radioTelugu;

  @NonNull
  public final MaterialCardView reminderCard;

  /**
   * Bound from R.id.reminder_cardview, distinct from reminderCard, which comes from
   * R.id.reminder_card.
   */
  @NonNull
  public final MaterialCardView reminderCardview;

  @NonNull
  public final MaterialCardView schedulerCard;

  @NonNull
  public final ScrollView scrollView3;

  /**
   * Spinner bound from R.id.selectClientProfession; no adapter or entries are set on it here.
   */
  @NonNull
  public final Spinner selectClientProfession;

  @NonNull
  public final MaterialCardView smsHistoryCard;

  @NonNull
  public final TextInputLayout smsNameLayout;

  @NonNull
  public final MaterialCardView smsSettings;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout userDetails;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final MaterialCardView websitePostersCard;

  /**
   * The status text view is separate from whatsappStatusCard below; each has its own id and both
   * are required.
   */
  @NonNull
  public final TextView whatsappStatus;

  @NonNull
  public final MaterialCardView whatsappStatusCard;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter after its
   * null check; the constructor itself stores references and checks nothing. The parameter order
   * must match the argument order in bind exactly, because many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialCardView blockContactsCard, @NonNull ConstraintLayout bottomNavigationView,
      @NonNull ImageView bottomView1, @NonNull ImageView bottomView2,
      @NonNull ImageView bottomView4, @NonNull MaterialCardView bulkWhatsappCard,
      @NonNull MaterialCardView callHistoryCard, @NonNull MaterialCardView chatbot,
      @NonNull MaterialCardView chatbotCard, @NonNull TextInputEditText city,
      @NonNull TextInputLayout cityLayout, @NonNull ImageView close,
      @NonNull ConstraintLayout contentFrame, @NonNull MaterialCardView dailyPosters,
      @NonNull DailyPostersLayoutBinding dailyPostersContainer, @NonNull View dailyPostersOverlay,
      @NonNull TextInputEditText dealerId, @NonNull TextInputLayout dealerLayout,
      @NonNull MaterialCardView directWhatsappCard, @NonNull DrawerLayout drawerLayout,
      @NonNull MaterialCardView festivalsCard, @NonNull ImageView imageView10,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imageViewReminder,
      @NonNull RadioGroup languageGroup, @NonNull MaterialCardView languageLoader,
      @NonNull MaterialTextView languageName, @NonNull MaterialCardView languageSettings,
      @NonNull LinearLayout languagesLayout, @NonNull NestedScrollView languagesList,
      @NonNull MaterialCardView layoutHeader, @NonNull LinearLayout layoutRow1,
      @NonNull LinearLayout layoutRow2, @NonNull LinearLayout layoutRow3,
      @NonNull LinearLayout layoutRowLast, @NonNull MaterialCardView licenseCard,
      @NonNull MaterialCardView licenseCardView, @NonNull MaterialCardView licenseCardview,
      @NonNull MaterialCardView marketingPostersCard, @NonNull ImageView menu,
      @NonNull MaterialCardView messageSetupCard, @NonNull MaterialCardView miniWebsiteCard,
      @NonNull LinearLayout moreLayout, @NonNull NavigationView navigationView,
      @NonNull MaterialCardView pdfCard, @NonNull MaterialCardView profileCard,
      @NonNull MaterialCardView profileCardview, @NonNull RadioButton radioBengali,
      @NonNull RadioButton radioBhojpuri, @NonNull RadioButton radioEnglish,
      @NonNull RadioButton radioGujarati, @NonNull RadioButton radioHindi,
      @NonNull RadioButton radioMarathi, @NonNull RadioButton radioNepali,
      @NonNull RadioButton radioOdia, @NonNull RadioButton radioPunjabi,
      @NonNull RadioButton radioTamil, @NonNull RadioButton radioTelugu,
      @NonNull MaterialCardView reminderCard, @NonNull MaterialCardView reminderCardview,
      @NonNull MaterialCardView schedulerCard, @NonNull ScrollView scrollView3,
      @NonNull Spinner selectClientProfession, @NonNull MaterialCardView smsHistoryCard,
      @NonNull TextInputLayout smsNameLayout, @NonNull MaterialCardView smsSettings,
      @NonNull MaterialButton submit, @NonNull TextView textView3,
      @NonNull LinearLayout userDetails, @NonNull TextInputEditText userName,
      @NonNull MaterialCardView websitePostersCard, @NonNull TextView whatsappStatus,
      @NonNull MaterialCardView whatsappStatusCard) {
    this.rootView = rootView;
    this.blockContactsCard = blockContactsCard;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomView1 = bottomView1;
    this.bottomView2 = bottomView2;
    this.bottomView4 = bottomView4;
    this.bulkWhatsappCard = bulkWhatsappCard;
    this.callHistoryCard = callHistoryCard;
    this.chatbot = chatbot;
    this.chatbotCard = chatbotCard;
    this.city = city;
    this.cityLayout = cityLayout;
    this.close = close;
    this.contentFrame = contentFrame;
    this.dailyPosters = dailyPosters;
    this.dailyPostersContainer = dailyPostersContainer;
    this.dailyPostersOverlay = dailyPostersOverlay;
    this.dealerId = dealerId;
    this.dealerLayout = dealerLayout;
    this.directWhatsappCard = directWhatsappCard;
    this.drawerLayout = drawerLayout;
    this.festivalsCard = festivalsCard;
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageViewReminder = imageViewReminder;
    this.languageGroup = languageGroup;
    this.languageLoader = languageLoader;
    this.languageName = languageName;
    this.languageSettings = languageSettings;
    this.languagesLayout = languagesLayout;
    this.languagesList = languagesList;
    this.layoutHeader = layoutHeader;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRowLast = layoutRowLast;
    this.licenseCard = licenseCard;
    this.licenseCardView = licenseCardView;
    this.licenseCardview = licenseCardview;
    this.marketingPostersCard = marketingPostersCard;
    this.menu = menu;
    this.messageSetupCard = messageSetupCard;
    this.miniWebsiteCard = miniWebsiteCard;
    this.moreLayout = moreLayout;
    this.navigationView = navigationView;
    this.pdfCard = pdfCard;
    this.profileCard = profileCard;
    this.profileCardview = profileCardview;
    this.radioBengali = radioBengali;
    this.radioBhojpuri = radioBhojpuri;
    this.radioEnglish = radioEnglish;
    this.radioGujarati = radioGujarati;
    this.radioHindi = radioHindi;
    this.radioMarathi = radioMarathi;
    this.radioNepali = radioNepali;
    this.radioOdia = radioOdia;
    this.radioPunjabi = radioPunjabi;
    this.radioTamil = radioTamil;
    this.radioTelugu = radioTelugu;
    this.reminderCard = reminderCard;
    this.reminderCardview = reminderCardview;
    this.schedulerCard = schedulerCard;
    this.scrollView3 = scrollView3;
    this.selectClientProfession = selectClientProfession;
    this.smsHistoryCard = smsHistoryCard;
    this.smsNameLayout = smsNameLayout;
    this.smsSettings = smsSettings;
    this.submit = submit;
    this.textView3 = textView3;
    this.userDetails = userDetails;
    this.userName = userName;
    this.websitePostersCard = websitePostersCard;
    this.whatsappStatus = whatsappStatus;
    this.whatsappStatusCard = whatsappStatusCard;
  }

  /**
   * Returns the DrawerLayout that was passed to bind, the same object held in drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container from which to build layout params for the
   * root, so layout_ attributes on the root element are not applied; use the three-argument
   * overload when a parent is available.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that the root View itself comes back, then attaches
   * it by hand; a non-null parent still lets the inflater build layout params for the root.
   * attachToParent true needs a non-null parent, because addView is called on parent directly and
   * a null parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.activity_main must have a DrawerLayout as its root element for the casts in bind to
    // succeed.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching happens before bind, so the views are already in the parent's hierarchy when the
    // lookups run; the lookups still search only under root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after addView has run, so with attachToParent
    // true the root stays in parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on a root that is already inflated, for example one from inflate above. Lookups run in
   * the fixed order below and the first null wins: if both menu and submit were absent, the
   * message names menu, since menu is looked up first. Each result is kept in a local until the
   * constructor call, so no binding exists unless every lookup succeeds.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, when a break leaves this block, it still holds
    // the id whose lookup returned null.
    missingId: {
      // findChildViewById returns null when nothing under rootView has the id; a view of the wrong
      // class instead throws ClassCastException at the typed assignment, which the null check
      // cannot catch.
      id = R.id.block_contacts_card;
      MaterialCardView blockContactsCard = ViewBindings.findChildViewById(rootView, id);
      if (blockContactsCard == null) {
        break missingId;
      }

      // This id is camelCase while most ids here are snake_case; the R.id constant must match the
      // layout's spelling exactly or the build has no such constant.
      id = R.id.bottomNavigationView;
      ConstraintLayout bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottom_view1;
      ImageView bottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView1 == null) {
        break missingId;
      }

      id = R.id.bottom_view2;
      ImageView bottomView2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView2 == null) {
        break missingId;
      }

      id = R.id.bottom_view4;
      ImageView bottomView4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView4 == null) {
        break missingId;
      }

      id = R.id.bulk_whatsapp_card;
      MaterialCardView bulkWhatsappCard = ViewBindings.findChildViewById(rootView, id);
      if (bulkWhatsappCard == null) {
        break missingId;
      }

      id = R.id.call_history_card;
      MaterialCardView callHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryCard == null) {
        break missingId;
      }

      id = R.id.chatbot;
      MaterialCardView chatbot = ViewBindings.findChildViewById(rootView, id);
      if (chatbot == null) {
        break missingId;
      }

      id = R.id.chatbot_card;
      MaterialCardView chatbotCard = ViewBindings.findChildViewById(rootView, id);
      if (chatbotCard == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_frame;
      ConstraintLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.daily_posters;
      MaterialCardView dailyPosters = ViewBindings.findChildViewById(rootView, id);
      if (dailyPosters == null) {
        break missingId;
      }

      id = R.id.daily_posters_container;
      View dailyPostersContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyPostersContainer == null) {
        break missingId;
      }
      // The container was looked up as a plain View and is handed straight to the nested bind,
      // before the remaining lookups; any exception thrown inside that call leaves this method
      // directly and does not go through the missing-id path below.
      DailyPostersLayoutBinding binding_dailyPostersContainer = DailyPostersLayoutBinding.bind(dailyPostersContainer);

      id = R.id.daily_posters_overlay;
      View dailyPostersOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dailyPostersOverlay == null) {
        break missingId;
      }

      id = R.id.dealer_id;
      TextInputEditText dealerId = ViewBindings.findChildViewById(rootView, id);
      if (dealerId == null) {
        break missingId;
      }

      id = R.id.dealerLayout;
      TextInputLayout dealerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerLayout == null) {
        break missingId;
      }

      id = R.id.direct_whatsapp_card;
      MaterialCardView directWhatsappCard = ViewBindings.findChildViewById(rootView, id);
      if (directWhatsappCard == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than the missing-view message, and only once every lookup above
      // has succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.festivals_card;
      MaterialCardView festivalsCard = ViewBindings.findChildViewById(rootView, id);
      if (festivalsCard == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageViewReminder;
      ImageView imageViewReminder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReminder == null) {
        break missingId;
      }

      id = R.id.languageGroup;
      RadioGroup languageGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageGroup == null) {
        break missingId;
      }

      id = R.id.language_loader;
      MaterialCardView languageLoader = ViewBindings.findChildViewById(rootView, id);
      if (languageLoader == null) {
        break missingId;
      }

      id = R.id.language_name;
      MaterialTextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.language_settings;
      MaterialCardView languageSettings = ViewBindings.findChildViewById(rootView, id);
      if (languageSettings == null) {
        break missingId;
      }

      id = R.id.languages_layout;
      LinearLayout languagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (languagesLayout == null) {
        break missingId;
      }

      id = R.id.languages_list;
      NestedScrollView languagesList = ViewBindings.findChildViewById(rootView, id);
      if (languagesList == null) {
        break missingId;
      }

      id = R.id.layout_header;
      MaterialCardView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_row1;
      LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1 == null) {
        break missingId;
      }

      id = R.id.layout_row2;
      LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2 == null) {
        break missingId;
      }

      id = R.id.layout_row3;
      LinearLayout layoutRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow3 == null) {
        break missingId;
      }

      id = R.id.layout_row_last;
      LinearLayout layoutRowLast = ViewBindings.findChildViewById(rootView, id);
      if (layoutRowLast == null) {
        break missingId;
      }

      id = R.id.license_card;
      MaterialCardView licenseCard = ViewBindings.findChildViewById(rootView, id);
      if (licenseCard == null) {
        break missingId;
      }

      id = R.id.licenseCardView;
      MaterialCardView licenseCardView = ViewBindings.findChildViewById(rootView, id);
      if (licenseCardView == null) {
        break missingId;
      }

      id = R.id.license_cardview;
      MaterialCardView licenseCardview = ViewBindings.findChildViewById(rootView, id);
      if (licenseCardview == null) {
        break missingId;
      }

      id = R.id.marketing_posters_card;
      MaterialCardView marketingPostersCard = ViewBindings.findChildViewById(rootView, id);
      if (marketingPostersCard == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.message_setup_card;
      MaterialCardView messageSetupCard = ViewBindings.findChildViewById(rootView, id);
      if (messageSetupCard == null) {
        break missingId;
      }

      id = R.id.mini_website_card;
      MaterialCardView miniWebsiteCard = ViewBindings.findChildViewById(rootView, id);
      if (miniWebsiteCard == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pdf_card;
      MaterialCardView pdfCard = ViewBindings.findChildViewById(rootView, id);
      if (pdfCard == null) {
        break missingId;
      }

      id = R.id.profile_card;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.profile_cardview;
      MaterialCardView profileCardview = ViewBindings.findChildViewById(rootView, id);
      if (profileCardview == null) {
        break missingId;
      }

      // Each language radio button is required; removing any one from the layout makes bind throw
      // with that button's id.
      id = R.id.radio_bengali;
      RadioButton radioBengali = ViewBindings.findChildViewById(rootView, id);
      if (radioBengali == null) {
        break missingId;
      }

      id = R.id.radio_bhojpuri;
      RadioButton radioBhojpuri = ViewBindings.findChildViewById(rootView, id);
      if (radioBhojpuri == null) {
        break missingId;
      }

      id = R.id.radio_english;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radio_gujarati;
      RadioButton radioGujarati = ViewBindings.findChildViewById(rootView, id);
      if (radioGujarati == null) {
        break missingId;
      }

      id = R.id.radio_hindi;
      RadioButton radioHindi = ViewBindings.findChildViewById(rootView, id);
      if (radioHindi == null) {
        break missingId;
      }

      id = R.id.radio_marathi;
      RadioButton radioMarathi = ViewBindings.findChildViewById(rootView, id);
      if (radioMarathi == null) {
        break missingId;
      }

      id = R.id.radio_nepali;
      RadioButton radioNepali = ViewBindings.findChildViewById(rootView, id);
      if (radioNepali == null) {
        break missingId;
      }

      id = R.id.radio_odia;
      RadioButton radioOdia = ViewBindings.findChildViewById(rootView, id);
      if (radioOdia == null) {
        break missingId;
      }

      id = R.id.radio_punjabi;
      RadioButton radioPunjabi = ViewBindings.findChildViewById(rootView, id);
      if (radioPunjabi == null) {
        break missingId;
      }

      id = R.id.radio_tamil;
      RadioButton radioTamil = ViewBindings.findChildViewById(rootView, id);
      if (radioTamil == null) {
        break missingId;
      }

      id = R.id.radio_telugu;
      RadioButton radioTelugu = ViewBindings.findChildViewById(rootView, id);
      if (radioTelugu == null) {
        break missingId;
      }

      id = R.id.reminder_card;
      MaterialCardView reminderCard = ViewBindings.findChildViewById(rootView, id);
      if (reminderCard == null) {
        break missingId;
      }

      id = R.id.reminder_cardview;
      MaterialCardView reminderCardview = ViewBindings.findChildViewById(rootView, id);
      if (reminderCardview == null) {
        break missingId;
      }

      id = R.id.scheduler_card;
      MaterialCardView schedulerCard = ViewBindings.findChildViewById(rootView, id);
      if (schedulerCard == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.selectClientProfession;
      Spinner selectClientProfession = ViewBindings.findChildViewById(rootView, id);
      if (selectClientProfession == null) {
        break missingId;
      }

      id = R.id.sms_history_card;
      MaterialCardView smsHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (smsHistoryCard == null) {
        break missingId;
      }

      id = R.id.sms_nameLayout;
      TextInputLayout smsNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsNameLayout == null) {
        break missingId;
      }

      id = R.id.sms_settings;
      MaterialCardView smsSettings = ViewBindings.findChildViewById(rootView, id);
      if (smsSettings == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.user_details;
      LinearLayout userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextInputEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.website_posters_card;
      MaterialCardView websitePostersCard = ViewBindings.findChildViewById(rootView, id);
      if (websitePostersCard == null) {
        break missingId;
      }

      id = R.id.whatsapp_status;
      TextView whatsappStatus = ViewBindings.findChildViewById(rootView, id);
      if (whatsappStatus == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.whatsapp_status_card;
      MaterialCardView whatsappStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (whatsappStatusCard == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same object already held in drawerLayout, so
      // getRoot and the drawerLayout field refer to one view. The nested binding is passed in
      // place of the raw container view.
      return new ActivityMainBinding((DrawerLayout) rootView, blockContactsCard,
          bottomNavigationView, bottomView1, bottomView2, bottomView4, bulkWhatsappCard,
          callHistoryCard, chatbot, chatbotCard, city, cityLayout, close, contentFrame,
          dailyPosters, binding_dailyPostersContainer, dailyPostersOverlay, dealerId, dealerLayout,
          directWhatsappCard, drawerLayout, festivalsCard, imageView10, imageView12, imageView13,
          imageView4, imageView5, imageView7, imageView8, imageView9, imageViewReminder,
          languageGroup, languageLoader, languageName, languageSettings, languagesLayout,
          languagesList, layoutHeader, layoutRow1, layoutRow2, layoutRow3, layoutRowLast,
          licenseCard, licenseCardView, licenseCardview, marketingPostersCard, menu,
          messageSetupCard, miniWebsiteCard, moreLayout, navigationView, pdfCard, profileCard,
          profileCardview, radioBengali, radioBhojpuri, radioEnglish, radioGujarati, radioHindi,
          radioMarathi, radioNepali, radioOdia, radioPunjabi, radioTamil, radioTelugu,
          reminderCard, reminderCardview, schedulerCard, scrollView3, selectClientProfession,
          smsHistoryCard, smsNameLayout, smsSettings, submit, textView3, userDetails, userName,
          websitePostersCard, whatsappStatus, whatsappStatusCard);
    }
    // Only reached after a break, so id is the first absent view. getResourceName returns the form
    // package:type/entry. For example, a missing menu id gives
    // "com.telleno.ngage:id/menu". If the id is not in the resources that rootView
    // carries, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException rather than a checked exception, so callers
    // are not forced to handle it. Code that catches NullPointerException around bind() would also
    // swallow this. An example message is "Missing required view with ID:
    // com.telleno.ngage:id/submit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
