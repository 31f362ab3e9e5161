/*
 * Starts a JDK HttpServer on a free local port before each test and stops it after, serving the
 * same bytes once with a declared length and once chunked, plus a 404 path, to check that
 * HttpUtils.get returns the whole body either way and throws IOException on an error status.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HttpUtilsTest {

	private static final byte[] CAPE = "cape bytes".getBytes(StandardCharsets.US_ASCII);
	private HttpServer server;
	private String base;

	@BeforeEach
	void startLocalServer() throws IOException {
		// Port 0 lets the system pick a free port, read back into base once the server has
		// started.
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		this.server.createContext("/sized", exchange -> {
			exchange.sendResponseHeaders(200, CAPE.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(CAPE);
			}
		});
		this.server.createContext("/chunked", exchange -> {
			// A length of 0 makes the server send the body chunked, and the flush between the
			// writes splits it into two pieces.
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(CAPE, 0, 4);
				out.flush();
				out.write(CAPE, 4, CAPE.length - 4);
			}
		});
		this.server.createContext("/missing", exchange -> {
			// A length of -1 sends no body at all.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		this.server.start();
		this.base = "http://127.0.0.1:" + this.server.getAddress().getPort();
	}

	@AfterEach
	void stopLocalServer() {
		// A delay of 0 stops the server at once, before the next test starts another.
		this.server.stop(0);
	}

	@Test
	void getReturnsTheBodyWithOrWithoutALength() throws IOException {
		assertArrayEquals(CAPE, HttpUtils.get(this.base + "/sized"));
		assertArrayEquals(CAPE, HttpUtils.get(this.base + "/chunked"));
	}

	@Test
	void getFailsOnAnErrorStatus() {
		assertThrows(IOException.class, () -> HttpUtils.get(this.base + "/missing"));
	}
}
