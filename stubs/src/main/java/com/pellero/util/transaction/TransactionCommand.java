/* Stand-in for the inventory server's API: a unit of work run by the transaction utility bean in its own transaction. */
package com.pellero.util.transaction;

public abstract class TransactionCommand {

    public abstract void execute() throws Exception;
}
