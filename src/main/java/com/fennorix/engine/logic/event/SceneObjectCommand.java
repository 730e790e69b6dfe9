/*
 * sceneObject stays null until SceneContext.run sets it, so execute called any other way finds no
 * object.
 */
package com.fennorix.engine.logic.event;

import com.fennorix.engine.logic.world.scene.SceneObject;

/**
 * A command that acts on the light or camera of a scene object. SceneContext.run hands it the
 * object of the context it runs in before execute.
 */
public abstract class SceneObjectCommand extends EventCommand {
    public SceneObject sceneObject;
    protected boolean enabled;
}
