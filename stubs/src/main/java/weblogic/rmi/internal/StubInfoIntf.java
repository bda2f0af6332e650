/* Stand-in for the application server's interface weblogic.rmi.internal.StubInfoIntf: signatures the generated RMI stubs compile against; nothing runs through it. */
package weblogic.rmi.internal;

public interface StubInfoIntf
{
    StubInfo getStubInfo();
}
