// Stand-in for Minecraft's NBT int.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public void accept(StringTagVisitor visitor) {
        visitor.visitInt(this);
    }
}
