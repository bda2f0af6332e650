/* Stand-in for the application server's interface weblogic.ejb.EJBObject: marker the generated EJB objects implement; nothing runs through it. */
package weblogic.ejb;

public interface EJBObject
{
}
