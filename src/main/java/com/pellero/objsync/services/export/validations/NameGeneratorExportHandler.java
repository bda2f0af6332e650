/*
 * Exports a name generator form together with its matching local setting. It loads the form by the
 * key's first primary-key value and wraps it in a NameGeneratorFormWrapper. It then searches the
 * local settings whose name contains NAME-GEN and whose value equals the form's name. A
 * SQLException from either query becomes an ExportException with a localized message, the error id
 * and the cause.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.LocalSettingsJDBC;
import com.pellero.middle.helper.jdbc.generated.NameGeneratorFormJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.LocalSettings;
import com.pellero.middle.transport.generated.NameGeneratorForm;
import com.pellero.objsync.data.transport.NameGeneratorFormWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class NameGeneratorExportHandler implements ExportHandler {
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		NamePkXngKey key = (NamePkXngKey) dataKey;
		// The form name is read before the try, but the settings query uses the name from the
		// loaded form, not this key value.
		String formName = key.getPkValue(key.getPkFieldNames()[0]);
		try {
			NameGeneratorForm nameGenForm = NameGeneratorFormJDBC.findByPrimaryKey(con.getConnection(), formName);
			NameGeneratorFormWrapper wrapper = new NameGeneratorFormWrapper();
			wrapper.setNameGenForm(nameGenForm);
			
			LocalSettingsJDBC settingsHelper = new LocalSettingsJDBC(con);
			// Quotes in the form name are doubled for the SQL literal. The LIKE pattern with % on
			// both sides matches NAME-GEN anywhere in the setting name.
			LocalSettings[] localSettingses = settingsHelper.FindWhere("SETTING_NAME LIKE '%NAME-GEN%' AND SETTING_VALUE='" + String.valueOf(wrapper.getNameGenForm().getFORM_NAME()).replace("'", "''") + "'");
			// A setting is attached only when exactly one row matches. No match or several matches
			// leave the wrapper without a setting.
			if (localSettingses != null && localSettingses.length == 1)
				wrapper.setLocalSetting(localSettingses[0]);
			
			return wrapper;
		}
		catch (SQLException e) {
			long errorId = -281380485922746L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Name Generator"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			throw exception;
		}
	}
}
