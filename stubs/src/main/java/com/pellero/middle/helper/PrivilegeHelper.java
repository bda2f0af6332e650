/* Stand-in for the inventory server's API: privilege check of the session's user (members the module uses). */
package com.pellero.middle.helper;

import com.pellero.middle.exceptions.PrivilegeException;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.AccessItem;

public class PrivilegeHelper {

    /** Throws PrivilegeException when the session's user may not perform the operation. */
    public static void checkPrivilege(ClientSession session, AccessItem operation) throws PrivilegeException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
