// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public record StateDefinition<O, S>(S any) {
    public static final class Builder<O, S> {
        public final List<DirectionProperty> properties = new ArrayList<>();

        public Builder<O, S> add(DirectionProperty... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}
