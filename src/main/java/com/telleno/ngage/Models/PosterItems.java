/*
 * Pairs a poster string with a video string; both are set in the constructor, read through
 * getters, and have no setters.
 */
package com.telleno.ngage.Models;

public class PosterItems {

    String poster;

    String video;

    public PosterItems(String poster, String video) {
        this.poster = poster;
        this.video = video;
    }

    public String getPoster() {
        return poster;
    }

    public String getVideo() {
        return video;
    }
}
