/* Stand-in for the inventory server's API: client-side access to the UDC definition session bean. */
package com.pellero.udc.services.delegate;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import com.pellero.middle.session.ClientSession;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionVO;
import com.pellero.udc.services.ejb.UDCDefinition;
import com.pellero.udc.services.ejb.UDCDefinitionHome;
import com.pellero.udc.services.ejb.UDCException;
import com.pellero.util.locator.XNGServiceLocator;

public class UDCDefinitionDelegate {

    private final ClientSession session;
    private UDCDefinition bean;

    UDCDefinitionDelegate(ClientSession session) {
        this.session = session;
    }

    /** Looks up the bean's home and creates the bean; call before get. */
    public void init() throws DelegateException {
        UDCDefinitionHome home =
            (UDCDefinitionHome) XNGServiceLocator.getInstance().lookUpRemoteHome(UDCDefinitionHome.class);
        try {
            bean = home.create();
        } catch (CreateException e) {
            throw new DelegateException("Cannot create the UDC definition bean", e);
        } catch (RemoteException e) {
            throw new DelegateException("Cannot create the UDC definition bean", e);
        }
    }

    public UDCDefinitionVO get(UDCDefinitionKey key) throws DelegateException {
        if (bean == null) {
            throw new IllegalStateException("init() was not called");
        }
        try {
            return bean.get(session, key);
        } catch (RemoteException e) {
            throw new DelegateException("Cannot read UDC definition " + key, e);
        } catch (UDCException e) {
            throw new DelegateException("Cannot read UDC definition " + key, e);
        }
    }
}
