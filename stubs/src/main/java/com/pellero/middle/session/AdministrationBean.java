/* Stand-in for the inventory server: the Administration session bean (the validation-table methods the import calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.SiteTypes;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.middle.transport.generated.ValConnectors;
import com.pellero.middle.transport.generated.ValCustomerStatus;
import com.pellero.middle.transport.generated.ValCustomerType;

/** Each row goes into (or out of) the table its bean names; an admin company gets a new id. */
public class AdministrationBean extends InventoryBean {

    public SiteTypes addSiteTypes(ClientSession session, SiteTypes item) throws RemoteException {
        return addRow(session, item, null);
    }

    public void deleteSiteTypes(ClientSession session, SiteTypes item) throws RemoteException {
        deleteRow(session, item);
    }

    public ValCustomerStatus addValCustomerStatus(ClientSession session, ValCustomerStatus item) throws RemoteException {
        return addRow(session, item, null);
    }

    public void deleteValCustomerStatus(ClientSession session, ValCustomerStatus item) throws RemoteException {
        deleteRow(session, item);
    }

    public ValCustomerType addValCustomerType(ClientSession session, ValCustomerType item) throws RemoteException {
        return addRow(session, item, null);
    }

    public void deleteValCustomerType(ClientSession session, ValCustomerType item) throws RemoteException {
        deleteRow(session, item);
    }

    public ValAdminCompany addValAdminCompany(ClientSession session, ValAdminCompany item) throws RemoteException {
        return addRow(session, item, "ADM_CO_INST_ID");
    }

    public void deleteValAdminCompany(ClientSession session, ValAdminCompany item) throws RemoteException {
        deleteRow(session, item);
    }

    public EqCardTypeMap addEqCardTypeMap(ClientSession session, EqCardTypeMap item) throws RemoteException {
        return addRow(session, item, null);
    }

    public void deleteEqCardTypeMap(ClientSession session, EqCardTypeMap item) throws RemoteException {
        deleteRow(session, item);
    }

    public ValConnectors addValConnectors(ClientSession session, ValConnectors item) throws RemoteException {
        return addRow(session, item, null);
    }

    public void deleteValConnectors(ClientSession session, ValConnectors item) throws RemoteException {
        deleteRow(session, item);
    }
}
