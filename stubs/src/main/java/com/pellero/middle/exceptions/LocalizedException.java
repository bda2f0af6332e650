/* Stand-in for the inventory server's API: contract of exceptions that carry a localisable error id. */
package com.pellero.middle.exceptions;

public interface LocalizedException {

    long getErrorId();

    void setErrorId(long errorId);

    int getSecondaryErrorId();

    void setSecondaryErrorId(int id);

    int getSeverity();

    void setSeverity(int level);

    Exception getParent();

    void setParent(Exception parent);
}
