/* Stand-in for the inventory server's API: value bean for a card type entry (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.transport.generated.ValCardTypes;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ValCardTypesItem extends ValCardTypes {

    private static final long serialVersionUID = 1L;

    public ValCardTypesItem() {
    }
}
