/*
 * Drives an import run by posting batches of workunits to a JMS queue and handling the completion
 * callback for each one. startRun marks the run in progress and posts the first batch. finished is
 * called once per workunit: it merges that workunit's status into the run, stores its messages and
 * imported objects, and deletes it. Once every key of the current batch has reported, finished
 * either ends the run or posts the next batch. The in-memory list of posted keys is the state
 * these methods share, and endTheRun turns the interim status into a final one and posts a
 * completion message.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.logic.JMSPublisherLogic;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRun;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.data.importation.XngImportRunWorkunit;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.dao.DAOFactory;
import com.pellero.objsync.services.importation.dao.DAOFactoryLocator;
import com.pellero.objsync.services.importation.dao.XngImportObjectDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunMessagesDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunWorkunitDAO;
import com.pellero.objsync.services.importation.mdb.ImportMessageType;
import com.pellero.objsync.services.importation.mdb.WorkflowPayload;
import com.pellero.objsync.services.importation.mdb.WorkunitPayload;
import com.pellero.util.Configuration;
import com.pellero.util.LoggerFactory;
import com.pellero.util.jms.JMSQueueUtility;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * The main workflow bean. This bean will orchestrate the processing of a import
 * run
 * 
 */
public class ObjSyncWorkflowLogic implements ObjSyncWorkflowBusiness {

	private static final long serialVersionUID = 20090423L;
	private static final LoggerFactory.Logger log = LoggerFactory
			.getLogger(ObjSyncWorkflowLogic.class);
	private static final String NEWLINE = System.getProperty("line.separator");

	/**
	 * Holds the WorkunitKey objects of the batch currently in flight; contains and remove rely on
	 * WorkunitKey's equals, and an empty list after a removal means the batch is done.
	 */
	private ArrayList postedWorkunitIds = new ArrayList(10);

	/**
	 * Passed unchanged into every workunit and completion payload this workflow posts.
	 */
	private final Handle ejbHandle_;

	public ObjSyncWorkflowLogic(final Handle ejbHandle) {
		ejbHandle_ = ejbHandle;
	}

