/*
 * Carries a slot index and an item stack from client to server. CODEC writes the index as an int,
 * then the stack, and reads them back in that order into a new record.
 */
package com.lordador.betterclipboard;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record SendSlotPastePayload(int slotId, ItemStack stack) implements CustomPacketPayload{
    /**
     * The server receiver in BetterClipboard is keyed on this type, so the type and CODEC must be
     * registered before any payload is sent.
     */
    public static final Type<SendSlotPastePayload> ID = new Type<>(Identifier.fromNamespaceAndPath(BetterClipboard.MODID, "client_to_server"));
    public static final StreamCodec<RegistryFriendlyByteBuf, SendSlotPastePayload> CODEC = StreamCodec.composite(
       ByteBufCodecs.INT, SendSlotPastePayload::slotId,
       ItemStack.STREAM_CODEC, SendSlotPastePayload::stack,
       SendSlotPastePayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
