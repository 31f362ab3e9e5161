/*
 * Checks how a player's cape is fetched: making an AbstractClientPlayer records a download in
 * ThreadDownloadImageData.requested, and giving that download an image makes the cape location
 * appear, registered with the texture manager, once CapeUtils has padded the image. The requested
 * list is shared and keeps growing across tests, so each test counts from its size before acting.
 * A finished download, with or without an image, is used again for the same name; a name still
 * pending is requested again, and an empty or null name requests nothing.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.ThreadDownloadImageData;

import org.junit.jupiter.api.Test;

// A player starts its cape's download when it is made. The game's image downloader is a stand-in that connects
// nowhere: a test hands it the image.
class CapeUtilsTest {

	/**
	 * Static and shared by all tests, so positions in it are read relative to a size taken first.
	 */
	private final List<ThreadDownloadImageData> requested = ThreadDownloadImageData.requested;

	private static AbstractClientPlayer player(String name) {
		// Only builds the player; the cape request comes from its constructor, which request()
		// counts.
		return new AbstractClientPlayer(Main.start().theWorld, new GameProfile(null, name));
	}

	/** The download that making the player requested. */
	private ThreadDownloadImageData request(String name) {
		int before = this.requested.size();
		player(name);
		// Exactly one new request per player, and it sits at the old size as its index.
		assertEquals(before + 1, this.requested.size());
		return this.requested.get(before);
	}

	@Test
	void aSpawnedPlayersCapeIsRequestedAndShownOncePaddedWhenItArrives() {
		Minecraft mc = Main.start();
		int before = this.requested.size();
		// The spawned player is the last loaded entity; it is taken out of both lists so later
		// tests see the world as before.
		Main.run("spawn CapeTester");
		AbstractClientPlayer player = (AbstractClientPlayer) mc.theWorld.loadedEntityList.remove(mc.theWorld.loadedEntityList.size() - 1);
		mc.theWorld.playerEntities.remove(player);
		assertEquals(before + 1, this.requested.size());
		ThreadDownloadImageData download = this.requested.get(before);
		assertTrue(download.pipeline);
		assertTrue(download.getImageUrl().contains("CapeTester"));
		// No cape location until an image arrives.
		assertNull(player.getLocationCape());

		download.setBufferedImage(new BufferedImage(22, 17, BufferedImage.TYPE_INT_ARGB));
		assertNotNull(player.getLocationCape());
		// The cape location maps to the download object itself in the texture manager.
		assertSame(download, mc.getTextureManager().getTexture(player.getLocationCape()));
		// A 22 by 17 image is padded to 64 by 32, and a 100 by 40 one grows to 128 by 64, twice as
		// wide as tall each time.
		assertEquals(64, download.getBufferedImage().getWidth());
		assertEquals(32, download.getBufferedImage().getHeight());
		BufferedImage big = CapeUtils.parseCape(new BufferedImage(100, 40, BufferedImage.TYPE_INT_ARGB));
		assertEquals(128, big.getWidth());
		assertEquals(64, big.getHeight());
	}

	@Test
	void aFinishedDownloadIsUsedAgainWithoutANewRequestAndAPendingOneIsRequestedAgain() {
		this.request("CapeOwner").setBufferedImage(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB));
		// A null image still finishes the download, so later CapeLess players get no cape and add
		// no request.
		this.request("CapeLess").setBufferedImage(null);
		int before = this.requested.size();

		assertNotNull(player("CapeOwner").getLocationCape());
		assertNull(player("CapeLess").getLocationCape());
		// Neither new player added a request: both names reused their finished downloads.
		assertEquals(before, this.requested.size());

		// Left without an image, the second CapePending player must still add a fresh download,
		// which request() asserts.
		this.request("CapePending");
		this.request("CapePending");
	}

	@Test
	void aPlayerWithoutANameRequestsNothing() {
		int before = this.requested.size();
		// Both an empty and a null name add nothing to the list.
		player("");
		player(null);
		assertEquals(before, this.requested.size());
	}
}
