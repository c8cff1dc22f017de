package com.jallerex.kelianmeng

import android.os.Looper
import com.jallerex.server.ApiServer
import com.jallerex.server.Row
import com.jallerex.server.Store
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.SuccinctProgress
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tests' link to the app: one server replacement on 127.0.0.1 for the whole run, at the
 * base-URL setting api.base.url (set by the pom; a free port where none is set), its store seeded
 * and its log cleared afresh for each test (each has its own Application), a signed-in user, and waiting for requests
 * that end on the main thread.
 */
object TestApp {
    /** The app's background work (its requests run on RxJava's io threads) running now ... */
    private val busy = java.util.concurrent.atomic.AtomicInteger()
    /** ... and handed to those threads but not started yet (with the time it was handed over). */
    private val waiting = java.util.concurrent.ConcurrentHashMap<Any, Long>()

    /** [work] as RxJava schedules it, counted from now until it has run. */
    private fun counted(work: () -> Unit): () -> Unit {
        val key = Any()
        waiting[key] = System.nanoTime()
        return {
            busy.incrementAndGet()
            waiting.remove(key)
            try { work() } finally { busy.decrementAndGet() }
        }
    }

    /** No request under way (work dropped unstarted, as by a closed screen, counts for a second only). */
    private fun settled(): Boolean {
        waiting.values.removeIf { System.nanoTime() - it > 1_000_000_000 }
        return busy.get() == 0 && waiting.isEmpty()
    }

    private val started: ApiServer by lazy {
        rx.plugins.RxJavaHooks.setOnScheduleAction { action -> counted(action::call).let { rx.functions.Action0 { it() } } }
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler { run -> counted(run::run).let { Runnable { it() } } }
        val s = ApiServer()
        val port = System.getProperty("api.base.url")?.let { java.net.URI(it).port } ?: 0
        System.setProperty("api.base.url", s.start(port.coerceAtLeast(0)))
        s
    }
    private var app: Any? = null

    val server: ApiServer
        get() {
            val current = RuntimeEnvironment.getApplication()
            if (current !== app) {
                app = current
                // the last test's requests end on its own store first; its progress dialog went with its windows
                quiet()
                runCatching { SuccinctProgress.dismiss() }
                started.store = Store.seed()
                started.log.clear()
            }
            return started
        }

    /** Signs in the seed user with [mobile] the way the login screens do (SP token, userId, isLogin). */
    fun login(mobile: String = "13800000001"): Row {
        val user = server.store.find("users", "mobile", mobile)!!
        val sp = SpUtils.getInstance()
        sp.save(Constants.Token, server.store.signIn(user))
        sp.save(Constants.USERID, user["userId"].toString())
        sp.save(Constants.ISLOGIN, 1)
        return user
    }

    /**
     * Runs the main looper until [done] holds (requests run on other threads), at most [millis]; [done] is
     * asked only when no request is under way and the main looper has run what the last ones handed it.
     */
    fun await(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            val settled = settled()
            shadowOf(Looper.getMainLooper()).idle()
            if (settled && done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    private fun quiet(millis: Long = 5_000) {
        val end = System.currentTimeMillis() + millis
        while (!settled() && System.currentTimeMillis() < end) Thread.sleep(5)
    }

    /** Waits until the server has answered [path] [times] times in all. */
    fun awaitRequest(path: String, times: Int = 1) = await { server.log.count { it.endsWith(" $path") } >= times }
}
