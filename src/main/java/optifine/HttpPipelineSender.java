/*
 * Runs as a thread that opens a socket for one pipelined HTTP connection and then keeps writing
 * that connection's queued requests to it. run first calls connect, which builds the socket from
 * the connection's host, port and proxy and stores it on the connection. It then loops: take the
 * next request, write its request line, header lines and closing line as bytes, and report it as
 * sent. Every separator, the charset name and the thread name come from stringTable, looked up
 * through intTable. The static block must fill intTable before stringTable, since every string
 * slot is addressed through it.
 */
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpPipelineSender extends Thread {
    /**
     * The connection this thread serves; it is the source of the address, the request queue and
     * the output stream, and receives the sent and failure callbacks.
     */
    private HttpPipelineConnection httpPipelineConnection = null;
    private static int[] intTable;
    private static String[] stringTable;
    /**
     * Set once in the static block from stringTable at the index held in intTable[0].
     */
    private static final String CRLF;
    /**
     * Charset used by write to turn each piece of request text into bytes; its name is read from
     * the string table.
     */
    private static Charset ASCII;

    private static boolean isZero(int n10) {
        return n10 == 0;
    }

    // Index 3 holds the socket connect timeout
    private static void initIntTable() {
        // The table has slots 0 to 10: slot 10 sizes the string table, and slot 9 is both a string
        // index and the DES key length.
        intTable = new int[11];
        HttpPipelineSender.intTable[0] = (85 + 75 - 153 + 134 ^ 77 + 150 - 84 + 54) & (0xc9 ^ 0x9e ^ (0x6f ^ 0x70) ^ -" ".length());
        HttpPipelineSender.intTable[1] = " ".length();
        HttpPipelineSender.intTable[2] = "  ".length();
        HttpPipelineSender.intTable[3] = -(~0x59c1 & 0x7de7) & (~0x810 & 0x3fbd);
        HttpPipelineSender.intTable[4] = "   ".length();
        HttpPipelineSender.intTable[5] = (0x45 ^ 0x41);
        HttpPipelineSender.intTable[6] = (0x6C ^ 0x69);
        HttpPipelineSender.intTable[7] = (0x36 ^ 0x30);
        HttpPipelineSender.intTable[8] = 123 + 60 - 118 + 64 ^ 59 + 93 - 84 + 66;
        HttpPipelineSender.intTable[9] = (0xB9 ^ 0xB1);
        HttpPipelineSender.intTable[10] = 0x9f ^ 0x96;
    }

    public HttpPipelineSender(final HttpPipelineConnection httpPipelineConnection) {
        // The thread name is a string table entry, so the static block must already have run,
        // which class loading guarantees.
        super(HttpPipelineSender.stringTable[HttpPipelineSender.intTable[2]]);
        this.httpPipelineConnection = null;
        this.httpPipelineConnection = httpPipelineConnection;
    }

    private void connect() throws IOException {
        final String host = this.httpPipelineConnection.getHost();
        final int port = this.httpPipelineConnection.getPort();
        final Proxy proxy = this.httpPipelineConnection.getProxy();
        // The socket is built on the connection's proxy, so the connect below goes through it when
        // one is set.
        final Socket socket = new Socket(proxy);
        socket.connect(new InetSocketAddress(host, port), HttpPipelineSender.intTable[3]);
        // The socket is handed to the connection before run asks it for an output stream.
        this.httpPipelineConnection.setSocket(socket);
    }

    @Override
    public void run() {
        // This stays null until the first request is taken, so a failure inside connect reaches
        // onExceptionSend with a null request.
        HttpPipelineRequest nextRequestSend = null;
        try {
            this.connect();
            // Thread.interrupted clears the flag as it reads it; the loop ends on the first check
            // after an interrupt.
            while (!isNonZero(Thread.interrupted() ? 1 : 0)) {
                nextRequestSend = this.httpPipelineConnection.getNextRequestSend();
                final HttpRequest httpRequest = nextRequestSend.getHttpRequest();
                final OutputStream outputStream = this.httpPipelineConnection.getOutputStream();
                this.writeRequest(httpRequest, outputStream);
                // Reported only after writeRequest has written the whole request without error.
                this.httpPipelineConnection.onRequestSent(nextRequestSend);
            }
        } catch (InterruptedException ex) {
        } catch (Exception ex2) {
            // Any other exception ends the thread and is passed on with the request that was in
            // progress when it occurred.
            this.httpPipelineConnection.onExceptionSend(nextRequestSend, ex2);
        }
    }

    private void writeRequest(final HttpRequest httpRequest, final OutputStream outputStream) throws IOException {
        // The request line is method, separator, file, separator, protocol, then a line ending,
        // with each separator taken from the string table.
        final String requestLine = httpRequest.getMethod() + HttpPipelineSender.stringTable[HttpPipelineSender.intTable[4]] + httpRequest.getFile() + HttpPipelineSender.stringTable[HttpPipelineSender.intTable[5]] + httpRequest.getHttp() + HttpPipelineSender.stringTable[HttpPipelineSender.intTable[6]];
        this.write(outputStream, requestLine);
        final Map<String, String> headers = httpRequest.getHeaders();
        final Iterator<String> iterator = headers.keySet().iterator();
        // Headers are written in the map's own iteration order, so a LinkedHashMap keeps insertion
        // order on the wire.
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final String name = iterator.next();
            // The value is looked up again by name through getHeaders, one line per header.
            this.write(outputStream, name + HttpPipelineSender.stringTable[HttpPipelineSender.intTable[7]] + httpRequest.getHeaders().get(name) + HttpPipelineSender.stringTable[HttpPipelineSender.intTable[8]]);
        }
        // A final string is written after the headers to close the header block.
        this.write(outputStream, HttpPipelineSender.stringTable[HttpPipelineSender.intTable[9]]);
    }

    private void write(final OutputStream outputStream, final String s) throws IOException {
        // String.getBytes(Charset) replaces characters that the charset cannot map instead of
        // throwing.
        outputStream.write(s.getBytes(HttpPipelineSender.ASCII));
    }

    static {
        // Order matters: the string table and both constants below are indexed through intTable.
        initIntTable();
        initStringTable();
        CRLF = HttpPipelineSender.stringTable[HttpPipelineSender.intTable[0]];
        HttpPipelineSender.ASCII = Charset.forName(HttpPipelineSender.stringTable[HttpPipelineSender.intTable[1]]);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static void initStringTable() {
        // The string table is sized from intTable[10]; slot 3 is never filled here and stays null.
        stringTable = new String[HttpPipelineSender.intTable[10]];
        stringTable[HttpPipelineSender.intTable[0]] = decodeXorBase64("", "");
        stringTable[HttpPipelineSender.intTable[1]] = decodeXorBase64("", "");
        stringTable[HttpPipelineSender.intTable[2]] = decodeXorBase64("", "");
        stringTable[HttpPipelineSender.intTable[4]] = decryptDes("", "");
        stringTable[HttpPipelineSender.intTable[5]] = decryptAes("", "");
        stringTable[HttpPipelineSender.intTable[6]] = decodeXorBase64("", "");
        stringTable[HttpPipelineSender.intTable[7]] = decodeXorBase64("", "");
        stringTable[HttpPipelineSender.intTable[8]] = decryptAes("", "");
        stringTable[HttpPipelineSender.intTable[9]] = decryptDes("", "");
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decodeXorBase64(String src, final String s) {
        // The Base64 input is decoded to UTF-8 text first, and the XOR then works on chars, not
        // bytes.
        src = new String(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        // The key index starts at intTable[0] and wraps modulo the key length, so a non-empty text
        // needs a non-empty key.
        int n = HttpPipelineSender.intTable[0];
        for (char c : src.toCharArray()) {
            sb.append((char) (c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(final String text, final String password) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("");
            final String s = "DES";
            // The digest of the password is cut or zero-padded by Arrays.copyOf to the length in
            // intTable[9] to form the DES key.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(instance.digest(password.getBytes(StandardCharsets.UTF_8)), HttpPipelineSender.intTable[9]), s);
            final Cipher instance2 = Cipher.getInstance(s);
            instance2.init(HttpPipelineSender.intTable[2], key);
            return new String(instance2.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure is printed and turned into null, so a table entry can be null.
            return null;
        }
    }

    private static String decryptAes(final String text, final String password) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("");
            // Unlike the DES variant, the whole digest is used as the key, without trimming.
            final SecretKeySpec key = new SecretKeySpec(instance.digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance2 = Cipher.getInstance("");
            instance2.init(HttpPipelineSender.intTable[2], key);
            return new String(instance2.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
