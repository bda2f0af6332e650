/*
 * Exports one profile form field, identified by a compound key of profile id, field id and locale.
 * The field row is wrapped in an IPex-specific wrapper when the connection's database is the
 * session's IPex database, and in a plain wrapper otherwise. The wrapper is then given the profile
 * name, the field's list values and the field's column name, each read by its own query. Only
 * SQLException is caught; it is logged and rethrown as an ExportException with id 0.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ProfileInstJDBC;
import com.pellero.middle.helper.jdbc.generated.XingFormFieldsJDBC;
import com.pellero.middle.helper.jdbc.generated.XingProfileFormFieldsJDBC;
import com.pellero.middle.helper.jdbc.generated.XingProfileFormListJDBC;
import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ProfileInst;
import com.pellero.middle.transport.generated.XingFormFields;
import com.pellero.middle.transport.generated.XingProfileFormFields;
import com.pellero.middle.transport.generated.XingProfileFormList;
import com.pellero.objsync.data.transport.IpexXingProfileFormFieldsWrapper;
import com.pellero.objsync.data.transport.XingProfileFormFieldsWrapper;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;
import java.text.MessageFormat;

public class XingProfileFormFieldExportHandler implements ExportHandler {
		
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(XingProfileFormFieldExportHandler.class);
	
	/**
	 * In MessageFormat a doubled quote is a literal quote, so {2} is inserted between single
	 * quotes as an SQL string, while {0} and {1} stay unquoted numbers.
	 */
	private final static String WHERE_TPLT =
		"PROFILE_INST_ID={0} AND FIELD_INST_ID={1} AND LOCALE=''{2}''";

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		
		String ipexDbName = connection.getClientSession().getIPexDbName();
		// True only when the two database names are equal; this choice alone selects the wrapper
		// class.
		boolean isIpexGroup = connection.getDbName().equals(ipexDbName);
		
		XingProfileFormFieldsJDBC helper = new XingProfileFormFieldsJDBC(connection);
		
		CompoundIdKey key = (CompoundIdKey)dataKey;
		
		// Unboxing a missing FIELD_INST_ID or PROFILE_INST_ID throws NullPointerException, which
		// happens before the try and is not wrapped.
		int fieldInstId = (Integer)key.getKeyValue("FIELD_INST_ID");
		String locale = (String)key.getKeyValue("LOCALE");
		int profileInstId = (Integer)key.getKeyValue("PROFILE_INST_ID");
		
		try {
			
			XingProfileFormFields formField = helper.FindByPrimaryKey(fieldInstId, locale, profileInstId);						
			XingProfileFormFieldsWrapper wrapper = null;
			
			if (isIpexGroup) {
				wrapper = new IpexXingProfileFormFieldsWrapper(formField);
			} else {
				wrapper = new XingProfileFormFieldsWrapper(formField);
			}						
			
			// The profile is read on the session's admin connection, not the connection passed in,
			// so it must exist there.
			ProfileInst theProfile = ProfileInstJDBC.findByPrimaryKey(connection.getClientSession().getAdminConnection().getConnection(), profileInstId);
			wrapper.setProfileName(theProfile.getPROFILE_NAME());
			
						
			XingProfileFormListJDBC listHelper = new XingProfileFormListJDBC(connection);
			
			// escape quotes so the locale stays inside its SQL string literal
			String safeLocale = locale == null ? null : locale.replace("'", "''");
			String whereClause =
				MessageFormat.format(WHERE_TPLT,
						Integer.toString(profileInstId), Integer.toString(wrapper.getFIELD_INST_ID()), safeLocale);
			
			XingProfileFormList[] listItems = listHelper.FindWhere(whereClause); 
								
			// A null result becomes an empty array, so the wrapper's list values are never null.
			if (listItems==null) {
				wrapper.setListValues(new XingProfileFormList[0]);
			} else {
				wrapper.setListValues(listItems);
			}
			
			XingFormFieldsJDBC ffhelper = new XingFormFieldsJDBC(connection);
			// The column name comes from the field definition keyed by field id alone, not from
			// the per-profile row.
			XingFormFields ff = ffhelper.FindByPrimaryKey(fieldInstId);
			wrapper.setCOLUMN_NAME(ff.getCOLUMN_NAME());
			
			return wrapper;
		} catch (SQLException e) {
			log.error("Error loading the Xing Profile Form Field", e);
			throw new ExportException("Error exporting a Xing Profile Form Field ",e, 0);
		}
		
	}

	

}
