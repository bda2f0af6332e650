/*
 * Exports one domain instance by id. It loads the DOMAIN_INST row through DomainInstHelper and
 * wraps it in a DomainInstItem. When the parent id is positive, a second single-value query fills
 * in the parent domain's name. Any SQLException, including the one raised for a missing row, is
 * logged and rethrown as an ExportException whose message carries the label, the id and the SQL
 * message.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.DomainInstHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.DomainInstItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.DomainInst;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class DomainItemExportHandler implements ExportHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(DomainItemExportHandler.class);
	private static final String GET_PARENT_NAME = "SELECT DOMAIN_NAME FROM DOMAIN_INST WHERE DOMAIN_INST_ID=?";
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		DomainInstHelper helper = new DomainInstHelper(con);
		// Only an XngInstanceKey is accepted. The id is read before the try so the error message
		// can still include it.
		int instId = ((XngInstanceKey) dataKey).getInstId();
		try {
			// An id that matches no row is reported through the same error path as a query failure.
			DomainInst[] found = helper.FindWhere("DOMAIN_INST_ID=" + instId);
			if (found.length == 0) {
				throw new SQLException("No DOMAIN_INST row for id " + instId);
			}
			// If several rows match, only the first is used.
			DomainInst domainInst = found[0];
			DomainInstItem domainItem = new DomainInstItem(domainInst);
			// A parent id of zero or less skips the lookup, so the parent name stays unset.
			if (domainItem.getPARENT_DOMAIN_INST_ID() > 0) {
				String parentName = (String) UtilityHelperJDBC.doSingleQuery(con.getConnection(), GET_PARENT_NAME, new Object[] {new Integer(domainItem.getPARENT_DOMAIN_INST_ID())}, String.class);
				domainItem.setParentDomainName(parentName);
			}
			return domainItem;
		}
		catch (SQLException e) {
			long errorId = -281380485922784L;
			// Here the locale comes from the connection itself, not from its client session as in
			// most of the other handlers.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Domain Item", Integer.toString(instId), e.getMessage()}, con.getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			// The failure is logged with the wrapped exception attached before it is thrown.
			log.error(errorMessage, exception);
			throw exception;
		}
	}
}
