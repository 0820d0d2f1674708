/*
 * Plays a short game-over animation, then picks the next screen from the final score. A thread
 * started in the constructor alternates two images 12 times, 300 ms apart, for about 3.6 seconds
 * in all. If the current canvas score beats the stored high score, it is saved and the high-score
 * screen is shown; otherwise the menu returns.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Over extends Canvas implements Runnable
{
    public Thread th;
    public Golf golf;
    public String[] images;
    public Image image;
    public int frameCount;
    public int i;
    public int width;
    public int height;

    public Over(final Golf golf) {
        this.th = new Thread(this);
        this.images = new String[] { "/g1.png", "/g2.png" };
        this.frameCount = 0;
        this.i = 0;
        this.setFullScreenMode(true);
        try {
            this.width = this.getWidth();
            this.height = this.getHeight();
            this.golf = golf;
            this.image = Image.createImage(this.images[0]);
        }
        catch (Exception ex) {
            System.out.println("Image Problem");
        }
        this.th.start();
    }

    public void paint(final Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, this.width, this.height + 50);
        g.drawImage(this.image, 0, 36, 0x10 | 4);
    }

    public void run() {
        try {
            while (this.frameCount < 12) {
                // i alternates 0, 1, 0, 1, so the two images swap every 300 ms.
                if (this.i >= 2) {
                    this.i = 0;
                }
                this.image = Image.createImage(this.images[this.i]);
                this.repaint();
                Thread.sleep(300L);
                ++this.frameCount;
                ++this.i;
            }
        }
        catch (Exception ex) {
            System.out.println("Exception");
        }
        // Only a strictly higher score is saved, so a tie goes back to the menu; this runs even
        // when the animation ended on an exception.
        if (this.golf.canvas.score > this.golf.highScore) {
            this.golf.saveHighScore(this.golf.canvas.score);
            this.golf.showHighScores();
        }
        else {
            this.golf.menuWithGc();
        }
    }
}
