/* Stand-in for the inventory server's API: answer to a lock request, the lock id and the session state to register. */
package com.pellero.middle.transport;

import java.io.Serializable;

public class LockResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private int lockID;

    public LockResponse(int lockID, String sessionState) {
        this.lockID = lockID;
        this.sessionState = sessionState;
    }
    private String sessionState;

    public int getLockID() {
        return lockID;
    }

    public String getSessionState() {
        return sessionState;
    }
}
