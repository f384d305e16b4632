/*
 * Read-only holder filled through the constructor. participants stays raw text, not a list, so
 * readers split or parse it themselves. personal is stored but no getter exposes it.
 */
package com.telleno.ngage.Models;

/**
 * A bulk WhatsApp group from bulk_storage.db. participants is the stored number list text, such as
 * "[a, b]". personal marks a group kept on this device.
 */
public class GroupsList {

    String id;

    String name;

    String participants;

    boolean personal;

    public GroupsList(String id, String name, String participants, boolean personal) {
        this.id = id;
        this.name = name;
        this.participants = participants;
        this.personal = personal;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParticipants() {
        return participants;
    }
}
