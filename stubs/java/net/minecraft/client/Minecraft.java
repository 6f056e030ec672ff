// Stand-in for the Minecraft client, driven by typed lines; main takes the mod ids.
package net.minecraft.client;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.ClipboardManager;
import com.mojang.blaze3d.platform.InputConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.nbt.StringTagVisitor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Player and level exist from the start and are final here, while in Minecraft both are null
     * until a world is joined.
     */
    public final Player player = new Player();
    public final Level level = new Level();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Minecraft's main takes launch arguments and opens a window, but this takes mod ids, loads
     * their en_us.json and runs commands from standard input until it ends.
     */
    public static void main(String[] modIds) throws Exception {
        for (String namespace : Stream.concat(Stream.of("minecraft"), Stream.of(modIds)).toList()) {
            Component.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(Minecraft.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")), Map.class));
        }
        Player player = INSTANCE.player;
        AbstractContainerMenu chest = new AbstractContainerMenu(27);
        AbstractContainerScreen<?> screen = null;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            switch (words[0]) {
                case "op" -> player.permissionLevel = Integer.parseInt(words[1]);
                case "creative" -> {
                    player.containerMenu = player.inventoryMenu;
                    screen = new CreativeModeInventoryScreen();
                }
                case "chest" -> {
                    player.containerMenu = chest;
                    screen = new AbstractContainerScreen<>();
                }
                case "hover" -> screen.hoveredSlot = player.containerMenu.getSlot(Integer.parseInt(words[1]));
                case "press" -> {
                    var keys = Stream.of(words[1].split(" ")).map(Integer::valueOf).toList();
                    InputConstants.HELD.addAll(keys.subList(1, keys.size()));
                    screen.keyPressed(new KeyEvent(keys.get(0)));
                    InputConstants.HELD.clear();
                }
                case "clipboard" -> {
                    if (words.length > 1) {
                        new ClipboardManager().setClipboard(words[1]);
                    } else {
                        System.out.println(new ClipboardManager().getClipboard());
                    }
                }
                case "slots" -> {
                    for (var slot : player.containerMenu.slots) {
                        if (!slot.getItem().isEmpty()) {
                            StringTagVisitor visitor = new StringTagVisitor();
                            slot.getItem().tag().accept(visitor);
                            System.out.println(slot.index + " " + visitor.build());
                        }
                    }
                }
                default -> System.out.println("Unknown command: " + line);
            }
        }
    }
}
