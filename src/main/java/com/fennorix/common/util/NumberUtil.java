/*
 * Static integer helpers for blending two values and testing text.
 */
package com.fennorix.common.util;

public final class NumberUtil {
    private NumberUtil() {
    }

    /**
     * Blends a towards b by percent: 0 gives a, 100 gives b, 50 the middle (rounded towards a).
     */
    public static int mix(int a, byte percent, int b) {
        // b - a is computed in long so it cannot overflow; mix(0, 50, 255) is 127, and a percent
        // above 100 goes past b.
        return (int) (a + ((long) b - a) * percent / 100);
    }

    /**
     * True when the text is a decimal int (an optional minus, digits, in int range).
     */
    public static boolean isNumber(String text) {
        try {
            // Integer.parseInt also accepts a leading plus and throws for null, so null gives
            // false.
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
