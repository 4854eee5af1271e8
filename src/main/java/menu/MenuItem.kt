/*
 * Pairs a menu entry's title and index with a zero-argument action.
 */
package menu

import app.function.Function0

class MenuItem(
  val title: String,
  val index: Int,
  public val action: Function0<Any>
)
