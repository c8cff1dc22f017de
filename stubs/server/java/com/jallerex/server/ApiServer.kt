package com.jallerex.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Replacement of the app's server, for runs and tests on this machine (the real one can't be had).
 * It listens on 127.0.0.1, decodes the `data` parameter the app's request interceptor makes
 * (ServerCipher), finds the user by the Token header, and answers BaseBean envelopes
 * ({status, message, data | datas}) computed by the routes from the request and its in-memory
 * Store, seeded from seed.json. Each area adds its routes in its own file (AppRoutes.kt, …).
 */
class ApiServer(store: Store = Store.seed()) {

    /** What areas do to each freshly seeded store before it serves ([seeded]). */
    private val seeders = ArrayList<(Store) -> Unit>()
    /** The data; a store put in later (the tests' fresh seed for each test) gets the areas' [seeded] steps too. */
    var store: Store = store
        set(value) {
            seeders.forEach { it(value) }
            field = value
        }
    private val routes = HashMap<String, (Call) -> Map<String, Any?>>()
    /** Paths answered with an HTML page instead of an envelope. */
    private val pages = HashMap<String, (Store) -> String>()
    private var server: HttpServer? = null
    /** Requests served so far, as "METHOD path", newest last. */
    val log: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    init {
        appRoutes()
        homeRoutes()
        dataRoutes()
        newsRoutes()
        userRoutes()
        loginRoutes()
        machineRoutes()
        orderRoutes()
        merchantRoutes()
        ticketRoutes()
        shopRoutes()
    }

    /** Runs [step] on the store now and on every store put in later. */
    fun seeded(step: (Store) -> Unit) {
        seeders.add(step)
        step(store)
    }

    fun route(path: String, handler: (Call) -> Map<String, Any?>) {
        routes[path.trimStart('/')] = handler
    }

    fun htmlRoute(path: String, handler: (Store) -> String) {
        pages[path.trimStart('/')] = handler
    }

    /** Starts on 127.0.0.1 (port 0 takes a free one) and returns the base URL, ending with "/". */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "api-server").apply { isDaemon = true } }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        log.add("${exchange.requestMethod} $path")
        pages[path]?.let { page -> return send(exchange, "text/html", synchronized(store) { page(store) }.toByteArray(Charsets.UTF_8)) }
        val reply: Map<String, Any?> = try {
            val call = Call(this, exchange.requestMethod, path, params(exchange.requestURI.rawQuery),
                exchange.requestHeaders.getFirst("Token"), exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val handler = routes[path] ?: throw Reply(404, "接口不存在: $path")
            synchronized(store) { handler(call) }
        } catch (r: Reply) {
            mapOf("status" to r.status, "message" to r.message)
        } catch (e: Exception) {
            mapOf("status" to 500, "message" to (e.message ?: e.toString()))
        }
        send(exchange, "application/json", gson.toJson(reply).toByteArray(Charsets.UTF_8))
    }

    private fun send(exchange: HttpExchange, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The query's parameters: those sealed in `data` and any plain ones. */
    private fun params(rawQuery: String?): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            val value = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            if (name == "data") {
                val json = ServerCipher.decrypt(value)
                val map: Map<String, Any?> = gson.fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)
                map.forEach { (k, v) -> result[k] = v?.toString() ?: "" }
            } else {
                result[name] = value
            }
        }
        return result
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
    }
}

/** A failed request: the envelope's status and message. */
class Reply(val status: Int, override val message: String) : Exception(message)

/** One request, with helpers for the routes. */
class Call(val server: ApiServer, val method: String, val path: String, val params: Map<String, String>,
           val token: String?, val body: String) {
    val store get() = server.store

    fun str(name: String, default: String = ""): String = params[name] ?: default
    fun int(name: String, default: Int = 0): Int = params[name]?.toDoubleOrNull()?.toInt() ?: default
    fun need(name: String): String = params[name]?.takeIf { it.isNotBlank() } ?: throw Reply(404, "缺少参数$name")

    /** The signed-in user, or a 401 reply that sends the app to the login screen. */
    fun user(): Row = store.userByToken(token) ?: throw Reply(401, "请重新登录")
    fun userOrNull(): Row? = store.userByToken(token)

    /** Page [pageNumber] (from 1) of [rows], [pageSize] a page. */
    fun <T> page(rows: List<T>, sizeName: String = "pageSize", numberName: String = "pageNumber"): List<T> {
        val size = int(sizeName, 10).coerceAtLeast(1)
        val number = int(numberName, 1).coerceAtLeast(1)
        return rows.drop((number - 1) * size).take(size)
    }
}

fun ok(message: String = "成功"): Map<String, Any?> = mapOf("status" to 200, "message" to message)
fun ok(data: Any?, message: String = "成功"): Map<String, Any?> = mapOf("status" to 200, "message" to message, "data" to data)
fun okList(datas: List<Any?>, message: String = "成功"): Map<String, Any?> =
    mapOf("status" to 200, "message" to message, "datas" to datas)
