// Stand-in for Minecraft's basic packet codecs.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> INT = new StreamCodec<>();
}
