/*
 * Click listener for the exit dialog's more-games button: it dismisses the dialog, calls exitGame,
 * logs the click through the tracker, then requests garbage collection.
 */
package com.fennorix.app.addin.ads;

import android.content.DialogInterface;

import com.fennorix.app.entry.EventTracker;

final class ExitMoreGameListener implements DialogInterface.OnClickListener {
  final ExitDialogController dialog;

  ExitMoreGameListener(ExitDialogController dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    this.dialog.exitGame();
    // The event is logged only after exitGame returns without throwing.
    this.dialog.tracker.trackEvent("clickGameExitMoreGame", EventTracker.DEFAULT_CATEGORY);
    System.gc();
  }
}
