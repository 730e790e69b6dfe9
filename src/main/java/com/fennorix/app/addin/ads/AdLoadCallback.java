package com.fennorix.app.addin.ads;

import com.fennorix.common.callback.ResultCallback;

/**
 * Creates the exit dialog from a load result.
 */
final class AdLoadCallback implements ResultCallback {
  final AdController controller;

  AdLoadCallback(AdController paramAdController) {
    this.controller = paramAdController;
  }

  @Override
  public final void onResult(int paramInt, String paramString) {
    // Only result 1 builds a new dialog. Any other result keeps the previous one, which may be
    // null.
    if (paramInt == 1) {
      this.controller.exitDialog = new ExitDialogController(this.controller, this.controller.tracker, paramString);
    }
  }
}
