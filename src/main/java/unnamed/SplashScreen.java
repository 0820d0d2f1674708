/*
 * Shows /splash.png on black for about two seconds on its own thread, then calls golf.showMenu.
 * The thread starts only after the image has loaded, so a failed load leaves this screen up with
 * nothing to move past it.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas implements Runnable
{
    public Thread th;
    private Golf golf;
    public Image splashImage;

    public SplashScreen(final Golf golf) {
        this.th = new Thread(this);
        try {
            this.golf = golf;
            this.setFullScreenMode(true);
            this.splashImage = Image.createImage("/splash.png");
            this.th.start();
        } catch (Exception ex) {}
    }

    public void run() {
        try {
            this.repaint();
            Thread.sleep(2000L);
            System.gc();
            this.finish();
        } catch (Exception ex) {}
    }

    public void paint(final Graphics g) {
        final int width = this.getWidth();
        final int height = this.getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, width, height);
        g.drawImage(this.splashImage, 0, 0, 20);
    }

    public void finish() {
        this.golf.showMenu();
    }
}
