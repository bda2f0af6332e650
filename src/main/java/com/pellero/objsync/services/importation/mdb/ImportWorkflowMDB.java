/*
 * Message-driven bean whose base class passes each message to one ImportWorkflowLogic, built on
 * first use.
 */
package com.pellero.objsync.services.importation.mdb;

import javax.ejb.MessageDrivenBean;
import javax.jms.MessageListener;

public class ImportWorkflowMDB extends AbstractImportMDB implements MessageDrivenBean, MessageListener {
    private final static long serialVersionUID = 20090504L;

    @Override protected MessageListener createLogic() {
        return new ImportWorkflowLogic();
    }
}
