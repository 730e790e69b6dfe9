// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;

/**
 * Turns touches of the first two pointers into gestures: a drag of one pointer is a pan, a drag
 * while both are down is a pinch. Keys are not handled.
 */
public class GestureDetector implements InputProcessor {
    /**
     * Gets the gestures, and from the Android backend the frame and activity hooks.
     */
    public interface GestureListener {
        boolean pan(float x, float y, float deltaX, float deltaY);

        boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);

        /** After every rendered frame. */
        boolean onUpdate();

        /** Activity paused. */
        boolean onPauseEvent();

        /** Activity destroyed. */
        boolean onExitEvent();

        /** Activity resumed. */
        boolean onResumeEvent();
    }

    private final GestureListener listener;
    private final boolean[] down = new boolean[2];
    private final Vector2[] pointers = {new Vector2(), new Vector2()};
    private Vector2 initialPointer1;
    private Vector2 initialPointer2;
    private boolean pinching;
    private float lastX;
    private float lastY;

    public GestureDetector(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        if (pointer > 1) {
            return false;
        }

        down[pointer] = true;
        set(pointers[pointer], x, y);
        pinching = down[0] && down[1];
        if (pinching) {
            initialPointer1 = new Vector2(pointers[0].x, pointers[0].y);
            initialPointer2 = new Vector2(pointers[1].x, pointers[1].y);
        } else {
            lastX = x;
            lastY = y;
        }

        // The listener never hears of a touch, while libGDX calls its touchDown and later tap,
        // long press or fling.
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if (pointer > 1 || !down[pointer]) {
            return false;
        }

        set(pointers[pointer], x, y);
        if (pinching) {
            // Only pinch is called here, while libGDX also calls zoom with the pointer distances.
            return listener.pinch(initialPointer1, initialPointer2, pointers[0], pointers[1]);
        }

        // Any drag pans at once, while libGDX waits for the pointer to leave its tap square first.
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        lastX = x;
        lastY = y;
        return listener.pan(x, y, deltaX, deltaY);
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (pointer > 1 || !down[pointer]) {
            return false;
        }

        down[pointer] = false;
        if (pinching) {
            // The pointer still down pans on from where it is.
            pinching = false;
            Vector2 rest = pointers[1 - pointer];
            lastX = rest.x;
            lastY = rest.y;
        }

        return false;
    }

    private static void set(Vector2 v, float x, float y) {
        v.x = x;
        v.y = y;
    }
}
