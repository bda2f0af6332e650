/*
 * Exports one form field together with its list values and labels. The field row is fetched by
 * instance id and wrapped in an IpexXingFormFieldsWrapper when the connection's database name
 * equals the client session's IPex database name, and in a plain XingFormFieldsWrapper otherwise.
 * Rows from XingFormList and FormFieldLabel whose FIELD_INST_ID matches are then attached to the
 * wrapper, which is returned in place of the bare row.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.FormFieldLabelJDBC;
import com.pellero.middle.helper.jdbc.generated.XingFormFieldsJDBC;
import com.pellero.middle.helper.jdbc.generated.XingFormListJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.FormFieldLabel;
import com.pellero.middle.transport.generated.XingFormFields;
import com.pellero.middle.transport.generated.XingFormList;
import com.pellero.objsync.data.transport.IpexXingFormFieldsWrapper;
import com.pellero.objsync.data.transport.XingFormFieldsWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class XingFormFieldExportHandler implements ExportHandler{

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		String ipexDbName = connection.getClientSession().getIPexDbName();
		// Decided per call from the connection, so the same handler can serve both IPex and other
		// databases.
		boolean isIpexGroup = connection.getDbName().equals(ipexDbName);
		
		// Form fields are keyed by instance id, so this handler expects an XngInstanceKey and not
		// the named-column keys used by the other validation handlers.
		XngInstanceKey instKey = (XngInstanceKey)dataKey;
		try{
			XingFormFields formField = XingFormFieldsJDBC.findByPrimaryKey(connection.getConnection(), instKey.getInstId());
			XingFormFieldsWrapper wrapper=null;
			
			if(isIpexGroup){
				wrapper = new IpexXingFormFieldsWrapper(formField);
			}
			else{
				wrapper = new XingFormFieldsWrapper(formField);
			}
			
			XingFormListJDBC xingFormListJDBC= new XingFormListJDBC(connection);
			
			XingFormList[] listValues = (XingFormList[]) xingFormListJDBC.FindWhere("FIELD_INST_ID="+(instKey).getInstId());
			// Empty or null results leave the wrapper's list values unset rather than set to an
			// empty array.
			if (listValues != null && listValues.length > 0)
				 wrapper.setListValues(listValues);
			
			FormFieldLabelJDBC formFieldLabelJDBC= new FormFieldLabelJDBC(connection);
			// Labels are matched on the same FIELD_INST_ID column as the list values.
			FormFieldLabel[] listLabels = (FormFieldLabel[]) formFieldLabelJDBC.FindWhere("FIELD_INST_ID="+instKey.getInstId());
			if (listLabels != null && listLabels.length > 0)
				 wrapper.setFormFieldLabels(listLabels);
		
			// Returns the wrapper even when neither list values nor labels were found.
			return wrapper;
		}
		catch(SQLException e){

			throw new ExportException(ExceptionToolBox.getLocalizedErrorMessage(-281380485922746L,new String[]{"Form Field"},connection.getClientSession().getLocale()),
					e,-281380485922746L);

		}
	}

}
