/*
 * Shows a WebView in a separate window above the activity, placed and sized in design coordinates
 * scaled to the real screen. Setters only change the layout parameters. applyLayout, loadUrl and
 * close push the window work to the UI thread through three stored runnables. Scale comes from
 * Application.updateOverlayScale, and dispose marks the overlay destroyed before closing it.
 */
package com.fennorix.platform.entry;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fennorix.engine.services.WebOverlay;

public final class WebViewOverlay implements WebOverlay {
	/**
	 * Real-to-design ratio; it is zero until setScale runs, so bounds set earlier become zero.
	 */
	private float scaleX;
	private float scaleY;
	private Activity activity;
	private WebView webView;
	private LinearLayout container;
	private WindowManager.LayoutParams layoutParams;
	private WindowManager windowManager;
	private String pendingUrl;
	/**
	 * True while an update is posted and no setter has run since; each setter clears it, so the
	 * next applyLayout posts again.
	 */
	private boolean updateScheduled;
	private boolean removeScheduled;
	private boolean destroyed;
	private int yOffset;
	private Runnable updateRunnable;
	private Runnable loadRunnable;
	private Runnable removeRunnable;

	/**
	 * Made by Application.onCreate. The page is added to the activity's window on the first
	 * loadUrl, and a removal is due from then on.
	 */
	public WebViewOverlay(Activity activity) {
		this.activity = activity;
		windowManager = activity.getWindowManager();
		webView = new WebView(activity);
		container = new LinearLayout(activity);
		container.addView(webView, new LinearLayout.LayoutParams(-1, -1));
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		// FLAG_NOT_TOUCH_MODAL lets touches outside the page reach the game window behind it.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		loadRunnable = () -> {
			if (container.getParent() == null) {
				windowManager.addView(container, layoutParams);
				removeScheduled = true;
			}
			webView.loadUrl(pendingUrl);
		};
		updateRunnable = () -> {
			if (container.getParent() != null) {
				windowManager.updateViewLayout(container, layoutParams);
			}
		};
		removeRunnable = () -> {
			if (container != null && container.getParent() != null) {
				windowManager.removeView(container);
			}
		};
	}

	@Override
	public final void close() {
		// The first close after a load only posts the window removal and clears removeScheduled.
		// The WebView and fields are released only by a close made when no removal is due and
		// dispose has already run.
		if (removeScheduled) {
			removeScheduled = false;
			activity.runOnUiThread(removeRunnable);
		} else if (destroyed) {
			activity = null;
			layoutParams = null;
			webView.destroy();
			webView = null;
			container = null;
			windowManager = null;
			loadRunnable = null;
			removeRunnable = null;
			updateRunnable = null;
		}

	}

	public final void setScale(float x, float y) {
		scaleX = x;
		scaleY = y;
	}

	@Override
	public final void setX(int x) {
		layoutParams.x = (int) (x * scaleX);
		updateScheduled = false;
	}

	@Override
	public final void setBounds(int x, int y, int width, int height) {
		// Example: with scale 2, bounds (10, 20, 300, 100) become x 20, y 40, width 600 and height
		// 200, with yOffset subtracted from y.
		layoutParams.x = (int) (x * scaleX);
		layoutParams.y = -yOffset + (int) (y * scaleY);
		layoutParams.width = (int) (width * scaleX);
		layoutParams.height = (int) (height * scaleY);
		updateScheduled = false;
	}

	@Override
	public final void setHeight(int height) {
		layoutParams.height = (int) (height * scaleY);
		updateScheduled = false;
	}

	public final void goBack() {
		webView.goBack();
	}

	public final void goForward() {
		webView.goForward();
	}

	public final void loadUrl(String url) {
		// Stored first because the runnable reads pendingUrl only when it runs; two calls made
		// before it runs both load the later URL.
		pendingUrl = url;
		activity.runOnUiThread(loadRunnable);
	}

	@Override
	public final void dispose() {
		destroyed = true;
		close();
	}

	public final void refresh() {
		webView.reload();
	}

	@Override
	public final void applyLayout() {
		if (!updateScheduled) {
			updateScheduled = true;
			activity.runOnUiThread(updateRunnable);
		}

	}

	@Override
	public final void setY(int y) {
		layoutParams.y = -yOffset + (int) (y * scaleY);
		updateScheduled = false;
	}

	@Override
	public final void setWidth(int width) {
		layoutParams.width = (int) (width * scaleX);
		updateScheduled = false;
	}
}
