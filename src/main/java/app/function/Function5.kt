package app.function

import core.Function

/**
 * A function taking 5 arguments.
 * @param <T1> the parameter type for 1st argument)
 * @param <T2> the parameter type for 2nd argument)
 * @param <T3> the parameter type for 3rd argument)
 * @param <T4> the parameter type for 4th argument)
 * @param <T5> the parameter type for 5th argument)
 * @param <R> the return type
 */
public interface Function5<in T1, in T2, in T3, in T4, in T5, out R> : Function<R> {
  /**
   * Invokes the function with arguments 1-5
   * @param arg1 argument 1
   * @param arg2 argument 2
   * @param arg3 argument 3
   * @param arg4 argument 4
   * @param arg5 argument 5
   */
  public abstract fun invoke(
    arg1: T1,
    arg2: T2,
    arg3: T3,
    arg4: T4,
    arg5: T5
  ): R
}
