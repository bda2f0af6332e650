/*
 * Loads one port template wiring row for export. getData takes the instance id from the key and
 * runs a single parameterized query. The query joins the mapping row to the names of the port,
 * slot, card and shelf templates at both ends, plus the parent slot and card of each end, and the
 * row comes back as a PortTemplateMapWrapper. A database failure is turned into a localized
 * ExportException, logged and rethrown. The class keeps no instance state; only the static logger
 * and the query text are shared.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PortTemplateMapWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class PortTemplateMapExportHandler implements ExportHandler {
    
	/**
	 * Set once when the class loads and used only on the error path of getData.
	 */
	private static final LoggerFactory.Logger log;
	
    /**
     * The single bind value is matched against m.PORT_TPLT_INST_ID. The mapping row is
     * inner-joined to the port, slot, card and shelf templates of its own end (p, s, c, e) and of
     * the other end (p1, s1, c1, e1), so a row comes back only when all eight exist. Each end's
     * shelf is reached through its slot's EQ_TPLT_INST_ID. The parent slot, card and shelf of each
     * end use Oracle (+) outer joins, so a missing parent leaves its *_TPLT_NAME columns null
     * instead of dropping the row.
     */
    private static final String SELECT = 
            "select " +
            "  m.PORT_TPLT_INST_ID, " +
            "  m.SLOT_TPLT_INST_ID, " +
            "  m.CARD_TPLT_INST_ID, " +
            "  m.CHANNEL_NAME, " +
            "  m.OTHER_PORT_TPLT_INST_ID, " +
            "  m.OTHER_SLOT_TPLT_INST_ID, " +
            "  m.OTHER_CARD_TPLT_INST_ID, " +
            "  m.RELATIONSHIP, " +
            "  m.PARENT_SLOT_TPLT_INST_ID, " +
            "  m.PARENT_CARD_TPLT_INST_ID, " +
            "  m.OTHER_PARENT_SLOT_INST_ID, " +
            "  m.OTHER_PARENT_CARD_INST_ID, " +
            "  p.PORT_HUM_ID as PORT_TPLT_NAME, " +
            "  s.SLOT as SLOT_TPLT_NAME, " +
            "  c.TEMPLATE_NAME as CARD_TPLT_NAME, " +
            "  e.TEMPLATE_NAME as SHELF_TPLT_NAME, " +
            "  p1.PORT_HUM_ID as OTHER_PORT_TPLT_NAME, " +
            "  s1.SLOT as OTHER_SLOT_TPLT_NAME, " +
            "  c1.TEMPLATE_NAME as OTHER_CARD_TPLT_NAME, " +
            "  e1.TEMPLATE_NAME as OTHER_SHELF_TPLT_NAME, " +
            "  s2.SLOT as PARENT_SLOT_TPLT_NAME, " +
            "  c2.TEMPLATE_NAME as PARENT_CARD_TPLT_NAME, " +
            "  e2.TEMPLATE_NAME as PARENT_SHELF_TPLT_NAME, " +
            "  s3.SLOT as OTHER_PARENT_SLOT_TPLT_NAME, " +
            "  c3.TEMPLATE_NAME as OTHER_PARENT_CARD_TPLT_NAME, " +
            "  e3.TEMPLATE_NAME as OTHER_PARENT_SHELF_TPLT_NAME " +
            "  from " +
            "     port_template_map m, " +
            "     port_template_inst p, " +
            "     slot_template_inst s, " +
            "     eq_template_inst e, " +
            "     card_template_inst c, " +
            "     port_template_inst p1, " +
            "     slot_template_inst s1, " +
            "     card_template_inst c1, " +
            "     eq_template_inst e1, " +
            "     slot_template_inst s2, " +
            "     card_template_inst c2, " +
            "     eq_template_inst e2, " +
            "     slot_template_inst s3, " +
            "     card_template_inst c3, " +
            "     eq_template_inst e3 " +
            "  where " +
            "     m.PORT_TPLT_INST_ID=? " +
            "     and m.PORT_TPLT_INST_ID = p.PORT_TPLT_INST_ID " +
            "     and m.SLOT_TPLT_INST_ID = s.SLOT_TPLT_INST_ID " +
            "     and m.CARD_TPLT_INST_ID = c.CARD_TPLT_INST_ID " +
            "     and s.eq_tplt_inst_id = e.eq_tplt_inst_id " +
            "     and p1.PORT_TPLT_INST_ID = m.OTHER_PORT_TPLT_INST_ID " +
            "     and s1.SLOT_TPLT_INST_ID = m.OTHER_SLOT_TPLT_INST_ID " +
            "     and c1.CARD_TPLT_INST_ID = m.OTHER_CARD_TPLT_INST_ID " +
            "     and s1.EQ_TPLT_INST_ID = e1.EQ_TPLT_INST_ID " +
            "     and s2.SLOT_TPLT_INST_ID (+) = m.PARENT_SLOT_TPLT_INST_ID " +
            "     and c2.CARD_TPLT_INST_ID (+) = m.PARENT_CARD_TPLT_INST_ID " +
            "     and s2.EQ_TPLT_INST_ID = e2.EQ_TPLT_INST_ID(+) " +
            "     and s3.SLOT_TPLT_INST_ID (+) = m.OTHER_PARENT_SLOT_INST_ID " +
            "     and c3.CARD_TPLT_INST_ID (+) = m.OTHER_PARENT_CARD_INST_ID " +
            "     and s3.EQ_TPLT_INST_ID = e3.EQ_TPLT_INST_ID(+)";

    
	static {
        log = LoggerFactory.getLogger(PortTemplateMapExportHandler.class);
    }


    /**
     * The key must be an XngInstanceKey; any other kind fails the cast with a ClassCastException,
     * which the SQLException handler below does not catch.
     */
    @GetterMarker
    public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
            throws ExportException {
        
    	XngInstanceKey portKey = (XngInstanceKey)dataKey;
        
        int instId = portKey.getInstId();
        
        try {
            // The instance id is boxed as an Integer to fill the one placeholder in SELECT.
            // PortTemplateMapWrapper.class is passed to the helper, and the result is cast to that
            // type.
            final PortTemplateMapWrapper mapItem = 
                (PortTemplateMapWrapper)UtilityHelperJDBC.doSingleQuery(
                    connection.getConnection(), 
                    SELECT, new Object[] { new Integer(instId) }, 
                    PortTemplateMapWrapper.class);
            return mapItem;
        }
        catch (SQLException ex) {
            // The message arguments are the object label, the port instance id as text and the
            // driver's message, formatted for the connection's locale.
            long errorId = -281380485922784L;
            String errorMessage = 
                ExceptionToolBox.getLocalizedErrorMessage(errorId, 
                    new String[] {
							"Port Template Wiring ",		
							Integer.toString(instId),
							ex.getMessage()
					},							
                    connection.getLocale());
            ExportException exception = 
                new ExportException(errorMessage, ex, 
                        errorId);
            // The failure is logged with the wrapped exception before it is thrown, so the log
            // gets both the message and the original SQL cause at the point of failure.
            log.error(errorMessage, exception);
            throw exception;
        }
    }
}
