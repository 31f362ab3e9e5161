/*
 * Static HTTP helpers that send requests through the Minecraft client's proxy: post sends a byte
 * body with caller and fixed headers and returns the response as text, and get downloads a
 * response body into a byte array. Request method, header names and values, charset and error
 * message prefixes all come from the strings table. The static block fills that table after the
 * constants table, so initConstants must run before initStrings, and both must run before
 * SERVER_URL and POST_URL are read. Both request methods disconnect in a finally block, whether
 * they return or throw.
 */
package optifine;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class HttpUtils {
    /**
     * Both URLs are read from the strings table in the static block, so their values depend on
     * initStrings having filled those slots.
     */
    public static final String SERVER_URL ;
    public static final String POST_URL ;
    /**
     * Filled once by initStrings, and always indexed through the constants table rather than by
     * literal indices.
     */
    private static String[] strings;
    /**
     * Index values and flags used by every other method; it must be filled before any other static
     * code runs.
     */
    private static int[] constants;


    static {
        // The order here is required: initStrings indexes both its array size and its slots
        // through constants, so running it first would dereference a null array.
        initConstants();
        initStrings();
        SERVER_URL = HttpUtils.strings[HttpUtils.constants[11]];
        POST_URL = HttpUtils.strings[HttpUtils.constants[12]];
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key index and the text index start from the same constant and advance together, and
        // the modulo wraps the key so a short key repeats across the whole decoded text.
        int keyIndex = HttpUtils.constants[1];
        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;
        int index = HttpUtils.constants[1];
        while (HttpUtils.isLessThan(index, length)) {
            char c = encodedChars[index];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static void initStrings() {
        // The array length comes from constants[13]; each slot index written below must fall
        // inside it.
        HttpUtils.strings = new String[HttpUtils.constants[13]];
        // Each slot uses one of three decoders; decryptDes and decryptWithHashedKey return null
        // when decryption throws, so a slot can hold null.
        HttpUtils.strings[HttpUtils.constants[1]] = HttpUtils.decryptWithHashedKey("", "");
        HttpUtils.strings[HttpUtils.constants[0]] = HttpUtils.decryptDes("", "");
        HttpUtils.strings[HttpUtils.constants[3]] = HttpUtils.decodeXor("", "");
        HttpUtils.strings[HttpUtils.constants[4]] = HttpUtils.decryptDes("", "");
        HttpUtils.strings[HttpUtils.constants[5]] = HttpUtils.decodeXor("", "");
        HttpUtils.strings[HttpUtils.constants[6]] = HttpUtils.decryptDes("", "");
        HttpUtils.strings[HttpUtils.constants[7]] = HttpUtils.decryptDes("", "");
        HttpUtils.strings[HttpUtils.constants[8]] = HttpUtils.decryptDes("", "");
        HttpUtils.strings[HttpUtils.constants[9]] = HttpUtils.decodeXor("", "");
        HttpUtils.strings[HttpUtils.constants[11]] = HttpUtils.decodeXor("", "");
        HttpUtils.strings[HttpUtils.constants[12]] = HttpUtils.decryptWithHashedKey("", "");
    }

    private static void initConstants() {
        // Each entry is computed from an expression at class initialization; the rest of the class
        // uses them only as indices, flags, sizes and divisors.
        HttpUtils.constants = new int[14];
        HttpUtils.constants[0] = " ".length();
        HttpUtils.constants[1] = (0x47 ^ 0x69 ^ (0x2D ^ 0x28)) & (0x70 ^ 0x42 ^ (0xDF ^ 0xC6) ^ -" ".length());
        HttpUtils.constants[2] = 0xF7 ^ 0x93;
        HttpUtils.constants[3] = "  ".length();
        HttpUtils.constants[4] = "   ".length();
        HttpUtils.constants[5] = 0xC3 ^ 0xC7;
        HttpUtils.constants[6] = 35 + 110 - 141 + 125 ^ 63 + 59 - 112 + 122;
        HttpUtils.constants[7] = 134 + 2 - 78 + 78 ^ 125 + 9 - 88 + 96;
        HttpUtils.constants[8] = 0xAD ^ 0xAA;
        HttpUtils.constants[9] = 0x64 ^ 0x6C;
        HttpUtils.constants[10] = 0xD ^ 0x4B ^ (0xE8 ^ 0xA3);
        HttpUtils.constants[11] = 145 + 67 - 148 + 104 ^ 159 + 41 - 192 + 153;
        HttpUtils.constants[12] = 0x16 ^ 0x1C;
        HttpUtils.constants[13] = 0xAC ^ 0xA7;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Caller headers are set first and the fixed headers after, so a caller header whose name
     * matches a fixed one is replaced by the fixed value; a null headers map just skips that step.
     */
    public static String post(String url, Map headers, byte[] content) throws IOException {
        HttpURLConnection httpURLConnection = null;
        try {
            URL target = new URL(url);
            httpURLConnection = (HttpURLConnection)target.openConnection(Minecraft.getMinecraft().getProxy());
            httpURLConnection.setRequestMethod(strings[constants[3]]);
            if (HttpUtils.isNotNull(headers)) {
                Iterator iterator = headers.keySet().iterator();
                while (!HttpUtils.isZero(iterator.hasNext() ? 1 : 0)) {
                    Object key = iterator.next();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Appending to a StringBuilder turns any header value into text, so a null
                    // value is sent as the text "null".
                    String value = String.valueOf(stringBuilder.append(headers.get(key)));
                    httpURLConnection.setRequestProperty((String)key, value);
                }
            }
            httpURLConnection.setRequestProperty(strings[constants[4]], strings[constants[5]]);
            // The value of this header is the body length in bytes, written as decimal text.
            String lengthHeader = strings[constants[6]];
            StringBuilder stringBuilder = new StringBuilder();
            String lengthValue = String.valueOf(stringBuilder.append(content.length));
            httpURLConnection.setRequestProperty(lengthHeader, lengthValue);
            httpURLConnection.setRequestProperty(strings[constants[7]], strings[constants[8]]);
            // The cache, input and output flags are all derived from constants entries, which
            // makes them fixed for every call.
            httpURLConnection.setUseCaches(constants[1] != 0);
            httpURLConnection.setDoInput(constants[0] != 0);
            httpURLConnection.setDoOutput(constants[0] != 0);
            // The body is fully written and the stream closed before the response is requested;
            // getInputStream throws an IOException for an error status, and it reaches the caller
            // after the finally block disconnects.
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(content);
            outputStream.flush();
            outputStream.close();
            InputStream inputStream = httpURLConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, strings[constants[9]]);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String line;
                if (HttpUtils.isNull(line = bufferedReader.readLine())) {
                    bufferedReader.close();
                    return stringBuffer.toString();
                }
                // Each line gets the character constants[10] appended, so whatever line endings
                // the response used, the returned text uses that one character, also after the
                // last line.
                stringBuffer.append(line).append((char)constants[10]);
            }
        }
        finally {
            if (HttpUtils.isNotNull(httpURLConnection)) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * The key is a digest of the key text cut to constants[9] bytes, and the operation mode passed
     * to init is constants[3]; any failure prints its stack trace and returns null instead of
     * throwing.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike decryptDes, the whole digest is used as the key without truncation; errors are
     * handled the same way and also return null.
     */
    private static String decryptWithHashedKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static byte[] get(String url) throws IOException {
        HttpURLConnection httpURLConnection = null;
        try {
            URL target = new URL(url);
            httpURLConnection = (HttpURLConnection)target.openConnection(Minecraft.getMinecraft().getProxy());
            httpURLConnection.setDoInput(constants[0] != 0);
            httpURLConnection.setDoOutput(constants[1] != 0);
            httpURLConnection.connect();
            // The response code is integer-divided by constants[2] and compared with constants[3],
            // so one whole range of codes passes and every other code is treated as an error.
            if (HttpUtils.isNotEqual(httpURLConnection.getResponseCode() / constants[2], constants[3])) {
                // The error body is drained through Config.readAll and its contents discarded
                // before the exception is thrown.
                if (HttpUtils.isNotNull(httpURLConnection.getErrorStream())) {
                    Config.readAll(httpURLConnection.getErrorStream());
                }
                String messagePrefix = strings[constants[1]];
                StringBuilder stringBuilder = new StringBuilder();
                throw new IOException(String.valueOf(stringBuilder.append(messagePrefix).append(httpURLConnection.getResponseCode())));
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            // getContentLength returns -1 when the length is unknown; in that case the loop reads
            // full buffers until end of stream, otherwise it reads exactly that many bytes.
            int contentLength = httpURLConnection.getContentLength();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int remaining = contentLength;
            while (HttpUtils.isNegative(contentLength) || remaining > 0) {
                // With a known length of 20000 and an 8192-byte buffer, requests are 8192, 8192
                // and then 3616 bytes; a shorter read just lowers remaining by what arrived.
                int chunk = HttpUtils.isNegative(contentLength) ? buffer.length : Math.min(buffer.length, remaining);
                int bytesRead;
                // If the stream ends before the declared length is reached, the partial data is
                // dropped and an IOException naming the URL is thrown, while an unknown length
                // just ends the loop.
                if (HttpUtils.isNegative(bytesRead = inputStream.read(buffer, constants[1], chunk))) {
                    if (HttpUtils.isNegative(contentLength)) {
                        break;
                    }
                    String messagePrefix = strings[constants[0]];
                    StringBuilder stringBuilder = new StringBuilder();
                    throw new IOException(String.valueOf(stringBuilder.append(messagePrefix).append(url)));
                }
                output.write(buffer, constants[1], bytesRead);
                remaining -= bytesRead;
            }
            return output.toByteArray();
        }
        finally {
            if (HttpUtils.isNotNull(httpURLConnection)) {
                httpURLConnection.disconnect();
            }
        }
    }
}
