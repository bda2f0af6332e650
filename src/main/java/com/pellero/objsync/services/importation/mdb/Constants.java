/*
 * Shared string names for the import mechanism: message property keys, JNDI names of JMS queues
 * and a topic, configuration property keys, and EJB JNDI names. The class holds no logic.
 */
package com.pellero.objsync.services.importation.mdb;

/**
 * For use by the import mechanism.
 *
 */
public class Constants {
    public static String XNG_MESSAGE_IDENTIFIER = "xng_import_message";
    public static String IMPORT_MESSAGE_TYPE = "import_message_type";

    public static final String DB_HOST = "DB_HOST";
    public static final String DB_SCHEMA = "DB_SCHEMA";
    public static final String IMPORT_RUN_ID = "IMPORT_RUN_ID";
    public static final String WORKUNIT_ID = "WORKUNIT_ID";
    public static final String DATA_TYPE_ID = "DATA_TYPE_ID";
    public static final String CHUNK_ID = "CHUNK_ID";

    /**
     * Workflow and workunit destinations are queues, while cleanup uses a topic.
     */
    public static final String IMPORT_WORKFLOW_QUEUE = "xng/jms/queue/obj-sync/import-workflow";

    public static final String WORKUNIT_STATUS = "WORKUNIT_STATUS";

    public static final String IMPORT_WORKUNIT_QUEUE = "xng/jms/queue/obj-sync/import-workunit";
    public static final String IMPORT_CLEANUP_TOPIC = "xng/jms/topic/obj-sync/import-clear";

    /**
     * These are the keys under which the chunk size, the workflow timer timeout, the replication
     * credentials and the revision-validation flag are looked up.
     */
    public static final String CHUNK_SIZE_PROPERTY = "granite.data.replication.chunk-size";
    public static final String WORKFLOW_TIMER_TIMEOUT = "granite.data.replication.workflow-timer";
    /**
     * A java:comp/env name resolves in the calling component's own environment, unlike the other
     * JNDI names here.
     */
    public static final String WORKFLOW_TIMER_JNDI = "java:comp/env/ejb/WorkflowTimer";
    public static final String DATA_REP_USERNAME_PROPERTY = "granite.data.replication.dr_username";
    public static final String DATA_REP_PASSWORD_PROPERTY = "granite.data.replication.dr_password";
    public static final String DATA_REP_DB_REV_VALIDATION_PROPERTY = "granite.data.replication.revisionValidation";

    public static final String WORKUNIT_KEY = "WORKUNIT_KEY";
    public static final String HANDLE = "EJB_HANDLE";
    public static final String WORKFLOW_BEAN_JNDI = "xng/ejb/obj-sync/workflow";
}
