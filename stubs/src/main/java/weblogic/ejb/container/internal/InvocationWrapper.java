/* Stand-in for the application server's class weblogic.ejb.container.internal.InvocationWrapper: signatures the generated EJB code compiles against; nothing runs through it. */
package weblogic.ejb.container.internal;

public class InvocationWrapper
{
    public Object getBean()
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}
