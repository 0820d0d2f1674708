/*
 * Draws the main menu image with an arrow and maps keys to golf actions. Up and down move selected
 * between 0 and 5, and move the arrow with it 8 pixels per item. Key -20 or -21 acts on selected,
 * and -22 exits from any item. Its Effects player for the menus sound is started and stopped
 * through startSound and stopSound, which Settings also calls.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuList extends Canvas
{
    private Golf golf;
    public Effects effects;
    public int width;
    public int height;
    public Image menuImage;
    public Image arrowImage;
    public int arrowY;
    public int selected;
    public int choice;

    public MenuList(final Golf golf) {
        this.effects = new Effects("menus");
        // arrowY tracks selected as 29 + 8 * selected, so item 5 sits at 69; both are clamped at
        // matching bounds and stay in step.
        this.arrowY = 29;
        try {
            this.setFullScreenMode(true);
            this.golf = golf;
            this.height = this.getHeight();
            this.width = this.getWidth();
            this.menuImage = Image.createImage("/menu.png");
            this.arrowImage = Image.createImage("/arrow.png");
        }
        catch (Exception ex) {}
    }

    public void paint(final Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, this.width, this.height);
        g.drawImage(this.menuImage, 0, 0, 0x10 | 4);
        g.drawImage(this.arrowImage, 18, this.arrowY, 0x10 | 4);
    }

    public void keyPressed(final int keyCode) {
        // No return follows, so the rest of the method still runs after exitGame.
        if (keyCode == -22) {
            this.golf.exitGame();
        }
        if (keyCode == -20 || keyCode == -21) {
            this.choice = this.selected;
            switch (this.choice) {
                case 0: {
                    // Play: the menu sound is stopped first when the sound setting is off, then
                    // the loader is shown and the first level started.
                    if (!Settings.soundOn) {
                        this.stopSound();
                    }
                    this.golf.showLoader();
                    this.golf.playFirst();
                    break;
                }
                case 1: {
                    this.golf.showHelp();
                    break;
                }
                case 2: {
                    this.golf.showHighScores();
                    break;
                }
                case 3: {
                    this.golf.showSettings();
                    break;
                }
                case 4: {
                    this.golf.showAbout();
                    break;
                }
                case 5: {
                    this.golf.exitGame();
                    break;
                }
            }
        }
        // Game action 1 is Canvas.UP and 6 is Canvas.DOWN.
        final int i = this.getGameAction(keyCode);
        if (i == 1) {
            --this.selected;
            if (this.selected < 0) {
                this.selected = 0;
            }
            this.arrowY -= 8;
            if (this.arrowY < 29) {
                this.arrowY = 29;
            }
        }
        else if (i == 6) {
            this.arrowY += 8;
            ++this.selected;
            if (this.selected > 5) {
                this.selected = 5;
            }
            if (this.arrowY > 69) {
                this.arrowY = 69;
            }
        }
        this.repaint();
    }

    public void startSound() {
        this.effects.play();
    }

    public void stopSound() {
        this.effects.stop();
    }
}
