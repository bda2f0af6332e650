/*
 * Starts the mock container once for all tests, after setting two system properties, and inserts a
 * USER_INST row through the admin data source. The tests then reach the export and import beans
 * through the remote homes from the shared locator, and check that licensed calls throw
 * LicenseNotAvailableException. The last test runs the initialization servlet by hand, and checks
 * that its LoginPingBean timer keeps a pooled login active only while an import run has status
 * RUNNING.
 */
package com.pellero.objsync.services.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pellero.middle.session.ClientServiceBean;
import com.pellero.middle.session.ClientSession;
import com.pellero.mock.MockContainer;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.services.LicenseNotAvailableException;
import com.pellero.objsync.services.export.ejb.ExporterHome;
import com.pellero.objsync.services.importation.ejb.ImporterHome;
import com.pellero.objsync.services.importation.ejb.LoginPingBean;
import com.pellero.objsync.services.importation.pool.LoginPool;
import com.pellero.util.locator.XNGServiceLocator;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Collection;

import javax.ejb.Timer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The module as the container starts it: the beans behind their homes, the servlet and its timer. */
class StartTest {

    private static final XNGServiceLocator locator = XNGServiceLocator.getInstance();

    @BeforeAll
    static void start() throws Exception {
        // the ping period is half of pingTimeout: one second
        System.setProperty("granite.mt.config.pingTimeout", "2");
        // Both properties are set before MockContainer.start, so they are already in place when
        // the container starts the module.
        System.setProperty("granite.data.replication.importOptions.actions.Cable", "update");
        MockContainer.start();
        execute("INSERT INTO USER_INST (USER_INST_ID, USER_NAME) VALUES (7, 'DATAREP')");
    }

    @AfterAll
    static void stop() {
        // The container is stopped before the properties are cleared, so they stay in place while
        // it shuts down.
        MockContainer.stop();
        System.clearProperty("granite.mt.config.pingTimeout");
        System.clearProperty("granite.data.replication.importOptions.actions.Cable");
    }

    /**
     * Opens a new admin connection for each call. Try-with-resources closes the statement and then
     * the connection, even when the update throws; the SQLException reaches the caller.
     */
    private static void execute(String sql) throws Exception {
        try (Connection connection = locator.lookUpDataSource("xng/jdbc/xngAdmin").getConnection();
             Statement statement = connection.createStatement()) {
            statement.executeUpdate(sql);
        }
    }

    @Test
    void exportOptionsThroughTheHome() throws Exception {
        // Each test gets a new bean from create(). The defaults checked here have a policy for all
        // three options, but only attachments are switched on.
        ExportOptions options = ((ExporterHome) locator.lookUpRemoteHome(ExporterHome.class)).create().getExportOptions();
        assertTrue(options.hasHierarchicalPolicy());
        assertFalse(options.isHierarchical());
        assertTrue(options.hasExtendedLinksPolicy());
        assertFalse(options.isExtendedLinks());
        assertTrue(options.hasIncludeAttachmentsPolicy());
        assertTrue(options.isIncludeAttachments());
    }

    @Test
    void importActionsThroughTheHome() throws Exception {
        ImportActions actions = ((ImporterHome) locator.lookUpRemoteHome(ImporterHome.class)).create().getImportActions();
        assertEquals(ImportActions.UPDATE, actions.getAction("SiteItem"));
        assertEquals(ImportActions.IGNORE, actions.getAction("ValCardTypes"));
        // a value that is no action reads as UNKNOWN
        assertEquals(ImportActions.UNKNOWN, actions.getAction("CableInstItem"));
        assertTrue(actions.hasUnknownActions());
    }

    @Test
    void licensedCallsAreRefused() throws Exception {
        // assertThrows passes only for this exact exception type, so a failing lookup or create()
        // inside the lambdas fails the test instead of passing it.
        ClientSession session = LoginPool.getInstance().getLogin("localhost", "START_DB");
        assertThrows(LicenseNotAvailableException.class, () ->
            ((ExporterHome) locator.lookUpRemoteHome(ExporterHome.class)).create().export(session, new ExportRequest("x")));
        assertThrows(LicenseNotAvailableException.class, () ->
            ((ImporterHome) locator.lookUpRemoteHome(ImporterHome.class)).create()
                .importData(session, new ImportRequest(), new ImportOptions(), false));
    }

    @Test
    void loginPingKeepsPooledLoginsAliveWhileARunIsActive() throws Exception {
        // init() is called directly, with no servlet container; it must register exactly one
        // LoginPingBean timer.
        DataReplicationInitializationServlet servlet = new DataReplicationInitializationServlet();
        servlet.init();
        try {
            Collection<Timer> timers = MockContainer.timers(LoginPingBean.class);
            assertEquals(1, timers.size());
            ClientSession pooled = LoginPool.getInstance().getLogin("localhost", "PING_DB");
            // Activity of the pooled login before any ping, for comparison after the wait.
            Long signedIn = ClientServiceBean.lastActivity(pooled.getClientId());

            execute("INSERT INTO XNG_IMPORT_RUN (IMPORT_RUN_ID, STATUS) VALUES (900, 'RUNNING')");
            // 2500 ms is two and a half one-second ping periods, so the timer fires at least twice
            // while run 900 is RUNNING.
            Thread.sleep(2500);
            Long pinged = ClientServiceBean.lastActivity(pooled.getClientId());
            assertNotEquals(signedIn, pinged);

            execute("DELETE FROM XNG_IMPORT_RUN WHERE IMPORT_RUN_ID = 900");
            // The same wait after the run is deleted gives the timer time to find no active run.
            Thread.sleep(2500);
            // no active run: the pool logs its sessions out
            assertNull(ClientServiceBean.lastActivity(pooled.getClientId()));
        } finally {
            servlet.destroy();
        }
        assertTrue(MockContainer.timers(LoginPingBean.class).isEmpty());
    }
}
