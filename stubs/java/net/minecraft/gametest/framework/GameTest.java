// Stand-in for Minecraft.
package net.minecraft.gametest.framework;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameTest {
    String templateNamespace() default "minecraft";

    String template() default "";
}
