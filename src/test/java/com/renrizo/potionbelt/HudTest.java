/*
 * Renders the GUI at 400×300 and reads single pixels to check the belt's HUD row. It covers slot
 * frames, the potion icon, the key labels and cooldown, and each client setting: keys, HUD, empty
 * slots, side and scale. Every setting is put back right after its render.
 */
package com.renrizo.potionbelt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrizo.potionbelt.config.ClientConfig;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The HUD on a 400x300 GUI: the row starts at x 109 (the hotbar's left edge), y 228. */
class HudTest {
    private static BufferedImage render() {
        return Minecraft.getInstance().renderGui(400, 300).image;
    }

    /**
     * A pixel counts as drawn when its alpha byte is not zero.
     */
    private static boolean drawn(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) >>> 24 != 0;
    }

    @Test
    void beltRowShowsSlotsPotionsKeysAndCooldown() throws Exception {
        ItemStack belt = BeltKeysTest.belt(new ItemStack(Items.POTION, 3));
        TestGame.join(belt).getCooldowns().addCooldown(belt.getItem(), 100);
        BufferedImage image = render();
        ImageIO.write(image, "png", new File("target/hud.png"));
        // The potion's icon pixel at (118, 237) is expected to be the potion id's hashCode with
        // the alpha forced to 0xFF.
        assertEquals(0xFF000000 | BuiltInRegistries.ITEM.getKey(Items.POTION).hashCode(), image.getRGB(118, 237));
        // Slots are 18 px wide, so the fifth slot starts at 109 + 72 and there is nothing at a
        // sixth.
        assertTrue(drawn(image, 109 + 4 * 18 + 1, 229));
        assertFalse(drawn(image, 109 + 5 * 18 + 1, 229));
        assertTrue(drawn(image, 110, 247));
        ClientConfig.SHOW_KEYS.set(false);
        // Turning the key labels off must change at least one pixel.
        assertFalse(Arrays.equals(image.getRGB(0, 0, 400, 300, null, 0, 400), render().getRGB(0, 0, 400, 300, null, 0, 400)));
        ClientConfig.SHOW_KEYS.set(true);
        ClientConfig.SHOW_HUD.set(false);
        assertFalse(drawn(render(), 110, 229));
        ClientConfig.SHOW_HUD.set(true);
        // Joining a player with no belt leaves no row.
        TestGame.join(ItemStack.EMPTY);
        assertFalse(drawn(render(), 110, 229));
    }

    @Test
    void sideScaleAndHiddenEmptySlotsKeepTheirPlaces() {
        // With empty slots hidden, slot 1 (x 128) is blank while slots 0 and 2 stay at 110 and
        // 146, so hidden slots keep their places.
        TestGame.join(BeltKeysTest.belt(new ItemStack(Items.POTION), ItemStack.EMPTY, new ItemStack(Items.POTION)));
        ClientConfig.SHOW_EMPTY.set(false);
        BufferedImage image = render();
        ClientConfig.SHOW_EMPTY.set(true);
        assertTrue(drawn(image, 110, 229));
        assertFalse(drawn(image, 128, 229));
        assertTrue(drawn(image, 146, 229));
        ClientConfig.HUD_SIDE.set(ClientConfig.HudSide.RIGHT);
        image = render();
        ClientConfig.HUD_SIDE.set(ClientConfig.HudSide.LEFT);
        // On the right side the row ends at the hotbar's right edge, 291, and five 18-px slots
        // start it at 201. A pixel just inside is drawn and one just outside is not.
        assertTrue(drawn(image, 291 - 90 + 1, 229));
        assertFalse(drawn(image, 291 - 90 - 1, 229));
        ClientConfig.HUD_SCALE.set(2.0D);
        image = render();
        ClientConfig.HUD_SCALE.set(1.0D);
        // At scale 2 slots are 36 px and the row's bottom stays at y 246 (54 above the bottom), so
        // its top rises to 210. The last slot ends at 109 + 180; 2 px inside is drawn and 2 px
        // past it is not.
        assertNotEquals(0, image.getRGB(109 + 5 * 36 - 2, 300 - 54 - 36 + 2) >>> 24);
        assertFalse(drawn(image, 109 + 5 * 36 + 2, 229));
    }
}
