/*
 * Represents a chat client identified only by its name, which is also its toString and its
 * identity when it joins a server. connect scans the server's connected clients and throws a
 * ConnectionException if any has an equal name; otherwise it registers this client.
 * currentTickingMoment stamps the name with the current time in whole seconds between two fixed
 * pieces of text. Those texts and the error message come from a static table that the static
 * initializer fills by decoding, after the number table is built.
 */
package me.coconut.open.csc.network.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.exception.ConnectionException;
import me.coconut.open.csc.network.server.Server;

public class Client {
	
	/**
	 * Public and mutable; changing it after connecting changes how this client matches others in
	 * connect and how its moments are labelled.
	 */
	public String name;
    
	
	private static String[] strings;
    private static int[] constants;
    static
    {
        // Must run before initStrings, which sizes and indexes the strings table with these
        // numbers.
        initConstants();
        initStrings();
    }
    
    public String currentTickingMoment() {
        // The layout is name, strings[1], seconds, strings[2]; 12345 ms since the epoch gives 12,
        // because the division truncates. A null name shows as the text null.
        return String.valueOf(new StringBuilder(String.valueOf(this.name)).append(Client.strings[Client.constants[1]]).append(System.currentTimeMillis() / 1000L).append(Client.strings[Client.constants[2]]));
    }
    
    private static void initStrings() {
        // constants[3] is 3, giving slot 0 for the duplicate-name error message and slots 1 and 2
        // for the pieces around the timestamp.
        strings = new String[constants[3]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptWithDigestKey("", "");
        strings[constants[2]] = decryptDes("", "");
    }
    
    private static boolean sameName(final Object o, final Object o1) {
        // Objects.equals treats two nulls as equal, so two clients with null names count as
        // duplicates.
        return Objects.equals(o, o1);
    }
    
    // Decrypts a Base64 payload, keyed by the full digest of the key
    private static String decryptWithDigestKey(final String source, final String key) {
        String s;
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Client.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception t) {
            t.printStackTrace();
            s = null;
        }
        return s;
    }
    
    // Decrypts a Base64 DES payload, keyed by the first bytes of the key's digest
    private static String decryptDes(final String source, final String key) {
        try {
            // The digest is cut or zero-padded to constants[4], which is 8 bytes, the DES key
            // size.
            final byte[] keyed = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Client.constants[4]);
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Client.constants[2], new SecretKeySpec(keyed, "DES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception t) {
            t.printStackTrace();
            return null;
        }
    }
    
    // XORs each character with the repeating key
    private static String xorWithKey(final String source, final String key) {
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        // Starts at index 0; the key repeats by taking n modulo its length, so the key must be
        // non-empty.
        int n = Client.constants[0];
        for (final char c : source.toCharArray()) {
            // For source "ab" and key "k", each character is XORed with 'k'; running the result
            // through again with the same key restores "ab".
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }
    
    // Fills the table of numbers: 0, 1, 2, 3 and 8
    private static void initConstants() {
        (Client.constants = new int[5])[0] = ((0x1C ^ 0x48) & ~(0x1 ^ 0x55));
        Client.constants[1] = " ".length();
        Client.constants[2] = "  ".length();
        Client.constants[3] = "   ".length();
        Client.constants[4] = (0x5B ^ 0x53);
    }
    
    private static String decodeXor(final String s, final String s2) {
        // Base64-decodes first, reads the bytes as UTF-8, then XORs that text with the key.
        return xorWithKey(new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8), s2);
    }
	
    public void connect(final Server server) throws ConnectionException {
        for (final Client client : server.getConnected()) {
            // Compares names through toString, so the check follows any later change to name.
            if (sameName(client.toString(), this.toString())) {
                // Thrown before addConnection, so a rejected client is never added to the server.
                throw new ConnectionException(Client.strings[Client.constants[0]]);
            }
        }
        // Reached only when no connected client shares this name.
        server.addConnection(this);
    }
    
    public Client(final String name) {
        this.name = name;
    }
	
    @Override
    public String toString() {
        return this.name;
    }
}
