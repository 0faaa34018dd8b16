// Stand-in for DataFixerUpper: builds a map codec from field readers.
package com.mojang.serialization.codecs;

import java.util.function.Function;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> reader;

    public RecordCodecBuilder(Function<JsonObject, F> reader) { this.reader = reader; }

    public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F, O> constructor) {
        return new RecordCodecBuilder<>(json -> constructor.apply(reader.apply(json)));
    }

    /**
     * The codec built here can only decode, unlike DataFixerUpper's map codec, which also encodes.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        return new MapCodec<>(built.reader);
    }

    public static final class Instance<O> {
    }
}
