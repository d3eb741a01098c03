/*
 * Runs the Spider MIDlet inside MicroEmulator, in-process and headless, as an S55 with the record
 * store in memory. The tests share the one MIDlet and run in order; each starts and ends on the
 * main menu. Frames are drawn by calling paint, as the phone's repaint would. Key presses and
 * frames run through Display.callSerially, so they never overlap the emulator's own repaints.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Drives the game through shared static helpers: start boots the emulator, and press, frame and
 * play send every key press and paint through serially. open steers any menu by reading the
 * private cursor field, and winLevel, loseAllLives and save chain these steps into whole games.
 * The canvas c and the offscreen Graphics g are set once by start and shared by all tests. Each
 * test depends on the state the previous one left behind, so the Order values must keep them in
 * sequence.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SpiderTest
{
	/**
	 * Key codes are passed straight to keyPressed: 53, 50 and 56 are the character codes of '5',
	 * '2' and '8', and the soft keys and arrows use negative codes.
	 */
	static final int SELECT = 53, SOFT_LEFT = -1, SOFT_RIGHT = -4, UP = -59, DOWN = -60, KEY2 = 50, KEY8 = 56;
	static GameCanvas c;
	static Graphics g;
	/**
	 * This holds the thread that ran the last callSerially task. serially compares against it so
	 * that a call from inside play's check runs at once; queued, it would wait behind the running
	 * task and task.get would never return.
	 */
	static Thread eventThread;

	@BeforeAll
	static void start()
	{
		// The headless property is set before the emulator starts, so AWT never looks for a
		// screen.
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--device", "s55/device.xml", "--appclassloader", "system", "Spider"});
		// The tests begin only once the canvas exists, the splash screen lg has been cleared and
		// the title tune's player is set.
		waitFor(() -> Spider.canvas != null && Spider.lg == null && Spider.canvas.gameSoundPlayer.p != null);
		c = Spider.canvas;
		// The offscreen image has the canvas's size, so paint draws exactly as it would on the
		// phone.
		g = Image.createImage(c.getWidth(), c.getHeight()).getGraphics();
	}

	static void waitFor(BooleanSupplier condition)
	{
		// This is a 60 second deadline. The loop only yields, so a condition that turns true is
		// seen at once.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean())
		{
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.yield();
		}
	}

	/** Runs action on the event thread, where the phone calls paint and the key handlers. */
	static void serially(Runnable action)
	{
		if (Thread.currentThread() == eventThread)
		{
			action.run();
			return;
		}
		// get blocks until the task has run and rethrows any failure inside it, and
		// assertDoesNotThrow turns that into a test failure.
		FutureTask<Void> task = new FutureTask<>(() -> {
			eventThread = Thread.currentThread();
			action.run();
		}, null);
		Spider.display.callSerially(task);
		assertDoesNotThrow(() -> task.get());
	}

	static void press(int key)
	{
		serially(() -> {
			c.keyPressed(key);
			c.keyReleased(key);
		});
	}

	static void frame()
	{
		serially(() -> c.paint(g));
	}

	/** Draws frames until done holds, failing after 20000. */
	static void play(BooleanSupplier done)
	{
		// A one-element array lets the lambda on the event thread hand its result back.
		boolean[] there = {false};
		for (int i = 0; !there[0]; i++)
		{
			assertTrue(i < 20000, "game did not get there: level " + GameCanvas.Level + " lives " + c.glv + " left " + c.tot_spi);
			serially(() -> {
				// The check runs before the paint, so the frame in which done first holds is never
				// drawn.
				there[0] = done.getAsBoolean();
				if (!there[0])
					c.paint(g);
			});
		}
	}

	static int cursor() throws Exception
	{
		// The field is read by reflection because it is private, and getInt(null) works because it
		// is static.
		Field f = GameCanvas.class.getDeclaredField("selRectPos");
		f.setAccessible(true);
		return f.getInt(null);
	}

	/** Moves the cursor of the current menu to entry and selects it. */
	static void open(int entry) throws Exception
	{
		// This presses DOWN at most ten times and relies on the menu cursor wrapping around.
		for (int i = 0; cursor() != entry; i++)
		{
			assertTrue(i < 10, "no such entry");
			press(DOWN);
		}
		press(SELECT);
	}

	/** Scarleto's pos that faces spider row r, from the row layout of each level. */
	static int facing(int r)
	{
		// On level 0, row r faces pos 2+2r, so row 1 faces 4. Level 2 faces 1+2r for the first
		// four rows. Its fifth row faces 1+2*(4-fifthRowOffset), so an offset of 1 gives 7.
		if (GameCanvas.Level == 0)
			return 2 + 2 * r;
		if (GameCanvas.Level == 1)
			return new int[] {1, 2, 4, 5}[r];
		return 1 + 2 * (r < 4 ? r : 4 - c.fifthRowOffset);
	}

	/**
	 * Plays the level to its win screen: dismisses the boxes, faces the mutant once it is near,
	 * else the spider furthest on, and swings when it is in reach.
	 */
	static void winLevel()
	{
		play(() -> {
			if (c.tot_spi == 0)
				return true;
			// The intr box is always dismissed, but an alert is dismissed only once missit has run
			// out.
			if (c.intr == 1 || (c.alert == 1 && c.missit <= 0))
				press(SELECT);
			// While a box is shown, the player neither moves nor swings.
			if (c.intr == 1 || c.alert == 1)
				return false;
			boolean mutant = c.ctime == 1 && c.cx >= 30;
			int best = -1;
			// best is the live row (sd 0) whose spider has the largest positive x, that is, the
			// one furthest on.
			for (int r = 0; r < GameCanvas.numspi; r++)
				if (c.sd[r] == 0 && c.sp[r][0] > 0 && (best < 0 || c.sp[r][0] > c.sp[best][0]))
					best = r;
			for (int i = 0; i < 10; i++)
			{
				// Against the mutant, the target steps one pos up when gy is at or above cy and
				// one down when gy is 20 or more below it. From the KEY presses in test 8, KEY8
				// raises pos and KEY2 lowers it.
				int target = mutant ? (c.gy <= c.cy ? c.pos + 1 : c.gy >= c.cy + 20 ? c.pos - 1 : c.pos)
						: best < 0 ? c.pos : facing(best);
				if (target == c.pos)
					break;
				press(target > c.pos ? KEY8 : KEY2);
			}
			// reach is the x at which a swing connects: gx less 11 less jumpH.
			int reach = c.gx - 11 - c.jumpH;
			if (mutant ? c.cx + 20 > reach : best >= 0 && c.pos == facing(best) && c.sp[best][0] + c.spiderW >= reach)
				press(SELECT);
			return false;
		});
		// A win must leave at least one life.
		assertTrue(c.glv > 0);
	}

	/** Plays without swinging until the last life is gone. */
	static void loseAllLives()
	{
		play(() -> {
			if (c.intr == 1 || (c.alert == 1 && c.missit <= 0))
				press(SELECT);
			return c.gameOver;
		});
	}

	/** Enters name on the high-score form and presses its Save command. */
	static void save(String name) throws Exception
	{
		// The name is set on the text field directly. The private Save command is then fired on
		// the event thread, with the form on display as its source.
		c.parent.highScoreName_TF.setString(name);
		Field f = Spider.class.getDeclaredField("cmdSave");
		f.setAccessible(true);
		serially(() -> c.parent.commandAction((Command) assertDoesNotThrow(() -> f.get(c.parent)), Spider.display.getCurrent()));
	}

	@Test
	@Order(1)
	void startShowsTitleWithMusic()
	{
		assertNull(Spider.lg, "splash handed over");
		assertEquals(101, c.getWidth());
		assertEquals(80, c.getHeight());
		assertTrue(GameCanvas.sndEnable);
		assertNotNull(c.gameSoundPlayer.p, "background tune playing");
	}

	@Test
	@Order(2)
	void titleLeadsToMenuAndStopsMusic()
	{
		press(SELECT);
		assertEquals(1, GameCanvas.gameState);
		assertNull(c.gameSoundPlayer.p);
	}

	@Test
	@Order(3)
	void menuCursorWrapsAtBothEnds() throws Exception
	{
		press(DOWN);
		assertEquals(1, cursor());
		press(UP);
		press(UP);
		// From cursor 1, two UP presses wrap round to TOTAL_MENU_ITEM, so the main menu runs from
		// 0 to TOTAL_MENU_ITEM.
		assertEquals(GameCanvas.TOTAL_MENU_ITEM, cursor());
		press(DOWN);
		assertEquals(0, cursor());
	}

	@Test
	@Order(4)
	void hallOfFameIsEmptyBeforeAnySave() throws Exception
	{
		open(3);
		assertEquals(5, GameCanvas.gameState);
		// rname stays null because nothing has been saved yet.
		assertNull(GameCanvas.rname);
		frame();
		press(SELECT);
		assertEquals(1, GameCanvas.gameState);
		open(3);
		assertNotNull(c.gameSoundPlayer.p, "hall of fame tune plays on a second visit too");
		press(SELECT);
	}

	@Test
	@Order(5)
	void helpPagesAndRightSoftKeyLeavesEarly() throws Exception
	{
		open(1);
		// Four SELECT presses lead through the pages to page 4.
		for (int page = 1; page < 5; page++)
			press(SELECT);
		assertEquals(4, c.hpage);
		press(SOFT_RIGHT);
		assertEquals(2, GameCanvas.gameState, "the last page leaves only with select");
		press(SELECT);
		assertEquals(1, GameCanvas.gameState);
		assertEquals(0, c.hpage);
		open(1);
		press(SELECT);
		press(SOFT_RIGHT);
		assertEquals(1, GameCanvas.gameState);
		assertEquals(0, c.hpage);
	}

	@Test
	@Order(6)
	void controlsAndCreditsPages() throws Exception
	{
		open(2);
		assertEquals(3, GameCanvas.gameState);
		frame();
		press(SELECT);
		assertEquals(1, GameCanvas.gameState);
		open(5);
		press(SELECT);
		press(SELECT);
		assertEquals(8, GameCanvas.gameState);
		press(SELECT);
		assertEquals(1, GameCanvas.gameState);
		open(5);
		press(SOFT_RIGHT);
		assertEquals(1, GameCanvas.gameState);
	}

	@Test
	@Order(7)
	void optionsSoundSettingIsSavedAndReadBack() throws Exception
	{
		open(4);
		assertEquals(9, GameCanvas.gameState);
		// The options menu has two entries, so UP from 0 wraps to 1.
		press(UP);
		assertEquals(1, cursor(), "options cursor wraps");
		press(DOWN);
		press(SELECT);
		assertFalse(GameCanvas.sndEnable);
		open(1);
		assertEquals(1, GameCanvas.gameState);
		assertEquals(4, cursor());
		// Sound is forced on in memory so that only the read from the store can turn it off again.
		GameCanvas.sndEnable = true;
		new GameDataManager(c).getSettings();
		assertFalse(GameCanvas.sndEnable, "sound off read back from the store");
		open(4);
		press(SELECT);
		open(1);
		new GameDataManager(c).getSettings();
		assertTrue(GameCanvas.sndEnable);
	}

	@Test
	@Order(8)
	void newGameHitKillsSpiderAndScores() throws Exception
	{
		open(0);
		assertEquals(4, GameCanvas.gameState);
		assertEquals(1, c.intr);
		press(SELECT);
		assertEquals(0, c.intr);
		// pos starts at 4. The presses step it to 3, then 5, then back to 4, which faces spider
		// row 1 on level 0.
		press(KEY2);
		assertEquals(3, c.pos);
		press(KEY8);
		press(KEY8);
		assertEquals(5, c.pos);
		press(KEY2);
		play(() -> c.sp[1][0] + c.spiderW >= c.gx - 11 - c.jumpH);
		press(SELECT);
		play(() -> c.points > 0);
		assertEquals(5, c.points);
		assertEquals(8, c.tot_spi, "killed by its one hit");
	}

	@Test
	@Order(9)
	void pauseMenuResumesAndHideNotifyPauses() throws Exception
	{
		press(SOFT_LEFT);
		assertEquals(6, GameCanvas.gameState);
		assertEquals(0, cursor());
		press(UP);
		// The pause menu has one entry more than the main menu, so UP from 0 wraps to
		// TOTAL_MENU_ITEM + 1.
		assertEquals(GameCanvas.TOTAL_MENU_ITEM + 1, cursor());
		press(DOWN);
		press(SELECT);
		assertEquals(4, GameCanvas.gameState);
		assertEquals(8, c.tot_spi, "same game");
		// hideNotify is called as the phone calls it when the canvas is hidden, and it must switch
		// the game to the pause menu.
		serially(c::hideNotify);
		assertEquals(6, GameCanvas.gameState);
		open(3);
		assertEquals(31, GameCanvas.gameState);
		press(SELECT);
		assertEquals(6, GameCanvas.gameState);
		// Resuming here leaves a running game for the next test.
		open(0);
	}

	@Test
	@Order(10)
	void losingAllLivesEndsTheGameAndHighScoreIsSaved() throws Exception
	{
		serially(() -> { c.ctime = 0; c.glv = 1; }); // the mutant holds still: a spider takes the last life
		loseAllLives();
		frame();
		assertEquals(0, c.glv, "no life is lost once the game is over");
		assertEquals(0, c.alert);
		int score = c.points;
		// After game over, the left soft key leads to the high-score form only when the score
		// beats the record.
		press(SOFT_LEFT);
		frame();
		waitFor(() -> Spider.display.getCurrent() instanceof Form);
		save("Ann");
		assertEquals(5, GameCanvas.gameState);
		waitFor(() -> Spider.display.getCurrent() == c);
		// rname is cleared so that only GetRecords can bring the saved name back.
		GameCanvas.rname = null;
		new GameDataManager(c).GetRecords();
		assertEquals("Ann", GameCanvas.rname);
		assertEquals(score, c.rscore);
		press(SELECT);
		assertEquals(1, GameCanvas.gameState);
	}

	@Test
	@Order(11)
	void levelsAreWonOneAfterAnother() throws Exception
	{
		open(0);
		for (int level = 0; level < 3; level++)
		{
			assertEquals(level, GameCanvas.Level);
			assertEquals(0, c.cx, "the mutant starts at the left edge");
			winLevel();
			frame();
			press(SELECT);
		}
		// After the third level, Level wraps back to 0.
		assertEquals(0, GameCanvas.Level);
		waitFor(() -> Spider.display.getCurrent() instanceof Form);
		save("Cy");
		assertEquals("Cy", GameCanvas.rname);
		press(SELECT);
		assertEquals(1, GameCanvas.gameState);
	}

	@Test
	@Order(12)
	void scoreBelowTheRecordIsNotAsked() throws Exception
	{
		// The record here is the one saved by the previous test.
		int record = c.rscore;
		open(0);
		press(SELECT);
		loseAllLives();
		assertTrue(c.points <= record);
		press(SOFT_LEFT);
		assertEquals(1, GameCanvas.gameState);
		assertFalse(c.keyboardmode);
	}

	@Test
	@Order(13)
	void savingWhenHallIsShownDoesNotStore() throws Exception
	{
		open(3);
		// The form is shown while the hall of fame is open. Saving then only returns to state 2,
		// and the stored name stays "Cy".
		serially(c.parent::ShowForm);
		save("Bob");
		assertEquals(2, GameCanvas.gameState);
		new GameDataManager(c).GetRecords();
		assertEquals("Cy", GameCanvas.rname);
		press(SOFT_RIGHT);
		assertEquals(1, GameCanvas.gameState);
	}

	@Test
	@Order(14)
	void exitFromPauseMenuEndsTheMidlet() throws Exception
	{
		open(0);
		press(SOFT_LEFT);
		// The last pause menu entry ends the MIDlet, after which the emulator has no context or
		// only its launcher.
		open(GameCanvas.TOTAL_MENU_ITEM + 1);
		waitFor(() -> MIDletBridge.getMIDletContext() == null || MIDletBridge.getMIDletContext().isLauncher());
	}
}
