/*
 * Shows the help image /main.png over a white fill until key -20 or -22, which drops the image,
 * requests garbage collection and calls golf.returnToMenu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class help extends Canvas
{
    private final Golf golf;
    public Image image;
    public int cursorY;
    public int tick;

    public help(final Golf golf) {
        this.cursorY = 31;
        this.tick = 0;
        this.golf = golf;
        this.setFullScreenMode(true);
        try {
            this.image = Image.createImage("/main.png");
        }
        catch (Exception ex) {}
    }

    public void paint(final Graphics g) {
        final int width = this.getWidth();
        final int height = this.getHeight();
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, width, height);
        g.drawImage(this.image, 0, 0, 20);
    }

    public void keyPressed(final int keyCode) {
        if (keyCode == -20 || keyCode == -22) {
            // Dropped before leaving so that the image can be collected once nothing else refers
            // to it.
            this.image = null;
            System.gc();
            this.golf.returnToMenu();
        }
    }
}
