package com.fennorix.platform.entry;

import com.badlogic.gdx.input.GestureDetector;

/**
 * Passes gdx input to the Application hooks, letting GestureDetector see touch events first. Every
 * handler returns true, so events are always consumed.
 */
public final class AppInputHandler extends GestureDetector {
    private Application app;

    public AppInputHandler(Application app, GameRenderer renderer) {
        super(renderer);
        this.app = app;
    }

    @Override
    public final boolean Mf(int i) {
        // Key code 4 goes only to onBackKeyPressed and never reaches onKeyDown.
        if (i == 4) {
            app.onBackKeyPressed();
        } else {
            app.onKeyDown(i);
        }

        return true;
    }

    @Override
    public final boolean touchDragged(int x, int y, int i) {
        super.touchDragged(x, y, i);
        app.onTouchDragged(x, y, i);
        return true;
    }

    @Override
    public final boolean Mf(int x, int y, int i, int button) {
        super.Mf(x, y, i, button);
        app.onTouchDown(x, y, i);
        return true;
    }

    @Override
    public final boolean so(int i) {
        app.onKeyUp(i);
        return true;
    }

    @Override
    public final boolean so(int x, int y, int i, int button) {
        super.so(x, y, i, button);
        app.onTouchUp(x, y, i);
        return true;
    }
}
