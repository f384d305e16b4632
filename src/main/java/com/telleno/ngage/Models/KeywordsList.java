/*
 * Read-only holder set once in the constructor, with one getter per field. Values come back
 * exactly as passed, with no trimming or checks.
 */
package com.telleno.ngage.Models;

/**
 * A chatbot keyword with its reply message. id is the server's id, or "-1" when it sent none.
 */
public class KeywordsList {

    String id;

    String keyword;

    String message;

    public KeywordsList(String id, String keyword, String message) {
        this.id = id;
        this.keyword = keyword;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMessage() {
        return message;
    }
}
