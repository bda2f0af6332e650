package com.pellero.objsync.services.importation.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.pellero.middle.session.ClientSession;
import com.pellero.mock.MockContainer;
import com.pellero.objsync.ImportFixture;
import com.pellero.objsync.InventoryFixture;
import com.pellero.middle.key.XngInstanceKey;
import java.sql.PreparedStatement;
import java.sql.Connection;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.XngImportObject;

/**
 * The asynchronous import through ImporterLogic as ImporterBean joins it: importData records the run
 * and its workunits and hands the run to the workflow queue; the workflow bean posts the workunits
 * in chunks to the workunit queue, each is processed in a transaction of its own and reported back to
 * the bean, which ends the run when none is left. Same input as the synchronous import: the fixture
 * exported from one inventory, imported into an empty one. The export lists each object once, so
 * the validation finds nothing to warn about and the run ends COMPLETE_OK.
 */
class AsyncImportJobTest {

    private static final String SOURCE_DB = "ASYNC_IMPORT_SRC";
    private static final String TARGET_DB = "ASYNC_IMPORT_DST";
    private static final String USER = "ASYNC_IMPORT_USER";
    private static final String FILE_NAME = "async-import-job-test.zip";

    @BeforeAll
    static void setUp() {
        MockContainer.start();
    }

    @AfterAll
    static void tearDown() {
        MockContainer.stop();
    }

    @Test
    void asynchronousImportCopiesTheFixtureIntoTheEmptyDatabase() throws Exception {
        ImportFixture.registerImportUser();
        ClientSession source = ImportFixture.signIn("ASYNC_IMPORT_SOURCE", 4311, SOURCE_DB);
        ClientSession target = ImportFixture.signIn(USER, 4312, TARGET_DB);
        ImportRequest request =
            ImportFixture.upload(target, ImportFixture.exportFixture(source, "async-import-job-test"), FILE_NAME);

        ImportResult submitted = ImportFixture.importData(target, request, new ImportOptions(), true);

        assertEquals(ImportResultStatus.SUBMITTED, submitted.getStatus(), submitted.getFailMessage());
        assertTrue(submitted.getRunId() > 0);
        ImportResult ended = ImportFixture.awaitStatus(target, submitted.getRunId(), ImportResultStatus.COMPLETE_OK,
                                                        ImportResultStatus.COMPLETE_WARN, ImportResultStatus.COMPLETE_FAIL);
        assertEquals(ImportResultStatus.COMPLETE_OK, ended.getStatus());
        assertEquals(ImportFixture.contents(SOURCE_DB), ImportFixture.contents(TARGET_DB));

        ImportResult full = ImportFixture.newImporter().getImportResult(target, submitted.getRunId(), false);
        assertEquals(ImportResultStatus.COMPLETE_OK, full.getStatus());
        assertNull(full.getFailMessage());
        assertTrue(full.getWarnings().isEmpty(), full.getWarnings().toString());
        assertEquals(USER, full.getUserName());
        assertEquals(FILE_NAME, full.getImportSetName());
        ImportFixture.assertCreatedTheFixture(full);
    }

    /** Eleven more sites than the fixture's: the workflow posts them in batches of the chunk size (10). */
    @Test
    void moreWorkunitsThanTheChunkSizeArePostedInBatches() throws Exception {
        ImportFixture.registerImportUser();
        ClientSession source = ImportFixture.signIn("ASYNC_CHUNK_SOURCE", 4313, "ASYNC_CHUNK_SRC");
        ClientSession target = ImportFixture.signIn("ASYNC_CHUNK_USER", 4314, "ASYNC_CHUNK_DST");
        XngInstanceKey[] sites = new XngInstanceKey[11];
        try (Connection connection = ImportFixture.inventoryConnection("ASYNC_CHUNK_SRC");
             PreparedStatement insert = connection.prepareStatement(
                 "INSERT INTO SITE_INST (SITE_INST_ID, SITE_HUM_ID, NUM, STATUS) VALUES (?, ?, ?, ?)")) {
            for (int i = 0; i < sites.length; i++) {
                insert.setInt(1, 1001 + i);
                insert.setString(2, "SITE-" + i);
                insert.setString(3, InventoryFixture.SITE_TYPE);
                insert.setString(4, InventoryFixture.DEPLOY_STATUS);
                insert.executeUpdate();
                sites[i] = new XngInstanceKey();
                sites[i].setObjectTypeId(16);
                sites[i].setInstId(1001 + i);
            }
        }
        ImportRequest request = ImportFixture.upload(target, ImportFixture.exportFixture(source, "async-chunk-test", sites),
                                                     "async-chunk-test.zip");

        int runId = ImportFixture.importData(target, request, new ImportOptions(), true).getRunId();

        assertEquals(ImportResultStatus.COMPLETE_OK,
                     ImportFixture.awaitStatus(target, runId, ImportResultStatus.COMPLETE_OK, ImportResultStatus.COMPLETE_WARN,
                                               ImportResultStatus.COMPLETE_FAIL).getStatus());
        assertEquals(ImportFixture.contents("ASYNC_CHUNK_SRC"), ImportFixture.contents("ASYNC_CHUNK_DST"));
    }
}
