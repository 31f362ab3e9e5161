/*
 * Builds a UserUPID from two named fields holding different value types, and checks that getField
 * finds one by its name and gives null for a name not present.
 */
package me.coconut.open.jlb.security.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class UserUPIDTest {

	@Test
	void findsAFieldByName() {
		UserUPID user = new UserUPID(new UField<>("name", "alice"), new UField<>("age", 30));
		assertEquals(30, user.getField("age").getValue());
		assertNull(user.getField("mail"));
	}
}
