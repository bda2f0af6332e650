/*
 * Imports cable pair/strand template items. executeInsert wraps the work in an anonymous command
 * and passes it to ImportProcessorToolBox.doImportWork, which receives the session, object and
 * bean. The command's prepareForInsert zeroes the mated-pair references. importObject then adds
 * the item, stores the returned ID on it, and returns an instance key named by the item's member
 * number.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.session.CablePairsStrandsTemplate;
import com.pellero.middle.session.CablePairsStrandsTemplateHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

public class CablePairTemplateProcessor extends AbstractImportProcessor
{
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger( CablePairTemplateProcessor.class );

    public EJBObject getBean()
    {
        CablePairsStrandsTemplateHome home =
			(CablePairsStrandsTemplateHome) serviceLocator.lookUpRemoteHome(
					CablePairsStrandsTemplateHome.class );
        try
        {
			CablePairsStrandsTemplate bean = home.create();
			return bean;
		}
		catch( Exception e )
		{
			log.error( "Error looking up the CablePairsStrandsTemplate bean" );
			throw new RuntimeException( e );
		}
    }
    

    @Override
    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
        throws WarningImportException
    {
        // The command holds both the insert and its preparation step, so the toolbox helper can
        // drive them with the given session, object and bean.
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand()
        {
            @Override
            public ImportKey importObject( ClientSession session, XngObject object, EJBObject bean )
                throws WarningImportException
            {
                CablePairTemplateItem item = (CablePairTemplateItem) object;
                CablePairsStrandsTemplate pairTemplateBean = (CablePairsStrandsTemplate) bean;
                
                // Preparation comes before add, so the item is saved with its mated-pair fields
                // already cleared.
                prepareForInsert( session, item );
				try
				{
					int instId = pairTemplateBean.add( session, item );
					// The returned ID is stored on the item before getXngKey() is read, so the key
					// identifies the newly added row.
					item.setCABLE_PAIR_TPLT_INST_ID( instId );
					
					ImportKey importKey = new InstanceImportKey(
						(XngInstanceKey) item.getXngKey(),
						"Cable Pair/Strand Template", Integer.toString( item.getCABLE_MEM_NBR() ) );
					return importKey;
				}
				catch( Exception e )
				{
	                long arg = -281380485922770L;
	                // The message names both the template and the member number, for example "[
	                // Cable Template : X] [ Member Number : 3 ]", so the failing item can be
	                // identified.
	                StringBuffer buffer = new StringBuffer( 100 );
	                buffer.append( "[ Cable Template : " ).append( item.getCABLE_NAME() );
	                buffer.append( "] [ Member Number : " ).append( item.getCABLE_MEM_NBR() ).append( " ]" );
	                String msg = ExceptionToolBox.getLocalizedErrorMessage(
	                		arg, new String[] { "Cable Pair/Strand Template ", buffer.toString(),
	                			e.getMessage()}, session.getLocale() );
	                WarningImportException exception = new WarningImportException(msg, e, arg);
	                log.warn(msg, exception);
	                throw exception;
				}
            }
            
            @Override
            protected void prepareForInsert( ClientSession session, XngObject dataObject )
                throws WarningImportException
            {
                // The inherited preparation runs first; the mated-pair fields are cleared after
                // it.
                super.prepareForInsert( session, dataObject );
                
                // mated pair references are not imported on insert
                CablePairTemplateItem item = (CablePairTemplateItem) dataObject;
                item.setMATED_PAIR_INST_ID( 0 );
                item.setMATED_PAIR_MBR_NBR( 0 );
                
                // The dirty flags are reset along with the zeroed values, so these two fields are
                // not marked as changed on the item.
                item.dirtyMATED_PAIR_INST_ID = false;
                item.dirtyMATED_PAIR_MBR_NBR = false;
            }
        };
        
        ImportKey key = ImportProcessorToolBox.doImportWork( command, session, dataObject, bean );
        
        // The command produces exactly one key, which is returned as a single-element array.
        return new ImportKey[]{ key };
    }
}
