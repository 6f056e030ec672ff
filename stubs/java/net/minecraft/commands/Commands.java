// Stand-in for Minecraft's permission levels.
package net.minecraft.commands;

public record Commands(int level) {
    public static final Commands LEVEL_GAMEMASTERS = new Commands(2);

    public boolean check(int permissions) {
        return permissions >= level;
    }
}
