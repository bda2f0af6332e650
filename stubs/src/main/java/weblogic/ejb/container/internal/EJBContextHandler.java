/* Stand-in for the application server's class weblogic.ejb.container.internal.EJBContextHandler: signatures the generated EJB code compiles against; nothing runs through it. */
package weblogic.ejb.container.internal;

public class EJBContextHandler
{
    public EJBContextHandler(MethodDescriptor methodDescriptor, Object[] args)
    {
    }
}
