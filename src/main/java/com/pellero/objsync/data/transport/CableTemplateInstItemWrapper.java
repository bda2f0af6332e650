/*
 * Copies a cable template instance item, with its UDAs and attachments, into a JAXB root type.
 * With access type NONE, only annotated members are bound.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.CableTemplateInstItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.NONE)
public class CableTemplateInstItemWrapper extends CableTemplateInstItem
{
    private static final long serialVersionUID = 20090401L;

    public CableTemplateInstItemWrapper()
    {
        super();
    }

    /**
     * A null item fails with NullPointerException when its getters are called.
     */
    public CableTemplateInstItemWrapper(CableTemplateInstItem item)
    {
        super(item, item.getUdas(), item.getAttachments());
    }
}
