// Stand-in for the game's class net.minecraft.client.audio.SoundHandler: not the game's code; only the members this project calls.
package net.minecraft.client.audio;

/** Plays the game's sounds; the stand-in has none. */
public class SoundHandler {
}
