/* Stand-in for the inventory server's API: remote interface of the LegTemplate session bean (methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.LegTemplateItem;

public interface LegTemplate extends EJBObject, LegTemplateBusiness {

    int add(ClientSession session, LegTemplateItem legTemplate)
        throws NonfatalMTException, RemoteException;
}
