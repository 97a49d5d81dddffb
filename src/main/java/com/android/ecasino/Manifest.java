/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.android.ecasino;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ecasino3.android.permission.C2D_MESSAGE";
    }
}
