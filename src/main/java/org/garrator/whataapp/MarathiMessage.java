/*
 * Immutable pair of a poster name and a message text, set once by the constructor and read back
 * through two getters.
 */
package org.garrator.whataapp;

public class MarathiMessage {
    private final String name;
    private final String message;

    public MarathiMessage(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
