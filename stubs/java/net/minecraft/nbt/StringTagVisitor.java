// Stand-in for Minecraft's one-line SNBT writer.
package net.minecraft.nbt;

import java.util.Map;

public class StringTagVisitor {
    private final StringBuilder builder = new StringBuilder();

    public String build() {
        return builder.toString();
    }

    public void visitString(StringTag tag) {
        builder.append(quote(tag.value()));
    }

    public void visitInt(IntTag tag) {
        builder.append(tag.value());
    }

    public void visitList(ListTag list) {
        builder.append('[');
        for (int i = 0; i < list.size(); i++) {
            builder.append(i == 0 ? "" : ",");
            list.get(i).accept(this);
        }
        builder.append(']');
    }

    public void visitCompound(CompoundTag compound) {
        builder.append('{');
        String separator = "";
        // Keys follow the HashMap's order, while Minecraft's writer sorts them first.
        for (Map.Entry<String, Tag> entry : compound.entrySet()) {
            builder.append(separator);
            separator = ",";
            handleKeyEscape(entry.getKey());
            builder.append(':');
            entry.getValue().accept(this);
        }
        builder.append('}');
    }

    private void handleKeyEscape(String key) {
        builder.append(key.matches("[A-Za-z0-9._+-]+") ? key : quote(key));
    }

    /**
     * Always uses double quotes, where Minecraft may pick single ones.
     */
    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
