/*
 * Converts item stacks to and from SNBT text using the registries of the current client level.
 * getStringFromStack encodes a stack to a tag and renders it with PrettyStringNbtWriter.
 * getStackFromString parses text into a compound tag and decodes it. Both read the level's
 * registries, so a world must be loaded.
 */
package com.lordador.betterclipboard.client;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.lordador.betterclipboard.BetterClipboard;

import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.item.ItemStack;

public class BetterClipboardClient implements ClientModInitializer {

    public BetterClipboardClient() {

    }

    @Override
    public void onInitializeClient() {
    }

    /**
     * Decodes with ItemStack.CODEC. On error, resultOrPartial logs the message and keeps any
     * partial result, so the Optional is empty only when nothing could be recovered.
     */
    public static Optional<ItemStack> fromNbt(HolderLookup.Provider registries, Tag nbt) {
        return ItemStack.CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE), nbt).resultOrPartial(error -> {
            BetterClipboard.LOGGER.error("Tried to load invalid item: '{}'", error);
        });
    }

    /**
     * Empty stacks are rejected before encoding, so callers must check isEmpty first, as the plain
     * copy in KeybindMixin does.
     */
    public static Tag toNbt(HolderLookup.Provider registries, ItemStack stack) {
        if (stack.isEmpty()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        } else {
            return ItemStack.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), stack).getOrThrow();
        }
    }
    public static ItemStack getStackFromString(String string) throws CommandSyntaxException {
        assert Minecraft.getInstance().level != null;
        // Malformed text throws CommandSyntaxException from parseCompoundFully, which KeybindMixin
        // catches to fall back to an item id. Well-formed SNBT that fails to decode becomes
        // ItemStack.EMPTY instead.
        return fromNbt(Minecraft.getInstance().level.registryAccess(),TagParser.parseCompoundFully(string)).orElse(ItemStack.EMPTY);
    }
    public static String getStringFromStack(ItemStack stack){
        assert Minecraft.getInstance().level != null;
        Tag nbt = toNbt(Minecraft.getInstance().level.registryAccess(), stack);
        PrettyStringNbtWriter visitor = new PrettyStringNbtWriter();
        nbt.accept(visitor);
        return visitor.build();

    }
}
