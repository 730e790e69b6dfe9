/*
 * Built with the controller, the tracker and the exit text. Each show builds a fresh AlertDialog
 * with the launcher icon as a clickable picture, and its listeners call back into exitGame and
 * openPicAd. The last dialog is kept, so a second show while it is up does nothing.
 */
package com.fennorix.app.addin.ads;

import android.app.AlertDialog;
import android.widget.ImageView;

import com.fennorix.app.entry.DrawableIds;
import com.fennorix.app.entry.Entry;
import com.fennorix.app.entry.EventTracker;
import com.fennorix.app.entry.StringIds;

/**
 * The dialog asked before the game exits: its text, a cancel button, a more-games button that
 * exits, and a picture ad that opens the link in the ad settings' exit_ad_url.
 */
public final class ExitDialogController {
    static final String AD_URL_KEY = "exit_ad_url";
    final EventTracker tracker;
    private final AdController controller;
    private final String text;
    /**
     * Holds only the latest dialog; show uses it to skip while that dialog is still on screen.
     */
    private AlertDialog dialog;

    ExitDialogController(AdController controller, EventTracker tracker, String text) {
        this.controller = controller;
        this.tracker = tracker;
        this.text = text;
    }

    /**
     * Builds a new dialog and shows it, unless the last one is still showing.
     */
    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Entry entry = controller.getEntry();
        // A new ImageView is made each time, since a view can have only one parent.
        ImageView picAd = new ImageView(entry);
        picAd.setImageResource(DrawableIds.icLauncher);
        picAd.setOnClickListener(new PicAdClickListener(this));
        dialog = new AlertDialog.Builder(entry)
                .setMessage(text)
                .setView(picAd)
                .setNegativeButton(android.R.string.cancel, new ExitCancelListener(this))
                .setPositiveButton(StringIds.moreGame, new ExitMoreGameListener(this))
                .show();
    }

    /**
     * Releases the platform and exits gdx, which finishes the activity.
     */
    void exitGame() {
        controller.getEntry().onExit();
    }

    /**
     * Without a configured link this does nothing.
     */
    void openPicAd() {
        String url = controller.settings.getProperty(AD_URL_KEY);
        // The literal text "null" in the settings also counts as no link.
        if (url != null && !url.equals("null")) {
            controller.getEntry().openUrl(url);
        }
    }
}
