/*
 * Holds a drawable resource id with a title; `getPoster` returns the resource id, not an image
 * URL.
 */
package com.telleno.ngage.Adapters;

public class PostersMain {

    private int drawableResId;
    private String title;

    public PostersMain(int drawableResId, String title) {
        this.drawableResId = drawableResId;
        this.title = title;
    }

    public int getPoster() {
        return drawableResId;
    }

    public String getTitle() {
        return title;
    }
}
