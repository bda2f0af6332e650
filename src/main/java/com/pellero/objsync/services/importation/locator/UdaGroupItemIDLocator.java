/*
 * Locates a user defined attribute group by its group name, narrowed by application class and
 * class category when the source object supplies them. initialize stores the group name plus only
 * the optional values that are non-null. getWhereClause and getCacheKey then include each optional
 * part only if its key is present. The cache key is a custom inner type whose equality skips
 * optional fields the key itself lacks. Objects of the Ipex subtype switch the locator source to
 * IPEX.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValAttrGroup;
import com.pellero.objsync.data.transport.IpexUdaGroupItem;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

final class UdaGroupItemIDLocator extends AbstractModifiableIDLocator {
    /**
     * These instance fields serve both as field-map keys and as column names in the where clause.
     */
    private String APPL_CLASS = "APPL_CLASS";
    private String GROUP_NAME = "GROUP_NAME";
    private String CLASS_CATEGORY = "CLASS_CATEGORY";

    public String getTableName() {
        return ValAttrGroup.table_name;
    }

    public String getWhereClause() {
        String fixedGroupName = TransportObject.fixSingleQuotes(getGroupName());
        String fixedClassCategory = TransportObject.fixSingleQuotes(getClassCategory());

        // Example: group G with category C and no application class gives GROUP_NAME='G' AND
        // CLASS_CATEGORY='C'.
        StringBuffer where = new StringBuffer();
        where.append(GROUP_NAME).append("='").append(fixedGroupName).append("'");
        
        // Each optional condition is appended only when initialize stored the matching key, so a
        // null attribute leaves the query unrestricted on that column.
        if(fieldMap.containsKey(APPL_CLASS)) {
            where.append("AND ").append(APPL_CLASS).append("='").append(TransportObject.fixSingleQuotes(getApplClass())).append("'");
        }
        
        if(fieldMap.containsKey(CLASS_CATEGORY)) {
            where.append(" AND ").append(CLASS_CATEGORY).append("='").append(fixedClassCategory).append("'");
        }
        
        return where.toString();
    }

    public String getIDColumn() {
        return "GROUP_INST_ID";
    }

    @Override
    public String getIdField() {
        return getIDColumn();
    }

    /**
     * Reads the group name straight from a data object, independent of the field map.
     */
    public String getName(XngObject data) {
        final UdaGroupItem gm = (UdaGroupItem)data;
        return gm.getGROUP_NAME ();
    }

    public int getTypeId() {
        return 283;
    }

    /**
     * The three private getters read through the inherited getFieldValue, while getCacheKey reads
     * the optional values from fieldMap directly.
     */
    private String getGroupName() {
        String groupName = (String) getFieldValue(GROUP_NAME);
        return groupName;
    }

    private String getApplClass() {
        String applClass = (String) getFieldValue(APPL_CLASS);
        return applClass;
    }

    private String getClassCategory() {
        String classCategory = (String) getFieldValue(CLASS_CATEGORY);
        return classCategory;
    }

    public void initialize(XngObject dataObject) {
        final UdaGroupItem udaGroup = (UdaGroupItem)dataObject;

        fieldMap.put(GROUP_NAME, udaGroup.getGROUP_NAME());

        if(udaGroup.getAPPL_CLASS()!=null) {
            fieldMap.put(APPL_CLASS, udaGroup.getAPPL_CLASS());
        }

        if(udaGroup.getCLASS_CATEGORY()!=null) {
            fieldMap.put(CLASS_CATEGORY, udaGroup.getCLASS_CATEGORY());
        }

        // Only the Ipex subtype changes the locator source; other group items leave it unchanged
        // here.
        if (dataObject instanceof IpexUdaGroupItem) {
            setLocatorSource(LocatorSource.IPEX);
        }
    }

    public IdentifierCacheKey getCacheKey() {
        String keyName = getGroupName();
        String classCategory = (String) fieldMap.get(CLASS_CATEGORY);
        String applClass = (String) fieldMap.get(APPL_CLASS);

        // The key name is the group name followed by the optional parts, each after a pipe: group
        // G with category C gives G|C, and adding class A gives G|A|C.
        StringBuffer key = new StringBuffer();
        key.append(keyName);
        if(applClass!=null) {
            key.append("|").append(applClass);
        }

        if(classCategory!=null) {
            key.append("|").append(classCategory);
        }

        // The group name and optional values are also passed separately, so equality compares them
        // field by field instead of through the combined name.
        IdentifierCacheKey cacheKey = new UdaGroupItemIdentifierCacheKey(getTypeId (),
                "User Defined Attribute Group", key.toString(), getGroupName(), applClass,
                classCategory);

        return cacheKey;
    }

    @Override
    public boolean warnOnExists() {
        return false;
    }

    /**
     * This cache key keeps its parts separately. Its name and toString are descriptive only, since
     * equals and hashCode never read name.
     */
    private final class UdaGroupItemIdentifierCacheKey implements IdentifierCacheKey {
        private final int objectTypeId;

        private final String objectTypeName;

        private final String name;

        private final String toStringValue;
        
        private final String groupName; 
        private final String applClass; 
        private final String classCategory;
        

        private static final String TEMPLATE = "Object Type : [ {0} ] Object Name : [ {1} ]";


        public UdaGroupItemIdentifierCacheKey(final int objectTypeId, final String objectTypeName, final String name, final String groupName, final String applClass, final String classCategory) {
            this.objectTypeId = objectTypeId;
            this.objectTypeName = objectTypeName;
            this.name = name;
            // toString is fixed at construction, for example Object Type : [ User Defined
            // Attribute Group ] Object Name : [ G|C ].
            this.toStringValue = MessageFormat.format(TEMPLATE, objectTypeName, name);
            this.groupName = groupName;
            this.applClass = applClass;
            this.classCategory = classCategory;
        }

        public int getObjectTypeId() {
            return objectTypeId;
        }


        public String getName() {
            return name;
        }


        public String getObjectTypeName() {
            return objectTypeName;
        }


        @Override
        public String toString() {
            return toStringValue;
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final UdaGroupItemIdentifierCacheKey that = (UdaGroupItemIdentifierCacheKey) o;

            // Type id, type name and group name must match in every case.
            boolean objectTypeIdMatch = objectTypeId == that.getObjectTypeId();
            boolean objectTypeNameMatch = objectTypeName.equals(that.getObjectTypeName());
            boolean groupNameMatch = groupName.equals(that.groupName);
            // An optional part is compared only when this key has a value for it. So a key built
            // without a category equals one with category C if the other parts match. When this
            // key does have a value, the other key must hold the same one.
            boolean applClassMatch = true;
            if(applClass != null) {
                applClassMatch = applClass.equals(that.applClass);
            }
            boolean classCategoryMatch = true;
            if(classCategory != null) {
                classCategoryMatch = classCategory.equals(that.classCategory);
            }

            boolean isEqual = objectTypeIdMatch && objectTypeNameMatch && groupNameMatch && applClassMatch && classCategoryMatch;

            return isEqual;
        }

        @Override
        public int hashCode() {
            int result;

            // Only fields that equals requires to match in every case feed the hash, so keys
            // treated as equal despite differing optional parts still share a hash code.
            result = objectTypeId;

            // The hash combines type id, type name and group name with the usual factor of
            // 31.
            result = 31 * result + objectTypeName.hashCode();
            result = 31 * result + (groupName != null ? groupName.hashCode() : 0);

            return result;
        }
    }
}
