// Stand-in for Minecraft's NBT compound.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Tag> implements Tag {
    public void accept(StringTagVisitor visitor) {
        visitor.visitCompound(this);
    }
}
