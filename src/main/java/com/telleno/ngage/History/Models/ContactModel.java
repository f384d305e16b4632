/*
 * Holds one call-log entry as plain strings, set one by one through the setters after the
 * no-argument constructor. Nothing is parsed or checked, so a field that is never set stays null.
 * id and isWhatsApp can be set but have no getter and are package-private, so only code in this
 * package can read them back.
 */
package com.telleno.ngage.History.Models;

/**
 * One call-log entry as the History screens build it. The five text fields are public because
 * BrandPDF reads them directly; the same values are also reachable through the getters.
 */
public class ContactModel {

    String id;

    public String name;

    public String mobileNumber;

    public String callType;

    public String date;

    public String duration;

    /**
     * Set only through setIsWhatsApp, and false when never set.
     */
    boolean isWhatsApp;

    public ContactModel() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIsWhatsApp(boolean isWhatsApp) {
        this.isWhatsApp = isWhatsApp;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getCallType() {
        return callType;
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }
}
