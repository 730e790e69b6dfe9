// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;

/**
 * Runs the listener on the main thread. create and resize are posted by initializeForView, so they
 * run once the main looper runs after onCreate; render then runs every 16 ms while resumed, each
 * followed by the gesture listener's onUpdate. Pause, resume and destroy reach the listener (once
 * created) and the gesture listener's onPauseEvent, onResumeEvent and onExitEvent.
 */
public class AndroidApplication extends Activity implements Application {
    private static final long FRAME_MILLIS = 16L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private AndroidInput input;
    private View view;
    private boolean created;
    private boolean resumed;
    private int width;
    private int height;

    private final Runnable start = new Runnable() {
        @Override
        public void run() {
            // Called on the main thread from a posted runnable; gdx calls create on its GL thread
            // once the surface is ready.
            listener.create();
            created = true;
            resize(view.getWidth(), view.getHeight());
            if (resumed) {
                loop();
            }
        }
    };

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            listener.render();
            GestureDetector.GestureListener gestures = gestures();
            if (gestures != null) {
                gestures.onUpdate();
            }

            // A fixed 16 ms handler loop on the main looper; gdx renders continuously on its own
            // GL thread.
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /**
     * Sets Gdx's parts and returns the view to show. A null listener gives a view and nothing else.
     */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        input = new AndroidInput(this);
        view = new GameView(this);
        Gdx.app = this;
        // GL20 and Graphics are classes here, while in gdx both are interfaces; the view is a
        // plain View, not a GL surface.
        Gdx.gl = new GL20();
        Gdx.graphics = new Graphics();
        Gdx.input = input;
        Gdx.files = new Files(getAssets());
        if (listener != null) {
            handler.post(start);
        }

        return view;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public void exit() {
        // Finishes at once; gdx's exit posts finish to its handler instead.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (created) {
            listener.resume();
            loop();
        }

        GestureDetector.GestureListener gestures = gestures();
        if (gestures != null) {
            gestures.onResumeEvent();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        handler.removeCallbacks(frame);
        if (created) {
            listener.pause();
        }

        GestureDetector.GestureListener gestures = gestures();
        if (gestures != null) {
            gestures.onPauseEvent();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(start);
        handler.removeCallbacks(frame);
        GestureDetector.GestureListener gestures = gestures();
        if (gestures != null) {
            gestures.onExitEvent();
        }

        if (created) {
            created = false;
            listener.dispose();
        }

        super.onDestroy();
    }

    /** Keys the view did not get (it lacked focus) go to the processor too. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return input != null && input.key(keyCode, true) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return input != null && input.key(keyCode, false) || super.onKeyUp(keyCode, event);
    }

    private GestureDetector.GestureListener gestures() {
        // gdx's backend never calls gesture listeners itself; only this stub drives them from the
        // lifecycle.
        return listener instanceof GestureDetector.GestureListener ? (GestureDetector.GestureListener) listener : null;
    }

    private void loop() {
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    /** A view not laid out yet (0 size) gives the display's size instead. */
    private void resize(int w, int h) {
        if (w <= 0 || h <= 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            w = metrics.widthPixels;
            h = metrics.heightPixels;
        }

        width = w;
        height = h;
        listener.resize(w, h);
    }

    /** Draws nothing; hands touches and keys to Gdx.input's processor and size changes to resize. */
    private final class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            input.touch(event);
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return input.key(keyCode, true) || super.onKeyDown(keyCode, event);
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            return input.key(keyCode, false) || super.onKeyUp(keyCode, event);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (created && w > 0 && h > 0 && (w != width || h != height)) {
                resize(w, h);
            }
        }
    }
}
