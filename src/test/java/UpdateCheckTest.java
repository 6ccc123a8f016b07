import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

/** The update check at start reads updates.txt from the vendor's site and offers the newer build; no offer when up to date or when the site can't be reached. */
public class UpdateCheckTest {
	@Test
	void newerBuildOnSiteIsOfferedAtStart() throws Exception {
		TestProgram.web();
		TestProgram.cleanFolder();
		Dialogs.reset();
		Dialogs.click("Never Check for Updates");
		MovieList main = TestProgram.prepare();
		try {
			main.autoUpdate = true;
			main.open();
			Dialogs.await();
			TestProgram.idle();
			assertTrue(Dialogs.saw("Update Available"));
			assertTrue(Dialogs.saw("The latest version is v2.1, released on 03/15/2006"));
			assertFalse(main.autoUpdate);
			assertFalse(main.go.optionsTab.autoUpdateCheck.isSelected());
			Dialogs.reset();
			TestProgram.act(main.go.optionsTab.autoUpdateCheck::doClick);	// checked again: the offer's window is closed, no choice made
			assertTrue(Dialogs.saw("Update Available"));
			assertTrue(main.autoUpdate);
		} finally {
			TestProgram.close(main);
		}
	}

	@Test
	void noOfferWhenUpToDateOrSiteUnreachable() throws Exception {
		TestProgram.web();
		TestProgram.cleanFolder();
		Dialogs.reset();
		MovieList main = TestProgram.open();
		String port = System.getProperty("http.proxyPort");
		try {
			JCheckBox check = main.go.optionsTab.autoUpdateCheck;
			main.buildNum = 21; // the site's build
			TestProgram.act(check::doClick); // Options: check for updates
			assertTrue(main.autoUpdate);
			assertTrue(main.loadFile("updates.txt").validFile);
			assertFalse(Dialogs.saw("Update Available"));

			main.buildNum = 20;
			TestProgram.act(check::doClick);
			try (ServerSocket s = new ServerSocket(0)) { System.setProperty("http.proxyPort", "" + s.getLocalPort()); }
			assertFalse(main.loadFile("updates.txt").validFile);
			TestProgram.act(check::doClick);
			assertTrue(main.autoUpdate);
			assertFalse(Dialogs.saw("Update Available"));
		} finally {
			System.setProperty("http.proxyPort", port);
			TestProgram.close(main);
		}
	}
}
