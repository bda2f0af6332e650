package com.pellero.objsync.util;

import com.pellero.util.logging.LoggingBeanPostProcessor;

/**
 * Allows beans to be proxied to log some more verbose logging
 */
public class LoggingProxyFactory
{
	private static final LoggingBeanPostProcessor postProcessor_;
	/**
	 * One post-processor, built at class load with the ObjSync converters, is shared by every
	 * proxy.
	 */
	static
	{
		postProcessor_ = new LoggingBeanPostProcessor();
		postProcessor_.setStringConverter(ObjSyncStringConverterLocator.locate());
	}
	
	/**
	 * The cast is unchecked. The caller gets whatever the post-processor returns, which may be a
	 * proxy rather than the object itself.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T proxy(final String beanName, final T object)
	{
		return (T) postProcessor_.postProcessAfterInitialization(object, beanName);
	}
}
