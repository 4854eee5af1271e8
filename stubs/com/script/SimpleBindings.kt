// Stand-in for com.script.SimpleBindings (Legado's script bindings): names and values a script sees as variables.
package com.script

class SimpleBindings : HashMap<String, Any?>()
