-- The data-replication module's own tables, view and sequences on the admin database: export
-- results, import requests, import runs with their messages, options, work units, imported objects
-- (the undo information) and keys. Plain Oracle DDL; it also runs on H2 in Oracle mode.
-- No foreign keys: an import writes rows in nested transactions whose parent rows may not be
-- committed yet.
-- XNG_IMPORT_RUN_VIEW reads the host's USER_INST table (not created here), hence FORCE.

-- Export results: one zip per file name (ExportEngine, ExporterLogic)
CREATE TABLE XNG_EXPORT_RESULT (
    EXPORT_RESULT_ID    NUMBER(10)      NOT NULL,
    FILE_NAME           VARCHAR2(255),
    CONTENTS            BLOB,
    CONSTRAINT XNG_EXPORT_RESULT_PK PRIMARY KEY (EXPORT_RESULT_ID)
);

CREATE SEQUENCE EXPORT_RESULT_ID START WITH 1 INCREMENT BY 1;

-- Uploaded import sets (ImporterLogic)
CREATE TABLE XNG_IMPORT_REQUEST (
    IMPORT_REQUEST_ID   NUMBER(10)      NOT NULL,
    FILE_NAME           VARCHAR2(255),
    CONTENTS            BLOB,
    DB_REV_MAJOR        VARCHAR2(50),
    DB_REV_MINOR        VARCHAR2(50),
    CONSTRAINT XNG_IMPORT_REQUEST_PK PRIMARY KEY (IMPORT_REQUEST_ID)
);

CREATE SEQUENCE IMPORT_REQUEST_ID START WITH 1 INCREMENT BY 1;

-- Import runs (OracleXngImportRunDAO); USER_ID is a USER_INST_ID
CREATE TABLE XNG_IMPORT_RUN (
    IMPORT_RUN_ID       NUMBER(10)      NOT NULL,
    USER_ID             NUMBER(10),
    IMPORT_REQUEST_ID   NUMBER(10),
    DB_HOST             VARCHAR2(255),
    DB_SCHEMA           VARCHAR2(128),
    STATUS              VARCHAR2(30),
    START_TIME          DATE,
    NUM_IN_RUN          NUMBER(10),
    LAST_UPDATE         DATE,
    END_TIME            DATE,
    NUMBER_COMPLETED    NUMBER(10)      DEFAULT 0,
    CONSTRAINT XNG_IMPORT_RUN_PK PRIMARY KEY (IMPORT_RUN_ID)
);

CREATE SEQUENCE IMPORT_RUN_ID START WITH 1 INCREMENT BY 1;

-- Runs with the submitting user's name and the import set's file name; outer joins keep a run
-- whose user or request row is gone
CREATE OR REPLACE FORCE VIEW XNG_IMPORT_RUN_VIEW (
    IMPORT_RUN_ID, USER_ID, IMPORT_REQUEST_ID, DB_HOST, DB_SCHEMA, STATUS, START_TIME, NUM_IN_RUN,
    LAST_UPDATE, END_TIME, NUMBER_COMPLETED, USER_NAME, FILE_NAME
) AS
SELECT R.IMPORT_RUN_ID, R.USER_ID, R.IMPORT_REQUEST_ID, R.DB_HOST, R.DB_SCHEMA, R.STATUS,
       R.START_TIME, R.NUM_IN_RUN, R.LAST_UPDATE, R.END_TIME, R.NUMBER_COMPLETED,
       U.USER_NAME, Q.FILE_NAME
  FROM XNG_IMPORT_RUN R
  LEFT OUTER JOIN USER_INST U ON U.USER_INST_ID = R.USER_ID
  LEFT OUTER JOIN XNG_IMPORT_REQUEST Q ON Q.IMPORT_REQUEST_ID = R.IMPORT_REQUEST_ID;

