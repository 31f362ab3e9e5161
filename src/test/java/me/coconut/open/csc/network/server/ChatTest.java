/*
 * Checks that a server lists connecting clients in the order they joined and keeps its owner in a
 * separate list, that chat data built from a client and a server reads back its text and can be
 * overwritten, and that a second client whose name is already connected is refused and not added.
 */
package me.coconut.open.csc.network.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.types.OPChatData;
import me.coconut.open.csc.network.exception.ConnectionException;

class ChatTest {

	@Test
	void clientsConnectAndSendChatData() throws ConnectionException {
		Client owner = new Client("owner");
		Server server = new Server(owner);
		Client alice = new Client("alice");
		Client bob = new Client("bob");
		alice.connect(server);
		bob.connect(server);
		// The owner given to the constructor is not counted among the connected clients.
		assertEquals(List.of(alice, bob), server.getConnected());
		assertEquals(List.of(owner), server.getOwners());

		OPChatData chat = new OPChatData("hello", alice, server);
		assertEquals("hello", chat.readData().getInfo());
		// writeData hands back data holding the new text, and later reads see the change.
		assertEquals("bye", chat.writeData("bye").getInfo());
		assertEquals("bye", chat.readData().getInfo());
	}

	@Test
	void nameAlreadyTakenIsRefused() throws ConnectionException {
		Server server = new Server();
		new Client("alice").connect(server);
		assertThrows(ConnectionException.class, () -> new Client("alice").connect(server));
		// The refused client leaves the count at one.
		assertEquals(1, server.getConnected().size());
	}
}
