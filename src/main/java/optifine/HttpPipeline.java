package optifine;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

// HTTP requests sent over one kept connection per host, port and proxy
public class HttpPipeline {

	private static Map<String, HttpPipelineConnection> mapConnections = new HashMap<String, HttpPipelineConnection>();

	public static byte[] get(String urlStr, Proxy proxy) throws IOException {
		HttpRequest request = makeRequest(urlStr, proxy);
		HttpResponse response = executeRequest(request);
		if (response.getStatus() / 100 != 2) {
			throw new IOException("HTTP response: " + response.getStatus());
		}
		return response.getBody();
	}

	private static HttpRequest makeRequest(String urlStr, Proxy proxy) throws IOException {
		URL url = new URL(urlStr);
		if (!url.getProtocol().equals("http")) {
			throw new IOException("Only http is supported: " + url);
		}
		String file = url.getFile();
		if (file.isEmpty()) {
			file = "/";
		}
		String host = url.getHost();
		int port = url.getPort() > 0 ? url.getPort() : 80;
		Map<String, String> headers = new LinkedHashMap<String, String>();
		headers.put("Host", port == 80 ? host : host + ":" + port);
		headers.put("Connection", "keep-alive");
		return new HttpRequest(host, port, proxy, HttpRequest.METHOD_GET, file, HttpRequest.HTTP_1_1, headers, null);
	}

	private static HttpResponse executeRequest(HttpRequest request) throws IOException {
		final CompletableFuture<HttpResponse> result = new CompletableFuture<HttpResponse>();
		HttpListener listener = new HttpListener() {
			@Override
			public void finished(HttpRequest req, HttpResponse resp) {
				result.complete(resp);
			}

			@Override
			public void failed(HttpRequest req, Exception e) {
				result.completeExceptionally(e);
			}
		};
		addRequest(new HttpPipelineRequest(request, listener));
		try {
			return result.get();
		} catch (InterruptedException e) {
			throw new IOException("Interrupted", e);
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			if (cause instanceof IOException) {
				throw (IOException) cause;
			}
			throw new IOException(cause);
		}
	}

	private static synchronized void addRequest(HttpPipelineRequest pr) {
		HttpRequest request = pr.getHttpRequest();
		String key = request.getHost() + ":" + request.getPort() + ":" + request.getProxy();
		HttpPipelineConnection connection = mapConnections.get(key);
		if (connection == null || !connection.addRequest(pr)) {
			connection = new HttpPipelineConnection(request.getHost(), request.getPort(), request.getProxy());
			mapConnections.put(key, connection);
			connection.addRequest(pr);
		}
	}

}
