// Stand-in for the game's class net.minecraft.block.BlockAir: not the game's code; only the members this project calls.
package net.minecraft.block;

public class BlockAir extends Block {
}
