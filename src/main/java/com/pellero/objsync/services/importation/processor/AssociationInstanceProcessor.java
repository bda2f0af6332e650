/*
 * Imports association instances by inserting each one through a reflected insert method, not
 * through executeInsert, which always throws. performInsert runs the insert rule, orders the
 * arguments to match the method's parameter types, and invokes the method on the bean. It casts
 * the result to an AssociationInstanceKey and reads the stored instance back. From that it builds
 * a single XngImportObject that records the INSERT. Failures from the invoked method are either
 * raised as runtime errors or downgraded to WarningImportException, depending on the kind of
 * cause.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.exceptions.ValidationException;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.processor.rule.ProcessorRuleException;
import com.pellero.udc.services.AssociationInstanceKey;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.AssociationInstanceVO;
import com.pellero.udc.services.ejb.AssociationInstance;
import com.pellero.udc.services.ejb.UDCException;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

public class AssociationInstanceProcessor extends MetaDataImportProcessor {
	
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AssociationInstanceProcessor.class);

	// method overrides
    
    @Override
	public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
	throws WarningImportException {
        // Inserts for this type go only through performInsert below, so any call on this path
        // fails with a runtime error.
        throw new RuntimeException(new UnsupportedOperationException("AssociationInstanceProcessor.executeInsert is not supported"));
    }
    
    /**
     * Override the performInsert so that the results from the insert can be
     * converted into a Key properly.
     *
     * @param session
     * @param dataObject
     * @param bean
     * @return List<XngImportObject>
     * @throws WarningImportException
     * @throws FatalImportException
     */
    @Override
	public List<XngImportObject> performInsert(ClientSession session, XngObject dataObject, EJBObject bean,
		int runId)
	throws WarningImportException, FatalImportException {
        // This is declared outside the try so the catch blocks for the read-back can put the key
        // in their log messages; it is still null if the insert itself failed.
        AssociationInstanceKey associationInstKey = null;
        try {
        	// Call the InsertRule.
            metaData.getInsertRule().prepareForInsert(dataObject, session);
            
			if (log.isDebugEnabled()) {
				log.debug("Preparing to insert the instance");
			}
            Method insertMethod = metaData.getInsertMethod();
            Class[] parameterTypes = insertMethod.getParameterTypes();
            // The arguments are matched to the parameter types, so the session and data object
            // land in whatever positions the configured method declares.
            List<Object> args = ObjSyncToolBox.orderMethodArgs(parameterTypes, session, dataObject);

            // The bean argument is replaced here, so both the reflected insert and the later get
            // run on the bean returned by getBean().
            bean = getBean();

            if (log.isDebugEnabled()) {
            	log.debug("Invoking " + insertMethod.getName() + 
            		" to insert the instance");
            }
            
            Object idObject = insertMethod.invoke(bean, args.toArray(new Object[0]));

			if (log.isDebugEnabled()) {
				log.debug("Invoke successful");
			}
            
            // The insert method is expected to return the new instance's key; if it returns
            // anything else, this cast throws a ClassCastException, which none of the catches
            // below handle.
            associationInstKey = (AssociationInstanceKey)idObject;
            
            // Fetch a fresh new instances for Convert
			AssociationInstanceTransferObject insertedDataObject = null;
			if (log.isDebugEnabled()) {
				log.debug("Calling AssociationInstanceBean's get method to retrieve fresh instance");
			}
            
			// The instance is read back from the store rather than reusing dataObject, so the
			// recorded new values are the ones actually saved.
			AssociationInstanceVO assocInstVO =
				((AssociationInstance)bean).get(associationInstKey, session);

			insertedDataObject = (AssociationInstanceTransferObject)assocInstVO;

            ImportKey importKey = getImportKey(idObject, insertedDataObject, session);
            List<XngImportObject> result = new ArrayList<XngImportObject>(1);
            XngImportObject importedObject = new XngImportObject();
            importedObject.setCreatedKey(importKey);
            importedObject.setImportOperation(ImportOperation.INSERT);
            importedObject.setNewValues(insertedDataObject);
            result.add(importedObject);

            return result;
        }
        catch (UDCException e)
		{
        	log.error("Error retrieving newly created instance from key: " + associationInstKey, e);
        	throw new RuntimeException(e);
        }
        catch (RemoteException e)
		{
        	log.error("Error retrieving newly created instance from key: " + associationInstKey, e);
            throw new RuntimeException(e);
		}
        catch (IllegalAccessException e) {
        	log.error("Error processing the import for "+dataObject, e);
            throw new RuntimeException(e);            
        }
        catch (InvocationTargetException e) {
        	// isFailMessage decides the outcome. Remote, EJB and validation failures become a
        	// plain RuntimeException. Any other cause becomes a WarningImportException.
        	boolean isFailMessage = false;
            Throwable cause = e.getCause();
            // A RemoteException is unwrapped to its detail when it has one, so the message shown
            // is the message of the underlying error.
            if (cause instanceof RemoteException) {
                if (((RemoteException)cause).detail != null) {
                    cause = ((RemoteException)cause).detail;
                }
            isFailMessage = true;
			}
            else if (cause instanceof EJBException) {
                // An EJBException is likewise replaced by its nested exception when one is
                // present.
                Exception nested = ((EJBException)cause).getCausedByException();
                if (nested != null) {
                    cause = nested;
                }
                isFailMessage = true;
			}
			else if (cause instanceof ValidationException) {
				isFailMessage = true;
			}
            
            long errorLocator = -281380485922770L;
            
            try {
                // The locator supplies the object type name and identifying name that fill the
                // first two slots of the localized message; the third slot is the cause's message.
                IDLocator locator = idLocatorFactory.getIDLocator(new ImportObject(dataObject, session.getLocale()));
                IdentifierCacheKey cacheKey = locator.getCacheKey();
			    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                        errorLocator, new String[] {cacheKey.getObjectTypeName(), 
                        cacheKey.getName(), cause.getMessage()}, session.getLocale() );
                
                if (isFailMessage) {
                    // This RuntimeException is not a LocatorException, so it passes through the
                    // handler below unchanged.
                    RuntimeException runtimeException = new RuntimeException(errorMessage);
                    throw runtimeException;
                }
                
                WarningImportException exception = new WarningImportException(errorMessage, e, errorLocator);
                log.warn(errorMessage, exception);
                throw exception;
            }
            catch (LocatorException e1) {
                String message = "Error looking the locator for "+dataObject.getClass();
                log.error(message);
                throw new RuntimeException(message, e1);
            }
        }
        catch (LocatorException e) {
        	log.error("Error processing the import for "+dataObject, e);
			throw new RuntimeException(e);
		}
        catch (NoSuchFieldException e) {
        	log.error("Error processing the import for "+dataObject, e);
			throw new RuntimeException(e);
        }
        catch (ProcessorRuleException e) {
        	log.error("Error processing the insert rule for "+dataObject, e);
			throw new RuntimeException(e);
        }
    }
}
