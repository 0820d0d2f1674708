/*
 * Shows the stored high score on top of /main2.png until key -20 or -22 returns to the menu. The
 * score is read once through golf.loadHighScore when the screen is built, so a newer score shows
 * only on a new instance.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class highScoreScreen extends Canvas
{
    public int score;
    private final Golf golf;
    public Image image;
    public int tick;

    public highScoreScreen(final Golf golf) {
        this.tick = 0;
        this.golf = golf;
        this.setFullScreenMode(true);
        this.score = this.golf.loadHighScore();
        try {
            this.image = Image.createImage("/main2.png");
        }
        catch (Exception ex) {}
    }

    public void paint(final Graphics g) {
        final int width = this.getWidth();
        final int height = this.getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, width, height);
        g.drawImage(this.image, 0, 0, 20);
        // Face 0, style 0 and size 8 are Font.FACE_SYSTEM, STYLE_PLAIN and SIZE_SMALL; the number
        // is drawn in dark red.
        g.setFont(Font.getFont(0, 0, 8));
        g.setColor(153, 0, 0);
        final String txt = "" + this.score;
        g.drawString(txt, 73, 52, 0x10 | 4);
    }

    public void keyPressed(final int keyCode) {
        if (keyCode == -20 || keyCode == -22) {
            this.golf.returnToMenu();
        }
    }
}
