/*
 * Walks the menu through Phone: the arrow's limits, each entry opened and left by its keys, the
 * sound setting's effect on the menu music, and the high-score record store. Music is checked
 * through the Player state of menu.effects.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each menu entry and back, in order; the last one ends the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest
{
    static MenuList menu;

    @BeforeClass
    public static void startAtTheMenu() throws Exception {
        Phone.start();
        menu = Phone.await(MenuList.class, 6000);
    }

    static int music() {
        return menu.effects.player.getState();
    }

    @Test
    public void t1_upAndDownMoveTheArrowHeldAtTheFirstAndLast() throws Exception {
        // arrowY is expected to be 29 plus 8 per entry: 0 gives 29, 1 gives 37, 5 gives 69; up at
        // entry 0 and six downs from entry 1 both stop at the ends.
        Phone.press(Phone.key(Canvas.UP));
        assertEquals(0, menu.selected);
        assertEquals(29, menu.arrowY);
        Phone.press(Phone.key(Canvas.DOWN));
        assertEquals(1, menu.selected);
        assertEquals(37, menu.arrowY);
        for (int i = 0; i < 6; i++) {
            Phone.press(Phone.key(Canvas.DOWN));
        }
        assertEquals(5, menu.selected);
        assertEquals(69, menu.arrowY);
        for (int i = 0; i < 5; i++) {
            Phone.press(Phone.key(Canvas.UP));
        }
        assertEquals(0, menu.selected);
        assertEquals(29, menu.arrowY);
    }

    @Test
    public void t2_highScoreShowsTheStoredBest() throws Exception {
        Phone.choose(2);
        // 1000 is the best expected before anything is saved; StartTest checks the same.
        assertEquals(1000, Phone.await(highScoreScreen.class, 1000).score);
        Phone.press(-22);
        Phone.await(MenuList.class, 1000);
    }

    @Test
    public void t3_helpAndBack() throws Exception {
        Phone.choose(1);
        Phone.await(help.class, 1000);
        Phone.press(-20);
        Phone.await(MenuList.class, 1000);
    }

    @Test
    public void t4_soundOffStopsTheMusicAndOnStartsIt() throws Exception {
        assertEquals(Player.STARTED, music());
        Phone.choose(3);
        Phone.await(Settings.class, 1000);
        // Down then -20 applies sound off; a stopped Player goes back to PREFETCHED, the state
        // before STARTED.
        Phone.press(Phone.key(Canvas.DOWN), -20);
        Phone.await(MenuList.class, 1000);
        assertFalse(Settings.soundOn);
        assertEquals(Player.PREFETCHED, music());
        Phone.choose(3);
        Phone.await(Settings.class, 1000);
        // Up then -21 turns sound on again.
        Phone.press(Phone.key(Canvas.UP), -21);
        Phone.await(MenuList.class, 1000);
        assertTrue(Settings.soundOn);
        assertEquals(Player.STARTED, music());
    }

    @Test
    public void t5_aboutAndBack() throws Exception {
        Phone.choose(4);
        Phone.await(About.class, 1000);
        Phone.press(-20);
        Phone.await(MenuList.class, 1000);
    }

    @Test
    public void t6_settingsRightSoftKeyLeavesWithoutApplying() throws Exception {
        Phone.choose(3);
        Phone.await(Settings.class, 1000);
        // Down then -22 leaves: sound stays on and the music keeps playing.
        Phone.press(Phone.key(Canvas.DOWN), -22);
        Phone.await(MenuList.class, 1000);
        assertTrue(Settings.soundOn);
        assertEquals(Player.STARTED, music());
    }

    @Test
    public void t7_aSavedBestShowsOnTheNextHighScoreScreen() throws Exception {
        Phone.golf.saveHighScore(1234);
        Phone.choose(2);
        assertEquals(1234, Phone.await(highScoreScreen.class, 1000).score);
        Phone.press(-20);
        Phone.await(MenuList.class, 1000);
    }

    @Test
    public void t8_withNoRecordStoreLoadingStoresTheCurrentBest() throws Exception {
        // Opening with createIfNecessary false throws if the store is missing, so this also checks
        // the store exists before it is deleted.
        RecordStore.openRecordStore("HIGH SCORE", false).closeRecordStore();
        RecordStore.deleteRecordStore("HIGH SCORE");
        // With no store, loading is expected to keep and store the in-memory best: after zeroing
        // the field, the next load still returns 777.
        Phone.golf.highScore = 777;
        assertEquals(777, Phone.golf.loadHighScore());
        Phone.golf.highScore = 0;
        assertEquals(777, Phone.golf.loadHighScore());
    }

    @Test
    public void t9_exitStopsTheMusicAndEndsTheMIDlet() throws Exception {
        Phone.choose(5);
        // The last test: after Exit the music is off and no MIDlet is current.
        assertNotEquals(Player.STARTED, music());
        assertNull(MIDletBridge.getCurrentMIDlet());
    }
}
