/*
 * Tracks a server's owning clients and its connected clients in two Group collections, and builds
 * a text line from the owners, the current time in seconds and pieces held in a static table. The
 * table is filled once at class load through the private decrypt helpers, so every instance shares
 * it and the string builders read it directly. The owners field is assigned only at construction,
 * while clients join the connected group through addConnection.
 */
package me.coconut.open.csc.network.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.jlb.chain.Group;

public class Server {

    // text pieces decrypted once when the class is loaded
    private static String[] texts;

    static {
        // Slots 0 and 1 surround the timestamp, slot 2 starts the owners list and slot 3 goes
        // between owners.
        texts = new String[4];
        texts[0] = decryptDes("", "");
        texts[1] = decryptBlowfish("", "");
        texts[2] = decryptDes("", "");
        texts[3] = decryptDes("", "");
    }

    /**
     * The only constructor replaces this group, so other methods see just the owners passed in.
     */
    private Group<Client> owners = new Group<>();
    private Group<Client> connected;

    public Server(Client... owners) {
        Group<Client> authors = new Group<>();
        // An empty argument list leaves owners empty, and ownersString then returns only its
        // starting piece.
        for (final Client owner : owners) {
            authors.add(owner);
        }
        this.owners = authors;
        this.connected = new Group<>();
    }

    public void addConnection(Client connectedClient) {
        this.connected.add(connectedClient);
    }

    public String currentTickingMoment() {
        // Integer division gives whole seconds, so 1700000000123 ms becomes 1700000000.
        return String.valueOf(new StringBuilder(String.valueOf(ownersString()))
                .append(texts[0])
                .append(System.currentTimeMillis() / 1000L).append(texts[1]));
    }

    public Group<Client> getConnected() {
        return this.connected;
    }

    private String ownersString() {
        String result = texts[2];
        for (final Client c : this.owners) {
            result = String.valueOf(new StringBuilder(String.valueOf(result)).append(c.toString()));
            // A separator follows a client only while the value from owners.get(c) is below size
            // minus one; with three owners, only the values 0 and 1 add one.
            if (this.owners.size() - 1 > this.owners.get(c)) {
                result = String.valueOf(new StringBuilder(String.valueOf(result)).append(texts[3]));
            }
        }
        return result;
    }

    public Group<Client> getOwners() {
        return this.owners;
    }

    // decodes Base64 text and decrypts it with Blowfish, keyed by a digest of the key; null on failure
    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The Base64 text is decoded to raw bytes before decryption, and the resulting bytes
            // are read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // decodes Base64 text and decrypts it with DES, keyed by the first 8 bytes of a digest of the key; null on failure
    private static String decryptDes(String encoded, String key) {
        try {
            // The digest is cut to 8 bytes to match the key size DES uses.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
