/* Stand-in for the inventory server's API: remote interface of the TaskDescription session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;

public interface TaskDescription extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addTaskDescription")
    int addTaskDescription(ClientSession session, TaskDescriptionItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getTaskDescription")
    TaskDescriptionItem getTaskDescription(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteTaskDescription")
    void deleteTaskDescription(ClientSession session, int instId)
        throws RemoteException;

    void delete(ClientSession session, int taskDescInstId, boolean cascade)
        throws RemoteException;
}
