// Stand-in for Minecraft's menu slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    public final int index;
    private ItemStack stack = ItemStack.EMPTY;

    public Slot(int index) {
        this.index = index;
    }

    public ItemStack getItem() {
        return stack;
    }

    /**
     * Only stores the stack, while Minecraft also calls setChanged.
     */
    public void setByPlayer(ItemStack stack) {
        this.stack = stack;
    }
}
