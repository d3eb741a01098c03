/*
 * Runs a spider-smashing game on an MIDP Canvas. gameState picks which screen paint draws: menus,
 * help, options, hall of fame or the play field. A Timer task fires every 150 ms; until media is
 * ready it only waits, then it makes this canvas current and starts the title screen, and after
 * that it only calls repaint, so all game logic moves forward inside paint through DrawGame.
 * keyPressed changes gameState, moves Scarleto between rows and starts the tail swing that
 * checkSwingHit resolves on the next frame. Level setup is split between init, which sizes the per-row
 * arrays, and BuildLevel, which sets lives and speeds.
 */
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game state lives in instance fields plus several static ones (gameState, Level, selRectPos,
 * delaytimer, lastLevelScore); the static ones keep their values across new games and are shared
 * by every instance.
 */
class GameCanvas extends Canvas {
    public Spider parent;
    public int WIDTH;
    public int HEIGHT;

    /**
     * Screen selector read by paint and keyPressed: 0 title, 1 main menu, 2 help, 3 controls, 4
     * play, 5 hall of fame, 6 pause menu, 8 credits, 9 options. The two-digit forms 21, 31, 51, 81
     * and 91 show the same screen but return to the pause menu (6) rather than the main menu (1).
     * It starts at 4 and GameTimer sets it to 0 once media is loaded.
     */
    public static int gameState = 4;
    private Image offscreen;
    private Timer timer;
    /**
     * Matches the number of progress steps in LoadMedia: it sets loadedMedia to 1, then 2, and
     * then adds 23 increments, ending at 25.
     */
    public static int totalMedia = 25;
    public static int loadedMedia = 0;
    /**
     * Set only at the end of the constructor; GameTimer polls it to know when to leave the loading
     * phase.
     */
    public static boolean medialoaded = false;

    /**
     * On the main menu selRectPos runs from 0 to TOTAL_MENU_ITEM inclusive, which gives seven
     * entries, and on the pause menu it runs to TOTAL_MENU_ITEM + 1. The text screens also use it
     * as a row count to place their bottom label at 3 + 10 * 6 + 8 = 71.
     */
    static final int TOTAL_MENU_ITEM = 6;
    /**
     * One cursor shared by the main menu, pause menu and options screen, so each switch between
     * them resets it explicitly.
     */
    private static int selRectPos = 0;

    public Image kbImg;

    //Hall of fame.....
    static GameDataManager gdm;
    /**
     * DrawHallOfFame shows "No Records" only when this is null; the initial empty string still
     * shows the name line.
     */
    static String rname = new String();
    /**
     * Best score compared in checkforhighscore, where zero counts as no record yet.
     */
    int rscore;


    /**
     * Set once a high score is reached. While it is set, DrawGame calls parent.ShowForm on each
     * pass, and key 5 skips the win and game-over handling.
     */
    boolean keyboardmode = false;
    /**
     * Makes DrawGame clear gdm.nameStr only on the first pass after a high score.
     */
    boolean first = false;
    /**
     * Keeps the win and lose sounds to one play; cleared on entering the menus and when an alert
     * is dismissed.
     */
    int sndctr = 0;

    static boolean vibEnable = true;

    SiemensSound gameSoundPlayer;
    public static boolean sndEnable = true;
    public static boolean vbrEnable = true;

    /**
     * Key latch: keyPressed acts only while this is 0 and sets it to 1, and keyReleased puts it
     * back, so each press takes effect once.
     */
    static int keyLatch = 0;

    /**
     * 3, 4 or 5 on levels 0, 1 and 2; init sets it, and every loop over sp, sd and wsp runs to
     * this bound.
     */
    static int numspi = 3;//Number of spider rows in the level
    int spiderW = 20;//To hold the width of a spider...
    int spiderH = 20;//To hold the height of a spider...
    int gloveW = 20;
    int gloveH = 60;
    int gff = 0;
    int jam = 1;
    /**
     * One row per spider: [0] x, [1] y, [2] count of times move picked it, [3] hits left, which
     * also selects the colour (3 red, 2 green, 1 grey), [4] animation frame 0..4, [5] pixels still
     * to crawl.
     */
    int[][] sp;//For setting the spider position.
    /**
     * Death stage per row: 0 alive, 1 rising, 2 fading, 3 ready for DrawGame to respawn with
     * newspi.
     */
    int[] sd;//To control the spider dying..
    /**
     * Edge pause per row: -1 moving, 0 to 11 counts frames held near the right edge, 99 released
     * to move again.
     */
    int[] wsp;//Wait state of a spider near the right edge...
    /**
     * Lives; reaching 0 sets gameOver. A spider escaping costs 1 and the mutant escaping costs 2.
     */
    int glv;//Number of lives left..
    int gx;//X position of Scarleto.
    int gy;//Y position of Scarleto.

    public static final int MAX_LEVEL = 3;
    /**
     * Runs 0..2; BuildLevel wraps anything above 2 back to 0.
     */
    static int Level = 0;//To hold the Level...

    /**
     * Mutant position; it crawls right by mutantSpeed each frame while ctime is 1.
     */
    int cx;
    int cy;
    /**
     * Nonzero after the mutant is caught or escapes; the respawn countdown in DrawGame runs only
     * while it is nonzero.
     */
    int ccatch;
    int mutantSpeed = 1;
    Random rd;
    int tmp = 0;
    /**
     * Set to 1 by key 5 and cleared after one frame, so a swing lasts exactly one paint.
     */
    int punch;
    /**
     * Spiders still to kill in the level: 9, 12 or 15, three per row. Reaching 0 while lives
     * remain wins the level.
     */
    int tot_spi;
    int cpos = 0;
    /**
     * Scarleto's row in half-row steps: 0..6 on levels 0 and 1 and 0..8 on level 2. checkSwingHit maps
     * specific values to spider rows.
     */
    int pos = 0;
    int points = 0;
    /**
     * 1 after a life is lost; it freezes spider and move updates and shows the splash until key 5
     * is pressed with missit at 0.
     */
    int alert = 0;
    /**
     * 1 while the level intro box is shown; go sets it and key 5 clears it.
     */
    int intr = 0;
    /**
     * Frame-animation countdown shared by all rows; after the first time it reaches zero it is
     * reset to 1, so from then on every row animates on every frame.
     */
    int tick = 0;
    int act = 0;
    int ax = 0;
    /**
     * 0 while playing, 1 once a level below the last is cleared, -1 when the last is cleared, and
     * 10 after the cleared state settles. move runs only while it is 0.
     */
    int game = 0;
    int stop = 0;
    int px;
    int py;
    /**
     * Frames left in the mutant burst animation; the images change at 20, 19 and 18.
     */
    int pcount = 0;
    /**
     * Minimum frames the alert splash stays before key 5 can dismiss it; set to 5 on each life
     * loss.
     */
    int missit;
    int glvx;
    int glvy;
    int cby;
    int cbx;
    /**
     * 1 while the mutant is live and moving; hits on it count only then.
     */
    int ctime;
    /**
     * Total spider hits; every even value with hflag set grants one mutant respawn credit in noc.
     */
    int hit;
    int noc;
    int hflag;
    int up = 0;
    int down = 0;
    /**
     * Frames left before a caught mutant reappears. Catching it sets 1000 or 3000, and each
     * respawn leaves it at 100 for the next one.
     */
    static int delaytimer = 1000;
    /**
     * Score at the start of the current level; init copies it back into points.
     */
    static int lastLevelScore = 0;

    Image menuimg;
    Image arrow;
    Image pmenuimg;
    Image select;
    int min;
    int ani;
    int aniy;
    int cick = 0;
    /**
     * move runs only when clock has counted down from time, so with time 1 it acts on every second
     * call.
     */
    int clock = -1;
    int time = 0;
    /**
     * Row offset 1..3 for level 2's fifth spider, chosen in init or newspi; checkSwingHit reads it to
     * find which pos can hit that spider.
     */
    int fifthRowOffset;

    int cpage = 0;
    int hpage = 0;

    /**
     * Distance the tail shifts left during a swing; it also extends the reach used by checkSwingHit.
     */
    int jumpH = 10;

    int ddf = 0;

    int stem = 0;
    int stem1 = 0;

    boolean gameOver = false;
    boolean once = false;
    /**
     * One fade-frame counter shared by all rows, not one per spider.
     */
    int sdtt = 0;
    boolean winGotoNextLevel = false;

    Image ttsps;
    /**
     * Position of the bobbing title spider; tdy flips sign at the ends of its travel in DrawTitle.
     */
    int tsx = 41;
    int tsy = 37;
    int tdy = -1;

    Image spi_red;
    Image spi_l_red;
    Image spi_r_red;

