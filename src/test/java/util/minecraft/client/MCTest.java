/*
 * Checks that MC.setTimerSpeed writes the game timer's speed, then restores the old speed in
 * finally so later tests run at the normal pace.
 */
package util.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class MCTest {

	@Test
	void setTimerSpeedSetsTheGameTimer() throws Exception {
		Minecraft mc = Main.start();
		float speed = mc.timer.timerSpeed;
		try {
			MC.setTimerSpeed(2.5F);
			assertEquals(2.5F, mc.timer.timerSpeed);
		} finally {
			mc.timer.timerSpeed = speed;
		}
	}
}
