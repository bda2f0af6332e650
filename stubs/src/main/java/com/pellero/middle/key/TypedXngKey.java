/* Stand-in for the inventory server's API: a key carrying an object type id and a general object type id. */
package com.pellero.middle.key;

public abstract class TypedXngKey extends XngKey {

    private static final long serialVersionUID = 1L;

    private int objectTypeId;
    /** null until set; the general type is then the object type itself. */
    private Integer generalObjectTypeId;

    public int getObjectTypeId() {
        return objectTypeId;
    }

    public void setObjectTypeId(int objectTypeId) {
        this.objectTypeId = objectTypeId;
    }

    public int getGeneralObjectTypeId() {
        return generalObjectTypeId == null ? objectTypeId : generalObjectTypeId.intValue();
    }

    public void setGeneralObjectTypeId(int generalObjectTypeId) {
        this.generalObjectTypeId = Integer.valueOf(generalObjectTypeId);
    }

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        }
        TypedXngKey that = (TypedXngKey) other;
        return objectTypeId == that.objectTypeId
            && getGeneralObjectTypeId() == that.getGeneralObjectTypeId();
    }

    @Override
    public int hashCode() {
        return 31 * (31 * super.hashCode() + objectTypeId) + getGeneralObjectTypeId();
    }
}
