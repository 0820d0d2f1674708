/*
 * Lets the player turn the sound on or off, kept in static flags that MenuList also reads. Up and
 * down set the pending choice in selectedOn and move the dd1 image to the chosen row. The select
 * key copies the choice into soundOn, starts or stops the menu sound, and returns to the menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Settings extends Canvas
{
    public Golf golf;
    public GolfSprite cursor;
    public Image settingImage;
    public Image optionOne;
    public Image optionTwo;
    /**
     * Shared with MenuList, which checks it before starting a game; it starts true.
     */
    public static boolean soundOn;
    /**
     * Pending choice; because it is static, a choice left by the back key is still set the next
     * time the screen is built, though the rows are then drawn from soundOn.
     */
    public static boolean selectedOn;

    public Settings(final Golf golf) {
        this.golf = golf;
        this.setFullScreenMode(true);
        try {
            this.settingImage = Image.createImage("/setting.png");
            // Wraps the same setting image in a sprite at (0, 0); paint draws the background
            // through this sprite.
            this.cursor = new GolfSprite(Image.createImage("/setting.png"));
            if (Settings.soundOn) {
                this.optionOne = Image.createImage("/dd1.png");
                this.optionTwo = Image.createImage("/dd2.png");
            }
            else {
                this.optionOne = Image.createImage("/dd2.png");
                this.optionTwo = Image.createImage("/dd1.png");
            }
            this.cursor.setX(0);
            this.cursor.setY(0);
        }
        catch (Exception ex) {}
    }

    public void paint(final Graphics g) {
        g.setColor(0, 0, 0);
        this.cursor.draw(g);
        // dd1 marks the chosen row: top (y 56) for on, bottom (y 68) for off.
        g.drawImage(this.optionOne, 45, 56, 20);
        g.drawImage(this.optionTwo, 45, 68, 20);
    }

    public void keyPressed(final int keyCode) {
        try {
            final int i = this.getGameAction(keyCode);
            // Back (-22) returns without saving; the method does not return here, so the checks
            // below still run.
            if (keyCode == -22) {
                System.gc();
                this.golf.menuWithGc();
            }
            if (keyCode == -11) {
                this.golf.exitGame();
            }
            if (i == 1) {
                Settings.selectedOn = true;
                this.optionOne = Image.createImage("/dd1.png");
                this.optionTwo = Image.createImage("/dd2.png");
                this.repaint();
            }
            else if (i == 6) {
                Settings.selectedOn = false;
                this.optionOne = Image.createImage("/dd2.png");
                this.optionTwo = Image.createImage("/dd1.png");
                this.repaint();
            }
            else if (keyCode == -20 || keyCode == -21) {
                // Only a select key commits the pending choice and applies it to the menu sound at
                // once.
                Settings.soundOn = Settings.selectedOn;
                if (!Settings.selectedOn) {
                    this.golf.menu.stopSound();
                }
                else {
                    this.golf.menu.startSound();
                }
                System.gc();
                this.golf.menuWithGc();
            }
        }
        catch (Exception ex) {}
    }

    static {
        Settings.soundOn = true;
        Settings.selectedOn = true;
    }
}
