/*
 * Exposes two private members of the vanilla SNBT visitor: its output builder and its key-escaping
 * method. PrettyStringNbtWriter uses them to write its own layout while escaping keys the vanilla
 * way.
 */
package com.lordador.betterclipboard.client.mixin;

import net.minecraft.nbt.StringTagVisitor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(StringTagVisitor.class)
public interface StringTagVisitorAccessor {
    @Accessor("builder")
    StringBuilder _BetterClipboard$getBuilder();

    @Invoker("handleKeyEscape")
    void _BetterClipboard$invokeHandleKeyEscape(String key);
}
