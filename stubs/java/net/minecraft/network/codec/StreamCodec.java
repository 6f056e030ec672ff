// Stand-in for Minecraft's packet codec; as it is, of one value.
package net.minecraft.network.codec;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.network.RegistryFriendlyByteBuf;

public class StreamCodec<B, V> {
    /**
     * Plain codecs pass the object itself through the queue, while Minecraft's write it as bytes.
     */
    public V decode(RegistryFriendlyByteBuf buffer) {
        return (V) buffer.remove();
    }

    public void encode(RegistryFriendlyByteBuf buffer, V value) {
        buffer.add(value);
    }

    public static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<B, T1> codec1, Function<C, T1> getter1, StreamCodec<B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> factory) {
        return new StreamCodec<>() {
            public C decode(RegistryFriendlyByteBuf buffer) {
                return factory.apply(codec1.decode(buffer), codec2.decode(buffer));
            }

            public void encode(RegistryFriendlyByteBuf buffer, C value) {
                codec1.encode(buffer, getter1.apply(value));
                codec2.encode(buffer, getter2.apply(value));
            }
        };
    }
}
