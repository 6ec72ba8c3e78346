/*
 * Immutable value pairing a title and subtitle with one of three status values, all set once in
 * the constructor.
 */
package com.selvavio.app.model;

public class FileStatusItem {

    public enum StatusType {
        DONE,
        PENDING,
        WARNING
    }

    private final String title;
    private final String subtitle;
    /**
     * May be null, because the constructor does not check its arguments.
     */
    private final StatusType statusType;

    public FileStatusItem(String title, String subtitle, StatusType statusType) {
        this.title = title;
        this.subtitle = subtitle;
        this.statusType = statusType;
    }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public StatusType getStatusType() { return statusType; }
}
