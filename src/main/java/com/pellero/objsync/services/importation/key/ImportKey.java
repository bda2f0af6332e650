package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.XngKey;

import java.io.Serializable;

/**
 * Implementations must stay Serializable, so every field they hold has to be serializable as well.
 */
public interface ImportKey extends Serializable {
    /**
     * singleton instance of NullImportKey
     */
    public static final ImportKey NULL = new NullImportKey();
    
    /**
     * Returns the identifier.
     * 
     * An id is the Transport-Layer representation of a unique key and it is 
     * dependent upon its definition and the type of information it represents.
     * 
     * For example, the identifier for the InstanceImportKey class, which represents
     * a UDC instance, would be the InstId (integer) associated with the key data.
     * 
     * @return The identifier
     */
    public Object getIdentifier();

    /**
     * Returns the object's type id.
     * 
     * The object's type is used to differentiate the id with which it is associated.
     * It is sometimes necessary to know the scope of the id if to know in which table(s)
     * to look in for data. The id is merely a number and must be seen in context to
     * be useful.
     */
    public int getObjectTypeId();

    /**
     * Returns the human-readable object name.
     * 
     * In addition to the id, a well-formed ImportKey provides a
     * string name to differentiate otherwise similar keys.
     * 
     * For example, when comparing two equipment ImportKeys, one with a name of
     * "EQUIP01A" and one with a name of "EQUIP02B", it is quickly obvious that
     * these are not the same equipment items.
     * 
     * @return The human-readable name for the object
     */
    public String getObjectName();

    
    /**
     * The associated XngKey for this ImportKey
     * 
     * The XngKey provides the foundation upon which all ImportKeys are 
     * based. This single-table primary key provides the basis for ImportKey
     * intelligence.
     * 
     * @return The associated XngKey
     */
    public XngKey getXngKey();

    /**
     * Label for the kind of object, placed before the name in AbstractImportKey.toString(), for
     * example "UDC Definition".
     */
    public String getObjectTypeName();
}
