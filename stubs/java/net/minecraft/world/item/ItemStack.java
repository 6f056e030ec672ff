// Stand-in for Minecraft's item stack: its NBT, as given.
package net.minecraft.world.item;

import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record ItemStack(CompoundTag tag) {
    public static final ItemStack EMPTY = new ItemStack(new CompoundTag());
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = new StreamCodec<>();
    public static final Codec CODEC = new Codec();

    public ItemStack(Item item) {
        this(new CompoundTag());
        tag.put("id", new StringTag(BuiltInRegistries.ITEM.getKey(item).toString()));
        tag.put("count", new IntTag(1));
    }

    public Item getItem() {
        return BuiltInRegistries.ITEM.getValue(tag.get("id") instanceof StringTag id ? Identifier.tryParse(id.value()) : null);
    }

    public int getCount() {
        return tag.get("count") instanceof IntTag count ? count.value() : 1;
    }

    public boolean isEmpty() {
        return getCount() <= 0 || getItem() == EMPTY.getItem();
    }

    // Stand-in for DataFixerUpper's Codec.
    public static class Codec {
        /**
         * Only empty stacks fail, all with one message, while Minecraft's codec also checks count
         * range and components. Non-compound input throws here instead.
         */
        public DataResult<ItemStack> parse(NbtOps ops, Tag input) {
            ItemStack stack = new ItemStack((CompoundTag) input);
            return stack.isEmpty() ? new DataResult<>(null, "Not an item stack") : new DataResult<>(stack, null);
        }

        public DataResult<Tag> encodeStart(NbtOps ops, ItemStack stack) {
            return new DataResult<>(stack.tag, null);
        }
    }
}
