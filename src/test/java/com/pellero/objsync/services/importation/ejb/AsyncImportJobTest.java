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
        ImportResult ended = awaitEnd(target, submitted.getRunId());
        assertEquals(ImportResultStatus.COMPLETE_OK, ended.getStatus());
        assertEquals(ImportFixture.contents(SOURCE_DB), ImportFixture.contents(TARGET_DB));

        ImportResult full = ImportFixture.newImporter().getImportResult(target, submitted.getRunId(), false);
        assertEquals(ImportResultStatus.COMPLETE_OK, full.getStatus());
        assertNull(full.getFailMessage());
        assertTrue(full.getWarnings().isEmpty(), full.getWarnings().toString());
        assertEquals(USER, full.getUserName());
        assertEquals(FILE_NAME, full.getImportSetName());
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

    /** Polls the run's status every 100 ms until it is a final one, for at most 30 seconds. */
    private static ImportResult awaitEnd(ClientSession session, int runId) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            ImportResult status = ImportFixture.newImporter().getImportResult(session, runId, true);
            ImportResultStatus current = status.getStatus();
            if (current.equals(ImportResultStatus.COMPLETE_OK) || current.equals(ImportResultStatus.COMPLETE_WARN)
                || current.equals(ImportResultStatus.COMPLETE_FAIL)) {
                return status;
            }
            assertTrue(System.currentTimeMillis() < deadline, "run " + runId + " still " + current + " after 30 s");
            Thread.sleep(100);
        }
    }
}
