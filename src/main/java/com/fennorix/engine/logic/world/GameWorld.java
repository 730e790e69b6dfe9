/*
 * Holds the running game's state in maps and lists keyed by short ids, and advances it one logic
 * frame at a time through tick, which GameEngine.update calls at its fixed rate. Timers count
 * ticks, and animate queues moves that each tick steps until they report done. loadScene drops the
 * previous scene's objects and moves, so object ids and pending moves refer only to the current
 * scene. write serialises just the variables and goods for SaveManager, which reaches the world
 * through the static instance that each construction replaces.
 */
package com.fennorix.engine.logic.world;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import com.fennorix.engine.logic.variable.GameVariable;
import com.fennorix.engine.logic.world.scene.SceneContext;

/**
 * The running game's state: the active scene and its objects, variables, goods, timers and the
 * moves in progress. GameEngine.start makes a new one; the last one made is the instance.
 */
public final class GameWorld {
    private static GameWorld instance;
    /**
     * The constructor fills all 256 slots, so indexes 0 to 255 never give null and any other index
     * throws.
     */
    private final GameVariable[] variables = new GameVariable[256];
    private final Map<Short, Integer> goods = new HashMap<>();
    private final Map<Short, Integer> timers = new HashMap<>();
    /**
     * Objects are kept apart from activeScene: getSceneContext with the scene's own id makes a
     * distinct context.
     */
    private final Map<Short, SceneContext> objects = new HashMap<>();
    /**
     * Each pending move returns true on the tick it finishes and is then removed.
     */
    private final List<BooleanSupplier> moves = new ArrayList<>();
    private SceneContext activeScene;

    public GameWorld() {
        for (int i = 0; i < variables.length; i++) {
            variables[i] = new GameVariable();
        }
        instance = this;
    }

    public static GameWorld getInstance() {
        return instance;
    }

    /**
     * Makes scene id the active one, with no objects and no moves left from the last scene.
     */
    public SceneContext loadScene(short id) {
        objects.clear();
        moves.clear();
        activeScene = new SceneContext(this, id);
        return activeScene;
    }

    public SceneContext getActiveScene() {
        return activeScene;
    }

    /**
     * The object of the active scene with this id; it comes into being on first use.
     */
    public SceneContext getSceneContext(short id) {
        return objects.computeIfAbsent(id, key -> new SceneContext(this, key));
    }

    public GameVariable[] getVariables() {
        return variables;
    }

    public void addGoods(short id, short count) {
        // Counts add up and fall with negative counts: adding 5 and then -2 to id 3 leaves 3. The
        // sum is an int and wraps past Integer.MAX_VALUE.
        goods.merge(id, (int) count, Integer::sum);
    }

    public int getGoods(short id) {
        return goods.getOrDefault(id, 0);
    }

    /** Starts timer id at 0 ticks. */
    public void startTimer(short id) {
        // Starting a timer that is already running puts it back at 0.
        timers.put(id, 0);
    }

    /** Ticks since timer id started, or -1 when there is no such timer. */
    public int getTimer(short id) {
        return timers.getOrDefault(id, -1);
    }

    public void removeTimer(short id) {
        timers.remove(id);
    }

    /**
     * Brings a value to target in equal steps over frames ticks; at once when frames is 0 or less.
     */
    public void animate(IntSupplier value, IntConsumer setter, int target, int frames) {
        if (frames <= 0) {
            setter.accept(target);
            return;
        }
        // A one-element array lets the lambda count down its remaining ticks.
        int[] left = {frames};
        moves.add(() -> {
            int now = value.getAsInt();
            // Each step covers an equal share of what is left, reading the current value fresh
            // each tick; integer division pushes the remainder to later steps. From 0 to 10 over 3
            // ticks: 0+10/3=3, 3+7/2=6, 6+4/1=10.
            setter.accept(now + (target - now) / left[0]);
            // With one tick left, the step lands exactly on target and returning true removes the
            // move.
            return --left[0] == 0;
        });
    }

    /** One logic frame: timers count up and moves step. */
    public void tick() {
        // Timers count up first, then moves step in the order they were added.
        timers.replaceAll((id, ticks) -> ticks + 1);
        moves.removeIf(BooleanSupplier::getAsBoolean);
    }

    // Variable values, then goods as id and count pairs.
    void write(DataOutputStream out) throws IOException {
        // Layout: a short 256, then 256 ints, a short goods count, and a short id and int count
        // for each good. Goods come out in HashMap order, and timers, objects and moves are not
        // written.
        out.writeShort(variables.length);
        for (GameVariable variable : variables) {
            out.writeInt(variable.getValue());
        }
        out.writeShort(goods.size());
        for (Map.Entry<Short, Integer> entry : goods.entrySet()) {
            out.writeShort(entry.getKey());
            out.writeInt(entry.getValue());
        }
    }
}
