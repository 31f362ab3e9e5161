package ixdaren.initclt.util.misc;

import ixdaren.initclt.Client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

// Files of the client, kept in its own directory inside the game's
public final class FileUtil {
	
	public static File getClientDirectory() {
		return new File(Minecraft.getMinecraft().mcDataDir, Client.CLIENT_NAME);
	}
	
	public static boolean clientDirectoryExists() {
		return getClientDirectory().isDirectory();
	}
	
	public static void createClientDirectory() {
		getClientDirectory().mkdirs();
	}
	
	public static boolean exists(String name) {
		return new File(getClientDirectory(), name).exists();
	}
	
	public static String loadFile(String name) {
		try {
			return new String(Files.readAllBytes(new File(getClientDirectory(), name).toPath()), StandardCharsets.UTF_8).trim();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public static void saveFile(String name, String content) {
		try {
			createClientDirectory();
			Files.write(new File(getClientDirectory(), name).toPath(), content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
}
