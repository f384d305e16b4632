/*
 * Decides at start whether to show onboarding at all: if the Smorix session holds a client_id,
 * control passes on through callMainActivity and no layout is ever set. Otherwise a ViewPager
 * shows one Lottie animation, title and description per page, each taken by index from three
 * parallel arrays. The page-change listener and a first showPage(0) call keep the dot row and the
 * Skip button in step with the visible page. Register opens Brand_activity200, and onRestart
 * checks the session again each time the screen comes back into view.
 */
package com.telleno.ngage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.telleno.ngage.Authentication.Brand_activity200;
import com.telleno.ngage.Storage.Smorix;

/**
 * The launcher. A registered client (client_id saved by Brand_activity200) goes straight on to
 * MainActivity; anyone else sees the slider and can register.
 */
public class Brand_activityOnboarding extends AppCompatActivity {
    /**
     * Created before any view work because the client_id check in onCreate decides whether a
     * layout is needed at all.
     */
    Smorix session;
    ViewPager viewPager;
    TextView skip, terms, privacy;
    MaterialButton register;
    ImageView[] dots;

    /**
     * The page count comes from this array: getCount, the Skip target and the last-page test all
     * use its length. titles, descriptions and the dots are indexed by the same position, so all
     * four must keep the same length and order.
     */
    private final int[] animations = {R.raw.mobile_animation, R.raw.send_sms, R.raw.chatbot, R.raw.share};
    private final String[] titles = {
            "Auto-reply after every call",
            "Bulk WhatsApp and SMS",
            "Schedule and automate",
            "Posters and your mini website"
    };
    private final String[] descriptions = {
            "Send an SMS or WhatsApp message by itself when an incoming, outgoing or missed call ends.",
            "Reach your contact groups with one message, with an image if you like.",
            "Schedule messages and calls, answer with chatbot keywords and see what was sent.",
            "Share daily, festival and greeting posters with your name and logo, and your own website."
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        session = new Smorix(this);

        // Returning here skips setContentView, so every view field stays null on this path; only
        // isRegistered may run afterwards.
        if (isRegistered()) {
            session.callMainActivity(this);
            return;
        }

        setContentView(R.layout.activity_brand_onboarding);

        viewPager = findViewById(R.id.viewPager);
        skip = findViewById(R.id.btn_skip);
        register = findViewById(R.id.register);
        terms = findViewById(R.id.tv_terms);
        privacy = findViewById(R.id.tv_privacy);
        // Dot i stands for page i and showPage loops over this array, so another page would also
        // need another dot view here.
        dots = new ImageView[]{
                findViewById(R.id.slider_1),
                findViewById(R.id.slider_2),
                findViewById(R.id.slider_3),
                findViewById(R.id.slider_4)
        };

        viewPager.setAdapter(new SliderAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The listener reacts only to later page changes, so the dots and Skip state for the
        // starting page are set here by hand.
        showPage(0);

        // Jumps to the last index (3 with four animations); onPageSelected then calls showPage,
        // which hides Skip itself.
        skip.setOnClickListener(v -> viewPager.setCurrentItem(animations.length - 1));

        register.setOnClickListener(v -> startActivity(new Intent(this, Brand_activity200.class)));

        terms.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/terms"))));
        privacy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy"))));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the home screen after registering ends the app here instead of showing the
        // slider again.
        if (isRegistered()) {
            finish();
        }
    }

    private boolean isRegistered() {
        // Only presence is checked: any non-null stored value counts as registered.
        return session.get("client_id") != null;
    }

    /**
     * Marks the dot of the shown page and hides Skip on the last page.
     */
    private void showPage(int position) {
        for (int i = 0; i < dots.length; i++) {
            // Example: at position 2, dot 2 gets brand_color and dots 0, 1 and 3 get gray.
            dots[i].setBackgroundColor(ContextCompat.getColor(this, i == position ? R.color.brand_color : R.color.gray));
        }
        // INVISIBLE rather than GONE keeps Skip's space in the layout, so nearby views do not
        // shift on the last page.
        skip.setVisibility(position == animations.length - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    private class SliderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return animations.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so comparing
            // identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // attachToRoot is false because PagerAdapter expects instantiateItem to add the page
            // to the container itself, which the addView below does.
            View page = LayoutInflater.from(Brand_activityOnboarding.this).inflate(R.layout.onboarding_images_layout, container, false);
            LottieAnimationView lottie = page.findViewById(R.id.lottie);
            TextView title = page.findViewById(R.id.title);
            TextView description = page.findViewById(R.id.description);
            lottie.setAnimation(animations[position]);
            title.setText(titles[position]);
            description.setText(descriptions[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the page view that instantiateItem returned and added, so this removes
            // exactly that page.
            container.removeView((View) object);
        }
    }
}
