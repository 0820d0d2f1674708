/*
 * Follows a fresh start through the logo and splash screens to the menu, then checks that the menu
 * music is playing and the first stored best is 1000.
 */
package unnamed;

import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest
{
    @Test
    public void logoThenSplashThenMenuWithMusicAndTheFirstBestStored() throws Exception {
        Phone.start();
        Phone.await(Logo.class, 1000);
        Phone.await(SplashScreen.class, 3000);
        final MenuList menu = Phone.await(MenuList.class, 3000);
        assertEquals(Player.STARTED, menu.effects.player.getState());
        assertEquals(1000, Phone.golf.loadHighScore());
    }
}
