// Stand-in for Minecraft's player, on client and server.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    public int permissionLevel;
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(46);
    public AbstractContainerMenu containerMenu = inventoryMenu;

    public int permissions() {
        return permissionLevel;
    }

    public void sendSystemMessage(Component message) {
        // Prints to standard output with a colour tag, not to chat.
        System.out.println((message.style() == null ? "" : "[" + message.style() + "] ") + message.getString());
    }
}
