/*
 * Holds permission name strings as constants, so code can refer to them without repeating the
 * literals.
 */
package com.landario.zuogongjiao.app;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.landario.zuogongjiao.app.permission.JPUSH_MESSAGE";
        public static final String MAPS_RECEIVE = "com.example.maptest.permission.MAPS_RECEIVE";
    }
}
