package com.pellero.objsync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.transaction.UserTransaction;

import com.pellero.middle.session.ClientServiceHome;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportRequestEntry;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ejb.ExporterLogic;
import com.pellero.objsync.services.importation.ejb.ImporterLogic;
import com.pellero.objsync.util.TaskExecutorLocator;
import com.pellero.util.LobHelper;
import com.pellero.util.locator.TransactionLocator;
import com.pellero.util.locator.XNGServiceLocator;

/**
 * Steps shared by the import tests: sign in, export the inventory fixture from one database, upload
 * the zip as an import request (prepareImportFile, then the client writes the contents through the
 * host's LobHelper) and run the import jobs through ImporterLogic as ImporterBean joins them. Needs
 * the mock container to be started.
 */
public final class ImportFixture {

    /** The inventory login the import engine signs in with (granite.data.replication.dr_username). */
    public static final String IMPORT_USER = "DATAREP";
    public static final int IMPORT_USER_ID = 4300;

    /** Names and values (no ids) of the fixture's objects, links and validation rows. */
    private static final String[] CONTENTS = {
        "SELECT SITE_HUM_ID, NUM, STATUS FROM SITE_INST ORDER BY SITE_HUM_ID",
        "SELECT CUSTOMER_ID, TYPE, CUST_STATUS FROM VAL_CUSTOMER",
        "SELECT s.SITE_HUM_ID, c.CUSTOMER_ID, c.COMMENTS FROM CUSTOMER_SITE c JOIN SITE_INST s ON s.SITE_INST_ID = c.SITE_INST_ID",
        "SELECT SITE_HUM_ID, DESCR, EQ_CLASS, TYPE, VENDOR, STATUS, ADMIN_COMPANY FROM EQUIPVIEW",
        "SELECT e.DESCR, s.SLOT FROM SLOT_INST s JOIN EQUIP_INST e ON e.EQUIP_INST_ID = s.EQUIP_INST_ID",
        "SELECT c.SITE_NAME, c.EQUIP_NAME, s.SLOT, c.SLOT, c.TYPE, c.STATUS, c.MAXPORTS, c.NBR_SUB_CARDS, c.SLOT_OCCUPANCY"
            + " FROM CARDVIEW c JOIN SLOT_INST s ON s.SLOT_INST_ID = c.SLOT_INST_ID",
        "SELECT SITE_HUM_ID, SHELF_HUM_ID, CARD_NAME, PORT_HUM_ID, STATUS, CONNECTOR_TYPE, BANDWIDTH FROM PORTVIEW"
            + " ORDER BY PORT_HUM_ID",
        "SELECT NAME FROM SITE_TYPES",
        "SELECT STATUS_NAME, ROOT_STATUS FROM VAL_DEPLOY_STATUS",
        "SELECT TYPE_NAME FROM VAL_CUSTOMER_TYPE",
        "SELECT STATUS_NAME FROM VAL_CUSTOMER_STATUS",
        "SELECT TYPE_NAME FROM EQUIP_TYPES",
        "SELECT VENDOR_NAME FROM EQUIP_VENDORS",
        "SELECT TYPE_NAME FROM VAL_CARD_TYPES",
        "SELECT CARD_TYPE, EQUIP_TYPE FROM EQ_CARD_TYPE_MAP",
        "SELECT STATUS_NAME FROM VAL_PORT_STATUS",
        "SELECT CONNECTOR_NAME FROM VAL_CONNECTORS",
        "SELECT ADM_CO_NAME FROM VAL_ADMIN_COMPANY",
        "SELECT BW_NAME, TYPE FROM CIRC_BW",
        "SELECT BANDWIDTH, FRAM_SIG, FRAMING FROM VAL_FRAMSIGBW",
    };

    private ImportFixture() {
    }

    /** Registers the import engine's login (IMPORT_USER) in USER_INST. */
    public static void registerImportUser() throws Exception {
        register(IMPORT_USER, IMPORT_USER_ID);
    }