    Image spi_green;
    Image spi_l_green;
    Image spi_r_green;

    Image spi_grey;
    Image spi_l_grey;
    Image spi_r_grey;

    Image title;
    Image mutantImg;
    Image fmutantImg1;
    Image fmutantImg2;
    
    Image winImg;
    Image loseImg;
    Image smashImg;
    Image spiImg;
    Image spiImg1;
    Image spfade[];
    Image devilhead,devilimg,devilimg2;

    Image tailImg;
    Image bkimgs;
    Image igname;

    /**
     * Drives the whole game: before media is loaded it hands the display to the canvas, and
     * afterwards it only requests repaints.
     */
    static class GameTimer extends TimerTask {
        private GameCanvas game;
        int tempctr;

        public GameTimer(GameCanvas agame) {
            tempctr = 0;
            game = agame;
        }

        /**
         * While Spider.lg is non-null it waits for medialoaded, then shows this canvas, clears
         * Spider.lg so this branch never runs again, and opens the title screen.
         */
        public final void run() {
            if (Spider.lg != null) {
                if (medialoaded) {
                    Spider.display.setCurrent(game);
                    Spider.lg = null;
                    gameState = 0;
                    if (sndEnable)
                        game.gameSoundPlayer.PlayBG();
                }
            } else if (Spider.display.getCurrent() == game) {
                game.repaint();
            }
        }
    }

    /**
     * Order matters here. LoadMedia must come before init, because init reads tailImg and
     * devilimg. go, which calls init, allocates sp before BuildLevel writes into it. medialoaded
     * is set last, so the already-scheduled GameTimer does nothing until setup is complete.
     */
    public GameCanvas(Spider s) {
        timer = new Timer();
        timer.schedule(new GameTimer(this), 0, 150);
        parent = s;
        WIDTH = getWidth();
        HEIGHT = getHeight();
        gameSoundPlayer = new SiemensSound();
        LoadMedia();
        rd = new Random();
        // Spider size comes from the loaded image, so the escape and hit tests follow the
        // artwork's width.
        spiderW = spi_red.getWidth();
        spiderH = spi_red.getHeight();
        Level = 0;
        go();
        BuildLevel();
        loadedMedia = totalMedia;
        // Hall of fame
        gdm = new GameDataManager(this);
        gdm.GetRecords();
        gdm.getSettings();
        medialoaded = true;

    }

    /**
     * Sets lives, mutant speed and the knock-back base up for the level, and moves rows 0 to 2 to
     * x = up * 5; rows 3 and 4 keep their init positions. Example: on level 0, up = 4, so those
     * rows start at x 20. It writes into the current sp, so when it runs before go the writes land
     * in the old arrays, which init then replaces.
     */
    private void BuildLevel() {
        if (Level > 2)
            Level = 0;
        switch (Level) {
            case 0:
                mutantSpeed = 3;
                glv = 5;
                up = 4;
                down = 2;
                time = 1;
                clock = 1;
                for (int i = 0; i < 3; i++)
                    sp[i][0] = up * 5;
                break;
            case 1:
                mutantSpeed = 4;
                glv = 7;
                up = 3;
                down = 4;
                time = 1;
                clock = 1;
                for (int i = 0; i < 3; i++)
                    sp[i][0] = up * 5;
                break;
            case 2:
                glv = 9;
                mutantSpeed = 5;
                up = 3;
                down = 6;
                time = 1;
                clock = 1;
                for (int i = 0; i < 3; i++)
                    sp[i][0] = up * 5;
                break;
        }
        winGotoNextLevel = false;
        once = false;
    }

    /**
     * Starts a level with the intro box (intr = 1) and the win and alert flags cleared, then
     * builds rows and positions through init.
     */
    private void go() {
        points = 0;
        intr = 1;
        min = 120;
        game = 0;
        cick = 0;
        alert = 0;
        init();
    }

    /**
     * Allocates the row arrays for Level and places spiders, the mutant and Scarleto. It also runs
     * after each life loss, which refills tot_spi and puts points back to lastLevelScore while
     * keeping glv.
     */
    private void init() {
        points = lastLevelScore;
        switch (Level) {
            case 0:
                tot_spi = 9;
                numspi = 3;
                sp = new int[3][6];
                sd = new int[3];
                wsp = new int[3];
                // Level 0 rows sit on odd eighths of the screen: y = HEIGHT/8 * (2i + 1). With
                // HEIGHT 80 that gives 10, 30 and 50, and x starts at 3, 6 and 9.
                for (int i = 0; i < 3; i++) {
                    sp[i][0] = 3 * (i + 1);
                    sp[i][1] = HEIGHT / 8 + (HEIGHT / 8) * (i * 2);
                    sp[i][2] = 1;
                    sp[i][3] = 1;
                    sp[i][4] = 1;
                    sp[i][5] = 0;
                    sd[i] = 0;
                    wsp[i] = -1;
                }
                // Java's % keeps the sign of nextInt, so the value is in -3..3, and negating the
                // negative ones leaves 0..3.
                tmp = rd.nextInt() % 4;
                if (tmp < 0)
                    tmp = -tmp;
                cy = HEIGHT / 8 + (HEIGHT / 8) * (tmp * 2) - 12;
                cx = 0;
                break;
            case 1:
                tot_spi = 12;
                numspi = 4;
                sp = new int[4][6];
                sd = new int[4];
                wsp = new int[4];
                for (int i = 0; i < 4; i++) {
                    sp[i][0] = 5 * (i + 1);
                    // Level 1 rows start at the top: with HEIGHT 80, (80 - 11) / 8 = 8, so y is 0,
                    // 16, 32 and 48.
                    sp[i][1] = (HEIGHT - 11) / 8 * (i * 2);
                    sp[i][2] = 1;
                    sp[i][3] = 2;
                    sp[i][4] = 1;
                    sp[i][5] = 0;
                    sd[i] = 0;
                    wsp[i] = -1;
                }
                tmp = rd.nextInt() % 4;
                if (tmp < 0)
                    tmp = -tmp;
                cy = (HEIGHT / 12) + ((HEIGHT / 12) * ((tmp * 2) + 1)) - 12;
                cx = 0;
                break;
            case 2:
                tot_spi = 15;
                numspi = 5;
                sp = new int[5][6];
                sd = new int[5];
                wsp = new int[5];
                for (int i = 0; i < 5; i++) {
                    sp[i][0] = 5 * (i + 1);
                    // The fifth spider starts at x 1 and shares the row of spider
                    // 4 - fifthRowOffset. An offset of 0 is raised to 1, so it shares row 3, 2 or 1.
                    if (i == 4) {
                        sp[i][0] = 1;
                        fifthRowOffset = rd.nextInt() % 4;
                        if (fifthRowOffset < 0)
                            fifthRowOffset *= -1;
                        if (fifthRowOffset == 0)
                            fifthRowOffset = 1;
                        sp[i][1] = (HEIGHT - 11) / 8 * ((i - fifthRowOffset) * 2);
                    } else
                        sp[i][1] = (HEIGHT - 11) / 8 * (i * 2);
                    sp[i][2] = 1;
                    sp[i][3] = 3;
                    sp[i][4] = i;
                    sp[i][5] = 0;
                    sd[i] = 0;
                    wsp[i] = -1;
                }
                tmp = rd.nextInt() % 4;
                if (tmp < 0)
                    tmp = -tmp;
                cy = (HEIGHT / 10) + ((HEIGHT / 10) * ((tmp * 2) + 1)) - 10;
                cx = 0;
                break;
        }
        // Scarleto starts at the right edge, offset by the devil image width, and vertically
        // centred on the fourth eighth of the screen.
        ani = 3;
        gy = HEIGHT / 8 * 4 - tailImg.getHeight() / 2;
        gx = WIDTH - devilimg.getWidth();
        punch = 0;
        if (Level != 2)
            pos = 4;
        else
            pos = 5;
        // Runs after the switch, so the mutant always restarts at the top edge whatever cy the
        // level case computed.
        cy = 0;
        tick = 2;
        missit = 0;
        noc = 0;
        ctime = 1;
        hit = 0;
        hflag = 0;
        ccatch = 0;
        stop = 0;
    }

    /**
     * Leaving the screen during play switches to the pause menu, so the game is not running when
     * the canvas returns.
     */
    public void hideNotify() {
        if (gameState == 4) {
            gameState = 6;
            repaint();
        }
        repaint();
    }


