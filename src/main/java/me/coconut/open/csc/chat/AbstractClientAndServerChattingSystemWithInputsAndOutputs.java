/*
 * Collects chat lines from both the server side and the client side into one shared Group of
 * strings. Each added line joins the sender's current ticking moment, a fixed separator chosen by
 * side, and the info text read from the OPChatData payload. The separators live in a static table
 * that the static initializer fills by decryption. The number table must be built first, because
 * both the string setup and the decryption helpers index into it.
 */
package me.coconut.open.csc.chat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.types.OPChatData;
import me.coconut.open.csc.network.server.Server;
import me.coconut.open.jlb.chain.Group;

public class AbstractClientAndServerChattingSystemWithInputsAndOutputs {
	
	/**
	 * Every server and client line is appended here in call order; the constructor creates it
	 * empty for each instance.
	 */
	public Group<String> messages;
	
	
	private static String[] strings;
    private static int[] constants;
    static
    {
        // Runs before initStrings because initStrings and both decrypt helpers read constants;
        // reversing the two calls would index a null array.
        initConstants();
        initStrings();
    }
	
    public AbstractClientAndServerChattingSystemWithInputsAndOutputs() {
        this.messages = new Group<String>();
    }
	
    // Decrypts a Base64 DES payload, keyed by the first bytes of the key's digest
    private static String decryptDes(final String source, final String key) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to constants[3], which is 8 bytes, the
            // key length DES takes.
            final byte[] keyed = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), AbstractClientAndServerChattingSystemWithInputsAndOutputs.constants[3]);
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(AbstractClientAndServerChattingSystemWithInputsAndOutputs.constants[2], new SecretKeySpec(keyed, "DES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception t) {
            t.printStackTrace();
            // On any failure the stack trace is printed and null is returned, so a strings slot
            // can end up null.
            return null;
        }
    }
    
    private static void initStrings() {
        // Two slots: index 0 holds the separator for client lines and index 1 the separator for
        // server lines.
        strings = new String[constants[2]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptWithDigestKey("", "");
    }
    
    // Decrypts a Base64 payload, keyed by the full digest of the key
    private static String decryptWithDigestKey(final String source, final String key) {
        String s;
        try {
            // Unlike decryptDes, the whole digest becomes the key, so its length must be one the
            // chosen cipher accepts.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(AbstractClientAndServerChattingSystemWithInputsAndOutputs.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception t) {
            t.printStackTrace();
            s = null;
        }
        return s;
    }
    
    // Fills the table of numbers: 0, 1, 2 and 8
    private static void initConstants() {
        (AbstractClientAndServerChattingSystemWithInputsAndOutputs.constants = new int[4])[0] = ((0x34 ^ 0x6B) & ~(0xB4 ^ 0xEB));
        AbstractClientAndServerChattingSystemWithInputsAndOutputs.constants[1] = " ".length();
        AbstractClientAndServerChattingSystemWithInputsAndOutputs.constants[2] = "  ".length();
        AbstractClientAndServerChattingSystemWithInputsAndOutputs.constants[3] = (0xBE ^ 0xB6);
    }
	
    public void addServerMessageToMessageList(final Server server, final OPChatData opChatData) {
        // Builds the server's moment, then strings[1], then the info; StringBuilder appends a null
        // separator as the text null.
        this.messages.add(String.valueOf(new StringBuilder(String.valueOf(server.currentTickingMoment())).append(AbstractClientAndServerChattingSystemWithInputsAndOutputs.strings[AbstractClientAndServerChattingSystemWithInputsAndOutputs.constants[1]]).append(opChatData.readData().getInfo())));
    }
    
    public void addClientMessageToMessageList(final Client client, final OPChatData opChatData) {
        // Same shape as the server line but with strings[0] between the client's moment and the
        // info, so the two sides differ in the list.
        this.messages.add(String.valueOf(new StringBuilder(String.valueOf(client.currentTickingMoment())).append(AbstractClientAndServerChattingSystemWithInputsAndOutputs.strings[AbstractClientAndServerChattingSystemWithInputsAndOutputs.constants[0]]).append(opChatData.readData().getInfo())));
    }
}
