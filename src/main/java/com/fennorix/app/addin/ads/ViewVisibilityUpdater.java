/*
 * Runnable that applies the controller's visible flag to its ad container; both fields are read
 * when it runs, not when it is created.
 */
package com.fennorix.app.addin.ads;

import android.view.View;

final class ViewVisibilityUpdater implements Runnable {
  final AdController controller;

  ViewVisibilityUpdater(AdController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    // Does nothing while no container is set.
    if (this.controller.adContainer != null) {
      int visibility = View.VISIBLE;
      if (!this.controller.visible) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        visibility = View.GONE;
      }
      this.controller.adContainer.setVisibility(visibility);
    }
  }
}
