/*
 * Static helpers that build localized messages and ObjSyncExceptions, flatten a cause chain into
 * one string, and convert exceptions for callers outside this tier. Messages come from
 * LocalizedExceptionFactory. The locale is taken from the current RequestContext's client session,
 * except in getLocalizedErrorMessage, which takes it as an argument. toExternalException logs the
 * original exception and then rebuilds its whole cause chain as ObjSyncExceptions, where only the
 * messages carry over, inside an EJBException.
 */
package com.pellero.objsync.exceptions;

import com.pellero.middle.exceptions.LocalizedExceptionFactory;
import com.pellero.middle.transport.ErrorListItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.RequestContext;
import com.pellero.objsync.data.importation.MessageType;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportObjectMessage;
import com.pellero.objsync.services.importation.ObjSyncResultContainingException;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;
import com.pellero.util.LoggerFactory;

import java.util.List;

import javax.ejb.EJBException;

/**
 * Utility Class for managing exceptions.
 */
public class ExceptionToolBox {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ExceptionToolBox.class);

    public static final String DEFAULT_LOCALE = null;

    /**
     * Builds a localized message using the provided values
     * 
     * @param errorId Error ID corresponding to the error id.
     * @param substitutions Array of substitution values that will be used to build the message
     * @return the localized message
     */
    public static String getLocalizedMessage(long errorId, Object... substitutions) {

        // String.valueOf turns each argument into text, so a null substitution becomes "null"
        // rather than failing.
        String[] stringSubstitutions = new String[substitutions.length];

        for (int i = 0; i < substitutions.length; i++) {
            stringSubstitutions[i] = String.valueOf(substitutions[i]);
        }

        ErrorListItem errorItem = LocalizedExceptionFactory.getLocalizedError(errorId, getLocale(), stringSubstitutions);

        return errorItem.getString();
    }

    /**
     * The message uses the request's locale, and no cause is attached.
     */
    public static ObjSyncException createLocalizedException(long errorId, Object... substitutions){

        String errorMessage = getLocalizedMessage(errorId, substitutions);

        return new ObjSyncException(errorMessage, errorId);
    }

    /**
     * This keeps the cause, so getMessages can later walk back through it.
     */
    public static ObjSyncException createLocalizedException(Throwable cause, long errorId, Object... substitutions){

        String errorMessage = getLocalizedMessage(errorId, substitutions);

        return new ObjSyncException(errorMessage, cause, errorId);
    }


    public static String getLocale() {
        RequestContext requestContext = RequestContext.tryGetRequestContext();
        // Outside a request context the null DEFAULT_LOCALE is what the factory receives.
        if (requestContext == null) return DEFAULT_LOCALE;

        return requestContext.getClientSession().getLocale(); //NOTE: Not checking for null session, may result in NPE.
    }


    //todo: this sucks, fix it.
    public static String getLocalizedErrorMessage(long errorId, String[] substitutions, String locale) {

        ErrorListItem errorItem = LocalizedExceptionFactory.getLocalizedError(errorId, locale, substitutions);

        String message = errorItem.getString();

        return message;
    }


    /**
     * Drops the package prefix, e.g. "com.pellero.objsync.exceptions.ObjSyncException" gives
     * "ObjSyncException". With no dot, lastIndexOf returns -1 and substring(0) keeps the whole
     * name.
     */
    public static String getClassName(Object object) {
        String name = object.getClass().getName();
        int pos = name.lastIndexOf(".");
        String subName = name.substring(pos + 1);
        return subName;
    }


    public static String getMessages(Throwable e) {
        if (e == null) return "";

        // A warning returns its errorString alone. Without one it returns its cause's flattened
        // messages. With neither it falls through to the chain walk below.
        if (e instanceof ObjSyncWarningException) {
            ObjSyncWarningException w = (ObjSyncWarningException) e;

            if (null != w.getErrorString()) {
                return w.getErrorString();
            } else if (null != w.getCause()) {
                return getMessages(w.getCause());
            }
        }

        StringBuilder builder = new StringBuilder();

        //walk the cause chain and append messages
        boolean firstException = true;

        // Levels with a null message are skipped, so A("x") caused by B(null) caused by C("y")
        // yields "x -- Caused By: y".
        for (Throwable curException = e; curException != null; curException = curException.getCause()) {

            if (curException.getMessage() != null) {

                if (firstException) {
                    firstException = false;
                } else {
                    builder.append(" -- Caused By: ");
                }

                builder.append(curException.getMessage());
            }
        }

        // When no level in the chain had a message, the top exception's toString is used instead.
        if (builder.toString().equals("")) {
            builder.append(e.toString());
        }

        return builder.toString();
    }


    public static EJBException toExternalException(Exception e) {
        log.error("Converted exception:", e);
        ObjSyncException topLevelObjSyncException = toObjSyncException(e);
        // initCause returns Throwable, hence the cast. The EJBException's message is the converted
        // exception's toString.
        return (EJBException) new EJBException(topLevelObjSyncException.toString()).initCause(topLevelObjSyncException);
    }

    private static ObjSyncException toObjSyncException(Throwable throwable){

        // The cause is converted first, so the rebuilt chain has the same depth as the original.
        // Each level is a new ObjSyncException, and the original throwables are not referenced.
        Throwable cause = throwable.getCause();
        ObjSyncException convertedCause;

        if (null != cause){
            convertedCause = toObjSyncException(cause);
        }
        else{
            convertedCause = null;
        }

        String failMessage = throwable.getMessage();

        // For a partial import result, the result's fail message replaces the throwable's own
        // message. Each FAILURE message of each imported object then overwrites it in turn, so the
        // last failure met in iteration order wins.
        if (throwable instanceof ObjSyncResultContainingException) {

            PartialImportResult result =  ((ObjSyncResultContainingException)throwable).getResult();

            failMessage = result.getFailMessage();

            List<XngImportObject> objs = result.getImportedObjects();

            for (XngImportObject obj : objs) {
                for (XngImportObjectMessage msg : obj.getMessages()) {

                    if (msg.getMessageType() == MessageType.FAILURE) {
                        failMessage = msg.getMessage();

                        // New values are preferred, with old values used when new ones are absent.
                        // Whichever exists is appended in brackets as converted text.
                        XngObject xo  = obj.getNewValues();
                        if (xo == null){
                            xo = obj.getOldValues();
                        }

                        if (xo != null){
                            failMessage += " [" + ObjSyncStringConverterLocator.locate().convert(xo) + "]";
                        }

                    }
                }
            }
        }

        // The two-argument constructor sets no error id, so each converted level keeps the default
        // errorId of 0.
        ObjSyncException convertedException = new ObjSyncException(failMessage, convertedCause );

        return convertedException;
    }
}
