/*
 * Renders an NBT tag as indented, multi-line SNBT. It overrides the list and compound visits of
 * the vanilla string visitor and leaves scalar tags to it. Both overrides append to the parent's
 * private builder through StringTagVisitorAccessor. A depth counter, raised around children and
 * lowered before each closing bracket, sets the indent. Compound keys are sorted, so equal tags
 * render as identical text; call build() after accept to get the result.
 */
package com.lordador.betterclipboard.client;

import com.lordador.betterclipboard.client.mixin.StringTagVisitorAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTagVisitor;
import net.minecraft.nbt.Tag;

public class PrettyStringNbtWriter extends StringTagVisitor {

    /**
     * Spaces per nesting level; negative values are clamped to zero, which puts every line flush
     * left.
     */
    private final int indentSize;
    private int depth = 0;

    public PrettyStringNbtWriter() {
        this(2);
    }

    public PrettyStringNbtWriter(int indentSize) {
        this.indentSize = Math.max(0, indentSize);
    }

    private void writeIndent() {
        for (int i = 0; i < depth * indentSize; i++) {
            ((StringTagVisitorAccessor)this)._BetterClipboard$getBuilder().append(' ');
        }
    }

    @Override
    public void visitList(ListTag element) {
        StringBuilder builder = ((StringTagVisitorAccessor)this)._BetterClipboard$getBuilder();
        if (element.isEmpty()) {
            builder.append("[]");
            return;
        }

        builder.append("[\n");
        depth++;
        for (int i = 0; i < element.size(); i++) {
            if (i != 0) {
                builder.append(",\n");
            }
            writeIndent();
            // Each child is visited by this same writer, so nested lists and compounds pick up the
            // current depth.
            element.get(i).accept(this);
        }
        // Depth drops before the closing bracket so it lines up with the line that opened it. For
        // example, with size 2 a list at depth 1 has its items at 4 spaces and its ] at 2.
        depth--;
        builder.append("\n");
        writeIndent();
        builder.append("]");
    }

    @Override
    public void visitCompound(CompoundTag compound) {
        StringBuilder builder = ((StringTagVisitorAccessor)this)._BetterClipboard$getBuilder();
        if (compound.isEmpty()) {
            builder.append("{}");
            return;
        }

        builder.append("{\n");
        List<Map.Entry<String, Tag>> list = new ArrayList<>(compound.entrySet());
        // Sorting a copy of the entries makes the output order independent of the compound's map
        // iteration order.
        list.sort(Map.Entry.comparingByKey());
        depth++;

        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                builder.append(",\n");
            }
            writeIndent();
            // Keys go through the vanilla escape routine so the output can be parsed back by
            // TagParser.
            Map.Entry<String, Tag> entry = list.get(i);
            ((StringTagVisitorAccessor)this)._BetterClipboard$invokeHandleKeyEscape(entry.getKey());
            builder.append(": ");
            entry.getValue().accept(this);
        }
        depth--;
        builder.append("\n");
        writeIndent();
        builder.append("}");
    }
}
