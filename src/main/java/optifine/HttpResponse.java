/*
 * Holds one HTTP response: numeric status, status line text, headers and body bytes, which the
 * constructor stores and the getters return unchanged.
 */
package optifine;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse {
    private int status;
    private String statusLine;
    private Map<String, String> headers;
    private byte[] body;
    private static int[] intTable;

    static {
        initIntTable();
    }

    /**
     * The headers map is taken as a raw Map and stored without any check, replacing the default
     * LinkedHashMap.
     */
    public HttpResponse(final int status, final String statusLine, final Map headers, final byte[] bodyBytes) {
        this.status = HttpResponse.intTable[0];
        this.statusLine = null;
        this.headers = new LinkedHashMap<>();
        this.body = null;
        this.status = status;
        this.statusLine = statusLine;
        this.headers = headers;
        this.body = bodyBytes;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatusLine() {
        return this.statusLine;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public byte[] getBody() {
        return this.body;
    }

    public String getHeader(final String key) {
        // Looks up the exact key in the stored map, so any case handling depends on that map; a
        // null map throws here.
        return this.headers.get(key);
    }

    private static void initIntTable() {
        (HttpResponse.intTable = new int[1])[0] = ((0x6D ^ 0x70 ^ (0xd9 ^ 0x9d)) & (182 + 217 - 357 + 193 ^ 114 + 47 - -9 + 8 ^ -" ".length()));
    }
}
