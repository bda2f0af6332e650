/*
 * Imports parent–child links between cable template instances. Each item carries a parent name, a
 * child name, their instance ids and a count. Insert calls mapParentChild once per count. Update
 * removes the existing link when the pair already has rows, then adds count links again, and
 * delete removes the link through a freshly created bean. Existence checks, key building, update
 * and object rebuilding share one count query that joins the hierarchy table to the instance table
 * twice, matching by cable name. SQL and bean failures are mostly wrapped in a localized
 * WarningImportException and logged as warnings.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.CableTemplate;
import com.pellero.middle.session.CableTemplateHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.CompoundIdImportKey;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
 * Builds on the update-capable base, so besides insert, exists and delete it supplies
 * executeUpdate and an overridden getXngObject.
 */
@SuppressWarnings("deprecation")
public class ParentChildCableTemplateProcessor extends AbstractImportUpdateProcessor {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ParentChildCableTemplateProcessor.class);
	/**
	 * Counts hierarchy rows whose parent instance has the first bound name and whose child
	 * instance has the second; a pair linked three times gives 3, which becomes the item's count.
	 */
	private static final String COUNT_MAPPING_QUERY 
		= "select count(*) from CABLE_TEMPLATE_HEIRARCHY m, CABLE_TEMPLATE_INST p, CABLE_TEMPLATE_INST c " +
		  "where m.PARENT_ID = p.CABLE_TPLT_INST_ID AND m.CHILD_ID = c.CABLE_TPLT_INST_ID AND p.CABLE_NAME=? and c.CABLE_NAME=?";
	
	/**
	 * Resolves one cable name to its instance id as a single int; getXngObject runs it once for
	 * the parent name and once for the child name.
	 */
	private static final String CABLE_INST_ID_QUERY
		= "select cable_tplt_inst_id from CABLE_TEMPLATE_INST p where p.CABLE_NAME=?";

	/**
	 * Creates a new CableTemplate session bean from the remote home on every call; a failure in
	 * create is rethrown unchecked, and the log line carries no exception.
	 */
	public EJBObject getBean() {
		CableTemplateHome home = (CableTemplateHome) serviceLocator.lookUpRemoteHome(CableTemplateHome.class);
		
		try {
            CableTemplate bean = (CableTemplate) home.create();
            return bean;
        }
        catch (Exception e) {
            log.error("Error looking up the Cable Template bean");
            throw new RuntimeException(e);
        }
	}

	/**
	 * Wraps the mapping work in a one-off command, lets ImportProcessorToolBox.doImportWork run
	 * it, and returns its single key in a one-element array.
	 */
	public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject, final EJBObject bean, int runId) throws WarningImportException {
		AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {

            public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException {          

    			ParentChildCableTemplateItem mappingItem = (ParentChildCableTemplateItem)object;
                CableTemplate cableTpltBean = (CableTemplate) bean;
                
    			try {
        			int parentInstId = mappingItem.getParentInstId();
        			int childInstId = mappingItem.getChildInstId();
        			
        			// Each pass adds the same link again, so a count of 3 maps the parent to the
        			// child three times, and a count of zero or less adds nothing.
        			for (int i=0; i<mappingItem.getCount(); ++i) {
        				cableTpltBean.mapParentChild(session, parentInstId, childInstId);
        			}
        			
                    // The key reuses the item's compound key and is labelled with both names, e.g.
                    // parent A and child B give "A - B".
                    ImportKey importKey = new CompoundIdImportKey((CompoundIdKey) mappingItem.getXngKey(), "Parent - Child Cable Mapping", mappingItem.getParentName() + " - " + mappingItem.getChildName());
                    return importKey;
                    
    			} catch (Exception e) {
                    // Any failure from the bean or key building becomes a warning whose message
                    // carries both names and the cause's text; the error id selects the localized
                    // template.
                    long errorId = -281380485922770L;
                    StringBuffer buffer = new StringBuffer(100);
                    buffer.append("[ Parent Cable Template : ").append(mappingItem.getParentName());
                    buffer.append("] [ Child Cable Template : ").append(mappingItem.getChildName()).append(" ]");
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Cable Template Parent-Child Mapping", buffer.toString(), e.getMessage()}, session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
                }
            }
        };

        ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
		return new ImportKey[] { key };
	}

	/**
	 * Replaces the stored link rather than adjusting it: rows found for the name pair are removed,
	 * then count new links are added using the item's ids.
	 */
	public void executeUpdate(final ClientSession session, final XngObject dataObject, final XngKey existingKey, final EJBObject bean) throws WarningImportException {
		AbstractImportUpdateProcessorCommand command = new AbstractImportUpdateProcessorCommand() {
            
        	public void updateObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException {
	
    			ParentChildCableTemplateItem mappingItem = (ParentChildCableTemplateItem)object;
                CableTemplate cableTpltBean = (CableTemplate) bean;
                
                try {
                    int parentInstId = mappingItem.getParentInstId();
                    int childInstId = mappingItem.getChildInstId();
                    String parentName = mappingItem.getParentName();
                    String childName = mappingItem.getChildName();
                    
                    // Checked only when assertions are enabled; with them off, a count of zero
                    // removes an existing link and adds none back.
                    assert(mappingItem.getCount()!=0);

        	    	java.sql.Connection c = session.getConnection().getConnection();
        	    	// The lookup is by name, while the remove and map calls use the instance ids
        	    	// carried by the item.
        	    	int count = UtilityHelperJDBC.doIntSingleQuery(c, COUNT_MAPPING_QUERY, new String[]{parentName, childName});

        	    	// removeMapParentChild is called once, and only when at least one row exists
        	    	// for the pair.
        	    	if (count>0) {
        	    		cableTpltBean.removeMapParentChild(session, parentInstId, childInstId);
        	    	}
        	    	
        	    	if (mappingItem.getCount()>0) {
        	    		for (int i=0; i<mappingItem.getCount(); ++i) {
        	    			cableTpltBean.mapParentChild(session, mappingItem.getParentInstId(), mappingItem.getChildInstId());
        	    		}
        	    	}
        	    	
                } catch (Exception e) {
                    long errorId = -281380485922769L;
                    StringBuffer buffer = new StringBuffer(100);
                    buffer.append("[ Parent Cable Template : ").append(mappingItem.getParentName());
                    buffer.append("] [ Child Cable Template : ").append(mappingItem.getChildName()).append(" ]");
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Cable Template Parent-Child Mapping", buffer.toString(), e.getMessage()}, session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    log.warn(errorMessage, exception);
                    throw exception;                    
                }
            }

        };
        // doUpdateWork runs the command against the given bean.
        ImportProcessorToolBox.doUpdateWork(command, session, dataObject, bean);
	}

	/**
	 * Uses its own new bean rather than a passed one; any removal failure surfaces as
	 * UnsupportedOperationException with a message naming only the item's class.
	 */
	public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {
		ParentChildCableTemplateItem item = (ParentChildCableTemplateItem) dataObject;
		CableTemplate businessObject = (CableTemplate) getBean();
		try {
			businessObject.removeMapParentChild(session, item.getParentInstId(), item.getChildInstId());
		} catch (Exception e) {
			throw new UnsupportedOperationException("Error Deleting :" + dataObject.getClass());
		}
	}

	/**
	 * A link counts as present when the query finds at least one row for the parent and child
	 * names; SQL errors become a warning.
	 */
	public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
		java.sql.Connection c = session.getConnection().getConnection();
		ParentChildCableTemplateItem mappingItem = (ParentChildCableTemplateItem)dataXngObject;
		String parentName = mappingItem.getParentName();
		String childName = mappingItem.getChildName();
		
		try {
			int count = UtilityHelperJDBC.doIntSingleQuery(c, COUNT_MAPPING_QUERY, new String[]{parentName, childName});
			return count > 0;
			
		} catch (SQLException e) {
            long errorId = -281380485922767L;
            StringBuffer buffer = new StringBuffer(100);
            buffer.append("[ Parent Cable Template : ").append(mappingItem.getParentName());
            buffer.append("] [ Child Cable Template : ").append(mappingItem.getChildName()).append(" ]");
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Cable Template", buffer.toString(), e.getMessage()}, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
		}
	}

	/**
	 * Builds a new item from the two names with the current row count and returns that item's key,
	 * leaving its instance ids unset.
	 */
	public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean) throws WarningImportException {
		java.sql.Connection c = session.getConnection().getConnection();
		ParentChildCableTemplateItem mappingItem = (ParentChildCableTemplateItem)dataObject;
		String parentName = mappingItem.getParentName();
		String childName = mappingItem.getChildName();
		
		try {
			int count = UtilityHelperJDBC.doIntSingleQuery(c, COUNT_MAPPING_QUERY, new String[]{parentName, childName});
			// A count of zero still yields a key, so a pair with no rows gets a key too.
			ParentChildCableTemplateItem item = new ParentChildCableTemplateItem(parentName, childName);
			item.setCount(count);
			return item.getXngKey();
			
		} catch (SQLException e) {
            long errorId = -281380485922766L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Parent-Child Cable Template", parentName, e.getMessage() }, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
		}
	}

	/**
	 * Rebuilds the stored state behind an existing key: the row count for the name pair plus the
	 * instance ids of both names.
	 */
	@Override
	protected XngObject getXngObject(ClientSession session, XngKey existingKey) throws Exception {
		java.sql.Connection c = session.getConnection().getConnection();

		CompoundIdKey key = (CompoundIdKey)existingKey;
		// The key must hold String values under "parentName" and "childName"; a value of another
		// type fails this cast outside the try and escapes as a ClassCastException, not a warning.
		String parentName = (String)key.getKeyValue("parentName");
		String childName = (String)key.getKeyValue("childName");
		
		ParentChildCableTemplateItem item = new ParentChildCableTemplateItem(parentName, childName);

		try {
			int count = UtilityHelperJDBC.doIntSingleQuery(c, COUNT_MAPPING_QUERY, new String[]{parentName, childName});
			item.setCount(count);
			
			// The same query runs twice, first for the parent name and then for the child name.
			int instId = UtilityHelperJDBC.doIntSingleQuery(c, CABLE_INST_ID_QUERY, new String[]{parentName});
			item.setParentInstId(instId);
			instId = UtilityHelperJDBC.doIntSingleQuery(c, CABLE_INST_ID_QUERY, new String[]{childName});
			item.setChildInstId(instId);
			
			return item;
			
		} catch (SQLException e) {
            // Uses the same error id as getXngKey, so both failures share one message template.
            long errorId = -281380485922766L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Parent-Child Cable Template", parentName, e.getMessage() }, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
		}
	}
}
