/* Stand-in for the inventory server's API: value bean for a domain, its table bean plus the fields and accessors the module uses. */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.DomainInst;
import com.pellero.middle.transport.generated.UserProfileDomainMap;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class DomainInstItem extends DomainInst {

    private static final long serialVersionUID = 1L;

    public String DOMAIN_PASSWD;
    public int PARENT_DOMAIN_INST_ID;

    private String parentDomainName;
    private UserProfileDomainMap[] userProfileDomainMap;

    public DomainInstItem() {
    }

    /** Copies every field the source has in common with this class (all of them when it is a DomainInstItem). */
    public DomainInstItem(DomainInst source) {
        for (Class<?> c = DomainInstItem.class; c != null && c != Object.class; c = c.getSuperclass()) {
            if (!c.isInstance(source)) {
                continue;
            }
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(this, field.get(source));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot copy field " + field.getName(), e);
                }
            }
        }
    }

    public String getDOMAIN_PASSWD() {
        return DOMAIN_PASSWD;
    }

    public int getPARENT_DOMAIN_INST_ID() {
        return PARENT_DOMAIN_INST_ID;
    }

    public void setParentDomainName(String parentDomainName) {
        this.parentDomainName = parentDomainName;
    }

    public void setUserProfileDomainMap(UserProfileDomainMap[] userProfileDomainMap) {
        this.userProfileDomainMap = userProfileDomainMap;
    }

    /** Object type id of a domain. */
    public int getObjectType() {
        return 284;
    }

    /** Key of the domain: the domain object type and DOMAIN_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(DOMAIN_INST_ID);
        return key;
    }
}
