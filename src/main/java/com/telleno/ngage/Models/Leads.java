/*
 * Read-only row holder filled once in the constructor, with one getter per column and no checks on
 * any value.
 */
package com.telleno.ngage.Models;

/**
 * One row of the chats.db leads table. attachment is the stored image bytes, or null.
 */
public class Leads {

    String id;

    String mobile;

    String status;

    String source;

    String remarks;

    byte[] attachment;

    public Leads(String id, String mobile, String status, String source, String remarks, byte[] attachment) {
        this.id = id;
        this.mobile = mobile;
        this.status = status;
        this.source = source;
        this.remarks = remarks;
        this.attachment = attachment;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getSource() {
        return source;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Returns the same array the constructor received, not a copy, so changes made through it also
     * show in this object.
     */
    public byte[] getAttachment() {
        return attachment;
    }
}
