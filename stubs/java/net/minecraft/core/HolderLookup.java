// Stand-in for Minecraft's registry lookup.
package net.minecraft.core;

public interface HolderLookup {
    class Provider {
        public <T> T createSerializationContext(T ops) {
            return ops;
        }
    }
}
