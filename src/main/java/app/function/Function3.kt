package app.function

import core.Function

/**
 * A function taking 3 arguments.
 * @param <T1> the parameter type for 1st argument)
 * @param <T2> the parameter type for 2nd argument)
 * @param <T3> the parameter type for 3rd argument)
 * @param <R> the return type
 */
public interface Function3<in T1, in T2, in T3, out R> : Function<R> {
  /**
   * Invokes the function with arguments 1-3
   * @param arg1 argument 1
   * @param arg2 argument 2
   * @param arg3 argument 3
   */
  public abstract fun invoke(arg1: T1, arg2: T2, arg3: T3): R
}
