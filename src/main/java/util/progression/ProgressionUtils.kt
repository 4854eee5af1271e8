/*
 * Finds the last value an Int or Long progression reaches when stepping from start toward end.
 * Both progression functions move end back onto start's step grid using non-negative remainders,
 * and a zero step throws.
 */
package util.progression

private fun positiveModLong(a: Long, b: Long): Long {
    // Kotlin's % keeps the dividend's sign, so -7 % 3 is -1, and adding b gives 2; callers pass a
    // positive b.
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

private fun differenceModuloInt(a: Int, b: Int, c: Int): Int {
    // Reducing both operands first keeps the subtraction within (-c, c), so it cannot overflow
    // before the final reduction.
    return positiveModInt(positiveModInt(a, c) - positiveModInt(b, c), c)
}

    // Last element reached when stepping from start towards end by step.
    @PublishedApi
    internal fun longProgressionLast(start: Long, end: Long, step: Long): Long =
 if (step > 0) {
  if (start < end) end - differenceModuloLong(end, start, step) else end
 } else if (step < 0) {
  if (start > end) end + differenceModuloLong(start, end, -step) else end
 } else throw kotlin.IllegalArgumentException("Step is zero.")

private fun differenceModuloLong(a: Long, b: Long, c: Long): Long {
    return positiveModLong(positiveModLong(a, c) - positiveModLong(b, c), c)
}

private fun positiveModInt(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

// Last element reached when stepping from start towards end by step.
@PublishedApi
internal fun intProgressionLast(start: Int, end: Int, step: Int): Int =
        if (step > 0) {
            // Example: start 1, end 10, step 3 gives difference 0 and returns 10; start 0 gives
            // difference 1 and returns 9.
            if (start < end) end - differenceModuloInt(end, start, step) else end
        } else if (step < 0) {
            // The descending case mirrors this, so start 10, end 0, step -3 returns 1.
            if (start > end) end + differenceModuloInt(start, end, -step) else end
        } else throw kotlin.IllegalArgumentException("Step is zero.")