	public void startRun(final int runInstId, final String dbHost,
			final String dbSchema) throws EJBException, ObjSyncException {
		Connection adminConnection = null;
		DAOFactory daoFactory = DAOFactoryLocator.locate();
		XngImportRunDAO importRunDAO = daoFactory
				.getImportRunDAO();
		XngImportRunMessagesDAO messageDAO = daoFactory.getMessageDAO();
		// A SQLException here, including one from opening the connection, is only logged and
		// leaves the run status as it was; any other failure marks the run COMPLETE_FAIL and
		// stores an "F" message.
		try {
			adminConnection = getAdminConnection(adminConnection);
			XngImportRun currentRunData = importRunDAO.get(runInstId, true,
					adminConnection);
			ImportResultStatus currentStatus = ImportResultStatus
					.get(currentRunData.getStatus());
			// A run already at WARNING_DETECTED keeps that status, so endTheRun still yields
			// COMPLETE_WARN; every other status is reset to IN_PROGRESS.
			if (!currentStatus.equals(ImportResultStatus.WARNING_DETECTED)) {
				importRunDAO.updateStatus(runInstId,
						ImportResultStatus.IN_PROGRESS.toString(),
						adminConnection);
			}
			// Clears and refills postedWorkunitIds with the keys of the first batch.
			postNextWorkunitSet(runInstId, adminConnection, dbHost, dbSchema);
		} catch (SQLException e) {
			log.error("Error modifying the run data for runId : " + runInstId,
					e);
			return;
		} catch (Exception e) {
			log.error(
					"Error posting the workunit messages for runId : "
							+ runInstId, e);
			importRunDAO.updateStatus(runInstId,
					ImportResultStatus.COMPLETE_FAIL.toString(), adminConnection);
			XngImportRunMessage message = new XngImportRunMessage();
			message.setRunInstId(runInstId);
			message.setMessageType("F");
			message.setMessage("There was an error posting the workunit messages : "
					+ e.getMessage());
			XngImportRunMessage[] messages = new XngImportRunMessage[] { message };
			messageDAO.insert(messages, adminConnection);

		} finally {
			if (adminConnection != null) {
				try {
					adminConnection.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * The argument is ignored and a new connection is always obtained; the caller owns it and must
	 * close it.
	 */
	private Connection getAdminConnection(Connection adminConnection)
			throws SQLException {
		adminConnection = ObjSyncToolBox.getDataRepAdminConnection();
		return adminConnection;
	}

	/**
	 * 
	 * @param workunitKey
	 * @param workunitStatus
	 * @param messages
	 * @param importedObjects
	 * @throws EJBException
	 */
	public void finished(WorkunitKey workunitKey, String workunitStatus,
			XngImportRunMessage[] messages, XngImportObject[] importedObjects)
			throws EJBException, ObjSyncException {
		// ignore workunits that were not posted by this workflow
		if (!postedWorkunitIds.contains(workunitKey)) {
			// An unknown key returns before any connection is opened, so it is neither counted nor
			// deleted.
			return;
		}
		Connection adminConnection = null;
		try {
			adminConnection = getAdminConnection(adminConnection);
			int runInstId = workunitKey.getRunInstId();
			if (log.isDebugEnabled()) {
				StringBuffer buffer = new StringBuffer(100);
				buffer.append("Recieved finished call  : ").append(NEWLINE);
				buffer.append("Run Id : ").append(runInstId).append(NEWLINE);
				buffer.append("Workunit Id : ")
						.append(workunitKey.getWorkunitId()).append(NEWLINE);
				buffer.append("Workunit Status : ").append(workunitStatus)
						.append(NEWLINE);
				buffer.append("Db Host : ").append(workunitKey.getDbHost())
						.append(NEWLINE);
				buffer.append("Db Schema : ").append(workunitKey.getDbSchema())
						.append(NEWLINE);
				buffer.append("WorkflowBean : ").append(this.hashCode())
						.append(NEWLINE);
				log.debug(buffer.toString());
			}
			// The run is reread on each call, so currentStatus reflects updates made by earlier
			// workunits of the same batch.
			XngImportRunDAO importRunDAO = DAOFactoryLocator.locate().getImportRunDAO();
			XngImportRun currentRunData = importRunDAO.get(runInstId, true,
					adminConnection);
			ImportResultStatus currentStatus = ImportResultStatus
					.get(currentRunData.getStatus());
			ImportResultStatus newStatus = ImportResultStatus
					.get(workunitStatus);

			boolean updateStatus = false;
			if (log.isDebugEnabled()) {
				StringBuffer buffer = new StringBuffer(100);
				buffer.append("Comparing current and new status: ");
				buffer.append("Run Id : ").append(runInstId).append(NEWLINE);
				buffer.append("Current Run Status : ").append(currentStatus)
						.append(NEWLINE);
				buffer.append("New Run Status Status : ")
						.append(workunitStatus).append(NEWLINE);
				log.debug(buffer.toString());
			}

			// Status only moves upward. From IN_PROGRESS or SUBMITTED, a WARNING_DETECTED or
			// ERROR_DETECTED workunit raises it. From WARNING_DETECTED, only ERROR_DETECTED does.
			// For example, a run at WARNING_DETECTED that gets a warning workunit stays unchanged,
			// while an error workunit switches it to ERROR_DETECTED. Runs at any other status are
			// never changed here.
			if (currentStatus.equals(ImportResultStatus.IN_PROGRESS)
					|| currentStatus.equals(ImportResultStatus.SUBMITTED)) {
				updateStatus = newStatus
						.equals(ImportResultStatus.WARNING_DETECTED)
						|| newStatus.equals(ImportResultStatus.ERROR_DETECTED);
			} else if (currentStatus
					.equals(ImportResultStatus.WARNING_DETECTED)) {
				updateStatus = newStatus
						.equals(ImportResultStatus.ERROR_DETECTED);
			}

			if (updateStatus) {
				if (log.isDebugEnabled()) {
					log.debug("Updating the status on runId : " + runInstId
							+ " to " + workunitStatus);
				}
				// The workunit's status string is written as given, not the parsed enum.
				importRunDAO
						.updateStatus(runInstId, workunitStatus, adminConnection);
			}

			if (log.isDebugEnabled()) {
				log
						.debug("Incrementing the completed workunits counter");
			}
			// Counted for every reported workunit, whatever its status.
			importRunDAO
					.incrementNumberCompleted(runInstId, adminConnection);

			// we need to remove this workunit
			if (log.isDebugEnabled()) {
				log
						.debug("Removing workunit : [runId, workunitId]=["
								+ runInstId + ","
								+ workunitKey.getWorkunitId() + "]");
			}
			// messages must not be null; a null array throws here, and the catch below then fails
			// the whole run.
			if (messages.length > 0) {
				// only insert if there are messages
				if (log.isDebugEnabled()) {
					log.debug("Inserting messages for runId : " + runInstId);
				}
				XngImportRunMessagesDAO messageDAO = DAOFactoryLocator.locate().getMessageDAO();
				messageDAO.insert(messages, adminConnection);
			}
			
			// record the imported objects for this run
			XngImportObjectDAO importObjectDAO = DAOFactoryLocator.locate().getImportObjectDAO();
			importObjectDAO.insert(runInstId,importedObjects, adminConnection);
			
			XngImportRunWorkunitDAO workunitDAO = DAOFactoryLocator.locate().getWorkunitDAO();
			
			// The workunit row is deleted before countLeftInRun runs further down.
			workunitDAO
					.delete(runInstId, workunitKey.getWorkunitId(), adminConnection);
			// remove the completed workunit from the list of posted workunits
			if (log.isDebugEnabled()) {
				log
						.debug("Removing [runId, workunitId]=[" + runInstId
								+ "," + workunitKey.getWorkunitId()
								+ "] from the list of posted workunits");
			}
			postedWorkunitIds.remove(workunitKey);
			int numberLeftFromPosted = postedWorkunitIds.size();
			if (log.isDebugEnabled()) {
				log.debug("There are now " + numberLeftFromPosted
						+ " left to be completed");
			}

			// hasFailState uses the status read before this call's update, together with the new
			// status. For example, if the run is IN_PROGRESS and the last workunit reports
			// ERROR_DETECTED, the second test is true. In that case the remaining workunits of the
			// run are deleted, and endTheRun sees ERROR_DETECTED and sets COMPLETE_FAIL.
			if (numberLeftFromPosted == 0) {
				boolean hasFailState = currentStatus
						.equals(ImportResultStatus.ERROR_DETECTED)
						|| newStatus.equals(ImportResultStatus.ERROR_DETECTED);
				if (hasFailState) {
					workunitDAO.deleteForRun(runInstId, adminConnection);
					endTheRun(runInstId, adminConnection);
				} else {
					// If there is no failure, the run ends when nothing is left in it; otherwise
					// the next batch is posted using the host and schema carried in this key.
					int numberLeftInRun = importRunDAO.countLeftInRun(
							runInstId, adminConnection);
					if (numberLeftInRun == 0) {
						if (log.isDebugEnabled()) {
							log
									.debug("No more workunits left. Completing the run");
						}
						endTheRun(runInstId, adminConnection);
					} else {
						postNextWorkunitSet(runInstId, adminConnection,
								workunitKey.getDbHost(), workunitKey
										.getDbSchema());
					}
				}
			}
		} catch (Exception e) {
			log.error(
					"There was an error processing the finished workunit [runId,workunitId]=["
							+ workunitKey.getRunInstId()
							+ ","
							+ workunitKey.getWorkunitId() + "]", e);
			// Any failure, including one while posting the next batch or ending the run, sets
			// COMPLETE_FAIL and stores the exception message as an "F" message.
			updateStatus(adminConnection, workunitKey.getRunInstId(),
					ImportResultStatus.COMPLETE_FAIL, e.getMessage(), true);
		} finally {
			if (log.isDebugEnabled()) {
				log
						.debug("WorkflowBean finished processing  [runId,workunitId]=["
								+ workunitKey.getRunInstId()
								+ ","
								+ workunitKey.getWorkunitId() + "]");
			}
			// Closed only after endTheRun or postNextWorkunitSet have used it.
			if (adminConnection != null) {
				try {
					adminConnection.close();
				} catch (SQLException e) {
					log.error(
							"There was an error closing the admin database connection",
							e);
				}
			}
		}
	}

	/**
	 * 
	 * @param adminConnection
	 * @param runInstId
	 * @param newStatus
	 * @param statusMessage
	 * @param addMessage
	 */
	protected void updateStatus(final Connection adminConnection,
			final int runInstId, final ImportResultStatus newStatus,
			final String statusMessage, final boolean addMessage) {
		// Sets the status through a full update of the run record, then stores statusMessage as a
		// single run message on the same connection.
		DAOFactory daoFactory = DAOFactoryLocator.locate();
		XngImportRunDAO importRunDAO = daoFactory
				.getImportRunDAO();
		XngImportRunMessagesDAO messageDAO = daoFactory.getMessageDAO();
		XngImportRun xngImportRun = importRunDAO.get(runInstId, false,
				adminConnection);

		xngImportRun.setStatus(newStatus.toString());
		importRunDAO.update(xngImportRun, adminConnection);

		XngImportRunMessage statusMessage2 = new XngImportRunMessage();
		statusMessage2.setRunInstId(runInstId);
		String messageType;
		// WARNING_DETECTED is stored as type "N"; every other status is stored as "F".
		if (newStatus.equals(ImportResultStatus.WARNING_DETECTED)) {
			messageType = "N";
		} else {
			messageType = "F";
		}
		statusMessage2.setMessageType(messageType);
		statusMessage2.setMessage(statusMessage);
		messageDAO.insert(new XngImportRunMessage[]{statusMessage2}, adminConnection);

	}

	private void postNextWorkunitSet(final int runId,
			final Connection adminConnection, final String dbHost,
			final String dbSchema) throws JMSException, IOException {
		// get a set of workunits to process
		postedWorkunitIds.clear();
		// Clearing the list first means only keys from this batch can be matched by finished.
		DAOFactory daoFactory = DAOFactoryLocator.locate();
		XngImportRunWorkunitDAO workunitDAO = daoFactory.getWorkunitDAO();
		XngImportRunWorkunit[] workUnits = workunitDAO.getLikeFirst(runId,
				adminConnection);

		final JMSQueueUtility workunitQueue = new JMSQueueUtility(
				"xng/jms/queue/obj-sync/import-workunit");

		// A chunk size of 0 or less, which is also the default, means no limit. With 25 workunits
		// and a chunk size of 10, 10 are posted; with 7 workunits and a chunk size of 10, all 7
		// are posted.
		final int chunkSizeValue = Configuration.getInstance().getPropertyAsInt(
				"granite.data.replication.chunk-size", 0);
		int maxReturns;
		if (chunkSizeValue > 0 && workUnits.length >= chunkSizeValue) {
			maxReturns = chunkSizeValue;
		} else {
			maxReturns = workUnits.length;
		}

		// workunits of data type 209 (ParentPathElementSet) are posted one
		// at a time
		if (workUnits.length > 1) {
			XngImportRunWorkunit first = workUnits[0];
			if (first.getDataTypeId() == 209) {
				log.debug("forcing chunking to 1 for ParentPathElementSet");
				maxReturns = 1;
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("Processing " + maxReturns + " workunits out of "
					+ workUnits.length + " for runId : " + runId);
		}
		// Takes the ids of the first maxReturns workunits, in the order the DAO returned them.
		int[] workunitIds = new int[maxReturns];
		for (int i = 0; i < maxReturns; i++) {
			workunitIds[i] = workUnits[i].getWorkunitInstId();
		}

		try {
			// mark the workunits in process before any message is posted
			if (maxReturns > 0) {
				workunitDAO.markInProcess(runId, workunitIds,
						adminConnection);
				for (int i = 0; i < maxReturns; i++) {
					XngImportRunWorkunit workUnit = workUnits[i];
					final ObjectMessage objectMessage = workunitQueue
							.createObjectMessage();
					WorkunitPayload data = new WorkunitPayload();
					// The key carries the host and schema, so finished can pass them on to the
					// next batch.
					WorkunitKey workunitKey = new WorkunitKey(runId, workUnit
							.getWorkunitInstId(), dbHost, dbSchema);
					data.setWorkunitKey(workunitKey);
					data.setWorkflowHandle(getEjbHandle());
					objectMessage.setObject(data);
					if (log.isDebugEnabled()) {
						StringBuffer buffer = new StringBuffer(100);
						buffer.append("Posting Workunit message : ").append(
								NEWLINE);
						buffer.append("Run Id : ")
								.append(workUnit.getRunInstId()).append(NEWLINE);
						buffer.append("Workunit Id : ").append(
								workUnit.getWorkunitInstId()).append(NEWLINE);
						buffer.append("Workunit Data Type: ").append(
								workUnit.getDataTypeId()).append(NEWLINE);
						buffer.append("Db Host : ").append(dbHost).append(
								NEWLINE);
						buffer.append("Db Schema : ").append(dbSchema).append(
								NEWLINE);
						buffer.append("JMS Correlation Id : ").append(
								objectMessage.getJMSCorrelationID()).append(
								NEWLINE);
						log.debug(buffer.toString());
					}
					JMSPublisherLogic.publishQueueMessage(
							"xng/jms/queue/obj-sync/import-workunit",
							objectMessage);

					// A key is added only after its publish succeeds; if a publish throws, the
					// keys already added stay in the list.
					postedWorkunitIds.add(workunitKey);
				}
			}
		} finally {
			// The utility is used only to create messages, since publishing goes through
			// JMSPublisherLogic; it is closed even when marking or publishing fails.
			workunitQueue.close();
		}
	}

	/**
	 * Completes the run: sets its final status and end time and posts a
	 * complete message to the workflow queue.
	 * 
	 * @param runId
	 *            : The run to end
	 * @param connection
	 *            : The connection used for updating end time
	 * @throws JMSException
	 */
	private void endTheRun(final int runId, final Connection connection)
			throws JMSException {
		DAOFactory daoFactory = DAOFactoryLocator.locate();
		XngImportRunDAO importRunDAO = daoFactory.getImportRunDAO();
		XngImportRun xngImportRun = importRunDAO.get(runId, true, connection);
		String currentStatus = xngImportRun.getStatus();
		if (log.isDebugEnabled()) {
			StringBuffer buffer = new StringBuffer(100);
			buffer.append("Run Id : ").append(runId).append(NEWLINE);
			buffer.append("Current Status : ").append(currentStatus).append(
					NEWLINE);
		}
		// Maps the interim status to its final one: IN_PROGRESS or SUBMITTED become COMPLETE_OK,
		// WARNING_DETECTED becomes COMPLETE_WARN, and ERROR_DETECTED becomes COMPLETE_FAIL. Any
		// other status is kept as is, but the end time is still set.
		if (currentStatus.equals(ImportResultStatus.IN_PROGRESS.toString())
				|| currentStatus.equals(ImportResultStatus.SUBMITTED
						.toString())) {
			xngImportRun.setStatus(ImportResultStatus.COMPLETE_OK.toString());
		} else if (currentStatus.equals(ImportResultStatus.WARNING_DETECTED
				.toString())) {
			xngImportRun.setStatus(ImportResultStatus.COMPLETE_WARN.toString());
		} else if (currentStatus.equals(ImportResultStatus.ERROR_DETECTED
				.toString())) {
			xngImportRun.setStatus(ImportResultStatus.COMPLETE_FAIL.toString());
		}
		// The end time is stored as epoch milliseconds.
		xngImportRun.setEndTime(new Date().getTime());
		if (log.isDebugEnabled()) {
			log.debug("Changing status from " + currentStatus + " to "
					+ xngImportRun.getStatus() + " on runId : " + runId);
		}
		try {
			if (log.isDebugEnabled()) {
				log.debug("Using connection " + connection.hashCode() + " to "
						+ connection.getMetaData().getUserName());
			}
			// The run record is updated before the completion message is built, so a failed update
			// means no message is posted.
			importRunDAO.update(xngImportRun, connection);

			// post the complete message to the workflow queue
			final JMSQueueUtility workflowQueue = new JMSQueueUtility(
					"xng/jms/queue/obj-sync/import-workflow");
			try {
			final ObjectMessage objectMessage = workflowQueue
					.createObjectMessage();
			WorkflowPayload data = new WorkflowPayload();
			// The COMPLETE payload identifies the run and carries this workflow's handle.
			data.setMessageType(ImportMessageType.COMPLETE);
			data.setRunId(runId);
			data.setWorkflowHandle(getEjbHandle());
			objectMessage.setObject(data);
			if (log.isDebugEnabled()) {
				StringBuffer buffer = new StringBuffer(100);
				buffer.append("Posting Complete Message :").append(NEWLINE);
				buffer.append("Run Id : ").append(runId).append(NEWLINE);
				buffer.append("JMS Correlation Id: ").append(
						objectMessage.getJMSMessageID()).append(NEWLINE);
			}
			JMSPublisherLogic.publishQueueMessage(
					"xng/jms/queue/obj-sync/import-workflow", objectMessage);
			} finally {
				workflowQueue.close();
			}

		} catch (SQLException e) {
			// SQL, remote and IO failures are wrapped as unchecked exceptions, while JMSException
			// propagates as declared; in finished, both kinds reach the catch that sets
			// COMPLETE_FAIL.
			throw new RuntimeException(e);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private Handle getEjbHandle() {
		return ejbHandle_;
	}

}
