/*
 * Extends the vanilla in-game overlay: after drawing it, and only while Client.broken is false,
 * the client name and version are drawn at the top left and a right-aligned column of module names
 * down the right edge. The column takes the module manager's enabled modules, keeps those isValid
 * accepts, orders them with modComparator and lays them out from the static hudOffsets table,
 * which a static initializer fills before any drawing.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hack.Hack;

import java.util.Comparator;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;

public class IngameGUI extends GuiIngame implements MCInstances {


	public static float ticks;
	
	private static int[] hudOffsets;
	static {IngameGUI.initHudOffsets();}
	
	public static float ticksSinceClickgui;
	
	static Minecraft mc = Minecraft.getMinecraft();
	
	static {
		ticks = 0;
		ticksSinceClickgui = 0;
	}
	
	public IngameGUI(Minecraft mcIn) {
		super(mcIn);
	}

	@Override
	public void renderGameOverlay(float partialTicks) {
		super.renderGameOverlay(partialTicks);
		
		if (Client.broken)
			return;
		
		this.drawName();
		this.drawHacks();
	}
	
	void drawName() {
		String watermark = Client.CLIENT_NAME;
		
		fontRendererBold.drawStringWithShadow(watermark, 4, 4, Client.CLIENT_THEME_COLOR);
		// The version starts one pixel past the name's width plus the name's x of 4, and sits two
		// pixels higher than the name.
		fontRendererBold.drawStringWithShadow(Client.VERSION, 5.0F + fontRendererBold.getWidth(watermark),
				2, Client.CLIENT_THEME_COLOR);
	}
	
	/**
	 * Orders enabled modules before disabled ones, then wider names first, so the list narrows
	 * downward; equal widths give 0, and the stream sort keeps such modules in their source order.
	 */
	class modComparator implements Comparator<ixdaren.initclt.hack.Hack> {
		
		private static int[] compareOffsets;
		static {modComparator.initCompareOffsets();}
		
		private static int compareValues(float val1, float val2) {
			return val1 > val2 ? 1 : val1 == val2 ? 0 : -1;
		}
		
		@Override
		public int compare(Hack o1, Hack o2) {
			
			// compareOffsets[0] is 1, so a disabled o1 against an enabled o2 places o1 after o2.
			if (isZero((o1.isEnabled() ? 1 : 0)) && isNonZero((o2.isEnabled() ? 1 : 0)))
				return compareOffsets[0];
			if (isZero(o2.isEnabled() ? 1 : 0) && isNonZero((o1.isEnabled() ? 1 : 0)))
				return compareOffsets[1];
			if (isZero((o1.isEnabled() ? 1 : 0)) && isZero(o2.isEnabled() ? 1 : 0))
				return compareOffsets[2];
			
			// A wider o1 returns -1 and so sorts first.
			if (modComparator.isPositive(compareValues(
					fontRenderer.getWidth(o1.getModuleInfo().name()),
					fontRenderer.getWidth(o2.getModuleInfo().name()))))
				return compareOffsets[1];
			
			if (modComparator.isPositive(compareValues(
					fontRenderer.getWidth(o2.getModuleInfo().name()),
					fontRenderer.getWidth(o1.getModuleInfo().name()))))
				return compareOffsets[0];
			
			return compareOffsets[2];
		}
		
		private static void initCompareOffsets() {
			modComparator.compareOffsets = new int[3];
			compareOffsets[0] = 1;
			compareOffsets[1] = -1;
			compareOffsets[2] = 0;
		}
		
		private static boolean isZero(int paramInt) {
			return paramInt == 0;
		}
		
		private static boolean isNonZero(int paramInt) {
			return paramInt != 0;
		}
		
		private static boolean isPositive(int paramInt) {
			return paramInt > 0;
		}
		
	}
	
	private static void initHudOffsets() {
		IngameGUI.hudOffsets = new int[6];
		IngameGUI.hudOffsets[0] = -1;
		IngameGUI.hudOffsets[1] = 3;
		IngameGUI.hudOffsets[2] = 10;
		IngameGUI.hudOffsets[3] = 2;
		IngameGUI.hudOffsets[4] = (111 ^ 115) & ~(0 ^ 39 ^ 4 ^ 63);
		IngameGUI.hudOffsets[5] = 1;
	}
	
	private void drawHacks() {
		ScaledResolution sr = new ScaledResolution(mc);
		// Starting at -1 puts the first backdrop, spanning y+10-height to y+height+1, at 0 to 9
		// for a font 9 pixels high.
		int y = IngameGUI.hudOffsets[0];
		
		for (ixdaren.initclt.hack.Hack mod : Client.INSTANCE.getModuleManager().getEnabledModules()
				.stream()
				.filter(this::isValid)
				.sorted(new IngameGUI.modComparator())
                .collect(Collectors.toList()))
		{
			// Backdrop runs from 3 pixels left of the name to 2 pixels short of the right edge,
			// e.g. scaled width 480 and a 40-wide name give x 437 to 478.
			Gui.drawRect(
					sr.getScaledWidth() - IngameGUI.hudOffsets[1]
							- fontRenderer.getWidth(mod.getModuleInfo().name()),
					y + IngameGUI.hudOffsets[2] - fontRenderer.getHeight(),
					sr.getScaledWidth() - IngameGUI.hudOffsets[3], y + fontRenderer.getHeight() + 1.0F,
					Client.BACKGROUND);
			
			// Two-pixel theme-colored bar filling the gap at the right edge.
			Gui.drawRect(sr.getScaledWidth() - IngameGUI.hudOffsets[3],
					y + IngameGUI.hudOffsets[2] - fontRenderer.getHeight(), sr.getScaledWidth(),
					y + fontRenderer.getHeight() + 1.0F,
					Client.CLIENT_THEME_COLOR);
			
			fontRenderer.drawStringWithShadow(mod.getModuleInfo().name(),
					sr.getScaledWidth() - IngameGUI.hudOffsets[3]
							- fontRenderer.getWidth(mod.getModuleInfo().name()),
					y, Client.CLIENT_THEME_COLOR);
			
			// With a 9-pixel font each backdrop ends where the next one begins, so rows tile
			// without gaps.
			y += fontRenderer.getHeight();
		}
	}

	/**
	 * Hidden modules pass only if the low bit of hudOffsets[4] is set; all others pass because
	 * hudOffsets[5] is 1.
	 */
	boolean isValid(ixdaren.initclt.hack.Hack module) {

		if (isNonZero((module.isHidden() ? 1 : 0)))
			return (IngameGUI.hudOffsets[4] & 1) != 0;
		
		return (IngameGUI.hudOffsets[5] & 1) != 0;
	} 
	
	private static boolean isNonZero(int paramInt) {
		return paramInt != 0;
	}
	
}
