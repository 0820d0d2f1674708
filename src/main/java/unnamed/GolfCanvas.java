/*
 * Runs one golf shot on a full-screen game canvas, with its state kept in public fields that
 * several threads share. A direction meter steps meterPos through 14, 28 and 0 while a
 * five-segment power bar steps frameIndex through 0 to 4. The first key 9 press (Canvas.KEY_NUM9)
 * sets shot and picks a direction from meterPos, which stops the meter; a second press clears
 * running. That ends the spin in run, which plays the swing and gives the ball sprite, the
 * direction and a power of frameIndex + 1 to a GameThread. Both resume and reset start a fresh
 * main loop, meter and power bar, and pause clears running to stop them; Loader sets the goal and
 * shot limits after construction and pauses the canvas.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class GolfCanvas extends GameCanvas implements Runnable, CommandListener
{
    public Image background;
    public Image playerImage;
    public Image fullImage;
    public Image[] frames;
    public Image meterImage;
    public int width;
    public int height;
    /**
     * Index into backPaths, used once in the constructor to load the background; changing it later
     * does not reload the image.
     */
    public int level;
    public int score;
    /**
     * Last lit power segment, 0 to 4; paint draws segments 0 through frameIndex, and run passes
     * frameIndex + 1 as the power, so 1 to 5.
     */
    public int frameIndex;
    /**
     * Always 0, 14 or 28; keyPressed maps these to left, center and right.
     */
    public int meterPos;
    /**
     * Defaults of 4 and 6 hold only until Loader overwrites them from golf.levels and
     * golf.maxLevels.
     */
    public int goalsLimit;
    public int shotsLimit;
    /**
     * Counters that paint shows as the goals and the shot count; Loader starts them equal to the
     * limits.
     */
    public int goals;
    public int shots;
    public String[] playerPaths;
    public String[] backPaths;
    public String scoreLabel;
    /**
     * Null until the first key 9 press.
     */
    public String shotDirection;
    public String[] framePaths;
    public GolfSprite playerSprite;
    public GolfSprite meterSprite;
    public GolfSprite ballSprite;
    /**
     * Volatile so that the spin loop in run, on its own thread, sees the write from keyPressed or
     * pause and stops.
     */
    public volatile boolean running;
    /**
     * Set on the first key 9 press and cleared only by reset; while it is true the meter loop
     * exits, and key 9 ends the spin in run instead.
     */
    public boolean shot;
    /**
     * resume and reset replace these threads; the meter and power bar loops compare their field
     * with the current thread to tell whether they are still the live one.
     */
    public Thread loop;
    public Thread meterThread;
    public Thread frameThread;
    public Golf golf;
    /**
     * Set by run during the swing, so it is null until the first shot; stopGame checks for that.
     */
    public GameThread gameThread;
    public Command pauseCommand;
    public Command resumeCommand;

    public GolfCanvas(final Golf golfInstance) {
        // Passing false keeps key events going to keyPressed instead of suppressing them.
        super(false);
        this.frames = new Image[5];
        this.level = 0;
        this.score = 0;
        this.frameIndex = 0;
        this.meterPos = 0;
        this.goalsLimit = 4;
        this.shotsLimit = 6;
        this.goals = 0;
        this.shots = 0;
        this.playerPaths = new String[] { "/player1.png", "/player2.png", "/player3.png", "/player4.png", "/player6.png" };
        this.backPaths = new String[] { "/back1.png", "/back2.png", "/back3.png", "/back4.png", "/back5.png" };
        this.scoreLabel = "Score: ";
        this.framePaths = new String[] { "/1.png", "/2.png", "/3.png", "/4.png", "/5.png" };
        this.running = true;
        this.shot = false;
        // Started at the end of the constructor's try block; the meter and power bar threads built
        // below are started only by resume or reset.
        this.loop = new Thread(this);
        this.meterThread = new Thread(new Runnable() {
            public void run() {
                try {
                    while (GolfCanvas.this.running && !GolfCanvas.this.shot) {
                        // A meter or power bar thread that resume or reset has replaced ends here.
                        if (GolfCanvas.this.meterThread != Thread.currentThread()) {
                            break;
                        }
                        // Worked cycle: 0 becomes 14, then 28, then 42, which is past 28 and wraps
                        // to 0, so the meter shows three positions in turn, each for about 220 ms.
                        GolfCanvas.this.meterPos += 14;
                        if (GolfCanvas.this.meterPos > 28) {
                            GolfCanvas.this.meterPos = 0;
                        }
                        // Each step loads a fresh image and sprite for the position and places it
                        // at (100, 15); the initial sprite sits at x 140 until this first runs.
                        if (GolfCanvas.this.meterPos == 0) {
                            GolfCanvas.this.meterImage = Image.createImage("/d1.png");
                            GolfCanvas.this.meterSprite = new GolfSprite(GolfCanvas.this.meterImage);
                            GolfCanvas.this.meterSprite.setX(100);
                            GolfCanvas.this.meterSprite.setY(15);
                        }
                        else if (GolfCanvas.this.meterPos == 14) {
                            GolfCanvas.this.meterImage = Image.createImage("/d2.png");
                            GolfCanvas.this.meterSprite = new GolfSprite(GolfCanvas.this.meterImage);
                            GolfCanvas.this.meterSprite.setX(100);
                            GolfCanvas.this.meterSprite.setY(15);
                        }
                        else if (GolfCanvas.this.meterPos == 28) {
                            GolfCanvas.this.meterImage = Image.createImage("/d3.png");
                            GolfCanvas.this.meterSprite = new GolfSprite(GolfCanvas.this.meterImage);
                            GolfCanvas.this.meterSprite.setX(100);
                            GolfCanvas.this.meterSprite.setY(15);
                        }
                        Thread.sleep(200L);
                        GolfCanvas.this.repaint();
                        GolfCanvas.this.meterSprite.setX(100);
                        GolfCanvas.this.meterSprite.setY(15);
                        GolfCanvas.this.repaint();
                        Thread.sleep(20L);
                    }
                }
                catch (Exception ex) {
                    // A failed image load or an interrupted sleep ends this meter thread after
                    // printing the trace; a later resume or reset starts a new one.
                    ex.printStackTrace();
                }
            }
        });
        this.frameThread = new Thread(new Runnable() {
            public void run() {
                while (GolfCanvas.this.running) {
                    try {
                        // Any exception in a pass, such as a failed image load, is ignored, and
                        // the loop tries again as long as running stays true.
                        if (GolfCanvas.this.frameThread != Thread.currentThread()) {
                            break;
                        }
                        // Cycles 1, 2, 3, 4, 0, so the bar fills one segment every 200 ms and then
                        // drops back to a single segment.
                        ++GolfCanvas.this.frameIndex;
                        if (GolfCanvas.this.frameIndex == 5) {
                            GolfCanvas.this.frameIndex = 0;
                        }
                        // Loads the image for the newly lit segment before the repaint, because
                        // paint draws every frame up to this index.
                        GolfCanvas.this.frames[GolfCanvas.this.frameIndex] = Image.createImage(GolfCanvas.this.framePaths[GolfCanvas.this.frameIndex]);
                        Thread.sleep(200L);
                        GolfCanvas.this.repaint();
                    }
                    catch (Exception ex) {}
                }
            }
        });
        // Type 4 is Command.OK; commandAction keeps only one of the two attached at a time.
        this.pauseCommand = new Command("Pause", 4, 2);
        this.resumeCommand = new Command("Resume", 4, 2);
        this.setFullScreenMode(true);
        this.addCommand(this.pauseCommand);
        this.setCommandListener(this);
        this.golf = golfInstance;
        // Level indexes backPaths, which has five entries, so a level past the last index wraps
        // to the first background.
        this.level = this.golf.level;
        if (this.level > 4) {
            this.level = 0;
        }
        try {
            // Stored for paint, which clears exactly this area to black.
            this.width = this.getWidth();
            this.height = this.getHeight();

            // If any load here fails, the rest of the block, including starting the loop thread,
            // is skipped and the exception ignored, so later fields stay null.
            this.background = Image.createImage(this.backPaths[this.level]);
            this.playerImage = Image.createImage(this.playerPaths[0]);
            this.playerSprite = new GolfSprite(this.playerImage);
            // Rest pose at (43, 90); run puts the player back here after each swing.
            this.playerSprite.setX(43);
            this.playerSprite.setY(90);
            this.meterImage = Image.createImage("/d1.png");
            this.meterSprite = new GolfSprite(this.meterImage);
            this.meterSprite.setX(140);
            this.meterSprite.setY(15);
            // Drawn at (0, 14) as the backdrop behind the power segments.
            this.fullImage = Image.createImage("/full.png");
            this.frames[0] = Image.createImage(this.framePaths[0]);
            // The other segments are loaded too, before the power bar thread first moves frameIndex
            // to them.
            for (int i = 1; i < this.frames.length; ++i) {
                this.frames[i] = Image.createImage(this.framePaths[i]);
            }
            this.ballSprite = new GolfSprite(Image.createImage("/ballb.png"));
            // Ball start spot, which reset restores for the next shot.
            this.ballSprite.setX(61);
            this.ballSprite.setY(106);
            this.loop.start();
        } catch (Exception ex) {}
    }

    public void keyPressed(final int keyCode) {
        // The first press freezes the direction at whatever meterPos holds; for example, meterPos
        // 14 gives center.
        if (keyCode == 57 && !this.shot) {
            this.shot = true;
            if (this.meterPos == 0) {
                this.shotDirection = "left";
            }
            else if (this.meterPos == 14) {
                this.shotDirection = "center";
            }
            else if (this.meterPos == 28) {
                this.shotDirection = "right";
            }
        }
        else if (keyCode == 57 && this.shot) {
            try {
                this.running = false;
            }
            catch (Exception ex) {}
        }
    }

    public void commandAction(final Command command, final Displayable displayable) {
        // Swaps the pause and resume commands so that the one shown matches the current state.
        if (command == this.pauseCommand) {
            this.pause();
            this.removeCommand(this.pauseCommand);
            this.addCommand(this.resumeCommand);
        }
        else if (command == this.resumeCommand) {
            this.resume();
            this.removeCommand(this.resumeCommand);
            this.addCommand(this.pauseCommand);
        }
    }

    public void paint(final Graphics g) {
        // Fills the whole canvas black, then draws back to front: the background below the top
        // strip, ball, player, white score, meter, bar backdrop, lit segments, goals, and the shot
        // count in black.
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, this.width, this.height);
        // Anchor 0x10 | 4 is Graphics.TOP | Graphics.LEFT, the same value as the literal 20 used
        // elsewhere.
        g.drawImage(this.background, 0, 15, 0x10 | 4);
        this.ballSprite.draw(g);
        this.playerSprite.draw(g);
        g.setColor(255, 255, 255);
        g.drawString(String.valueOf(this.scoreLabel) + "" + this.score, 65, 3, 0x10 | 4);
        this.meterSprite.draw(g);
        g.drawImage(this.fullImage, 0, 14, 20);
        // Segment i sits at x = 2 + 13 * i, so frameIndex 4 draws five segments at x 2, 15, 28, 41
        // and 54.
        for (int i = 0; i <= this.frameIndex; ++i) {
            g.drawImage(this.frames[i], 2 + i * 13, 16, 20);
        }
        g.drawString("Goals: " + this.goals, 3, 3, 0x10 | 4);
        g.setColor(0, 0, 0);
        g.drawString("" + this.shots, 34, 28, 0x10 | 4);
    }

    public void pause() {
        // Clearing running ends the spin in run and, after their current sleep, the meter and
        // power bar loops; with shot still false, run then exits without a swing.
        this.running = false;
    }

    /**
     * Starts a new main loop, meter and power bar; any old thread still sleeping also sees running
     * true again, but an old meter or power bar thread then ends, as resume has replaced it.
     */
    public void resume() {
        // If shot is still true, the new meter loop exits at once, and run spins until key 9
        // clears running again.
        this.running = true;
        this.loop = null;
        this.meterThread = null;
        this.loop = new Thread(this);
        this.loop.start();
        this.meterThread = new Thread(new Runnable() {
            public void run() {
                try {
                    while (GolfCanvas.this.running && !GolfCanvas.this.shot) {
                        if (GolfCanvas.this.meterThread != Thread.currentThread()) {
                            break;
                        }
                        GolfCanvas.this.meterPos += 14;
                        if (GolfCanvas.this.meterPos > 28) {
                            GolfCanvas.this.meterPos = 0;
                        }
                        if (GolfCanvas.this.meterPos == 0) {
                            GolfCanvas.this.meterImage = Image.createImage("/d1.png");
                            GolfCanvas.this.meterSprite = new GolfSprite(GolfCanvas.this.meterImage);
                            GolfCanvas.this.meterSprite.setX(100);
                            GolfCanvas.this.meterSprite.setY(15);
                        }
                        else if (GolfCanvas.this.meterPos == 14) {
                            GolfCanvas.this.meterImage = Image.createImage("/d2.png");
                            GolfCanvas.this.meterSprite = new GolfSprite(GolfCanvas.this.meterImage);
                            GolfCanvas.this.meterSprite.setX(100);
                            GolfCanvas.this.meterSprite.setY(15);
                        }
                        else if (GolfCanvas.this.meterPos == 28) {
                            GolfCanvas.this.meterImage = Image.createImage("/d3.png");
                            GolfCanvas.this.meterSprite = new GolfSprite(GolfCanvas.this.meterImage);
                            GolfCanvas.this.meterSprite.setX(100);
                            GolfCanvas.this.meterSprite.setY(15);
                        }
                        Thread.sleep(200L);
                        GolfCanvas.this.repaint();
                        GolfCanvas.this.meterSprite.setX(100);
                        GolfCanvas.this.meterSprite.setY(15);
                        GolfCanvas.this.repaint();
                        Thread.sleep(20L);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        this.meterThread.start();
        this.frameThread = null;
        // Only asks the runtime to collect the dropped thread references.
        System.gc();
        this.frameThread = new Thread(new Runnable() {
            public void run() {
                while (GolfCanvas.this.running) {
                    try {
                        if (GolfCanvas.this.frameThread != Thread.currentThread()) {
                            break;
                        }
                        ++GolfCanvas.this.frameIndex;
                        if (GolfCanvas.this.frameIndex == 5) {
                            GolfCanvas.this.frameIndex = 0;
                        }
                        GolfCanvas.this.frames[GolfCanvas.this.frameIndex] = Image.createImage(GolfCanvas.this.framePaths[GolfCanvas.this.frameIndex]);
                        Thread.sleep(200L);
                        GolfCanvas.this.repaint();
                    }
                    catch (Exception ex) {}
                }
            }
        });
        this.frameThread.start();
    }

    public void run() {
        try {
            int i = 0;
            // Spin until the second shot key press or a pause clears the running flag
            while (this.running) {
                if (i > 4) {
                    i = 0;
                }

            }
            // The swing plays only if key 9 set shot before running was cleared; a pause on its
            // own ends this thread here.
            if (this.shot) {
                // Three swing poses are each held 150 ms with y set per image (77, 87, 84), then
                // an 1800 ms hold before the rest pose at y 90.
                this.playerImage = Image.createImage("/player2.png");
                this.playerSprite = new GolfSprite(this.playerImage);
                this.playerSprite.setX(43);
                this.playerSprite.setY(77);
                Thread.sleep(150L);
                this.repaint();
                // The ball is handed over after the first pose, and gameThread is kept for
                // stopGame; a bar stopped at index 2 gives a power of 3.
                this.gameThread = new GameThread(this.ballSprite, this, this.shotDirection, this.frameIndex + 1);
                this.playerImage = Image.createImage("/player3.png");
                this.playerSprite = new GolfSprite(this.playerImage);
                this.playerSprite.setX(43);
                this.playerSprite.setY(87);
                Thread.sleep(150L);
                this.repaint();
                this.playerImage = Image.createImage("/player4.png");
                this.playerSprite = new GolfSprite(this.playerImage);
                this.playerSprite.setX(43);
                this.playerSprite.setY(84);
                Thread.sleep(150L);
                this.repaint();
                Thread.sleep(1800L);
                this.playerImage = Image.createImage("/player1.png");
                this.playerSprite = new GolfSprite(this.playerImage);
                this.playerSprite.setX(43);
                this.playerSprite.setY(90);
                this.repaint();
            }
        }
        catch (Exception e) {
            // A failure here, such as a failed image load during the swing, only prints its
            // message, and the player can be left in a swing pose.
            System.out.println(e.getMessage());
        }
    }

    public void reset() {
        // Clearing shot lets the new meter loop run and makes the next key 9 press start a fresh
        // shot; meterPos and frameIndex keep their values, so both carry on from where they
        // stopped.
        this.running = true;
        this.shot = false;
        this.loop = null;
        this.meterThread = null;
        this.loop = new Thread(this);
        this.loop.start();
        this.meterThread = new Thread(new Runnable() {
            public void run() {
                try {
                    while (GolfCanvas.this.running && !GolfCanvas.this.shot) {
                        if (GolfCanvas.this.meterThread != Thread.currentThread()) {
                            break;
                        }
                        GolfCanvas.this.meterPos += 14;
                        if (GolfCanvas.this.meterPos > 28) {
                            GolfCanvas.this.meterPos = 0;
                        }
                        if (GolfCanvas.this.meterPos == 0) {
                            GolfCanvas.this.meterImage = Image.createImage("/d1.png");
                            GolfCanvas.this.meterSprite = new GolfSprite(GolfCanvas.this.meterImage);
                            GolfCanvas.this.meterSprite.setX(100);
                            GolfCanvas.this.meterSprite.setY(15);
                        }
                        else if (GolfCanvas.this.meterPos == 14) {
                            GolfCanvas.this.meterImage = Image.createImage("/d2.png");
                            GolfCanvas.this.meterSprite = new GolfSprite(GolfCanvas.this.meterImage);
                            GolfCanvas.this.meterSprite.setX(100);
                            GolfCanvas.this.meterSprite.setY(15);
                        }
                        else if (GolfCanvas.this.meterPos == 28) {
                            GolfCanvas.this.meterImage = Image.createImage("/d3.png");
                            GolfCanvas.this.meterSprite = new GolfSprite(GolfCanvas.this.meterImage);
                            GolfCanvas.this.meterSprite.setX(100);
                            GolfCanvas.this.meterSprite.setY(15);
                        }
                        Thread.sleep(200L);
                        GolfCanvas.this.repaint();
                        GolfCanvas.this.meterSprite.setX(100);
                        GolfCanvas.this.meterSprite.setY(15);
                        GolfCanvas.this.repaint();
                        Thread.sleep(20L);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        this.meterThread.start();
        this.frameThread = null;
        System.gc();
        this.frameThread = new Thread(new Runnable() {
            public void run() {
                while (GolfCanvas.this.running) {
                    try {
                        if (GolfCanvas.this.frameThread != Thread.currentThread()) {
                            break;
                        }
                        ++GolfCanvas.this.frameIndex;
                        if (GolfCanvas.this.frameIndex == 5) {
                            GolfCanvas.this.frameIndex = 0;
                        }
                        GolfCanvas.this.frames[GolfCanvas.this.frameIndex] = Image.createImage(GolfCanvas.this.framePaths[GolfCanvas.this.frameIndex]);
                        Thread.sleep(200L);
                        GolfCanvas.this.repaint();
                    }
                    catch (Exception ex) {}
                }
            }
        });
        this.frameThread.start();
        // Puts the ball back at its start spot, matching the constructor.
        this.ballSprite.setX(61);
        this.ballSprite.setY(106);
        this.repaint();
    }

    /**
     * Does nothing if no shot has created gameThread yet.
     */
    public void stopGame() {
        if (this.gameThread == null) {
            return;
        }
        this.gameThread.release();
    }
}
