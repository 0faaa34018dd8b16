/*
 * Runs every registered game test and expects exactly three. runAll maps each name to its failure,
 * or to null for a pass; the copy drops the passes so only failures remain, and their messages are
 * shown if any exist.
 */
package com.renrizo.potionbelt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.gametest.framework.GameTestHelper;
import org.junit.jupiter.api.Test;

class GameTestsTest {
    @Test
    void theModsGameTestsPass() throws Exception {
        TestGame.load();
        Map<String, Throwable> results = GameTestHelper.runAll();
        Map<String, Throwable> failures = new HashMap<>(results);
        failures.values().removeIf(failure -> failure == null);
        assertEquals(3, results.size());
        assertEquals(Map.of(), failures, () -> Arrays.toString(failures.values().toArray()));
    }
}
