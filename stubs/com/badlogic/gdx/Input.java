// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx;

public interface Input {
    /** Gets the text of a dialog: input on OK, canceled on cancel. */
    interface TextInputListener {
        void input(String text);

        void canceled();
    }

    /** Sets the processor that gets touches and keys. */
    void Mf(InputProcessor processor);

    /** Shows a dialog with title and a text field holding text. */
    void Mf(TextInputListener listener, String title, String text);
}
