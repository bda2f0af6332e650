/* Stand-in for the inventory server's API: renders a client session as text. */
package com.pellero.middle.util;

import com.pellero.middle.session.ClientSession;
import com.pellero.util.strconverter.AbstractStringConverter;

/** Output shape: ClientSession(clientId=…, loginName=…, dbHostName=…, databaseName=…, locale=…). */
public class ClientSessionStringConverter extends AbstractStringConverter {

    public Class<?> getSupportedClass() {
        return ClientSession.class;
    }

    public void append(Object object, StringBuilder stringBuilder) {
        ClientSession session = (ClientSession) object;
        stringBuilder.append("ClientSession(clientId=").append(session.getClientId());
        stringBuilder.append(", loginName=").append(session.getLoginName());
        stringBuilder.append(", dbHostName=").append(session.getDbHostName());
        stringBuilder.append(", databaseName=").append(session.getDatabaseName());
        stringBuilder.append(", locale=").append(session.getLocale());
        stringBuilder.append(')');
    }
}
