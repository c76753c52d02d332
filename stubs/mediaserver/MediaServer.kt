// Stand-in for the media server, which cannot be had here: a small working replacement on this
// machine's loopback. POST /Sessions/<event>?itemId=&positionMs= with the X-Token header records the
// item's last report ("<event> <positionMs>"); a missing or wrong token is refused (401).
// GET /Sessions?itemId= answers the report held for the item (404 "none" without one).
package mediaserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class MediaServer(private val token: String) : AutoCloseable {
    private val reports = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://${server.address.address.hostAddress}:${server.address.port}"

    init {
        server.createContext("/Sessions") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            val itemId = query["itemId"].orEmpty()
            val (code, body) = when {
                exchange.requestMethod == "GET" -> reports[itemId]?.let { 200 to it } ?: (404 to "none")
                exchange.requestHeaders.getFirst("X-Token") != token -> 401 to "refused"
                else -> {
                    reports[itemId] = exchange.requestURI.path.substringAfterLast("/") + " " + query["positionMs"]
                    200 to "ok"
                }
            }
            if (code == 401) println("media server: refused a report for '$itemId' without a valid token")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
