/*
 * Handles import workflow JMS messages whose body is a WorkflowPayload. A START message looks up
 * the ObjSyncWorkflow remote home, creates a stateful workflow bean and calls startRun with the
 * run id, database host and schema, and the bean is left alive. A later COMPLETE message rebuilds
 * a reference to that bean from the EJB handle in its payload and removes it. Other message
 * classes, payload types and message kinds are ignored. Exceptions are logged and not rethrown,
 * and any bean already obtained is then removed.
 */
package com.pellero.objsync.services.importation.mdb;

import com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow;
import com.pellero.objsync.services.importation.ejb.ObjSyncWorkflowHome;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.io.Serializable;

import javax.ejb.Handle;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

public class ImportWorkflowLogic implements MessageListener {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ImportWorkflowLogic.class);
    /**
     * Read from the platform so that the multi-line debug messages use the local line break.
     */
    private static final String NEWLINE = System.getProperty("line.separator");

    public void onMessage(Message message) {
        // Stays null until a bean is created or resolved, which tells the catch blocks whether
        // there is anything to remove.
        ObjSyncWorkflow workflowBean = null;
        try {
            if (message instanceof ObjectMessage) {
                ObjectMessage objectMessage = (ObjectMessage) message;
                Serializable data = objectMessage.getObject();
                if (data instanceof WorkflowPayload) {
                    WorkflowPayload payload = (WorkflowPayload) data;
                    ImportMessageType importMessageType = payload.getMessageType();
                    int runId = payload.getRunId();
                    if (importMessageType.equals(ImportMessageType.START)) {
                        String dbHost = payload.getDbHost();
                        String dbSchema = payload.getDbSchema();
                        // The buffer is built only when debug is on, so the string work is skipped
                        // otherwise.
                        if (log.isDebugEnabled()) {
                            StringBuffer buffer = new StringBuffer(100);
                            buffer.append("Recieved Start message : ").append(NEWLINE);
                            buffer.append("Run Id : ").append(runId).append(NEWLINE);
                            buffer.append("Db Host : ").append(dbHost).append(NEWLINE);
                            buffer.append("Db Schema : ").append(dbSchema).append(NEWLINE);
                            buffer.append("JMS Correlation Id : ").append(message.getJMSCorrelationID()).append(NEWLINE);
                            log.debug(buffer.toString());
                        }
                        ServiceLocator serviceLocator = XNGServiceLocator.getInstance();
                        ObjSyncWorkflowHome home = (ObjSyncWorkflowHome) serviceLocator.lookUpRemoteHome(ObjSyncWorkflowHome.class);
                        // Each START message creates a new stateful bean instance.
                        workflowBean = home.create();
                        workflowBean.startRun(runId, dbHost, dbSchema);
                        // We do not remove the statefulBean after the start method so it can be reused for the complete
                    }
                    else if (importMessageType.equals(ImportMessageType.COMPLETE)) {
                        Handle handle = payload.getWorkflowHandle();
                        // The handle in the payload identifies the bean created at START, and
                        // getEJBObject turns it back into a callable reference.
                        workflowBean = (ObjSyncWorkflow) handle.getEJBObject();
                        if (log.isDebugEnabled()) {
                            StringBuffer buffer = new StringBuffer(100);
                            buffer.append("Recieved Complete message : ").append(NEWLINE);
                            buffer.append("Run Id : ").append(runId).append(NEWLINE);
                            buffer.append("JMS Correlation Id : ").append(message.getJMSCorrelationID()).append(NEWLINE);
                            log.debug(buffer.toString());
                        }

                        if (log.isDebugEnabled()) {
                            log.debug("Removing the stateful bean");
                        }
                        // Removal is retried inside removeWorkflowBean, and no failure from it
                        // reaches the catch blocks below.
                        removeWorkflowBean(workflowBean);
                    }
                }
            }
        }
        catch (JMSException e) {
            log.error("Error posting the messages", e);
            // A bean obtained before the JMS failure is removed, so a failed START does not leave
            // it behind.
            if (workflowBean != null) {
                try {
                    removeWorkflowBean(workflowBean);
                }
                catch (Exception e1) {
                    if (log.isDebugEnabled()) {
                        log.debug("Error removing the stateful bean " + e1.getMessage());
                    }
                }
            }
        }
        catch (Exception e) {
            log.error("General error", e);
            if (workflowBean != null) {
                // removeWorkflowBean catches its own failures, so this call needs no try block of
                // its own.
                removeWorkflowBean(workflowBean);
            }
        }
    }

    private void removeWorkflowBean(ObjSyncWorkflow workflowBean) {
        // i counts failed attempts, and a successful remove breaks out at once.
        int i = 0;
        while (i < 10) {
            // The bean may still be in use, so removal is retried up to 10 times
            // with 250 ms between retries.
            try {
                if (log.isDebugEnabled()) {
                    log.debug("Attempting to remove WorkflowBen " + System.identityHashCode(workflowBean));
                }
                workflowBean.remove();
                break;
            }
            catch (Exception e) {
                if (log.isDebugEnabled()) {
                    log.debug("Error when removing the workflow bean. Will try again in 250ms");
                }
                try {
                    // Ten failures mean up to 2.5 s of sleeping (10 x 250 ms). After the tenth
                    // failure the loop ends and the method returns without reporting an error.
                    Thread.sleep(250);
                }
                catch (InterruptedException e1) {
                }
                i++;
            }
        }
    }
}
