package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

@ModuleInfo(name = "KillSults", category = Category.COMBAT, description = "Insult players when you kill them")
public class KillSults extends Hack {
    private static int[] intTable;

    private EntityPlayer target;
    private static String[] stringTable;

    private final String[] insults ( ) {
        String[] messages = new String[ intTable[ 8 ] ];
        messages[ intTable[ 0 ] ] = stringTable[ intTable[ 9 ] ];
        messages[ intTable[ 2 ] ] = stringTable[ intTable[ 10 ] ];
        messages[ intTable[ 3 ] ] = stringTable[ intTable[ 11 ] ];
        messages[ intTable[ 4 ] ] = stringTable[ intTable[ 12 ] ];
        messages[ intTable[ 5 ] ] = stringTable[ intTable[ 13 ] ];
        messages[ intTable[ 6 ] ] = stringTable[ intTable[ 14 ] ];
        messages[ intTable[ 7 ] ] = stringTable[ intTable[ 15 ] ];
        messages[ intTable[ 9 ] ] = stringTable[ intTable[ 16 ] ];
        messages[ intTable[ 10 ] ] = stringTable[ intTable[ 17 ] ];
        messages[ intTable[ 11 ] ] = stringTable[ intTable[ 18 ] ];
        messages[ intTable[ 12 ] ] = stringTable[ intTable[ 19 ] ];
        messages[ intTable[ 13 ] ] = stringTable[ intTable[ 20 ] ];
        messages[ intTable[ 14 ] ] = stringTable[ intTable[ 21 ] ];
        messages[ intTable[ 15 ] ] = stringTable[ intTable[ 1 ] ];
        messages[ intTable[ 16 ] ] = stringTable[ intTable[ 22 ] ];
        messages[ intTable[ 17 ] ] = stringTable[ intTable[ 23 ] ];
        messages[ intTable[ 18 ] ] = stringTable[ intTable[ 24 ] ];
        messages[ intTable[ 19 ] ] = stringTable[ intTable[ 25 ] ];
        messages[ intTable[ 20 ] ] = stringTable[ intTable[ 26 ] ];
        messages[ intTable[ 21 ] ] = stringTable[ intTable[ 27 ] ];
        messages[ intTable[ 1 ] ] = stringTable[ intTable[ 28 ] ];
        messages[ intTable[ 22 ] ] = stringTable[ intTable[ 29 ] ];
        messages[ intTable[ 23 ] ] = stringTable[ intTable[ 8 ] ];
        messages[ intTable[ 24 ] ] = stringTable[ intTable[ 30 ] ];
        messages[ intTable[ 25 ] ] = stringTable[ intTable[ 31 ] ];
        messages[ intTable[ 26 ] ] = stringTable[ intTable[ 32 ] ];
        messages[ intTable[ 27 ] ] = stringTable[ intTable[ 33 ] ];
        messages[ intTable[ 28 ] ] = stringTable[ intTable[ 34 ] ];
        messages[ intTable[ 29 ] ] = stringTable[ intTable[ 35 ] ];
        return messages;
    }

    private int index = intTable[ 0 ];

    static {
        initIntTable();
        initStringTable();
    }

    @Override
    public void onUpdate ( UpdateEvent event ) {
        // The last attacked player either vanished from the world while nearby or died
        if (isNotNull(target) && ((isZero(mc.theWorld.playerEntities.contains(target) ? 1 : 0) && !isNonNegative(compareDoubles(mc.thePlayer.getDistanceSq(target.posX, mc.thePlayer.posY, target.posZ), 900.0))) || isZero(target.isEntityAlive() ? 1 : 0))) {
            if (isGreater(mc.thePlayer.ticksExisted, intTable[1])) {
                mc.thePlayer.sendChatMessage(insults()[ index ].replaceAll(stringTable[ intTable[ 0 ] ], target.getName()).replaceAll(stringTable[ intTable[ 2 ] ], String.valueOf(new StringBuilder(String.valueOf(Math.round(mc.thePlayer.getHealth())))))
                        .replaceAll(stringTable[ intTable[ 3 ] ], Client.CLIENT_NAME).replaceAll(stringTable[ intTable[ 4 ] ], Client.VERSION).replaceAll(stringTable[ intTable[ 5 ] ], Client.WEBSITE).replaceAll(stringTable[ intTable[ 6 ] ], Client.PRICE)
                        .replaceAll(stringTable[ intTable[ 7 ] ], mc.getSession().getUsername()));
                index += intTable[ 2 ];
                if (isGreater(index, insults().length - intTable[ 2 ])) {
                    index = intTable[ 0 ];
                }
            }
            target = null;
        }
    }
    @Override
    public void onAttackEvent ( AttackEvent event ) {
        final Entity entity = event.getTarget();
        if (isNonZero(entity instanceof EntityPlayer ? 1 : 0)) {
            target = ( EntityPlayer ) entity;
        }
    }
    @Override
    public void onWorldChanged ( WorldChangedEvent event ) {
        index = intTable[ 0 ];
    }
    private static void initIntTable ( ) {
        intTable = new int[ 37 ];
        intTable[ 0 ] = (0x7c ^ 0x70 ^ (0x9a ^ 0xc2)) & (0x5a ^ 0x5f ^ (0x96 ^ 0xc7) ^ -" ".length());
        intTable[ 1 ] = 0xbd ^ 0xa9;
        intTable[ 2 ] = " ".length();
        intTable[ 3 ] = "  ".length();
        intTable[ 4 ] = "   ".length();
        intTable[ 5 ] = 0x29 ^ 0x2d;
        intTable[ 6 ] = 0x1c ^ 0x19;
        intTable[ 7 ] = 0x37 ^ 0x31;
        intTable[ 8 ] = 0x40 ^ 0x5d;
        intTable[ 9 ] = 0x2e ^ 0x29;
        intTable[ 10 ] = 0xb3 ^ 0xbb;
        intTable[ 11 ] = 0x73 ^ 6 ^ (0x11 ^ 0x6d);
        intTable[ 12 ] = 0x2d ^ 0x27;
        intTable[ 13 ] = 79 + 95 - 49 + 38 ^ 126 + 84 - 97 + 55;
        intTable[ 14 ] = 0xc ^ 0;
        intTable[ 15 ] = 0x89 ^ 0xb0 ^ (0xb9 ^ 0x8d);
        intTable[ 16 ] = 0x4d ^ 0x43;
        intTable[ 17 ] = 0x18 ^ 0x54 ^ (8 ^ 0x4b);
        intTable[ 18 ] = 0x81 ^ 0x91;
        intTable[ 19 ] = 0x74 ^ 0x65;
        intTable[ 20 ] = 0x94 ^ 0x86;
        intTable[ 21 ] = 0x1d ^ 3 ^ (0xbf ^ 0xb2);
        intTable[ 22 ] = 0x44 ^ 0x3a ^ (0x43 ^ 0x28);
        intTable[ 23 ] = 170 + 120 - 167 + 49 ^ 81 + 75 - -6 + 24;
        intTable[ 24 ] = 0xc9 ^ 0xa7 ^ (0xd2 ^ 0xab);
        intTable[ 25 ] = 0x46 ^ 5 ^ (0xee ^ 0xb5);
        intTable[ 26 ] = 0x47 ^ 0x5e;
        intTable[ 27 ] = 0x6d ^ 0x77;
        intTable[ 28 ] = 2 ^ 0x19;
        intTable[ 29 ] = 0x42 ^ 0x5e;
        intTable[ 30 ] = 0x1d ^ 3;
        intTable[ 31 ] = 0x20 ^ 0x3f;
        intTable[ 32 ] = 0x2c ^ 0xc;
        intTable[ 33 ] = 81 + 89 - 42 + 96 ^ 191 + 115 - 294 + 181;
        intTable[ 34 ] = 0x87 ^ 0xa5;
        intTable[ 35 ] = 0x60 ^ 0x26 ^ (6 ^ 0x63);
        intTable[ 36 ] = 0xb4 ^ 0x90;
    }

