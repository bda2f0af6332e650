/* Stand-in for the inventory server's API: looks up EJB homes and data sources. */
package com.pellero.util.locator;

import javax.ejb.EJBHome;
import javax.sql.DataSource;

public interface ServiceLocator {

    EJBHome lookUpRemoteHome(Class<?> homeInterface);

    DataSource lookUpDataSource(String jndiName);
}
