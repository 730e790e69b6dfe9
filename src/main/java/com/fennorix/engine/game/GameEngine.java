/*
 * Central game object: it holds the rendering batches, script runner, dialog window, add-ins and
 * the current GameWorld, and keeps a static reference that commands and dialogs reach through
 * getInstance. The renderer feeds it elapsed time through onFrame and calls update, which turns
 * that time into a fixed number of world ticks per second; it also calls beginFrame, render and
 * endFrame around each drawn frame. setDesignSize should come before start, because start builds a
 * fresh world and enters scene 0, and every scene entry copies the design size into the scene
 * rectangle. Until start runs, world is null, so update does nothing and scene switching fails.
 */
package com.fennorix.engine.game;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.fennorix.engine.game.addin.DialogSlotAddin;
import com.fennorix.engine.game.addin.GuideAddin;
import com.fennorix.engine.game.addin.SceneAddin;
import com.fennorix.engine.host.Engine;
import com.fennorix.engine.logic.script.ScriptRunner;
import com.fennorix.engine.logic.world.GameWorld;
import com.fennorix.engine.logic.world.scene.SceneContext;
import com.fennorix.engine.loop.FrameListener;
import com.fennorix.engine.window.GameWindow;
import com.fennorix.platform.graphics.shaders.ShaderCache;
import com.fennorix.platform.graphics.shaders.ShaderLoader;
import com.fennorix.platform.runtime.AppContext;
import com.fennorix.platform.runtime.ResourceCache;
import com.fennorix.platform.runtime.Storage;

/**
 * The game. GameRenderer makes it and drives its frames; the event commands act on it and on the
 * world that start makes. The last one constructed is the instance.
 */
public class GameEngine implements GameApi, Engine, FrameListener {
    public static final String DEFAULT_LANGUAGE = "en";
    // Records the game archive and the variables kept across archives are saved under.
    private static final int ARCHIVE_RECORD = 1;
    private static final int SYSTEM_RECORD = 0;
    // At most this many logic frames catch up in one update.
    private static final int MAX_TICKS = 4;
    /**
     * Each constructor sets this, and dispose clears it only while it still points at the
     * disposing engine, so getInstance is null before any construction and after the newest engine
     * is disposed.
     */
    private static GameEngine instance;
    private static double screenScaleX = 1;
    private static double screenScaleY = 1;
    /**
     * libGDX builds GL resources here, so the engine must be constructed where a GL context is
     * current.
     */
    private final SpriteBatch spriteBatch = new SpriteBatch();
    private final ShapeRenderer shapeRenderer = new ShapeRenderer();
    private final ScriptRunner scriptRunner = new ScriptRunner();
    private final GameWindow dialogWindow = new GameWindow();
    private final GuideAddin guideAddin = new GuideAddin();
    private final SceneAddin sceneAddin = new SceneAddin();
    // Add-ins by slot; slot 8 is the dialog slot.
    private final Object[] addins = new Object[9];
    /**
     * No table is loaded until start, so every id is out of range before then.
     */
    private String[] texts = new String[0];
    private GameWorld world;
    private int designWidth;
    private int designHeight;
    private int state;
    /**
     * Logic ticks per second; it starts at 30 and setFps keeps it positive, so update's 1f / fps
     * never divides by zero.
     */
    private int fps = 30;
    private int frames;
    /**
     * time is the latest renderer time from onFrame; tickTime marks how far logic has been
     * simulated, advanced by one tick length per world tick.
     */
    private float time;
    private float tickTime;
    /**
     * While this is set, update runs no ticks but onFrame keeps advancing time, so resume resets
     * tickTime to skip the gap.
     */
    private boolean paused;

    public GameEngine() {
        addins[8] = new DialogSlotAddin();
        // Each new engine replaces the static instance, so Dialog.showDialog and other getInstance
        // callers reach the newest one.
        instance = this;
    }

    public static GameEngine getInstance() {
        return instance;
    }

    /** Real size over design size, set by the renderer on resize. */
    public static void setScreenScale(double x, double y) {
        screenScaleX = x;
        screenScaleY = y;
    }

    public SpriteBatch getSpriteBatch() {
        return spriteBatch;
    }

    public ShapeRenderer getShapeRenderer() {
        return shapeRenderer;
    }

