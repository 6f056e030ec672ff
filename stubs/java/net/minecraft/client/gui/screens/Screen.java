// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;

public abstract class Screen {
    protected final Minecraft minecraft = Minecraft.getInstance();

    /**
     * Always false here, while Minecraft's Screen handles Escape and Tab.
     */
    public boolean keyPressed(KeyEvent event) {
        return false;
    }
}
