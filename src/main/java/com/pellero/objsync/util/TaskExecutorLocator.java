/*
 * Lazily supplies a Spring TaskExecutor and caches it for later calls. In a mock container, as
 * reported by ObjSyncToolBox, it is a SimpleAsyncTaskExecutor. Otherwise it is a
 * WorkManagerTaskExecutor wrapping the commonj WorkManager found under the configured JNDI name.
 */
package com.pellero.objsync.util;

import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.util.objectlocator.Locator;

import commonj.work.WorkManager;

import javax.naming.InitialContext;

import org.springframework.core.task.SimpleAsyncTaskExecutor;
import org.springframework.core.task.TaskExecutor;
import org.springframework.scheduling.commonj.WorkManagerTaskExecutor;

public class TaskExecutorLocator implements Locator<TaskExecutor>
{
	private final String jndiName_;
	/**
	 * volatile makes an executor assigned by one thread visible to others, but the null check is
	 * not synchronized, so concurrent first calls may each build one.
	 */
	private volatile TaskExecutor taskExecutor_;
	
	public TaskExecutorLocator(final String jndiName)
	{
		jndiName_ = jndiName;
	}
	
	public TaskExecutor locate() throws Exception
	{
		if(taskExecutor_ == null)
		{
			if(ObjSyncToolBox.isInMockContainer())
			{
				taskExecutor_ = new SimpleAsyncTaskExecutor();
			}
			else
			{
				InitialContext context = new InitialContext();
				WorkManager workManager;
				try
				{
					workManager = (WorkManager)context.lookup(jndiName_);
				}
				finally
				{
					// The context is closed whether or not the lookup succeeds. A failed lookup
					// throws and leaves taskExecutor_ null, so the next call tries again.
					context.close();
				}
				WorkManagerTaskExecutor wmExecutor = new WorkManagerTaskExecutor();
				wmExecutor.setWorkManager(workManager);
				taskExecutor_ = wmExecutor;
			}
		}
		
		return taskExecutor_;
	}
}