    /** Registers the user in USER_INST (once) and signs in to the database. */
    public static ClientSession signIn(String user, int userId, String dbName) throws Exception {
        register(user, userId);
        return ((ClientServiceHome) XNGServiceLocator.getInstance().lookUpRemoteHome(ClientServiceHome.class))
            .create().login(user, "", dbName, "localhost", true, "");
    }

    private static void register(String user, int userId) throws Exception {
        try (Connection admin = adminConnection();
             PreparedStatement statement = admin.prepareStatement(
                 "MERGE INTO USER_INST (USER_INST_ID, USER_NAME) KEY (USER_INST_ID) VALUES (?, ?)")) {
            statement.setInt(1, userId);
            statement.setString(2, user);
            statement.executeUpdate();
        }
    }

    /**
     * Loads the inventory fixture into the session's database, exports it (and any more keys) with
     * ExporterLogic as ExporterBean does and returns the stored zip.
     */
    public static byte[] exportFixture(final ClientSession session, String exportName, XngKey... moreKeys)
        throws Exception {
        ExportRequestEntry entry = new ExportRequestEntry(session.getDbHostName(), session.getDatabaseName());
        entry.addEntries(InventoryFixture.load(session.getDatabaseName()));
        entry.addEntries(moreKeys);
        final ExportRequest request = new ExportRequest(exportName);
        request.getEntries().add(entry);
        try {
            ExportResult result = inTransaction(session, () -> new ExporterLogic().export(session, request));
            try (Connection admin = adminConnection();
                 PreparedStatement statement = admin.prepareStatement(
                     "SELECT CONTENTS FROM XNG_EXPORT_RESULT WHERE EXPORT_RESULT_ID = ?")) {
                statement.setInt(1, result.getBlobItem().getInstId());
                try (ResultSet rs = statement.executeQuery()) {
                    rs.next();
                    return rs.getBytes(1);
                }
            }
        } finally {
            new File(exportName + ".zip").delete();
        }
    }

    /** The zip's entries, by name, with their contents as UTF-8 text. */
    public static Map<String, String> unzip(byte[] zip) throws Exception {
        Map<String, String> entries = new TreeMap<String, String>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }

    /**
     * The client's upload: writes the zip under the given name into a scratch folder, builds the
     * request from that file, has prepareImportFile make the request row (in a user transaction,
     * as ImporterBean does) and writes the contents into the row's BLOB through LobHelper.
     */
    public static ImportRequest upload(final ClientSession session, byte[] zip, String fileName) throws Exception {
        File folder = Files.createTempDirectory("import-fixture").toFile();
        File file = new File(folder, fileName);
        try {
            Files.write(file.toPath(), zip);
            final ImportRequest request = new ImportRequest(folder.getPath(), fileName);
            BlobItem blobItem = inTransaction(session, () -> newImporter().prepareImportFile(session, request));
            request.setInstId(blobItem.getInstId());
            UserTransaction transaction = TransactionLocator.getInstance().getUserTransaction();
            transaction.begin();
            try {
                Connection admin = session.getAdminConnection().getConnection();
                LobHelper lobHelper = new LobHelper(admin);
                lobHelper.setQueryString(ObjSyncToolBox.getLobHelperQuery(blobItem, true));
                lobHelper.setMode(1);
                Blob blob = lobHelper.getBlob();
                try (OutputStream out = blob.setBinaryStream(1)) {
                    out.write(zip);
                }
                transaction.commit();
            } catch (Exception e) {
                transaction.rollback();
                throw e;
            }
            return request;
        } finally {
            file.delete();
            folder.delete();
        }
    }

    /**
     * Runs importData as ImporterBean.importData joins it: with the request context set up and no
     * user transaction (the bean begins none for this call; the engine commits the run's rows itself
     * and runs each work unit in a new transaction of the transaction manager bean).
     */
    public static ImportResult importData(ClientSession session, ImportRequest request, ImportOptions options,
                                          boolean asynchronously) throws Exception {
        RequestContext.setUp(new RequestContext(session));
        try {
            return newImporter().importData(session, request, options, asynchronously);
        } finally {
            RequestContext.tearDown();
        }
    }

