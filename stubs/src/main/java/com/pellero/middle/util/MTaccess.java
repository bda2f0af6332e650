/* Stand-in for the inventory server's API: the licence check. No licence can be had here, so it always refuses. */
package com.pellero.middle.util;

import com.pellero.middle.session.ClientSession;

public final class MTaccess {

    private MTaccess() {
    }

    /** Whether the session holds the licence; never, here. */
    public static boolean check(ClientSession session, String licenceKey) {
        return false;
    }

    /** Whether a licence could be taken for the session; never, here. */
    public static boolean get(ClientSession session, String licenceKey) {
        return false;
    }
}
