/*
 * Checks that SMCLog.severe fills in its printf-style pattern and logs the text at ERROR level. A
 * capturing appender is attached to the root logger for exactly one call and detached in a finally
 * block, so the assertions see only that call's events.
 */
package wellevia.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

class SMCLogTest {

	@Test
	void severeFormatsItsMessageIntoTheLog() {
		List<LogEvent> events = new ArrayList<LogEvent>();
		AbstractAppender appender = new AbstractAppender("smclog-test", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				// toImmutable keeps a copy, since Log4j may reuse the mutable event object once
				// append returns.
				events.add(event.toImmutable());
			}
		};
		appender.start();
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		Configuration config = context.getConfiguration();
		config.getRootLogger().addAppender(appender, Level.ALL, null);
		// Without updateLoggers the live loggers keep their old configuration and never reach the
		// new appender.
		context.updateLoggers();
		try {
			SMCLog.severe("OpenGL error %d at %s", 1282, "tint");
		} finally {
			config.getRootLogger().removeAppender("smclog-test");
			context.updateLoggers();
		}

		assertEquals(1, events.size());
		assertEquals(Level.ERROR, events.get(0).getLevel());
		assertTrue(events.get(0).getMessage().getFormattedMessage().endsWith("OpenGL error 1282 at tint"));
	}
}
