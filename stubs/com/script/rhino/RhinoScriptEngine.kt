// Stand-in for com.script.rhino.RhinoScriptEngine (Legado's script engine): evaluates JavaScript with the served Mozilla Rhino.
package com.script.rhino

import com.script.SimpleBindings
import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.Wrapper

object RhinoScriptEngine {

    /**
     * Runs [js] in a fresh scope where every binding is a variable; Java objects are reached through
     * LiveConnect. Returns the script's value unwrapped (undefined gives null).
     */
    fun eval(js: String, bindings: SimpleBindings?): Any? {
        val cx = Context.enter()
        try {
            // Interpreted mode, as on Android where Rhino cannot generate classes
            cx.optimizationLevel = -1
            cx.languageVersion = Context.VERSION_ES6
            val scope = cx.initStandardObjects()
            bindings?.forEach { (name, value) ->
                ScriptableObject.putProperty(scope, name, Context.javaToJS(value, scope))
            }
            return when (val result = cx.evaluateString(scope, js, "script", 1, null)) {
                is Undefined -> null
                is Wrapper -> result.unwrap()
                else -> result
            }
        } finally {
            Context.exit()
        }
    }
}
