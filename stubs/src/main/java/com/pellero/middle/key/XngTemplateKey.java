/* Stand-in for the inventory server's API: key of a template instance (type ids plus instance id). */
package com.pellero.middle.key;

public class XngTemplateKey extends XngInstanceKey {

    private static final long serialVersionUID = 1L;
}
