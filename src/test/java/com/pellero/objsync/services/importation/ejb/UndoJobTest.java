/*
 * Shares one uploaded export of the fixture, made in setUp, among tests that each sign in to a
 * database of their own, import it, then undo or delete the run. signIn hands out a fresh user id
 * per call from a counter, importFixture checks that the import left rows, and rowCount adds up
 * the rows of the listed inventory tables, so a total of zero means everything the run inserted is
 * gone. The undo tests check that total and the run's status; the delete tests check the run
 * records in the admin tables and whether the inventory rows stay.
 */
package com.pellero.objsync.services.importation.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.pellero.middle.session.ClientSession;
import com.pellero.mock.MockContainer;
import com.pellero.objsync.ImportFixture;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;

/**
 * Undo and deletion of import runs through ImporterLogic as ImporterBean joins it. Each test
 * imports the fixture's export into an empty database of its own, then undoes or deletes the run.
 */
class UndoJobTest {

    private static final String SOURCE_DB = "UNDO_SRC";
    private static final String FILE_NAME = "undo-job-test.zip";

    /** The inventory tables the import fills, validation tables included. */
    private static final String[] TABLES = {
        "SITE_TYPES", "VAL_DEPLOY_STATUS", "VAL_CUSTOMER_TYPE", "VAL_CUSTOMER_STATUS", "EQUIP_TYPES",
        "EQUIP_VENDORS", "VAL_CARD_TYPES", "EQ_CARD_TYPE_MAP", "VAL_PORT_STATUS", "VAL_CONNECTORS",
        "VAL_ADMIN_COMPANY", "CIRC_BW", "VAL_FRAMSIGBW", "SITE_INST", "VAL_CUSTOMER", "CUSTOMER_SITE",
        "EQUIP_INST", "SLOT_INST", "CARD_INST", "EPA",
    };

    /**
     * Uploaded once under the source session and imported by each test into its own database.
     */
    private static ImportRequest request;
    /**
     * Incremented by every signIn, starting above the 4400 given to the source, so no two sessions
     * in this class share a user id.
     */
    private static int nextUserId = 4410;

    @BeforeAll
    static void setUp() throws Exception {
        MockContainer.start();
        ImportFixture.registerImportUser();
        ClientSession source = ImportFixture.signIn("UNDO_JOB_SOURCE", 4400, SOURCE_DB);
        request = ImportFixture.upload(source, ImportFixture.exportFixture(source, "undo-job-test"), FILE_NAME);
    }

    @AfterAll
    static void tearDown() {
        MockContainer.stop();
    }

    /**
     * Newest first: the ports (through the Card bean's delete), the card, ... the validation rows.
     * No object is found missing (warning -281380485922809), and each undone object is marked
     * with the time of its undo.
     */
    @Test
    void undoRemovesWhatTheRunInserted() throws Exception {
        ClientSession session = signIn("UNDO_SYNC");
        int runId = importFixture(session);

        // false runs the undo synchronously, so the status can be read right after; the
        // asynchronous test below has to wait for it instead.
        ImportFixture.newImporter().undoImportRun(session, runId, false);

        ImportResult result = ImportFixture.newImporter().getImportResult(session, runId, false);
        assertEquals(ImportResultStatus.UNDO_OK, result.getStatus(), result.getFailMessage());
        assertFalse(result.getWarnings().toString().contains("-281380485922809"), result.getWarnings().toString());
        assertEquals(0, rowCount("UNDO_SYNC"));
        // Counts the run's insert and update records not yet marked as rolled back; zero means the
        // undo marked each one.
        assertEquals(0, ImportFixture.adminCount("SELECT COUNT(*) FROM XNG_IMPORT_OBJ WHERE IMPORT_RUN_ID = ? AND ROLLEDBACK_ON IS NULL"
                              + " AND IMPORT_OPERATION IN ('I', 'U')", runId));
    }

