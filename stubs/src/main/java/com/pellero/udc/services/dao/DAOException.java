/* Stand-in for the inventory server's API: failure of a data access object (unchecked). */
package com.pellero.udc.services.dao;

public class DAOException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DAOException(String message) {
        super(message);
    }

    public DAOException(Throwable cause) {
        super(cause);
    }
}
