/*
 * Connects the UDA item import to the IPexAdmin session bean. getBean creates an IPexAdmin, and
 * the attribute-name and list-option hooks each fetch a fresh one and forward their arguments to
 * the matching bean method. performDelete locks an item by the instance id in its IdPkXngKey and
 * then deletes it. groupExists checks through a common-table query whether the item's group is
 * already present.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.ipexng.session.IPexAdmin;
import com.pellero.ipexng.session.IPexAdminHome;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.ValAttrNameItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValAttrListOption;
import com.pellero.middle.transport.generated.ValAttrName;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

public class IpexUdaItemProcessor extends UdaItemProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(IpexUdaItemProcessor.class);

    /**
     * Creates a new IPexAdmin on every call, so each hook below works through its own bean;
     * creation failures are logged and rethrown unchecked.
     */
    public EJBObject getBean() {
        IPexAdminHome home = (IPexAdminHome) serviceLocator.lookUpRemoteHome(IPexAdminHome.class);
        try {
            final IPexAdmin admin = home.create();
            return admin;
        } catch (Exception e) {
            log.error("Error looking up the IPexAdminHome",e);
            throw new RuntimeException(e);
        }
    }

    protected ValAttrNameItem[] getValAttrName(ClientSession session, ValAttrName search) throws Exception {
        IPexAdmin administration = (IPexAdmin) getBean();
        return administration.getValAttrName(session, search);
    }

    protected ValAttrName addValAttrName(ClientSession session, ValAttrName search) throws Exception {
        IPexAdmin administration = (IPexAdmin)getBean();
        return administration.addValAttrName(session, search);
    }

    protected void deleteValAttrListOption(ClientSession session, int attrDefId, String name) throws Exception {
        IPexAdmin administration = (IPexAdmin)getBean();
        administration.deleteValAttrListOption(session, attrDefId, name);
    }

    protected ValAttrListOption addValAttrListOption(ClientSession session, ValAttrListOption option) throws Exception {
        IPexAdmin administration = (IPexAdmin) getBean();
        return administration.addValAttrListOption(session, option);
    }

    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {
        IPexAdmin adminBean = (IPexAdmin) getBean();
        // delete the item
        IdPkXngKey key = (IdPkXngKey) dataObjectKey;
        // acquire a lock on the item
        adminBean.lock(session, key.getInstId(), 21);
        // The lock is taken before the delete; only the id from the key is used, dataObject is
        // ignored, and the key must be an IdPkXngKey.
        adminBean.deleteValAttrName(session, key.getInstId(), true);
    }

    public boolean groupExists(ClientSession session, UdaItem item) {
        IPexAdmin adminBean = (IPexAdmin)getBean();
        // check to see if this group exists
        String groupName = item.getGROUP_NAME();
        // double single quotes so the name stays inside the SQL literal
        String whereClause = " GROUP_NAME='" + (groupName == null ? null : groupName.replace("'", "''")) + "'";
        boolean result = false;
        try {
            // Queries the ValAttrGroup table with the built clause; for example, a group named
            // O'Brien gives GROUP_NAME='O''Brien', and a null name gives GROUP_NAME='null'.
            TransportObject[] groups = adminBean.getCommonTableData(session, "ValAttrGroup", whereClause);
            // A null or empty result means the group is absent; one or more rows means it exists.
            if (groups != null && groups.length > 0) {
                result = true;
            }
        } catch (Exception e) {
            // Lookup errors are logged and rethrown unchecked rather than reported as false.
            log.error("Error accessing IPexAdmin Bean: " + e.getMessage());
            throw new RuntimeException(e);
        }
        return result;
    }
}
