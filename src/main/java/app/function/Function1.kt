package app.function

import core.Function

/**
 * A function taking 1 arguments.
 * @param <T1> the parameter type for 1st argument)
 * @param <R> the return type
 */
public interface Function1<in T1, out R> : Function<R> {
  /**
   * Invokes the function with argument 1
   * @param arg1 argument 1
   */
  public abstract fun invoke(arg1: T1): R
}
