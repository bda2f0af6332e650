/* Stand-in for the inventory server's API: service locator that looks things up through JNDI. */
package com.pellero.util.locator;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

/**
 * Each lookup goes through a new javax.naming.InitialContext. A remote home is bound under the
 * fully qualified name of its home interface and is narrowed to it when the bound object is not
 * already of that type. A failed lookup raises EJBException with the NamingException as cause.
 */
public class XNGServiceLocator implements ServiceLocator {

    private static final XNGServiceLocator INSTANCE = new XNGServiceLocator();

    private XNGServiceLocator() {
    }

    public static XNGServiceLocator getInstance() {
        return INSTANCE;
    }

    public EJBHome lookUpRemoteHome(Class<?> homeInterface) {
        Object bound = lookUp(homeInterface.getName());
        if (homeInterface.isInstance(bound)) {
            return (EJBHome) bound;
        }
        return (EJBHome) PortableRemoteObject.narrow(bound, homeInterface);
    }

    public EJBLocalHome lookUpLocalHome(String jndiName) {
        return (EJBLocalHome) lookUp(jndiName);
    }

    public DataSource lookUpDataSource(String jndiName) {
        return (DataSource) lookUp(jndiName);
    }

    private Object lookUp(String jndiName) {
        try {
            InitialContext context = new InitialContext();
            try {
                return context.lookup(jndiName);
            } finally {
                context.close();
            }
        } catch (NamingException e) {
            throw new EJBException("JNDI lookup of " + jndiName + " failed", e);
        }
    }
}
