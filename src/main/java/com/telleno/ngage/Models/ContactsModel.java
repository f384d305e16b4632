/*
 * Plain holder filled in the constructor. The public fields and the getters return the same
 * values, and because the fields are not final a caller can still change them.
 */
package com.telleno.ngage.Models;

/**
 * A device contact: a display name and a phone number. The adapters read the public fields, the
 * picker's search reads the getters.
 */
public class ContactsModel {

    public String name;

    public String number;

    public ContactsModel(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
