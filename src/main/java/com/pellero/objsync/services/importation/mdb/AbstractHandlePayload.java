package com.pellero.objsync.services.importation.mdb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.ejb.Handle;

/**
 * A payload that carries a workflow EJB handle.
 *
 */
public abstract class AbstractHandlePayload implements Serializable {
    // The handle is serialized into an opaque binary so it can be sent as a JMS payload.
    private byte[] workflowHandle;

    public Handle getWorkflowHandle() throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(workflowHandle);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Handle handle = (Handle) ois.readObject();
        return handle;
    }

    public void setWorkflowHandle(Handle workflowHandle) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(workflowHandle);
        this.workflowHandle = baos.toByteArray();
    }
}
