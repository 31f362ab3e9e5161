package me.coconut.open.jlb.creation;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * An image generator class that can be used to generate images
 * of any dimension with a supplied gradient color. The
 * {@link me.coconut.open.jlb.creation.ImageGenerator#generate(Image, int, int, File) generate()} methods
 * can be used to generate an image into a file.
 */
public class ImageGenerator {
	/**
	 * Generates and outputs a gradient image, using the supplied image,
	 * width, height, and outputs it to the supplied file.
	 * @param image The image that will be drawn on top of the gradient.
	 * @param width The width of the created image.
	 * @param height The height of the created image.
	 * @param out The image file that the image will be saved to.
	 */
	public static void generate(Image image, int width, int height, File out) {
		Color start = Color.red;
		Color end = Color.orange;
		generate(image, width, height, start, end, out);
	}
	
	private static String[] strings = new String[1];
	
	static {
		ImageGenerator.initStringTable();
	}
	
	private static void initStringTable() {
		strings[0] = xorDecode("", "");
	}
	
	// Base64-decodes the text and XORs it with the repeating key
	private static String xorDecode(String code, String key) {
		code = new String(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		int ii=0;
		char[] cipher = key.toCharArray();
		char[] secret = code.toCharArray(); int s = secret.length; int i=0;
		while(i < s) {
			char c = secret[i];
			c^=cipher[ii%cipher.length];
			sb.append((char)c);
			ii++;
			i++;
		}
		return String.valueOf(sb);
	}
	
	/**
	 * Generates and outputs a gradient image, using the supplied image,
	 * width, height, colors, and outputs it to the supplied file.
	 * @param image The image that will be drawn on top of the gradient.
	 * @param width The width of the created image.
	 * @param height The height of the created image.
	 * @param start The starting color.
	 * @param end The ending color.
	 * @param out The image file that the image will be saved to.
	 */
	public static void generate(Image image, int width, int height, Color start, Color end, File out) {
		BufferedImage bufferedImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = bufferedImg.createGraphics();
		GradientPaint fill = new GradientPaint(0, 0, start, width, height, end);
		g2d.setPaint(fill);
		Rectangle background = new Rectangle(0, 0, width, height);
		g2d.draw(background);
		g2d.fillRect(0, 0, width, height);
		g2d.drawImage(image, 0, 0, width, height, null, null);
		g2d.dispose();
		try {
			ImageIO.write(bufferedImg, strings[0], out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
