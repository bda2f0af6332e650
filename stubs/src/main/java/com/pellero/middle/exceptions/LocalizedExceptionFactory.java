/* Stand-in for the inventory server's API: looks up the localised text of an error id in the server's message catalogue. */
package com.pellero.middle.exceptions;

import com.pellero.middle.transport.ErrorListItem;

public final class LocalizedExceptionFactory {

    private LocalizedExceptionFactory() {
    }

    /** The catalogue entry for errorId in the locale, with the substitutions filled in. */
    public static ErrorListItem getLocalizedError(long errorId, String locale, String[] substitutions) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
