/* Stand-in for the inventory server's privilege service (part of sign-in): there are no profiles or privileges here, so every signed-in session may do every operation. */
package com.pellero.middle.helper;

import com.pellero.middle.exceptions.PrivilegeException;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.AccessItem;

public class PrivilegeHelper {

    /** Would throw PrivilegeException when the session may not perform the operation; every session may here. */
    public static void checkPrivilege(ClientSession session, AccessItem operation) throws PrivilegeException {
    }
}
