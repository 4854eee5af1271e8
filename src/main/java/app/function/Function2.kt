package app.function

import core.Function

/**
 * A function taking 2 arguments.
 * @param <T1> the parameter type for 1st argument)
 * @param <T2> the parameter type for 2nd argument)
 * @param <R> the return type
 */
public interface Function2<in T1, in T2, out R> : Function<R> {
  /**
   * Invokes the function with arguments 1-2
   * @param arg1 argument 1
   * @param arg2 argument 2
   */
  public abstract fun invoke(arg1: T1, arg2: T2): R
}
