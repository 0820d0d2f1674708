/*
 * Wraps the MIDI resource /NAME.mid in a Player that loops without end; the constructor realizes
 * and prefetches it so play only has to start it, and any failure along the way is swallowed.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Looping MIDI player of the resource /NAME.mid: play starts it, stop stops it.
 */
public class Effects
{
    public Player player;

    public Effects(final String name) {
        try {
            this.player = Manager.createPlayer(this.getClass().getResourceAsStream("/" + name + ".mid"), "audio/midi");
            this.player.setLoopCount(-1);
            // Realize comes before prefetch, as the Player life cycle needs.
            this.player.realize();
            this.player.prefetch();
        }
        catch (Exception ex) {}
    }

    public void play() {
        try {
            this.player.start();
        }
        catch (Exception ex) {}
    }

    public void stop() {
        try {
            this.player.stop();
        }
        catch (Exception ex) {}
    }
}
