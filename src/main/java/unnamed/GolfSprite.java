/*
 * Holds an image and a top-left position that setX and setY change and draw paints at; x and y
 * start at 0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GolfSprite
{
    public Image image;
    public int x;
    public int y;

    public GolfSprite(final Image image) {
        this.image = image;
    }

    public void draw(final Graphics g) {
        // Anchor 20 is Graphics.TOP | Graphics.LEFT, so x and y are the image's top-left corner.
        g.drawImage(this.image, this.x, this.y, 20);
    }

    public int getX() {
        return this.x;
    }

    public void setX(final int x) {
        this.x = x;
    }

    public int getY() {
        return this.y;
    }

    public void setY(final int y) {
        this.y = y;
    }
}
