/*
 * Full-screen About canvas: a white fill with /about.png drawn over it at the top left, and key
 * codes -20 or -22 hand control to the Golf object's returnToMenu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * About screen: one image; keys -20 or -22 return through golf.returnToMenu.
 */
public class About extends Canvas
{
    private final Golf golf;
    public Image image;

    public About(final Golf golf) {
        this.golf = golf;
        this.setFullScreenMode(true);
        try {
            this.image = Image.createImage("/about.png");
        }
        catch (Exception ex) {}
    }

    public void paint(final Graphics g) {
        // White fill first so any area the image leaves uncovered is blank.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.drawImage(this.image, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(final int keyCode) {
        if (keyCode == -20 || keyCode == -22) {
            this.golf.returnToMenu();
        }
    }
}
