/**
 * Sets the default XML namespace for JAXB-bound types in this package.
 */
@XmlSchema(namespace = "http://www.vendor.example/granite/obj-sync/data")
package com.pellero.objsync.data.transport;

import javax.xml.bind.annotation.XmlSchema;
