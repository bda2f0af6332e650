/* Stand-in for the application server: starts and stops the mock container that hosts the module. */
package com.pellero.mock;

import java.util.Collection;

import javax.ejb.Timer;

/**
 * The mock container. start() makes it the JNDI provider (so the module sees that it runs in the
 * mock container), deploys the module's message-driven beans on their queues and marks its stateful
 * session bean (the import workflow) as such; session beans,
 * data sources and queues are deployed on their first lookup (see {@link MockContext}).
 */
public final class MockContainer {

    private MockContainer() {
    }

    public static void start() {
        System.setProperty("java.naming.factory.initial", MockInitialContextFactory.class.getName());
        MockJms.deploy("xng/jms/queue/obj-sync/import-workflow",
                       "com.pellero.objsync.services.importation.mdb.ImportWorkflowMDB");
        MockJms.deploy("xng/jms/queue/obj-sync/import-workunit",
                       "com.pellero.objsync.services.importation.mdb.ImportWorkunitMDB");
        MockBeans.deployStateful("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflowBean");
    }

    /** Cancels every timer and forgets every deployed bean; the databases stay. */
    public static void stop() {
        MockBeans.cancelTimers();
        MockContext.clear();
    }

    /** The active timers of a bean class, as the container's console would list them. */
    public static Collection<Timer> timers(Class<?> beanClass) {
        return MockBeans.timers(beanClass);
    }
}
