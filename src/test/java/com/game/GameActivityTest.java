/*
 * Checks GameActivity under Robolectric by building and setting it up before each test, then
 * advancing the main looper by hand with idle so that posted work, frames and dialogs run in a
 * known order. Each test follows one path from Android into the game: startup settings and
 * add-ins, the splash and engine start, locale to language, keys and touches into registered
 * script functions, screen broadcasts pausing the logic, the text dialog callback, the web overlay
 * window, and the file and math helpers. GameEngine and GameWorld are reached through their
 * getInstance singletons, so state set early in a test, such as a started timer, is read later in
 * that test. Frames only advance when idle runs, so each assertion comes after the idle call whose
 * frames it needs.
 */
package com.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.fennorix.app.addin.ads.AdController;
import com.fennorix.app.addin.android.AndroidUtilsAddon;
import com.fennorix.app.addin.billing.googleplay.GooglePlayBillingAddon;
import com.fennorix.app.addin.config.ConfigAddon;
import com.fennorix.engine.config.RuntimeConfig;
import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.host.TextInputCallback;
import com.fennorix.engine.logic.world.GameWorld;
import com.fennorix.engine.util.PackageKeys;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.fennorix.platform.entry.Application;
import com.fennorix.platform.entry.GameRenderer;
import com.fennorix.platform.entry.Platform;
import com.fennorix.platform.entry.WebViewOverlay;
import com.fennorix.platform.math.TrigMath;
import com.fennorix.platform.runtime.Storage;

import net.thdl.THAdsManager;

import utils.gamebox.req.ProtocolBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fennorix.platform.entry")
public class GameActivityTest {
    /**
     * Kept so a test can drive later lifecycle steps (pause, resume, destroy) on the same activity
     * that launch built.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    /**
     * Filled by the script functions that record registers, in the order the engine calls them,
     * and compared as one string.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Runs main-looper tasks that fall due within millis of simulated time; idle(0) runs only what
     * is already due, such as a just-posted dialog or broadcast, while idle(16) also covers one 16
     * ms frame step.
     */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Before
    public void launch() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // every test begins with a resumed activity.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    /** The game's start; the README's start command runs this and reads what it prints. */
    @Test
    public void start() {
        // The first child of android.R.id.content is the view that was passed to setContentView.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        GameEngine engine = GameEngine.getInstance();
        System.out.println("content view: " + view.getClass().getName() + ", orientation "
                + activity.getRequestedOrientation() + ", language " + activity.getLanguage());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The AND is nonzero only when FLAG_FULLSCREEN is among the window's flags.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // By the time setup returns, RuntimeConfig.packageKey must equal the key that
        // PackageKeys.derive makes from this package name.
        assertEquals(PackageKeys.derive(activity.getPackageName()), RuntimeConfig.packageKey);
        // Launch must leave text/en.txt under getFilesDir().
        assertTrue(new File(activity.getFilesDir(), "text/en.txt").exists());
        // onStart posted the game server's request and loaded the reward ad (stand-ins).
        assertTrue(ProtocolBase.lastRequest.contains(activity.getPackageName()));
        assertEquals("reward", THAdsManager.lastRequest);
        // getAddin looks each add-in up by its class; the simple name becomes the failure message,
        // so a null shows which add-in was not registered.
        for (Class<?> type : new Class<?>[]{AdController.class, GooglePlayBillingAddon.class, ConfigAddon.class, AndroidUtilsAddon.class}) {
            assertNotNull(type.getSimpleName(), activity.getAddin(type));
        }
        // The first frame shows the splash; the engine starts with the language on the next one.
        assertEquals("", engine.getText(0));
        // 16 ms of looper time lets the next frame run, and on that frame the engine starts and
        // fills text 0.
        idle(16);
        assertEquals("open, 3, door", engine.getText(0));
        // Timer 1 starts counting logic frames here, so its value after idle(1000) is the number
        // of logic frames in one simulated second.
        GameWorld.getInstance().startTimer((short) 1);
        idle(1000);
        System.out.println("frames drawn: " + engine.getFrameCount() + ", text 0: " + engine.getText(0)
                + ", logic frames in 1 s: " + GameWorld.getInstance().getTimer((short) 1));
        // Seconds since create reach the engine, which runs 30 logic frames a second.
        assertTrue(engine.getFrameCount() > 50);
        // A delta of 2 accepts 28 to 32, because the edges of the second can fall in the middle of
        // a logic frame.
        assertEquals(30, GameWorld.getInstance().getTimer((short) 1), 2);
    }

