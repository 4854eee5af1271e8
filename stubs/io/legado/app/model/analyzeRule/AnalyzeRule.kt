// Stands in for the absent reader module (io.legado.app): source rules, JSON paths ("$.a[*].b") or regex (":re" lists, "$1" fields).
package io.legado.app.model.analyzeRule

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class AnalyzeRule(content: Any?) {

    private val content: Any? = (content as? String)?.trim()?.let {
        if (it.startsWith("{") || it.startsWith("[")) runCatching { JSONTokener(it).nextValue() }.getOrNull() ?: it else it
    } ?: content

    fun getElements(rule: String?): List<Any> = when {
        rule.isNullOrBlank() -> emptyList()
        rule.startsWith(":") -> Regex(rule.substring(1)).findAll(content.toString()).toList()
        rule.startsWith("$") -> jsonPath(rule).flatMap { node ->
            if (node is JSONArray) (0 until node.length()).map { node.get(it) } else listOf(node)
        }
        else -> emptyList()
    }

    fun getString(rule: String?): String? = when {
        rule.isNullOrBlank() -> null
        content is MatchResult && Regex("\\$\\d").containsMatchIn(rule) ->
            Regex("\\$(\\d)").replace(rule) { content.groupValues.getOrNull(it.groupValues[1].toInt()).orEmpty() }
        rule.startsWith(":") -> Regex(rule.substring(1)).find(content.toString())?.let { it.groups[1]?.value ?: it.value }
        rule.startsWith("$") -> jsonPath(rule).takeIf { it.isNotEmpty() }?.joinToString("\n")
        else -> null
    }?.trim()

    fun getStrings(rule: String?): List<String> = getElements(rule).map { it.toString() }

    private fun jsonPath(path: String): List<Any> {
        var nodes = listOfNotNull(content)
        Regex("""\.([^.\[]+)|\[(\*|\d+)]""").findAll(path.substring(1)).forEach { step ->
            val key = step.groupValues[1]
            nodes = nodes.flatMap { node ->
                when {
                    key.isNotEmpty() -> listOfNotNull((node as? JSONObject)?.opt(key))
                    step.groupValues[2] == "*" -> (node as? JSONArray)?.let { a -> (0 until a.length()).map { a.get(it) } }.orEmpty()
                    else -> listOfNotNull((node as? JSONArray)?.opt(step.groupValues[2].toInt()))
                }
            }
        }
        return nodes.filter { it != JSONObject.NULL }
    }
}
