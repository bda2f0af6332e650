/* Stand-in for the application server: the JNDI entry point of the mock container (java.naming.factory.initial). */
package com.pellero.mock;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

/**
 * Hands out the mock container's naming context. Naming this class in the system property
 * java.naming.factory.initial is what makes the module see that it runs in the mock container.
 */
public class MockInitialContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable<?, ?> environment) {
        return MockContext.newContext();
    }
}
