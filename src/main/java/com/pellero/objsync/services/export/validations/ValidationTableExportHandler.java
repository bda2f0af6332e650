/*
 * Exports rows of any validation table whose generated JDBC helper offers a static
 * findByPrimaryKey(Connection, String). The constructor derives the helper class name from the
 * data class's simple name and resolves that finder once, searching three generated-helper
 * packages in order. getData then calls the stored finder reflectively with the key's first
 * primary-key value. Lookup problems, wrong key types and finder failures all surface as
 * ExportException.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.text.MessageFormat;

public class ValidationTableExportHandler implements ExportHandler {
	
    private static final String PACKAGE = "com.pellero.middle.helper.jdbc.generated.";
    private static final String WORX_PACKAGE = "com.pellero.middle.worxng.helper.jdbc.generated.";
    private static final String RM_PACKAGE = "com.pellero.middle.rm.helper.jdbc.generated.";
    private static final String HELPER_NAME = PACKAGE + "{0}JDBC";
    private static final String WORX_HELPER_NAME = WORX_PACKAGE+"{0}JDBC";
    private static final String RM_HELPER_NAME = RM_PACKAGE+"{0}JDBC";
    /**
     * Resolved once in the constructor and reused on every getData call, so each handler instance
     * serves exactly one validation table.
     */
    private final Method finderMethod;

    
	public ValidationTableExportHandler(Class dataClass) throws ExportException  {
		String dataClassName= dataClass.getName();
		// For "com.pellero.middle.transport.generated.ValPortStatus" the last dot is found and
		// baseName becomes "ValPortStatus"; a name with no dot gives -1, so the whole name is
		// kept.
		int pos = dataClassName.lastIndexOf(".");
		String baseName= dataClassName.substring(pos+1);
		String helperNameTemplate=HELPER_NAME;
		// Template order sets priority: the base generated package is tried first, then the worx
		// package, then the rm package.
		finderMethod = setFinderMethod(baseName, HELPER_NAME, WORX_HELPER_NAME, RM_HELPER_NAME);		
	}
	
	/**
	 * For example, "ValPortStatus" with the first template gives
	 * "com.pellero.middle.helper.jdbc.generated.ValPortStatusJDBC".
	 */
	private Method setFinderMethod(String baseName, String...nameTemplates) throws ExportException {
		
	    Method thefinderMethod = null;
        // Formats each template with baseName and stops at the first helper class that loads.
        for ( String template : nameTemplates)  {
        	String helperClassName= MessageFormat.format(template, baseName);
        	try {
			
				Class<?> helperClass = Class.forName(helperClassName);
				thefinderMethod = helperClass.getMethod("findByPrimaryKey", Connection.class, String.class);;
				thefinderMethod.setAccessible(true);
				break;
			} catch (NoSuchMethodException e) {
				String message = "No method findByPrimaryKey found on "+helperClassName;
				throw new ExportException(ExceptionToolBox.getLocalizedErrorMessage(-281380485922750L,
	                	new String[]{message},"en_US"),e,-281380485922750L);
			} catch (ClassNotFoundException e) {				
				//take a look at the next possibility
			}
     	
        }

        // Still null only when no template named a loadable class.
        if (thefinderMethod == null) {
        	String message = "No JDBC class found for "+baseName;
			throw new ExportException(ExceptionToolBox.getLocalizedErrorMessage(-281380485922750L,
                	new String[]{message},"en_US"),-281380485922750L);
        }
        
        return thefinderMethod;
	}
	

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		
    	// Only NamePkXngKey exposes the named key values the finder needs; any other key is
    	// rejected below.
    	if ( dataKey instanceof NamePkXngKey) {
    		NamePkXngKey key = (NamePkXngKey) dataKey;
    		String name = key.getPkValue(key.getPkFieldNames()[0]);
   		
   			try {
   				Object value = finderMethod.invoke(null, connection.getConnection(), name );//static finder, no target instance needed
   				return (XngObject) value;
   			} catch (Exception e) {
   				throw new ExportException(ExceptionToolBox.getLocalizedErrorMessage(-281380485922746L,
	                	new String[]{"Validation table : " +key.getTableName()},connection.getClientSession().getLocale()),e,-281380485922746L);
   			}
    	}
    	else {
    		String message = "Key not of type NamePkXngKey";
    		// Unlike finder failures, this message is formatted for the fixed locale "en_US", not
    		// the client session's locale.
    		throw new ExportException(ExceptionToolBox.getLocalizedErrorMessage(-281380485922750L,
                	new String[]{message},"en_US"),-281380485922750L);
    	}
	}
		

}
