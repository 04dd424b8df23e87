/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.rallanor.rallanor;

public final class Manifest {
    
    public static final class permission {
        public static final String C2D_MESSAGE = "com.rallanor.rallanor.permission.C2D_MESSAGE";
    }
}