    /** An ImporterLogic with the task executor ImporterBean gives it. */
    public static ImporterLogic newImporter() throws Exception {
        ImporterLogic importer = new ImporterLogic();
        importer.setTaskExecutor(new TaskExecutorLocator("java:comp/env/wm/ImporterWorkManager").locate());
        return importer;
    }

    /** Runs the job in a user transaction with the request context set, as the beans do. */
    public static <T> T inTransaction(ClientSession session, Callable<T> job) throws Exception {
        UserTransaction transaction = TransactionLocator.getInstance().getUserTransaction();
        RequestContext.setUp(new RequestContext(session));
        try {
            transaction.begin();
            T result = job.call();
            transaction.commit();
            return result;
        } catch (Exception e) {
            transaction.rollback();
            throw e;
        } finally {
            RequestContext.tearDown();
        }
    }

    public static Connection adminConnection() throws Exception {
        return XNGServiceLocator.getInstance().lookUpDataSource("xng/jdbc/xngAdmin").getConnection();
    }

    public static Connection inventoryConnection(String dbName) throws Exception {
        return XNGServiceLocator.getInstance().lookUpDataSource("xng/jdbc/" + dbName).getConnection();
    }

    /**
     * The rows of each CONTENTS query on the database (names and values of the fixture's objects,
     * no ids); each query must find some.
     */
    public static Map<String, List<List<Object>>> contents(String dbName) throws Exception {
        Map<String, List<List<Object>>> contents = new TreeMap<String, List<List<Object>>>();
        try (Connection connection = inventoryConnection(dbName)) {
            for (String sql : CONTENTS) {
                List<List<Object>> rows = new ArrayList<List<Object>>();
                try (ResultSet rs = connection.createStatement().executeQuery(sql)) {
                    while (rs.next()) {
                        List<Object> row = new ArrayList<Object>();
                        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                            row.add(rs.getObject(i));
                        }
                        rows.add(row);
                    }
                }
                assertFalse(rows.isEmpty(), dbName + ": nothing for " + sql);
                contents.put(sql, rows);
            }
        }
        return contents;
    }

    /** The full result of a run that imported the fixture: the objects it inserted, by name. */
    public static void assertCreatedTheFixture(ImportResult full) {
        List<String> created = new ArrayList<String>();
        for (XngImportObject object : full.getImportedObjects()) {
            assertEquals(ImportOperation.INSERT, object.getImportOperation());
            created.add(object.getCreatedKey().getObjectTypeName() + ": " + object.getCreatedKey().getObjectName());
        }
        assertEquals(20, created.size(), created.toString());
        for (String expected : new String[] {"Site Item: ATLANTA-01", "Customer Item: ACME CORP",
                                             "Site - Customer Mapping: ATLANTA-01 - ACME CORP",
                                             "Equipment Item: ATLANTA-01|SHELF-A", "Slot Item: ATLANTA-01|SHELF-A|1",
                                             "Card Item: ATLANTA-01|SHELF-A|1", "Port Item: ATLANTA-01|SHELF-A|1|P1",
                                             "Port Item: ATLANTA-01|SHELF-A|1|P2", "Equipment Admin Company: REGIONAL OPS"}) {
            assertTrue(created.contains(expected), expected + " not in " + created);
        }
    }

    /** Polls the run's status every 100 ms until it is one of the given ones, for at most 30 seconds. */
    public static ImportResult awaitStatus(ClientSession session, int runId, ImportResultStatus... ends)
        throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            ImportResult status = newImporter().getImportResult(session, runId, true);
            if (Arrays.asList(ends).contains(status.getStatus())) {
                return status;
            }
            assertTrue(System.currentTimeMillis() < deadline, "run " + runId + " still " + status.getStatus() + " after 30 s");
            Thread.sleep(100);
        }
    }

    /** The count that the SQL selects on the admin database. */
    public static int adminCount(String sql, Object... values) throws Exception {
        try (Connection admin = adminConnection(); PreparedStatement statement = admin.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = statement.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }
}
