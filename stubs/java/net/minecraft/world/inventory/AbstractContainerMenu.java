// Stand-in for Minecraft's menu, shared by client and server.
package net.minecraft.world.inventory;

import java.util.List;
import java.util.stream.IntStream;

public class AbstractContainerMenu {
    public final List<Slot> slots;

    public AbstractContainerMenu(int size) {
        slots = IntStream.range(0, size).mapToObj(Slot::new).toList();
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    /**
     * Empty here, while Minecraft sends changed slots to listening clients.
     */
    public void broadcastChanges() {
    }

    public void broadcastFullState() {
    }
}
