// Stands in for the absent reader module's application entry: its store opens lazily, so there is nothing to set up.
package io.legado.app

object App {
    fun initApp() {}
}
