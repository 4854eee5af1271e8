package app.function

import core.Function

/**
 * A function taking zero arguments.
 * @param <R> the return type
 */
public fun interface Function0<out R> : Function<R> {
  /**
   * Invokes the function.
   */
  public abstract fun invoke(): R
}