    /**
     * Builds a renderer by hand with a 960 x 540 design size and calls create directly, without
     * idling the looper, so the view listener and text 0 must both be ready by the time create
     * returns.
     */
    @Test
    public void withoutASplashTheEngineStartsAtCreate() {
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        boolean[] ready = new boolean[1];
        GameRenderer renderer = new GameRenderer(activity, 960, 540);
        renderer.setViewListener(() -> ready[0] = true);
        // Assets without configs/startup.jpg.
        Gdx.files = new Files(Resources.getSystem().getAssets());
        renderer.create();
        assertTrue(ready[0]);
        assertEquals("open, 3, door", GameEngine.getInstance().getText(0));
    }

    /**
     * Each case sets resource qualifiers and builds a fresh activity, because setQualifiers
     * applies only to activities built after it.
     */
    @Test
    public void languageFollowsTheLocale() {
        // Pairs of qualifier and expected language: zh-rHK maps to zh_TW like zh-rTW, and fr
        // passes through as fr.
        String[][] cases = {{"zh-rCN", "zh_CN"}, {"zh-rTW", "zh_TW"}, {"zh-rHK", "zh_TW"}, {"fr", "fr"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            assertEquals(c[1], Robolectric.buildActivity(GameActivity.class).setup().get().getLanguage());
        }
    }

    /**
     * Registers each name as a script function that appends the name and its arguments to calls;
     * for example onTouchDown called with 10, 20 and 0 is recorded as onTouchDown[10, 20, 0].
     */
    private void record(String... names) {
        for (String name : names) {
            GameEngine.getInstance().getScriptRunner().register(name, args -> calls.add(name + java.util.Arrays.toString(args)));
        }
    }

    /**
     * Builds an event with one pointer per point, with ids 0, 1 and so on in order; the action
     * must already carry any pointer-index bits.
     */
    private static MotionEvent touch(int action, float[]... points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // After the coordinates come metaState, buttonState, xPrecision, yPrecision, deviceId,
        // edgeFlags, source and flags; all are 0 except the two precisions, which are 1.
        return MotionEvent.obtain(0, 0, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void inputReachesTheGame() {
        // One frame runs first so the engine and its script runner exist before the functions are
        // registered.
        idle(16);
        record("onKeyDown", "onKeyUp", "onTouchDown", "onTouchDragged", "onTouchUp", "onGesturePan", "onMultiTouch");
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // KEYCODE_A is 29, which is the argument that onKeyDown and onKeyUp record.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[]{10, 20}));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[]{30, 50}));
        // The pointer index 1 is shifted into the action bits, so the new touch is pointer 1 at
        // (100, 100).
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{30, 50}, new float[]{100, 100}));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[]{20, 40}, new float[]{120, 110}));
        // This up carries only pointer 0, so the only up expected is onTouchUp for id 0.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new float[]{20, 40}));
        // Traced: the move from (10, 20) to (30, 50) is a pan of dx 20 and dy 30, recorded before
        // the drag; the second down gets id 1; each two-pointer move drags both ids in order;
        // while two pointers are down, onMultiTouch is recorded after the second down and after
        // pointer 0's drag.
        assertEquals("[onKeyDown[29], onKeyUp[29], onTouchDown[10, 20, 0], "
                + "onGesturePan[30.0, 50.0, 20.0, 30.0], onTouchDragged[30, 50, 0], onTouchDown[100, 100, 1], onMultiTouch[], "
                + "onTouchDragged[20, 40, 0], onMultiTouch[], onTouchDragged[120, 110, 1], onTouchUp[20, 40, 0]]",
                calls.toString());
        // Back asks to exit, which shows the exit dialog, and never reaches onKeyDown.
        calls.clear();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The exit dialog is posted, so idle(0) is needed before it can be showing.
        idle(0);
        assertEquals("[]", calls.toString());
        // getLatestAlertDialog returns the most recently created dialog, which here is the exit
        // dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * The timer is started before the screen goes off, so a zero later shows that the logic did
     * not run at all, rather than that the timer was never started.
     */
    @Test
    public void screenEventsGateTheLifecycle() {
        idle(16);
        GameWorld.getInstance().startTimer((short) 1);
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast reaches the activity's receiver only when the looper runs.
        idle(0);
        controller.pause().resume();
        // Resumed while the screen was off: frames run, the logic does not.
        idle(500);
        // Frames ran for 500 ms, yet not a single logic frame was counted.
        assertEquals(0, GameWorld.getInstance().getTimer((short) 1));
        activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(500);
        // At 30 logic frames a second, 500 ms after USER_PRESENT gives about 15, which clears the
        // floor of 10.
        assertTrue(GameWorld.getInstance().getTimer((short) 1) > 10);
    }