-- Run messages (OracleXngImportRunMessagesDAO); MESSAGE_TYPE 'F', 'N' or 'W'
CREATE TABLE XNG_IMPORT_RUN_MESSAGES (
    IMPORT_RUN_ID       NUMBER(10)      NOT NULL,
    MESSAGE_TYPE        CHAR(1),
    MESSAGE             VARCHAR2(4000)
);

-- Run options as name/value rows (OracleXngImportOptionDAO)
CREATE TABLE XNG_IMPORT_OPTION (
    IMPORT_RUN_ID       NUMBER(10)      NOT NULL,
    OPT_NAME            VARCHAR2(30)    NOT NULL,
    OPT_VALUE           VARCHAR2(255),
    CONSTRAINT XNG_IMPORT_OPTION_PK PRIMARY KEY (IMPORT_RUN_ID, OPT_NAME)
);

-- Work units of a run, serialized in WORKUNIT (OracleXngImportRunWorkunitDAO)
CREATE TABLE XNG_IMPORT_RUN_WORKUNIT (
    IMPORT_RUN_ID       NUMBER(10)      NOT NULL,
    WORKUNIT_ID         NUMBER(10)      NOT NULL,
    DATA_TYPE_ID        NUMBER(10),
    WORKUNIT            BLOB,
    IN_PROCESS          CHAR(1)         DEFAULT 'N' NOT NULL,
    CONSTRAINT XNG_IMPORT_RUN_WORKUNIT_PK PRIMARY KEY (IMPORT_RUN_ID, WORKUNIT_ID)
);

-- Imported objects, serialized old and new values in CONTENTS (OracleXngImportObjectDAO);
-- IMPORT_OPERATION 'N', 'I' or 'U'
CREATE TABLE XNG_IMPORT_OBJ (
    IMPORT_RUN_ID       NUMBER(10)      NOT NULL,
    OBJ_SEQ_NUM         NUMBER(19)      NOT NULL,
    IMPORT_OPERATION    CHAR(1)         NOT NULL,
    CONTENTS            BLOB,
    ROLLEDBACK_ON       TIMESTAMP,
    CONSTRAINT XNG_IMPORT_OBJ_PK PRIMARY KEY (IMPORT_RUN_ID, OBJ_SEQ_NUM)
);

CREATE SEQUENCE XNG_IMPORT_OBJ_SEQ_NUM START WITH 1 INCREMENT BY 1;

-- Messages of an imported object (OracleXngImportObjectDAO); MESSAGE_TYPE 'W' or 'F'
CREATE TABLE XNG_IMPORT_OBJ_MSG (
    IMPORT_RUN_ID       NUMBER(10)      NOT NULL,
    OBJ_SEQ_NUM         NUMBER(19)      NOT NULL,
    MSG_SEQ_NUM         NUMBER(19)      NOT NULL,
    MESSAGE_TYPE        CHAR(1)         NOT NULL,
    MESSAGE             VARCHAR2(4000),
    CONSTRAINT XNG_IMPORT_OBJ_MSG_PK PRIMARY KEY (IMPORT_RUN_ID, OBJ_SEQ_NUM, MSG_SEQ_NUM)
);

CREATE SEQUENCE XNG_IMPORT_OBJ_MSG_SEQ_NUM START WITH 1 INCREMENT BY 1;

-- Keys added by a work unit, serialized in IMPORT_KEY (OracleXngImportRunKeysDAO)
CREATE TABLE XNG_IMPORT_RUN_KEYS (
    IMPORT_RUN_ID       NUMBER(10)      NOT NULL,
    WORKUNIT_ID         NUMBER(10)      NOT NULL,
    SEQ_NUM             NUMBER(10)      NOT NULL,
    IMPORT_KEY          BLOB,
    CONSTRAINT XNG_IMPORT_RUN_KEYS_PK PRIMARY KEY (IMPORT_RUN_ID, WORKUNIT_ID, SEQ_NUM)
);
