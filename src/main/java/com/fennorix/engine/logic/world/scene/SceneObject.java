/*
 * Plain mutable data: one Light and one Camera, created with the object and never replaced, since
 * both fields are final. The setters only store values; nothing here clamps ranges or acts on the
 * enabled flags.
 */
package com.fennorix.engine.logic.world.scene;

/**
 * The light and camera a scene context carries.
 */
public final class SceneObject {
    public final Light light = new Light();
    public final Camera camera = new Camera();

    /** A point light with a colour and a spot cone. */
    public static final class Light {
        /**
         * A new light starts disabled, with zero range, intensity and colour.
         */
        public boolean enabled;
        public float x;
        public float y;
        public float range;
        public float intensity;
        public float spotAngle;
        public float falloff;
        /**
         * Colour channels are stored as the ints given, with no range check.
         */
        public int red;
        public int green;
        public int blue;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setPositionX(float x) {
            this.x = x;
        }

        public void setPositionY(float y) {
            this.y = y;
        }

        public void setColor(int red, int green, int blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public void setRange(float range) {
            this.range = range;
        }

        public void setIntensity(float intensity) {
            this.intensity = intensity;
        }

        /**
         * The cone angle and its falloff are always set together.
         */
        public void setSpot(float angle, float falloff) {
            this.spotAngle = angle;
            this.falloff = falloff;
        }
    }

    /** The view: its position (ArithmeticUtil.moveActor modes 3 and 4) and zoom. */
    public static final class Camera {
        public boolean enabled;
        /**
         * Integer position, stepped once per world tick by GameWorld.animate.
         */
        public int x;
        public int y;
        /**
         * Zoom starts at 1 on both axes rather than 0, and each axis is set on its own.
         */
        public float zoomX = 1;
        public float zoomY = 1;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setZoomX(float zoom) {
            zoomX = zoom;
        }

        public void setZoomY(float zoom) {
            zoomY = zoom;
        }
    }
}
