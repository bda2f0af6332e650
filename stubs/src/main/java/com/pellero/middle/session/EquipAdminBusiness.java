/* Stand-in for the inventory server's API: business methods of the EquipAdmin session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;

public interface EquipAdminBusiness {

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValFramsig")
    void deleteValFramsig(ClientSession session, String framSig, String framing)
        throws RemoteException;
}