    /**
     * The callback joins ok and text into one string, so a null text shows up as "null".
     */
    @Test
    public void textInputDialog() {
        String[] result = new String[1];
        TextInputCallback callback = (ok, text) -> result[0] = ok + " " + text;
        activity.onShowResult("Name", "Bob", callback);
        // onShowResult posts the dialog, and idle(0) runs that post before the dialog is looked
        // up.
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the text field, prefilled with the given text.
        EditText field = (EditText) shadowOf(dialog).getView();
        assertEquals("Bob", field.getText().toString());
        field.setText("Ann");
        // The field is edited before OK, which shows that the callback receives the text as it
        // stands at click time, not the initial text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("true Ann", result[0]);
        activity.onShowResult("Name", "Bob", callback);
        idle(0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        // Cancel gives ok as false and a null text, even though the field still holds Bob.
        assertEquals("false null", result[0]);
    }

    /**
     * Lists the views added straight to the activity's window manager, in the order they were
     * added; the overlay's container appears here, apart from the content view.
     */
    private List<View> windowViews() {
        return ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
    }

    @Test
    public void webOverlayShowsPlacesAndCloses() {
        idle(16);
        WebViewOverlay overlay = (WebViewOverlay) activity.getWebOverlay();
        // Counted before loading, so the overlay's container will be the view at index before.
        int before = windowViews().size();
        overlay.loadUrl("file:///android_asset/configs/startup.jpg");
        idle(0);
        List<View> views = windowViews();
        assertEquals(before + 1, views.size());
        View container = views.get(before);
        // The container's first child is the WebView, and Robolectric's shadow records the last
        // URL it loaded.
        assertEquals("file:///android_asset/configs/startup.jpg",
                shadowOf((android.webkit.WebView) ((ViewGroup) container).getChildAt(0)).getLastLoadedUrl());
        // Design coordinates are scaled by real size over design size (960 x 540).
        overlay.setBounds(100, 50, 200, 100);
        overlay.applyLayout();
        idle(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        // For example, on a 1920 x 1080 screen, x 100 becomes 200 and height 100 becomes 200; the
        // int cast drops any fraction.
        assertEquals((int) (100 * activity.getScreenWidth() / 960f), params.x);
        assertEquals((int) (100 * activity.getScreenHeight() / 540f), params.height);
        overlay.close();
        idle(0);
        assertEquals(before, windowViews().size());
        // The overlay goes with the rest of the platform when the game exits.
        activity.onExit();
        // onExit clears the overlay and finishes the activity; after destroy the engine singleton
        // is gone, so getInstance returns null.
        assertNull(activity.getWebOverlay());
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertNull(GameEngine.getInstance());
    }

    @Test
    public void helpers() throws Exception {
        Application.saveFile("saves/", "a.txt", new byte[]{1, 2});
        assertArrayEquals(new byte[]{1, 2}, activity.copyStorageFile("saves/", "a.txt"));
        // The name is joined straight onto getFilesDirPath() with no separator, so that path must
        // end with one.
        assertTrue(new File(activity.getFilesDirPath() + "saves/a.txt").exists());
        // A missing file gives null, not an exception.
        assertNull(activity.copyStorageFile("saves/", "none.txt"));
        java.nio.file.Files.write(new File(Storage.getDataPath() + "cfg.properties").toPath(), "speed=3\n".getBytes());
        // The properties file is read from Storage.getDataPath(), and the line speed=3 makes the
        // key speed give "3".
        assertEquals("3", activity.callScript("cfg.properties", "speed"));
        assertEquals(Platform.Android, Application.getPlatform());
        assertNotEquals(Application.generateUuid(), Application.generateUuid());
        assertEquals(1, activity.getVersionCode());
        assertTrue(activity.isNetworkAvailable());
        // cos 90° is 0 and sin 90° is 1; atan2(1, 1) is π/4, about 0.785398 radians, all within
        // 1e-6.
        assertEquals(0f, TrigMath.cosDegrees(90), 1e-6f);
        assertEquals(1f, TrigMath.sinDegrees(90), 1e-6f);
        assertEquals((float) Math.PI / 4, TrigMath.atan2Radians(1, 1), 1e-6f);
    }
}
