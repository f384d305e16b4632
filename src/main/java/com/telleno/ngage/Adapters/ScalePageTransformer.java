/*
 * Shrinks and fades each ViewPager page as it moves off center, and raises only the fully centered
 * page above its neighbours.
 */
package com.telleno.ngage.Adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scaleFactor = Math.max(MIN_SCALE, MAX_SCALE - Math.abs(position));
        // Alpha maps scale 0.75..1.0 linearly onto 0.5..1.0. At position 0.1, scale is 0.9 and
        // alpha is 0.5 + 0.6 * 0.5 = 0.8. From offset 0.25 outward, both stay at their minimum.
        float alpha = 0.5f + (scaleFactor - MIN_SCALE) / (MAX_SCALE - MIN_SCALE) * (1 - 0.5f);

        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(alpha);

        // Adjust translationZ to make center item appear above others
        page.setTranslationZ(scaleFactor == MAX_SCALE ? 10f : 0f);
    }
}
