// Stand-in for a game server's request, not the real one: the request is built and kept, never sent.
package utils.gamebox.req;

import android.app.Activity;

import com.game.plugin.protocol;

/**
 * Builds the start request the game would post to its server.
 */
public final class ProtocolBase {
    /** The last request built, for tests to read. */
    public static String lastRequest;

    private ProtocolBase() {}

    public static void postRequest(Activity activity) {
        lastRequest = "package=" + activity.getPackageName() + "&version=" + protocol.versionCode;
    }
}
