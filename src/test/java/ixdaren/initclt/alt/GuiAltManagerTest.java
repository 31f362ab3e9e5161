package ixdaren.initclt.alt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.hud.GuiCMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.util.Session;

import org.junit.jupiter.api.Test;

class GuiAltManagerTest {

	@Test
	void anAddedNameIsListedAndAClickOnItPlaysAsIt() {
		Minecraft mc = Main.start();
		Session session = mc.session;
		try {
			Main.run("screen ixdaren.initclt.alt.GuiAltManager");
			int x = mc.currentScreen.width / 2, height = mc.currentScreen.height;
			for (String key : new String[] { "A", "L", "T", "X", "BACK" })
				Main.run("key " + key);
			Main.run("click " + x + " 70");
			assertEquals(List.of("alt"), Client.altManager.getAlts());
			Main.run("click " + x + " 100");
			assertEquals("alt", mc.getSession().getUsername());
			Main.run("click " + x + " " + (height - 20));
			assertTrue(mc.currentScreen instanceof GuiCMenu);
		} finally {
			mc.session = session;
			Client.altManager.getAlts().clear();
			Main.run("screen none");
		}
	}
}
