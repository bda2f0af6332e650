/*
 * Collects string constants: property key names for the database revision and export details, a
 * properties file name and a version string. The private constructor means only code inside this
 * class can create an instance.
 */
package com.pellero.objsync.data;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.session.ClientSession;

public class ObjSyncProperties {

    /**
     * These two keys name the major and minor parts of the database revision as separate
     * properties.
     */
    public static final String DB_REV_MAJOR = "db.rev.major";
    public static final String DB_REV_MINOR = "db.rev.minor";

    public static final String EXPORT_USER = "export.user";

    public static final String EXPORT_DB_HOST = "export.db.host";

    public static final String EXPORT_DB_SCHEMA = "export.db.schema";

    public static final String EXPORT_DATE = "export.date";

    public static final String EXPORT_TIME = "export.time";

    public static final String PROPERTIES_FILE_NAME = "dru.properties";
    public static final String LICENSE_KEY = "XIE-01-001";

    public static final String VERSION = "1.0";

    private ObjSyncProperties() {}

    public void checkLicense(ClientSession session) throws NonfatalMTException {
    }

}
