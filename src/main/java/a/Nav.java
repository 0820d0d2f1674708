package a;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Screen helper: puts screens on show and tells the application manager that the MIDlet is done.
 */
public class Nav
{
    public static MIDlet midlet;

    public static Displayable show(final Display display) {
        return display.getCurrent();
    }

    public static void show(final Display display, final Displayable screen) {
        display.setCurrent(screen);
    }

    public static void quit() {
        // Nav.midlet must be assigned before quit is called; while it is null, quit throws a
        // NullPointerException.
        Nav.midlet.notifyDestroyed();
    }
}
