/*
 * Plain holder set once in the constructor. contacts is kept as raw text, so the reader must parse
 * it.
 */
package com.telleno.ngage.Models;

/**
 * A contact group from chats.db: its id, its name and its contacts as the stored JSON array text.
 */
public class GROUP_ITEMS {

    public String id;

    public String name;

    public String contacts;

    public GROUP_ITEMS(String id, String name, String contacts) {
        this.id = id;
        this.name = name;
        this.contacts = contacts;
    }
}
