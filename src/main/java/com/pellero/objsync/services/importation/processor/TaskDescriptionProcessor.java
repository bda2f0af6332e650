/*
 * Deletes a task description by the instance id in the key, through the TaskDescription bean.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.worxng.session.TaskDescription;

/**
 * Processor for the Task Description
 * 
 */
public class TaskDescriptionProcessor extends MetaDataImportProcessor {

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {

        // The key must be an XngInstanceKey. The passed data object is not used. Only the id and
        // the fixed true flag reach delete.
        int id = ((XngInstanceKey)dataObjectKey).getInstId();

        TaskDescription taskDescription = (TaskDescription) getBean();

        // Execute delete
        taskDescription.delete(session, id, true);
    }
}
