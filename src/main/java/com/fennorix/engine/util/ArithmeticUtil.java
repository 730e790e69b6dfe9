/*
 * Static integer helpers: calculate applies an operation to an old value, and moveActor turns a
 * move request into GameWorld.animate moves, which take effect over later world ticks.
 */
package com.fennorix.engine.util;

import java.util.Random;

import com.fennorix.common.util.geometry.ObjectPosition;
import com.fennorix.engine.logic.world.GameWorld;
import com.fennorix.engine.logic.world.scene.SceneContext;
import com.fennorix.engine.logic.world.scene.SceneObject;

public final class ArithmeticUtil {
    /**
     * One shared Random serves op 6.
     */
    private static final Random random = new Random();

    private ArithmeticUtil() {
    }

    /**
     * New value from old by op: 0 a, 1 old + a, 2 old - a, 3 old * a, 4 old / a, 5 old % a
     * (4 and 5 keep old when a is 0), 6 a random value from a to b inclusive. Other ops keep old.
     */
    public static int calculate(byte op, int old, int a, int b) {
        switch (op) {
            case 0:
                return a;
            case 1:
                // Ops 1 to 3 use int arithmetic and wrap on overflow.
                return old + a;
            case 2:
                return old - a;
            case 3:
                return old * a;
            case 4:
                // Division truncates toward zero and the remainder takes old's sign: old -7 with a
                // 2 gives -3 under op 4, and -7 with a 3 gives -1 under op 5.
                return a == 0 ? old : old / a;
            case 5:
                return a == 0 ? old : old % a;
            case 6:
                // The span is computed as a long so extreme bounds do not overflow, and a and b
                // may come in either order. With a 5 and b 2, the minimum is 2 and the span is 4;
                // since nextDouble stays below 1, the result is 2 to 5.
                return (int) (Math.min(a, b) + (long) (random.nextDouble() * (Math.abs((long) b - a) + 1)));
            default:
                return old;
        }
    }

    /**
     * Moves over duration world ticks (at once for 0): mode 0 the actor's x to destination, 1 its
     * y, 2 both to (destination, value); 3 the active scene's camera x, 4 its y (no actor).
     */
    public static void moveActor(SceneContext actor, byte mode, short value, int destination, byte duration) {
        GameWorld world = GameWorld.getInstance();
        // The camera is read from the active scene even for modes 0 to 2, so an active scene must
        // exist; actor may be null only in modes 3 and 4.
        SceneObject.Camera camera = world.getActiveScene().sceneObject.camera;
        switch (mode) {
            case 0:
            case 1:
            case 2:
                ObjectPosition p = actor.getPosition();
                // Modes 0 and 2 move x, and modes 1 and 2 move y. With mode 2, destination 100 and
                // value 50, x goes to 100 and y to 50.
                if (mode != 1) {
                    world.animate(() -> p.left, p::moveX, destination, duration);
                }
                if (mode != 0) {
                    world.animate(() -> p.top, p::moveY, mode == 1 ? destination : value, duration);
                }
                break;
            case 3:
                // A duration of 0 or less applies the target at once inside animate; any mode
                // above 4 does nothing.
                world.animate(() -> camera.x, x -> camera.x = x, destination, duration);
                break;
            case 4:
                world.animate(() -> camera.y, y -> camera.y = y, destination, duration);
                break;
        }
    }
}
