/*
 * Checks the mod's copy and paste keys by feeding text commands to Minecraft.main and comparing
 * everything it prints. start runs KnotClient once, which applies the mixins and calls the
 * entrypoints, and each play call reruns the command loop on fresh input. The player, its
 * inventory, its permission level and the clipboard live in static fields, so they last across
 * tests and past the end of play.
 */
package com.lordador.betterclipboard;

import com.lordador.betterclipboard.client.BetterClipboardClient;
import com.lordador.betterclipboard.client.PrettyStringNbtWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.TagParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BetterClipboardTest {
    @BeforeAll
    static void start() throws Exception {
        // Empty input lets the Minecraft.main call that ends KnotClient.main return at once.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        KnotClient.main(new String[0]);
    }

    // Types the lines into the game as an operator and gives back what it printed.
    static String play(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The leading op 2 gives gamemaster level, and an op line in the test overrides it.
        System.setIn(new ByteArrayInputStream(("op 2\n" + String.join("\n", lines)).getBytes()));
        System.setOut(new PrintStream(out));
        // This is set after setOut, so logged errors join the captured text in order.
        System.setErr(System.out);
        Minecraft.main(new String[] {BetterClipboard.MODID});
        return out.toString();
    }

    @Test
    void copiesSnbtNameAndId() throws Exception {
        // Copying empty slot 2 prints nothing and keeps minecraft:stick, which is what the last
        // clipboard line shows.
        assertEquals("Copied 3 Stick (minecraft:stick)\n{\n  components: {\n    \"a:b\": {\n      x: []\n    },\n    l: [\n      {}\n    ]\n  },\n  count: 3,\n  id: \"minecraft:stick\"\n}\n"
            + "Copied the name Stick\nStick\nCopied the id minecraft:stick\nminecraft:stick\n",
            play("chest", "hover 1", "clipboard {id:\"minecraft:stick\",count:3,components:{l:[{}],\"a:b\":{x:[]}}}", "press 86 341",
                "press 67 341", "clipboard", "press 67 341 340", "clipboard", "press 67 341 342", "hover 2", "press 67 341", "clipboard"));
    }

    @Test
    void pastesInCreative() throws Exception {
        // A press with no held keys leaves slot 2 empty, and clipboard A keeps slot 3's stick. The
        // second slots prints nothing, so pasting x and {id:x} emptied slots 3 and 1.
        assertEquals("1 {count:2,id:\"minecraft:apple\"}\n3 {count:1,id:\"minecraft:stick\"}\n[main] ERROR betterclipboard - Tried to load invalid item: 'Not an item stack'\n",
            play("creative", "hover 1", "clipboard {id:\"minecraft:apple\",count:2}", "press 86 345", "hover 2", "clipboard stick", "press 86", "hover 3", "press 86 341",
                "clipboard A", "press 86 341", "slots", "clipboard x", "press 86 341", "hover 1", "clipboard {id:x}", "press 86 341", "slots"));
    }

    @Test
    void pastesInChestThroughServer() throws Exception {
        assertEquals("4 {count:1,id:\"minecraft:apple\"}\n5 {count:7,id:\"minecraft:stick\"}\n",
            play("chest", "hover 4", "clipboard apple", "press 86 341", "hover 5", "clipboard {count:7,id:\"minecraft:stick\"}", "press 86 341", "slots"));
    }

    @Test
    void refusesBelowGamemaster() throws Exception {
        assertEquals("[RED] You may not paste items\n", play("op 0", "chest", "hover 1", "clipboard stick", "press 86 341", "slots"));
        // The player is still at level 0 from that op line, so the server handler must refuse a
        // payload sent to it directly.
        ClientPlayNetworking.send(new SendSlotPastePayload(1, BetterClipboardClient.getStackFromString("{id:stick}")));
        assertTrue(Minecraft.getInstance().player.containerMenu.getSlot(1).getItem().isEmpty());
    }

    @Test
    void writerIndentsBySize() throws Exception {
        // not accept: StringTagVisitor loads after the mixins
        PrettyStringNbtWriter writer = new PrettyStringNbtWriter(4);
        PrettyStringNbtWriter none = new PrettyStringNbtWriter(-1);
        writer.visitCompound(TagParser.parseCompoundFully("{a:{b:1}}"));
        none.visitCompound(TagParser.parseCompoundFully("{a:{b:1}}"));
        // Size 4 puts b eight spaces in, while -1 keeps the line breaks with no indent.
        assertEquals("{\n    a: {\n        b: 1\n    }\n}{\na: {\nb: 1\n}\n}", writer.build() + none.build());
    }
}
