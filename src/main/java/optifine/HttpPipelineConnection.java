package optifine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// One connection to a host: the sender thread writes the queued requests, and each response is read
// as soon as its request is sent
public class HttpPipelineConnection {

	private String host;
	private int port;
	private Proxy proxy;
	private List<HttpPipelineRequest> listRequests = new LinkedList<HttpPipelineRequest>();
	private List<HttpPipelineRequest> listRequestsSend = new LinkedList<HttpPipelineRequest>();
	private Socket socket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	private HttpPipelineSender httpPipelineSender;
	private boolean terminated = false;

	public HttpPipelineConnection(String host, int port, Proxy proxy) {
		this.host = host;
		this.port = port;
		this.proxy = proxy;
		this.httpPipelineSender = new HttpPipelineSender(this);
		this.httpPipelineSender.start();
	}

	public synchronized boolean addRequest(HttpPipelineRequest pr) {
		if (this.terminated) {
			return false;
		}
		this.listRequests.add(pr);
		this.notifyAll();
		return true;
	}

	public synchronized HttpPipelineRequest getNextRequestSend() throws InterruptedException {
		while (this.listRequests.isEmpty()) {
			this.wait();
		}
		HttpPipelineRequest pr = this.listRequests.remove(0);
		this.listRequestsSend.add(pr);
		return pr;
	}

	public String getHost() {
		return this.host;
	}

	public int getPort() {
		return this.port;
	}

	public Proxy getProxy() {
		return this.proxy;
	}

	public synchronized void setSocket(Socket socket) throws IOException {
		this.socket = socket;
		this.inputStream = socket.getInputStream();
		this.outputStream = socket.getOutputStream();
	}

	public synchronized OutputStream getOutputStream() throws IOException {
		if (this.outputStream == null) {
			throw new IOException("Not connected: " + this.host + ":" + this.port);
		}
		return this.outputStream;
	}

	public void onRequestSent(HttpPipelineRequest pr) {
		HttpResponse response;
		try {
			response = this.readResponse(this.inputStream);
		} catch (IOException e) {
			this.terminate(e);
			return;
		}
		synchronized (this) {
			this.listRequestsSend.remove(pr);
		}
		pr.setClosed(true);
		pr.getHttpListener().finished(pr.getHttpRequest(), response);
		String connection = response.getHeader("Connection");
		if (connection != null && connection.equalsIgnoreCase("close")) {
			this.terminate(new IOException("Connection closed by the server"));
		}
	}

	public void onExceptionSend(HttpPipelineRequest pr, Exception e) {
		this.terminate(e);
	}

	// Ends the connection; every request not answered yet fails with the exception
	private void terminate(Exception e) {
		List<HttpPipelineRequest> failed = new ArrayList<HttpPipelineRequest>();
		synchronized (this) {
			if (this.terminated) {
				return;
			}
			this.terminated = true;
			failed.addAll(this.listRequestsSend);
			failed.addAll(this.listRequests);
			this.listRequestsSend.clear();
			this.listRequests.clear();
		}
		this.httpPipelineSender.interrupt();
		try {
			if (this.socket != null) {
				this.socket.close();
			}
		} catch (IOException ex) {
			// already closed
		}
		for (HttpPipelineRequest pr : failed) {
			pr.setClosed(true);
			pr.getHttpListener().failed(pr.getHttpRequest(), e);
		}
	}

	private HttpResponse readResponse(InputStream in) throws IOException {
		String statusLine = readLine(in);
		String[] parts = Config.tokenize(statusLine, " ");
		int status = parts.length < 2 ? -1 : Config.parseInt(parts[1], -1);
		if (status < 0) {
			throw new IOException("Invalid status line: " + statusLine);
		}
		Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		for (String line = readLine(in); line.length() > 0; line = readLine(in)) {
			int pos = line.indexOf(':');
			if (pos > 0) {
				headers.put(line.substring(0, pos).trim(), line.substring(pos + 1).trim());
			}
		}
		byte[] body;
		String length = headers.get("Content-Length");
		String encoding = headers.get("Transfer-Encoding");
		if (length != null) {
			body = readBytes(in, Config.parseInt(length, 0));
		} else if (encoding != null && encoding.equalsIgnoreCase("chunked")) {
			body = readChunked(in);
		} else {
			body = Config.readAll(in);
			headers.put("Connection", "close");
		}
		return new HttpResponse(status, statusLine, headers, body);
	}

	private static byte[] readChunked(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		while (true) {
			String line = readLine(in);
			int pos = line.indexOf(';');
			int size = Integer.parseInt((pos < 0 ? line : line.substring(0, pos)).trim(), 16);
			if (size <= 0) {
				break;
			}
			out.write(readBytes(in, size));
			readLine(in);
		}
		for (String line = readLine(in); line.length() > 0; line = readLine(in)) {
			// trailer lines are skipped
		}
		return out.toByteArray();
	}

	private static byte[] readBytes(InputStream in, int length) throws IOException {
		byte[] bytes = new byte[length];
		int pos = 0;
		while (pos < length) {
			int len = in.read(bytes, pos, length - pos);
			if (len < 0) {
				throw new IOException("Connection closed after " + pos + " of " + length + " bytes");
			}
			pos += len;
		}
		return bytes;
	}

	// One line of the response head, without its line end
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != '\n') {
			if (b < 0) {
				throw new IOException("Connection closed");
			}
			out.write(b);
		}
		String line = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
		return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
	}

}
