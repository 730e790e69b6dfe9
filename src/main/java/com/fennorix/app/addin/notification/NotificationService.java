/*
 * Static holder for notification flags and ids; it has no instances and no behaviour.
 */
package com.fennorix.app.addin.notification;

/**
 * Push notification settings the game fills in before it starts.
 */
public final class NotificationService {
    public static boolean enabled;
    /** Drawable id of the small icon. */
    public static int smallIcon;
    public static int notificationId;

    private NotificationService() {}
}
