/*
 * Exports one site template by its instance id: the key's id is passed to a site template session
 * bean created from a remote home, and the bean's item is returned as the exported object. Any
 * failure inside the bean call is logged and rethrown as an ExportException with a localized
 * message.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.SiteTemplate;
import com.pellero.middle.session.SiteTemplateHome;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

/**
 * This class is used to find a specific site template configuration and
 * return it for propagation to other databases.
 */
public final class SiteTemplateExportHandler implements ExportHandler {
	/**
	 * Shared by all calls; used only on the failure path.
	 */
	private static final LoggerFactory.Logger log = LoggerFactory
			.getLogger(SiteTemplateExportHandler.class);

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
			throws ExportException {

		ServiceLocator serviceLocator = XNGServiceLocator.getInstance();

		SiteTemplateHome siteTemplateHome = (SiteTemplateHome) serviceLocator
				.lookUpRemoteHome(SiteTemplateHome.class);

		// The key must be an XngInstanceKey; a different key type throws ClassCastException here,
		// outside the try, so it is neither logged nor wrapped.
		XngInstanceKey xngInstanceKey = (XngInstanceKey) dataKey;
		int templateInstId = xngInstanceKey.getInstId();

		try {
			// A new bean is created on every call and not kept, so nothing is shared between
			// exports.
			SiteTemplate siteTpltBean = siteTemplateHome.create();
			SiteTemplateItem item = siteTpltBean.getItem(connection
					.getClientSession(), templateInstId);
			return item;
		} catch (Exception e) {
			// The slot template and UDC instance handlers use this same error id; the three differ
			// only in the type label passed as the first message argument.
			long errorId = -281380485922784L;

			// The message arguments are the type label, the template id and the cause's message,
			// localized with the connection's locale.
			String errorMessage = ExceptionToolBox
					.getLocalizedErrorMessage(
							errorId,
							new String[] { "Site Template", Integer.toString(templateInstId),
									e.getMessage() },
							connection.getLocale());

			ExportException exception = new ExportException(errorMessage, e, errorId);

			log.error(errorMessage, exception);

			// Logging happens before the throw, so callers that log again record the failure
			// twice.
			throw exception;
		}
	}

}
