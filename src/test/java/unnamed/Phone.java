package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/**
 * The phone as a test sees it: the Golf MIDlet started in MicroEmulator's Headless host, the screen
 * on show, and key presses on it.
 */
final class Phone
{
    static Golf golf;

    static Golf start() {
        // The system class loader loads the MIDlet, so the cast below and shared statics such as
        // Settings.soundOn see the test's own classes.
        Headless.main(new String[] {"--usesystemclassloader", "unnamed.Golf"});
        golf = (Golf) MIDletBridge.getCurrentMIDlet();
        return golf;
    }

    static Displayable current() {
        return Display.getDisplay(golf).getCurrent();
    }

    /** Waits up to ms for a screen of the given class to be on show, and returns it. */
    static <T> T await(final Class<T> type, final long ms) throws InterruptedException {
        final long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            final Displayable shown = current();
            if (type.isInstance(shown)) {
                return type.cast(shown);
            }
            Thread.sleep(5);
        }
        // fail throws; the return only satisfies the compiler.
        fail("no " + type.getSimpleName() + " on show within " + ms + " ms, but " + current());
        return null;
    }

    /** Presses keys through the host, as the phone's keypad does, and waits until they are handled. */
    static void press(final int... keyCodes) throws InterruptedException {
        final DisplayAccess display = MIDletBridge.getMIDletAccess(golf).getDisplayAccess();
        for (final int keyCode : keyCodes) {
            display.keyPressed(keyCode);
        }
        final CountDownLatch handled = new CountDownLatch(1);
        // callSerially runs after the events queued before it, so the keys are handled before
        // press returns.
        Display.getDisplay(golf).callSerially(handled::countDown);
        // After 5 seconds press returns anyway, handled or not.
        handled.await(5, TimeUnit.SECONDS);
    }

    /** The key code of a game action (Canvas.UP, Canvas.DOWN) on the screen on show. */
    static int key(final int gameAction) {
        // Key codes differ between devices, so the canvas on show is asked.
        return ((Canvas) current()).getKeyCode(gameAction);
    }

    /** Goes from the menu to entry n, up to the first and down from there, and selects it with the centre key. */
    static void choose(final int entry) throws InterruptedException {
        // Five presses reach the first of the six entries from any of them.
        for (int i = 0; i < 5; i++) {
            press(key(Canvas.UP));
        }
        for (int i = 0; i < entry; i++) {
            press(key(Canvas.DOWN));
        }
        press(-20);
    }
}
