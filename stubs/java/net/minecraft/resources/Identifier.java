// Stand-in for Minecraft's namespaced ids.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        // Nothing is checked here, while Minecraft throws on invalid characters.
        return new Identifier(namespace, path);
    }

    public static Identifier tryParse(String text) {
        String[] parts = (text.contains(":") ? text : "minecraft:" + text).split(":", 2);
        return text.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? new Identifier(parts[0], parts[1]) : null;
    }

    public String toString() {
        return namespace + ":" + path;
    }
}
