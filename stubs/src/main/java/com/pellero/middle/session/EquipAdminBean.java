/* Stand-in for the inventory server: the EquipAdmin session bean (the validation-table methods the import calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.CircBwItem;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.EquipVendors;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.middle.transport.generated.ValDeployStatus;
import com.pellero.middle.transport.generated.ValFramsigbw;
import com.pellero.middle.transport.generated.ValPortStatus;

/**
 * Each row goes into (or out of) the table its bean names; a deployment status and a bandwidth get
 * a new id, and a bandwidth's framing and signalling rows go with it.
 */
public class EquipAdminBean extends InventoryBean {

    public ValDeployStatus addValDeployStatus(ClientSession session, ValDeployStatus item) throws RemoteException {
        return addRow(session, item, "DEPLOY_STATUS_INST_ID");
    }

    public void deleteValDeployStatus(ClientSession session, ValDeployStatus item) throws RemoteException {
        deleteRow(session, item);
    }

    public EquipTypes addEquipTypes(ClientSession session, EquipTypes item) throws RemoteException {
        return addRow(session, item, null);
    }

    public void deleteEquipTypes(ClientSession session, EquipTypes item) throws RemoteException {
        deleteRow(session, item);
    }

    public EquipVendors addEquipVendors(ClientSession session, EquipVendors item) throws RemoteException {
        return addRow(session, item, null);
    }

    public void deleteEquipVendors(ClientSession session, EquipVendors item) throws RemoteException {
        deleteRow(session, item);
    }

    public ValCardTypes addValCardTypes(ClientSession session, ValCardTypes item) throws RemoteException {
        return addRow(session, item, null);
    }

    public void deleteValCardTypes(ClientSession session, ValCardTypes item) throws RemoteException {
        deleteRow(session, item);
    }

    public ValPortStatus addValPortStatus(ClientSession session, ValPortStatus item) throws RemoteException {
        return addRow(session, item, null);
    }

    public void deleteValPortStatus(ClientSession session, ValPortStatus item) throws RemoteException {
        deleteRow(session, item);
    }

    /** The bandwidth with a new id, then its framing and signalling rows. */
    public CircBwItem addCircBwItem(ClientSession session, CircBwItem item) throws RemoteException {
        addRow(session, item, "CIRC_BW_INST_ID");
        for (ValFramsigbw[] rows : new ValFramsigbw[][] {item.getFramming(), item.getSignalling()}) {
            if (rows != null) {
                for (ValFramsigbw row : rows) {
                    addRow(session, row, null);
                }
            }
        }
        return item;
    }

    /** The bandwidth's framing and signalling rows, then the bandwidth. */
    public void deleteCircBwItem(ClientSession session, CircBwItem item) throws RemoteException {
        deleteRows(session, "VAL_FRAMSIGBW", new String[] {"BANDWIDTH"}, item.getBW_NAME());
        deleteRow(session, item);
    }
}
