package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Toggle",
        description =
        "Toggles the specified module",
        syntax = ".t <module>",
        aliases = {"toggle", "t"})
public final class Toggle extends Command
{
  private static String[] constantStrings;
  private static int[] constantInts;

  static
  {
    initIntConstants();
    initStringConstants();
  }

  private static void initStringConstants() {
    Toggle.constantStrings = new String[constantInts[1]];
    Toggle.constantStrings[constantInts[0]] =
            decryptBlowfish("", "");
  }
  private static String decryptBlowfish(String key, String data)
  {
    try {
      SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(data.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(constantInts[2], sks);
      return new String(cipher.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
    } catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  private static boolean isZero6(int paramInt) { return paramInt == 0; }

  private static boolean checkPtr(int paramInt) { return paramInt != 0; }

  private static void initIntConstants() {
    Toggle.constantInts = new int[3];
    Toggle.constantInts[0] = (0x4 ^ 0x36 ^ (0x51 ^ 0x71)) & (0x49 + 0x60 - 0x53 + 0x5d ^ 0x10 + 0x0 - -0x69 + 0x28 ^ -" ".length());
    Toggle.constantInts[1] = " ".length();
    Toggle.constantInts[2] = "  ".length();
  }

  @Override
  public void onCommand(final String arg, final String[] args) {
    final ArrayList<Hack> modules = Client.INSTANCE.getModuleManager().getModuleList();
    final Iterator<Hack> iterator = modules.iterator();
    "".length();
    if (((0x8c ^ 0x89 ^ (0x53 ^ 0x42)) & (0x18 ^ 0x51 ^ (0xdd ^ 0x80) ^ -" ".length())) != 0) {
      return;
    }
    while (!isZero6(iterator.hasNext() ? 1 : 0)) {
      final Hack hack = iterator.next();
      if (checkPtr(args[Toggle.constantInts[0]].equalsIgnoreCase(hack.getModuleInfo().name()) ? 1 : 0)) {
        hack.toggleModule();
        "".length();
        return;
      }
    }
    Client.INSTANCE.getNotificationManager().registerNotification(Toggle.constantStrings[Toggle.constantInts[0]]);
  }

}
