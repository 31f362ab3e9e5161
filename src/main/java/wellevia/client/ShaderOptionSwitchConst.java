/*
 * Recognizes, builds and rewrites switch-type shader options declared by a constant line. A line
 * matching PATTERN_CONST gives a name, value and description through parseOption, which creates a
 * hidden option, while matchesLine compares lines against an option's name and getSourceLine
 * rebuilds such a line. Static setup fills the index table, then the string table, then compiles
 * the pattern, each step reading the one before.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionSwitchConst extends ShaderOptionSwitch
{
    private static final Pattern PATTERN_CONST;
    /**
     * After initialization each position 0 to 5 holds its own index as its value.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
        // This must come after both init calls, since the pattern text is stringConstants[0].
        PATTERN_CONST = Pattern.compile(stringConstants[intConstants[0]]);
    }

	public ShaderOptionSwitchConst(String name, String description, String value, String path)
    {
        super(name, description, value, path);
    }
	
    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = 0;
        intConstants[2] = "  ".length();
        intConstants[1] = " ".length();
        intConstants[3] = "   ".length();
        intConstants[5] = 5;
        intConstants[4] = 4;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[5]];
        stringConstants[intConstants[0]] = cipherDecrypt("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[2]] = cipherDecrypt("", "");
        stringConstants[intConstants[3]] = xorDecode("", "");
        stringConstants[intConstants[4]] = cipherDecrypt("", "");
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];

        for (char character : encoded.toCharArray()) {
            result.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(result);
    }

    private static String cipherDecrypt(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // Unlike a truncated key, the whole digest of the key text is used as the key bytes.
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

	@Override
    public boolean checkUsed()
    {
        // intConstants[0] is 0 and nothing else writes it, so this reports the option as unused.
        return intConstants[0] != 0;
    }

	@Override
    public boolean matchesLine(String line)
    {
        Matcher matcher = PATTERN_CONST.matcher(line);

        if (!matcher.matches()) {
            // A line that does not match gives false, as intConstants[0] is 0.
            return intConstants[0] != 0;
        }
        String name = matcher.group(intConstants[1]);
        // The option's own name acts as the regular expression here, tested against the name
        // captured in group 1 of the line.
        return name.matches(this.getName());
    }
	
    private static boolean isPositive(int number) {
        return number > 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isLessThan(int first, int second) {
        return first < second;
    }

    public static ShaderOption parseOption(String line, String path)
    {
        Matcher matcher = PATTERN_CONST.matcher(line);

        if (!matcher.matches()) {
            return null;
        }
        String name = matcher.group(intConstants[1]);
        String value = matcher.group(intConstants[2]);
        // Groups 1, 2 and 3 give name, value and description, while the constructor below takes
        // description before value, so the order is swapped there.
        String description = matcher.group(intConstants[3]);

        // A null or empty name produces no option and the method returns null.
        if (isNotNull(name) && isPositive(name.length())) {
            // The prefix stringConstants[4] is stripped from the path, if present, before the path
            // is stored in the option.
            path = StrUtils.removePrefix(path, stringConstants[intConstants[4]]);
            ShaderOption shaderoption = new ShaderOptionSwitchConst(name, description, value, path);
            // intConstants[0] is 0, so every option built here starts hidden.
            shaderoption.setVisible(intConstants[0] != 0);
            return shaderoption;
        }
        return null;
    }

    @Override
    public String getSourceLine()
    {
        // Rebuilds the line as stringConstants[1], name, stringConstants[2], value,
        // stringConstants[3], value, so the current value is written in two places.
        return String.valueOf(new StringBuilder(stringConstants[intConstants[1]]).append(this.getName()).append(stringConstants[intConstants[2]]).append(this.getValue()).append(stringConstants[intConstants[3]]).append(this.getValue()));
    }
}
