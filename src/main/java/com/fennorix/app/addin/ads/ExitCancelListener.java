/*
 * Click listener for the exit dialog's cancel button: it dismisses the dialog, logs a cancel event
 * through the dialog's tracker, then requests garbage collection.
 */
package com.fennorix.app.addin.ads;

import android.content.DialogInterface;

import com.fennorix.app.entry.EventTracker;

final class ExitCancelListener implements DialogInterface.OnClickListener {
  final ExitDialogController dialog;

  ExitCancelListener(ExitDialogController dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    this.dialog.tracker.trackEvent("clickGameExitCancel", EventTracker.DEFAULT_CATEGORY);
    // System.gc() only requests a collection; the runtime may ignore it.
    System.gc();
  }
}
