/* Stand-in for the inventory server's API: classifies deploy-status root codes. */
package com.pellero.middle.util;

public final class DeployStatusRootTypes {

    private DeployStatusRootTypes() {
    }

    public static boolean isPending(String rootStatus) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    public static boolean isActive(String rootStatus) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
