/*
 * Keeps one RequestContext per thread, holding a client session. Callers install it with setUp,
 * read it with tryGetRequestContext, and clear it with tearDown. Each thread sees only the context
 * that it set itself.
 */
package com.pellero.objsync;

import com.pellero.middle.session.ClientSession;

/**
 * For use acquiring and storing information about the client request context. As related to object synch.
 */
public class RequestContext {

    private static final ThreadLocal<RequestContext> requestContext_ = new ThreadLocal<RequestContext>();
    
    public static void setUp(RequestContext requestContext) {
        
        requestContext_.set(requestContext);
    }
    
    public static void tearDown() {
        
        // Stores null instead of removing the entry, so later lookups on this thread return null.
        requestContext_.set(null);   
    }

    /**
     * Returns null if setUp has not run on this thread or tearDown has cleared it.
     */
    public static RequestContext tryGetRequestContext() {
        
        return requestContext_.get();
    }
    
    private final ClientSession clientSession_;
    
    public RequestContext(ClientSession clientSession)
    {
        clientSession_ = clientSession;
    }
    
    public ClientSession getClientSession() {
       
        return clientSession_;
    }
}
