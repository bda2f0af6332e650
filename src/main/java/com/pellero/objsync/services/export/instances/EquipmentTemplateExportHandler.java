/*
 * Exports an equipment template together with the templates it contains. The base item is loaded
 * by instance id through a helper and wrapped. A join query then lists every container-to-child
 * link where this template is the container, along with both template names. Those rows are
 * attached to the wrapper as its related templates. A SQLException from either step becomes an
 * ExportException with a localized message, which is logged and rethrown.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.EquipmentTemplateHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class EquipmentTemplateExportHandler implements ExportHandler {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(EquipmentTemplateExportHandler.class);
    /**
     * Joins CONTAINER_EQ_TEMPLATE to EQ_TEMPLATE_INST twice. Alias p1 supplies the container's
     * name and p2 supplies each child's name. The single placeholder is the container template id.
     */
    private static final String SELECT_SUBORDINATES = "select m.CONT_TPLT_INST_ID, m.EQ_TPLT_INST_ID, m.EQ_DESCRIPTION, p1.TEMPLATE_NAME as CONTAINER_DESCRIPTION, p2.TEMPLATE_NAME as CHILD_TEMPLATE_NAME from CONTAINER_EQ_TEMPLATE m, EQ_TEMPLATE_INST p1, EQ_TEMPLATE_INST p2 where ( m.CONT_TPLT_INST_ID = p1.EQ_TPLT_INST_ID AND m.EQ_TPLT_INST_ID=p2.EQ_TPLT_INST_ID AND m.CONT_TPLT_INST_ID=?)";

    public EquipmentTemplateExportHandler() {
    }

    @GetterMarker
    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
        EquipmentTemplateHelper helper = new EquipmentTemplateHelper(connection);
        XngInstanceKey xngInstanceKey = (XngInstanceKey)dataKey;
        int templateInstId = xngInstanceKey.getInstId();

        try {
            if (log.isDebugEnabled()) {
                log.debug("Retrieving Equipment Template " + templateInstId);
            }

            EquipmentTemplateItem templateItem = helper.getItem(templateInstId);
            EquipmentTemplateWrapper templateWrapper = new EquipmentTemplateWrapper(templateItem);
            // The company name is copied onto the wrapper explicitly after the wrapper is
            // constructed.
            templateWrapper.setADM_CO_NAME(templateItem.getADM_CO_NAME());
            // doQuery binds the boxed instance id to the query's one placeholder and returns the
            // rows as ContainerEqTemplateItem objects, which are cast to an array.
            ContainerEqTemplateItem[] subordinates = (ContainerEqTemplateItem[])((ContainerEqTemplateItem[])UtilityHelperJDBC.doQuery(connection.getConnection(), "select m.CONT_TPLT_INST_ID, m.EQ_TPLT_INST_ID, m.EQ_DESCRIPTION, p1.TEMPLATE_NAME as CONTAINER_DESCRIPTION, p2.TEMPLATE_NAME as CHILD_TEMPLATE_NAME from CONTAINER_EQ_TEMPLATE m, EQ_TEMPLATE_INST p1, EQ_TEMPLATE_INST p2 where ( m.CONT_TPLT_INST_ID = p1.EQ_TPLT_INST_ID AND m.EQ_TPLT_INST_ID=p2.EQ_TPLT_INST_ID AND m.CONT_TPLT_INST_ID=?)", new Integer[]{new Integer(templateInstId)}, ContainerEqTemplateItem.class));
            // When doQuery yields null, the wrapper's related templates are left unset instead of
            // being set to an empty array.
            if (subordinates != null) {
                templateWrapper.setRelatedTemplates(subordinates);
            }

            return templateWrapper;
        } catch (SQLException e) {
            long errorId = -281380485922784L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{"Equipment Template", Integer.toString(templateInstId), e.getMessage()}, connection.getLocale());
            ExportException exception = new ExportException(errorMessage, e, errorId);
            log.error(errorMessage, exception);
            throw exception;
        }
    }
}
