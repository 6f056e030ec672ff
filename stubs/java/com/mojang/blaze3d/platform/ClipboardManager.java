// Stand-in for Minecraft's system clipboard.
package com.mojang.blaze3d.platform;

public class ClipboardManager {
    /**
     * Text is held in this static field, shared by every instance, not in the system clipboard as
     * in Minecraft.
     */
    private static String text = "";

    public String getClipboard() {
        return text;
    }

    public void setClipboard(String text) {
        ClipboardManager.text = text;
    }
}
