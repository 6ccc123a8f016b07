import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The small mains of TextAlert, SplashScreen and GenreLookup run. */
public class SmallMainsTest {
	static String run(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	static Frame showing(Class<?> type) {
		for (Frame f : Frame.getFrames())
			if (type.isInstance(f) && f.isShowing()) return f;
		return null;
	}

	@Test
	void mainsRun() throws Exception {
		assertEquals("false", run(() -> GenreLookup.main(new String[0])).trim());

		TextAlert[] alert = new TextAlert[1];
		Thread user = new Thread(() -> {
			try {
				for (int i = 0; i < 100 && alert[0] == null; i++) { Thread.sleep(100); alert[0] = (TextAlert) showing(TextAlert.class); }
				SwingUtilities.invokeAndWait(alert[0].yesButton::doClick);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		user.start();
		assertTrue(run(() -> TextAlert.main(new String[0])).contains("response was 0"));
		assertTrue(alert[0].details.getText().contains("failed to invoke your default web browser"));
		assertNull(showing(TextAlert.class));

		SplashScreen.main(new String[0]);
		TestProgram.idle();
		SplashScreen splash = (SplashScreen) showing(SplashScreen.class);
		try {
			assertEquals("test", splash.getTitle());
			assertEquals(1250, splash.progressBar.getMaximum());
			assertTrue(splash.progressBar.getValue() > 0);
			assertEquals("starting task 1249", splash.taskOutput.getText().trim());
		} finally {
			splash.dispose();
		}
	}
}
