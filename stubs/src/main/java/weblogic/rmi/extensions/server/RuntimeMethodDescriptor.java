/* Stand-in for the application server's interface weblogic.rmi.extensions.server.RuntimeMethodDescriptor: type the generated RMI stubs compile against; nothing runs through it. */
package weblogic.rmi.extensions.server;

public interface RuntimeMethodDescriptor
{
}
