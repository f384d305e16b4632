/*
 * Read-only holder filled once in the constructor. The URL and the date stay plain text; nothing
 * is parsed or loaded here.
 */
package com.telleno.ngage.Posters.DailyPosters;

/**
 * A daily poster from the server: its image URL and its upload date text.
 */
public class DailyPosters {

    String poster;

    String date;

    public DailyPosters(String poster, String date) {
        this.poster = poster;
        this.date = date;
    }

    public String getPoster() {
        return poster;
    }

    public String getDate() {
        return date;
    }
}
