package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.generated.AttachmentInst;

import javax.xml.bind.annotation.XmlElement;

/**
 * An attachment together with its binary contents, so that both travel in the export file.
 */
public class AttachmentWrapper extends AttachmentInst
{
    private static final long serialVersionUID = 20090401L;

    /** The attachment's contents, written to XML as base64. */
    @XmlElement(name = "DATA")
    private byte[] data;

    public AttachmentWrapper()
    {
        super();
    }

    public AttachmentWrapper(AttachmentInst original)
    {
        super(original);
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }
}
