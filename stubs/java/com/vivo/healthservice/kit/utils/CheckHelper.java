/* Stand-in for vivo Health Kit: argument checks of the kit's builders. */
package com.vivo.healthservice.kit.utils;

public final class CheckHelper {
    private CheckHelper() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Throws when the given failure condition holds. */
    public static void checkArgument(boolean failed, String message) {
        if (failed) {
            throw new IllegalArgumentException(message);
        }
    }
}
