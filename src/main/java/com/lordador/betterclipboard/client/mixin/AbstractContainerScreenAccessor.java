/*
 * Exposes the slot under the mouse in a container screen, which KeybindMixin reads to choose what
 * to copy or where to paste. It is null when no slot is hovered.
 */
package com.lordador.betterclipboard.client.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {

    @Accessor("hoveredSlot")
    Slot _BetterClipboard$getFocusedSlot();
}
