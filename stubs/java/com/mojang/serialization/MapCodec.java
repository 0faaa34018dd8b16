// Stand-in for DataFixerUpper: a map codec decodes a JSON object.
package com.mojang.serialization;

import java.util.function.Function;
import com.google.gson.JsonObject;

public final class MapCodec<A> {
    private final Function<JsonObject, A> decoder;

    public MapCodec(Function<JsonObject, A> decoder) { this.decoder = decoder; }

    public A decode(JsonObject json) { return decoder.apply(json); }
}
