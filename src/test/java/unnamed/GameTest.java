/*
 * Drives the Golf MIDlet through Phone with key presses and commands on the real screens, checking
 * results in GolfCanvas fields. Shots are timed by polling meterPos and frameIndex for target
 * values and pressing 9 at each. Later tests write level, goals and shots directly to reach a
 * background wrap or game over quickly.
 */
package unnamed;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** One game played from the menu, in order: each test goes on from where the one before left it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest
{
    /**
     * Meter positions the tests take as left, centre and right aim, and FULL as the power bar
     * frame of a full shot.
     */
    static final int LEFT = 0, CENTRE = 14, RIGHT = 28, FULL = 4;

    @BeforeClass
    public static void startAtTheMenu() throws Exception {
        Phone.start();
        Phone.await(MenuList.class, 6000);
    }

    /**
     * Polls every millisecond; fails once ms has passed, and returns at once if the condition
     * already holds.
     */
    static void waitUntil(final String what, final long ms, final BooleanSupplier condition) throws InterruptedException {
        final long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("waited " + ms + " ms for " + what);
            }
            Thread.sleep(1);
        }
    }

    /** 9 as the meter comes to the direction, 9 again as the power bar comes to the strength. */
    static void shoot(final GolfCanvas canvas, final int meterPos, final int frameIndex) throws InterruptedException {
        // Waiting for the meter to leave first makes the press come just as it reaches the target,
        // not late in a stay already under way.
        waitUntil("meter to leave " + meterPos, 2000, () -> canvas.meterPos != meterPos);
        waitUntil("meter at " + meterPos, 2000, () -> canvas.meterPos == meterPos);
        Phone.press(57);
        waitUntil("bar to leave " + frameIndex, 2000, () -> canvas.frameIndex != frameIndex);
        waitUntil("bar at " + frameIndex, 2000, () -> canvas.frameIndex == frameIndex);
        Phone.press(57);
    }

    /** A shot that ends neither the round nor the game: waits until the next shot begins. */
    static void shootAndWait(final GolfCanvas canvas, final int meterPos, final int frameIndex) throws InterruptedException {
        shoot(canvas, meterPos, frameIndex);
        // The ball rests at y 106 (see t2), so y below 100 means it has taken off.
        waitUntil("the ball to fly", 3000, () -> canvas.ballSprite.getY() < 100);
        waitUntil("the next shot", 6000, () -> !canvas.shot);
    }

    static GolfCanvas nextRound(final GolfCanvas last) throws InterruptedException {
        // A won round passes through Loader to a new canvas; assertNotSame rules out catching the
        // old canvas still on show.
        Phone.await(Loader.class, 6000);
        final GolfCanvas canvas = Phone.await(GolfCanvas.class, 6000);
        assertNotSame(last, canvas);
        return canvas;
    }

    static GolfCanvas canvas() {
        return (GolfCanvas) Phone.current();
    }

    @Test
    public void t1_newGameLoadsThenRoundOneWithMovingMeterAndBar() throws Exception {
        Phone.choose(0);
        final Loader loader = Phone.await(Loader.class, 1000);
        // Both screens are painted over and over as they animate: no paint may meet a frame not yet loaded.
        final Graphics g = Image.createImage(176, 220).getGraphics();
        // Off-screen 176 by 220 graphics let paint run on the test thread as fast as it can.
        while (Phone.current() == loader) {
            loader.paint(g);
        }
        final GolfCanvas canvas = Phone.await(GolfCanvas.class, 6000);
        for (final long end = System.currentTimeMillis() + 1200; System.currentTimeMillis() < end; ) {
            canvas.paint(g);
        }
        // Round one is expected to start with 2 goals to score, 3 shots, score 0 and level 0.
        assertEquals(2, canvas.goals);
        assertEquals(3, canvas.shots);
        assertEquals(0, canvas.score);
        assertEquals(0, canvas.level);
        waitUntil("the meter to move", 1000, () -> canvas.meterPos != LEFT);
        waitUntil("the bar to move", 1000, () -> canvas.frameIndex != 0);
    }

    @Test
    public void t2_fullCentreShotScoresAGoal() throws Exception {
        final GolfCanvas canvas = canvas();
        // A full centre shot is a goal worth 25: shots 3 to 2, goals 2 to 1, score 0 to 25.
        shootAndWait(canvas, CENTRE, FULL);
        assertEquals("center", canvas.shotDirection);
        assertEquals(2, canvas.shots);
        assertEquals(1, canvas.goals);
        assertEquals(25, canvas.score);
        waitUntil("the ball back at 61, 106", 1000, () -> canvas.ballSprite.getX() == 61 && canvas.ballSprite.getY() == 106);
    }

    @Test
    public void t3_pauseStopsThePowerBarAndResumeStartsIt() throws Exception {
        final GolfCanvas canvas = canvas();
        command(canvas, canvas.pauseCommand);
        // The 300 ms lets a step under way finish; the next 600 ms, three steps at 200 ms each,
        // must show no change.
        Thread.sleep(300);
        final int stopped = canvas.frameIndex;
        Thread.sleep(600);
        assertEquals(stopped, canvas.frameIndex);
        command(canvas, canvas.resumeCommand);
        waitUntil("the bar to move again", 1000, () -> canvas.frameIndex != stopped);
        // Resumed while the paused bar still sleeps: the bar keeps its pace of one step each 200 ms.
        final int now = canvas.frameIndex;
        waitUntil("the bar's next step", 1000, () -> canvas.frameIndex != now);
        command(canvas, canvas.pauseCommand);
        Thread.sleep(100);
        command(canvas, canvas.resumeCommand);
        // Counts bar changes in a second after a quick pause and resume; at 200 ms a step that is
        // about 5, and 6 allows one extra from timing, so a doubled pace fails.
        int steps = 0;
        for (final long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; steps++) {
            final int at = canvas.frameIndex;
            waitUntil("the bar to move", 1000, () -> canvas.frameIndex != at);
        }
        assertTrue(steps + " steps in a second", steps <= 6);
    }

    static void command(final GolfCanvas canvas, final Command command) {
        // Sends the command through the emulator with the canvas as source, as a soft key choice
        // would.
        MIDletBridge.getMIDletAccess(Phone.golf).getDisplayAccess().commandAction(command, canvas);
    }

    @Test
    public void t4_leftAndRightShotsNeverScore() throws Exception {
        final GolfCanvas canvas = canvas();
        // Both miss: shots go 2 to 1 to 0 while goals stay 1 and score 25; reaching 0 shots here
        // must not end the game.
        shootAndWait(canvas, LEFT, FULL);
        assertEquals("left", canvas.shotDirection);
        assertEquals(1, canvas.shots);
        shootAndWait(canvas, RIGHT, FULL);
        assertEquals("right", canvas.shotDirection);
        assertEquals(0, canvas.shots);
        assertEquals(1, canvas.goals);
        assertEquals(25, canvas.score);
    }

    @Test
    public void t5_lastGoalWinsTheRound() throws Exception {
        final GolfCanvas last = canvas();
        // Scoring the last goal wins the round: level 1, 4 goals, 6 shots, score 25 plus 25.
        shoot(last, CENTRE, FULL);
        final GolfCanvas canvas = nextRound(last);
        assertEquals(1, canvas.level);
        assertEquals(4, canvas.goals);
        assertEquals(6, canvas.shots);
        assertEquals(50, canvas.score);
    }

    @Test
    public void t6_theRoundAfterTheFifthBackgroundShowsTheFirst() throws Exception {
        final GolfCanvas last = canvas();
        // Level 4 with one goal left makes this shot win the fifth round; level wraps to 0 and
        // score reaches 50 plus 25.
        last.level = 4;
        last.goals = 1;
        shoot(last, CENTRE, FULL);
        final GolfCanvas canvas = nextRound(last);
        assertEquals(0, canvas.level);
        assertNotNull(canvas.background);
        assertEquals(6, canvas.goals);
        assertEquals(9, canvas.shots);
        assertEquals(75, canvas.score);
    }

    @Test
    public void t7_gameOverAboveTheBestSavesItAndShowsIt() throws Exception {
        // Stores 50 as the best, below this game's 75, so game over must save and show 75.
        Phone.golf.saveHighScore(50);
        Phone.golf.loadHighScore();
        final GolfCanvas canvas = canvas();
        // With no shots left, a missed shot ends the game.
        canvas.shots = 0;
        shoot(canvas, LEFT, FULL);
        Phone.await(Over.class, 6000);
        final highScoreScreen best = Phone.await(highScoreScreen.class, 6000);
        assertEquals(75, best.score);
        assertEquals(75, Phone.golf.loadHighScore());
        Phone.press(-20);
        Phone.await(MenuList.class, 1000);
    }

    @Test
    public void t8_gameOverNotAboveTheBestGoesToTheMenu() throws Exception {
        // A new game starts at 0, so its forced game over is below the stored 75: Over leads
        // straight to the menu and 75 stays stored.
        Phone.choose(0);
        Phone.await(Loader.class, 1000);
        final GolfCanvas canvas = Phone.await(GolfCanvas.class, 6000);
        assertEquals(0, canvas.score);
        canvas.shots = 0;
        shoot(canvas, RIGHT, FULL);
        Phone.await(Over.class, 6000);
        Phone.await(MenuList.class, 6000);
        assertEquals(75, Phone.golf.loadHighScore());
    }
}
