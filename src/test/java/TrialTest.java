import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** Every start is counted in the trial record; an unregistered copy ends after its runs or 30 days. */
public class TrialTest {
	@Test
	void everyStartIsCountedUntilTheTrialEnds() throws Exception {
		MovieList first = TestProgram.prepare();
		new File(first.settingsPath).delete();
		first.loadSettings();
		MovieList second = TestProgram.prepare();
		second.loadSettings();
		assertEquals(first.executions + 1, second.executions);
		assertEquals(first.firstExecution, second.firstExecution);
		assertFalse(second.registered);
		assertFalse(second.trialOver());

		second.executions = second.executionsAllowed;
		assertTrue(second.trialOver());
		second.executions = 1;
		second.firstExecution = new Date(new Date().getTime() - 31L * 24 * 60 * 60 * 1000);
		assertTrue(second.trialOver());
	}

	@Test
	void onlyACodeOfARegisteredNameCounts() {
		String name = "MovieFinder12";	// no user name: its ASCII sum is not 420
		assertNotEquals(420, Validator.getASCIIsum(name));
		assertEquals(name, Validator.decodeRegistrationCode(Validator.encodeRegistration(name)));
		assertFalse(MovieList.isRegistered(Validator.encodeRegistration(name)));
		assertFalse(MovieList.isRegistered("unregistered"));
	}
}
