/* Stand-in for the inventory server's API: the client session the UDC tools work for. */
package com.pellero.udc.services.utility;

import com.pellero.middle.session.ClientSession;

public class Context {

    private static final ThreadLocal<Context> THREAD_CONTEXT = new ThreadLocal<Context>();

    private final ClientSession clientSession;

    /** Builds the context and makes it the current thread's context. */
    public Context(ClientSession clientSession) {
        this.clientSession = clientSession;
        THREAD_CONTEXT.set(this);
    }

    /** The context last built on the current thread, or null if none was. */
    public static Context getThreadLocalContext() {
        return THREAD_CONTEXT.get();
    }

    public ClientSession getClientSession() {
        return clientSession;
    }
}
