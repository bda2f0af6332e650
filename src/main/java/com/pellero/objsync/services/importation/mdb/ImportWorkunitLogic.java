/*
 * Handles one JMS message that names an import workunit. It unpacks a workunit key and a workflow
 * bean handle from the payload, loads the workunit through a remote transaction-manager bean and
 * has that bean import its data. It then stores the imported identifiers in the shared identifier
 * cache and reports the outcome back to the workflow bean. The status, run messages and imported
 * objects start as IN_PROGRESS and empty arrays, and each branch or catch block overwrites them.
 * The finally block reports whatever they hold at that point. Messages that are not object
 * messages carrying a WorkunitPayload are ignored.
 */
package com.pellero.objsync.services.importation.mdb;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.ObjSyncResultContainingException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.cache.IdentifierCache;
import com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager;
import com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome;
import com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow;
import com.pellero.objsync.services.importation.ejb.WorkunitKey;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.util.LoggerFactory;
import com.pellero.util.jms.JMSQueueUtility;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Random;

import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

public class ImportWorkunitLogic implements MessageListener
{
	private static final long serialVersionUID = 20090420L;
	
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ImportWorkunitLogic.class);
	private static final String NEWLINE = System.getProperty("line.separator");
	/**
	 * Seeded from the clock when the class loads and shared by all instances; it only adds jitter
	 * to the retry waits below.
	 */
	private static final Random random = new Random(System.currentTimeMillis());
	
	
	public ImportWorkunitLogic()
	{
	}
	
	public void onMessage(Message message)
	{
		// These defaults reach workflowBean.finished unless a later step replaces them; for
		// example, a WarningImportException changes only the status, so the messages and imported
		// objects keep their earlier values.
		String workunitStatus = ImportResultStatus.IN_PROGRESS.toString();
		JMSQueueUtility queueUtility = null;
		XngImportRunMessage [] messages = new XngImportRunMessage[0];
		XngImportObject[] importedObjects = new XngImportObject[0];
		// Declared outside the try so the outer finally can log them; they stay 0 when the message
		// is not a workunit payload.
		int runId = 0;
		int workunitId = 0;
			
		try
		{
			// Other message or payload types fall through with nothing logged and nothing reported
			// to the workflow.
			if (message instanceof ObjectMessage)
			{
				Serializable payload = ((ObjectMessage) message).getObject();
				if (payload instanceof WorkunitPayload)
				{
					IdentifierCache idCache = IdentifierCache.getInstance(); 
					
					WorkunitPayload messageData = (WorkunitPayload)payload;
					
					WorkunitKey workunitKey = messageData.getWorkunitKey();
					Handle workflowHandle = messageData.getWorkflowHandle();
					
					String dbHost = workunitKey.getDbHost();
					String dbSchema = workunitKey.getDbSchema();
					runId = workunitKey.getRunInstId();
					workunitId = workunitKey.getWorkunitId();
					
					try
					{
						//-----------------------------------------------------------
						// Connect to the remote services
						//-----------------------------------------------------------
						ServiceLocator serviceLocator = 
							XNGServiceLocator.getInstance();
						
						// A failed lookup or create lands in the generic Exception catch below and
						// is reported as ERROR_DETECTED with an "F" message.
						ObjSyncTransactionManagerHome txManagerHome = 
							(ObjSyncTransactionManagerHome)serviceLocator
								.lookUpRemoteHome(ObjSyncTransactionManagerHome.class);
						
						ObjSyncTransactionManager txManagerBean = txManagerHome.create();
						
						
						// The payload carries only the key, so the workunit itself is fetched from
						// the transaction manager.
						Workunit workunit = txManagerBean.getWorkunit(workunitKey);
						
						//---------------------------------------------------------------------
						// Log out a bunch of data for debugging purposes
						//---------------------------------------------------------------------
						if(log.isDebugEnabled())
						{
							StringBuffer buffer = new StringBuffer(100);
							buffer.append("Recieved Workunit Message :").append(NEWLINE);
							buffer.append("Run Id : ").append(runId).append(NEWLINE);
							buffer.append("Workunit Id : ").append(workunitId).append(NEWLINE);
							buffer.append("JMS Correlation Id: ").
								append(message.getJMSMessageID()).append(NEWLINE);
							// An exception from the locator lookup below is only noted in the
							// debug output and does not affect processing of the workunit.
							ImportObject[] data = workunit.getData();
							if(data != null && data.length > 0)
							{
								buffer.append("Data Contents : [").append(NEWLINE);
								for (int i = 0; i < data.length; i++)
								{
									ImportObject importObject = data[i];
									try
									{
										IDLocatorFactory factory = IDLocatorFactory.getInstance();
										IdentifierCacheKey cacheKey = factory.getIDLocator(importObject).getCacheKey();
										buffer.append("Data Object : ").append(cacheKey.toString()).append(NEWLINE);
									}
									catch (Exception e)
									{
										buffer.append("Data Object : <unavailable> ").append(e).append(NEWLINE);
									}
								}
								buffer.append("]").append(NEWLINE);
							}
							log.debug(buffer.toString());
						}
						
						//---------------------------------------------------------------------
						// Process the Workunits
						//---------------------------------------------------------------------
						// If the workunit contains any data then process it otherwise
						// just skip it and post a message back to the main workflow queue
						//---------------------------------------------------------------------
						if(workunit.getData() == null)
						{
							log.error("The Workunit contained no data");
							workunitStatus = ImportResultStatus.ERROR_DETECTED.toString();
							
							XngImportRunMessage nullDataMessage = new XngImportRunMessage();
							nullDataMessage.setRunInstId(runId);
							// "F" marks a failure message; warnings below use "N".
							nullDataMessage.setMessageType("F");
							nullDataMessage.setMessage("The workunit Id : " + 
									workunitId + " contained no data");
							messages = new XngImportRunMessage[]{nullDataMessage};
						}
						else
						{
							// The import runs inside the remote bean; the result carries the
							// imported objects, status, warnings and fail message read below.
							PartialImportResult txImportResults  = 
								txManagerBean.processWorkunits(dbHost, dbSchema, workunit);
							
							importedObjects = txImportResults.getImportedObjects().
								toArray(new XngImportObject[
						       		txImportResults.getImportedObjects().size()]);
							
							// Update the Identifier Cache here
							idCache.putIdentifiers(dbHost, dbSchema, runId, 
								txImportResults.getImportedObjects());
							
			        		ImportResultStatus resultStatus = txImportResults.getStatus();
			        		workunitStatus = txImportResults.getStatus().toString();
		
							// Update the status and send a message to the main workflow queue
							// to note the status of the workunit that just finished.
							if(!resultStatus.equals(ImportResultStatus.IN_PROGRESS))
							{
								if(resultStatus.equals(ImportResultStatus.WARNING_DETECTED) ||
										resultStatus.equals(ImportResultStatus.COMPLETE_WARN))
								{
									List<String> warnings = txImportResults.getWarnings();
									messages = getWarningMessages(warnings, runId);
								}
								else
								{
									messages = getFailMessage(runId, txImportResults, messages);
								}
							}
							else
							{
								messages = new XngImportRunMessage[0];
							}
						}
					}
					catch (WarningImportException e)
					{
						StringBuilder buffer = new StringBuilder(100);
						buffer.append("WarningImportException processing workunit for [runId,workunitId]=[");
						buffer.append(runId).append(",").append(workunitId);
						buffer.append("] : ").append(e.getMessage());
						log.warn(buffer.toString(), e);
						
						workunitStatus = ImportResultStatus.WARNING_DETECTED.toString();
					}
					catch(ObjSyncResultContainingException e)
					{
						// Both the status and the text come from the result the exception carries.
						// Only WARNING_DETECTED builds warning messages; every other status is
						// logged only, so the messages keep their earlier value.
						PartialImportResult result = e.getResult();
						workunitStatus = result.getStatus().toString();
						
						StringBuilder buffer = new StringBuilder(100);
						buffer.append("ObjSyncResultContainingException processing workunit for [runId,workunitId]=[");
						buffer.append(runId).append(",").append(workunitId);
						buffer.append("] : ");
						if (result.getStatus().equals(ImportResultStatus.WARNING_DETECTED))
						{
							List<String> warnings = result.getWarnings();				
							buffer.append("[ ");
							for(String warning : warnings)
							{
								buffer.append(warning).append(NEWLINE);
							}
							buffer.append(" ]");
							messages = getWarningMessages(warnings, runId);
							log.warn(buffer.toString(), e);
						}
						else
						{
							buffer.append(result.getFailMessage());
							log.error(buffer.toString());
						}

					}
					catch (Exception e)
					{
						// The cause chain is searched for a nested ObjSyncException, so the logged
						// text and the "F" message carry its message instead of the wrapper's.
						e = unwrapException(e);
						
						StringBuffer buffer = new StringBuffer(100);
						buffer.append("Exception processing workunit for [runId,workunitId]=[");
						buffer.append(runId).append(",").append(workunitId);
						buffer.append("] : ").append(e.getMessage());
						log.error(buffer.toString(), e);
						workunitStatus = ImportResultStatus.ERROR_DETECTED.toString();
						
						XngImportRunMessage failMessage = new XngImportRunMessage();
						failMessage.setRunInstId(runId);
						failMessage.setMessageType("F");
						failMessage.setMessage(e.getMessage());
						
						messages = new XngImportRunMessage[]{failMessage};
					}
					finally
					{
		    			// This runs after whichever branch or catch above finished, and sends the
		    			// collected status, messages and imported objects to the workflow bean
		    			// behind the handle.
		    			ObjSyncWorkflow workflowBean = (ObjSyncWorkflow)workflowHandle.getEJBObject();
			
						boolean done = false;
						int callCounter = 0;
						// Only a RemoteException is retried, with a wait of 250 to 749 ms each
						// time (nextInt(500) returning 300 gives 550 ms), so 100 attempts can wait
						// up to about 75 seconds. An EJBException or ObjSyncException stops at
						// once. An interrupted sleep leaves the loop through the outer Exception
						// catch.
						while(!done)
						{
							try
							{
								workflowBean.finished(workunitKey, workunitStatus, messages, importedObjects);
								done = true;
							}
							catch (EJBException je)
							{
								log.error("Error executing the workflowBean. No more retries.",je);
								done = true;
							}
							catch (RemoteException e)
							{
								// Sleep for 250 ms plus a random value up to 500 more milliseconds.
								int time = 250 + random.nextInt(500);
								Thread.sleep(time);
								callCounter++;
								if(log.isDebugEnabled())
									log.debug("A concurrency error. Try # " + callCounter + ". Retrying in "
										+ time + " ms");
								
								// The counter is checked after the sleep, so the 100th failure
								// still waits once before the loop gives up.
								if(callCounter >= 100)
								{
									done = true;
									log.error("Error executing the workflowBean. No more retries.",e);
								}
							}
							catch (ObjSyncException e)
							{
								// Do not continue to reapply a workflow that has applied.
								log.error("Error executing the workflowBean. No more retries.",e);
								done = true;
							}
						}
					}
				}
			}
			
		}
		catch (JMSException e)
		{
			// Errors reaching here are only logged, without stack traces, and are not rethrown to
			// the caller.
			log.error("JMS Error : " + e.getMessage());
		}
		catch (Exception e)
		{
			log.error("Unknown Error : " + e.getMessage());
		}
		finally
		{
			if(log.isDebugEnabled())
				log.debug("WorkunitMDB finished processing [runId, workunitId] = [" + runId + ", " + workunitId + "]");
			
			// Clean up anything that is created here.
			if(queueUtility != null)
			{
				try
				{
					queueUtility.close();					
				}
				catch (JMSException e)
				{
					log.error("Error occured while exiting the workunit mdb : ", e);
				}
			}
		}
	}

	/**
	 * Wraps the result's fail message in a single "F" message and returns it as a one-element
	 * array.
	 */
	private XngImportRunMessage[] getFailMessage(int runId,
			PartialImportResult txImportResults,
			XngImportRunMessage[] messages)
	{
		XngImportRunMessage failMessage = new XngImportRunMessage();
		failMessage.setRunInstId(runId);
		failMessage.setMessageType("F");
		failMessage.setMessage(txImportResults.getFailMessage());
		
		messages = new XngImportRunMessage[]{failMessage};
		return messages;
	}

	/**
	 * Builds one "N" message per warning, in list order; an empty list yields an empty array.
	 */
	private XngImportRunMessage[] getWarningMessages(
			List<String> warnings, int runId)
	{
		XngImportRunMessage [] messages = new XngImportRunMessage[warnings.size()];
		for (int i = 0; i < warnings.size(); i++)
		{
			String warning = warnings.get(i);
			XngImportRunMessage warningMessage = new XngImportRunMessage();
			warningMessage.setRunInstId(runId);
			warningMessage.setMessageType("N");
			warningMessage.setMessage(warning);
			messages[i] = warningMessage;	
		}
		return messages;
	}	
	
	/**
	 * Walks the cause chain and returns the first ObjSyncException found, or the original
	 * exception otherwise. The outer exception itself is not tested; returning it covers that case
	 * anyway.
	 */
	private static Exception unwrapException(Exception t)
	{
		log.debug("Unwrapping: " + t.getLocalizedMessage() + ":" + t.toString());
		Throwable t2 = t.getCause();
		int level = 0;
		while(t2 != null)
		{
			log.debug("Unwrapping:[" + level + "]" + t2.getLocalizedMessage() + ":" + t2.toString());
			// The comparison uses the value before the increment. Causes at levels 0 to 10 are
			// checked, and reaching a twelfth cause returns the original, which also stops a
			// cyclic chain.
			if(level++ > 10)
				return t;
			
			if (t2 instanceof ObjSyncException)
				return (ObjSyncException)t2;
			else
				t2 = t2.getCause();
		}
		
		return t;
	}
}
