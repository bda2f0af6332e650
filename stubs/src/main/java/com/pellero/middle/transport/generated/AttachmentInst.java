/* Stand-in for the inventory server's API: generated bean for an attachment row (ATTACHMENT_INST); fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class AttachmentInst extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "ATTACHMENT_INST";
    public static final String[] keyNames = { "ATTCH_INST_ID" };

    public int ATTCH_INST_ID;
    public String ATTCH_NAME;

    public AttachmentInst() {
    }

    public AttachmentInst(AttachmentInst source) {
        this.ATTCH_INST_ID = source.ATTCH_INST_ID;
        this.ATTCH_NAME = source.ATTCH_NAME;
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    /** Instance key: object type 63, instance id ATTCH_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(63);
        key.setInstId(ATTCH_INST_ID);
        return key;
    }

    public void setATTCH_INST_ID(int ATTCH_INST_ID) {
        this.ATTCH_INST_ID = ATTCH_INST_ID;
    }

    public String getATTCH_NAME() {
        return ATTCH_NAME;
    }
}
