package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.ThreadDownloadImageData;

import org.junit.jupiter.api.Test;

// The game's image downloader is a stand-in that connects nowhere: a test hands it the image.
class CapeUtilsTest {

	private final List<ThreadDownloadImageData> requested = ThreadDownloadImageData.requested;

	private ThreadDownloadImageData request(AbstractClientPlayer player) {
		int before = this.requested.size();
		CapeUtils.downloadCape(player);
		assertEquals(before + 1, this.requested.size());
		return this.requested.get(before);
	}

	@Test
	void aCapeIsRequestedForThePlayerAndShownOncePaddedWhenItArrives() {
		AbstractClientPlayer player = new AbstractClientPlayer("CapeTester");
		ThreadDownloadImageData download = this.request(player);
		assertTrue(download.pipeline);
		assertTrue(download.getImageUrl().contains("CapeTester"));
		assertNull(player.getLocationCape());

		download.setBufferedImage(new BufferedImage(22, 17, BufferedImage.TYPE_INT_ARGB));
		assertNotNull(player.getLocationCape());
		assertSame(download, Minecraft.getMinecraft().getTextureManager().getTexture(player.getLocationCape()));
		assertEquals(64, download.getBufferedImage().getWidth());
		assertEquals(32, download.getBufferedImage().getHeight());
		BufferedImage big = CapeUtils.parseCape(new BufferedImage(100, 40, BufferedImage.TYPE_INT_ARGB));
		assertEquals(128, big.getWidth());
		assertEquals(64, big.getHeight());
	}

	@Test
	void aFinishedDownloadIsUsedAgainWithoutANewRequestAndAPendingOneIsRequestedAgain() {
		this.request(new AbstractClientPlayer("CapeOwner")).setBufferedImage(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB));
		this.request(new AbstractClientPlayer("CapeLess")).setBufferedImage(null);
		int before = this.requested.size();

		AbstractClientPlayer owner = new AbstractClientPlayer("CapeOwner");
		CapeUtils.downloadCape(owner);
		assertNotNull(owner.getLocationCape());
		AbstractClientPlayer capeless = new AbstractClientPlayer("CapeLess");
		CapeUtils.downloadCape(capeless);
		assertNull(capeless.getLocationCape());
		assertEquals(before, this.requested.size());

		this.request(new AbstractClientPlayer("CapePending"));
		this.request(new AbstractClientPlayer("CapePending"));
	}

	@Test
	void aPlayerWithoutANameRequestsNothing() {
		int before = this.requested.size();
		CapeUtils.downloadCape(new AbstractClientPlayer(""));
		CapeUtils.downloadCape(new AbstractClientPlayer(null));
		assertEquals(before, this.requested.size());
	}
}
