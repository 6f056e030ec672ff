// Stand-in for Minecraft's NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public void accept(StringTagVisitor visitor) {
        visitor.visitString(this);
    }
}
