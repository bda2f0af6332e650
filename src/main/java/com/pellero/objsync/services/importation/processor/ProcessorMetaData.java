/*
 * Holds the settings that describe how one imported object type is written. These cover the EJB
 * home class, the reflective insert, update, read and delete methods, the insert and update rules,
 * the updateable and skip-if-exists flags, and the class used to build import keys. Most fields
 * are final and set once by the constructor. The delete and read methods start null and are filled
 * in afterwards through their setters. createImportKey builds keys reflectively from
 * importKeyClass.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.objsync.services.importation.key.AbstractImportKey;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.processor.rule.InsertRule;
import com.pellero.objsync.services.importation.processor.rule.UpdateRule;

import java.lang.reflect.Method;

final class ProcessorMetaData {
    final Class ejbHome;
    final Method insertMethod;
    /**
     * Not final and null until setDeleteMethod is called, so callers must allow for a missing
     * delete method.
     */
    Method deleteMethod = null;
    final Method updateMethod;
    final boolean updateable;
    final InsertRule insertRule;
    final UpdateRule updateRule;
    /**
     * Must name a subclass of AbstractImportKey with an accessible no-argument constructor, or
     * createImportKey fails.
     */
    final Class importKeyClass;
    final boolean skipIfExists;
    /**
     * Null until setReadMethod is called.
     */
    private Method readMethod = null;

    /***
     * Constructor
     * 
     * @param ejbHome
     * @param insertMethodName
     * @param updateable
     * @param insertRule
     * @param skipIfExists if the object being processed already exists on
     *        the target NTO, the object will be skipped and no processing
     *        will take place.  For example, BandwidthGroup should not be
     *        processed if it already exists on the target NTO.
     */
    public ProcessorMetaData(final Class ejbHome, final Method insertMethodName,
                             final Method updateMethod, final boolean updateable,
                             final InsertRule insertRule, final UpdateRule updateRule,
                             final Class importKeyClass,
                             final boolean skipIfExists) {
        this.ejbHome = ejbHome;
        this.insertMethod = insertMethodName;
        this.updateable = updateable;
        this.insertRule = insertRule;
        this.updateRule = updateRule;
        this.importKeyClass = importKeyClass;
        this.updateMethod = updateMethod;
        this.skipIfExists = skipIfExists;
    }

    public Class getEjbHome() {
        return ejbHome;
    }

    public Method getInsertMethod() {
        return insertMethod;
    }

    public Method getDeleteMethod() {
        return deleteMethod;
    }


    public void setDeleteMethod(Method deleteMethod) {
        this.deleteMethod = deleteMethod;
    }

    public boolean isUpdateable() {
        return updateable;
    }

    public InsertRule getInsertRule() {
        return insertRule;
    }

    public UpdateRule getUpdateRule() {
        return updateRule;
    }

    /**
     * Makes a fresh key per call by reflective instantiation followed by initialize. Any failure,
     * whether instantiation, access, the cast or initialize, becomes a RuntimeException naming
     * importKeyClass.
     */
    public ImportKey createImportKey(XngKey xngKey,
                                     String objectTypeName,
                                     String name) {
        try {
            AbstractImportKey abstractImportKey = (AbstractImportKey) importKeyClass.newInstance();
            abstractImportKey.initialize(xngKey, objectTypeName, name);
            return abstractImportKey;
        } catch (Exception e) {
            //noinspection ThrowableInstanceNeverThrown
            throw new RuntimeException("Error creating an instance of the ImportKey class : "
                    + importKeyClass.getName());
        }
    }

    public Method getUpdateMethod() {
        return updateMethod;
    }

    /**
     * Returns this so the read method can be chained onto construction.
     */
    public ProcessorMetaData setReadMethod(Method readMethod) {
        this.readMethod = readMethod;
        return this;
    }

    public Method getReadMethod() {
        return readMethod;
    }

    public boolean skipIfExists() {
        return skipIfExists;
    }
}
