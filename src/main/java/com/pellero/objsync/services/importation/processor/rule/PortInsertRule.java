/*
 * Prepares a port for insert by running the general rule, clearing five link IDs with their dirty
 * flags, and then resolving three port IDs from the database by name. Each resolution builds a
 * query against PORTVIEW from names held on the PortWrapper, runs it on the session's connection
 * through UtilityHelperJDBC.doIntSingleQuery, and stores the integer result as the parent, A-side
 * wired or Z-side wired port ID. The lookups run in that order, and the first SQLException stops
 * the rest and surfaces as ProcessorRuleException.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.util.database.PreparedStatementBuilder;

import java.sql.SQLException;

public class PortInsertRule extends GeneralInsertRule {
	private static PortInsertRule ourInstance = new PortInsertRule();
	public static PortInsertRule getInstance() { return ourInstance; }

	private PortInsertRule() {}

	@Override
	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
		super.prepareForInsert(dataObject, session);
		// The object must be a PortItem here and also a PortWrapper in the fill methods below.
		PortItem item = (PortItem)dataObject;
		item.setCIRC_INST_ID(0);
		item.dirtyCIRC_INST_ID = false;
		item.setCIRC_PATH_INST_ID(0);
		item.dirtyCIRC_PATH_INST_ID = false;
		item.setNEXT_PATH_INST_ID(0);
		item.dirtyNEXT_PATH_INST_ID = false;
		item.setCABLE_INST_ID(0);
		item.dirtyCABLE_INST_ID = false;
		// PARENT_PORT_INST_ID is zeroed here and refilled by fillParentPortInstId below; its dirty
		// flag is not set again in this class.
		item.setPARENT_PORT_INST_ID(0);
		item.dirtyPARENT_PORT_INST_ID = false;

		// The lookups come after the general pass and the clearing, so neither step overwrites
		// their results.
		fillParentPortInstId(dataObject, session);
		fillASideWiredPortInstId(dataObject, session);
		fillZSideWiredPortInstId(dataObject, session);
	}

	/**
	 * Matches the parent port by port name, card name and equipment ID; the grand-parent and
	 * parent card conditions are added only when those names are non-null, so a missing name
	 * widens the match instead of requiring an empty column.
	 */
	private PreparedStatementBuilder constructQueryForParentPortInstId(PortWrapper portWrapper) {
		PreparedStatementBuilder statementBuilder = new PreparedStatementBuilder();
		// Values go through appendParam while column names go through append, keeping names out of
		// the SQL text itself.
		statementBuilder.append("SELECT PORT_INST_ID FROM PORTVIEW WHERE PORT_HUM_ID=").appendParam(portWrapper.getParentPortName());
		statementBuilder.append("AND CARD_NAME=").appendParam(portWrapper.getParentPortCardName());
		statementBuilder.append("AND EQUIP_INST_ID=").appendParam(portWrapper.getEQUIP_INST_ID());
		if(portWrapper.getParentPortGrandParentCardName()!=null) {
			statementBuilder.append("AND GRAND_PARENT_CARD_NAME=").appendParam(portWrapper.getParentPortGrandParentCardName());
		}
		if(portWrapper.getParentPortParentCardName()!=null) {
			statementBuilder.append("AND PARENT_CARD_NAME=").appendParam(portWrapper.getParentPortParentCardName());
		}
		return statementBuilder;
	}
	/**
	 * Unlike the parent lookup, the wired-port lookups match on shelf and site names instead of an
	 * equipment ID.
	 */
	private PreparedStatementBuilder constructQueryForASideWiredPortInstId(PortWrapper portWrapper) {
		PreparedStatementBuilder statementBuilder = new PreparedStatementBuilder();
		statementBuilder.append("SELECT PORT_INST_ID FROM PORTVIEW WHERE PORT_HUM_ID=").appendParam(portWrapper.getAWiredPortName());
		statementBuilder.append("AND CARD_NAME=").appendParam(portWrapper.getAWiredCardName());
		statementBuilder.append("AND SHELF_HUM_ID=").appendParam(portWrapper.getAWiredEquipName());
		statementBuilder.append("AND SITE_HUM_ID=").appendParam(portWrapper.getAWiredSiteName());
		if(portWrapper.getAWiredGrandParentCardName()!=null) {
			statementBuilder.append("AND GRAND_PARENT_CARD_NAME=").appendParam(portWrapper.getAWiredGrandParentCardName());
		}
		if(portWrapper.getAWiredParentCardName()!=null) {
			statementBuilder.append("AND PARENT_CARD_NAME=").appendParam(portWrapper.getAWiredParentCardName());
		}
		return statementBuilder;
	}
	/**
	 * Same shape as the A-side query, reading the Z-side names from the wrapper.
	 */
	private PreparedStatementBuilder constructQueryForZSideWiredPortInstId(PortWrapper portWrapper) {
		PreparedStatementBuilder statementBuilder = new PreparedStatementBuilder();
		statementBuilder.append("SELECT PORT_INST_ID FROM PORTVIEW WHERE PORT_HUM_ID=").appendParam(portWrapper.getZWiredPortName());
		statementBuilder.append("AND CARD_NAME=").appendParam(portWrapper.getZWiredCardName());
		statementBuilder.append("AND SHELF_HUM_ID=").appendParam(portWrapper.getZWiredEquipName());
		statementBuilder.append("AND SITE_HUM_ID=").appendParam(portWrapper.getZWiredSiteName());
		if(portWrapper.getZWiredGrandParentCardName()!=null) {
			statementBuilder.append("AND GRAND_PARENT_CARD_NAME=").appendParam(portWrapper.getZWiredGrandParentCardName());
		}
		if(portWrapper.getZWiredParentCardName()!=null) {
			statementBuilder.append("AND PARENT_CARD_NAME=").appendParam(portWrapper.getZWiredParentCardName());
		}
		return statementBuilder;
	}
	/**
	 * The connection comes from the session and is not closed here; an SQLException is wrapped
	 * with its cause kept.
	 */
	private void fillParentPortInstId(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
		PortWrapper portWrapper = (PortWrapper)dataObject;
		PreparedStatementBuilder statementBuilder = constructQueryForParentPortInstId(portWrapper);
		try {
			int parentPortInstId = UtilityHelperJDBC.doIntSingleQuery(
								session.getConnection().getConnection(), statementBuilder);
			portWrapper.setPARENT_PORT_INST_ID(parentPortInstId);
		} catch (SQLException e) {
			throw new ProcessorRuleException(e);
		}
	}

	/**
	 * Stores the A-side lookup result in A_WIRED_PORT_INST_ID.
	 */
	private void fillASideWiredPortInstId(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
		PortWrapper portWrapper = (PortWrapper)dataObject;
		PreparedStatementBuilder statementBuilder = constructQueryForASideWiredPortInstId(portWrapper);
		try {
			int parentPortInstId = UtilityHelperJDBC.doIntSingleQuery(
								session.getConnection().getConnection(), statementBuilder);
			portWrapper.setA_WIRED_PORT_INST_ID(parentPortInstId);
		} catch (SQLException e) {
			throw new ProcessorRuleException(e);
		}
	}

	/**
	 * Runs last of the three lookups and stores its result in Z_WIRED_PORT_INST_ID.
	 */
	private void fillZSideWiredPortInstId(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
		PortWrapper portWrapper = (PortWrapper)dataObject;
		PreparedStatementBuilder statementBuilder = constructQueryForZSideWiredPortInstId(portWrapper);
		try {
			int parentPortInstId = UtilityHelperJDBC.doIntSingleQuery(
								session.getConnection().getConnection(), statementBuilder);
			portWrapper.setZ_WIRED_PORT_INST_ID(parentPortInstId);
		} catch (SQLException e) {
			throw new ProcessorRuleException(e);
		}
	}
}
