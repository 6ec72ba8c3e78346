/*
 * Holds one notification's fields with plain accessors, and hasAction is its only logic. read and
 * important default to false. type, url and the action fields are raw strings, and nothing here
 * interprets them.
 */
package com.selvavio.app.model;

/**
 * One notification, filled from one entry of the "notifications" array of notifications.php.
 */
public class NotificationItem {
    private int id;
    private String type;
    private String title;
    private String body;
    private String url;
    private boolean read;
    private boolean important;
    /**
     * Only this field decides hasAction: an item with an actionType and an actionUrl but no label
     * reports no action.
     */
    private String actionLabel;
    private String actionType;
    private String actionUrl;
    /**
     * "yyyy-MM-dd HH:mm:ss", as RelativeTimeFormatter reads it.
     */
    private String createdAt;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getBody() { return body; }

    public void setBody(String body) { this.body = body; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public boolean isRead() { return read; }

    public void setRead(boolean read) { this.read = read; }

    public boolean isImportant() { return important; }

    public void setImportant(boolean important) { this.important = important; }

    public String getActionLabel() { return actionLabel; }

    public void setActionLabel(String actionLabel) { this.actionLabel = actionLabel; }

    public String getActionType() { return actionType; }

    public void setActionType(String actionType) { this.actionType = actionType; }

    public String getActionUrl() { return actionUrl; }

    public void setActionUrl(String actionUrl) { this.actionUrl = actionUrl; }

    public String getCreatedAt() { return createdAt; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    /**
     * True when there is a label to put on the action button.
     */
    public boolean hasAction() {
        // An empty label counts as no action, the same as null; a label made only of spaces is
        // non-empty and counts.
        return actionLabel != null && !actionLabel.isEmpty();
    }
}
