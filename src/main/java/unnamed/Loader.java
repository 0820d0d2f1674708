/*
 * Shows a loading screen with a logo and a growing row of ball images while a game canvas is built
 * behind it. begin starts the animation thread, then uses the static nextScreen to build a new
 * game (1), a continued game (2), or no canvas for any other value. Each canvas is created, paused
 * at once and stored in golf.canvas. After eight 500 ms passes, run calls golf.resumeCanvas
 * through finishLoading.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Loader extends Canvas implements Runnable
{
    public Thread thread;
    public GolfCanvas canvas;
    public Golf golf;
    /**
     * Static, so a value set before a Loader is built carries over between instances; it is 0 by
     * default.
     */
    public static int nextScreen;
    public int frameIndex;
    public String[] imagePaths;
    public Image[] frames;
    public Image logo;
    public int tick;

    public Loader(final Golf golf) {
        this.thread = new Thread(this);
        this.frameIndex = 0;
        // Four slots that all hold the same image; paint spaces them 7 pixels apart.
        this.imagePaths = new String[] { "/ball.png", "/ball.png", "/ball.png", "/ball.png" };
        this.frames = new Image[4];
        this.tick = 0;
        try {
            this.golf = golf;
            this.setFullScreenMode(true);
            // Only the first slot is loaded here; run fills each slot as frameIndex reaches it.
            this.frames[0] = Image.createImage(this.imagePaths[0]);
            this.logo = Image.createImage("/pl.png");
        } catch (Exception ex) {}
    }

    public void run() {
        boolean flag = true;
        while (flag) {
            try {
                ++this.tick;
                // On the eighth pass loading finishes, but the rest of that pass still runs: one
                // more image load, sleep and repaint.
                if (this.tick == 8) {
                    flag = false;
                    this.thread = null;
                    System.gc();
                    this.finishLoading();
                }
                // frameIndex is 0 to 3 while loading and 1 to 4 after each pass, which is the
                // number of balls paint shows; at 4 it wraps before the next load.
                if (this.frameIndex == 4) {
                    this.frameIndex = 0;
                }
                this.frames[this.frameIndex] = Image.createImage(this.imagePaths[this.frameIndex]);
                Thread.sleep(500L);
                this.repaint();
                ++this.frameIndex;
            } catch (Exception ex) {}
        }
    }

    public void paint(final Graphics g) {
        final int width = this.getWidth();
        final int height = this.getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, width, height);
        for (int i = 0; i < this.frameIndex; ++i) {
            g.drawImage(this.frames[i], 76 + i * 7, 55, 20);
        }
        g.drawImage(this.logo, 20, 45, 20);
    }

    public void finishLoading() {
        this.golf.resumeCanvas();
    }

    /**
     * Drops references from the old canvas so its images can be collected, then stops its ball
     * thread; stopGame does nothing when no shot was taken.
     */
    public void startNewGame() {
        if (this.canvas != null) {
            this.canvas.playerPaths = null;
            this.canvas.framePaths = null;
            this.canvas.frames = null;
            this.canvas.ballSprite = null;
            this.canvas.meterSprite = null;
            this.canvas.meterThread = null;
            this.canvas.frameThread = null;
            this.canvas.playerImage = null;
            this.canvas.fullImage = null;
            this.canvas.playerSprite = null;
            this.canvas.background = null;
            this.canvas.stopGame();
            this.canvas = null;
            System.gc();
        }
        this.golf.level = 0;
        this.canvas = new GolfCanvas(this.golf);
        // A new game starts at level 0, with goals and shots equal to limits taken from
        // golf.levels and golf.maxLevels.
        this.canvas.goalsLimit = this.golf.levels;
        this.canvas.shotsLimit = this.golf.maxLevels;
        this.canvas.goals = this.canvas.goalsLimit;
        this.canvas.shots = this.canvas.shotsLimit;
        // The constructor already started the loop thread; pausing clears running, so the canvas
        // stays idle until a resume restarts its threads.
        this.canvas.pause();
        this.golf.canvas = this.canvas;
    }

    public void continueGame() {
        this.canvas = new GolfCanvas(this.golf);
        // A continued game gets 2 more goals and 3 more shots than a new one and keeps the carried
        // score.
        this.canvas.goalsLimit = this.golf.levels + 2;
        this.canvas.shotsLimit = this.golf.maxLevels + 3;
        this.canvas.goals = this.canvas.goalsLimit;
        this.canvas.shots = this.canvas.shotsLimit;
        this.canvas.score = this.golf.carriedScore;
        this.canvas.pause();
        this.golf.canvas = this.canvas;
    }

    public void begin() {
        // The thread starts first so that the animation plays while the canvas below loads its
        // images.
        this.thread.start();
        if (Loader.nextScreen == 1) {
            this.startNewGame();
        }
        else if (Loader.nextScreen == 2) {
            this.continueGame();
        }
    }

    static {
        Loader.nextScreen = 0;
    }
}
