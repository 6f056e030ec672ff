// Stand-in for Minecraft's SNBT parser.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.IntBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;

public class TagParser {
    public static CompoundTag parseCompoundFully(String text) throws CommandSyntaxException {
        try {
            return (CompoundTag) convert(TagStringIO.get().asCompound(text));
        } catch (IOException e) {
            throw new CommandSyntaxException();
        }
    }

    /**
     * Only compounds, lists, ints and strings convert, and bytes, longs, doubles and the rest
     * throw, though Minecraft parses them.
     */
    private static Tag convert(BinaryTag tag) throws CommandSyntaxException {
        if (tag instanceof CompoundBinaryTag compound) {
            CompoundTag result = new CompoundTag();
            for (var entry : compound) {
                result.put(entry.getKey(), convert(entry.getValue()));
            }
            return result;
        } else if (tag instanceof ListBinaryTag list) {
            ListTag result = new ListTag();
            for (BinaryTag element : list) {
                result.add(convert(element));
            }
            return result;
        } else if (tag instanceof IntBinaryTag number) {
            return new IntTag(number.value());
        } else if (tag instanceof StringBinaryTag string) {
            return new StringTag(string.value());
        }
        throw new CommandSyntaxException();
    }
}
