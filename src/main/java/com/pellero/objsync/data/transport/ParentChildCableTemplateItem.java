/*
 * JAXB-mapped record linking a parent name to a child name with a count. Parent and child instance
 * ids are carried alongside but are not marshalled. getXngKey turns the count and the names into a
 * CompoundIdKey tagged with the fixed object type. The public constants name the key entries.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.NONE)
public class ParentChildCableTemplateItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 20090401L;

    @XmlElement(name = "PARENT_NAME")
    private String parentName;

    @XmlElement(name = "CHILD_NAME")
    private String childName;

    /**
     * Not annotated, so under access type NONE neither instance id is written to or read from XML.
     */
    private int parentInstId;

    private int childInstId;

    @XmlElement(name = "COUNT")
    private int count;

    public static final String PARENT_NAME_KEY = "parentName";
    public static final String CHILD_NAME_KEY = "childName";
    public static final String COUNT_KEY = "count";

    /**
     * JAXB uses this to create instances when unmarshalling; it leaves every field null or 0.
     */
    private ParentChildCableTemplateItem() {
        // for JAXB
    }

    public ParentChildCableTemplateItem(String parentName, String childName) {
        this.parentName = parentName;
        this.childName = childName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public int getParentInstId() {
        return parentInstId;
    }

    public void setParentInstId(int parentInstId) {
        this.parentInstId = parentInstId;
    }

    public int getChildInstId() {
        return childInstId;
    }

    public void setChildInstId(int childInstId) {
        this.childInstId = childInstId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public XngKey getXngKey() {
        CompoundIdKey key = new CompoundIdKey();
        key.setObjectTypeId(getObjectType());
        // The count is always in the key, as decimal text, so count 4 gives entry count=4. Each
        // name is added only when non-null, so a null child name yields a key holding just count
        // and parentName.
        key.setKeyValue(ParentChildCableTemplateItem.COUNT_KEY, Integer.toString(count));
        if (parentName != null) {
            key.setKeyValue(ParentChildCableTemplateItem.PARENT_NAME_KEY, parentName);
        }
        if (childName != null) {
            key.setKeyValue(ParentChildCableTemplateItem.CHILD_NAME_KEY, childName);
        }
        return key;
    }

    /**
     * Fixed type code, written into every key that getXngKey builds.
     */
    public int getObjectType() {
        return 308;
    }
}
