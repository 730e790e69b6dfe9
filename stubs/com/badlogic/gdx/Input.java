// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx;

public interface Input {
    /** Key codes, the same as Android's. */
    final class Keys {
        public static final int BACK = 4;
    }

    /** Gets the text of a dialog: input on OK, canceled on cancel. */
    interface TextInputListener {
        void input(String text);

        void canceled();
    }

    /** Sets the processor that gets touches and keys. */
    void setInputProcessor(InputProcessor processor);

    /** Shows a dialog with title and a text field holding text. */
    void getTextInput(TextInputListener listener, String title, String text);
}
