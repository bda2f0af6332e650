/* Stand-in for the inventory server's API: licence checks for a session. */
package com.pellero.middle.util;

import com.pellero.middle.session.ClientSession;

public final class MTaccess {

    private MTaccess() {
    }

    public static boolean check(ClientSession session, String licenceKey) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    public static boolean get(ClientSession session, String licenceKey) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
