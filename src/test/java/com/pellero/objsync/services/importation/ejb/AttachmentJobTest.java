/*
 * Checks that one attachment row and its binary contents survive a full round trip. A row is
 * inserted straight into the source inventory and exported by key into a zip, and the zip's
 * attachment XML is parsed to check the name and the Base64 form of the bytes. The zip is then
 * uploaded and imported synchronously into an empty database, where the bytes must match exactly,
 * and undoing that run must leave the attachment table empty. The single test runs these steps in
 * this order, since the import needs the export's zip and the undo needs the import's run id.
 */
package com.pellero.objsync.services.importation.ejb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.mock.MockContainer;
import com.pellero.objsync.ImportFixture;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;

/**
 * An attachment with its contents through export (AttachmentExportHandler), import
 * (AttachmentImportProcessor through the Utils bean) and undo.
 */
class AttachmentJobTest {

    private static final String NAME = "floor-plan.pdf";
    /**
     * Mixes ordinary bytes with a zero and a negative byte, so the trip through Base64 and back
     * must keep each value; assertArrayEquals later compares them position by position.
     */
    private static final byte[] CONTENTS = {37, 80, 68, 70, 0, -1, 10};
    private static final int ATTACHMENT_ID = 901;

    @BeforeAll
    static void setUp() throws Exception {
        MockContainer.start();
        // The import user is registered once for the class, so the single test can sign in and
        // import without doing it itself.
        ImportFixture.registerImportUser();
    }

    @AfterAll
    static void tearDown() {
        MockContainer.stop();
    }

    @Test
    void anAttachmentTravelsWithItsContentsAndUndoRemovesIt() throws Exception {
        ClientSession source = ImportFixture.signIn("ATTACHMENT_SOURCE", 4500, "ATTACHMENT_SRC");
        ClientSession target = ImportFixture.signIn("ATTACHMENT_USER", 4501, "ATTACHMENT_DST");
        // The attachment row is written with plain JDBC into the source inventory, so the export
        // has exactly one attachment to pick up by its id.
        try (Connection connection = ImportFixture.inventoryConnection("ATTACHMENT_SRC");
             PreparedStatement insert = connection.prepareStatement(
                 "INSERT INTO ATTACHMENT_INST (ATTCH_INST_ID, ATTCH_NAME, IMG) VALUES (?, ?, ?)")) {
            insert.setInt(1, ATTACHMENT_ID);
            insert.setString(2, NAME);
            insert.setBytes(3, CONTENTS);
            insert.executeUpdate();
        }
        // The key pairs the object type id with the id of the row inserted above, and
        // exportFixture is given this key so that the export includes the attachment.
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(63);
        key.setInstId(ATTACHMENT_ID);
        byte[] zip = ImportFixture.exportFixture(source, "attachment-job-test", key);

        // The zip is unpacked into a map from entry name to text; a missing entry gives null,
        // hence the assertNotNull with its own message.
        String xml = ImportFixture.unzip(zip).get("AttachmentWrapper.datareplication.xml");
        assertNotNull(xml, "no AttachmentWrapper.datareplication.xml in the zip");
        Element exported = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        // item(0) takes the first element of each tag name; the contents travel as the standard
        // Base64 encoding, so the DATA text must equal encodeToString of the seven bytes.
        assertEquals(NAME, exported.getElementsByTagName("ATTCH_NAME").item(0).getTextContent());
        assertEquals(Base64.getEncoder().encodeToString(CONTENTS),
                     exported.getElementsByTagName("DATA").item(0).getTextContent());

        ImportRequest request = ImportFixture.upload(target, zip, "attachment-job-test.zip");
        // false selects the synchronous import, so the result already carries the final status and
        // the run id with no waiting.
        ImportResult imported = ImportFixture.importData(target, request, new ImportOptions(), false);
        assertEquals(ImportResultStatus.COMPLETE_OK, imported.getStatus(), imported.getFailMessage());
        try (Connection connection = ImportFixture.inventoryConnection("ATTACHMENT_DST");
             ResultSet rs = connection.createStatement().executeQuery("SELECT ATTCH_NAME, IMG FROM ATTACHMENT_INST")) {
            // Exactly one row must arrive: the first next() must succeed and the second must not,
            // so a duplicate insert would fail here.
            assertTrue(rs.next());
            assertEquals(NAME, rs.getString(1));
            assertArrayEquals(CONTENTS, rs.getBytes(2));
            assertFalse(rs.next());
        }

        // The undo runs synchronously, so the status read right after it already reflects the
        // undo.
        ImportFixture.newImporter().undoImportRun(target, imported.getRunId(), false);

        // With true the result carries the status without its object list, which is all this check
        // needs.
        ImportResult undone = ImportFixture.newImporter().getImportResult(target, imported.getRunId(), true);
        assertEquals(ImportResultStatus.UNDO_OK, undone.getStatus(), undone.getFailMessage());
        try (Connection connection = ImportFixture.inventoryConnection("ATTACHMENT_DST");
             ResultSet rs = connection.createStatement().executeQuery("SELECT COUNT(*) FROM ATTACHMENT_INST")) {
            // COUNT(*) gives one row, so a single next() reads it; zero means the undo removed the
            // imported row.
            rs.next();
            assertEquals(0, rs.getInt(1));
        }
    }
}
