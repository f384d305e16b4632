/*
 * Builds typed references to the views of the activity_brand002 layout so callers can reach them
 * without looking them up by id. Either inflate overload inflates that layout, attaches the root
 * to a parent if asked, and hands the root to bind. bind finds each required descendant by id,
 * stops with a NullPointerException at the first one that is missing, and wraps the footer view in
 * its own FooterLayoutBinding. The results go through the private constructor into final fields,
 * so an instance cannot be changed after creation and one exists only if every view was found.
 */
package com.telleno.ngage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.telleno.ngage.R;

// A View Binding class for activity_brand002.xml
public final class ActivityBrand002Binding implements ViewBinding {

    // The root view of the layout, which is a RelativeLayout in this case.
    @NonNull
    private final RelativeLayout rootView;

    // View bindings for various UI elements in the layout.
    @NonNull
    public final ImageView back;
    @NonNull
    public final MaterialCardView childrenPlan;
    /**
     * closePlanInfoBtn is the only ImageButton; back, shareGreeting and showPlanInfo are plain
     * ImageViews. This class sets no listeners, adapters or text on any of these views, so the
     * caller must attach all behavior.
     */
    @NonNull
    public final ImageButton closePlanInfoBtn;
    @NonNull
    public final MaterialCardView crorepatiPlan;
    @NonNull
    public final MaterialCardView doctorPlan;
    @NonNull
    public final MaterialCardView endownmentPlan;
    /**
     * Unlike the other fields, this holds a nested binding rather than a view; bind builds it from
     * the view found at R.id.footer_layout, and the footer's own children are resolved by
     * FooterLayoutBinding.bind, not here.
     */
    @NonNull
    public final FooterLayoutBinding footerLayout;
    /**
     * Typed as plain View, so any view type carrying this id passes the lookup, but only View
     * methods are available without a cast.
     */
    @NonNull
    public final View frameOuter;
    @NonNull
    public final LinearLayout greetingFrame;
    @NonNull
    public final SimpleDraweeView greetingPosterImageview;
    @NonNull
    public final MaterialCardView kanyadaanPlan;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final MaterialCardView moneybackPlan;
    @NonNull
    public final MaterialCardView pensionPlan;
    @NonNull
    public final LinearLayout planDisclaimerLayout;
    /**
     * Despite its name, this is a MaterialCardView and not a layout class, so card methods apply
     * to it directly.
     */
    @NonNull
    public final MaterialCardView planInfoLayout;
    @NonNull
    public final TableLayout planInfoTable;
    @NonNull
    public final TextView planTitle;
    @NonNull
    public final HorizontalScrollView plansList;
    /**
     * Only the reference is stored here; this class sets no adapter or layout manager on the
     * RecyclerView, so the caller must provide both before it shows any items.
     */
    @NonNull
    public final RecyclerView postersView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView shareGreeting;
    @NonNull
    public final ImageView showPlanInfo;
    @NonNull
    public final MaterialCardView singlePlan;
    @NonNull
    public final MaterialCardView sipPlan;
    @NonNull
    public final LinearLayout templates;
    @NonNull
    public final TextView textView;
    @NonNull
    public final MaterialCardView ulipPlan;

