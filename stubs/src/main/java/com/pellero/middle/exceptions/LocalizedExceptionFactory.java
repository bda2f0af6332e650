/* Stand-in for the inventory server's API: builds an error's text from its id and substitutions (the server's message catalogue is not here). */
package com.pellero.middle.exceptions;

import com.pellero.middle.transport.ErrorListItem;

public final class LocalizedExceptionFactory {

    private LocalizedExceptionFactory() {
    }

    /**
     * The error with its text: "Error &lt;errorId&gt;", then the substitutions in order, separated
     * by ": ". The locale is not used, as there is one text only.
     */
    public static ErrorListItem getLocalizedError(long errorId, String locale, String[] substitutions) {
        StringBuilder text = new StringBuilder("Error ").append(errorId);
        if (substitutions != null) {
            for (String substitution : substitutions) {
                text.append(": ").append(substitution);
            }
        }
        return new ErrorListItem(errorId, text.toString());
    }
}
