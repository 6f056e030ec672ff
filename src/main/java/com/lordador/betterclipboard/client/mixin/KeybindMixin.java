/*
 * Adds clipboard shortcuts to container screens by running before Screen.keyPressed. With control
 * held, C copies the hovered slot's stack as pretty SNBT, or its translated name with shift, or
 * its registry id with alt, and confirms in chat. With control held, V reads the clipboard, parses
 * it as SNBT or else as an item id, and puts the result into the hovered slot. In the creative
 * inventory the paste is applied on the client; other screens send it to the server as
 * SendSlotPastePayload. Pasting needs game-master permission.
 */
package com.lordador.betterclipboard.client.mixin;

import com.mojang.blaze3d.platform.ClipboardManager;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.lordador.betterclipboard.SendSlotPastePayload;
import com.lordador.betterclipboard.client.BetterClipboardClient;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Screen.class)
public abstract class KeybindMixin {

    @Shadow @Final protected Minecraft minecraft;

    /**
     * Injected at HEAD without cancelling, so the screen's own handling of the same key still runs
     * afterwards.
     */
    @Inject(method = "keyPressed", at=@At("HEAD"))
    private void onKeyPressed(KeyEvent input, CallbackInfoReturnable<Boolean> cir) {
        Minecraft client = Minecraft.getInstance();
        int keyCode = input.input();
        // The mixin targets every Screen, so this check limits the shortcuts to screens that have
        // slots.
        if ((Object) this instanceof AbstractContainerScreen<?> screen) {
            // ctrl held: 67 (C) copies the hovered slot (shift = name, alt = id), 86 (V) pastes into it
            if (InputConstants.isKeyDown(341) || InputConstants.isKeyDown(345)) {
                if (keyCode == 67) {
                    var focusedSlot = ((AbstractContainerScreenAccessor) screen)._BetterClipboard$getFocusedSlot();
                    if (focusedSlot != null){
                        // Shift wins over alt; the full SNBT copy runs only when neither is held.
                        if (InputConstants.isKeyDown(340) || InputConstants.isKeyDown(344)){
                            // The clipboard gets the name resolved in the client's current
                            // language, while the chat message keeps it as a translatable
                            // component.
                            new ClipboardManager().setClipboard(Component.translatable(focusedSlot.getItem().getItem().getDescriptionId()).getString());
                            client.player.sendSystemMessage(Component.translatable("gui.bullfighter.betterclipboard.savenamemessage",Component.translatable(focusedSlot.getItem().getItem().getDescriptionId())));
                        } else if (InputConstants.isKeyDown(342) || InputConstants.isKeyDown(346)){
                            new ClipboardManager().setClipboard(BuiltInRegistries.ITEM.getKey(focusedSlot.getItem().getItem()).toString());
                            client.player.sendSystemMessage(Component.translatable("gui.bullfighter.betterclipboard.saveidmessage",BuiltInRegistries.ITEM.getKey(focusedSlot.getItem().getItem()).toString()));
                        }else{
                            // Empty slots are skipped because toNbt throws on an empty stack.
                            if (!focusedSlot.getItem().isEmpty()) {
                                new ClipboardManager().setClipboard(BetterClipboardClient.getStringFromStack(focusedSlot.getItem()));
                                client.player.sendSystemMessage(Component.translatable("gui.bullfighter.betterclipboard.savemessage", focusedSlot.getItem().getCount(), Component.translatable(focusedSlot.getItem().getItem().getDescriptionId()), BuiltInRegistries.ITEM.getKey(focusedSlot.getItem().getItem()).toString()));
                            }
                        }
                    }
                }
                if (keyCode == 86) {
                    // Checking on the client lets players without permission get a red error
                    // message instead of no feedback at all.
                    if (Commands.LEVEL_GAMEMASTERS.check(client.player.permissions())) {
                        var focusedSlot = ((AbstractContainerScreenAccessor) screen)._BetterClipboard$getFocusedSlot();
                        if (focusedSlot != null) {
                            String clipboardString = new ClipboardManager().getClipboard();
                            try {
                                ItemStack clipboardItemStack = BetterClipboardClient.getStackFromString(clipboardString);
                                // The creative inventory writes the slot locally. Any other
                                // container screen sends the slot index, which the server resolves
                                // against the player's open container menu.
                                if (screen instanceof CreativeModeInventoryScreen) {
                                    focusedSlot.setByPlayer(clipboardItemStack);
                                    client.player.inventoryMenu.broadcastChanges();
                                } else if (Commands.LEVEL_GAMEMASTERS.check(client.player.permissions())){
                                    ClientPlayNetworking.send(new SendSlotPastePayload(focusedSlot.index, clipboardItemStack));
                                }
                            } catch (CommandSyntaxException e) {
                                // not SNBT: treat the clipboard as an item id
                                Identifier clipboardItemId = Identifier.tryParse(clipboardString);
                                // tryParse yields null for text that is not a valid identifier;
                                // such clipboard text is ignored with no message.
                                if (clipboardItemId != null){
                                    if (screen instanceof CreativeModeInventoryScreen) {
                                        focusedSlot.setByPlayer(new ItemStack(BuiltInRegistries.ITEM.getValue(clipboardItemId)));
                                        client.player.inventoryMenu.broadcastFullState();
                                    } else if (Commands.LEVEL_GAMEMASTERS.check(client.player.permissions())){
                                        ClientPlayNetworking.send(new SendSlotPastePayload(focusedSlot.index, new ItemStack(BuiltInRegistries.ITEM.getValue(clipboardItemId))));
                                    }
                                }
                            }
                        }
                    } else {
                        client.player.sendSystemMessage(Component.translatable("gui.bullfighter.betterclipboard.pasteitem.error.permission").withStyle(ChatFormatting.RED));
                    }
                }
            }
        }
    }
}
