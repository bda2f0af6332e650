package com.pellero.objsync.services.importation.processor;

import com.pellero.objsync.services.importation.ImportException;

/*
 * This exception is thrown when no ImportProcessor is found for a data object
 * class.
 */
public class ProcessorNotFoundException extends ImportException {
    /**
     * dataObjectClass must not be null, since its name goes into the message.
     */
    public ProcessorNotFoundException(final Class dataObjectClass) {
        super("No processor found for data class '" + dataObjectClass.getName() + "'");
    }


}
