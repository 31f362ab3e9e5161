package ixdaren.initclt;

import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

import net.minecraft.client.Minecraft;

public interface MCInstances {
	
	Minecraft mc = Minecraft.getMinecraft();
	
	TTFFontRenderer fontRenderer = CustomFont.FONT_MANAGER.getFont("normal");
	
	TTFFontRenderer fontRendererBold = CustomFont.FONT_MANAGER.getFont("bold");
	
}
