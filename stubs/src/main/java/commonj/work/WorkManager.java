/* Stand-in for the application server's interface commonj.work.WorkManager: type the module looks up in JNDI and hands to the framework's executor; nothing runs through it. */
package commonj.work;

public interface WorkManager
{
}