    /**
     * When offscreen exists (created only if the device does not double-buffer), every screen is
     * drawn into it and copied to the real Graphics at the end.
     */
    public void paint(Graphics g) {
        Graphics og = g;
        if (offscreen != null) // Is using buffered grafics?
            g = offscreen.getGraphics();

        DrawBG(g);
        switch (gameState) {
            case 0:
                DrawTitle(g);
                break;
            case 1:
                sndctr = 0;
                DrawMenu(g);
                break;
            case 2:
            case 21:
                DrawHelp(g);
                break;
            case 3:
            case 31:
                DrawControl(g);
                break;
            case 4:
                g.drawImage(bkimgs, 0, 0, Graphics.TOP | Graphics.LEFT);
                DrawGame(g);
                break;
            case 5:
            case 51:
                DrawHallOfFame(g);
                break;
            case 6:
                sndctr = 0;
                DrawSubMenu(g);
                break;
            case 8:
            case 81:
                DrawCredits(g);
                break;
            case 9:
            case 91:
                DrawOptions(g);
                break;
            default:

                break;
        }

        if (g != og) // Is using buffered grafics?
            og.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Rows are 9 px apart from y 2. The marker is drawn at row selRectPos + 2, so position 0
     * points at Sound (y 20) and 1 at Menu (y 29).
     */
    private void DrawOptions(Graphics g) {
        DrawBG(g);
        g.setColor(0, 0, 0);
        g.drawImage(bkimgs, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(149, 71, 0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        int pfh = 10;
        int plh = 2;
        int indent = 8;
        int tlh = 9;
        int i = 2;
        g.drawString("Settings  ", 25, 2, Graphics.TOP | Graphics.LEFT);
        if (sndEnable)
            g.drawString("  Sound    <ON >", 8, i + tlh * 2, Graphics.TOP | Graphics.LEFT);
        else
            g.drawString("  Sound    <OFF>", 8, i + tlh * 2, Graphics.TOP | Graphics.LEFT);
        g.drawString("  Menu", 8, i + tlh * 3, Graphics.TOP | Graphics.LEFT);
        g.drawString(">>", 2, i + tlh * (selRectPos + 2), Graphics.TOP | Graphics.LEFT);
        g.drawString("Select", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
    }


    /**
     * Shows three pages chosen by cpage; the select key advances it and leaves on page 3. Lines
     * sit at y = 4 + 10k.
     */
    private void DrawCredits(Graphics g) {
        DrawBG(g);
        g.setColor(198, 93, 0);

        g.drawImage(bkimgs, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(149, 71, 0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        int pfh = 10;
        int plh = 2;
        int indent = 8;
        g.drawString("About", 30, 3 + pfh * 0, Graphics.TOP | Graphics.LEFT);
        if (cpage == 0) {
            g.drawString("Smashin'Spiders", plh, 3 + pfh * 1 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Examplesoft Inc", plh, 3 + pfh * 2 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Siemens S55", plh, 3 + pfh * 3 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("©Examplesoft 2003", plh, 3 + pfh * 4 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("By downloading", plh, 3 + pfh * 5 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Next", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
            g.drawString("Menu", 70, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
        }
        if (cpage == 1) {
            g.drawString("this game you  ", plh, 3 + pfh * 1 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("accept all terms", plh, 3 + pfh * 2 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("of End-User", plh, 3 + pfh * 3 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("License Agreement. ", plh, 3 + pfh * 4 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("www.examplesoft", plh, 3 + pfh * 5 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Next", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
            g.drawString("Menu", 70, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
        }
        if (cpage == 2) {
            g.drawString(".example/eula.asp.", plh, 3 + pfh * 1 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("", plh, 3 + pfh * 2 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("", plh, 3 + pfh * 3 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Menu", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Shows five pages chosen by hpage. The last page offers only Menu, because select there wraps
     * hpage to 0 and leaves the screen.
     */
    private void DrawHelp(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(0, 0, 0);
        g.drawImage(bkimgs, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(149, 71, 0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        int pfh = 10;
        int plh = 2;
        int indent = 8;
        g.drawString("Help", 30, 3 + pfh * 0, Graphics.TOP | Graphics.LEFT);
        if (hpage == 0) {
            g.drawString("It is the attack of", plh, 3 + pfh * 1 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("the arachnoids!", plh, 3 + pfh * 2 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Help Scarleto, the", plh, 3 + pfh * 3 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("impish spider", plh, 3 + pfh * 4 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("smasher protect", plh, 3 + pfh * 5 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Next", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
            g.drawString("Menu", 70, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
        }
        if (hpage == 1) {
            g.drawString("his den by fighting ", plh, 3 + pfh * 1 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("the invading", plh, 3 + pfh * 2 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("spiders. Watch out", plh, 3 + pfh * 3 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("for the gigantic", plh, 3 + pfh * 4 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("mutant spider", plh, 3 + pfh * 5 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Next", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
            g.drawString("Menu", 70, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
        }
        if (hpage == 2) {
            g.drawString("wreaking more ", plh, 3 + pfh * 1 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("havoc than its ", plh, 3 + pfh * 2 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("fellow creepy ", plh, 3 + pfh * 3 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("crawlers. Scarleto", plh, 3 + pfh * 4 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("can kill each", plh, 3 + pfh * 5 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Next", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
            g.drawString("Menu", 70, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
        }
        if (hpage == 3) {
            g.drawString("spider by hitting", plh, 3 + pfh * 1 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("it thrice & he", plh, 3 + pfh * 2 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("must ensure that ", plh, 3 + pfh * 3 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("none of the ", plh, 3 + pfh * 4 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("spiders get past", plh, 3 + pfh * 5 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Next", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
            g.drawString("Menu", 70, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
        }
        if (hpage == 4) {
            g.drawString("him.If any spider  ", plh, 3 + pfh * 1 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("manages to get ", plh, 3 + pfh * 2 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("past him, its bye   ", plh, 3 + pfh * 3 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("bye Scarleto!  ", plh, 3 + pfh * 4 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("", plh, 3 + pfh * 5 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Menu", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Shows the stored name and score from rname and rscore; the only exit is the select key,
     * which returns to the menu the screen was opened from.
     */
    private void DrawHallOfFame(Graphics g) {
        g.setColor(198, 93, 0);
        g.drawImage(bkimgs, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(149, 71, 0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        int pfh = 10;
        int plh = 2;
        int indent = 8;
        g.drawString("High Score", 25, 3 + pfh * 0, Graphics.TOP | Graphics.LEFT);
        if (rname == null) {
            g.drawString("No Records", plh, 3 + pfh * 1 + 1, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawString("Name  : " + rname, plh, 3 + pfh * 2 + 1, Graphics.TOP | Graphics.LEFT);
            g.drawString("Score : " + rscore, plh, 3 + pfh * 3 + 1, Graphics.TOP | Graphics.LEFT);
        }
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("Menu", plh, 3 + pfh * 6 + indent, Graphics.TOP | Graphics.LEFT);
    }


    /**
     * Runs one game frame. The steps are: the intro box if intr is set; for each row, move, draw,
     * respawn and the escape test; the win screen or lose screen; the tail, with a passive catch
     * or a swing hit; the mutant burst, crawl and respawn; the high-score handoff; the status bar;
     * and finally move. An early return on game over or win skips the remaining steps for that
     * frame.
     */
    private void DrawGame(Graphics g) {
        if (intr == 1) {
            // Centres a 70 x 40 box. With a width of 100 and a height of 80, boxx = 50 - 35 = 15
            // and boxy = 40 - 20 = 20.
            int boxw = 70, boxh = 40;
            int boxx = (getWidth() / 2) - (boxw / 2);
            int boxy = (getHeight() / 2) - (boxh / 2);
            g.setColor(0, 0, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.fillRoundRect(boxx, boxy, boxw, boxh, 10, 10);
            g.setColor(255, 255, 204);
            g.fillRoundRect(boxx - 1, boxy - 1, boxw - 1, boxh - 1, 10, 10);
            g.setColor(149, 71, 0);
            g.drawString("Level   : " + (Level + 1), boxx + 5, boxy + 5, Graphics.TOP | Graphics.LEFT);
            g.drawImage(spiImg, boxx + 8, boxy + 13, Graphics.TOP | Graphics.LEFT);
            g.drawString("          : " + tot_spi, boxx + 5, boxy + 15, Graphics.TOP | Graphics.LEFT);
            g.drawImage(devilhead, boxx + 7, boxy + 27, Graphics.TOP | Graphics.LEFT);
            g.drawString("          :" + glv, boxx + 5, boxy + 27, Graphics.TOP | Graphics.LEFT);

            g.drawRoundRect(boxx, boxy, boxw, boxh, 10, 10);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.drawString("Press key5", 20, HEIGHT - 10, Graphics.TOP | Graphics.LEFT);
            return;
        }
        int c = 0;
        for (c = 0; c < numspi; c++) {
            MoveSpiders(c);
            DrawSpiders(g, c);
            // A spider that has finished fading is respawned or parked by newspi, and its death
            // and edge states are reset.
            if (sd[c] == 3) {
                newspi(c);
                sd[c] = 0;
                wsp[c] = -1;
            }
            tick--;
            // Steps the frame 0, 1, 2, 3, 4 and then back to 0. Values above 4 step down toward 4
            // first.
            if (tick == 0) {
                if (sp[c][4] > 4)
                    sp[c][4]--;
                else if (sp[c][4] < 4)
                    sp[c][4]++;
                else
                    sp[c][4] = 0;
                tick = 1;
            }
            // A spider whose right edge reaches 12 px from the screen edge costs a life while lives
            // remain. With WIDTH 100 and spiderW 20 that happens once x is 68 or more. init then
            // rebuilds the rows, so the remaining rows in this loop use the fresh positions.
            if ((sp[c][0] + spiderW) >= (WIDTH - 12) && glv > 0) {
                glv--;
                if (glv == 0) {
                    gameOver = true;
                    return;
                }
                alert = 1;
                init();
                missit = 5;
            }
        }
        int imgx = -7;
        if (gameOver) {
            if (sndEnable && sndctr == 0) {
                gameSoundPlayer.PlayLose();
                ++sndctr;
            }
            g.drawImage(loseImg, 0, 0, Graphics.LEFT | Graphics.TOP);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.setColor(0, 0, 0);
            g.fillRoundRect(0, HEIGHT - 11, 38, 15, 1, 1);
            g.setColor(255, 255, 255);
            g.drawString("Menu ", 2, HEIGHT - 11 + 2, Graphics.TOP | Graphics.LEFT);
        } else {
            // Win screen. A cleared level below the last sets game to 1 and waits for key 5 to
            // advance; the last level sets -1 and shows Game Over. The return freezes spider and
            // mutant updates while this screen shows.
            if (tot_spi == 0 && glv > 0) {
                if (!once) {
                }
                winGotoNextLevel = true;
                if (sndEnable && sndctr == 0) {
                    gameSoundPlayer.PlayWin();
                    ++sndctr;
                }
                g.drawImage(winImg, 0, 0, Graphics.LEFT | Graphics.TOP);
                jam = jam == 1 ? 2 : 1;
                g.setColor(149, 71, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                if (Level < 2) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Press key5", 20, HEIGHT - 25, Graphics.TOP | Graphics.LEFT);
                    if (game == 0)
                        game = 1;
                } else if (Level >= 2) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Game Over!", (WIDTH / 2) - 15, HEIGHT - 10, Graphics.TOP | Graphics.LEFT);
                    g.drawString("Press key5", 20, HEIGHT - 25, Graphics.TOP | Graphics.LEFT);
                    if (game == 0)
                        game = -1;
                }
                return;
            }
            // When not swinging, the tail is drawn in place and checkMutantCatch tests for a passive catch
            // of the mutant. ax and act swing between 0 and 6 in steps of 2.
            if (punch == 0) {
                if (act == 1)
                    ax = ax + 2;
                else if (act == 0)
                    ax = ax - 2;
                if (ax <= 0)
                    act = 1;
                else if (ax >= 6)
                    act = 0;
                // After a life loss the splash and "Press key5" prompt are drawn over the field,
                // and missit counts down one per frame until dismissal is allowed.
                if (alert == 1 && glv > 0) {
                    if (stem1 == 1)
                        imgx = -8;
                    else
                        imgx = -11;
                    // The x offset alternates between -8 and -11 each frame, which wiggles the
                    // tail by 3 px.
                    if (stem1 == 1)
                        g.drawImage(tailImg, gx + imgx, gy + 2, Graphics.TOP | Graphics.LEFT);

                    else
                        g.drawImage(tailImg, gx + imgx, gy + 2, Graphics.TOP | Graphics.LEFT);
                    stem1 = (stem1 == 0) ? 1 : 0;
                    g.drawImage(smashImg, WIDTH / 2 - smashImg.getWidth() / 2, 2, Graphics.TOP | Graphics.LEFT);
                    g.setColor(255, 255, 255);
                    g.fillRect(0, bkimgs.getHeight() - 10, WIDTH, 20);
                    g.setColor(0, 0, 0);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Press key5", 20, bkimgs.getHeight() - 25, Graphics.TOP | Graphics.LEFT);
                    if (missit > 0)
                        missit--;
                } else {
                    if (stem == 0)
                        imgx = -8;
                    else
                        imgx = -11;

                    if (stem == 0)
                        g.drawImage(tailImg, gx + imgx, gy + 2, Graphics.TOP | Graphics.LEFT);
                    else
                        g.drawImage(tailImg, gx + imgx, gy + 2, Graphics.TOP | Graphics.LEFT);
                }
                stem = (stem == 0) ? 1 : 0;
                checkMutantCatch();
            } else {
                // The swing draws the tail jumpH further left (-21 with jumpH 10), resolves hits,
                // and clears punch so the next frame is idle again.
                int imgxn = -11 - jumpH;
                g.drawImage(tailImg, gx + imgxn, gy + 2, Graphics.TOP | Graphics.LEFT);
                checkSwingHit();
                punch = 0;
            }
        }
        // Converts every second hit into one mutant respawn credit; hflag stops the same hit count
        // from adding a second credit.
        if (hit % 2 == 0 && hit != 0 && hflag == 1) {
            noc++;
            hflag = 0;
        }
        // Plays the three burst images at the spot where the mutant was caught or escaped, one per
        // frame for pcount 20, 19 and 18, then draws nothing while pcount counts down to 0.
        if (pcount > 0) {
            if (pcount == 20)
                g.drawImage(mutantImg, cbx, cby, Graphics.TOP | Graphics.LEFT);
            else if (pcount == 19)
                g.drawImage(fmutantImg1, cbx, cby, Graphics.TOP | Graphics.LEFT);
            else if (pcount == 18)
                g.drawImage(fmutantImg2, cbx, cby, Graphics.TOP | Graphics.LEFT);
            pcount--;
            py -= 2;
        }
        // The mutant moves and can escape only while no intro or alert is showing and the level is
        // still in play.
        if (intr == 0 && alert == 0 && tot_spi > 0 && glv > 0) {
            g.drawImage(mutantImg, cx, cy, Graphics.TOP | Graphics.LEFT);
            if (ctime == 1)
                cx += mutantSpeed;
            // An escape costs two lives, clamped at 0, then runs the same reset as a spider escape
            // and parks the mutant off-screen at x -20 with ctime 0.
            if (cx > (WIDTH - 20)) {
                cby = cy;
                cbx = cx;
                ctime = 0;
                cx = -30;
                ccatch = 2;
                glv -= 2;
                if (glv < 0)
                    glv = 0;
                if (glv == 0) {
                    gameOver = true;
                    return;
                }
                alert = 1;
                init();
                missit = 5;
                px = cx;
                py = cy;
                pcount = 20;
                ccatch = 1;
                ctime = 0;
                cx = -20;
            }
            // Respawning needs both a caught or escaped mutant and a credit in noc. The mutant
            // then returns at x 0 on a random row after delaytimer drops below 0, and each respawn
            // spends one credit.
            if (ccatch > 0 && noc > 0) {
                if (delaytimer < 0) {
                    tmp = rd.nextInt() % 4;
                    if (tmp < 0)
                        tmp = -tmp;
                    if (Level == 2)
                        cy = (HEIGHT / 10) + ((HEIGHT / 10) * (tmp * 2)) - 12;
                    else
                        cy = HEIGHT / 8 + (HEIGHT / 8) * (tmp * 2) - 12;
                    cx = 0;
                    ccatch = 0;
                    ctime = 1;
                    noc--;
                    delaytimer = 100;
                } else
                    delaytimer--;
            }

        }
        // While a high score is pending, the name buffer is cleared once, then the sound and
        // parent.ShowForm are triggered on every pass of this method.
        if (keyboardmode) {
            if (first) {
                gdm.nameStr = "";
                first = false;
            }
            if (sndEnable)
                gameSoundPlayer.PlayHiScore();
            parent.ShowForm();
        }

        if (!gameOver)
            DrawSB(g);
        // Once cick has run down, a cleared level's game value 1 becomes 10; move stays off until
        // go sets game back to 0.
        if (cick > 0)
            cick--;
        if (game != 0) {
            if (cick == 0) {
                if (game == 10) {
                } else {
                    if (game == 1) {
                        game = 10;
                    }
                }
            }
        }
        if (game == 0)
            move();
    }

    /**
     * Passive catch of the mutant without a swing. It counts when cx lies strictly between gx and
     * gx + 20 and the mutant's lower edge (cy + 30) is below gy. With gx 80, that means cx from 81
     * to 99.
     */
    private void checkMutantCatch() {
        if (cx > gx) {
            if ((cx + 20) < (gx + 40)) {
                if ((cy + 30) > gy && ctime == 1) {
                    points += 10;
                    delaytimer = 3000;
                    px = cx;
                    py = cy;
                    pcount = 20;
                    cby = cy;
                    cbx = cx;
                    ccatch = 1;
                    ctime = 0;
                }
            }
        }
    }

    /**
     * Resolves one swing. The reach is the tail's left edge, gx - 11 - jumpH. A spider whose right
     * edge reaches it on the row matching pos is knocked back and loses a hit, and a mutant
     * covering gy within that reach is caught. The pos values that match each row differ per
     * level, because the row spacing differs.
     */
    private void checkSwingHit() {
        switch (Level) {
            case 0:
                // Level 0 rows sit on odd eighths, and Scarleto's even half-row positions 2, 4 and
                // 6 face rows 0, 1 and 2.
                if (pos == 2 && (sp[0][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    // Knock-back to up * 10, which is 40 on level 0, with the move count reset to
                    // up. Level 0 scores 5 on every hit; levels 1 and 2 score only on the killing
                    // hit.
                    sp[0][0] = up * 10;
                    sp[0][2] = up;
                    sp[0][3]--;
                    points += 5;
                    hit++;
                    hflag = 1;
                    wsp[0] = -1;
                    // Once the last hit is used the spider enters the rising stage and stops
                    // counting toward tot_spi.
                    if (sp[0][3] == 0) {
                        tot_spi--;
                        sd[0] = 1;
                    }
                } else if (pos == 4 && (sp[1][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[1][0] = up * 10;
                    sp[1][2] = up;
                    sp[1][3]--;
                    hit++;
                    points += 5;
                    hflag = 1;
                    wsp[1] = -1;
                    if (sp[1][3] == 0) {
                        tot_spi--;
                        sd[1] = 1;
                    }
                } else if (pos == 6 && (sp[2][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[2][0] = up * 10;
                    sp[2][2] = up;
                    sp[2][3]--;
                    hit++;
                    hflag = 1;
                    points += 5;
                    wsp[2] = -1;
                    if (sp[2][3] == 0) {
                        tot_spi--;
                        sd[2] = 1;
                    }
                }
                int mutantW = mutantImg.getWidth();
                int mutantH = mutantImg.getHeight();

                // The mutant is caught when its right edge passes the tail reach and Scarleto's gy
                // lies inside its height. Catching it scores 10, parks it at x -20 and starts the
                // burst and a 1000-frame respawn delay.
                if (cx + mutantW > (gx - 11) - jumpH && (gy > cy && gy < (cy + mutantH)) && ctime == 1) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    delaytimer = 1000;
                    points += 10;
                    px = cx;
                    py = cy;
                    pcount = 20;
                    cby = cy;
                    cbx = cx;
                    cx = -20;
                    ccatch = 1;
                    ctime = 0;
                }
                break;
            case 1:
                // Level 1 rows start at y 0 and are spaced two eighths apart, so positions 1, 2, 4
                // and 5 face rows 0 to 3. Row 0 is knocked back to up * 7 = 21, the others to up *
                // 10 = 30.
                if (pos == 1 && (sp[0][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[0][0] = up * 7;
                    sp[0][2] = up;
                    sp[0][3]--;
                    hit++;
                    hflag = 1;
                    wsp[0] = -1;
                    if (sp[0][3] == 0) {
                        points += 5;
                        tot_spi--;
                        sd[0] = 1;
                    }
                } else if (pos == 2 && (sp[1][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[1][0] = up * 10;
                    sp[1][2] = up;
                    sp[1][3]--;
                    hit++;
                    hflag = 1;
                    wsp[1] = -1;
                    if (sp[1][3] == 0) {
                        points += 5;
                        tot_spi--;
                        sd[1] = 1;
                    }
                } else if (pos == 4 && (sp[2][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[2][0] = up * 10;
                    sp[2][2] = up;
                    sp[2][3]--;
                    hit++;
                    hflag = 1;
                    wsp[2] = -1;
                    if (sp[2][3] == 0) {
                        points += 5;
                        tot_spi--;
                        sd[2] = 1;
                    }
                } else if (pos == 5 && (sp[3][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[3][0] = up * 10;
                    sp[3][2] = up;
                    sp[3][3]--;
                    hit++;
                    hflag = 1;
                    wsp[3] = -1;
                    if (sp[3][3] == 0) {
                        points += 5;
                        tot_spi--;
                        sd[3] = 1;
                    }
                }
                mutantW = mutantImg.getWidth();
                mutantH = mutantImg.getHeight();
                if (cx + mutantW > (gx - 11) - jumpH && (gy > cy && gy < (cy + mutantH)) && ctime == 1) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    delaytimer = 1000;
                    points += 10;
                    px = cx;
                    py = cy;
                    pcount = 20;
                    cby = cy;
                    cbx = cx;
                    cx = -20;
                    ccatch = 1;
                    ctime = 0;
                }
                break;
            case 2:
                // Level 2 uses tenths: positions 1, 3, 5 and 7 face rows 0 to 3, and every
                // knock-back is up * 3 = 9. Kills score 10.
                if (pos == 1 && (sp[0][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[0][0] = up * 3;
                    sp[0][2] = up;
                    sp[0][3]--;
                    hit++;
                    hflag = 1;
                    wsp[0] = -1;
                    if (sp[0][3] == 0) {
                        points += 10;
                        tot_spi--;
                        sd[0] = 1;
                    }
                } else if (pos == 3 && (sp[1][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[1][0] = up * 3;
                    sp[1][2] = up;
                    sp[1][3]--;
                    hit++;
                    hflag = 1;
                    wsp[1] = -1;
                    if (sp[1][3] == 0) {
                        points += 10;
                        tot_spi--;
                        sd[1] = 1;
                    }
                } else if (pos == 5 && (sp[2][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[2][0] = up * 3;
                    sp[2][2] = up;
                    sp[2][3]--;
                    hit++;
                    hflag = 1;
                    wsp[2] = -1;
                    if (sp[2][3] == 0) {
                        points += 10;
                        tot_spi--;
                        sd[2] = 1;
                    }
                } else if (pos == 7 && (sp[3][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[3][0] = up * 3;
                    sp[3][2] = up;
                    sp[3][3]--;
                    hit++;
                    hflag = 1;
                    wsp[3] = -1;
                    if (sp[3][3] == 0) {
                        points += 10;
                        tot_spi--;
                        sd[3] = 1;
                    }
                }
                // Row of the fifth spider depends on the random offset chosen for it
                int ppos = 0;
                // The fifth spider shares row 4 - fifthRowOffset, so its matching pos is that
                // row's value. Example: fifthRowOffset 2 puts it on row 2, which is hit from pos 5.
                if (fifthRowOffset > 3)
                    ppos = 1;
                else if (fifthRowOffset == 3)
                    ppos = 3;
                else if (fifthRowOffset == 2)
                    ppos = 5;
                else if (fifthRowOffset == 1)
                    ppos = 7;
                if (pos == ppos && (sp[4][0] + spiderW) >= ((gx - 11) - jumpH)) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    sp[4][0] = up * 3;
                    sp[4][2] = up;
                    sp[4][3]--;
                    hit++;
                    hflag = 1;
                    wsp[4] = -1;
                    if (sp[4][3] == 0) {
                        points += 10;
                        tot_spi--;
                        sd[4] = 1;
                    }
                }
                mutantW = mutantImg.getWidth();
                mutantH = mutantImg.getHeight();
                if (cx + mutantW > (gx - 11) - jumpH && (gy > cy && gy < (cy + mutantH)) && ctime == 1) {
                    if (sndEnable)
                        gameSoundPlayer.PlayHitTone();
                    delaytimer = 1000;
                    points += 10;
                    px = cx;
                    py = cy;
                    pcount = 20;
                    cby = cy;
                    cbx = cx;
                    cx = -20;
                    ccatch = 1;
                    ctime = 0;
                }
                break;
        }
    }

    /**
     * Advances one spider by 1 px per frame when its wait state allows. Levels 1 and 2 also need
     * pending crawl distance in [5], which move supplies; level 0 crawls whenever x is positive.
     */
    private void MoveSpiders(int c) {
        int cdec = 1;
        // Compares x with HEIGHT / 2; any spider left of that line has its edge pause reset, so it
        // can pause again next time it nears the edge.
        if (sp[c][0] < (HEIGHT / 2))
            wsp[c] = -1;
        if (Level > 0) {
            if (sp[c][5] > 0 && sp[c][0] > 0 && intr == 0 && alert == 0 && glv > 0) {
                if (wsp[c] == -1 || wsp[c] == 99) {
                    sp[c][0] = sp[c][0] + cdec;
                    sp[c][5] = sp[c][5] - cdec;
                }
                // Edge pause trace: on the frame x passes WIDTH - 25, wsp becomes 0 and then 1.
                // Then 2 through 11 follow on frames when the spider does not move, and 11 becomes
                // 99. That holds the spider for 10 frames, about 1.5 s at 150 ms per frame, before
                // it moves on.
                if (sp[c][0] > WIDTH - 25 && wsp[c] == -1) {
                    wsp[c] = 0;
                }
                if (wsp[c] >= 0 && wsp[c] < 15) {
                    wsp[c]++;
                }
                if (wsp[c] > 10) {
                    wsp[c] = 99;
                }
            }
        } else {
            if (Level == 0) {
                if (sp[c][0] > 0 && intr == 0 && alert == 0 && glv > 0) {
                    if (wsp[c] == -1 || wsp[c] == 99) {
                        sp[c][0] = sp[c][0] + cdec;
                        sp[c][5] = sp[c][5] - cdec;
                    }
                    if (sp[c][0] > WIDTH - 25 && wsp[c] == -1) {
                        wsp[c] = 0;
                    }
                    if (wsp[c] >= 0 && wsp[c] < 15) {
                        wsp[c]++;
                    }
                    if (wsp[c] > 10) {
                        wsp[c] = 99;
                    }
                }
            }
        }
    }

    /**
     * Draws a spider and its thread from the left edge to its x. Living spiders and rising spiders
     * are drawn from the same colour and frame rules, then fading spiders use the two spfade
     * images. A row with x 0 draws nothing.
     */
    private void DrawSpiders(Graphics g, int c) {
        g.setColor(0, 0, 0);
        if (sp[c][0] != 0) {
            g.drawLine(0, sp[c][1] + spiderH / 2, sp[c][0], sp[c][1] + spiderH / 2);
        }

        if (sp[c][3] == 3 && sp[c][0] != 0 && sd[c] == 0) {
            // Frames 0 and 4 use the left pose, 1 and 3 the middle pose and 2 the right pose,
            // giving a 0-1-2-3-4 cycle.
            if (sp[c][4] == 0 || sp[c][4] == 4)
                g.drawImage(spi_l_red, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 1 || sp[c][4] == 3)
                g.drawImage(spi_red, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 2)
                g.drawImage(spi_r_red, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
        } else if (sp[c][3] == 2 && sp[c][0] != 0 && sd[c] == 0) {
            if (sp[c][4] == 0 || sp[c][4] == 4)
                g.drawImage(spi_l_green, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 1 || sp[c][4] == 3)
                g.drawImage(spi_green, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 2)
                g.drawImage(spi_r_green, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
        } else if (sp[c][3] == 1 && sp[c][0] != 0 && sd[c] == 0) {
            if (sp[c][4] == 0 || sp[c][4] == 4)
                g.drawImage(spi_l_grey, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 1 || sp[c][4] == 3)
                g.drawImage(spi_grey, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 2)
                g.drawImage(spi_r_grey, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
        }

        // A killed spider rises 2 px per frame until y is 50 or less, then starts fading.
        if (sd[c] == 1) {
            if (sp[c][1] > (50))
                sp[c][1] = sp[c][1] - 2;
            else
                sd[c] = 2;
        }

        if (sp[c][3] == 3 && sp[c][0] != 0 && sd[c] == 1) {
            if (sp[c][4] == 0 || sp[c][4] == 4)
                g.drawImage(spi_l_red, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 1 || sp[c][4] == 3)
                g.drawImage(spi_red, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 2)
                g.drawImage(spi_r_red, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
        } else if (sp[c][3] == 2 && sp[c][0] != 0 && sd[c] == 1) {
            if (sp[c][4] == 0 || sp[c][4] == 4)
                g.drawImage(spi_l_green, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 1 || sp[c][4] == 3)
                g.drawImage(spi_green, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 2)
                g.drawImage(spi_r_green, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
        } else if (sp[c][3] == 1 && sp[c][0] != 0 && sd[c] == 1) {
            if (sp[c][4] == 0 || sp[c][4] == 4)
                g.drawImage(spi_l_grey, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 1 || sp[c][4] == 3)
                g.drawImage(spi_grey, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            else if (sp[c][4] == 2)
                g.drawImage(spi_r_grey, sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
        }

        // The fade shows spfade[0] and then spfade[1], one per frame, before marking the row for
        // respawn. Because sdtt is shared, two spiders fading in the same frame advance the same
        // counter.
        if (sd[c] == 2) {
            g.drawImage(spfade[sdtt], sp[c][0], sp[c][1], Graphics.TOP | Graphics.LEFT);
            sdtt++;
            if (sdtt == 2) {
                sd[c] = 3;
                sdtt = 0;
            }
        }

    }

    /**
     * Gives one spider more crawl distance every second call (with time 1). It is skipped during
     * the intro, the alert or a stop.
     */
    public void move() {
        if (intr > 0 || stop == 1 || alert == 1)
            return;
        if (clock > 0) {
            clock--;
            return;
        } else
            clock = time;
        // Picks a row index in 0..numspi-1; the sign is stripped the same way as in init.
        int num = rd.nextInt() % numspi;
        if (num < 0)
            num = -num;
        // With fewer spiders left than rows, the index counts only rows whose x is positive, so the
        // pick lands on a spider still in place and not on a row newspi parked at -99. If num is
        // beyond the number of such rows, nothing gets distance.
        if (tot_spi < numspi) {
            // Pick the num-th spider that is still on screen
            int j = -1;
            for (int i = 0; i < numspi; i++) {
                if (sp[i][0] <= 0)
                    continue;
                j++;
                if (j == num) {
                    sp[i][2]++;
                    // Early picks add 10 px. From the ninth pick on (the fifth in the branch
                    // below) the spider gets HEIGHT - 25 - y at once. Example: HEIGHT 80 and y 30
                    // give 25.
                    if (sp[i][2] < 9)
                        sp[i][5] = sp[i][5] + 10;
                    else
                        sp[i][5] = HEIGHT - 25 - sp[i][1];
                }
            }
        } else {
            sp[num][2]++;
            if (sp[num][2] < 5)
                sp[num][5] = sp[num][5] + 10;
            else
                sp[num][5] = HEIGHT - 25 - sp[num][1];
        }
    }

    /**
     * Respawns row t at its level start position only while more spiders remain than the other
     * rows show, counted as the rows holding a living spider, so two kills before a fade ends do
     * not leave a spider that never comes. Otherwise the row is parked at -99, where MoveSpiders
     * (which needs x > 0) never moves it.
     */
    public void newspi(int t) {
        int shown = 0;
        for (int i = 0; i < numspi; i++)
            if (i != t && sp[i][0] > 0 && sd[i] == 0)
                shown++;
        if (tot_spi > shown && Level == 0) {
            sp[t][0] = 2 * (t + 1);
            sp[t][1] = (HEIGHT / 8 + (HEIGHT / 8) * (t * 2));
            sp[t][2] = 1;
            sp[t][3] = 1;
            sp[t][4] = t;
            sp[t][5] = 0;
        } else if (tot_spi > shown && Level == 1) {
            sp[t][0] = 5 * (t + 1);
            sp[t][1] = (HEIGHT - 11) / 8 * (t * 2);
            sp[t][2] = 1;
            sp[t][3] = 2;
            sp[t][4] = t;
            sp[t][5] = 0;
        } else if (tot_spi > shown && Level == 2) {
            sp[t][0] = 5 * (t + 1);
            if (t == 4) {
                sp[t][0] = 1;
                fifthRowOffset = rd.nextInt() % 4;
                if (fifthRowOffset < 0)
                    fifthRowOffset *= -1;
                if (fifthRowOffset == 0)
                    fifthRowOffset = 1;
                sp[t][1] = (HEIGHT - 11) / 8 * ((t - fifthRowOffset) * 2);
            } else
                sp[t][1] = (HEIGHT - 11) / 8 * (t * 2);
            sp[t][2] = 1;
            sp[t][3] = 3;
            sp[t][4] = t;
            sp[t][5] = 0;
            wsp[t] = -1;
        } else {
            sp[t][0] = -99;
            sp[t][1] = -99;
        }
    }

    /**
     * Handles every key for every screen. Key 53 (Canvas.KEY_NUM5) or -1 selects on menu and text
     * screens, and -4 leaves help or credits early. During play 50, 53 and 56 (keys 2, 5 and 8)
     * move and swing, and -1 pauses. -59 and -60 step menu cursors.
     */
    protected void keyPressed(int keyCode) {
        if (keyLatch == 0) {
            keyLatch = 1;
        } else {
            return;
        }
        if (keyCode == -1 || keyCode == KEY_NUM5) {
            if (gameState == 9 || gameState == 91) {
                // Options: entry 0 toggles sound. Entry 1 saves the setting as 1 or 0 and returns,
                // placing the cursor on Options in the menu it came from: 4 in the main menu, 5 in
                // the pause menu.
                switch (selRectPos) {
                    case 0:
                        if (sndEnable)
                            sndEnable = false;
                        else
                            sndEnable = true;
                        break;
                    case 1:
                    case 2:
                        if (sndEnable)
                            gdm.saveSettings(0, 1);
                        else
                            gdm.saveSettings(0, 0);
                        if (gameState == 9) {
                            selRectPos = 4;
                            gameState = 1;
                        } else {
                            selRectPos = 5;
                            gameState = 6;
                        }
                        break;
                    default:
                        break;
                }
                return;
            } else if (gameState == 2 || gameState == 21) {
                // Each select shows the next help page; after page 4 it wraps to 0 and returns to
                // the calling menu.
                hpage++;
                if (hpage == 5) {
                    hpage = 0;
                    if (gameState == 2)
                        gameState = 1;
                    else
                        gameState = 6;
                }
                return;
            } else if (gameState == 5) {
                gameState = 1;
                return;
            } else if (gameState == 51) {
                gameState = 6;
                return;
            } else if (gameState == 8 || gameState == 81) {
                cpage++;
                if (cpage == 3) {
                    cpage = 0;
                    if (gameState == 8)
                        gameState = 1;
                    else
                        gameState = 6;
                }
                return;
            } else if (gameState == 0) {
                gameSoundPlayer.stopSound();
                gameState = 1;
            } else if (gameState == 0 || gameState == 3 || gameState == 31) {
                if (gameState == 31) {
                    gameState = 6;
                } else
                    gameState = 1;
                return;
            } else if (gameState == 1) {
                // Main menu entries are 0 new game, 1 help, 2 controls, 3 hall of fame, 4 options,
                // 5 credits and 6 exit. A new game resets Level and both score fields before play
                // starts.
                switch (selRectPos) {
                    case 0:
                        Level = 0;
                        go();
                        init();
                        BuildLevel();
                        lastLevelScore = 0;
                        points = 0;
                        gameState = 4;
                        break;
                    case 1:
                        hpage = 0;
                        gameState = 2;
                        break;
                    case 2:
                        gameState = 3;
                        break;
                    case 3:
                        if (sndEnable)
                            gameSoundPlayer.PlayHallOfFame();
                        gameState = 5;
                        break;
                    case 4:
                        selRectPos = 0;
                        gameState = 9;
                        break;
                    case 5:
                        gameState = 8;
                        break;
                    case 6:
                        parent.exitMIDlet();
                        break;
                }
                return;
            } else if (gameState == 6) {
                // Pause menu entries are the same with resume inserted at 0, so every later index
                // is one higher and exit is 7.
                switch (selRectPos) {
                    case 0:
                        gameState = 4;
                        repaint();
                        break;
                    case 1:
                        Level = 0;
                        go();
                        init();
                        BuildLevel();
                        lastLevelScore = 0;
                        points = 0;
                        gameState = 4;
                        break;
                    case 2:
                        hpage = 0;
                        gameState = 21;
                        break;
                    case 3:
                        gameState = 31;
                        break;
                    case 4:
                        if (sndEnable)
                            gameSoundPlayer.PlayHallOfFame();
                        gameState = 51;
                        break;
                    case 5:
                        selRectPos = 0;
                        gameState = 91;
                        break;
                    case 6:
                        gameState = 81;
                        break;
                    case 7:
                        parent.exitMIDlet();
                        break;
                }
                return;
            }
        }
        if (keyCode == -4) {
            // The early exit applies only before the last page (page 4 of help, page 2 of
            // credits).
            if ((gameState == 2 || gameState == 21) && hpage < 4) {
                hpage = 0;
                if (gameState == 2)
                    gameState = 1;
                else
                    gameState = 6;
            } else if ((gameState == 8 || gameState == 81) && cpage < 2) {
                cpage = 0;
                if (gameState == 8)
                    gameState = 1;
                else
                    gameState = 6;
            }
            return;
        }


        if (gameState == 4) {
            // Key 2 moves Scarleto up half a row, recomputing gy from pos. It is blocked during a
            // swing or an alert.
            if (keyCode == KEY_NUM2) {
                if (pos > 0) {
                    if (punch == 0) {
                        if (alert == 0) {
                            pos--;
                            if (Level == 2)
                                gy = (HEIGHT / 10) * pos - tailImg.getHeight() / 2;
                            else if (Level == 1)
                                gy = (HEIGHT / 8) * pos - tailImg.getHeight() / 2;
                            else
                                gy = (HEIGHT / 8) * pos - tailImg.getHeight() / 2;
                        }
                    }
                }
            } else if (keyCode == KEY_NUM5) {
                // During play key 5 starts a swing. With the intro or alert up it instead handles
                // game over: it opens high-score entry or returns to the main menu.
                if (intr == 0 && alert == 0) {
                    if (punch == 0) {
                        punch = 1;
                    }
                } else {
                    if (gameOver && !keyboardmode) {
                        if (checkforhighscore()) {
                            keyboardmode = true;
                            gameOver = false;
                            Level = 0;
                            return;
                        }
                        gameOver = false;
                        Level = 0;
                        gameState = 1;
                        repaint();
                    }
                }
                // After a win, levels 0 and 1 carry the score into lastLevelScore and start the
                // next level. The last level checks for a high score and returns to the main menu.
                if (tot_spi == 0 && glv > 0 && !keyboardmode) {
                    if (Level < MAX_LEVEL - 1) {
                        lastLevelScore = points;
                        Level++;
                        BuildLevel();
                        go();
                    } else {
                        if (checkforhighscore()) {
                            keyboardmode = true;
                            gameOver = false;
                            Level = 0;
                            if (sndEnable)
                                gameSoundPlayer.PlayHiScore();
                            parent.ShowForm();
                        }
                        Level = 0;
                        gameState = 1;
                    }
                    repaint();
                    return;
                }
                // Dismisses the intro box, or the alert once missit has run out.
                if (intr == 1) {
                    intr = 0;
                } else if (alert == 1 && missit <= 0) {
                    sndctr = 0;
                    alert = 0;
                } else if (intr == 3 || (intr == 1 && !keyboardmode)) {
                    intr = 0;
                    return;
                }
            } else if (keyCode == KEY_NUM8) {
                // Key 8 moves Scarleto down half a row, up to pos 8 on level 2 and pos 6
                // otherwise.
                if (Level == 2) {
                    if (pos < 8) {
                        if (punch == 0) {
                            if (alert == 0) {
                                pos++;
                                gy = (HEIGHT / 10) * pos - tailImg.getHeight() / 2;
                            }
                        }
                    }
                } else if (Level == 1) {
                    if (pos < 6) {
                        if (punch == 0) {
                            if (alert == 0) {
                                pos++;
                                gy = (HEIGHT / 8) * pos - tailImg.getHeight() / 2;
                            }
                        }
                    }
                } else {
                    if (pos < 6) {
                        if (punch == 0) {
                            if (alert == 0) {
                                pos++;
                                gy = (HEIGHT / 8) * pos - tailImg.getHeight() / 2;
                            }
                        }
                    }
                }
            } else if (keyCode == -1) {
                // Key -1 leaves the game-over screen the same way key 5 does, and otherwise opens
                // the pause menu with the cursor on Resume.
                if (gameOver) {
                    if (checkforhighscore()) {
                        keyboardmode = true;
                        gameOver = false;
                        Level = 0;
                        return;
                    }
                    gameOver = false;
                    Level = 0;
                    gameState = 1;
                    repaint();
                } else {
                    selRectPos = 0;
                    gameState = 6;
                    return;
                }
            }
            return;
        }

        //Menu navigation
        if (gameState == 1) {
            // -59 steps the cursor back and -60 forward, wrapping at the ends; the options screen
            // has two entries, and the pause menu one more than the main menu.
            if (keyCode == -59) {
                if (selRectPos > 0)
                    selRectPos--;
                else
                    selRectPos = TOTAL_MENU_ITEM;
            } else if (keyCode == -60) {
                if (selRectPos < TOTAL_MENU_ITEM)
                    selRectPos++;
                else
                    selRectPos = 0;
            }
        } else if (gameState == 9 || gameState == 91) {
            if (keyCode == -59) {
                if (selRectPos > 0)
                    selRectPos--;
                else
                    selRectPos = 1;
            } else if (keyCode == -60) {
                if (selRectPos < 1)
                    selRectPos++;
                else
                    selRectPos = 0;
            }
        } else if (gameState == 6) {
            if (keyCode == -59) {
                if (selRectPos > 0)
                    selRectPos--;
                else
                    selRectPos = TOTAL_MENU_ITEM + 1;
            } else if (keyCode == -60) {
                if (selRectPos < (TOTAL_MENU_ITEM + 1))
                    selRectPos++;
                else
                    selRectPos = 0;
            }
        }
    }

    /**
     * A score counts as a record when no score is stored yet, or when it beats the stored one and
     * is positive. It is stored in rscore immediately and high-score entry is flagged.
     */
    private boolean checkforhighscore() {
        if (rscore == 0 || ((points > rscore) && points > 0)) {
            rscore = points;
            keyboardmode = true;
            first = true;
            return true;
        }
        return false;
    }

    protected void keyReleased(int keyCode) {
        if (keyLatch == 1)
            keyLatch = 0;
    }

    private void DrawBG(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, WIDTH, HEIGHT);
    }


    /**
     * Draws the menu artwork, with the arrow moving 9 px per entry from y 2 to follow selRectPos.
     */
    private void DrawMenu(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(bkimgs, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(149, 71, 0);
        int tlh = 9;
        g.drawImage(menuimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(arrow, 9, 2 + tlh * selRectPos, Graphics.TOP | Graphics.LEFT);
        g.drawImage(select, 2, HEIGHT - 11 + 2, Graphics.TOP | Graphics.LEFT);
    }

    private void DrawControl(Graphics g) {
        g.setColor(0, 0, 0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawImage(bkimgs, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(149, 71, 0);
        int pfh = 10;
        int plh = 2;
        int indent = 8;
        g.drawString("Game controls", 8, 2, Graphics.TOP | Graphics.LEFT);
        int i = 10;
        g.drawString("Keys", 3, 3 + i * 1, Graphics.TOP | Graphics.LEFT);
        g.drawString("5", 3, 3 + i * 2, Graphics.TOP | Graphics.LEFT);
        g.drawString("2", 3, 3 + i * 3, Graphics.TOP | Graphics.LEFT);
        g.drawString("8", 3, 3 + i * 4, Graphics.TOP | Graphics.LEFT);
        g.drawString("Left", 3, 3 + i * 5, Graphics.TOP | Graphics.LEFT);
        int posx = 24;
        g.drawString("Action", posx + 10, 3 + i * 1, Graphics.TOP | Graphics.LEFT);
        g.drawString("Fling tail ", posx - 5, 3 + i * 2, Graphics.TOP | Graphics.LEFT);
        g.drawString("Scarleto Up ", posx - 5, 3 + i * 3, Graphics.TOP | Graphics.LEFT);
        g.drawString("Scarleto Down", posx - 5, 3 + i * 4, Graphics.TOP | Graphics.LEFT);
        g.drawString(" Pause", posx, 3 + i * 5, Graphics.TOP | Graphics.LEFT);
        g.drawString("Menu", plh, 3 + pfh * (TOTAL_MENU_ITEM) + indent, Graphics.TOP | Graphics.LEFT);
    }


    /**
     * Same layout as DrawMenu, using the pause artwork and 8 px steps for its eight entries.
     */
    private void DrawSubMenu(Graphics g) {
        DrawBG(g);
        g.setColor(198, 93, 0);

        g.drawImage(bkimgs, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        int tlh = 8;
        g.drawImage(pmenuimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(arrow, 9, 2 + tlh * selRectPos, Graphics.TOP | Graphics.LEFT);
        g.drawImage(select, 2, HEIGHT - 11 + 2, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Bobs the title spider between y 35 and 51 in 2 px steps, with a thread from y 37 to its
     * current position. tdy flips whenever tsy leaves the range 37 to 49.
     */
    private void DrawTitle(Graphics g) {
        g.drawImage(bkimgs, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(title, 0, 5, Graphics.TOP | Graphics.LEFT);
        g.drawImage(igname, 2, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(ttsps, tsx, tsy, Graphics.TOP | Graphics.LEFT);
        g.setColor(149, 71, 0);
        g.drawLine(41 + ttsps.getWidth() / 2, 37, 41 + ttsps.getWidth() / 2, tsy);
        tsy += (tdy * 2);
        if (tsy >= 37 && tsy < 50) {
        } else
            tdy = tdy * -1;
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        g.fillRoundRect(0, HEIGHT - 11, 38, 15, 1, 1);
        g.setColor(255, 255, 255);
        g.drawString("Select ", 2, HEIGHT - 11 + 2, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Bottom 15 px status bar showing lives next to the devil icon and the score from mid-width.
     */
    private void DrawSB(Graphics g) {
        g.setColor(255, 142, 41);
        g.fillRect(0, HEIGHT - 15, WIDTH, 50);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        g.drawImage(devilimg, 5, HEIGHT - 14, Graphics.TOP | Graphics.LEFT);
        g.drawString("      " + glv, 2, HEIGHT - 12, Graphics.TOP | Graphics.LEFT);
        g.drawString("Score:" + points, WIDTH / 2, HEIGHT - 12, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Loads every image in one try block. loadedMedia rises to 25 after each step and Spider.lg is
     * repainted after each step. If a load fails, the message is printed and that image and all
     * later ones stay null.
     */
    private void LoadMedia() {
        try {
            igname = Image.createImage("/ig.png");
            select = Image.createImage("/select.png");
            bkimgs = Image.createImage("/inside.png");
            loadedMedia = 1;
            menuimg = Image.createImage("/menu.png");
            pmenuimg = Image.createImage("/pause.png");
            arrow = Image.createImage("/arrow.png");
            Spider.lg.repaint();
            title = Image.createImage("/title.png");
            devilhead = Image.createImage("/devilhead.png");
            loadedMedia = 2;
            Spider.lg.repaint();
            ttsps = Image.createImage("/spider-title.png");
            loadedMedia++;
            Spider.lg.repaint();
            fmutantImg1 = Image.createImage("/mutant1.png");
            loadedMedia++;
            Spider.lg.repaint();
            fmutantImg2 = Image.createImage("/mutant2.png");
            loadedMedia++;
            Spider.lg.repaint();
            winImg = Image.createImage("/win.png");
            loadedMedia++;
            Spider.lg.repaint();
            loseImg = Image.createImage("/lose.png");
            loadedMedia++;
            Spider.lg.repaint();
            devilimg = Image.createImage("/devil.png");
            loadedMedia++;
            Spider.lg.repaint();
            devilimg2 = Image.createImage("/warning-devil.png");
            loadedMedia++;
            Spider.lg.repaint();
            tailImg = Image.createImage("/tail.png");
            loadedMedia++;
            Spider.lg.repaint();
            spfade = new Image[2];
            spfade[0] = (Image.createImage("/spider-fade1.png"));
            loadedMedia++;
            Spider.lg.repaint();
            spfade[1] = (Image.createImage("/spider-fade2.png"));
            loadedMedia++;
            Spider.lg.repaint();
            spiImg = Image.createImage("/spider1.png");
            loadedMedia++;
            Spider.lg.repaint();
            spiImg1 = Image.createImage("/spider2.png");
            loadedMedia++;
            Spider.lg.repaint();
            spi_red = Image.createImage("/spider1.png");
            loadedMedia++;
            Spider.lg.repaint();
            spi_l_red = Image.createImage("/spider2.png");
            loadedMedia++;
            Spider.lg.repaint();
            spi_r_red = Image.createImage("/spider1.png");
            loadedMedia++;
            Spider.lg.repaint();
            spi_green = Image.createImage("/spider1.png");
            loadedMedia++;
            Spider.lg.repaint();
            spi_l_green = Image.createImage("/spider2.png");
            loadedMedia++;
            Spider.lg.repaint();
            spi_r_green = Image.createImage("/spider1.png");
            loadedMedia++;
            Spider.lg.repaint();
            spi_grey = Image.createImage("/spider1.png");
            loadedMedia++;
            Spider.lg.repaint();
            spi_l_grey = Image.createImage("/spider2.png");
            loadedMedia++;
            Spider.lg.repaint();
            spi_r_grey = Image.createImage("/spider1.png");
            loadedMedia++;
            Spider.lg.repaint();
            mutantImg = Image.createImage("/mutant.png");
            loadedMedia++;
            Spider.lg.repaint();
            smashImg = Image.createImage("/splash.png");
            loadedMedia++;
            Spider.lg.repaint();
            // An offscreen buffer is created only for devices that do not double-buffer; paint
            // then draws into it.
            if (!isDoubleBuffered()) // if there is no buffer for this canvas, create one.
                offscreen = Image.createImage(WIDTH, HEIGHT);
        } catch (Exception ex) {
            System.out.println("ERROR LOADING IMAGES 11");
        }
    }

}
