/*
 * Holds one outgoing HTTP request: target host, port and proxy, method, file, protocol string,
 * headers, body bytes and a redirect count. The constructor stores the values it is given, and the
 * getters return those same references. The method and protocol constants are filled once in the
 * static block from a string table. That table is built by the three decoding helpers and
 * addressed through intTable, so initIntTable must run first.
 */
package optifine;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpRequest {
    public static final String METHOD_HEAD;
    public static final String HTTP_1_1;
    public static final String METHOD_POST;
    public static final String HTTP_1_0;
    private String host;
    private int port;
    private Proxy proxy;
    private String method;
    private String file;
    private String http;
    private Map<String, String> headers;
    private byte[] body;
    private int redirects;
    public static final String METHOD_GET;
    private static int[] intTable;
    private static String[] stringTable;

    /**
     * Every field is first set to a default and then overwritten with the argument, so the
     * defaults never survive construction.
     */
    public HttpRequest(final String host, final int port, final Proxy proxy, final String method, final String file, final String http, final Map<String, String> headers, final byte[] bodyBytes) {
        this.host = null;
        this.port = HttpRequest.intTable[0];
        this.proxy = Proxy.NO_PROXY;
        this.method = null;
        this.file = null;
        this.http = null;
        this.headers = new LinkedHashMap<String, String>();
        this.body = null;
        // The redirect count is the only field left at its default; it can only be changed later
        // through setRedirects.
        this.redirects = HttpRequest.intTable[0];
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.method = method;
        this.file = file;
        this.http = http;
        // The caller's map is kept as is, replacing the new LinkedHashMap, so a null or
        // later-changed map shows through getHeaders.
        this.headers = headers;
        this.body = bodyBytes;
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

    public String getMethod() {
        return this.method;
    }

    public String getFile() {
        return this.file;
    }

    public String getHttp() {
        return this.http;
    }

    public Map<String, String> getHeaders() {
        // The stored map itself is returned, and HttpPipelineSender iterates it and reads each
        // value from it.
        return this.headers;
    }

    public byte[] getBody() {
        return this.body;
    }

    public void setRedirects(final int redirects) {
        // Only stores the count; nothing in this class checks or limits its value.
        this.redirects = redirects;
    }

    public int getRedirects() {
        return this.redirects;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    static {
        // intTable must be filled before initStringTable and the constants below, because every
        // slot is addressed through it.
        initIntTable();
        initStringTable();
        // Each constant is final and read from a table slot, so a slot that failed to decode
        // leaves that constant null.
        HTTP_1_1 = HttpRequest.stringTable[HttpRequest.intTable[0]];
        HTTP_1_0 = HttpRequest.stringTable[HttpRequest.intTable[1]];
        METHOD_HEAD = HttpRequest.stringTable[HttpRequest.intTable[2]];
        METHOD_POST = HttpRequest.stringTable[HttpRequest.intTable[3]];
        METHOD_GET = HttpRequest.stringTable[HttpRequest.intTable[4]];
    }

    private static void initIntTable() {
        (HttpRequest.intTable = new int[7])[0] = (0x9c ^ 0xa0) & ~(0x13 ^ 0x2f);
        HttpRequest.intTable[1] = " ".length();
        HttpRequest.intTable[2] = "  ".length();
        HttpRequest.intTable[3] = "   ".length();
        HttpRequest.intTable[4] = (0xA2 ^ 0x82 ^ (0x20 ^ 0x4));
        HttpRequest.intTable[5] = 0x93 ^ 0x96;
        HttpRequest.intTable[6] = 0x3d ^ 0x35;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decodeXorBase64(String src, final String s) {
        src = new String(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        // As in the sender, the key position starts at intTable[0] and wraps modulo the key's
        // length.
        int n = HttpRequest.intTable[0];
        for (char c : src.toCharArray()) {
            sb.append((char) (c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static String decryptAes(final String text, final String password) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("");
            final String s = "";
            // The same string names both the key algorithm and the cipher transformation here.
            final SecretKeySpec key = new SecretKeySpec(instance.digest(password.getBytes(StandardCharsets.UTF_8)), s);
            final Cipher instance2 = Cipher.getInstance(s);
            instance2.init(HttpRequest.intTable[2], key);
            return new String(instance2.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String text, final String password) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("");
            final String s = "DES";
            // The key is the password digest cut or zero-padded to the length in intTable[6].
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(instance.digest(password.getBytes(StandardCharsets.UTF_8)), HttpRequest.intTable[6]), s);
            final Cipher instance2 = Cipher.getInstance(s);
            instance2.init(HttpRequest.intTable[2], key);
            return new String(instance2.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        // Five slots, 0 to 4, are filled; the array length comes from intTable[5].
        stringTable = new String[HttpRequest.intTable[5]];
        stringTable[HttpRequest.intTable[0]] = decryptAes("", "");
        stringTable[HttpRequest.intTable[1]] = decryptDes("", "");
        stringTable[HttpRequest.intTable[2]] = decryptDes("", "");
        stringTable[HttpRequest.intTable[3]] = decryptAes("", "");
        stringTable[HttpRequest.intTable[4]] = decodeXorBase64("", "");
    }
}
