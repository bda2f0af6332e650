/* Stand-in for the inventory server's API: remote interface of the Utils session bean (methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.middle.transport.generated.AttachmentInst;

public interface Utils extends EJBObject, UtilsBusiness {

    int addNewAttachment(ClientSession session, AttachmentInst attachment)
        throws RemoteException;
}
