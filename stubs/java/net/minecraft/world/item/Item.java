// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
    public String getDescriptionId() {
        // Keeps '/' in paths; Minecraft turns them into dots.
        return "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.');
    }
}
