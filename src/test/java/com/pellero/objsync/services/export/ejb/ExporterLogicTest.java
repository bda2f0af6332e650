package com.pellero.objsync.services.export.ejb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pellero.objsync.data.export.ExportOptions;

import org.junit.jupiter.api.Test;

class ExporterLogicTest {

    @Test
    void exportOptionsComeFromTheSettings() throws Exception {
        ExportOptions options = new ExporterLogic().getExportOptions();
        assertTrue(options.hasHierarchicalPolicy());
        assertFalse(options.isHierarchical());
        assertTrue(options.hasExtendedLinksPolicy());
        assertFalse(options.isExtendedLinks());
        assertTrue(options.isIncludeAttachments());
    }
}
