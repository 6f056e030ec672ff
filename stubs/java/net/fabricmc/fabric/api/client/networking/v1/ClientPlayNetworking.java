// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        var codec = PayloadTypeRegistry.serverboundPlay().codecs.get(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        // Hands the payload straight to the server receiver, where Fabric sends a packet.
        ServerPlayNetworking.RECEIVERS.get(payload.type()).receive((CustomPacketPayload) codec.decode(buffer), new ServerPlayNetworking.Context(Minecraft.getInstance().player));
    }
}
