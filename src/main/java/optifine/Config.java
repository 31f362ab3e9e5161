package optifine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class Config {

	public static String openGlVersion = null;
	public static String openGlVendor = null;
	private static String newRelease = null;

	public static void log(String s) {
		System.out.println("[Config] " + s);
	}

	public static void dbg(String s) {
		System.out.println("[Config] " + s);
	}

	public static void warn(String s) {
		System.out.println("[Config] [WARN] " + s);
	}

	public static Minecraft getMinecraft() {
		return Minecraft.getMinecraft();
	}

	public static GameSettings getGameSettings() {
		return getMinecraft().gameSettings;
	}

	public static IResourceManager getResourceManager() {
		return getMinecraft().getResourceManager();
	}

	public static InputStream getResourceStream(IResourceManager manager, ResourceLocation location) throws IOException {
		return manager.getResource(location).getInputStream();
	}

	public static boolean hasResource(ResourceLocation location) {
		return hasResource(getResourceManager(), location);
	}

	public static boolean hasResource(IResourceManager manager, ResourceLocation location) {
		if (manager == null || location == null) {
			return false;
		}
		try {
			return manager.getResource(location) != null;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean isCustomFonts() {
		return getGameSettings().ofCustomFonts;
	}

	public static boolean isMinecraftThread() {
		return getMinecraft().isCallingFromMinecraftThread();
	}

	public static int getAvailableProcessors() {
		return Runtime.getRuntime().availableProcessors();
	}

	public static int parseInt(String s, int defaultValue) {
		if (s == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static float parseFloat(String s, float defaultValue) {
		if (s == null) {
			return defaultValue;
		}
		try {
			return Float.parseFloat(s.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static boolean equals(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	public static String normalize(String s) {
		return s == null ? "" : s;
	}

	public static String[] tokenize(String s, String delimiters) {
		StringTokenizer tokenizer = new StringTokenizer(s, delimiters);
		List<String> list = new ArrayList<String>();
		while (tokenizer.hasMoreTokens()) {
			list.add(tokenizer.nextToken());
		}
		return list.toArray(new String[list.size()]);
	}

	public static Object[] addObjectToArray(Object[] array, Object obj) {
		Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
		System.arraycopy(array, 0, result, 0, array.length);
		result[array.length] = obj;
		return result;
	}

	public static String arrayToString(Object[] array) {
		if (array == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(array[i]);
		}
		return sb.toString();
	}

	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) >= 0) {
			out.write(buf, 0, len);
		}
		in.close();
		return out.toByteArray();
	}

	public static String readInputStream(InputStream in) throws IOException {
		return new String(readAll(in), StandardCharsets.UTF_8);
	}

	// Compares two release names part by part: runs of digits by number, other runs by text
	public static int compareRelease(String a, String b) {
		String[] pa = splitRelease(a);
		String[] pb = splitRelease(b);
		for (int i = 0; i < pa.length && i < pb.length; i++) {
			int cmp;
			if (Character.isDigit(pa[i].charAt(0)) && Character.isDigit(pb[i].charAt(0))) {
				cmp = Long.compare(Long.parseLong(pa[i]), Long.parseLong(pb[i]));
			} else {
				cmp = pa[i].compareTo(pb[i]);
			}
			if (cmp != 0) {
				return cmp;
			}
		}
		return Integer.compare(pa.length, pb.length);
	}

	private static String[] splitRelease(String s) {
		List<String> parts = new ArrayList<String>();
		int start = 0;
		for (int i = 1; i <= s.length(); i++) {
			if (i == s.length() || Character.isDigit(s.charAt(i)) != Character.isDigit(s.charAt(start))) {
				if (i > start) {
					parts.add(s.substring(start, i));
				}
				start = i;
			}
		}
		return parts.toArray(new String[parts.size()]);
	}

	public static void setNewRelease(String release) {
		newRelease = release;
	}

}
