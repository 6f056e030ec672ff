// Stand-in for Minecraft's NBT format token.
package net.minecraft.nbt;

public class NbtOps {
    public static final NbtOps INSTANCE = new NbtOps();
}
