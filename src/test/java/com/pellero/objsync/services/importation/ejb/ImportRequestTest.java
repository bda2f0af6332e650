package com.pellero.objsync.services.importation.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pellero.middle.session.ClientServiceHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.mock.MockContainer;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.util.TaskExecutorLocator;
import com.pellero.util.LobHelper;
import com.pellero.util.locator.TransactionLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.transaction.UserTransaction;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Import requests through ImporterLogic as ImporterBean runs it: register, read, delete, and the refusals. */
class ImportRequestTest {

    private static ClientSession session;
    private static ImporterLogic importer;

    @TempDir
    static Path folder;

    @BeforeAll
    static void setUp() throws Exception {
        MockContainer.start();
        try (Connection admin = XNGServiceLocator.getInstance().lookUpDataSource("xng/jdbc/xngAdmin").getConnection();
             Statement statement = admin.createStatement()) {
            statement.executeUpdate("INSERT INTO USER_INST (USER_INST_ID, USER_NAME) VALUES (5101, 'REQUESTER')");
            statement.executeUpdate("INSERT INTO USER_INST (USER_INST_ID, USER_NAME) VALUES (5102, 'DATAREP')");
        }
        session = ((ClientServiceHome) XNGServiceLocator.getInstance().lookUpRemoteHome(ClientServiceHome.class))
            .create().login("REQUESTER", "", "REQUEST_DB", "localhost", true, "");
        importer = new ImporterLogic();
        importer.setTaskExecutor(new TaskExecutorLocator("java:comp/env/wm/ImporterWorkManager").locate());
    }

    @AfterAll
    static void tearDown() {
        MockContainer.stop();
    }

    private static <T> T inTransaction(Callable<T> work) throws Exception {
        UserTransaction transaction = TransactionLocator.getInstance().getUserTransaction();
        transaction.begin();
        try {
            T result = work.call();
            transaction.commit();
            return result;
        } catch (Exception e) {
            transaction.rollback();
            throw e;
        }
    }

    private static ImportRequest zip(String name, boolean withProperties) throws Exception {
        File file = folder.resolve(name).toFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            if (withProperties) {
                zip.putNextEntry(new ZipEntry("dru.properties"));
                zip.write("db.rev.major=1.0\ndb.rev.minor=0.0\n".getBytes("ISO-8859-1"));
            }
            zip.putNextEntry(new ZipEntry("SiteItem.datareplication.xml"));
            zip.write("<x/>".getBytes("UTF-8"));
        }
        return new ImportRequest(folder.toString(), name);
    }

    /** Registers the request and writes the zip into its row, as a client does. */
    private static ImportRequest upload(String name, boolean withProperties) throws Exception {
        final ImportRequest request = zip(name, withProperties);
        BlobItem item = inTransaction(() -> importer.prepareImportFile(session, request));
        Connection admin = session.getAdminConnection().getConnection();
        try {
            LobHelper lobHelper = new LobHelper(admin);
            lobHelper.setQueryString(ObjSyncToolBox.getLobHelperQuery(item, true));
            lobHelper.setMode(1);
            try (OutputStream out = lobHelper.getBlob().setBinaryStream(1)) {
                out.write(Files.readAllBytes(folder.resolve(name)));
            }
        } finally {
            admin.close();
        }
        request.setInstId(item.getInstId());
        return request;
    }

    @Test
    void aPreparedRequestIsReadAndDeleted() throws Exception {
        ImportRequest first = upload("request-one.zip", true);
        ImportRequest second = upload("request-two.zip", true);
        assertNotEquals(first.getInstId(), second.getInstId());

        ImportRequest read = importer.getImportRequest(session, first.getInstId());
        assertEquals("request-one.zip", read.getImportSetName());
        assertEquals("1.0", read.getDbRevMajor());
        assertEquals("0.0", read.getDbRevMinor());
        assertTrue(importer.getImportRequests(session).length >= 2);

        inTransaction(() -> {
            importer.deleteImportRequest(session, first.getInstId());
            return null;
        });
        assertThrows(FatalImportException.class, () -> importer.getImportRequest(session, first.getInstId()));
        assertEquals("request-two.zip", importer.getImportRequest(session, second.getInstId()).getImportSetName());

        inTransaction(() -> {
            importer.deleteAllImportRequests(session);
            return null;
        });
        assertEquals(0, importer.getImportRequests(session).length);
    }

    @Test
    void aDuplicateNameIsRefused() throws Exception {
        upload("request-twice.zip", true);
        final ImportRequest again = zip("request-twice.zip", true);
        assertThrows(FatalImportException.class, () -> inTransaction(() -> importer.prepareImportFile(session, again)));
    }

    @Test
    void aNameNeverPreparedIsNotImported() throws Exception {
        final ImportRequest unknown = zip("request-unknown.zip", true);
        assertThrows(FatalImportException.class,
                     () -> inTransaction(() -> importer.importData(session, unknown, new ImportOptions(), false)));
    }

    @Test
    void aZipWithoutDruPropertiesIsNotImported() throws Exception {
        final ImportRequest request = upload("request-bare.zip", false);
        ImportResult result = inTransaction(() -> importer.importData(session, request, new ImportOptions(), false));
        assertEquals(ImportResultStatus.COMPLETE_FAIL, result.getStatus());
    }
}
