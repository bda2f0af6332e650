/*
 * Imports and deletes user-defined attribute groups through the IPexAdmin session bean.
 * executeInsert accepts only UdaGroupItem objects. It runs a one-off command that clears the
 * group's instance id, adds the group, and then re-reads the group list to learn the assigned id,
 * because that id is not taken from the add call. It then builds a UdaGroupImportKey from that id.
 * performDelete removes a group by its name alone.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.ipexng.session.IPexAdmin;
import com.pellero.ipexng.session.IPexAdminHome;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.UdaGroupImportKey;

import javax.ejb.EJBObject;

public class IpexUdaGroupItemProcessor extends MetaDataImportProcessor {

    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {
        // Deletion goes by GROUP_NAME and does not consult dataObjectKey, so dataObject must be a
        // UdaGroupItem that carries the name.
        UdaGroupItem group = (UdaGroupItem) dataObject;
        IPexAdmin bean = (IPexAdmin)getBean();
        bean.deleteUdaGroup(session, group.getGROUP_NAME());
    }

    /**
     * Execute an insert on an object, using the provided session.
     * This method should use the ImportProcessorToolBox to do the import work.
     *
     * @param session an import session
     * @param dataObject
     * @return the ImportKey that was inserted
     */
    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, final int runId)
            throws WarningImportException {
        // Type check up front: anything other than a UdaGroupItem takes the else branch and fails
        // before any bean call.
        if (dataObject instanceof UdaGroupItem) {
            UdaGroupItem groupItem = (UdaGroupItem) dataObject;
            AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {

                public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException {
                    // Runs first, so the group is added with instance id 0 and a cleared id flag.
                    prepareForInsert(session, object);

                    try {
                        // The bean argument is not used here; a new IPexAdmin is created for both
                        // the add and the list lookup.
                        IPexAdminHome ipexHome = (IPexAdminHome)serviceLocator.lookUpRemoteHome(IPexAdminHome.class);
                        IPexAdmin admin = ipexHome.create();

                        // This is the outer dataObject, the same instance that doImportWork passed
                        // in as object.
                        final UdaGroupItem groupItem = (UdaGroupItem) dataObject;
                        admin.addValAttrGroup(session, groupItem);
                        // we need to know the id of the new UDA group. Ask for the list of groups
                        final UdaGroupItem[] udaGroupList = admin.getUdaGroupList(session, false, "E");
                        // search through until we find the new group by name. Set the inst id on the group item
                        int instId = 0;
                        // Scans every group without stopping, so if several share the name, the
                        // last one's id is kept; with no match, instId stays 0. For example,
                        // groups A with id 4 and B with id 9 and the name B give 9.
                        for (UdaGroupItem group : udaGroupList) {
                            if (groupItem.getGROUP_NAME().equals(group.getGROUP_NAME())) {
                                instId = group.getGROUP_INST_ID();
                            }
                        }

                        // The id is written back before getXngKey, so the key reflects the group
                        // found in the list.
                        groupItem.setGROUP_INST_ID(instId);

                        XngKey xngKey = groupItem.getXngKey();
                        ImportKey key = new UdaGroupImportKey(xngKey, groupItem.getGROUP_NAME(), groupItem.getCLASS_CATEGORY());
                        return key;
                    } catch (Exception e) {
                        // Any failure in the lookup, add or list call becomes a
                        // WarningImportException naming the group; it is thrown without being
                        // logged here.
                        long errorId = -281380485922770L;
                        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                                new String[]{"User Defined Attribute Group", groupItem.getGROUP_NAME(), e.getMessage()},
                                session.getLocale());
                        final WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                        throw exception;
                    }
                }

                // Zeroes GROUP_INST_ID and clears dirtyGROUP_INST_ID, so the add is not sent the
                // id the item carried in.
                protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException {
                    super.prepareForInsert(session, dataObject);
                    UdaGroupItem groupItem = (UdaGroupItem) dataObject;
                    groupItem.setGROUP_INST_ID(0);
                    groupItem.dirtyGROUP_INST_ID = false;
                }
            };

            ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
            return new ImportKey[]{key};
        } else {
            // Wrong input type: the localized FatalImportException is wrapped in a
            // RuntimeException, so it escapes as an unchecked error outside the declared
            // WarningImportException.
            long errorId = -281380485922768L;

            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[]{"UdaGroupItem", "UdaGroupItem", dataObject.getClass().getName()},
                    session.getLocale());
            FatalImportException exception = new FatalImportException(errorMessage, errorId);
            throw new RuntimeException(exception);
        }
    }
}
