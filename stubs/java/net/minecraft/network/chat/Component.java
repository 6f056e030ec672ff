// Stand-in for Minecraft's chat text.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public record Component(String key, Object[] args, ChatFormatting style) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, null);
    }

    public String getString() {
        return String.format(LANGUAGE.getOrDefault(key, key), Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray());
    }

    /**
     * Returns a copy with only this style, while Minecraft merges it into this component.
     */
    public Component withStyle(ChatFormatting style) {
        return new Component(key, args, style);
    }
}
