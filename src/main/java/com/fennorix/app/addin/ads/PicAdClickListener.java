/*
 * View click listener for the exit dialog's picture ad: it asks the dialog to open the ad, then
 * logs the click through the tracker.
 */
package com.fennorix.app.addin.ads;

import android.view.View;

import com.fennorix.app.entry.EventTracker;

final class PicAdClickListener implements View.OnClickListener {
  final ExitDialogController dialog;

  PicAdClickListener(ExitDialogController dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    this.dialog.openPicAd();
    this.dialog.tracker.trackEvent("clickGameExitPicAd", EventTracker.DEFAULT_CATEGORY);
  }
}
