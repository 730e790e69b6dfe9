// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx;

/**
 * The running application (on Android, the activity).
 */
public interface Application {
    enum ApplicationType {
        Android, Desktop, HeadlessDesktop, WebGL, iOS
    }

    ApplicationType getType();

    /** Ends the application. */
    void exit();

    /** Runs the runnable on the main thread, after what is queued there. */
    void postRunnable(Runnable runnable);
}
