/* Stand-in for the inventory server's API: encrypts a password for the server's login. */
package com.pellero.middle.util;

public final class XingXpercomSecurity {

    private XingXpercomSecurity() {
    }

    public static String encrypt(String plainPassword, char key) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
