/*
 * Formats a Throwable into a printable report on stdout or stderr. Each constructor flattens the
 * stack trace into the where list as file, line and method text and picks the stream.
 * printStackTrace then either fills a caller-given format through StringHandler.format or rebuilds
 * the default layout with defaultFormat. All fixed text pieces come from stringTable, which the
 * static block fills at class load using intTable indices and three decoding helpers, so intTable
 * must exist before any string lookup.
 */
package me.coconut.open.jlb.debug;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jlb.lang.Concatter;
import me.coconut.open.jlb.system.Enviroment;

public class ErrorReport {
    /**
     * The reported throwable; its message and simple class name are read again each time a report
     * is printed.
     */
    private Throwable parent;
    private String name;
    private String format;
    /**
     * One entry per stack frame, in the throwable's order (most recent call first), filled by the
     * constructors.
     */
    private List<String> where = new ArrayList<>();
    private PrintStream stream;
    /**
     * Set only by the constructor that builds the default format; printStackTrace uses it to pick
     * the default layout.
     */
    private boolean usesDefaultFormat;
    private static int[] intTable;
    private static String[] stringTable;

    public ErrorReport(Throwable t, String format, boolean stderr) {
        this.name = t.getClass().getName();
        // String.valueOf turns a missing file name into the text null, and a frame without line
        // info yields a negative line number.
        for (final StackTraceElement ste : t.getStackTrace()) {
            this.where.add(String.valueOf(new StringBuilder(String.valueOf(ste.getFileName())).append(stringTable[intTable[19]]).append(ste.getLineNumber()).append(stringTable[intTable[20]]).append(ste.getMethodName())));
        }
        this.parent = t;
        PrintStream stream;
        if (!stderr) {
            stream = System.out;
        } else {
            stream = System.err;
        }
        this.stream = stream;
        // usesDefaultFormat stays false here, so printStackTrace feeds this format to
        // StringHandler.format.
        this.format = format;
    }

    public ErrorReport(Throwable t, String format) {
        this(t, format, false);
    }

    public ErrorReport(Throwable t, boolean stderr) {
        this.name = t.getClass().getName();
        for (final StackTraceElement ste : t.getStackTrace()) {
            this.where.add(String.valueOf(new StringBuilder(String.valueOf(ste.getFileName())).append(stringTable[intTable[21]]).append(ste.getLineNumber()).append(stringTable[intTable[22]]).append(ste.getMethodName())));
        }
        this.parent = t;
        PrintStream stream;
        if (!stderr) {
            stream = System.out;
        } else {
            stream = System.err;
        }
        this.stream = stream;
        // This stored format is not what gets printed: printStackTrace calls defaultFormat again,
        // so the timestamps reflect print time, not construction time.
        this.format = this.defaultFormat();
        this.usesDefaultFormat = true;
    }

    public ErrorReport(Throwable t) {
        // intTable[0] is 0, so this passes false and the report goes to System.out.
        this(t, intTable[0] != 0);
    }

    private String defaultFormat() {
        String extra_format = stringTable[intTable[0]];
        // The copy is reversed so that where keeps its original order. The reversed list puts the
        // outermost caller first.
        final List<String> reversed = new ArrayList<>(this.where);
        Collections.reverse(reversed);
        final Iterator<String> iterator = reversed.iterator();
        while (iterator.hasNext()) {
            final String trace = iterator.next();
            extra_format = String.valueOf(new StringBuilder(String.valueOf(extra_format)).append(stringTable[intTable[1]]).append(trace).append(stringTable[intTable[2]]));
        }
        // Both wall-clock millis and nanoTime are appended; nanoTime has no fixed origin, so it
        // can only order reports within one run.
        final String time = String.valueOf(new StringBuilder(stringTable[intTable[3]]).append(this.parent.getClass().getSimpleName()).append(stringTable[intTable[4]]).append(System.currentTimeMillis()).append(stringTable[intTable[5]]).append(System.nanoTime()));
        return String.valueOf(new StringBuilder(String.valueOf(Concatter.generateCircle(stringTable[intTable[6]], stringTable[intTable[7]]))).append(stringTable[intTable[8]]).append(Concatter.generateCircle(String.valueOf(new StringBuilder(String.valueOf(this.parent.getClass().getSimpleName())).append(stringTable[intTable[9]])), stringTable[intTable[10]])).append(stringTable[intTable[11]]).append(this.name).append(stringTable[intTable[12]]).append(Enviroment.application.getSection()).append(stringTable[intTable[13]]).append(this.parent.getMessage()).append(stringTable[intTable[14]]).append(extra_format).append(stringTable[intTable[15]]).append(time));
    }

