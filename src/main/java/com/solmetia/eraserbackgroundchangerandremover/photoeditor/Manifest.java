/*
 * Holds the app's C2D_MESSAGE permission name as a constant in Manifest.permission.
 */
package com.solmetia.eraserbackgroundchangerandremover.photoeditor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.solmetia.eraserbackgroundchangerandremover.photoeditor.permission.C2D_MESSAGE";
    }
}
