package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.transport.XngObject;

/**
 * There are two lookups: by object, which throws when no processor fits, and by class, which
 * returns null when none fits.
 */
public interface IProcessorFactory {
    /**
     * Get an ImportProcessor for the given object.
     *
     * @param object
     * @return an applicable ImportProcessor
     * @throws ProcessorNotFoundException
     *          if no ImportProcessor could be found.
     */
    public ImportProcessor getProcessor(XngObject object) throws ProcessorNotFoundException;

    /**
     * Gets a new ImportProcessor for the given Class.
     *
     * @param clazz
     * @return an ImportProcessor for the given Class, or null if none can be found
     */
    public ImportProcessor getProcessor(Class clazz);
}
