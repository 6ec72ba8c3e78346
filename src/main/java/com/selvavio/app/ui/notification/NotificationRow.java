/*
 * Holds one row of the notification list. A row is either a header carrying only a label or an
 * item carrying only a NotificationItem, and type tells which.
 */
package com.selvavio.app.ui.notification;

import com.selvavio.app.model.NotificationItem;

/** Wrapper untuk item list: bisa berupa {@link NotificationItem} atau header grup. */
class NotificationRow {

    static final int TYPE_HEADER = 0;
    static final int TYPE_ITEM   = 1;

    final int type;
    final String headerLabel;
    final NotificationItem item;

    private NotificationRow(int type, String headerLabel, NotificationItem item) {
        this.type = type;
        this.headerLabel = headerLabel;
        this.item = item;
    }

    /**
     * The factories set the field that matches type and leave the other null.
     */
    static NotificationRow header(String label) {
        return new NotificationRow(TYPE_HEADER, label, null);
    }

    static NotificationRow item(NotificationItem item) {
        return new NotificationRow(TYPE_ITEM, null, item);
    }
}
