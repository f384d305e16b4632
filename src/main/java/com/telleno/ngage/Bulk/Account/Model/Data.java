/*
 * Holds the details of one messaging instance as carried in ApiResponse.data: identity and profile
 * fields, callback URLs, quota and usage counters, feature switches, validity values and login
 * state, with the owning account nested in user. Fields are public and carry no logic, and
 * timestamps and validity values are kept as plain strings.
 */
package com.telleno.ngage.Bulk.Account.Model;

public class Data {

    public String id;
    public String name;
    public String profileName;
    public String profilePicture;

    public String qrcode;
    public String webhookUrl;
    public String deliveryUrl;

    public boolean isNotifInstance;

    public int quota;

    public int todayUsage;
    public int instanceUsage;

    public String userId;

    public Users user;

    public String createdAt;
    public String updatedAt;

    public boolean inboxEnabled;
    public boolean webhookEnabled;
    public String webhookMode;

    public boolean deliveryEnabled;
    public boolean includeDocument;
    public boolean attachMedia;

    public String quotaValidity;
    public String unlimitedValidity;

    public String nodeId;

    public boolean isLoggedIn;

    public String connectedNumeber;
    public String loginType;
}
