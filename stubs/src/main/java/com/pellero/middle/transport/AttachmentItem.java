/* Stand-in for the inventory server's API: value bean naming one attachment row (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class AttachmentItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "ATTACHMENT_INST";
    private static final String[] KEY_NAMES = {"ATTCH_INST_ID"};

    public int ATTCH_INST_ID;

    public AttachmentItem() {
    }

    public void setATTCH_INST_ID(int value) {
        this.ATTCH_INST_ID = value;
    }

    /** Key of the attachment row: the table name and the instance id in ATTCH_INST_ID. */
    @Override
    public XngKey getXngKey() {
        IdPkXngKey key = new IdPkXngKey();
        key.setTableName(table_name);
        key.setInstId(ATTCH_INST_ID);
        return key;
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return KEY_NAMES;
    }

    @Override
    public int getObjectType() {
        return 63;
    }
}
