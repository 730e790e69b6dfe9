// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

/**
 * Hands the view's touches and keys to the processor at once, on the main thread, and shows the
 * text dialog.
 */
final class AndroidInput implements Input {
    private final Activity activity;
    private InputProcessor processor;

    AndroidInput(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void getTextInput(final TextInputListener listener, final String title, final String text) {
        activity.runOnUiThread(() -> {
            final EditText field = new EditText(activity);
            field.setSingleLine();
            field.setText(text);
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setView(field)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.input(field.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.canceled())
                    .setOnCancelListener(dialog -> listener.canceled())
                    .show();
        });
    }

    /** Key down or up; false when there is no processor or it did not handle the key. */
    boolean key(int keycode, boolean isDown) {
        if (processor == null) {
            return false;
        }

        // Only keyDown and keyUp are called; gdx's input also reports typed characters to
        // keyTyped.
        return isDown ? processor.keyDown(keycode) : processor.keyUp(keycode);
    }

    /** Each pointer's down, up and move, in view coordinates (y down), with button 0. */
    void touch(MotionEvent event) {
        if (processor == null) {
            return;
        }

        int index = event.getActionIndex();
        // gdx queues touch events and passes them to the processor on the render thread before the
        // next frame.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                processor.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchUp((int) event.getX(i), (int) event.getY(i), event.getPointerId(i), 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
            default:
                break;
        }
    }
}
