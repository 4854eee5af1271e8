package app.function

import core.Function

/**
 * A function taking 8 arguments.
 * @param <T1> the parameter type for 1st argument)
 * @param <T2> the parameter type for 2nd argument)
 * @param <T3> the parameter type for 3rd argument)
 * @param <T4> the parameter type for 4th argument)
 * @param <T5> the parameter type for 5th argument)
 * @param <T6> the parameter type for 6th argument)
 * @param <T7> the parameter type for 7th argument)
 * @param <T8> the parameter type for 8th argument)
 * @param <R> the return type
 */
public interface Function8<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, out R> : Function<R>
