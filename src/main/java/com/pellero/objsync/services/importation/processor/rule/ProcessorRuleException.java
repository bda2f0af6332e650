/*
 * Checked exception the insert rules throw when preparation fails; every constructor passes its
 * message and cause straight to Exception.
 */
package com.pellero.objsync.services.importation.processor.rule;

public class ProcessorRuleException extends Exception {

    public ProcessorRuleException() {
    }

    public ProcessorRuleException(String message) {
        super(message);
    }

    public ProcessorRuleException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessorRuleException(Throwable cause) {
        super(cause);
    }

}
