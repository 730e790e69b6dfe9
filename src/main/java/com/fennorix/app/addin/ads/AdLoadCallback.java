/*
 * Result callback that, when the result is 1, builds a new exit dialog controller from the ad
 * controller, its tracker and the returned text; any other result changes nothing.
 */
package com.fennorix.app.addin.ads;

import com.fennorix.common.callback.ResultCallback;

final class AdLoadCallback implements ResultCallback {
  final AdController controller;

  AdLoadCallback(AdController controller) {
    this.controller = controller;
  }

  @Override
  public final void onResult(int result, String text) {
    if (result == 1) {
      this.controller.exitDialog = new ExitDialogController(this.controller, this.controller.tracker, text);
    }
  }
}
