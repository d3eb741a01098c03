/*
 * Exit from the main menu, in a JVM of its own, since it ends the one MIDlet the emulator runs.
 */
import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

class ExitTest
{
	@Test
	void exitFromMainMenuEndsTheMidlet() throws Exception
	{
		SpiderTest.start();
		SpiderTest.press(SpiderTest.SELECT);
		SpiderTest.open(GameCanvas.TOTAL_MENU_ITEM);
		SpiderTest.waitFor(() -> MIDletBridge.getMIDletContext() == null || MIDletBridge.getMIDletContext().isLauncher());
	}
}
