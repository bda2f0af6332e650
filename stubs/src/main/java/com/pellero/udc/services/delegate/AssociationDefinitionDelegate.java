/* Stand-in for the inventory server's API: client-side access to the association definition session bean. */
package com.pellero.udc.services.delegate;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import com.pellero.middle.session.ClientSession;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationDefinitionVO;
import com.pellero.udc.services.ejb.AssociationDefinition;
import com.pellero.udc.services.ejb.AssociationDefinitionHome;
import com.pellero.udc.services.ejb.UDCException;
import com.pellero.util.locator.XNGServiceLocator;

public class AssociationDefinitionDelegate {

    private final ClientSession session;
    private AssociationDefinition bean;

    AssociationDefinitionDelegate(ClientSession session) {
        this.session = session;
    }

    /** Looks up the bean's home and creates the bean; call before get. */
    public void init() throws DelegateException {
        AssociationDefinitionHome home = (AssociationDefinitionHome) XNGServiceLocator.getInstance()
            .lookUpRemoteHome(AssociationDefinitionHome.class);
        try {
            bean = home.create();
        } catch (CreateException e) {
            throw new DelegateException("Cannot create the association definition bean", e);
        } catch (RemoteException e) {
            throw new DelegateException("Cannot create the association definition bean", e);
        }
    }

    public AssociationDefinitionVO get(AssociationDefinitionKey key) throws DelegateException {
        if (bean == null) {
            throw new IllegalStateException("init() was not called");
        }
        try {
            return bean.getAssociationDef(session, key);
        } catch (RemoteException e) {
            throw new DelegateException("Cannot read association definition " + key, e);
        } catch (UDCException e) {
            throw new DelegateException("Cannot read association definition " + key, e);
        }
    }
}
