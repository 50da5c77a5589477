/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package io.zaldatec.kmsajjad91.bestpresetapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "io.zaldatec.kmsajjad91.bestpresetapp.permission.C2D_MESSAGE";
    }
}
