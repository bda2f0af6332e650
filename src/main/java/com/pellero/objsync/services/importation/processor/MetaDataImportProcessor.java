/*
 * Imports data objects by calling enterprise-bean methods that a ProcessorMetaData names: the bean
 * home, the insert, update, read and delete methods, the insert and update rules, and the update
 * and skip flags. Each call gets a new bean from getBean, uses ObjSyncToolBox to fit the session,
 * key and object to the method's parameter types, and invokes the method by reflection. Existence
 * checks and key lookups build an IDLocator from an ImportObject that wraps the data object, and
 * LocatorUtility resolves it. executeInsert turns whatever the insert method returns into
 * ImportKey values through getImportKey. Failures become localized WarningImportException or
 * RuntimeException.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.exceptions.ValidationException;
import com.pellero.middle.key.InstIdKey;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValidationTableInterface;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.IdValidationImportKey;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.objsync.services.importation.processor.rule.ProcessorRuleException;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;
import com.pellero.udc.services.AbstractValueObject;
import com.pellero.udc.services.AssociationInstanceKey;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

public class MetaDataImportProcessor extends AbstractImportUpdateProcessor {
	private final static LoggerFactory.Logger log = LoggerFactory.getLogger(MetaDataImportProcessor.class);
	
	/**
	 * Left null by the no-argument constructor, so setMetaData must run before any method that
	 * reads it.
	 */
	protected ProcessorMetaData metaData;

    /**
     * Singleton factory; each lookup below asks it for a locator suited to the wrapped data
     * object.
     */
    protected final IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance();

	MetaDataImportProcessor() {
	}
	
	public MetaDataImportProcessor(ProcessorMetaData metaData) {
		this.metaData = metaData;
	}
	
	void setMetaData(ProcessorMetaData metaData) {
		this.metaData = metaData;
	}
	
	@Override
	public boolean shouldUpdateIfExists() {
		//return the reverse of skip when exists
		//the two flags can be looked at like this
		//	- skipIfExists will ignore the item
		//	- update will attempt to update that item
		return !metaData.skipIfExists();
	}
	
	@Override
	public boolean supportsUpdate() {
		return metaData.isUpdateable();
	}
	
    /**
     * Looks up the remote home named by the metadata, then calls its no-argument create by
     * reflection, because EJBHome itself declares no create method. A new bean is made on every
     * call, and lookup, reflection and create failures are all logged and rethrown as
     * RuntimeException.
     */
    public EJBObject getBean() {
    	try {
			EJBHome ejbHome = serviceLocator.lookUpRemoteHome(metaData.getEjbHome());
			// getMethod sees only public methods, so a home with no public no-argument create
			// fails here with NoSuchMethodException, which the catch wraps.
			Method createMethod = ejbHome.getClass().getMethod("create");
			EJBObject ejbObject = (EJBObject) createMethod.invoke(ejbHome);
			return ejbObject;
		} catch(Exception e) {
			String message = "Error looking up the bean with " + metaData.getEjbHome() 
					+ " home interface";
			log.error(message);
			throw new RuntimeException(message, e);
		}
    }

    @Override
    public void performDelete( ClientSession session, XngKey dataObjectKey, XngObject dataObject )
            throws Exception {
        // With no delete method configured, the inherited delete handles the object.
        if ( metaData.getDeleteMethod() == null ) {
            super.performDelete( session, dataObjectKey, dataObject );
        } else {
            // Delete through the configured delete method of the bean
            EJBObject dataBean = getBean();

            // The flag is set before the arguments are ordered, so the object passed to the bean
            // already carries it.
            if ( dataObject instanceof TransportObject) {
                ((TransportObject) dataObject).setDeleted(true);
            }

            // Unlike insert and update, the key is offered here as a candidate argument as well as
            // the session and object.
            List<Object> argsList = ObjSyncToolBox.orderMethodArgs( metaData.getDeleteMethod().getParameterTypes(), session, dataObjectKey, dataObject );
            Object[] args = argsList.toArray( new Object[ argsList.size() ] );
            try {
                metaData.getDeleteMethod().invoke( dataBean, args );
            } catch ( Exception exception ) {
                // Any failure of the call, including the bean's own exception wrapped in
                // InvocationTargetException, becomes a localized exception that carries the data
                // object's string form.
                throw ExceptionToolBox.createLocalizedException(
                    exception,
                    -281380485922806L,
                    new Object[] { ObjSyncStringConverterLocator.locate().convert( dataObject ) } );
            }
        }
    }
    
	@Override
	public void executeUpdate(ClientSession session,
			XngObject dataObject, XngKey existingKey, EJBObject bean)
			throws WarningImportException {
		
		// The bean parameter reaches only prepareForUpdate, and the update itself runs on a fresh
		// bean from getBean.
		if(metaData.isUpdateable()) {
			metaData.getUpdateRule().prepareForUpdate(dataObject, existingKey, session, bean);
			Method updateMethod = metaData.getUpdateMethod();
			
			Class<?>[] parameterTypes = updateMethod.getParameterTypes();
			List<Object> args = ObjSyncToolBox.orderMethodArgs(parameterTypes, session, dataObject);
			
			
		    EJBObject dataBean = getBean();
		    try {
		        updateMethod.invoke(dataBean, args.toArray(new Object[0]));
		    } catch (IllegalAccessException ex) {
		    	log.error("Error processing the import for " + dataObject, ex);
		    	throw new RuntimeException(ex);
		    } catch (InvocationTargetException ex) {
		    	Throwable cause = ex.getCause();
		    	// The RemoteException detail is unwrapped so the message reports the server-side
		    	// cause rather than the transport wrapper.
		    	if (cause instanceof RemoteException && ((RemoteException)cause).detail != null) {
		    		cause = ((RemoteException)cause).detail;
		    	}	
		    	
		    	long errorId= -281380485922769l;
		    	try {
			    	// The locator only supplies the object type name and the object name for the
			    	// message; if no locator is found, a RuntimeException replaces the warning.
			    	IDLocator idLocator = idLocatorFactory.getIDLocator(new ImportObject(dataObject, session.getLocale()));
			    	IdentifierCacheKey cacheKey = idLocator.getCacheKey();
			    	String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
			    		    new String[] {cacheKey.getObjectTypeName(), cacheKey.getName(), cause.getMessage()}, session.getLocale());
			    	WarningImportException exception = new WarningImportException(errorMessage, ex, errorId);
			    	log.warn(errorMessage, exception);
			    	throw exception;
		    	} catch (LocatorException le) {
		    		String message = "Error looking the locator for " + dataObject.getClass();
		    		log.error(message);
		    		throw new RuntimeException(le);
		    	}
		    }
		} else {
			long errorId= -281380485922734l;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
				    new String[] {dataObject.getClass().getName(), "The ExecuteUpdate call is not valid for this class. Contact technical support."}, session.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, errorId);
			log.warn(errorMessage);
	    	throw exception;
		}
	}

	/**
	 * findKey's result is ignored, and existence is decided only by whether ItemNotFoundException
	 * is thrown; locator failures become warnings with the locator's error id.
	 */
	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject)
			throws WarningImportException {
		
		try {
			ImportObject importObject = new ImportObject(dataXngObject, session.getLocale());
			IDLocator idLocator = idLocatorFactory.getIDLocator(importObject);
			boolean itemExists;
			try {
				LocatorUtility.getInstance().findKey(idLocator, session);
				itemExists = true;
			} catch(ItemNotFoundException e) {
				itemExists = false;
			}
			
			return itemExists;
		} catch(LocatorException e) {
			throw new WarningImportException(e, e.getErrorId());
		}
	}

	@Override
	public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean)
			throws WarningImportException {
		// Takes the key already on the object, which must implement XngKeyProvider, and fills it
		// in place with the id found by the locator. InstIdKey gets an instance id,
		// XngDefinitionKey gets an object type id, and any other key type is returned unchanged
		// without a lookup.
		if(metaData.isUpdateable()) {
			IDLocator idLocator = null;
			try {
				ImportObject importObject = new ImportObject(dataObject, session.getLocale());
				idLocator = idLocatorFactory.getIDLocator(importObject);
				XngKey xngKey = ((XngKeyProvider)dataObject).getXngKey();
				if(xngKey instanceof InstIdKey) {
					int id = LocatorUtility.getInstance().findKey(idLocator, session);
					((InstIdKey)xngKey).setInstId(id);
				} else if(xngKey instanceof XngDefinitionKey){
					int id = LocatorUtility.getInstance().findKey(idLocator, session);
					((XngDefinitionKey)xngKey).setObjectTypeId(id);
				} 
				return xngKey;
			} catch(LocatorException e) {
				String message = "Fatal error : " + e.getMessage();
				log.error(message);
				// A locator failure here aborts the import through a RuntimeException wrapping
				// FatalImportException, rather than a per-item warning.
				throw new RuntimeException(new FatalImportException(message, e ,e.getErrorId()));
			} catch(ItemNotFoundException e) {
				long errorId= -281380485922773l;
				String[] messageContent = new String[2];
				// If no locator was obtained, the message falls back to the class name and an
				// empty object name.
				if(idLocator != null) {
					messageContent[0] = idLocator.getCacheKey().getObjectTypeName();
					messageContent[1] = idLocator.getCacheKey().getName();
				} else {
					messageContent[0] = dataObject.getClass().getName();
					messageContent[1] = "";
				}
		    	String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
		    		    messageContent, session.getLocale());
		    	FatalImportException exception = new FatalImportException(errorMessage, e, errorId);
		    	log.error(errorMessage, exception);
		    	throw new RuntimeException(exception);
			}
		} else {
			// An object that cannot be updated is reported as a warning that names this method and
			// the class.
			long errorId= -281380485922731l;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
				    new String[] {"getXngKey", dataObject.getClass().getName()}, session.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, errorId);
			log.warn(errorMessage);
	    	throw exception;
		}
	}

	@Override
	protected XngObject getXngObject(ClientSession session,
			XngKey existingKey) throws Exception {
		
		try {
			Method readMethod = metaData.getReadMethod();
			if(readMethod == null) {
				throw ExceptionToolBox.createLocalizedException(
					-281380485922807L,
			    	new Object[] {existingKey.getClass()});
			}
			
			Class<?>[] parameterTypes = readMethod.getParameterTypes();
			// The read-specific ordering fits the session and existing key to the read method's
			// parameters.
			List<Object> args = ObjSyncToolBox.orderReadMethodArgs(parameterTypes, session, existingKey);
			EJBObject dataBean = getBean();
			Object dataObject = readMethod.invoke(dataBean, args.toArray(new Object[0]));
			return (XngObject)dataObject;
		} catch(Exception e) {
			// Every failure in the block, including a ClassCastException when the read result is
			// not an XngObject, is wrapped with the cause in a localized exception.
			throw ExceptionToolBox.createLocalizedException(
					e,
					-281380485922809L,
			    	new Object[0]);
		}
	}

	@Override
	public ImportKey[] executeInsert(ClientSession session,
			XngObject dataObject, EJBObject bean, int runId)
			throws WarningImportException {
		
		List<ImportKey> keys = new ArrayList<ImportKey>(5);
		
		try {
			// Setup the attributes for a smooth ride
			metaData.getInsertRule().prepareForInsert(dataObject, session);

			boolean doContinue = true;
			if(metaData.skipIfExists()) {
				// A WarningImportException from exists is not caught below and reaches the caller
				// unchanged.
				boolean exists = exists(session, dataObject);
				if(log.isDebugEnabled()) {
					log.debug("SkipIfExists : instance exists = " + exists);
				}
				doContinue = !exists;
			}

			if (doContinue) {
				if(log.isDebugEnabled()) {
					log.debug("Preparing to insert the instance");
				}

				Method insertMethod = metaData.getInsertMethod();

				Class<?>[] parameterTypes = insertMethod.getParameterTypes();
				List<Object> args = ObjSyncToolBox.orderMethodArgs(parameterTypes, session, dataObject);

				EJBObject dataBean = getBean();

				if(log.isDebugEnabled()) {
					log.debug("Invoking " + insertMethod.getName() + " to insert the instance");
				}
				Object idObject = insertMethod.invoke(dataBean, args.toArray(new Object[0]));
				if(log.isDebugEnabled()) {
					log.debug("Invoke successful");
				}

				// A void insert method yields one ImportKey.NULL, and so does a skipped insert. An
				// array result yields one key per element, in array order. For example, int[] {7,
				// 9} gives Integer 7 and then Integer 9 through Array.get, so both take the
				// Integer branch of getImportKey and two keys come back.
				if(!insertMethod.getReturnType().equals(Void.TYPE)) {
					boolean isArray = idObject.getClass().isArray();
					if(isArray) {
						for(int i = 0; i < Array.getLength(idObject); i++) {
							Object currentId = Array.get(idObject, i);
							ImportKey importKey = getImportKey(currentId, dataObject, session);
							keys.add(importKey);
						}
					} else {
						ImportKey importKey = getImportKey(idObject, dataObject, session);
						keys.add(importKey);
					}
				} else {
					keys.add(ImportKey.NULL);
				}
			} else {
				keys.add(ImportKey.NULL);
			}

			if(log.isDebugEnabled()) {
				log.debug("Returning " + keys.size() + " inserted keys");
			}
			return keys.toArray(new ImportKey[0]);
		} catch (IllegalAccessException ex) {
			log.error("Error processing the import for " + dataObject, ex);
			throw new RuntimeException(ex);
		} catch (InvocationTargetException ex) {
			// Remote, EJB and validation failures from the insert count as fatal and are rethrown
			// as a RuntimeException with the localized message. Any other exception thrown by the
			// bean becomes a per-item WarningImportException. Remote and EJB causes are unwrapped
			// first so the message shows the underlying error.
			boolean isFailMessage = false;
			Throwable cause = ex.getCause();
			if (cause instanceof RemoteException) {
				if (((RemoteException)cause).detail != null) {
					cause = ((RemoteException)cause).detail;
				}
				isFailMessage = true;
			} else if(cause instanceof EJBException) {
				Exception causedBy = ((EJBException)cause).getCausedByException();
				if (causedBy != null) {
					cause = causedBy;
				}
				isFailMessage = true;
			} else if(cause instanceof ValidationException) {
				isFailMessage = true;
			}
			long errorId= -281380485922770l;
			try {
				IDLocator idLocator = idLocatorFactory.getIDLocator(new ImportObject(dataObject, session.getLocale()));
				IdentifierCacheKey cacheKey = idLocator.getCacheKey();
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
					    new String[] {cacheKey.getObjectTypeName(), cacheKey.getName(), cause.getMessage()}, session.getLocale());
				if(isFailMessage) {
					RuntimeException runtimeException = new RuntimeException(errorMessage);
					throw runtimeException;
				} else {
					WarningImportException exception = new WarningImportException(errorMessage, ex, errorId);
					log.warn(errorMessage, exception);
					throw exception;
				}
			} catch (LocatorException le) {
				String message = "Error looking the locator for " + dataObject.getClass();
				log.error(message);
				throw new RuntimeException(message, le);
			}      	
		} catch (LocatorException e) {
			// Locator, field-reflection and insert-rule failures are not reported as per-item
			// warnings; they abort through RuntimeException.
			log.error("Error processing the import for " + dataObject, e);
			throw new RuntimeException(e);
		} catch (NoSuchFieldException e) {
			log.error("Error processing the import for " + dataObject, e);
			throw new RuntimeException(e);
		} catch (ProcessorRuleException e) {
			log.error("Error processing the insert rule for " + dataObject, e);
			throw new RuntimeException(e);
		} 
	}

	/**
	 * Builds the import key for an id returned by the insert method.
	 */
	protected ImportKey getImportKey(Object idObject, XngObject dataObject,
			ClientSession session)
		throws LocatorException, NoSuchFieldException, IllegalAccessException {
		
		ImportKey importKey;
		// UDC and association keys are each converted to an XngInstanceKey with the type id, the
		// instance id and a fixed general object type value for that branch, and the locator
		// supplies the display names.
		if(idObject instanceof UDCInstanceKey) {
			XngInstanceKey instKey = new XngInstanceKey();
			UDCInstanceKey udcInstanceKey = (UDCInstanceKey)idObject;
			instKey.setObjectTypeId(udcInstanceKey.getType().getID());
			instKey.setGeneralObjectTypeId(252);
			instKey.setInstId(udcInstanceKey.getID());
			IDLocator idLocator = idLocatorFactory.getIDLocator(new ImportObject(dataObject, session.getLocale()));
			IdentifierCacheKey cacheKey = idLocator.getCacheKey();
			importKey = new InstanceImportKey(instKey, cacheKey.getObjectTypeName(), cacheKey.getName());
		} else if(idObject instanceof AssociationInstanceKey) {
			XngInstanceKey instKey = new XngInstanceKey();
			AssociationInstanceKey assocInstKey = (AssociationInstanceKey)idObject;
			instKey.setObjectTypeId(assocInstKey.getType().getID());
			instKey.setGeneralObjectTypeId(253);
			instKey.setInstId(assocInstKey.getID());
			IDLocator idLocator = idLocatorFactory.getIDLocator(new ImportObject(dataObject, session.getLocale()));
			IdentifierCacheKey cacheKey = idLocator.getCacheKey();
			importKey = new InstanceImportKey(instKey, cacheKey.getObjectTypeName(), cacheKey.getName());
		} else if(idObject instanceof Integer || idObject instanceof Long || dataObject instanceof AbstractValueObject) {
			ImportObject importObject = new ImportObject(dataObject, session.getLocale());
			IDLocator idLocator = idLocatorFactory.getIDLocator(importObject);
			IdentifierCacheKey cacheKey = idLocator.getCacheKey();
			String idFieldName = idLocator.getIdField();
			Field idField = ObjSyncToolBox.getField(dataObject.getClass(), idFieldName);
			// setAccessible lets a private id field be written; Field.set unboxes an Integer into
			// an int field and throws IllegalArgumentException when the types do not match.
			idField.setAccessible(true);
			idField.set(dataObject, idObject);
			importKey = getImportKey(dataObject, cacheKey);
		} else if(idObject instanceof ValidationTableInterface) {
			// Here the returned object is itself the record, so the locator and key come from it
			// rather than from the input data object; the cast assumes it is an XngObject.
			ImportObject importObject = new ImportObject((XngObject)idObject, session.getLocale());
			IDLocator idLocator = idLocatorFactory.getIDLocator(importObject);
			IdentifierCacheKey cacheKey = idLocator.getCacheKey();
			importKey = getImportKey((XngObject) idObject, cacheKey);
		} else {
			// Any other id type yields ImportKey.NULL.
			importKey = ImportKey.NULL;
		}
		return importKey;
	}

	private ImportKey getImportKey(XngObject dataObject,
			IdentifierCacheKey cacheKey) {
		XngKey xngKey = ((XngKeyProvider)dataObject).getXngKey();
		// The metadata decides the concrete key class, and an IdValidationImportKey also gets the
		// object type id from the cache key.
		ImportKey importKey = metaData.createImportKey(xngKey, cacheKey.getObjectTypeName(), cacheKey.getName());
		if(importKey instanceof IdValidationImportKey) {
			((IdValidationImportKey)importKey).setObjectTypeId(cacheKey.getObjectTypeId());
		}
		return importKey;
	}
}
