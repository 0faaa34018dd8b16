// Stand-in for Minecraft: the called reads and writes over a Netty buffer.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf writeByte(int value) {
        source.writeByte(value);
        return this;
    }

    public byte readByte() { return source.readByte(); }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() { return source.readInt(); }

    /**
     * Plain int prefix with no length cap here; Minecraft uses a capped VarInt.
     */
    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String readUtf() { return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString(); }

    /**
     * Minecraft packs the position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()); }

    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
}