    @Test
    void asynchronousUndoRemovesWhatTheRunInserted() throws Exception {
        ClientSession session = signIn("UNDO_ASYNC");
        int runId = importFixture(session);

        // With true the undo is only queued; awaitStatus waits for either UNDO_OK or UNDO_FAIL, so
        // a failure also ends the wait and is then caught by the assertion.
        ImportFixture.newImporter().undoImportRun(session, runId, true);

        assertEquals(ImportResultStatus.UNDO_OK, ImportFixture.awaitStatus(session, runId, ImportResultStatus.UNDO_OK,
                                                                         ImportResultStatus.UNDO_FAIL).getStatus());
        assertEquals(0, rowCount("UNDO_ASYNC"));
    }

    /** The run's row goes, and its objects with it; the inventory keeps what the run imported. */
    @Test
    void deleteImportRunWithoutUndoRemovesTheRunOnly() throws Exception {
        ClientSession session = signIn("UNDO_DELETE");
        int runId = importFixture(session);
        // The row total before the delete; the inventory must hold the same number afterwards.
        int rows = rowCount("UNDO_DELETE");

        // false deletes the run's records without undoing it, so the imported rows stay.
        ImportFixture.newImporter().deleteImportRun(session, runId, false);

        assertEquals(0, ImportFixture.adminCount("SELECT COUNT(*) FROM XNG_IMPORT_RUN WHERE IMPORT_RUN_ID = ?", runId));
        assertEquals(0, ImportFixture.adminCount("SELECT COUNT(*) FROM XNG_IMPORT_OBJ WHERE IMPORT_RUN_ID = ?", runId));
        assertFalse(runIds(session).contains(runId));
        assertEquals(rows, rowCount("UNDO_DELETE"));
    }

    @Test
    void deleteImportRunWithUndoUndoesThenDeletes() throws Exception {
        ClientSession session = signIn("UNDO_DELETE_UNDO");
        int runId = importFixture(session);

        // true undoes the run first and then removes its records, so both the run row and the
        // inventory rows go.
        ImportFixture.newImporter().deleteImportRun(session, runId, true);

        assertEquals(0, ImportFixture.adminCount("SELECT COUNT(*) FROM XNG_IMPORT_RUN WHERE IMPORT_RUN_ID = ?", runId));
        assertEquals(0, rowCount("UNDO_DELETE_UNDO"));
    }

    @Test
    void deleteAllImportRunRemovesAllRuns() throws Exception {
        ClientSession session = signIn("UNDO_DELETE_ALL");
        importFixture(session);

        ImportFixture.newImporter().deleteAllImportRun(session);

        // This count has no condition, so runs left by the other tests must be gone as well.
        assertEquals(0, ImportFixture.adminCount("SELECT COUNT(*) FROM XNG_IMPORT_RUN"));
        assertEquals(0, ImportFixture.newImporter().queryResults(session, new ImportResult()).length);
    }

    private static ClientSession signIn(String dbName) throws Exception {
        // The database name also forms the user name, and each call takes the next user id.
        return ImportFixture.signIn(dbName + "_USER", nextUserId++, dbName);
    }

    /** Imports the uploaded fixture into the session's (empty) database; returns the run id. */
    private static int importFixture(ClientSession session) throws Exception {
        // The synchronous import must succeed and leave rows, so a later zero count can only come
        // from the undo or delete under test.
        ImportResult imported = ImportFixture.importData(session, request, new ImportOptions(), false);
        assertEquals(ImportResultStatus.COMPLETE_OK, imported.getStatus(), imported.getFailMessage());
        assertTrue(rowCount(session.getDatabaseName()) > 0);
        return imported.getRunId();
    }

    private static List<Integer> runIds(ClientSession session) throws Exception {
        List<Integer> ids = new ArrayList<Integer>();
        for (ImportResult result : ImportFixture.newImporter().queryResults(session, new ImportResult())) {
            ids.add(result.getRunId());
        }
        return ids;
    }

    /** The number of rows in the inventory tables the import fills. */
    private static int rowCount(String dbName) throws Exception {
        int rows = 0;
        try (Connection connection = ImportFixture.inventoryConnection(dbName)) {
            for (String table : TABLES) {
                // COUNT(*) gives one row per table, so a single next() reads it before it is added
                // to the total.
                try (ResultSet rs = connection.createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
                    rs.next();
                    rows += rs.getInt(1);
                }
            }
        }
        return rows;
    }
}
