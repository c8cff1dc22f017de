package com.jallerex.server

import com.google.gson.reflect.TypeToken

typealias Row = MutableMap<String, Any?>

/** The server replacement's data: tables of rows, seeded from seed.json, kept in memory. */
class Store(private val tables: MutableMap<String, MutableList<Row>>) {

    fun table(name: String): MutableList<Row> = tables.getOrPut(name) { ArrayList() }

    fun find(table: String, key: String, value: Any?): Row? =
        table(table).firstOrNull { it[key]?.toString() == value?.toString() }

    /** The next free integer id of [table]'s [key] column. */
    fun nextId(table: String, key: String = "id"): Int =
        (table(table).maxOfOrNull { it[key]?.toString()?.toDoubleOrNull()?.toInt() ?: 0 } ?: 0) + 1

    fun userByToken(token: String?): Row? =
        if (token.isNullOrEmpty()) null else table("tokens").firstOrNull { it["token"] == token }
            ?.let { find("users", "userId", it["userId"]) }

    /** Signs [user] in: a new token that the app sends back in its Token header. */
    fun signIn(user: Row): String {
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        table("tokens").add(mutableMapOf("token" to token, "userId" to user["userId"]))
        return token
    }

    companion object {
        /** Each area's seed file, seed/<area>.json: {"table": [rows]}; a file may be absent. */
        private val AREAS = listOf("app", "home", "data", "news", "user", "login", "machine", "order", "merchant", "ticket", "shop")

        fun seed(): Store {
            val tables = HashMap<String, MutableList<Row>>()
            for (area in AREAS) {
                val text = Store::class.java.getResourceAsStream("/seed/" + area + ".json")?.readBytes()?.toString(Charsets.UTF_8) ?: continue
                val part: MutableMap<String, MutableList<Row>> =
                    ApiServer.gson.fromJson(text, object : TypeToken<MutableMap<String, MutableList<MutableMap<String, Any?>>>>() {}.type)
                part.forEach { (name, rows) -> tables.getOrPut(name) { ArrayList() }.addAll(rows) }
            }
            // Gson reads every number as a double: whole ones become Int again (Long beyond Int's range).
            tables.values.forEach { rows -> rows.forEach { row -> row.replaceAll { _, v -> whole(v) } } }
            return Store(tables)
        }

        private fun whole(v: Any?): Any? = when (v) {
            is Double -> if (v != Math.floor(v) || v.isInfinite()) v else if (Math.abs(v) <= Int.MAX_VALUE) v.toInt() else v.toLong()
            is MutableList<*> -> v.map { whole(it) }.toMutableList()
            is MutableMap<*, *> -> v.entries.associate { it.key to whole(it.value) }.toMutableMap()
            else -> v
        }
    }
}
