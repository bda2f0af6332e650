package com.pellero.objsync.services.export;

/**
 * Thrown by an export rule that cannot be applied.
 */
public class RuleException extends Exception
{
  public RuleException(String message)
  {
    super(message);
  }

  public RuleException(Throwable cause)
  {
    super(cause);
  }

  public RuleException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
