/* Stand-in for the application server's class weblogic.ejb.container.internal.MethodDescriptor: type the generated EJB code compiles against; nothing runs through it. */
package weblogic.ejb.container.internal;

public class MethodDescriptor
{
}
