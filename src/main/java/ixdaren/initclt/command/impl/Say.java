package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C01PacketChatMessage;

@CommandInfo(
        name = "Say",
        description = "Says the given message in chat",
        syntax = ".say <message>",
        aliases = "say"
)
public final class Say extends Command
{
    // region String Encryption Methods
    
    // region DES Decrypter Method
    private static String decryptDes(final String key, final String data) {
        try {
            // Make the secret key
            final SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(data.getBytes(StandardCharsets.UTF_8)), constantInts[4]), "DES");
            // Instantiate a cipher + set to dec mode
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantInts[2], sks);
            // Create decoded + decrypted string
            return new String(cipher.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    // endregion
    
    // region Default Decrypter
    private static String decryptDefault(final String key, final String data) {
        try {
            // Make the secret key
            final SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(data.getBytes(StandardCharsets.UTF_8)), "");
            // Instantiate a cipher + set to dec mode
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constantInts[2], sks);
            // Create decoded + decrypted string
            return new String(cipher.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    // endregion
    
    // region XOR Method
    private static String decodeXor(String encryptedString, final String key) {
        // Decode the Base64 input
        encryptedString = new String(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        
        // Create a string builder
        final StringBuilder sb = new StringBuilder();
        
        // Create a char array out of the key
        final char[] cryptoArray = key.toCharArray();
        
        // Keep track of key index
        int keyIndex = constantInts[0];
        
        // Loop over each character in the string
        for (final char aCharArray : encryptedString.toCharArray()) {
            
            // XOR the character
            final char decodedChar = (char) (aCharArray ^ cryptoArray[keyIndex % cryptoArray.length]);
            
            // Append the decoded character
            sb.append(decodedChar);
            
            // Go to the next index
            keyIndex++;
        }
        
        // Turn the string builder into a string
        return String.valueOf(sb);
    }
    // endregion
    
    private static String[] constantStrings;
    
    private static int[] constantInts;
    
    // endregion
    
    @Override
    public void onCommand(final String arg, final String[] args) throws Exception {
        // Create the message from the current args
        final String message = String.join(constantStrings[constantInts[0]], args);
        
        // Send the chat packet
        if (mc.getNetHandler() != null) {
            mc.getNetHandler().addToSendQueue(new C01PacketChatMessage(message));
            Client.INSTANCE.getNotificationManager().registerNotification(constantStrings[constantInts[1]]);
        } else {
            Client.INSTANCE.getNotificationManager().registerNotification(constantStrings[constantInts[2]]);
        }
    }
    
    static {
        initIntConstants();
        initStringConstants();
    }
    
    // region Disgustingly Lengthy Initializer Methods
    private static void initStringConstants() {
        constantStrings = new String[constantInts[3]];
        constantStrings[constantInts[0]] =
                Say.decryptDes("",
                               "");
        constantStrings[constantInts[1]] =
                Say.decodeXor("", "");
        constantStrings[constantInts[2]] =
                decryptDefault("",
                               "");
    }
    
    private static void initIntConstants() {
        constantInts = new int[5];
        constantInts[0] = (0x70 ^ 0x4a) & ~(0x2a ^ 0x10);
        constantInts[1] = " ".length();
        constantInts[2] = "  ".length();
        constantInts[3] = "   ".length();
        constantInts[4] = (0x47 ^ 0x42) ^ (0xb6 ^ 0xbb);
    }
    // endregion
}
