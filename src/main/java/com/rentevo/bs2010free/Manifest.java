/*
 * Constant for the network permission group, kept as a string.
 */
package com.rentevo.bs2010free;

public final class Manifest {
    public static final class permission_group {
        public static final String NETWORK="android.permission-group.NETWORK";
    }
}
