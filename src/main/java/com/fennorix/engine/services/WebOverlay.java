/*
 * Position and size can be set one value at a time or together with setBounds; applyLayout, close
 * and dispose are separate calls.
 */
package com.fennorix.engine.services;

/**
 * A web page placed over the game in design coordinates.
 */
public interface WebOverlay {
    void setX(int x);

    void setY(int y);

    void setWidth(int width);

    void setHeight(int height);

    void setBounds(int x, int y, int width, int height);

    void applyLayout();

    void close();

    void dispose();
}
