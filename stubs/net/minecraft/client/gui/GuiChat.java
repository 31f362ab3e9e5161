// Stand-in for the game's class net.minecraft.client.gui.GuiChat: not the game's code; only the members this project calls.
// The chat input screen: typing is done through the host's "chat" line, so it holds nothing.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
}
