/* Stand-in for the application server's start-up: the example that deploys the module in the mock container and calls it as a client would. */
package com.pellero.mock;

import java.sql.Connection;
import java.sql.Statement;

import com.pellero.middle.session.ClientService;
import com.pellero.middle.session.ClientServiceHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportClasses;
import com.pellero.objsync.services.export.ejb.Exporter;
import com.pellero.objsync.services.export.ejb.ExporterHome;
import com.pellero.objsync.services.importation.ejb.ImporterHome;
import com.pellero.objsync.services.servlet.DataReplicationInitializationServlet;
import com.pellero.util.locator.XNGServiceLocator;

/**
 * Starts the mock container, initialises the module's servlet, reads the export options and the
 * import actions through the beans' homes, makes one licensed call (which the licence check
 * refuses) and shuts the servlet down again.
 */
public final class StartExample {

    private StartExample() {
    }

    public static void main(String[] args) throws Exception {
        MockContainer.start();
        XNGServiceLocator locator = XNGServiceLocator.getInstance();
        DataReplicationInitializationServlet servlet = new DataReplicationInitializationServlet();
        servlet.init();
        try {
            ExporterHome exporterHome = (ExporterHome) locator.lookUpRemoteHome(ExporterHome.class);
            Exporter exporter = exporterHome.create();
            ExportOptions options = exporter.getExportOptions();
            System.out.println("Export options: hierarchical=" + options.isHierarchical()
                               + ", extendedLinks=" + options.isExtendedLinks()
                               + ", includeAttachments=" + options.isIncludeAttachments());

            ImporterHome importerHome = (ImporterHome) locator.lookUpRemoteHome(ImporterHome.class);
            ImportActions actions = importerHome.create().getImportActions();
            System.out.println("Import actions:");
            for (String configName : new java.util.TreeSet<String>(ImportClasses.getConfigNames())) {
                String className = ImportClasses.getClassForConfig(configName).getSimpleName();
                System.out.println("  " + configName + " (" + className + "): " + actions.getAction(className));
            }

            // the host's admin registers a user, who signs in to an inventory database
            try (Connection admin = locator.lookUpDataSource("xng/jdbc/xngAdmin").getConnection();
                 Statement statement = admin.createStatement()) {
                statement.executeUpdate("INSERT INTO USER_INST (USER_INST_ID, USER_NAME) VALUES (1, 'DEMO')");
            }
            ClientService clientService = ((ClientServiceHome) locator.lookUpRemoteHome(ClientServiceHome.class)).create();
            ClientSession session = clientService.login("DEMO", "", "INVENTORY", "localhost", true, "");
            try {
                exporter.export(session, new ExportRequest("demo-export"));
                System.out.println("Licensed call: export ran");
            } catch (Exception e) {
                System.out.println("Licensed call refused: " + e);
            }
        } finally {
            servlet.destroy();
            MockContainer.stop();
        }
    }
}
