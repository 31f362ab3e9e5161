/*
 * Builds the settings screen for animations and particles. A static initializer fills an index
 * table, a set of language keys and an 18-entry list of game options. initGui lays out each option
 * as a toggle button or a slider in two columns, followed by three fixed buttons. Clicking an
 * option button advances its value and relabels it, ids 210 and 211 switch every animation on or
 * off, and id 200 saves the options and returns to the previous screen. Each enabled click ends by
 * resizing the screen, which in GuiScreen calls initGui again and rebuilds the buttons from the
 * current settings.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiAnimationSettingsOF extends GuiScreen {
   private GuiScreen prevScreen;
   protected String title;
   private GameSettings settings;
   /**
    * Filled once in the static block; initGui walks it in order, so an option's index fixes its
    * column and row.
    */
   private static GameSettings.Options[] enumOptions;
   /**
    * Index table read in place of literals; most entries equal their own index, and the rest hold
    * layout sizes, button ids and the title colour.
    */
   private static int[] constants;
   /**
    * Holds the title key, the labels of the two all-animations buttons and the key of the id 200
    * button's label.
    */
   private static String[] langKeys;

   public GuiAnimationSettingsOF(GuiScreen prevScreen, GameSettings settings) {
      this.prevScreen = prevScreen;
      this.settings = settings;
   }

   @Override
   public void initGui() {
      // The title is resolved from the first language key with an empty argument array.
      this.title = I18n.format(langKeys[constants[1]], new Object[constants[1]]);
      this.buttonList.clear();
      int index = constants[1];

      // Two columns of option buttons or sliders
      while(index < enumOptions.length) {
         GameSettings.Options option = enumOptions[index];
         // The column comes from index % 2 times 160, offset from width/2 - 155: at width 400,
         // index 0 gets x 45 and index 1 gets x 205.
         int x = this.width / constants[3] - constants[19] + index % constants[3] * constants[20];
         // The row comes from index / 2 at 21-pixel steps, starting 12 above a sixth of the
         // height: at height 240, index 2 gives 40 + 21 - 12 = 49.
         int y = this.height / constants[7] + constants[21] * (index / constants[3]) - constants[13];
         // Both widget kinds take the option ordinal as their button id, which actionPerformed
         // later uses to look the option up again.
         if (!option.getEnumFloat()) {
            this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
         } else {
            this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
         }

         ++index;
      }

      // Ids 210 and 211 sit side by side below the option rows, 70 wide and 20 tall, at a sixth of
      // the height plus 179.
      this.buttonList.add(new GuiButton(constants[22], this.width / constants[3] - constants[19], this.height / constants[7] + constants[23] + constants[12], constants[24], constants[25], Lang.get(langKeys[constants[2]])));
      this.buttonList.add(new GuiButton(constants[26], this.width / constants[3] - constants[19] + constants[27], this.height / constants[7] + constants[23] + constants[12], constants[24], constants[25], Lang.get(langKeys[constants[3]])));
      // Id 200 sits right of centre on the same row; its id is the bound that keeps it out of the
      // option branch in actionPerformed.
      this.buttonList.add(new GuiOptionButton(constants[28], this.width / constants[3] + constants[6], this.height / constants[7] + constants[23] + constants[12], I18n.format(langKeys[constants[4]], new Object[constants[1]])));
   }

   @Override
   protected void actionPerformed(GuiButton button) {
      if (button.enabled) {
         // Option buttons advance by a step of 1, and the label is then reread from the settings
         // using the ordinal stored as the id.
         if (button.id < constants[28] && button instanceof GuiOptionButton) {
            this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), constants[2]);
            button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
         }

         if (button.id == constants[28]) {
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.prevScreen);
         }

         if (button.id == constants[22]) {
            // Id 210 passes true (1 != 0), and id 211 below passes false (0 != 0).
            this.mc.gameSettings.setAllAnimations(constants[2] != 0);
         }

         if (button.id == constants[26]) {
            this.mc.gameSettings.setAllAnimations(constants[1] != 0);
         }

         // Runs after every enabled click, the id 200 button included, so the button list is
         // rebuilt with fresh labels.
         ScaledResolution resolution = new ScaledResolution(this.mc);
         this.setWorldAndResolution(this.mc, resolution.getScaledWidth(), resolution.getScaledHeight());
      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      // Draws the title centred at half width, 15 pixels down, in colour 0xffffff.
      this.drawCenteredString(this.fontRendererObj, this.title, this.width / constants[3], 15.0D, constants[29]);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   private static void initConstants() {
      constants = new int[30];
      constants[0] = 18;
      constants[1] = 0;
      constants[2] = 1;
      constants[3] = 2;
      constants[4] = 3;
      constants[5] = 4;
      constants[6] = 5;
      constants[7] = 6;
      constants[8] = 7;
      constants[9] = 8;
      constants[10] = 9;
      constants[11] = 10;
      constants[12] = 11;
      constants[13] = 12;
      constants[14] = 13;
      constants[15] = 14;
      constants[16] = 15;
      constants[17] = 16;
      constants[18] = 17;
      constants[19] = 155;
      constants[20] = 160;
      constants[21] = 21;
      constants[22] = 210;
      constants[23] = 168;
      constants[24] = 70;
      constants[25] = 20;
      constants[26] = 211;
      constants[27] = 80;
      constants[28] = 200;
      constants[29] = 0xffffff;
   }

   // Base64-decodes the data and XORs it with the repeating key
   private static String decodeXor(String data, String key) {
      // The decoded bytes are turned back into UTF-8 text, so the XOR below works on chars rather
      // than bytes.
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];
      char[] dataChars = data.toCharArray();
      int length = dataChars.length;

      for(int i = constants[1]; i < length; ++i) {
         char c = dataChars[i];
         // The key position wraps with modulo: with a three-char key, data char 4 uses key char 1.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(result);
   }

   // Base64-decodes the data and decrypts it with a key derived from the digest of the given key
   private static String decodeCipher(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE; the key bytes are the digest of the UTF-8 key string.
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      langKeys = new String[constants[5]];
      langKeys[constants[1]] = decodeXor("", "");
      langKeys[constants[2]] = decodeCipher("", "");
      langKeys[constants[3]] = decodeCipher("", "");
      langKeys[constants[4]] = decodeXor("", "");
   }

   static {
      // Order matters: initStrings and the option table both index through constants, so the table
      // must exist first.
      initConstants();
      initStrings();
      // Eighteen slots, one per option; this order is the on-screen order, filled two per row.
      GameSettings.Options[] options = new GameSettings.Options[constants[0]];
      options[constants[1]] = GameSettings.Options.ANIMATED_WATER;
      options[constants[2]] = GameSettings.Options.ANIMATED_LAVA;
      options[constants[3]] = GameSettings.Options.ANIMATED_FIRE;
      options[constants[4]] = GameSettings.Options.ANIMATED_PORTAL;
      options[constants[5]] = GameSettings.Options.ANIMATED_REDSTONE;
      options[constants[6]] = GameSettings.Options.ANIMATED_EXPLOSION;
      options[constants[7]] = GameSettings.Options.ANIMATED_FLAME;
      options[constants[8]] = GameSettings.Options.ANIMATED_SMOKE;
      options[constants[9]] = GameSettings.Options.VOID_PARTICLES;
      options[constants[10]] = GameSettings.Options.WATER_PARTICLES;
      options[constants[11]] = GameSettings.Options.RAIN_SPLASH;
      options[constants[12]] = GameSettings.Options.PORTAL_PARTICLES;
      options[constants[13]] = GameSettings.Options.POTION_PARTICLES;
      options[constants[14]] = GameSettings.Options.DRIPPING_WATER_LAVA;
      options[constants[15]] = GameSettings.Options.ANIMATED_TERRAIN;
      options[constants[16]] = GameSettings.Options.ANIMATED_TEXTURES;
      options[constants[17]] = GameSettings.Options.FIREWORK_PARTICLES;
      options[constants[18]] = GameSettings.Options.PARTICLES;
      enumOptions = options;
   }
}
