/* Stand-in for the inventory server's API: value bean for a channel template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ChannelTemplateItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "CHAN_TEMPLATE_INST";
    public static final String[] keyNames = {"CHAN_TPLT_INST_ID"};

    public int CHAN_TPLT_INST_ID;
    public String CHAN_TPLT_NAME;

    public boolean dirtyCHAN_TPLT_INST_ID;

    private ChannelTemplateMember[] members;

    public ChannelTemplateItem() {
    }

    public String getCHAN_TPLT_NAME() {
        return CHAN_TPLT_NAME;
    }

    public ChannelTemplateMember[] getMembers() {
        return members;
    }

    public void setCHAN_TPLT_INST_ID(int value) {
        this.CHAN_TPLT_INST_ID = value;
        this.dirtyCHAN_TPLT_INST_ID = true;
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    @Override
    public int getObjectType() {
        return 48;
    }

    /** Key of this template: its object type and the instance id in CHAN_TPLT_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CHAN_TPLT_INST_ID);
        return key;
    }
}
