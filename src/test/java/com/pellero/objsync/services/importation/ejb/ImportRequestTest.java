/*
 * Checks import requests against one session and ImporterLogic built once in setUp and shared by
 * all tests. Uploads get distinct ids, can be read back with the revision taken from the zip's
 * properties entry, and can be deleted one at a time or all at once inside a transaction. The zip
 * helpers build small archives in memory that differ only in that properties entry, so each
 * refusal test varies a single thing: a repeated name, a file never uploaded, no properties entry,
 * or another major revision.
 */
package com.pellero.objsync.services.importation.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pellero.middle.session.ClientSession;
import com.pellero.mock.MockContainer;
import com.pellero.objsync.ImportFixture;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.services.importation.FatalImportException;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Import requests through ImporterLogic as ImporterBean runs it: register, read, delete, and the refusals. */
class ImportRequestTest {

    private static ClientSession session;
    private static ImporterLogic importer;

    @BeforeAll
    static void setUp() throws Exception {
        MockContainer.start();
        ImportFixture.registerImportUser();
        session = ImportFixture.signIn("REQUESTER", 5101, "REQUEST_DB");
        importer = ImportFixture.newImporter();
    }

    @AfterAll
    static void tearDown() {
        MockContainer.stop();
    }

    /**
     * With true the archive carries major revision 1.0 and minor 0.0, which the accepted tests
     * read back; with false it has no properties entry at all.
     */
    private static byte[] zip(boolean withProperties) throws Exception {
        return zip(withProperties ? "db.rev.major=1.0\ndb.rev.minor=0.0\n" : null);
    }

    /**
     * The properties entry, when given, goes first and is written as ISO-8859-1 text; the data
     * entry is a one-element XML document in UTF-8.
     */
    private static byte[] zip(String properties) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ZipOutputStream at the end of the try block writes the archive's central
        // directory, so toByteArray afterwards yields a complete zip.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            if (properties != null) {
                zip.putNextEntry(new ZipEntry("dru.properties"));
                zip.write(properties.getBytes("ISO-8859-1"));
            }
            zip.putNextEntry(new ZipEntry("SiteItem.datareplication.xml"));
            zip.write("<x/>".getBytes("UTF-8"));
        }
        return bytes.toByteArray();
    }

    @Test
    void aPreparedRequestIsReadAndDeleted() throws Exception {
        final ImportRequest first = ImportFixture.upload(session, zip(true), "request-one.zip");
        ImportRequest second = ImportFixture.upload(session, zip(true), "request-two.zip");
        assertNotEquals(first.getInstId(), second.getInstId());

        ImportRequest read = importer.getImportRequest(session, first.getInstId());
        assertEquals("request-one.zip", read.getImportSetName());
        assertEquals("1.0", read.getDbRevMajor());
        assertEquals("0.0", read.getDbRevMinor());
        assertTrue(importer.getImportRequests(session).length >= 2);

        // Deletion runs inside a transaction from the fixture, while the reads in this test are
        // called without one.
        ImportFixture.inTransaction(session, () -> {
            importer.deleteImportRequest(session, first.getInstId());
            return null;
        });
        // Reading the deleted request throws FatalImportException while the other stays readable,
        // so the delete removed only the given id.
        assertThrows(FatalImportException.class, () -> importer.getImportRequest(session, first.getInstId()));
        assertEquals("request-two.zip", importer.getImportRequest(session, second.getInstId()).getImportSetName());

        ImportFixture.inTransaction(session, () -> {
            importer.deleteAllImportRequests(session);
            return null;
        });
        // After deleteAllImportRequests none are left, including requests uploaded by whichever
        // tests ran earlier on the same session.
        assertEquals(0, importer.getImportRequests(session).length);
    }

    @Test
    void aDuplicateNameIsRefused() throws Exception {
        ImportFixture.upload(session, zip(true), "request-twice.zip");
        // The first upload succeeds; a second one under the same name throws.
        assertThrows(FatalImportException.class, () -> ImportFixture.upload(session, zip(true), "request-twice.zip"));
    }

    @Test
    void aNameNeverPreparedIsNotImported(@TempDir Path folder) throws Exception {
        // The file exists on disk but was never uploaded, so the importer has no registered
        // request for it and throws instead of returning a failed result.
        Files.write(folder.resolve("request-unknown.zip"), zip(true));
        ImportRequest unknown = new ImportRequest(folder.toString(), "request-unknown.zip");
        assertThrows(FatalImportException.class,
                     () -> ImportFixture.importData(session, unknown, new ImportOptions(), false));
    }

    @Test
    void aZipWithoutDruPropertiesIsNotImported() throws Exception {
        // A zip without dru.properties is accepted as a request, but its import then ends
        // COMPLETE_FAIL instead of throwing.
        ImportRequest request = ImportFixture.upload(session, zip(false), "request-bare.zip");
        assertEquals(ImportResultStatus.COMPLETE_FAIL,
                     ImportFixture.importData(session, request, new ImportOptions(), false).getStatus());
    }

    @Test
    void aZipOfAnotherMajorRevisionIsNotImported() throws Exception {
        // Major revision 2.0 differs from the 1.0 the other tests use; the import must fail with
        // this code in its message.
        ImportRequest request = ImportFixture.upload(session, zip("db.rev.major=2.0\ndb.rev.minor=0.0\n"), "request-rev2.zip");
        ImportResult result = ImportFixture.importData(session, request, new ImportOptions(), false);
        assertEquals(ImportResultStatus.COMPLETE_FAIL, result.getStatus());
        assertTrue(result.getFailMessage().contains("-281380485922812"), result.getFailMessage());
    }
}
