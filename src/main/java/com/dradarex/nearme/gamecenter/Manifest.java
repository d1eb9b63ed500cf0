/*
 * Exposes a custom permission name as a compile-time string constant for lookup.
 */
package com.dradarex.nearme.gamecenter;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.dradarex.nearme.gamecenter.openadsdk.permission.TT_PANGOLIN";
    }
}