    /** Scenes span the design size. */
    public void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }

    /**
     * Loads the text table of the language (the default language's when it has none), makes a new
     * world and enters scene 0.
     */
    public void start(String language) {
        String table;
        try {
            // If loading the requested language fails with UncheckedIOException, the default table
            // is loaded instead; a failure there leaves start before any world is made.
            table = new String(ResourceCache.load("text/" + language + ".txt"), StandardCharsets.UTF_8);
        } catch (UncheckedIOException e) {
            table = new String(ResourceCache.load("text/" + DEFAULT_LANGUAGE + ".txt"), StandardCharsets.UTF_8);
        }
        // Each line is one text and its index is the text id, with \n or \r\n accepted. For
        // example, "Hi\r\nBye\n" gives id 0 "Hi" and id 1 "Bye", since split drops trailing empty
        // strings.
        texts = table.split("\r?\n");
        // A new world replaces the old one, so variables, goods and timers restart on every start;
        // it must exist before switchSceneLoad reads it.
        world = new GameWorld();
        switchSceneLoad(0, 0, 0, 0, 0);
    }

    /** Puts every shader asset under ShaderLoader.basePath (ending in "/") into ShaderCache. */
    public void initShaders() {
        String base = ShaderLoader.basePath;
        try {
            // The listing takes the directory without its trailing slash, so basePath must be
            // non-empty. Each entry is then opened as basePath + name and stored under its bare
            // name.
            for (String name : AppContext.get().getAssets().list(base.substring(0, base.length() - 1))) {
                try (InputStream in = Storage.openAsset(base + name)) {
                    ShaderCache.put(name, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            // A listing or read failure ends the whole loop; shaders already put stay in
            // ShaderCache and the rest are skipped.
            e.printStackTrace();
        }
    }

    /** Text id of the text table (a line each), or "" when there is none. */
    public String getText(int id) {
        return id >= 0 && id < texts.length ? texts[id] : "";
    }

    public ScriptRunner getScriptRunner() {
        return scriptRunner;
    }

    public Object getAddin(int slot) {
        return addins[slot];
    }

    public GuideAddin getGuideAddin() {
        return guideAddin;
    }

    @Override
    public SceneAddin getSceneAddin() {
        return sceneAddin;
    }

    @Override
    public int getGameArchiveRecordID() {
        return ARCHIVE_RECORD;
    }

    @Override
    public int getSuperSystemVariatesRecordID() {
        return SYSTEM_RECORD;
    }

    /** The window dialogs show in; WindowManager's active window while it is shown. */
    public GameWindow getDialogWindow() {
        return dialogWindow;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFps() {
        return fps;
    }

    /** Logic frames per second; 0 and less are ignored. */
    public void setFps(int fps) {
        if (fps > 0) {
            this.fps = fps;
        }
    }

    /** Makes scene a new active scene over the design size, entered at (x, y) facing direction. */
    public void switchSceneLoad(int scene, int x, int y, int direction, int transition) {
        // loadScene clears the previous scene's objects and moves, so anything still animating
        // stops. The int id is cast to short, so 65536 enters scene 0.
        SceneContext next = world.loadScene((short) scene);
        // Before setDesignSize has run, right and bottom stay 0.
        next.getPosition().right = designWidth;
        next.getPosition().bottom = designHeight;
        // The spawn point, facing and transition are only stored on the scene; nothing in this
        // method acts on them.
        next.spawnX = x;
        next.spawnY = y;
        next.direction = direction;
        next.transition = transition;
    }

    /**
     * Sets effect type to value (0 alpha, 1 tint, 2 blink on target; 3 fade, 4 shake on the screen,
     * the active scene, when target is null).
     */
    public void applySpriteEffect(SceneContext target, byte type, short value) {
        (target != null ? target : world.getActiveScene()).effects[type] = value;
    }

    /** Hands a named figure to the app's analytics. */
    public void statisticalData(String key, String value) {
        // AppContext.get() is null until AppContext.init runs, and this call would then throw
        // NullPointerException.
        AppContext.get().onNamedEvent(key, value);
    }

    @Override
    public void onResume() {
        // No catching up on the frames missed while away.
        tickTime = time;
    }

    /** Seconds since the renderer was created. */
    @Override
    public void onFrame(float seconds) {
        // update compares against this value, so ticks happen only after onFrame has reported time
        // past tickTime.
        time = seconds;
    }

    /** Runs the world's logic frames due at fps since the last ones. */
    public void update() {
        // No ticks run before start, while world is null, or while paused.
        if (paused || world == null) {
            return;
        }
        // One tick runs per pass while a whole tick length still fits before time. At fps 20 with
        // tickTime 0 and time 0.12, two ticks run and tickTime ends near 0.1.
        for (int ticks = 0; tickTime + 1f / fps <= time; ticks++) {
            // When more than MAX_TICKS are due, four run and tickTime jumps to time, dropping the
            // rest. After a half-second stall at fps 30, about 15 are due, 4 run and the others
            // are skipped.
            if (ticks == MAX_TICKS) {
                tickTime = time;
                break;
            }
            world.tick();
            // Adding one tick length, rather than setting tickTime to time, carries the leftover
            // fraction into the next update.
            tickTime += 1f / fps;
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        // This runs after paused is cleared, so the first update after resuming measures from now,
        // not from when pause began.
        onResume();
    }

    public void beginFrame() {
        // libGDX SpriteBatch.begin throws when the batch is already begun, so beginFrame and
        // endFrame must alternate.
        spriteBatch.begin();
    }

    /** Counts the frames drawn; the batch has nothing of the world to draw yet. */
    @Override
    public void render() {
        // getFrameCount reads this count, which counts render calls, not world ticks.
        frames++;
    }

    public int getFrameCount() {
        return frames;
    }

    public void endFrame() {
        spriteBatch.end();
    }

    public void dispose() {
        // Closing also clears WindowManager's active window when that window is this one.
        dialogWindow.close();
        // With world null, update returns at once, while switchSceneLoad and applySpriteEffect
        // with a null target would throw.
        world = null;
        // Disposing an older engine after a newer one was constructed leaves the newer instance in
        // place.
        if (instance == this) {
            instance = null;
        }
    }
}
