package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.processor.rule.GeneralInsertRule;
import com.pellero.objsync.services.importation.processor.rule.ProcessorRuleException;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import javax.ejb.EJBObject;

/**
 * An abstract base class for import processors.
 *
 * 
 */
public abstract class AbstractImportProcessorCommand implements ImportProcessorCommand {


	// Get me a logger
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AbstractImportProcessorCommand.class);

	/**
	 * Service Locator
	 */
	protected final ServiceLocator serviceLocator;

	public AbstractImportProcessorCommand() {
		this.serviceLocator = XNGServiceLocator.getInstance();
	}

	@Override
	public ImportKey importObject(ClientSession clientSession, XngObject dataObject, EJBObject bean) throws WarningImportException {
		// Callers see a RuntimeException; the UnsupportedOperationException is only its cause.
		throw new RuntimeException(new UnsupportedOperationException("importObject is not supported."));
	}

	/**
	 * Prepares a data object for insert by executing the {@link GeneralInsertRule}'s prepareForInsert method.
	 * @param clientSession Client session. Cannot be null.
	 * @param dataObject The Transfer object to insert. Cannot be null.
	 * @throws WarningImportException If anything goes wrong with the preparation work.
	 */
	protected void prepareForInsert(ClientSession clientSession, XngObject dataObject) throws WarningImportException {
		// Only ProcessorRuleException is turned into a WarningImportException naming the object's
		// class. Other runtime exceptions from the rule pass through unchanged.
		try {
			// Do common data object preparation
			GeneralInsertRule.getInstance().prepareForInsert(dataObject, clientSession);
		} catch (ProcessorRuleException e) {
			// Create the error message
			final long errorId = -281380485922728L;
			String errorMessage =
					ExceptionToolBox.getLocalizedErrorMessage(
							errorId,
							new String[] {dataObject.getClass().getName()},
							clientSession.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
			log.warn(errorMessage, exception);
			throw exception;
		}
	}
}
