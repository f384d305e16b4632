/*
 * Read-only holder of one feedback message, filled only through the constructor. The id is stored
 * but has no getter, so outside the package only user, message and response can be read.
 */
package com.telleno.ngage.Models;

/**
 * A feedback chat message: its id, the sender (an e-mail), the text and the support response.
 */
public class ChatItems {

    String id;

    String user;

    String message;

    String response;

    public ChatItems(String id, String user, String message, String response) {
        this.id = id;
        this.user = user;
        this.message = message;
        this.response = response;
    }

    public String getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }
}
