// Stand-in for the game's class net.minecraft.world.IBlockAccess: not the game's code; only the members this project calls.
package net.minecraft.world;

/** Something blocks can be read from (a world, or a copy of a part of it). */
public interface IBlockAccess {
}
