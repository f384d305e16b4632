/*
 * Holds one poster string, set at construction and read back by getPoster.
 */
package com.telleno.ngage.Models;

public class Posters {

    String poster;

    public Posters(String poster) {
        this.poster = poster;
    }

    public String getPoster() {
        return poster;
    }
}
