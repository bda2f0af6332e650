/*
 * Signs one user in to EXPORT_SRC once for all tests, then runs ExporterLogic inside
 * ImportFixture.inTransaction. One test loads the inventory fixture, exports it, reads the stored
 * zip back from XNG_EXPORT_RESULT and walks its XML entries with find, child and matches. Two
 * tests expect ExportException: one for a name that resolves outside the working folder, one for a
 * key with no row behind it. Both check that no zip is left. The delete tests insert result rows
 * directly and count what remains. All tests share one database and the admin tables, so rows one
 * test leaves stay visible to later ones.
 */
package com.pellero.objsync.services.export.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.pellero.objsync.InventoryFixture.*;

import java.io.File;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientServiceHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.mock.MockContainer;
import com.pellero.objsync.ImportFixture;
import com.pellero.objsync.InventoryFixture;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportRequestEntry;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.util.locator.XNGServiceLocator;

/** The export jobs run through ExporterLogic as ExporterBean runs them, on the fixture's inventory. */
class ExportJobTest {

    /**
     * Both the login and InventoryFixture.load use this database name, so the fixture rows land in
     * the database being exported.
     */
    private static final String DB = "EXPORT_SRC";
    private static final String USER = "EXPORTER";

    /**
     * Set once in setUp and used by every test.
     */
    private static ClientSession session;

    @BeforeAll
    static void setUp() throws Exception {
        // The container must be up before any service or data source lookup below.
        MockContainer.start();
        // This is a plain INSERT, so user id 4101 must not exist yet when the container starts.
        adminUpdate("INSERT INTO USER_INST (USER_INST_ID, USER_NAME) VALUES (?, ?)", 4101, USER);
        session = ((ClientServiceHome) XNGServiceLocator.getInstance().lookUpRemoteHome(ClientServiceHome.class))
            .create().login(USER, "", DB, "localhost", true, "");
    }

    @AfterAll
    static void tearDown() {
        // Stops the container once all tests in the class are done.
        MockContainer.stop();
    }

