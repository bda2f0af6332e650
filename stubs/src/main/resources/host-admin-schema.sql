-- Stand-in for the inventory server's admin tables that the data-replication module reads on the
-- admin database: users, profiles, users' per-database profiles and the plugin registry. Only the
-- columns the module and the stand-in helpers use. Plain Oracle DDL; it also runs on H2 in Oracle
-- mode.

-- Users: OracleXngImportRunDAO, XNG_IMPORT_RUN_VIEW, the user locator, UserInstHelper
CREATE TABLE USER_INST (
    USER_INST_ID        NUMBER(10)      NOT NULL,
    USER_NAME           VARCHAR2(64)    NOT NULL,
    CONSTRAINT USER_INST_PK PRIMARY KEY (USER_INST_ID)
);

-- Profiles: the profile locator, ProfileInstHelper, ProfileInstJDBC
CREATE TABLE PROFILE_INST (
    PROFILE_INST_ID     NUMBER(10)      NOT NULL,
    PROFILE_NAME        VARCHAR2(64)    NOT NULL,
    CONSTRAINT PROFILE_INST_PK PRIMARY KEY (PROFILE_INST_ID)
);

-- A user's profile per inventory database: UserDbProfileHelper
CREATE TABLE USER_DB_PROFILE (
    USER_INST_ID        NUMBER(10)      NOT NULL,
    DB_NAME             VARCHAR2(64)    NOT NULL,
    PROFILE_INST_ID     NUMBER(10),
    CONSTRAINT USER_DB_PROFILE_PK PRIMARY KEY (USER_INST_ID, DB_NAME)
);

-- Registered plugins: the plugin locator, the resource and resource template export handlers
CREATE TABLE XNG_PLUGIN_REGISTRY (
    PLUGIN_INST_ID      NUMBER(10)      NOT NULL,
    LABEL               VARCHAR2(255),
    PLUGIN_TYPE         VARCHAR2(64),
    CONSTRAINT XNG_PLUGIN_REGISTRY_PK PRIMARY KEY (PLUGIN_INST_ID)
);
