/*
 * Shows /Logo.png on black for about two seconds on its own thread, then calls golf.showSplash to
 * move on. The thread starts only after the image has loaded, so if loading fails the exception is
 * ignored and the screen stays with no thread to leave it.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Logo extends Canvas implements Runnable
{
    public Thread thread;
    private Golf golf;
    public Image logoImage;

    public Logo(final Golf golf) {
        this.thread = new Thread(this);
        try {
            this.golf = golf;
            this.setFullScreenMode(true);
            this.logoImage = Image.createImage("/Logo.png");
            this.thread.start();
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
        g.drawImage(this.logoImage, 0, 0, 20);
    }

    public void finish() {
        this.golf.showSplash();
    }
}