    @Test
    void exportStoresTheZipOfTheSiteAndTheEquipmentWithTheirValidationRows() throws Exception {
        // One entry for host "localhost" and DB, holding the site, customer and equipment keys
        // that load returns.
        ExportRequestEntry entry = new ExportRequestEntry("localhost", DB);
        entry.addEntries(InventoryFixture.load(DB));
        final ExportRequest request = new ExportRequest("export-job-test");
        request.getEntries().add(entry);
        try {
            // The export runs inside a user transaction with the request context set, as the bean
            // does, and commits before the result is read.
            ExportResult result = ImportFixture.inTransaction(session, () -> new ExporterLogic().export(session, request));

            // The result name is the request name plus ".zip".
            assertEquals("export-job-test.zip", result.getResultName());
            // storedZip matches the row on both the id and the file name, so a result whose id and
            // name disagree fails here.
            Map<String, String> zip = ImportFixture.unzip(storedZip(result.getBlobItem().getInstId(), result.getResultName()));
            assertTrue(zip.get("dru.properties").contains("export.db.schema=" + DB));
            assertTrue(zip.get("dru.properties").contains("db.rev.major=1.0"));

            // find takes a zip entry named class plus ".datareplication.xml", then a top-level tag
            // and field/value pairs. Here that is SiteItem.datareplication.xml, a SITE element,
            // with SITE_HUM_ID "ATLANTA-01", NUM "CENTRAL OFFICE" and STATUS "IN SERVICE".
            find(zip, "SiteItem", "SITE", "SITE_HUM_ID", SITE_NAME, "NUM", SITE_TYPE, "STATUS", DEPLOY_STATUS);
            find(zip, "CustomerItem", "CUSTOMER", "CUSTOMER_ID", CUSTOMER_NAME, "TYPE", CUSTOMER_TYPE,
                 "CUST_STATUS", CUSTOMER_STATUS);
            // The mapping carries the site and customer by name, not by id.
            find(zip, "SiteCustomerMapping", "SITE_CUSTOMER", "SITE_NAME", SITE_NAME, "CUSTOMER_ID", CUSTOMER_NAME);
            // The admin company appears on the shelf by id, compared as text: "" + 301 gives
            // "301".
            Element shelf = find(zip, "ShelfWrapper", "SHELF", "DESCR", EQUIP_NAME, "SITE_HUM_ID", SITE_NAME,
                                 "TYPE", EQUIP_TYPE, "VENDOR", EQUIP_VENDOR, "ADM_CO_INST_ID", "" + ADMIN_COMPANY_ID);
            // From here the search descends the shelf: a slots element under SHELF, the card under
            // that slot, then a ports element holding one ports child per port.
            Element slot = child(shelf, "slots", "SLOT", SLOT_NAME, "SITE_NAME", SITE_NAME, "EQUIP_NAME", EQUIP_NAME);
            Element card = child(slot, "card", "SLOT", SLOT_NAME, "TYPE", CARD_TYPE, "STATUS", DEPLOY_STATUS);
            Element ports = child(card, "ports");
            // For each of P1 and P2, CARD_NAME is the slot name "1" and SHELF_HUM_ID is the
            // equipment name.
            for (String portName : PORT_NAMES) {
                child(ports, "ports", "PORT_HUM_ID", portName, "CARD_NAME", SLOT_NAME, "SHELF_HUM_ID", EQUIP_NAME,
                      "STATUS", PORT_STATUS, "CONNECTOR_TYPE", CONNECTOR, "BANDWIDTH", BANDWIDTH);
            }
            // the card's ports travel inside the shelf only, not once more on their own
            assertFalse(zip.containsKey("PortWrapper.datareplication.xml"), zip.keySet().toString());

            // Each validation table has its own zip entry.
            find(zip, "SiteTypes", "SITE_TYPE", "NAME", SITE_TYPE);
            find(zip, "ValDeployStatus", "DEPLOY_STATUS", "STATUS_NAME", DEPLOY_STATUS);
            find(zip, "ValCustomerType", "VAL_CUSTOMER_TYPE", "TYPE_NAME", CUSTOMER_TYPE);
            find(zip, "ValCustomerStatus", "VAL_CUSTOMER_STATUS", "STATUS_NAME", CUSTOMER_STATUS);
            find(zip, "EquipTypes", "EQUIP_TYPE", "TYPE_NAME", EQUIP_TYPE);
            find(zip, "EquipVendors", "EQUIP_VENDORS", "VENDOR_NAME", EQUIP_VENDOR);
            find(zip, "ValAdminCompany", "ADMIN_COMPANY", "ADM_CO_NAME", ADMIN_COMPANY);
            find(zip, "ValCardTypes", "CARD_TYPE", "TYPE_NAME", CARD_TYPE);
            find(zip, "EqCardTypeMap", "EQ_CARD_TYPE_MAP", "CARD_TYPE", CARD_TYPE, "EQUIP_TYPE", EQUIP_TYPE);
            find(zip, "ValPortStatus", "PORT_STATUS", "STATUS_NAME", PORT_STATUS);
            find(zip, "ValConnectors", "VAL_CONNECTOR", "CONNECTOR_NAME", CONNECTOR);
            // The framing travels inside the bandwidth element as a child tagged "framming",
            // spelled as the exporter writes it.
            Element bandwidth = find(zip, "CircBwItem", "CIRC_BW", "BW_NAME", BANDWIDTH);
            child(bandwidth, "framming", "FRAMING", FRAMING);
        } finally {
            // The export writes its zip into the working folder, so the file is removed even when
            // an assertion fails.
            new File("export-job-test.zip").delete();
        }
    }

    @Test
    void aNameResolvingOutsideTheWorkingFolderIsRefused() throws Exception {
        // The leading "../" would place the zip one folder above the working folder.
        final ExportRequest request = new ExportRequest("../export-job-outside");
        request.getEntries().add(new ExportRequestEntry("localhost", DB));
        ExportException error = assertThrows(ExportException.class,
                                             () -> ImportFixture.inTransaction(session, () -> new ExporterLogic().export(session, request)));
        assertTrue(error.getMessage().contains("outside the working directory"), error.getMessage());
        // After the refusal, no file exists at the outside path and no result row exists under the
        // stripped file name.
        assertFalse(new File("../export-job-outside.zip").exists());
        assertEquals(0, ImportFixture.adminCount("SELECT COUNT(*) FROM XNG_EXPORT_RESULT WHERE FILE_NAME = ?", "export-job-outside.zip"));
    }

    @Test
    void aFailedExportLeavesNoZipBehind() throws Exception {
        // Uses the same type id as the fixture's site key, with an inst id that no row has, so the
        // export cannot complete.
        XngInstanceKey missingSite = new XngInstanceKey();
        missingSite.setObjectTypeId(16);
        missingSite.setInstId(999999);
        ExportRequestEntry entry = new ExportRequestEntry("localhost", DB);
        entry.addEntries(new XngKey[] {missingSite});
        final ExportRequest request = new ExportRequest("export-job-failed");
        request.getEntries().add(entry);
        assertThrows(ExportException.class,
                     () -> ImportFixture.inTransaction(session, () -> new ExporterLogic().export(session, request)));
        // Even after the failure, no partial zip may remain under the request's name.
        assertFalse(new File("export-job-failed.zip").exists());
    }

