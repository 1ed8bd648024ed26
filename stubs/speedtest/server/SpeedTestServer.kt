// Stand-in, on this machine, for the speed-test endpoints that SpeedTestEngine calls when the system
// property "speedtest.server" points at it: /__down?bytes=N sends N bytes, /__up reads the uploaded
// body, / answers the caller's address (as api.ipify.org) and /org an organisation name worked out
// from the caller's address (as ipapi.co/org).
package speedtest.server

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class SpeedTestServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val caller = exchange.remoteAddress.address
            val body = when (exchange.requestURI.path) {
                "/__down" -> ByteArray(Regex("bytes=(\\d+)").find(exchange.requestURI.query ?: "")?.groupValues?.get(1)?.toInt() ?: 0)
                "/__up" -> exchange.requestBody.use { it.readBytes().size.toString().toByteArray() }
                "/org" -> organisation(caller).toByteArray()
                else -> caller.hostAddress.toByteArray()
            }
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    fun stop() = server.stop(0)

    companion object {
        /** The kind of network and its /16 prefix, e.g. "Loopback network 127.0.0.0/16". */
        fun organisation(address: InetAddress): String {
            val kind = when {
                address.isLoopbackAddress -> "Loopback network"
                address.isSiteLocalAddress || address.isLinkLocalAddress -> "Private network"
                else -> "Public network"
            }
            val bytes = address.address
            return "$kind ${bytes[0].toInt() and 0xff}.${bytes[1].toInt() and 0xff}.0.0/16"
        }

        @JvmStatic
        fun main(args: Array<String>) {
            println(SpeedTestServer(args.firstOrNull()?.toInt() ?: 8080).url)
        }
    }
}
