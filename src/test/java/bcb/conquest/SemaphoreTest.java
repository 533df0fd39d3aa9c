package bcb.conquest;

import static org.junit.jupiter.api.Assertions.*;

import bcb.conquest.dialogs.Gui;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.Test;

class SemaphoreTest {
	@Test
	void countsLocksAndClampsAnExtraRelease() {
		Semaphore s = new Semaphore("test");
		assertFalse(s.isHeld());
		s.get();
		s.get();
		s.release();
		assertTrue(s.isHeld());
		s.release();
		assertFalse(s.isHeld());

		List<LogRecord> logged = Gui.logged();
		s.release();
		assertFalse(s.isHeld());
		assertEquals(Level.SEVERE, logged.get(0).getLevel());
		s.get();
		assertTrue(s.isHeld(), "the extra release left the count at zero, not below");
	}
}
