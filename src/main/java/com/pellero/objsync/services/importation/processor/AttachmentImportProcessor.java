/*
 * Imports attachment records, whose binary content is stored in a BLOB column. On insert it
 * creates the row with an empty byte array, then selects the row's BLOB with FOR UPDATE and
 * streams the real bytes into it. The new ID is stored back on the wrapper to build the import
 * key. It also deletes attachments after taking a lock, and checks for an existing match through
 * the ID locator.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Utils;
import com.pellero.middle.session.UtilsBusiness;
import com.pellero.middle.session.UtilsHome;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.AttachmentInst;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.AttachmentWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.objsync.services.importation.processor.rule.GeneralInsertRule;
import com.pellero.util.LobHelper;
import com.pellero.util.LoggerFactory;

import java.io.OutputStream;
import java.sql.Blob;
import java.text.MessageFormat;

import javax.ejb.EJBObject;

public class AttachmentImportProcessor extends AbstractImportProcessor
{
    /**
     * The {0} slot is filled with the new attachment ID; FOR UPDATE locks the row so its BLOB can
     * be written.
     */
    private static final String QUERY = "select IMG from ATTACHMENT_INST WHERE ATTCH_INST_ID={0} FOR UPDATE";
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger( AttachmentImportProcessor.class );
    
    public EJBObject getBean()
    {
        UtilsHome utilsHome = (UtilsHome)serviceLocator.lookUpRemoteHome(UtilsHome.class);
        try
        {
        	Utils utilsBean = utilsHome.create();
        	return utilsBean;
        }
		catch (Exception e)
		{
			log.error("Error creating up the AssociationDefinition bean", e);
			throw new RuntimeException(e);
		}
    }

    @Override
    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
        throws WarningImportException
    {
        AttachmentWrapper wrapper = (AttachmentWrapper) dataObject;

        try
        {
        	GeneralInsertRule.getInstance().prepareForInsert(dataObject, session);
        	
            // The bytes are taken out and the wrapper is left holding an empty array, so
            // addNewAttachment creates the row without the content; the content is written
            // separately below.
            byte[] data = wrapper.getData();
            wrapper.setData( new byte[0] );

            Utils utilsBean = (Utils) bean;
            int instId = utilsBean.addNewAttachment( session, wrapper );
            
            // now add the data
            ConnectionJDBC connection = session.getConnection();
            LobHelper lobHelper = new LobHelper( connection.getConnection() );
            lobHelper.setMode( 1 );

            // The ID is turned into a String first because MessageFormat would format an Integer
            // with locale grouping, for example 12345 as "12,345", which breaks the SQL.
            String sql = MessageFormat.format( QUERY, new Integer( instId ).toString() );
            lobHelper.setQueryString( sql );
            Blob blob = lobHelper.getBlob();
            
            // JDBC BLOB positions start at 1, so this stream writes from the start of the value.
            OutputStream outputStream = blob.setBinaryStream( 1 );
            try
            {
                // The bytes are written in chunks of at most 32768. For example, 70000 bytes are
                // written as 32768, then 32768, then 4464. An empty array writes nothing.
                int bytesRemaining = data.length;
                int offset = 0;
                
                // write the data in chunks of at most 32768 bytes
                while ( bytesRemaining > 0 )
                {
                    int len;
                    if ( bytesRemaining >= 32768 )
                        len = 32768;
                    else
                        len = bytesRemaining;
                    
                    outputStream.write( data, offset, len );
                    
                    bytesRemaining -= len;
                    offset += len;
                }
                
                outputStream.flush();
            }
            finally
            {
                // Closing in finally releases the stream even when a write fails partway through.
                outputStream.close();
            }
            
            // The new ID is set on the wrapper before getXngKey() is read, so the import key
            // refers to the row that was just created.
            wrapper.setATTCH_INST_ID( instId ); // link the XngInstKey to the attachment id
            InstanceImportKey instanceImportKey = new InstanceImportKey();
            instanceImportKey.initialize( wrapper.getXngKey(), wrapper.getATTCH_NAME(), "Attachment Inst" );
            return new ImportKey[]{ instanceImportKey };
        }
        catch (Exception e) {
            // Every failure in the insert, including the rule, the row creation and the BLOB
            // write, is reported as a WarningImportException with this locator.
            long arg = -281380485922770L;
            StringBuffer buffer = new StringBuffer(100).append(" ]");
            String msg = ExceptionToolBox.getLocalizedErrorMessage(
                    arg, new String[] { "Attachment Inst", buffer.toString(), e.getMessage()}, session
                    .getLocale() );
            WarningImportException exception = new WarningImportException(msg, e, arg);
            log.warn(msg, exception);
            throw exception;
        }
    }

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject )
        throws Exception
    {
        XngInstanceKey instanceKey = (XngInstanceKey) dataObjectKey;
        getLockBean().lock( session, instanceKey.getObjectTypeId(), instanceKey.getInstId() );

        UtilsBusiness bean = (UtilsBusiness) getBean();
        bean.deleteAttachment( session, instanceKey.getInstId() );
    }

    /**
     * Checks if an exact match exists for the AttachmentInst.
     */
	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
		// Returns true only when the locator finds a key. If the item is not found, it returns
		// false. Any other locator failure is raised as a warning.
		boolean exists = false;
		
    	try {
    		IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(dataXngObject, session.getLocale()));
        	LocatorUtility.getInstance().findKey(idLocator, session);
        	exists = true;
        }
        catch (LocatorException e) {
        	// The attachment name is read so that it can be shown in the warning message.
        	String attachmentName = ((AttachmentInst)dataXngObject).getATTCH_NAME();
		    long activitiesLoc = -281380485922773L;
		    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
				activitiesLoc, new String[] {"Attachment : " + attachmentName}, session.getLocale() );
		    WarningImportException exception = new WarningImportException(errorMessage, e, activitiesLoc);
		    log.warn(errorMessage);
		    throw exception;
	    }
	    catch (ItemNotFoundException e) {
		    // not found: exists stays false
	    }
	    
	    return exists;
	}
}