    // Private constructor to initialize the final fields.
    private ActivityBrand002Binding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView back,
                                    @NonNull MaterialCardView childrenPlan,
                                    @NonNull ImageButton closePlanInfoBtn,
                                    @NonNull MaterialCardView crorepatiPlan,
                                    @NonNull MaterialCardView doctorPlan,
                                    @NonNull MaterialCardView endownmentPlan,
                                    @NonNull FooterLayoutBinding footerLayout,
                                    @NonNull View frameOuter,
                                    @NonNull LinearLayout greetingFrame,
                                    @NonNull SimpleDraweeView greetingPosterImageview,
                                    @NonNull MaterialCardView kanyadaanPlan,
                                    @NonNull ConstraintLayout layoutHeader,
                                    @NonNull MaterialCardView moneybackPlan,
                                    @NonNull MaterialCardView pensionPlan,
                                    @NonNull LinearLayout planDisclaimerLayout,
                                    @NonNull MaterialCardView planInfoLayout,
                                    @NonNull TableLayout planInfoTable,
                                    @NonNull TextView planTitle,
                                    @NonNull HorizontalScrollView plansList,
                                    @NonNull RecyclerView postersView,
                                    @NonNull ScrollView scrollView,
                                    @NonNull ImageView shareGreeting,
                                    @NonNull ImageView showPlanInfo,
                                    @NonNull MaterialCardView singlePlan,
                                    @NonNull MaterialCardView sipPlan,
                                    @NonNull LinearLayout templates,
                                    @NonNull TextView textView,
                                    @NonNull MaterialCardView ulipPlan) {
        // The constructor only copies references and checks nothing itself; because it is private,
        // bind is the only way to create an instance, and bind has already thrown for any missing
        // view, so no field is ever null.
        this.rootView = rootView;
        this.back = back;
        this.childrenPlan = childrenPlan;
        this.closePlanInfoBtn = closePlanInfoBtn;
        this.crorepatiPlan = crorepatiPlan;
        this.doctorPlan = doctorPlan;
        this.endownmentPlan = endownmentPlan;
        this.footerLayout = footerLayout;
        this.frameOuter = frameOuter;
        this.greetingFrame = greetingFrame;
        this.greetingPosterImageview = greetingPosterImageview;
        this.kanyadaanPlan = kanyadaanPlan;
        this.layoutHeader = layoutHeader;
        this.moneybackPlan = moneybackPlan;
        this.pensionPlan = pensionPlan;
        this.planDisclaimerLayout = planDisclaimerLayout;
        this.planInfoLayout = planInfoLayout;
        this.planInfoTable = planInfoTable;
        this.planTitle = planTitle;
        this.plansList = plansList;
        this.postersView = postersView;
        this.scrollView = scrollView;
        this.shareGreeting = shareGreeting;
        this.showPlanInfo = showPlanInfo;
        this.singlePlan = singlePlan;
        this.sipPlan = sipPlan;
        this.templates = templates;
        this.textView = textView;
        this.ulipPlan = ulipPlan;
    }

    // Method to get the root view (RelativeLayout).
    @Override
    public @NonNull
    RelativeLayout getRoot() {
        // Returns the same object that bind received, cast to RelativeLayout; no view is created
        // or copied here.
        return rootView;
    }

    // Static methods to inflate the layout and create an instance of the binding class.
    @NonNull
    public static ActivityBrand002Binding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent to build LayoutParams from, so
        // layout_ attributes on the layout's root element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call below throws a NullPointerException.
     */
    @NonNull
    public static ActivityBrand002Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself and
        // the parent only supplies LayoutParams; attaching is then done separately below.
        View root = inflater.inflate(R.layout.activity_brand002, parent, false);
        if (attachToParent) {
            // The root is added to the parent before bind runs, so if bind then throws for a
            // missing view, the root stays attached even though no binding is returned.
            parent.addView(root);
        }
        // All lookups happen in bind; inflate adds nothing beyond creating and optionally
        // attaching the view tree.
        return bind(root);
    }

    // Method to bind the views from the inflated layout to the binding class.
    @NonNull
    public static ActivityBrand002Binding bind(@NonNull View rootView) {
        // The body of this method is generated in order to find the views by their IDs from the inflated layout.
        int id = R.id.back;
        // The found view is cast to the declared local type at this assignment, so a view that has
        // this id but a different class fails with a ClassCastException rather than the
        // NullPointerException below.
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            // Throw a NullPointerException if a view with the specified ID is not found.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The lookups run in a fixed order and the first missing view ends the method. For
        // example, if both children_plan and ulip_plan were absent, only children_plan would be
        // named in the exception.
        id = R.id.children_plan;
        MaterialCardView childrenPlan = ViewBindings.findChildViewById(rootView, id);
        if (childrenPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.close_plan_info_btn;
        ImageButton closePlanInfoBtn = ViewBindings.findChildViewById(rootView, id);
        if (closePlanInfoBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.crorepati_plan;
        MaterialCardView crorepatiPlan = ViewBindings.findChildViewById(rootView, id);
        if (crorepatiPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.doctor_plan;
        MaterialCardView doctorPlan = ViewBindings.findChildViewById(rootView, id);
        if (doctorPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.endownment_plan;
        MaterialCardView endownmentPlan = ViewBindings.findChildViewById(rootView, id);
        if (endownmentPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.footer_layout;
        // The footer is fetched as a plain View because only its presence matters at this point;
        // its concrete type is left to FooterLayoutBinding.
        View footerLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (footerLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // This call is reached only after the null check above, so FooterLayoutBinding.bind is
        // never handed null from this method.
        FooterLayoutBinding footerLayout = FooterLayoutBinding.bind(footerLayoutView);

        id = R.id.frame_outer;
        // Any view class is accepted for this id, matching the View type of the frameOuter field.
        View frameOuter = ViewBindings.findChildViewById(rootView, id);
        if (frameOuter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.greeting_frame;
        LinearLayout greetingFrame = ViewBindings.findChildViewById(rootView, id);
        if (greetingFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.greeting_poster_imageview;
        SimpleDraweeView greetingPosterImageview = ViewBindings.findChildViewById(rootView, id);
        if (greetingPosterImageview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.kanyadaan_plan;
        MaterialCardView kanyadaanPlan = ViewBindings.findChildViewById(rootView, id);
        if (kanyadaanPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_header;
        ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.moneyback_plan;
        MaterialCardView moneybackPlan = ViewBindings.findChildViewById(rootView, id);
        if (moneybackPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pension_plan;
        MaterialCardView pensionPlan = ViewBindings.findChildViewById(rootView, id);
        if (pensionPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.plan_disclaimer_layout;
        LinearLayout planDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
        if (planDisclaimerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.plan_info_layout;
        MaterialCardView planInfoLayout = ViewBindings.findChildViewById(rootView, id);
        if (planInfoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.plan_info_table;
        TableLayout planInfoTable = ViewBindings.findChildViewById(rootView, id);
        if (planInfoTable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This id is written in camelCase (planTitle) while most others use underscores; the
        // reference must match the id exactly as the layout declares it, so renaming on either
        // side alone breaks the build.
        id = R.id.planTitle;
        TextView planTitle = ViewBindings.findChildViewById(rootView, id);
        if (planTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.plans_list;
        HorizontalScrollView plansList = ViewBindings.findChildViewById(rootView, id);
        if (plansList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // postersView and scrollView follow the same camelCase pattern as planTitle above, so
        // their R.id names are the same as their field names.
        id = R.id.postersView;
        RecyclerView postersView = ViewBindings.findChildViewById(rootView, id);
        if (postersView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.share_greeting;
        ImageView shareGreeting = ViewBindings.findChildViewById(rootView, id);
        if (shareGreeting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.show_plan_info;
        ImageView showPlanInfo = ViewBindings.findChildViewById(rootView, id);
        if (showPlanInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.single_plan;
        MaterialCardView singlePlan = ViewBindings.findChildViewById(rootView, id);
        if (singlePlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.sip_plan;
        MaterialCardView sipPlan = ViewBindings.findChildViewById(rootView, id);
        if (sipPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.templates;
        LinearLayout templates = ViewBindings.findChildViewById(rootView, id);
        if (templates == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The id is literally textView, the same as the field name, so only its type TextView is
        // checked here.
        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // ulip_plan is the last required view; only once it is found can construction run, so a
        // binding never has some fields filled and others not.
        id = R.id.ulip_plan;
        MaterialCardView ulipPlan = ViewBindings.findChildViewById(rootView, id);
        if (ulipPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView is cast to RelativeLayout only after all lookups succeed, so a root of any
        // other type passes every lookup and then fails here with a ClassCastException.
        return new ActivityBrand002Binding((RelativeLayout) rootView, back, childrenPlan, closePlanInfoBtn,
                crorepatiPlan, doctorPlan, endownmentPlan, footerLayout, frameOuter,
                greetingFrame, greetingPosterImageview, kanyadaanPlan, layoutHeader, moneybackPlan, pensionPlan,
                planDisclaimerLayout, planInfoLayout, planInfoTable, planTitle, plansList, postersView, scrollView,
                shareGreeting, showPlanInfo, singlePlan, sipPlan, templates, textView, ulipPlan);
    }
}
