package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.Rule;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.implementation.player.SB;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(
        name = "Rule",
        description = "Adds a rule to scoreboard spoofer",
        syntax = ".rule <add/remove/list> <original> <replacement>",
        aliases = { "rule", "rules", "scoreboard" }
)
public final class RuleAdd extends Command
{
    // region String Encryption Methods
    
    // region DES Decrypter Method
    private static String decryptDes(final String key, final String data) {
        try {
            // Make the secret key
            final SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(data.getBytes(StandardCharsets.UTF_8)), constantInts[8]), "DES");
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
        String option;
        switch ((option = args[constantInts[0]].toLowerCase()).hashCode()) {
            case -934610812: {
                // Remove a rule by its position
                if (!option.equals(constantStrings[constantInts[0]])) break;
            
                // The position may not be a number, so catch a possible NumberFormatException
                try {
                    // Get the rule position
                    final int position = Integer.parseInt(args[constantInts[1]]);
                
                    // Get the rule being removed
                    final Rule rule = SB.rules.get(position);
                
                    // Alert the user that we're removing said rule
                    Client.INSTANCE.notificationManager.registerNotification(constantStrings[constantInts[5]] + rule.replace);
                
                    SB.rules.remove(position);
                } catch (final NumberFormatException e) {
                    // Tell the user the position was not a number
                    Client.INSTANCE.notificationManager.registerNotification(constantStrings[constantInts[6]]);
                }
            
                break;
            }
            case 96417: {
                // Add a rule
                if (!option.equals(constantStrings[constantInts[1]])) break;
                
                // Assumes the user has specified the correct syntax
            
                // Get each part of the rule
                final String original = args[constantInts[1]];
                final String replacement = args[constantInts[2]];
            
                SB.rules.add(new Rule(original, replacement));
            
                // Letting the user know that the rule has been added
                Client.INSTANCE.notificationManager.registerNotification(constantStrings[constantInts[3]] +
                                                                                 replacement + constantStrings[constantInts[4]] +
                                                                                 original);
            
                break;
            }
            case 3322014: {
                // List all rules
                if (!option.equals(constantStrings[constantInts[2]])) break;
            
                // Iterate over all the rules
                for (final Rule rule : SB.rules) {
                
                    // Add the rule to the user's game chat
                    Client.addChatMessage(constantStrings[constantInts[7]] + rule.original +
                                                  constantStrings[constantInts[8]] + rule.replace);
                }
                
                break;
            }
        }
    }
    
    static {
        initIntConstants();
        initStringConstants();
    }
    
    // region Disgustingly Lengthy Initializer Methods
    private static void initStringConstants() {
        constantStrings = new String[constantInts[9]];
        constantStrings[constantInts[0]] =
                RuleAdd.decryptDes("",
                                   "");
        constantStrings[constantInts[1]] =
                decryptDefault("",
                               "");
        constantStrings[constantInts[2]] =
                decryptDes("",
                           "");
        constantStrings[constantInts[3]] =
                decodeXor("",
                          "");
        constantStrings[constantInts[4]] =
                decryptDes("",
                           "");
        constantStrings[constantInts[5]] =
                decodeXor("",
                          "");
        constantStrings[constantInts[6]] =
                decodeXor("",
                          "");
        constantStrings[constantInts[7]] =
                decryptDefault("",
                               "");
        constantStrings[constantInts[8]] =
                decryptDefault("",
                               "");
    }
    
    private static void initIntConstants() {
        constantInts = new int[10];
        constantInts[0] = (0x95 ^ 0xc5) & ~(0x94 ^ 0xc4);
        constantInts[1] = " ".length();
        constantInts[2] = "  ".length();
        constantInts[3] = "   ".length();
        constantInts[4] = 159 + 156 - 213 + 68 ^ 126 + 119 - 196 + 125;
        constantInts[5] = (0x23 ^ 0x6d) ^ (0xc1 ^ 0x8a);
        constantInts[6] = (0x7b ^ 0x1f) ^ (0x17 ^ 0x75);
        constantInts[7] = 0x75 ^ 0x72;
        constantInts[8] = 51 + 76 - 48 + 48 ^ (0xf4 ^ 0x83);
        constantInts[9] = (0xba ^ 0x87) ^ (0x86 ^ 0xb2);
    }
    // endregion
}
