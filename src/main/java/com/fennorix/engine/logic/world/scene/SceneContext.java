/*
 * Serves both as the active scene, made by GameWorld.loadScene, and as each scene object, made by
 * getSceneContext, with the same fields for either. It is the ExecutionContext for event commands
 * through run and a ScriptContext for script actions, and gives both the world it was made in. Its
 * public fields hold the spawn data, effects, light and camera, which other code writes directly.
 */
package com.fennorix.engine.logic.world.scene;

import com.fennorix.common.util.geometry.ObjectPosition;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.event.SceneObjectCommand;
import com.fennorix.engine.logic.runtime.context.ScriptContext;
import com.fennorix.engine.logic.world.GameWorld;

/**
 * A scene or an object in it, by id: its rectangle, info values, light and camera and sprite
 * effects. Commands and scripts run in it.
 */
public final class SceneContext implements ExecutionContext, ScriptContext {
    public final short id;
    public final SceneObject sceneObject = new SceneObject();
    // Last value of each sprite effect type (0 to 2 on objects, 3 and 4 on the screen).
    public final short[] effects = new short[5];
    // Where the player enters a scene, set by GameEngine.switchSceneLoad.
    public int spawnX;
    public int spawnY;
    public int direction;
    public int transition;
    private final GameWorld world;
    private final ObjectPosition position = new ObjectPosition();
    // Group 0 holds the base values setBaseInfo writes, group 1 the running ones.
    private final short[][] info = new short[2][128];

    public SceneContext(GameWorld world, short id) {
        this.world = world;
        this.id = id;
    }

    @Override
    public GameWorld getGameWorld() {
        return world;
    }

    public ObjectPosition getPosition() {
        return position;
    }

    /**
     * The index is a byte, so only 0 to 127 exist; a negative index, or a group other than 0 or 1,
     * throws.
     */
    public int getInfo(int group, byte index) {
        return info[group][index];
    }

    public void setBaseInfo(byte index, short value) {
        // Only group 0 is written here, and every value starts at 0.
        info[0][index] = value;
    }

    /**
     * Runs a command here; a scene-object command is handed this context's object first.
     */
    public byte run(EventCommand command) {
        // The object is set before execute so the command's light and camera calls reach this
        // context's SceneObject; it remains set on the command afterwards.
        if (command instanceof SceneObjectCommand) {
            ((SceneObjectCommand) command).sceneObject = sceneObject;
        }
        // The command's result byte passes back to the caller unchanged.
        return command.execute(this);
    }
}
