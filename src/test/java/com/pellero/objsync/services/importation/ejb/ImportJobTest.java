/*
 * Runs one synchronous import in setUp and shares its session, request and result through static
 * fields, so every test reads the same run instead of importing again. The tests look at that run
 * from several sides: the target's tables against the source's, getImportResult with and without
 * the object list, and queryResults filtered by user, status, file name and start day. One test
 * imports the same request twice into a fresh database to see how objects already in place are
 * handled, and another calls an insert rule directly on a single template item. query and runIds
 * are small helpers for the filter tests.
 */
package com.pellero.objsync.services.importation.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.worxng.transport.EquipTaskTemplateItem;
import com.pellero.mock.MockContainer;
import com.pellero.objsync.ImportFixture;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.MessageType;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.services.importation.processor.rule.EquipTaskTemplateItemInsertRule;

/**
 * The synchronous import run through ImporterLogic as ImporterBean joins it: the fixture exported
 * from one inventory, uploaded as an import request and imported into an empty one.
 */
class ImportJobTest {

    private static final String SOURCE_DB = "IMPORT_SRC";
    private static final String TARGET_DB = "IMPORT_DST";
    private static final String USER = "IMPORT_JOB_USER";
    private static final String FILE_NAME = "import-job-test.zip";

    /**
     * Set in setUp before any test runs and then only read, so every test sees the one shared run.
     */
    private static ClientSession target;
    private static ImportRequest request;
    private static ImportResult imported;

    @BeforeAll
    static void setUp() throws Exception {
        MockContainer.start();
        ImportFixture.registerImportUser();
        ClientSession source = ImportFixture.signIn("IMPORT_JOB_SOURCE", 4301, SOURCE_DB);
        target = ImportFixture.signIn(USER, 4302, TARGET_DB);
        request = ImportFixture.upload(target, ImportFixture.exportFixture(source, "import-job-test"), FILE_NAME);
        // false selects the synchronous import, so imported holds the final status and the run id
        // right away.
        imported = ImportFixture.importData(target, request, new ImportOptions(), false);
    }

    @AfterAll
    static void tearDown() {
        MockContainer.stop();
    }

    @Test
    void importCopiesTheFixtureIntoTheEmptyDatabase() throws Exception {
        assertEquals(ImportResultStatus.COMPLETE_OK, imported.getStatus(), imported.getFailMessage());
        assertTrue(imported.getRunId() > 0);
        // contents gives a map of row lists for a database; equal maps mean the target now holds
        // the same data as the source.
        assertEquals(ImportFixture.contents(SOURCE_DB), ImportFixture.contents(TARGET_DB));
    }

    @Test
    void getImportResultGivesTheStatusAndListsTheImportedObjects() throws Exception {
        // With true the result carries the run's status, user and file name but an empty object
        // list; with false, below, the objects are filled in for assertCreatedTheFixture.
        ImportResult status = ImportFixture.newImporter().getImportResult(target, imported.getRunId(), true);
        assertEquals(ImportResultStatus.COMPLETE_OK, status.getStatus());
        assertEquals(USER, status.getUserName());
        assertEquals(FILE_NAME, status.getImportSetName());
        assertTrue(status.getImportedObjects().isEmpty());

        ImportResult full = ImportFixture.newImporter().getImportResult(target, imported.getRunId(), false);
        assertEquals(ImportResultStatus.COMPLETE_OK, full.getStatus());
        assertNull(full.getFailMessage());
        ImportFixture.assertCreatedTheFixture(full);
    }

    @Test
    void queryResultsFindsTheRunByUserStatusAndFileName() throws Exception {
        // Each filter field is tried on its own with the other two null, meaning no condition, and
        // the run must be among the matches each time.
        assertTrue(runIds(query(USER, null, null)).contains(imported.getRunId()));
        assertTrue(runIds(query(null, ImportResultStatus.COMPLETE_OK, null)).contains(imported.getRunId()));
        assertTrue(runIds(query(null, null, FILE_NAME)).contains(imported.getRunId()));
        // User and file name together fit this run only, since the reimport test's runs are under
        // another user, so exactly one result comes back.
        ImportResult[] found = query(USER, ImportResultStatus.COMPLETE_OK, FILE_NAME);
        assertEquals(1, found.length);
        assertEquals(imported.getRunId(), found[0].getRunId());
        assertEquals(USER, found[0].getUserName());
        assertEquals(FILE_NAME, found[0].getImportSetName());
        // Swapping the status for COMPLETE_FAIL must find nothing, showing the status narrows the
        // match instead of being ignored.
        assertEquals(0, query(USER, ImportResultStatus.COMPLETE_FAIL, FILE_NAME).length);
    }