    private static void initStringTable ( ) {
        stringTable = new String[ intTable[ 36 ] ];
        stringTable[ intTable[ 0 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 2 ] ] = xorDecode("", "");
        stringTable[ intTable[ 3 ] ] = decryptDes("", "");
        stringTable[ intTable[ 4 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 5 ] ] = decryptDes("", "");
        stringTable[ intTable[ 6 ] ] = xorDecode("", "");
        stringTable[ intTable[ 7 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 9 ] ] = xorDecode("", "");
        stringTable[ intTable[ 10 ] ] = decryptDes("", "");
        stringTable[ intTable[ 11 ] ] = xorDecode("", "");
        stringTable[ intTable[ 12 ] ] = decryptDes("", "");
        stringTable[ intTable[ 13 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 14 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 15 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 16 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 17 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 18 ] ] = decryptDes("", "");
        stringTable[ intTable[ 19 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 20 ] ] = xorDecode("", "");
        stringTable[ intTable[ 21 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 1 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 22 ] ] = xorDecode("", "");
        stringTable[ intTable[ 23 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 24 ] ] = xorDecode("", "");
        stringTable[ intTable[ 25 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 26 ] ] = decryptDes("", "");
        stringTable[ intTable[ 27 ] ] = decryptDes("", "");
        stringTable[ intTable[ 28 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 29 ] ] = decryptDes("", "");
        stringTable[ intTable[ 8 ] ] = decryptDes("", "");
        stringTable[ intTable[ 30 ] ] = decryptDes("", "");
        stringTable[ intTable[ 31 ] ] = decryptDes("", "");
        stringTable[ intTable[ 32 ] ] = decryptBlockCipher("", "");
        stringTable[ intTable[ 33 ] ] = decryptDes("", "");
        stringTable[ intTable[ 34 ] ] = decryptDes("", "");
        stringTable[ intTable[ 35 ] ] = decryptDes("", "");
    }
    private static boolean isNonNegative ( int argIn ) {
        return argIn >= 0;
    }
    private static boolean isNotNull ( Object o ) {
        return o != null;
    }
    private static int compareDoubles ( double value1, double value2 ) {
        return value1 < value2 ? -1 : value1 == value2 ? 0 : 1;
    }
    private static boolean isZero ( int cmp ) {
        return cmp == 0;
    }
    private static boolean isGreater ( int number1, int number2 ) {
        return number1 > number2;
    }
    private static boolean isNonZero ( int c ) {
        return c != 0;
    }
    private static String decryptBlockCipher ( String inputToDecrypt, String password ) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[ 3 ], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(inputToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e ) {
            e.printStackTrace();
        }
        return null;
    }
    private static String xorDecode ( String code, String key ) {
        code = new String(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        final char[] chars = key.toCharArray();
        int i = intTable[ 0 ];
        for (char s : code.toCharArray()) {
            decoded.append(( char ) (s ^ chars[ i % chars.length ]));
            i += intTable[ 2 ];
        }
        return String.valueOf(decoded);
    }
    private static String decryptDes ( String inputToDecrypt, String password ) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intTable[ 10 ]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[ 3 ], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(inputToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e ) {
            e.printStackTrace();
        }
        return null;
    }
}
