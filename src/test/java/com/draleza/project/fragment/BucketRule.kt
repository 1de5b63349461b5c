/*
 * JUnit rule that, before each test, starts an HTTP server on a free local port that serves the
 * files under stubs/bucket (relative to the working directory), and points CloudStorageManager's
 * base URL at it; after the test it stops the server. Its await pumps the main looper while
 * background work that fetches from this server runs, so tests wait on visible state instead of on
 * fixed delays.
 */
package com.draleza.project.fragment

import android.os.Looper
import androidx.core.content.FileProvider
import com.draleza.project.managers.backblaze.CloudStorageManager
import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

/** Serves stubs/bucket on 127.0.0.1 and points CloudStorageManager at it. */
class BucketRule : ExternalResource() {
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address when the
     * base URL is set.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    override fun before() {
        // FileProvider keeps each authority's roots in a static cache: drop the previous test's files dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The request path, stripped of its leading slash, names a file under stubs/bucket;
        // anything that is not a regular file gets a 404 with no body (length -1).
        server.createContext("/") { exchange ->
            val file = File("stubs/bucket", exchange.requestURI.path.removePrefix("/"))
            if (!file.isFile) exchange.sendResponseHeaders(404, -1) else {
                // The ETag is built from the modification time and length, so it changes whenever
                // a stub file is edited.
                exchange.responseHeaders.add("ETag", "${file.lastModified()}-${file.length()}")
                // HEAD gets the headers with length -1 and no body; GET gets the whole file in one
                // write.
                exchange.sendResponseHeaders(200, if (exchange.requestMethod == "HEAD") -1 else file.length())
                if (exchange.requestMethod != "HEAD") exchange.responseBody.write(file.readBytes())
            }
            exchange.close()
        }
        server.start()
        CloudStorageManager.baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    /**
     * stop(0) closes the server without waiting for open exchanges.
     */
    override fun after() = server.stop(0)

    /** Runs the main looper until [done] holds (background downloads finish meanwhile). */
    fun await(done: () -> Boolean) {
        // Waiting is capped at 30 seconds, and a timeout does not fail here: the loop simply ends,
        // and the caller's own assertions decide the outcome.
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle runs what the final background step posted; await { true } therefore
        // amounts to a single idle pass.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
