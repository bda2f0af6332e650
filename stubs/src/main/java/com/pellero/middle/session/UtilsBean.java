/* Stand-in for the inventory server: the Utils session bean (the attachment methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.generated.AttachmentInst;

public class UtilsBean extends InventoryBean {

    private static final String[] ATTACHMENT_KEY = {"ATTCH_INST_ID"};

    /** A new attachment row with an empty IMG, which the caller then fills; returns its id. */
    public int addNewAttachment(ClientSession session, AttachmentInst attachment) throws RemoteException {
        return insertRow(session, AttachmentInst.table_name, attachment, "ATTCH_INST_ID");
    }

    /** Removes the attachment's row. */
    public void deleteAttachment(ClientSession session, int attachmentInstId) throws RemoteException {
        deleteRows(session, AttachmentInst.table_name, ATTACHMENT_KEY, attachmentInstId);
    }
}
