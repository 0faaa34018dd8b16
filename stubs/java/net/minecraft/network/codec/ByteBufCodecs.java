// Stand-in for Minecraft.
package net.minecraft.network.codec;

import java.util.*;
import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
    public static <B extends FriendlyByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> StreamCodec.of((buf, list) -> {
            // The size is a plain int here; Minecraft writes a VarInt.
            buf.writeInt(list.size());
            list.forEach(value -> codec.encode(buf, value));
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int i = buf.readInt(); i > 0; i--) list.add(codec.decode(buf));
            return list;
        });
    }
}
