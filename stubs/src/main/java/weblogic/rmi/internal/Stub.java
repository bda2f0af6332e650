/* Stand-in for the application server's class weblogic.rmi.internal.Stub: base class the generated RMI stubs extend; nothing runs through it. */
package weblogic.rmi.internal;

public class Stub
{
    public Stub(StubInfo stubInfo)
    {
    }
}
