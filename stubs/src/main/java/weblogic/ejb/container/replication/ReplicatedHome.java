/* Stand-in for the application server's interface weblogic.ejb.container.replication.ReplicatedHome: marker a generated home stub implements; nothing runs through it. */
package weblogic.ejb.container.replication;

public interface ReplicatedHome
{
}
