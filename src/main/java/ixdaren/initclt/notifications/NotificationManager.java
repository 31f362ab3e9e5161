package ixdaren.initclt.notifications;

import net.minecraft.client.Minecraft;

// Tells the player what the client did
public class NotificationManager {
	
	public void registerNotification(String text) {
		System.out.println("[notification] " + text);
		Minecraft.getMinecraft().thePlayer.addChatMessage(text);
	}
	
}