    /**
     * Prints one report per call to the chosen stream. The custom path lists frames innermost
     * first, unlike the reversed default layout.
     */
    public void printStackTrace() {
        if (!this.usesDefaultFormat) {
            String extra_format = stringTable[intTable[16]];
            final Iterator<String> iterator = this.where.iterator();
            while (iterator.hasNext()) {
                final String trace = iterator.next();
                extra_format = String.valueOf(new StringBuilder(String.valueOf(extra_format)).append(stringTable[intTable[17]]).append(trace).append(stringTable[intTable[18]]));
            }
            // Argument order matters: the joined frame list is the first argument and the message,
            // which may be null, is the second.
            this.stream.println(StringHandler.format(this.format, new Object[] { extra_format, this.parent.getMessage() }));
        } else {
            this.stream.println(this.defaultFormat());
        }
    }

    // decodes the string table at class load
    private static void initStringTable() {
        // stringTable gets intTable[23] = 23 slots, indices 0 to 22, which covers every lookup in
        // the class.
        stringTable = new String[intTable[23]];
        stringTable[intTable[0]] = xorDecode("", "");
        stringTable[intTable[1]] = decryptDes("", "");
        stringTable[intTable[2]] = xorDecode("", "");
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[4]] = xorDecode("", "");
        stringTable[intTable[5]] = decryptRaw("", "");
        stringTable[intTable[6]] = xorDecode("", "");
        stringTable[intTable[7]] = decryptDes("", "");
        stringTable[intTable[8]] = decryptRaw("", "");
        stringTable[intTable[9]] = xorDecode("", "");
        stringTable[intTable[10]] = decryptRaw("", "");
        stringTable[intTable[11]] = decryptRaw("", "");
        stringTable[intTable[12]] = decryptDes("", "");
        stringTable[intTable[13]] = decryptDes("", "");
        stringTable[intTable[14]] = decryptDes("", "");
        stringTable[intTable[15]] = xorDecode("", "");
        stringTable[intTable[16]] = xorDecode("", "");
        stringTable[intTable[17]] = decryptRaw("", "");
        stringTable[intTable[18]] = decryptRaw("", "");
        stringTable[intTable[19]] = xorDecode("", "");
        stringTable[intTable[20]] = decryptDes("", "");
        stringTable[intTable[21]] = decryptRaw("", "");
        stringTable[intTable[22]] = decryptRaw("", "");
    }

    // index table: every entry holds its own index
    private static void initIntTable() {
        // Holds 24 entries so that index 23 can supply stringTable's length.
        intTable = new int[24];
        intTable[0] = 0;
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = 4;
        intTable[5] = 5;
        intTable[6] = 6;
        intTable[7] = 7;
        intTable[8] = 8;
        intTable[9] = 9;
        intTable[10] = 10;
        intTable[11] = 11;
        intTable[12] = 12;
        intTable[13] = 13;
        intTable[14] = 14;
        intTable[15] = 15;
        intTable[16] = 16;
        intTable[17] = 17;
        intTable[18] = 18;
        intTable[19] = 19;
        intTable[20] = 20;
        intTable[21] = 21;
        intTable[22] = 22;
        intTable[23] = 23;
    }

    /**
     * Base64-decodes s and runs it through the cipher with a key that is the digest of s2, using
     * the algorithm names given to getInstance.
     */
    private static String decryptRaw(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // Mode intTable[2] is 2, which is Cipher.DECRYPT_MODE. Any exception prints its trace
            // and returns null, leaving that table slot null.
            instance.init(ErrorReport.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            // The digest is cut to intTable[8] = 8 bytes because a DES key is 8 bytes long.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ErrorReport.intTable[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ErrorReport.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the first argument to UTF-8 text, then XORs each character with the key
     * characters in turn.
     */
    private static String xorDecode(String decode, final String s) {
        decode = new String(Base64.getDecoder().decode(decode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int n = ErrorReport.intTable[0];
        for (final char c : decode.toCharArray()) {
            // The key repeats: with a three-character key, the fourth character uses key index 3 %
            // 3 = 0. The key must be non-empty whenever the decoded text is, or the modulo divides
            // by zero.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    static {
        // initIntTable must run first, because initStringTable and the helpers index into
        // intTable; in the reverse order they would throw NullPointerException.
        initIntTable();
        initStringTable();
    }
}
