/*
 * Registers, at mod start, the serverbound paste packet and its server handler. The handler writes
 * the received item stack into the given slot of the sender's open container. It does this only
 * when the sender has game-master permission.
 */
package com.lordador.betterclipboard;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.Commands;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterClipboard implements ModInitializer {
    /**
     * Namespace for the paste packet's identifier and name of the shared logger.
     */
    public static final String MODID = "betterclipboard";

    // This lets you send debug messages
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public BetterClipboard() {

    }

    @Override
    public void onInitialize(){
        PayloadTypeRegistry.serverboundPlay().register(SendSlotPastePayload.ID, SendSlotPastePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(SendSlotPastePayload.ID, (payload, context)->{
            // The permission is checked again here because the check in KeybindMixin runs only on
            // the sending client.
            if (Commands.LEVEL_GAMEMASTERS.check(context.player().permissions())) {
                context.player().containerMenu.getSlot(payload.slotId()).setByPlayer(payload.stack());
            }
        });
    }

}
