// Stand-in for Minecraft's item registry; unknown ids give air.
package net.minecraft.core.registries;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final ItemRegistry ITEM = new ItemRegistry();

    public static class ItemRegistry {
        private final List<Identifier> keys = Stream.of("air", "apple", "diamond", "diamond_sword", "stick").map(Identifier::tryParse).toList();
        private final List<Item> items = keys.stream().map(key -> new Item()).toList();

        public Identifier getKey(Item item) {
            // An item not in the list throws here, while Minecraft's defaulted registry gives the
            // air id.
            return keys.get(items.indexOf(item));
        }

        public Item getValue(Identifier id) {
            return items.get(Math.max(0, keys.indexOf(id)));
        }
    }
}
