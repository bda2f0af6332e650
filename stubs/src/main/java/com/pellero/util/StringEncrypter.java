/* Stand-in for the inventory server's API: decrypts passwords stored encrypted in the configuration. */
package com.pellero.util;

public class StringEncrypter {

    public String decrypt(String encrypted) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
