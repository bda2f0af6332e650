/* Stand-in for the inventory server's API: value bean for a member of a channel template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ChannelTemplateMember extends TransportObject {

    private static final long serialVersionUID = 1L;

    private static final String TABLE_NAME = "CHAN_TEMPLATE_MEMBER";
    private static final String[] KEY_NAMES = {"CHAN_TPLT_MEMBER_INST_ID"};

    public String BANDWIDTH;
    public String CHANNEL_CLASS;
    public String CHAN_NAME;
    public int CHAN_OFFSET;
    public int CHAN_TPLT_INST_ID;
    public int CHAN_TPLT_MEMBER_INST_ID;
    public String STATUS;

    public boolean dirtyCHAN_TPLT_INST_ID;
    public boolean dirtyCHAN_TPLT_MEMBER_INST_ID;

    public ChannelTemplateMember() {
    }

    public String getBANDWIDTH() {
        return BANDWIDTH;
    }

    public int getCHAN_TPLT_INST_ID() {
        return CHAN_TPLT_INST_ID;
    }

    public void setCHAN_TPLT_INST_ID(int value) {
        this.CHAN_TPLT_INST_ID = value;
        this.dirtyCHAN_TPLT_INST_ID = true;
    }

    public void setCHAN_TPLT_MEMBER_INST_ID(int value) {
        this.CHAN_TPLT_MEMBER_INST_ID = value;
        this.dirtyCHAN_TPLT_MEMBER_INST_ID = true;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String[] getPrimaryKeys() {
        return KEY_NAMES;
    }

    @Override
    public int getObjectType() {
        return 319;
    }

    /** Key of this template: its object type and the instance id in CHAN_TPLT_MEMBER_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CHAN_TPLT_MEMBER_INST_ID);
        return key;
    }
}
