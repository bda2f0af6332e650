/*
 * Inserts a fixed set of inventory rows through JDBC into a named database and returns the
 * instance keys an export should start from. Validation rows go in first, then the site, the
 * customer and their link, then the equipment, slot, card and ports, so every row a later insert
 * names by id or value is already there. The name constants are shared with the tests, which look
 * for the same strings in exported zips and imported databases. The ids are fixed, so every call
 * inserts the same primary keys.
 */
package com.pellero.objsync;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.util.locator.XNGServiceLocator;

/**
 * Representative inventory data for the export and import tests: a site with a linked customer,
 * one piece of equipment at the site with a shelf slot holding a card, two ports on the card, and
 * the validation-table rows they reference. Needs the mock container to be started.
 */
public final class InventoryFixture {

    /**
     * Values the inserted rows carry; ExportJobTest imports these statically and matches exported
     * XML fields against them.
     */
    public static final String SITE_NAME = "ATLANTA-01";
    public static final String SITE_TYPE = "CENTRAL OFFICE";
    public static final String DEPLOY_STATUS = "IN SERVICE";
    public static final String CUSTOMER_NAME = "ACME CORP";
    public static final String CUSTOMER_TYPE = "BUSINESS";
    public static final String CUSTOMER_STATUS = "ACTIVE";
    public static final String EQUIP_NAME = "SHELF-A";
    public static final String EQUIP_TYPE = "DSX SHELF";
    public static final String EQUIP_VENDOR = "NORTHWIND";
    public static final String ADMIN_COMPANY = "REGIONAL OPS";
    public static final String SLOT_NAME = "1";
    public static final String CARD_TYPE = "DS1 CARD";
    public static final String PORT_STATUS = "AVAILABLE";
    public static final String CONNECTOR = "RJ48";
    public static final String BANDWIDTH = "DS1";
    public static final String FRAMING = "ESF";
    /**
     * PORT_NAMES pairs with PORT_IDS by index, so both arrays need the same length: load walks
     * PORT_IDS and reads PORT_NAMES[i].
     */
    public static final String[] PORT_NAMES = {"P1", "P2"};

    /**
     * Fixed primary keys, which later inserts reuse as references: equipment points to SITE_ID and
     * ADMIN_COMPANY_ID, the slot to EQUIP_ID, the card to EQUIP_ID and SLOT_ID, and each port to
     * SITE_ID, EQUIP_ID, CARD_ID and BANDWIDTH_ID.
     */
    public static final int SITE_ID = 101;
    public static final int CUSTOMER_ID = 201;
    public static final int ADMIN_COMPANY_ID = 301;
    public static final int BANDWIDTH_ID = 401;
    public static final int EQUIP_ID = 501;
    public static final int SLOT_ID = 601;
    public static final int CARD_ID = 701;
    public static final int[] PORT_IDS = {801, 802};

    private InventoryFixture() {
    }