    @Test
    void deleteRemovesTheResultRow() throws Exception {
        // Two rows are inserted and only one is deleted; the kept row's count of 1 shows delete
        // removes by id and nothing else.
        final int kept = insertResult("delete-kept.zip");
        final int deleted = insertResult("delete-gone.zip");
        ImportFixture.inTransaction(session, () -> {
            new ExporterLogic().delete(session, deleted);
            return null;
        });
        assertEquals(0, ImportFixture.adminCount("SELECT COUNT(*) FROM XNG_EXPORT_RESULT WHERE EXPORT_RESULT_ID = ?", deleted));
        assertEquals(1, ImportFixture.adminCount("SELECT COUNT(*) FROM XNG_EXPORT_RESULT WHERE EXPORT_RESULT_ID = ?", kept));
    }

    @Test
    void deleteAllRemovesEveryResultRow() throws Exception {
        insertResult("delete-all-1.zip");
        insertResult("delete-all-2.zip");
        // deleteAll takes no id and clears the whole table.
        ImportFixture.inTransaction(session, () -> {
            new ExporterLogic().deleteAll(session);
            return null;
        });
        // The count covers the whole table, including rows left by other tests, and must reach 0.
        assertEquals(0, ImportFixture.adminCount("SELECT COUNT(*) FROM XNG_EXPORT_RESULT"));
    }

    /**
     * The element of the class's zip entry with the given tag whose child elements hold the given
     * name/value pairs.
     */
    private static Element find(Map<String, String> zip, String className, String tag, String... fieldValues)
        throws Exception {
        // A missing entry fails with the list of entry names the zip has.
        String xml = zip.get(className + ".datareplication.xml");
        assertNotNull(xml, "no zip entry for " + className + " in " + zip.keySet());
        // Parses the entry text and starts the search at the document's root element.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        return child(root, tag, fieldValues);
    }

    /** The child element of the given tag whose own children hold the given name/value pairs. */
    private static Element child(Element parent, String tag, String... fieldValues) {
        // Looks only at direct children, in document order, and returns the first one whose tag
        // and fields match.
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && ((Element) node).getTagName().equals(tag)
                && matches((Element) node, fieldValues)) {
                return (Element) node;
            }
        }
        // The message lists the wanted pairs and the parent's tag, to show where the search
        // stopped.
        throw new AssertionError("no " + tag + " with " + String.join(", ", fieldValues) + " under " + parent.getTagName());
    }

    private static boolean matches(Element element, String... fieldValues) {
        // fieldValues holds name, value pairs, so it needs an even count. Each pair needs some
        // child element whose tag equals the name and whose full text equals the value. For
        // example, ("SLOT", "1", "TYPE", "DS1 CARD") needs both children to be present.
        for (int i = 0; i < fieldValues.length; i += 2) {
            boolean found = false;
            for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element && ((Element) node).getTagName().equals(fieldValues[i])
                    && node.getTextContent().equals(fieldValues[i + 1])) {
                    found = true;
                }
            }
            if (!found) {
                // One unmatched pair rejects the whole element.
                return false;
            }
        }
        return true;
    }

    private static int insertResult(String fileName) throws Exception {
        try (Connection admin = ImportFixture.adminConnection()) {
            int id;
            // Takes the next id from the same sequence that other result rows use.
            try (ResultSet rs = admin.createStatement().executeQuery("SELECT EXPORT_RESULT_ID.NEXTVAL FROM DUAL")) {
                rs.next();
                id = rs.getInt(1);
            }
            try (PreparedStatement statement = admin.prepareStatement(
                     "INSERT INTO XNG_EXPORT_RESULT (EXPORT_RESULT_ID, FILE_NAME, CONTENTS) VALUES (?, ?, ?)")) {
                statement.setInt(1, id);
                statement.setString(2, fileName);
                // The delete tests only count rows and never read CONTENTS, so a three-byte array
                // is enough.
                statement.setBytes(3, new byte[] {1, 2, 3});
                statement.executeUpdate();
            }
            return id;
        }
    }

    private static byte[] storedZip(int id, String fileName) throws Exception {
        try (Connection admin = ImportFixture.adminConnection();
             PreparedStatement statement = admin.prepareStatement(
                 "SELECT CONTENTS FROM XNG_EXPORT_RESULT WHERE EXPORT_RESULT_ID = ? AND FILE_NAME = ?")) {
            statement.setInt(1, id);
            statement.setString(2, fileName);
            try (ResultSet rs = statement.executeQuery()) {
                // Fails if no row has this id and file name together.
                assertTrue(rs.next(), "no stored result " + id);
                byte[] contents = rs.getBytes(1);
                assertNotNull(contents);
                return contents;
            }
        }
    }

    /**
     * Runs one parameterised statement on a fresh admin connection, binding the values from
     * parameter 1.
     */
    private static void adminUpdate(String sql, Object... values) throws Exception {
        try (Connection admin = ImportFixture.adminConnection(); PreparedStatement statement = admin.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }
}
