/*
 * Provides static helpers for password-based symmetric encryption: getKey derives a 256-bit key
 * from a passphrase and salt, and encrypt and decrypt run a Cipher with that key and an IV from
 * getIV, exchanging ciphertext as Base64 text over UTF-8 bytes. Algorithm names and messages come
 * from a string table that the static initializer fills at class load, after first filling the
 * integer table whose entries serve as the indices and parameters for every lookup.
 */
package ixdaren.initclt.util.misc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptUtil {

    /**
     * Key length in bits passed to PBEKeySpec: 0x100 is 256.
     */
    private static final int bits = 0x100;

    /**
     * Must be filled before stringTable, since every table index and the starting key index in
     * decodeString are read from it.
     */
    private static int[] intConstants;

    /**
     * Holds seven entries, slots 0 through 6, each produced once at class load by decodeString or
     * decryptDes; a decryptDes failure leaves its slot null.
     */
    private static String[] stringTable;

    private static final Charset charset;
    private static final String algorithmBase;
    private static final String algorithm;

    /**
     * Blocks instantiation, so the class is used only through its static methods; the exception
     * message is taken from stringTable slot 6.
     */
    private CryptUtil() {
        throw new UnsupportedOperationException(stringTable[intConstants[8]]);
    }

    // Base64-decodes the string and XORs each character with the repeating key.
    private static String decodeString(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        final StringBuilder sb = new StringBuilder();

        char[] keyChars = key.toCharArray();
        // intConstants[1] evaluates to 0, so the first character is XORed with keyChars[0]; with a
        // 3-character key the fourth character wraps back to keyChars[0] through the modulo.
        int keyIndex = intConstants[1];

        for (char stringChar : string.toCharArray()) {
            sb.append((char) (stringChar ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }


    public static IvParameterSpec getIV(byte[] iv) {
        return new IvParameterSpec(iv);
    }


    public static String encrypt(String strToEncrypt, SecretKey secret, IvParameterSpec ivParameterSpec)
            throws InvalidKeyException, IllegalBlockSizeException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, BadPaddingException {
        // The transformation comes from slot 4, and mode 1 is Cipher.ENCRYPT_MODE; the same key
        // and IV must be passed to decrypt to recover the text.
        Cipher cipher = Cipher.getInstance(stringTable[intConstants[6]]);
        cipher.init(intConstants[2], secret, ivParameterSpec);
        byte[] encryptedByteArray = cipher.doFinal(strToEncrypt.getBytes(charset));
        return Base64.getEncoder().encodeToString(encryptedByteArray);
    }

    public static String decrypt(String strToDecrypt, SecretKey secret, IvParameterSpec ivParameterSpec)
            throws IllegalBlockSizeException, BadPaddingException, InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {

        // Uses slot 5 and mode 2, which is Cipher.DECRYPT_MODE; the input must be Base64 text,
        // otherwise decoding throws before the cipher runs.
        Cipher cipher = Cipher.getInstance(stringTable[intConstants[7]]);
        cipher.init(intConstants[3], secret, ivParameterSpec);
        byte[] decryptedByteArray = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt));
        return new String(decryptedByteArray, charset);
    }

    public static SecretKey getKey(String passphrase, String salt)
            throws InvalidKeySpecException, NoSuchAlgorithmException {
        // Runs the factory named in slot 2 over the passphrase and UTF-8 salt with 65536
        // iterations and a 256-bit length, then rewraps the derived bytes as a SecretKeySpec
        // tagged with the algorithm name in slot 3.
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(stringTable[intConstants[3]]);
        KeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt.getBytes(charset), intConstants[4], bits);
        return new SecretKeySpec(
                secretKeyFactory.generateSecret(spec).getEncoded(),
                stringTable[intConstants[5]]);
    }

    static {
        // Order matters: initStringTable reads indices from intConstants, and charset is assigned
        // only afterwards, so decodeString and decryptDes, which run inside initStringTable, use
        // StandardCharsets.UTF_8 directly instead of charset.
        initIntConstants();
        initStringTable();

        charset = StandardCharsets.UTF_8;
        algorithmBase = stringTable[intConstants[1]];
        algorithm = stringTable[intConstants[2]];
    }

    private static void initStringTable() {
        // Size 7 from intConstants[9]; the indices used below evaluate to 0, 1, 2, 3, 4, 5 and 6,
        // filling every slot.
        stringTable = new String[intConstants[9]];
        stringTable[intConstants[1]] = CryptUtil.decodeString("","");
        stringTable[intConstants[2]] = CryptUtil.decodeString("","");
        stringTable[intConstants[3]] = CryptUtil.decodeString("","");
        stringTable[intConstants[5]] = CryptUtil.decryptDes("","");
        stringTable[intConstants[6]] = CryptUtil.decryptDes("","");
        stringTable[intConstants[7]] = CryptUtil.decryptDes("","");
        stringTable[intConstants[8]] = CryptUtil.decryptDes("","");
    }

    private static void initIntConstants() {
        intConstants = new int[11];
        intConstants[0] = 256;
        // Evaluates to 0: the inner part reduces to ~111 & 59, which is 16, and ~115 & 16 is 0
        // because 115 has that bit set.
        intConstants[1] = (57 ^ 2 ^ (85 ^ 121)) & (~(3 ^ 112) & (~(47 ^ 64) & (43 ^ 16)));
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 65536;
        intConstants[5] = 3;
        intConstants[6] = 4;
        intConstants[7] = 5;
        intConstants[8] = 6;
        intConstants[9] = 7;
        intConstants[10] = 8;
    }

    private static String decryptDes(String encryptedData, String key) {
        String decryptedToken = null;

        try {
            byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            // The DES key is the first 8 bytes (intConstants[10]) of the digest of the key string.
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, intConstants[10]);
            SecretKey secretKey = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            decryptedToken = new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return decryptedToken;
    }
}
