/*
 * Holds this app's C2D_MESSAGE permission name as a string constant.
 */
package com.velrolin.form.inorganica;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.velrolin.form.inorganica.permission.C2D_MESSAGE";
    }
}
