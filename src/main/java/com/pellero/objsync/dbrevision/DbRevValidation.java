/*
 * Compares the revision values of a source and a target DbRevInfo at a chosen level of detail.
 * NONE accepts any pair. The other two constants turn the revisions into strings and hand them to
 * the shared validateVersions. That method throws a localized ObjSyncException naming both strings
 * when they differ.
 */
package com.pellero.objsync.dbrevision;

import com.pellero.middle.transport.generated.DbRevInfo;
import com.pellero.objsync.exceptions.ExceptionToolBox;

/**
 * Determines how to compare dbrevision values
 */
public enum DbRevValidation {

    NONE {
        @Override
        public void validate(DbRevInfo sourceDb, DbRevInfo targetDb) throws Exception {
            //do nothing
        }
    },
    MAJOR_ONLY {
        @Override
        public void validate(DbRevInfo sourceDb, DbRevInfo targetDb) throws Exception {

            // Only the majors are compared, each as String.valueOf of its double, so majors 5.0
            // and 5.0 pass whatever the minor values are.
            validateVersions(String.valueOf(sourceDb.getMAJOR_REV()), String.valueOf(targetDb.getMAJOR_REV()));

        }
    },
    MAJOR_AND_MINOR {
        @Override
        public void validate(DbRevInfo sourceDb, DbRevInfo targetDb) throws Exception {

            String sourceDbVersion = String.valueOf(sourceDb.getMAJOR_REV()) +
                                     "." +
                                     String.valueOf(sourceDb.getMINOR_REV());

            String targetDbVersion = String.valueOf(targetDb.getMAJOR_REV()) +
                                     "." +
                                     String.valueOf(targetDb.getMINOR_REV());

            validateVersions(sourceDbVersion, targetDbVersion);
        }
    };

    public abstract void validate(DbRevInfo sourceDb, DbRevInfo targetDb) throws Exception;


    protected void validateVersions(String sourceDbVersion, String targetDbVersion) throws Exception {

        // The check is an exact text comparison of the strings built by the caller.
        if (!sourceDbVersion.equals(targetDbVersion)) {
            throw ExceptionToolBox.createLocalizedException(-281380485922812L, sourceDbVersion, targetDbVersion );
        }
    }
}
