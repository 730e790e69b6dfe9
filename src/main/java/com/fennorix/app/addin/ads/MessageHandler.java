/*
 * Handler callback that passes posted messages on to the ad controller by their what code; every
 * branch returns false, so the Handler still treats each message as unhandled.
 */
package com.fennorix.app.addin.ads;

import android.os.Handler;
import android.os.Message;

final class MessageHandler implements Handler.Callback {
  final AdController controller;

  MessageHandler(AdController controller) {
    this.controller = controller;
  }

  // what == 0 forwards the message text to the controller, what == 1 shows the exit dialog
  @Override
  public final boolean handleMessage(Message message) {
    ExitDialogController exitDialog;
    switch (message.what) {
      default:
        return false;
      case 0:
        // message.obj must be non-null for this case, since toString is called on it.
        AdController.sendEvent(this.controller, message.obj.toString());
        return false;
      // Case 1 falls out of the switch into the dialog code below.
      case 1:
    }
    exitDialog = this.controller.getExitDialog();
    // When no exit dialog is available, the message is ignored.
    if (exitDialog != null) {
      exitDialog.show();
    }
    return false;
  }
}
