// Stand-in for Minecraft's world.
package net.minecraft.world.level;

import net.minecraft.core.HolderLookup;

public class Level {
    public HolderLookup.Provider registryAccess() {
        // A new lookup each call, unlike Minecraft's world registries.
        return new HolderLookup.Provider();
    }
}
