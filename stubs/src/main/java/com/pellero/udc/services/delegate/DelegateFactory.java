/* Stand-in for the inventory server's API: builds the UDC service delegates for one client session. */
package com.pellero.udc.services.delegate;

import com.pellero.middle.session.ClientSession;

public class DelegateFactory {

    private final ClientSession session;

    public DelegateFactory(ClientSession session) {
        this.session = session;
    }

    public UDCDefinitionDelegate createUDCDefinitionDelegate() {
        return new UDCDefinitionDelegate(session);
    }

    public AssociationDefinitionDelegate createAssociationDefinitionDelegate() {
        return new AssociationDefinitionDelegate(session);
    }
}
