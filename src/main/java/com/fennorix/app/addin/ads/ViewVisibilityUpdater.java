package com.fennorix.app.addin.ads;

import android.view.View;

/**
 * Applies the controller's visible flag to the ad container.
 */
final class ViewVisibilityUpdater implements Runnable {
  final AdController controller;

  ViewVisibilityUpdater(AdController paramAdController) {
    this.controller = paramAdController;
  }

  @Override
  public final void run() {
    // Without a container, this does nothing.
    if (this.controller.adContainer != null) {
      View localRelativeLayout = this.controller.adContainer;
      int i = 0;
      if (!this.controller.visible) {
        // View.GONE
        i = 8;
      }
      // Zero is View.VISIBLE.
      localRelativeLayout.setVisibility(i);
    }
  }
}
