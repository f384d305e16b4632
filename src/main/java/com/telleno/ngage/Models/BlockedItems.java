/*
 * Plain holder whose public fields are set once in the constructor, with no checks, so null values
 * pass through as given.
 */
package com.telleno.ngage.Models;

/**
 * A blocked contact from BlockedStorage: its row id, name and mobile number.
 */
public class BlockedItems {

    public String id;

    public String name;

    public String mobile;

    public BlockedItems(String id, String name, String mobile) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
    }
}
