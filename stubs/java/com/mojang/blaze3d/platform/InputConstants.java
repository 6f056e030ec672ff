// Stand-in for Minecraft's keyboard state.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    public static final Set<Integer> HELD = new HashSet<>();

    /**
     * Reads the HELD set, not GLFW key state as in Minecraft.
     */
    public static boolean isKeyDown(int key) {
        return HELD.contains(key);
    }
}
