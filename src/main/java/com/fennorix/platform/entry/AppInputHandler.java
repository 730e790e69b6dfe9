/*
 * Routes libGDX input to the Application. Touch events first pass through GestureDetector, so the
 * GameRenderer given as its listener can see pans and pinches, and then reach the app's own touch
 * hooks. Key events go straight to the app, and every handler returns true, marking the event as
 * consumed.
 */
package com.fennorix.platform.entry;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.input.GestureDetector;

public final class AppInputHandler extends GestureDetector {
    private Application app;

    public AppInputHandler(Application app, GameRenderer renderer) {
        super(renderer);
        this.app = app;
    }

    @Override
    public final boolean keyDown(int keycode) {
        // The back key goes only to onBackKeyPressed and never reaches onKeyDown.
        if (keycode == Input.Keys.BACK) {
            app.onBackKeyPressed();
        } else {
            app.onKeyDown(keycode);
        }

        return true;
    }

    @Override
    public final boolean touchDragged(int x, int y, int pointer) {
        // The detector runs first, so a pan it reports reaches the renderer before onTouchDragged
        // is called.
        super.touchDragged(x, y, pointer);
        app.onTouchDragged(x, y, pointer);
        return true;
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {
        super.touchDown(x, y, pointer, button);
        app.onTouchDown(x, y, pointer);
        return true;
    }

    @Override
    public final boolean keyUp(int keycode) {
        app.onKeyUp(keycode);
        return true;
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        super.touchUp(x, y, pointer, button);
        app.onTouchUp(x, y, pointer);
        return true;
    }
}
