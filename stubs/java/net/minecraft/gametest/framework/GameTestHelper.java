// Stand-in for Minecraft's game tests: runAll runs each @GameTest method of the mod's @GameTestHolder classes.
package net.minecraft.gametest.framework;

import java.lang.reflect.*;
import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.gametest.GameTestHolder;

public class GameTestHelper {
    private final Level level;

    public GameTestHelper(Level level) { this.level = level; }

    public Level getLevel() { return level; }

    /**
     * Throws IllegalStateException here, where Minecraft throws GameTestAssertException.
     */
    public void fail(String message) { throw new IllegalStateException(message); }

    /**
     * Empty here, so a test passes by returning without an exception; Minecraft's tests time out
     * unless they succeed.
     */
    public void succeed() {
    }

    public Player makeMockPlayer(GameType gameType) {
        Player player = new Player(level);
        player.gameMode = gameType;
        return player;
    }

    public static Map<String, Throwable> runAll() throws ReflectiveOperationException {
        Map<String, Throwable> results = new LinkedHashMap<>();
        for (Class<?> holder : ModLoader.classes) {
            if (!holder.isAnnotationPresent(GameTestHolder.class)) continue;
            for (Method test : holder.getDeclaredMethods()) {
                if (!test.isAnnotationPresent(GameTest.class)) continue;
                try {
                    results.put(test.getName(), null);
                    test.invoke(null, new GameTestHelper(ModLoader.server.level));
                } catch (InvocationTargetException failure) {
                    results.put(test.getName(), failure.getCause());
                }
            }
        }
        return results;
    }
}
