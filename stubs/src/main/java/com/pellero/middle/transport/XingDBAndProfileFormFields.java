/* Stand-in for the inventory server's API: value bean for a form field as configured for a profile, with its list values (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.transport.generated.XingProfileFormFields;
import com.pellero.middle.transport.generated.XingProfileFormList;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class XingDBAndProfileFormFields extends XingProfileFormFields {

    private static final long serialVersionUID = 1L;

    public String LABEL;
    @XmlTransient
    public boolean dirtyLABEL;
    public XingProfileFormList[] XING_PROFILE_FORM_LIST;

    public XingDBAndProfileFormFields() {
    }

    public XingDBAndProfileFormFields(XingProfileFormFields source) {
        super(source);
    }

    public void setDirtyFlags(boolean state) {
        dirtyLABEL = state;
    }

    public XingProfileFormList[] getXING_PROFILE_FORM_LIST() {
        return XING_PROFILE_FORM_LIST;
    }
}
