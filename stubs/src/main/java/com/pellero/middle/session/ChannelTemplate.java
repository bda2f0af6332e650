/* Stand-in for the inventory server's API: remote interface of the ChannelTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.ChannelTemplateItem;

public interface ChannelTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addChannelTemplate")
    int add(ClientSession session, ChannelTemplateItem channelTemplate)
        throws NonfatalMTException, RemoteException;
}
