/*
 * Inserts channel templates together with their member rows through a remote ChannelTemplate
 * session bean. executeInsert builds an import command whose prepareForInsert override blanks the
 * ids of the template and of every member before add. It then hands the command to
 * ImportProcessorToolBox.doImportWork and wraps the single returned key in an array.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.session.ChannelTemplate;
import com.pellero.middle.session.ChannelTemplateHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ChannelTemplateItem;
import com.pellero.middle.transport.ChannelTemplateMember;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

public class ChannelTemplateProcessor extends AbstractImportProcessor {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ChannelTemplateProcessor.class);
    private static final String INSERT_MESSAGE = "There was an error inserting the Channel Template with name ''{0}''";


    /**
     * Each call creates a new bean; a creation failure is logged and rethrown unchecked with the
     * same message.
     */
    public EJBObject getBean() {
        ChannelTemplateHome channelTemplateHome = (ChannelTemplateHome) serviceLocator
                .lookUpRemoteHome(ChannelTemplateHome.class);
        try {
            return channelTemplateHome.create();
        } catch (Exception e) {
            String message = "There was an error getting the ChannelTemplateBean";
            log.error(message, e);
            throw new RuntimeException(message, e);
        }
    }

    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int batchId) throws WarningImportException {
        AbstractImportProcessorCommand importCommand = new AbstractImportProcessorCommand() {
            public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException {
                // Preparation happens before the try, so its WarningImportException is not
                // rewrapped; only failures from add and key building get the insert-error message.
                prepareForInsert(session, object);
                ChannelTemplateItem item = (ChannelTemplateItem) object;
                ChannelTemplate channelTemplateBean = (ChannelTemplate) bean;
                try {
                    int instId = channelTemplateBean.add(session, item);
                    // The id returned by add is stored on the item so its XngKey names the new
                    // template.
                    item.setCHAN_TPLT_INST_ID(instId);
                    ImportKey templateKey = new InstanceImportKey((XngInstanceKey) item.getXngKey(), "Channel Template", item.getCHAN_TPLT_NAME());
                    return templateKey;
                } catch (Exception e) {
                    long errorCode = -281380485922770L;
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorCode,
                            new String[]{"Channel Template ", item.getCHAN_TPLT_NAME(), e.getMessage()}, session.getLocale());
                    WarningImportException importException = new WarningImportException(errorMessage, e, errorCode);
                    log.warn(errorMessage, importException);
                    throw importException;
                }
            }

            protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException {
                // The base preparation runs first, then the template id is zeroed with its dirty
                // flag set, while each member's ids below are zeroed with their flags cleared.
                super.prepareForInsert(session, dataObject);
                ChannelTemplateItem cTemplate = (ChannelTemplateItem) dataObject;
                cTemplate.setCHAN_TPLT_INST_ID(0);
                cTemplate.dirtyCHAN_TPLT_INST_ID = true;
                ChannelTemplateMember[] members = cTemplate.getMembers();
                // A null members array skips member preparation; an empty one loops zero times.
                if (members != null) {
                    for (int i = 0; i < members.length; i++) {
                        ChannelTemplateMember member = members[i];
                        // Calling super here applies only the base preparation to the member, not
                        // this override, which would cast it to ChannelTemplateItem.
                        super.prepareForInsert(session, member);
                        member.setCHAN_TPLT_INST_ID(0);
                        member.dirtyCHAN_TPLT_INST_ID = false;
                        member.setCHAN_TPLT_MEMBER_INST_ID(0);
                        member.dirtyCHAN_TPLT_MEMBER_INST_ID = false;
                    }
                }
            }

        };
        ImportKey key = ImportProcessorToolBox.doImportWork(importCommand,session,dataObject,bean);
        return new ImportKey[]{key};
    }

}