    @Test
    void queryResultsByStartTimeTakesTheRunsOfThatDayOnly() throws Exception {
        // Today's local midnight, built by zeroing every field below the day.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // The run's start time is overwritten through an admin connection, so the filter is tested
        // against a known time rather than the moment the import ran; finally closes the
        // connection even if the update fails.
        Connection admin = ImportFixture.adminConnection();
        try {
            PreparedStatement update = admin.prepareStatement("UPDATE XNG_IMPORT_RUN SET START_TIME = ? WHERE IMPORT_RUN_ID = ?");
            update.setTimestamp(1, new Timestamp(midnight.getTimeInMillis()));
            update.setInt(2, imported.getRunId());
            update.executeUpdate();
        } finally {
            admin.close();
        }
        ImportResult filter = new ImportResult();
        // The status is set to null so that only the start time narrows the query.
        filter.setStatus(null);
        filter.setStartTime(midnight.getTimeInMillis());
        assertTrue(runIds(ImportFixture.newImporter().queryResults(target, filter)).contains(imported.getRunId()));
        // 12 * 60 * 60 * 1000L is twelve hours in milliseconds, so this start time falls on the
        // previous day; the run stamped at midnight must not match it, which shows the filter
        // takes a single day and not everything from that time on.
        filter.setStartTime(midnight.getTimeInMillis() - 12 * 60 * 60 * 1000L);
        assertFalse(runIds(ImportFixture.newImporter().queryResults(target, filter)).contains(imported.getRunId()));
    }

    /**
     * The second import of the same zip meets every object in place and follows the configured
     * actions: validation tables (IGNORE) are skipped, the site-customer link (WARNING) is
     * reported, and the instances (UPDATE), whose metadata is not updateable, are refused with a
     * warning. Nothing in the inventory changes.
     */
    @Test
    void reimportFollowsTheImportActions() throws Exception {
        // A database and user of its own keep this test away from the shared run; the first import
        // there must end COMPLETE_OK so the second meets every object already in place.
        ClientSession again = ImportFixture.signIn("IMPORT_JOB_AGAIN", 4303, "IMPORT_AGAIN");
        assertEquals(ImportResultStatus.COMPLETE_OK,
                     ImportFixture.importData(again, request, new ImportOptions(), false).getStatus());
        // The tables are captured between the two imports, so the later comparison proves the
        // second import changed nothing.
        Map<String, List<List<Object>>> before = ImportFixture.contents("IMPORT_AGAIN");

        ImportResult second = ImportFixture.importData(again, request, new ImportOptions(), false);

        assertEquals(ImportResultStatus.COMPLETE_WARN, second.getStatus());
        assertEquals(before, ImportFixture.contents("IMPORT_AGAIN"));
        List<String> refused = new ArrayList<String>();
        // Each recorded object of the second run must have done nothing and carry a warning as its
        // first message; the class name of its new values tells which kind of object it was.
        for (XngImportObject object : ImportFixture.newImporter().getImportResult(again, second.getRunId(), false)
                                                   .getImportedObjects()) {
            assertEquals(ImportOperation.NONE, object.getImportOperation());
            assertEquals(MessageType.WARNING, object.getMessages().get(0).getMessageType());
            refused.add(object.getNewValues().getClass().getSimpleName());
        }
        // containsAll lets other kinds appear as well; ValCardTypes must be absent, because its
        // validation table is skipped and leaves no entry in the list.
        assertTrue(refused.containsAll(Arrays.asList("CustomerItem", "SiteItem", "SiteCustomerMapping", "CardWrapper")),
                   refused.toString());
        assertFalse(refused.contains("ValCardTypes"), refused.toString());
    }

    @Test
    void aClassCEquipmentTaskTemplateIsInsertedWithoutItsCardType() throws Exception {
        // The item has class C and a card type; prepareForInsert must clear the card type, leaving
        // the field null.
        EquipTaskTemplateItem template = new EquipTaskTemplateItem();
        template.CLASS = "C";
        template.setCARD_TYPE("LINE");
        EquipTaskTemplateItemInsertRule.getInstance().prepareForInsert(template, target);
        assertNull(template.CARD_TYPE);
    }

    /**
     * Builds a filter from the given fields, null leaving a field unconstrained, and runs it
     * through queryResults with the shared session.
     */
    private static ImportResult[] query(String user, ImportResultStatus status, String fileName) throws Exception {
        ImportResult filter = new ImportResult();
        filter.setUserName(user);
        filter.setStatus(status);
        filter.setImportSetName(fileName);
        return ImportFixture.newImporter().queryResults(target, filter);
    }

    /**
     * Keeps only the run ids, in the order queryResults returned them, so the tests can use
     * contains.
     */
    private static List<Integer> runIds(ImportResult[] results) {
        List<Integer> ids = new ArrayList<Integer>();
        for (ImportResult result : results) {
            ids.add(result.getRunId());
        }
        return ids;
    }
}
