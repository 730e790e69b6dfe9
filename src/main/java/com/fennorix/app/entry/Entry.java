/*
 * Abstract activity that runs the game. onCreate builds the tracker, creates and attaches the
 * registered add-ins, then registers itself as the view listener. Lifecycle pauses, resumes and
 * exit go to every add-in, and activity results go to the add-ins or the scan handler. Input and
 * per-frame updates become calls on the GameEngine's script runner, and engine statistics go to
 * the tracker. The add-in list lives until dispose clears it.
 */
package com.fennorix.app.entry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.fennorix.app.addin.Addin;
import com.fennorix.app.addin.ads.AdController;
import com.fennorix.common.scan.ScanCallback;
import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.host.Engine;
import com.fennorix.engine.services.ViewListener;
import com.fennorix.platform.entry.Application;
import com.fennorix.zxing.ZxingScanner;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The game activity's base. It owns the tracker and the registered add-ins, and hands the
 * platform's hooks to the engine, the add-ins and the subclass.
 */
public abstract class Entry extends Application implements ViewListener {
    /** Set by the subclass once its add-ins and flags are in place. */
    public static boolean configured;
    /**
     * Empty by default, so an activity that never registers any gets no add-ins.
     */
    private Class[] addinClasses = new Class[0];
    private final ArrayList<Addin> addins = new ArrayList<>();
    private EventTracker tracker;

    protected abstract EventTracker createTracker(Entry activity);

    public abstract void handleAction(int action);

    public abstract boolean handleScanBytes(byte[] bytes);

    public abstract void setListener(ScanCallback callback);

    public abstract void requestExit();

    /**
     * The classes are instantiated in onCreate, so they must be registered before it.
     */
    public final void registerAddins(Class[] classes) {
        addinClasses = classes;
    }

    /**
     * A linear search that returns the first instance of the type, so a subclass instance answers
     * a query for its superclass; null when nothing matched or after dispose.
     */
    public final Addin getAddin(Class type) {
        for (Addin addin : addins) {
            if (type.isInstance(addin)) {
                return addin;
            }
        }
        return null;
    }

    public final AdController getAdController() {
        return (AdController) getAddin(AdController.class);
    }

    public final EventTracker getTracker() {
        return tracker;
    }

    /**
     * Hands the text to the ad controller's handler as message 0.
     */
    public void sendMessage(String message) {
        Handler handler = getAdController().handler;
        handler.sendMessage(handler.obtainMessage(0, message));
    }

    /**
     * An event for the game: the engine's script runner calls the function of that name.
     */
    public void sendEvent(String name, Object[] args) {
        invokeFunctionForThirdparty(name, args);
    }

    public void reportEvent(String name, Object[] args) {
        tracker.track(name, args);
    }

    public String getAnalyticsCategory() {
        return EventTracker.DEFAULT_CATEGORY;
    }

    /**
     * The game's per-frame update, called after each rendered frame.
     */
    public void update() {
        // Runs once per frame: the platform's onUpdate calls update, which calls the script
        // function onUpdate with no arguments.
        sendEvent("onUpdate", new Object[0]);
    }

    @Override
    public void initGame() {
        // A new activity is not configured until its subclass says so in onCreate.
        configured = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created first because add-ins such as AdController read the tracker in their onAttach.
        tracker = createTracker(this);
        // Every add-in gets the activity before any is attached, so one may look up another.
        for (Class type : addinClasses) {
            try {
                // Each class needs a public no-argument constructor. A class that fails is printed
                // and skipped, so getAddin later returns null for it while the rest still load.
                Addin addin = (Addin) type.newInstance();
                addin.setEntry(this);
                addins.add(addin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (Addin addin : addins) {
            addin.onAttach();
        }
        // Registered last, so no view event reaches the add-in loops before every add-in is
        // attached.
        setViewListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        tracker.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        tracker.onStop();
    }

    @Override
    protected void onDestroy() {
        tracker.onDestroy();
        super.onDestroy();
    }

    /**
     * A picture picked for the scan goes to handleScanBytes; other results go to the add-ins.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ZxingScanner.REQUEST_CODE) {
            for (Addin addin : addins) {
                // Each add-in gets the raw Intent, which may be null, and no request code, so it
                // must itself pick out the results it cares about.
                addin.onResult(data);
            }
        } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // The whole picked file is read into memory before the subclass decodes it; if the
                // read fails, the error is printed and the scan is dropped.
                handleScanBytes(in.readAllBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The engine exists from the renderer's create, and takes the frames from here on.
     */
    @Override
    public void onReady() {
        setRendererListener(GameEngine.getInstance());
    }

    @Override
    public void onRender(Engine engine) {
        engine.render();
    }

    @Override
    public void onUpdate() {
        update();
    }

    @Override
    public void onResumeEvent() {
        for (Addin addin : addins) {
            addin.onResume();
        }
    }

    @Override
    public void onPauseEvent() {
        for (Addin addin : addins) {
            addin.onPause();
        }
    }

    @Override
    public void onExitEvent() {
        for (Addin addin : addins) {
            // Every add-in is detached before onExit, so none still holds ad mediators or window
            // flags when the platform is released.
            addin.onDetach();
        }
        onExit();
    }

    @Override
    public void onBackKeyPressed() {
        if (isBackAllowed()) {
            // The back key asks to exit only when isBackAllowed says so; otherwise it is ignored.
            requestExit();
        }
    }

    @Override
    public void onKeyDown(int keycode) {
        sendEvent("onKeyDown", new Object[]{keycode});
    }

    @Override
    public void onKeyUp(int keycode) {
        sendEvent("onKeyUp", new Object[]{keycode});
    }

    @Override
    public void onTouchDown(int x, int y, int pointer) {
        // Arguments are boxed in call order: a touch at 10, 20 with pointer 0 calls the script
        // function onTouchDown with [10, 20, 0].
        sendEvent("onTouchDown", new Object[]{x, y, pointer});
    }

    @Override
    public void onTouchUp(int x, int y, int pointer) {
        sendEvent("onTouchUp", new Object[]{x, y, pointer});
    }

    @Override
    public void onTouchDragged(int x, int y, int pointer) {
        sendEvent("onTouchDragged", new Object[]{x, y, pointer});
    }

    @Override
    public void onGesturePan(float x, float y, float deltaX, float deltaY) {
        sendEvent("onGesturePan", new Object[]{x, y, deltaX, deltaY});
    }

    @Override
    public void onMultiTouch() {
        sendEvent("onMultiTouch", new Object[0]);
    }

    /**
     * The engine's statistics arrive here and go to analytics.
     */
    @Override
    public void onNamedEvent(String name, Object... args) {
        reportEvent(name, args);
    }

    @Override
    public Object invokeFunctionForThirdparty(String name, Object... args) {
        // Returns whatever the script function returns; sendEvent discards it.
        return GameEngine.getInstance().getScriptRunner().callFunction(name, args);
    }

    /**
     * Called by the renderer's dispose once the add-ins were detached by onExitEvent.
     */
    @Override
    public void dispose() {
        // After this, getAddin returns null and the lifecycle loops do nothing.
        addins.clear();
    }
}