    /**
     * Loads the data into the named inventory database; returns the keys to export: the site, its
     * customer and the equipment. (Without the hierarchical option nothing follows a site to its
     * customers, only to the site-customer links, so the customer's key is given too.)
     */
    public static XngKey[] load(String dbName) throws SQLException {
        // The database name picks the data source "xng/jdbc/" plus dbName. All inserts share this
        // one connection, which the finally block closes even when an insert throws.
        Connection connection = XNGServiceLocator.getInstance().lookUpDataSource("xng/jdbc/" + dbName).getConnection();
        try {
            insert(connection, "INSERT INTO SITE_TYPES (NAME) VALUES (?)", SITE_TYPE);
            // The deploy status is its own root status, with id 1. SITE_INST, EQUIP_INST and
            // CARD_INST later use DEPLOY_STATUS as their STATUS.
            insert(connection, "INSERT INTO VAL_DEPLOY_STATUS (STATUS_NAME, DEPLOY_STATUS_INST_ID, ROOT_STATUS) VALUES (?, ?, ?)",
                   DEPLOY_STATUS, 1, DEPLOY_STATUS);
            insert(connection, "INSERT INTO VAL_CUSTOMER_TYPE (TYPE_NAME) VALUES (?)", CUSTOMER_TYPE);
            insert(connection, "INSERT INTO VAL_CUSTOMER_STATUS (STATUS_NAME) VALUES (?)", CUSTOMER_STATUS);
            insert(connection, "INSERT INTO EQUIP_TYPES (TYPE_NAME) VALUES (?)", EQUIP_TYPE);
            insert(connection, "INSERT INTO EQUIP_VENDORS (VENDOR_NAME) VALUES (?)", EQUIP_VENDOR);
            insert(connection, "INSERT INTO VAL_CARD_TYPES (TYPE_NAME) VALUES (?)", CARD_TYPE);
            // Links the card type to the shelf's equipment type, both by name.
            insert(connection, "INSERT INTO EQ_CARD_TYPE_MAP (CARD_TYPE, EQUIP_TYPE) VALUES (?, ?)", CARD_TYPE, EQUIP_TYPE);
            insert(connection, "INSERT INTO VAL_PORT_STATUS (STATUS_NAME) VALUES (?)", PORT_STATUS);
            insert(connection, "INSERT INTO VAL_CONNECTORS (CONNECTOR_NAME) VALUES (?)", CONNECTOR);
            insert(connection, "INSERT INTO VAL_ADMIN_COMPANY (ADM_CO_INST_ID, ADM_CO_NAME) VALUES (?, ?)",
                   ADMIN_COMPANY_ID, ADMIN_COMPANY);
            // The ports reference this bandwidth through BANDWIDTH_INST_ID. VAL_FRAMSIGBW then
            // ties the framing to the same bandwidth by its name, "DS1".
            insert(connection, "INSERT INTO CIRC_BW (CIRC_BW_INST_ID, BW_NAME, TYPE) VALUES (?, ?, ?)",
                   BANDWIDTH_ID, BANDWIDTH, "DIGITAL");
            insert(connection, "INSERT INTO VAL_FRAMSIGBW (BANDWIDTH, FRAM_SIG, FRAMING) VALUES (?, ?, ?)",
                   BANDWIDTH, "F", FRAMING);

            // The site's NUM column holds the site type name, matching the SITE_TYPES row inserted
            // above.
            insert(connection, "INSERT INTO SITE_INST (SITE_INST_ID, SITE_HUM_ID, NUM, STATUS) VALUES (?, ?, ?, ?)",
                   SITE_ID, SITE_NAME, SITE_TYPE, DEPLOY_STATUS);
            insert(connection, "INSERT INTO VAL_CUSTOMER (CUST_INST_ID, CUSTOMER_ID, TYPE, CUST_STATUS) VALUES (?, ?, ?, ?)",
                   CUSTOMER_ID, CUSTOMER_NAME, CUSTOMER_TYPE, CUSTOMER_STATUS);
            // The site-customer link holds both the customer's inst id and its name.
            insert(connection, "INSERT INTO CUSTOMER_SITE (SITE_INST_ID, CUST_INST_ID, CUSTOMER_ID, COMMENTS) VALUES (?, ?, ?, ?)",
                   SITE_ID, CUSTOMER_ID, CUSTOMER_NAME, "main office");

            // The equipment refers to the site and the admin company by id, and to its type,
            // vendor and status by name.
            insert(connection, "INSERT INTO EQUIP_INST (EQUIP_INST_ID, SITE_INST_ID, ADM_CO_INST_ID, DESCR, EQ_CLASS, TYPE,"
                   + " VENDOR, STATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                   EQUIP_ID, SITE_ID, ADMIN_COMPANY_ID, EQUIP_NAME, "S", EQUIP_TYPE, EQUIP_VENDOR, DEPLOY_STATUS);
            insert(connection, "INSERT INTO SLOT_INST (SLOT_INST_ID, EQUIP_INST_ID, SLOT) VALUES (?, ?, ?)",
                   SLOT_ID, EQUIP_ID, SLOT_NAME);
            // MAXPORTS is PORT_IDS.length, so 2 here. The card has no sub-cards, and the card's
            // SLOT repeats the slot's name "1".
            insert(connection, "INSERT INTO CARD_INST (CARD_INST_ID, EQUIP_INST_ID, SLOT_INST_ID, SLOT, TYPE, STATUS, MAXPORTS,"
                   + " NBR_SUB_CARDS, SLOT_OCCUPANCY) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                   CARD_ID, EQUIP_ID, SLOT_ID, SLOT_NAME, CARD_TYPE, DEPLOY_STATUS, PORT_IDS.length, 0, 1);
            // Inserts one EPA row per port. With the two ids these are 801 named "P1" and 802
            // named "P2", both on the same site, equipment and card.
            for (int i = 0; i < PORT_IDS.length; i++) {
                insert(connection, "INSERT INTO EPA (PORT_INST_ID, SITE_INST_ID, EQUIP_INST_ID, CARD_INST_ID, PORT_HUM_ID, STATUS,"
                       + " CONNECTOR_TYPE, BANDWIDTH_INST_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                       PORT_IDS[i], SITE_ID, EQUIP_ID, CARD_ID, PORT_NAMES[i], PORT_STATUS, CONNECTOR, BANDWIDTH_ID);
            }
        } finally {
            connection.close();
        }
        // Returns three keys: one each for the site, the customer and the equipment. The slot,
        // card and ports get no key of their own, and the export test finds them nested inside the
        // shelf.
        return new XngKey[] {key(16, SITE_ID), key(6, CUSTOMER_ID), key(8, EQUIP_ID)};
    }

    /**
     * Sets only the object type id and the inst id on the key.
     */
    private static XngKey key(int objectTypeId, int instId) {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(objectTypeId);
        key.setInstId(instId);
        return key;
    }

    /**
     * Binds values by position, starting at parameter 1. setObject lets ints and strings share one
     * varargs list. The statement is closed in finally.
     */
    private static void insert(Connection connection, String sql, Object... values) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        } finally {
            statement.close();
        }
    }
}
