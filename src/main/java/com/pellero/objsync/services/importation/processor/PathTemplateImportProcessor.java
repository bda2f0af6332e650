/*
 * Imports one path template, together with its legs and their elements, through a remote
 * PathTemplate session bean. getBean creates the bean. executeInsert hands the work to an
 * anonymous command, which ImportProcessorToolBox.doImportWork runs, and returns the one resulting
 * key in an array. Before the add call, the command clears the instance ids on the template and on
 * every leg and element, so that no record keeps an id from the incoming data. The id returned by
 * add is written back into the item before its key is built. An add failure becomes a
 * WarningImportException.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.PathTemplate;
import com.pellero.middle.session.PathTemplateHome;
import com.pellero.middle.transport.PathLegTemplateItem;
import com.pellero.middle.transport.PathTemplateElement;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

public class PathTemplateImportProcessor extends AbstractImportProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory
            .getLogger(PathTemplateImportProcessor.class);

    /**
     * In MessageFormat syntax each doubled quote prints one literal apostrophe, so a template
     * named Main shows as 'Main' in the text.
     */
    private static final String INSERT_MESSAGE = "There was an error adding the Path Template named " + "''{0}''";

    /**
     * A new bean is created from the remote home on every call. Any lookup or create failure is
     * logged and rethrown as an unchecked RuntimeException that keeps the cause, so callers have
     * no checked exception to handle.
     */
    public EJBObject getBean() {
        PathTemplateHome home = (PathTemplateHome) serviceLocator
                .lookUpRemoteHome(PathTemplateHome.class);
        try {
            final PathTemplate bean = home.create();
            return bean;
        } catch (Exception e) {
            final String message = "There was an error looking up the PathTemplate bean";
            log.error("There was an error looking up the PathTemplate bean", e);
            throw new RuntimeException("There was an error looking up the PathTemplate bean", e);
        }
    }

    @Override
    public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject,
            final EJBObject bean, final int runId) throws WarningImportException {
        // Only importObject and prepareForInsert are overridden here; the rest of the insert flow
        // comes from AbstractImportProcessorCommand and doImportWork.
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {
            @Override
            public ImportKey importObject(final ClientSession session, final XngObject object,
                    final EJBObject bean) throws WarningImportException {

                PathTemplateItem item = (PathTemplateItem) object;

                // Calls the override below, which resets ids across the whole template, leg and
                // element tree before the add.
                prepareForInsert(session, item);

                PathTemplate pathTpltBean = (PathTemplate) bean;

                try {
                    // add returns the new instance id. It is stored on the item before getXngKey
                    // is read, so the key is built from the item after the id is set.
                    int instId = pathTpltBean.add(session, item);
                    item.setPATH_TPLT_INST_ID(instId);
                    ImportKey key = new InstanceImportKey((XngInstanceKey) item.getXngKey(),
                            "Path Template", item.getTEMPLATE_NAME());

                    return key;
                }
                catch (Exception e) {

                    // The id selects a localized message. Its three substitutions are the type
                    // label, the template name and the text of the caught exception.
                    long errorId = -281380485922770L;
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                            new String[] { "Path Template ", item.getTEMPLATE_NAME(),
                                    e.getMessage() }, session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e,
                            errorId);
                    // The error is logged at warn level and then thrown, so the caller decides
                    // whether the import continues.
                    log.warn(errorMessage, exception);
                    throw exception;
                }
            }

            @Override
            protected void prepareForInsert(ClientSession session, XngObject dataObject)
                    throws WarningImportException {

                PathTemplateItem item = (PathTemplateItem) dataObject;
                super.prepareForInsert(session, item);
                // Each reset id is also marked as not dirty, so the zero is not recorded as a
                // changed field.
                item.setPATH_TPLT_INST_ID(0);
                item.dirtyPATH_TPLT_INST_ID = false;

                PathLegTemplateItem[] legs = item.getLegs();
                // When legs is null, only the template itself is prepared. A leg with null
                // elements is handled the same way.
                if (legs != null) {

                    for (int i = 0; i < legs.length; i++) {
                        PathLegTemplateItem leg = legs[i];
                        // Each leg gets the base preparation, and then both its parent path
                        // reference and its own leg id are cleared.
                        super.prepareForInsert(session, leg);
                        leg.setPATH_TPLT_INST_ID(0);
                        leg.dirtyPATH_TPLT_INST_ID = false;
                        leg.setLEG_TPLT_INST_ID(0);
                        leg.dirtyLEG_TPLT_INST_ID = false;
                        
                        PathTemplateElement[] elements = leg.getElements();
                        if (elements != null) {

                            for (int j = 0; j < elements.length; j++) {
                                PathTemplateElement element = elements[j];
                                // Each element has all three of its ids cleared: the path, the leg
                                // and the element.
                                super.prepareForInsert(session, element);
                                element.setPATH_TPLT_INST_ID(0);
                                element.dirtyPATH_TPLT_INST_ID = false;
                                element.setPATH_LEG_TPLT_INST_ID(0);
                                element.dirtyPATH_LEG_TPLT_INST_ID = false;
                                element.setPATH_TPLT_ELEMENT_INST_ID(0);
                                element.dirtyPATH_TPLT_ELEMENT_INST_ID = false;
                                // Only elements are flagged with setValidationBypass(true); the
                                // template and its legs are not.
                                element.setValidationBypass(true);
                            }
                        }
                    }
                }
            }
        };
        // The command yields one key, which is wrapped as a one-element array to fit the
        // executeInsert contract.
        ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
        return new ImportKey[] { key };
    }
}
