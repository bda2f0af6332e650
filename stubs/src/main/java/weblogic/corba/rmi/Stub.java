/* Stand-in for the application server's class weblogic.corba.rmi.Stub: base class the generated IIOP stubs extend; nothing runs through it. */
package weblogic.corba.rmi;

import weblogic.rmi.internal.StubInfo;

public class Stub
{
    public Stub(StubInfo stubInfo)
    {
    }
}
